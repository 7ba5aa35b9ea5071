/*
 * Callback that draws one item row of a section, or the single row shown when the section has no
 * items.
 */
package app.ui.sections;

import android.view.View;
import android.view.ViewGroup;

public interface SectionRenderer<E> {
   View renderEmpty(Section<E> section, View convertView, ViewGroup parent);

   View renderItem(Section<E> section, int index, View convertView, ViewGroup parent);
}
