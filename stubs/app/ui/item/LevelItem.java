// Stands for Markwon's HeadingSpan (served) under the name app.ui.factory.LevelItemFactory creates.
package app.ui.item;

import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.core.spans.HeadingSpan;

public class LevelItem extends HeadingSpan {

    public LevelItem(MarkwonTheme theme, int level) {
        super(theme, level);
    }
}
