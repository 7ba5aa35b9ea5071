// Stands for Markwon's ThematicBreakSpan (served) under the name app.ui.factory.SeparatorItemFactory creates.
package app.ui.item;

import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.core.spans.ThematicBreakSpan;

public class SeparatorItem extends ThematicBreakSpan {

    public SeparatorItem(MarkwonTheme theme) {
        super(theme);
    }
}
