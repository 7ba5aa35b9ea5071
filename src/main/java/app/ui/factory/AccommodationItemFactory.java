/*
 * Item factory that ignores the request context and builds a new AccommodationItem from the
 * factory context's Context on each call.
 */
package app.ui.factory;

import app.ui.item.AccommodationItem;
import app.ui.render.FactoryContext;
import app.ui.render.ItemFactory;
import app.ui.render.RequestContext;

public class AccommodationItemFactory implements ItemFactory {

    @Override
    public Object create(FactoryContext pContext, RequestContext pRContext) {
        return new AccommodationItem(pContext.getContext());
    }
}
