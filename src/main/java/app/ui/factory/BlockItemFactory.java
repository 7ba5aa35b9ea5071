/*
 * Item factory that ignores the request context and builds a new BlockItem from the factory
 * context's Context each time.
 */
package app.ui.factory;

import app.ui.item.BlockItem;
import app.ui.render.FactoryContext;
import app.ui.render.ItemFactory;
import app.ui.render.RequestContext;

public class BlockItemFactory implements ItemFactory {

    @Override
    public Object create(FactoryContext pContext, RequestContext pRContext) {
        return new BlockItem(pContext.getContext());
    }
}
