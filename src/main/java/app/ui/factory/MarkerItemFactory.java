/*
 * Item factory that returns a new MarkerItem on each call and uses neither the factory context nor
 * the request context.
 */
package app.ui.factory;

import app.ui.item.MarkerItem;
import app.ui.render.FactoryContext;
import app.ui.render.ItemFactory;
import app.ui.render.RequestContext;

public class MarkerItemFactory implements ItemFactory {

    @Override
    public Object create(FactoryContext pContext, RequestContext pRContext) {
        return new MarkerItem();
    }
}
