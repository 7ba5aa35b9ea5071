/*
 * Joins appended lines with '\n' and adds no trailing break, so "a" then "b" build "a\nb"; with
 * nothing appended, build returns an empty string.
 */
package markdown;

class LineBuilder {
    private final StringBuilder builder = new StringBuilder();
    private int count = 0;

    public LineBuilder() {
    }

    public void append(CharSequence line) {
        // Lines after the first are separated by '\n'
        if (this.count != 0) {
            this.builder.append('\n');
        }
        this.builder.append(line);
        this.count++;
    }

    public String build() {
        return this.builder.toString();
    }
}
