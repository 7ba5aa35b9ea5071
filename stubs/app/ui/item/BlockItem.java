// Stands for Markwon's CodeBlockSpan (served) under the name app.ui.factory.BlockItemFactory creates.
package app.ui.item;

import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.core.spans.CodeBlockSpan;

public class BlockItem extends CodeBlockSpan {

    public BlockItem(MarkwonTheme theme) {
        super(theme);
    }
}
