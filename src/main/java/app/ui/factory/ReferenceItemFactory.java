/*
 * Builds a ReferenceItem from the request's parsed TEXT value, passing through the factory
 * context's Context and config.
 */
package app.ui.factory;

import static app.ui.props.ItemProps.TEXT;

import app.ui.item.ReferenceItem;
import app.ui.render.FactoryContext;
import app.ui.render.ItemFactory;
import app.ui.render.RequestContext;

public class ReferenceItemFactory implements ItemFactory {

    @Override
    public Object create(FactoryContext pContext, RequestContext pRContext) {
        return new ReferenceItem(pContext.getContext(), TEXT.parse(pRContext), pContext.getConfig());
    }
}
