/*
 * Item factory that ignores the request context and builds a new SeparatorItem from the factory
 * context's Context each time.
 */
package app.ui.factory;

import app.ui.item.SeparatorItem;
import app.ui.render.FactoryContext;
import app.ui.render.ItemFactory;
import app.ui.render.RequestContext;

public class SeparatorItemFactory implements ItemFactory {

    @Override
    public Object create(FactoryContext pContext, RequestContext pRContext) {
        return new SeparatorItem(pContext.getContext());
    }
}
