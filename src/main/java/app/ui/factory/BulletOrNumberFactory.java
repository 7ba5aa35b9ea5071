/*
 * Builds a list marker item: a BulletItem at the parsed position when the request's type is
 * BULLET, and otherwise a TextItem that shows the label as a number.
 */
package app.ui.factory;

import static app.ui.props.ItemProps.ItemType.BULLET;
import static app.ui.props.ItemProps.LABEL;
import static app.ui.props.ItemProps.POSITION;
import static app.ui.props.ItemProps.TYPE;

import app.ui.item.BulletItem;
import app.ui.item.TextItem;
import app.ui.render.FactoryContext;
import app.ui.render.ItemFactory;
import app.ui.render.RequestContext;

public class BulletOrNumberFactory implements ItemFactory {

    @Override
    public Object create(FactoryContext pContext, RequestContext pRContext) {
        // Numbered text is the label followed by a dot and a non-breaking space, so label 3 gives
        // "3." and a space that cannot break from the text.
        return BULLET == TYPE.parse(pRContext)
                ? new BulletItem(pContext.getContext(), POSITION.parse(pRContext).intValue())
                : new TextItem(pContext.getContext(), String.valueOf(LABEL.parse(pRContext)) + ".\u00A0");
    }
}
