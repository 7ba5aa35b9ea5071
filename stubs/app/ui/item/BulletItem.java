// Stands for Markwon's BulletListItemSpan (served) under the name app.ui.factory.BulletOrNumberFactory creates.
package app.ui.item;

import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.core.spans.BulletListItemSpan;

public class BulletItem extends BulletListItemSpan {

    public BulletItem(MarkwonTheme theme, int level) {
        super(theme, level);
    }
}
