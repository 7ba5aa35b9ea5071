/*
 * Item factory that ignores the request context and builds a new InlineItem from the factory
 * context's Context each time.
 */
package app.ui.factory;

import app.ui.item.InlineItem;
import app.ui.render.FactoryContext;
import app.ui.render.ItemFactory;
import app.ui.render.RequestContext;

public class InlineItemFactory implements ItemFactory {

    @Override
    public Object create(FactoryContext pContext, RequestContext pRContext) {
        return new InlineItem(pContext.getContext());
    }
}
