package markdown;

public class BlockQuoteParser extends hi.a_2 {
    private final fi.b_2 parserState = new fi.b_2();

    // A '>' at the next non-space position, indented less than a code block
    private static boolean isBlockQuoteMarker(hi.h_2 state, int index) {
        CharSequence line = state.e();
        return state.d() < ei.d_2.a && index < line.length() && line.charAt(index) == '>';
    }

    public static class BlockQuoteParserFactory extends hi.b_2 {
        @Override
        public hi.f_2 a(hi.h_2 state, hi.g_2 matchedBlockParser) {
            int nextNonSpace = state.g();
            if (!BlockQuoteParser.isBlockQuoteMarker(state, nextNonSpace)) {
                return hi.f_2.c();
            }
            // This is the column just past the '>': column 0 with indent 2 gives 3.
            int newColumn = state.f() + state.d() + 1;
            // One more column is consumed when ei.d_2.i holds for the character after the marker.
            int nextColumn = ei.d_2.i(state.e(), nextNonSpace + 1) ? newColumn + 1 : newColumn;
            return hi.f_2.d(new BlockQuoteParser()).a(nextColumn);
        }
    }

    @Override
    public hi.c_2 a(hi.h_2 state) {
        int nextNonSpace = state.g();
        if (!isBlockQuoteMarker(state, nextNonSpace)) {
            return hi.c_2.d();
        }
        int newColumn = state.f() + state.d() + 1;
        return hi.c_2.a(ei.d_2.i(state.e(), nextNonSpace + 1) ? newColumn + 1 : newColumn);
    }

    @Override
    public fi.b_2 f() {
        return this.parserState;
    }

    /**
     * True, so block starts are tried inside the quote and plain text there opens a new paragraph.
     */
    @Override
    public boolean c() {
        return true;
    }

    /**
     * Accepts every child, so adding one never closes the quote.
     */
    @Override
    public boolean b(fi.a_2 childBlock) {
        return true;
    }
}
