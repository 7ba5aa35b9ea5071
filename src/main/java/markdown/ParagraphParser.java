package markdown;

/**
 * BlockParser uses this as the document root; it is never matched against lines, because matching
 * skips index 0.
 */
public class ParagraphParser extends hi.a_2 {
    private final fi.e_2 paragraphState = new fi.e_2();

    @Override
    public hi.c_2 a(hi.h_2 state) {
        // Continues at the current index without consuming anything.
        return hi.c_2.b(state.a());
    }

    // Lines are not collected by this block
    @Override
    public void h(CharSequence line) {
    }

    @Override
    public fi.e_2 f() {
        return this.paragraphState;
    }

    @Override
    public boolean c() {
        return true;
    }

    @Override
    public boolean b(fi.a_2 childBlock) {
        return true;
    }
}
