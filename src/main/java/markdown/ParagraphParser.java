/*
 * Acts as the root block parser: its node is a Document, tryContinue accepts every line at the
 * current index, lines added to it are dropped, and it can contain any block. BlockParser creates
 * one as documentBlock and returns its Document from parse.
 */
package markdown;

public class ParagraphParser extends org.commonmark.parser.block.AbstractBlockParser {
    private final org.commonmark.node.Document paragraphState = new org.commonmark.node.Document();

    @Override
    public org.commonmark.parser.block.BlockContinue tryContinue(org.commonmark.parser.block.ParserState state) {
        return org.commonmark.parser.block.BlockContinue.atIndex(state.getIndex());
    }

    // Lines are not collected by this block
    @Override
    public void addLine(org.commonmark.parser.SourceLine line) {
    }

    @Override
    public org.commonmark.node.Document getBlock() {
        return this.paragraphState;
    }

    @Override
    public boolean isContainer() {
        return true;
    }

    @Override
    public boolean canContain(org.commonmark.node.Block childBlock) {
        return true;
    }
}
