/*
 * Wraps a fixed value with a mutable flag. selected starts false and only setSelected changes it,
 * so callers toggle rows in place.
 */
package selection;

/**
 * A category row of a selection list: the category and whether the user has it selected.
 *
 * @param <T> Category type.
 */
public class SelectableCategory<T> {

    private final T value;

    private boolean selected;

    public SelectableCategory(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
