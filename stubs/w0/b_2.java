// Stands for androidx.viewbinding.ViewBindings under its minified name w0.b_2, which the view
// bindings in app/binding call about a hundred times: a(rootView, id) is findChildViewById.
package w0;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class b_2 {
    private b_2() {
    }

    public static <T extends View> T a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
