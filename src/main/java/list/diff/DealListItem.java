/*
 * The minimal item contract the diff callbacks rely on: a numeric id and a name.
 */
package list.diff;

public interface DealListItem {
  long getId();
  String getName();
}
