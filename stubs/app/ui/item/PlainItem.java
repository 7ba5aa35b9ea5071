// Stands for Markwon's StrongEmphasisSpan (served) under the name app.ui.factory.PlainItemFactory creates.
package app.ui.item;

import io.noties.markwon.core.spans.StrongEmphasisSpan;

public class PlainItem extends StrongEmphasisSpan {
}
