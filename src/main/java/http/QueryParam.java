/*
 * An immutable name and value pair that HttpRequest uses for both URL query strings and
 * form-encoded POST bodies.
 */
package http;

public class QueryParam {
    private String name;
    private String value;

    public QueryParam(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
