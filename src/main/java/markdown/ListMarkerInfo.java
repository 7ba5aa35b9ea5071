/*
 * Holds a delimiter text node, its position, an optional parent record and its DelimiterRun, plus
 * two mutable flags, active and removed, that start true and false. Records link backwards through
 * parent, forming a chain that is fixed at creation.
 */
package markdown;

public class ListMarkerInfo {
    public boolean active = true;
    public final boolean canOpen;
    public final org.commonmark.node.Text delimiter;
    public final DelimiterRun delimiterRun;
    public final ListMarkerInfo parent;
    public final int position;
    public boolean removed = false;

    private ListMarkerInfo(org.commonmark.node.Text delimiter, int position, ListMarkerInfo parent, DelimiterRun delimiterRun, boolean canOpen) {
        this.delimiter = delimiter;
        this.position = position;
        this.canOpen = canOpen;
        this.parent = parent;
        this.delimiterRun = delimiterRun;
    }

    /**
     * The two factories differ only in canOpen: ofOpener sets it to true and ofCloser to false.
     */
    public static ListMarkerInfo ofOpener(org.commonmark.node.Text delimiter, int position, ListMarkerInfo parent, DelimiterRun delimiterRun) {
        return new ListMarkerInfo(delimiter, position, parent, delimiterRun, true);
    }

    public static ListMarkerInfo ofCloser(org.commonmark.node.Text delimiter, int position, ListMarkerInfo parent, DelimiterRun delimiterRun) {
        return new ListMarkerInfo(delimiter, position, parent, delimiterRun, false);
    }
}
