// Stands for Markwon's CodeSpan (served) under the name app.ui.factory.InlineItemFactory creates.
package app.ui.item;

import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.core.spans.CodeSpan;

public class InlineItem extends CodeSpan {

    public InlineItem(MarkwonTheme theme) {
        super(theme);
    }
}
