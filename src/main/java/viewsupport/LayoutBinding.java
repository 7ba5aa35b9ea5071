package viewsupport;

/**
 * Marks the binding classes of app.binding that hold the views of one layout, each looked up once
 * with {@link Views#findChild}.
 */
public interface LayoutBinding {
}
