/*
 * Recognises block quotes marked by '>'. The nested factory opens a new quote on a line with the
 * marker, and tryContinue keeps an open quote going on later lines that also have one. Both
 * compute the column just past the marker and an optional following space or tab, and the quote
 * then accepts any child block.
 */
package markdown;

public class BlockQuoteParser extends org.commonmark.parser.block.AbstractBlockParser {
    /**
     * The quote node this parser builds; getBlock returns it.
     */
    private final org.commonmark.node.BlockQuote parserState = new org.commonmark.node.BlockQuote();

    // A '>' at the next non-space position, indented less than a code block
    private static boolean isBlockQuoteMarker(org.commonmark.parser.block.ParserState state, int index) {
        CharSequence line = state.getLine().getContent();
        return state.getIndent() < org.commonmark.internal.util.Parsing.CODE_BLOCK_INDENT && index < line.length() && line.charAt(index) == '>';
    }

    public static class BlockQuoteParserFactory extends org.commonmark.parser.block.AbstractBlockParserFactory {
        @Override
        public org.commonmark.parser.block.BlockStart tryStart(org.commonmark.parser.block.ParserState state, org.commonmark.parser.block.MatchedBlockParser matchedBlockParser) {
            int nextNonSpace = state.getNextNonSpaceIndex();
            if (!BlockQuoteParser.isBlockQuoteMarker(state, nextNonSpace)) {
                return org.commonmark.parser.block.BlockStart.none();
            }
            // The column of the marker plus one. Example: at column 0 on "  > x", indent is 2, so
            // newColumn is 3, and the space after '>' makes the start column 4, where 'x' sits.
            int newColumn = state.getColumn() + state.getIndent() + 1;
            // One more column is consumed when Characters.isSpaceOrTab holds for the character after the marker.
            int nextColumn = org.commonmark.text.Characters.isSpaceOrTab(state.getLine().getContent(), nextNonSpace + 1) ? newColumn + 1 : newColumn;
            return org.commonmark.parser.block.BlockStart.of(new BlockQuoteParser()).atColumn(nextColumn);
        }
    }

    @Override
    public org.commonmark.parser.block.BlockContinue tryContinue(org.commonmark.parser.block.ParserState state) {
        int nextNonSpace = state.getNextNonSpaceIndex();
        if (!isBlockQuoteMarker(state, nextNonSpace)) {
            // Without a marker the quote does not continue, which leaves BlockParser to close it
            // or to treat the line as lazy.
            return org.commonmark.parser.block.BlockContinue.none();
        }
        int newColumn = state.getColumn() + state.getIndent() + 1;
        return org.commonmark.parser.block.BlockContinue.atColumn(org.commonmark.text.Characters.isSpaceOrTab(state.getLine().getContent(), nextNonSpace + 1) ? newColumn + 1 : newColumn);
    }

    @Override
    public org.commonmark.node.BlockQuote getBlock() {
        return this.parserState;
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
