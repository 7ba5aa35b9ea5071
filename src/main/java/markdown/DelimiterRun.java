package markdown;

public class DelimiterRun implements ii.b_2 {
    public final boolean canClose;
    public final boolean canOpen;
    public final char delimiter;
    public DelimiterRun next;
    public DelimiterRun previous;
    public int remaining = 1;
    public int runLength = 1;
    public final fi.w_2 textNode;

    /**
     * Only previous is set here; the caller must link previous.next. remaining and runLength both
     * start at 1. The interface methods a, b and c return canClose, remaining and canOpen.
     */
    public DelimiterRun(fi.w_2 textNode, char delimiter, boolean canOpen, boolean canClose, DelimiterRun previous) {
        this.textNode = textNode;
        this.delimiter = delimiter;
        this.canOpen = canOpen;
        this.canClose = canClose;
        this.previous = previous;
    }

    @Override
    public boolean a() {
        return this.canClose;
    }

    @Override
    public int b() {
        return this.remaining;
    }

    @Override
    public boolean c() {
        return this.canOpen;
    }

    @Override
    public int length() {
        return this.runLength;
    }
}
