// Stands for Markwon's OrderedListItemSpan (served) under the name app.ui.factory.BulletOrNumberFactory creates.
package app.ui.item;

import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.core.spans.OrderedListItemSpan;

public class TextItem extends OrderedListItemSpan {

    public TextItem(MarkwonTheme theme, String number) {
        super(theme, number);
    }
}
