/*
 * Pairs a section index with an item index; SectionedAdapter uses item index 0 for a header and
 * 1-based indexes for items.
 */
package app.ui.sections;

public class Position {
   private int itemIndex;
   private int sectionIndex;

   public Position(int sectionIndex, int itemIndex) {
      this.sectionIndex = sectionIndex;
      this.itemIndex = itemIndex;
   }

   public int getItemIndex() {
      return this.itemIndex;
   }

   public int getSectionIndex() {
      return this.sectionIndex;
   }
}
