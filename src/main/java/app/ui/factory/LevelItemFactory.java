/*
 * Builds a LevelItem from the factory's Context and a count parsed from the request context,
 * passed as an int.
 */
package app.ui.factory;

import static app.ui.props.ItemProps.COUNT;

import app.ui.item.LevelItem;
import app.ui.render.FactoryContext;
import app.ui.render.ItemFactory;
import app.ui.render.RequestContext;

public class LevelItemFactory implements ItemFactory {

    @Override
    public Object create(FactoryContext pContext, RequestContext pRContext) {
        return new LevelItem(pContext.getContext(), COUNT.parse(pRContext).intValue());
    }
}
