/*
 * Groups a title and a list of items with the renderers that draw them. SectionedAdapter calls the
 * view methods, which pass the section itself back to the renderers.
 */
package app.ui.sections;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class Section<C> {
   private HeaderRenderer<C> headerRenderer;
   private SectionRenderer<C> itemRenderer;
   private List<C> items;
   private String title;

   public Section(String title, HeaderRenderer<C> headerRenderer, List<C> items, SectionRenderer<C> itemRenderer) {
      this.headerRenderer = headerRenderer;
      this.itemRenderer = itemRenderer;
      this.items = items;
      this.title = title;
   }

   public View getEmptyView(View convertView, ViewGroup parent) {
      return this.itemRenderer.renderEmpty(this, convertView, parent);
   }

   public View getHeaderView(View convertView, ViewGroup parent) {
      return this.headerRenderer.renderHeader(this, convertView, parent);
   }

   /**
    * index is 0-based here, because SectionedAdapter subtracts 1 from its stored item index first.
    */
   public View getItemView(int index, View convertView, ViewGroup parent) {
      return this.itemRenderer.renderItem(this, index, convertView, parent);
   }

   public List<C> getItems() {
      return this.items;
   }

   public String getTitle() {
      return this.title;
   }

   /**
    * A section without a header renderer gets no header row; the item renderer has no such check
    * and draws every non-header row.
    */
   boolean hasHeader() {
      boolean result;
      if(this.headerRenderer != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
