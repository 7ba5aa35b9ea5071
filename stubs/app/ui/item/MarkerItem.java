// Stands for Markwon's EmphasisSpan (served) under the name app.ui.factory.MarkerItemFactory creates.
package app.ui.item;

import io.noties.markwon.core.spans.EmphasisSpan;

public class MarkerItem extends EmphasisSpan {
}
