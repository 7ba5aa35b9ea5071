// Stands for Markwon's LinkSpan (served) under the name app.ui.factory.ReferenceItemFactory creates.
package app.ui.item;

import io.noties.markwon.LinkResolver;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.core.spans.LinkSpan;

public class ReferenceItem extends LinkSpan {

    public ReferenceItem(MarkwonTheme theme, String link, LinkResolver resolver) {
        super(theme, link, resolver);
    }
}
