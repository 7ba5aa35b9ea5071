/*
 * Flattens a list of sections into one list of rows. The constructor gives every row position a
 * Position, and getView looks it up and lets the section draw a header, an empty placeholder or an
 * item. The mapping and the count are computed once, so later changes to the sections or their
 * items are not picked up.
 */
package app.ui.sections;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public class SectionedAdapter extends ArrayAdapter<Section<?>> {
   private int count;
   private List<Section<?>> sections;
   private SparseArray<Position> positions;

   public SectionedAdapter(Context context, List<Section<?>> sections) {
      super(context, 0, sections);
      this.sections = sections;
      this.positions = new SparseArray<>();
      this.count = 0;

      // Each section gets an optional header row (item index 0), then one row per item (1-based),
      // or a single empty row (item index 1) when it has no items.
      for(int sectionIndex = 0; sectionIndex < sections.size(); ++sectionIndex) {
         if(sections.get(sectionIndex).hasHeader()) {
            this.positions.put(this.count, new Position(sectionIndex, 0));
            ++this.count;
         }

         // Example: section 0 with a header and two items, then section 1 with neither, gives rows
         // 0→(0,0), 1→(0,1), 2→(0,2) and 3→(1,1), and count 4.
         if(sections.get(sectionIndex).getItems().size() == 0) {
            this.positions.put(this.count, new Position(sectionIndex, 1));
            ++this.count;
         } else {
            for(int itemIndex = 0; itemIndex < sections.get(sectionIndex).getItems().size(); ++itemIndex) {
               this.positions.put(this.count, new Position(sectionIndex, itemIndex + 1));
               ++this.count;
            }
         }
      }

   }

   private View renderPosition(Position position, View convertView, ViewGroup parent) {
      Section<?> section = this.sections.get(position.getSectionIndex());
      // Converts back to a 0-based index. The header becomes -1, and the empty row becomes 0,
      // which still goes to getEmptyView because the section has no items.
      int itemIndex = position.getItemIndex() - 1;
      return itemIndex < 0 && section.hasHeader()? section.getHeaderView(convertView, parent): (section.getItems().size() == 0? section.getEmptyView(convertView, parent): section.getItemView(itemIndex, convertView, parent));
   }

   @Override
   public int getCount() {
      return this.count;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      // Looks up the position mapped in the constructor, so position must be below count.
      return this.renderPosition(this.positions.get(position), convertView, parent);
   }
}
