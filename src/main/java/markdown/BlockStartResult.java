/*
 * Continuation result carrying a target index, a target column and a finished flag.
 * BlockParser.processLine closes the block and consumes the line when finished is set; otherwise
 * it advances by the index, or by the column when the index is -1.
 */
package markdown;

public class BlockStartResult extends org.commonmark.parser.block.BlockContinue {
    private final boolean finished;
    private final int nextColumn;
    private final int nextIndex;

    public BlockStartResult(int index, int column, boolean finished) {
        this.nextIndex = index;
        this.nextColumn = column;
        this.finished = finished;
    }

    public int getColumn() {
        return this.nextColumn;
    }

    public int getIndex() {
        return this.nextIndex;
    }

    public boolean isFinished() {
        return this.finished;
    }
}
