/*
 * Result that a block factory returns to start new blocks. It carries the new block parsers and an
 * optional index or column to advance to, each -1 when unset. BlockParser.processLine applies the
 * index first, otherwise the column, and discards the active block when isBlankLineAfter is set.
 */
package markdown;

public class BlockParserState extends org.commonmark.parser.block.BlockStart {
    private final org.commonmark.parser.block.BlockParser[] blocks;
    private int column = -1;
    private int index = -1;
    private boolean blankLineAfter = false;

    public BlockParserState(org.commonmark.parser.block.BlockParser... blocks) {
        this.blocks = blocks;
    }

    /**
     * atColumn, atIndex and replaceActiveBlockParser change this object and return it, so the
     * calls can be chained.
     */
    @Override
    public org.commonmark.parser.block.BlockStart atColumn(int column) {
        this.column = column;
        return this;
    }

    @Override
    public org.commonmark.parser.block.BlockStart atIndex(int index) {
        this.index = index;
        return this;
    }

    @Override
    public org.commonmark.parser.block.BlockStart replaceActiveBlockParser() {
        this.blankLineAfter = true;
        return this;
    }

    public org.commonmark.parser.block.BlockParser[] getBlocks() {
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
