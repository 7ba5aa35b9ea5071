/*
 * Callback that builds or recycles the header row view for a section.
 */
package app.ui.sections;

import android.view.View;
import android.view.ViewGroup;

public interface HeaderRenderer<C> {
   View renderHeader(Section<C> section, View convertView, ViewGroup parent);
}
