package markdown;

/**
 * Result of a block start: the blocks to open, in order, and where to resume. column and index
 * stay -1 until set; the setters return this for chaining.
 */
public class BlockParserState extends hi.f_2 {
    private final hi.d_2[] blocks;
    private int column = -1;
    private int index = -1;
    private boolean blankLineAfter = false;

    public BlockParserState(hi.d_2... blocks) {
        this.blocks = blocks;
    }

    @Override
    public hi.f_2 a(int column) {
        this.column = column;
        return this;
    }

    @Override
    public hi.f_2 b(int index) {
        this.index = index;
        return this;
    }

    @Override
    public hi.f_2 e() {
        // Makes BlockParser discard the innermost open block before the new blocks are added.
        this.blankLineAfter = true;
        return this;
    }

    public hi.d_2[] getBlocks() {
        return this.blocks;
    }

    public int getColumn() {
        return this.column;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean isBlankLineAfter() {
        return this.blankLineAfter;
    }
}
