/*
 * A static-only helper; its private constructor keeps it from being instantiated. findChild's
 * generic result takes its type from the caller's assignment.
 */
package viewsupport;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View lookup for the binding classes that implement {@link LayoutBinding}.
 */
public final class Views {
  private Views() {
  }

  /**
   * The view with the given id among rootView's descendants (rootView itself excluded), or null.
   */
  public static <T extends View> T findChild(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }
}
