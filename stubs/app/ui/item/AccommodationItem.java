// Stands for Markwon's BlockQuoteSpan (served) under the name app.ui.factory.AccommodationItemFactory creates.
package app.ui.item;

import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.core.spans.BlockQuoteSpan;

public class AccommodationItem extends BlockQuoteSpan {

    public AccommodationItem(MarkwonTheme theme) {
        super(theme);
    }
}
