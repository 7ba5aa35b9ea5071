package markdown;

public class DelimiterRun implements org.commonmark.parser.delimiter.DelimiterRun {
    public final boolean canClose;
    public final boolean canOpen;
    public final char delimiter;
    public DelimiterRun next;
    public DelimiterRun previous;
    public int remaining = 1;
    public int runLength = 1;
    public final org.commonmark.node.Text textNode;

    /**
     * Only previous is set here; the caller must link previous.next. remaining and runLength both
     * start at 1. The interface methods canClose, originalLength and canOpen return canClose, remaining and
     * canOpen; the run is one text node, which is its opener and its closer.
     */
    public DelimiterRun(org.commonmark.node.Text textNode, char delimiter, boolean canOpen, boolean canClose, DelimiterRun previous) {
        this.textNode = textNode;
        this.delimiter = delimiter;
        this.canOpen = canOpen;
        this.canClose = canClose;
        this.previous = previous;
    }

    @Override
    public boolean canClose() {
        return this.canClose;
    }

    @Override
    public int originalLength() {
        return this.remaining;
    }

    @Override
    public boolean canOpen() {
        return this.canOpen;
    }

    @Override
    public int length() {
        return this.runLength;
    }

    @Override
    public org.commonmark.node.Text getOpener() {
        return this.textNode;
    }

    @Override
    public org.commonmark.node.Text getCloser() {
        return this.textNode;
    }

    @Override
    public Iterable<org.commonmark.node.Text> getOpeners(int length) {
        return java.util.Collections.singletonList(this.textNode);
    }

    @Override
    public Iterable<org.commonmark.node.Text> getClosers(int length) {
        return java.util.Collections.singletonList(this.textNode);
    }
}
