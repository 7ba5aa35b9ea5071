package ui.expand;

import category.model.ParentCategory;

/**
 * ExpandableAdapter calls this for both parent and child expansions, after moving the selection
 * and notifying the rows.
 */
public interface ExpandListener {

  /**
   * Called when a parent or child item is expanded.
   *
   * @param currentExpandedCategory the category that was expanded
   */
  void onItemExpanded(ParentCategory currentExpandedCategory);
}
