/*
 * Item factory that returns a new PlainItem on each call and uses neither the factory context nor
 * the request context.
 */
package app.ui.factory;

import app.ui.item.PlainItem;
import app.ui.render.FactoryContext;
import app.ui.render.ItemFactory;
import app.ui.render.RequestContext;

public class PlainItemFactory implements ItemFactory {

    @Override
    public Object create(FactoryContext pContext, RequestContext pRContext) {
        return new PlainItem();
    }
}
