// Stands for Markwon's CoreProps (served) under the names the app.ui.factory classes read:
// parse(context) is Prop.require(props).
package app.ui.props;

import app.ui.render.RequestContext;
import io.noties.markwon.Prop;
import io.noties.markwon.core.CoreProps;

public final class ItemProps {
    public static final Key<CoreProps.ListItemType> TYPE = new Key<>(CoreProps.LIST_ITEM_TYPE);
    public static final Key<Integer> POSITION = new Key<>(CoreProps.BULLET_LIST_ITEM_LEVEL);
    public static final Key<Integer> LABEL = new Key<>(CoreProps.ORDERED_LIST_ITEM_NUMBER);
    public static final Key<Integer> COUNT = new Key<>(CoreProps.HEADING_LEVEL);
    public static final Key<String> TEXT = new Key<>(CoreProps.LINK_DESTINATION);

    private ItemProps() {
    }

    public static final class ItemType {
        public static final CoreProps.ListItemType BULLET = CoreProps.ListItemType.BULLET;

        private ItemType() {
        }
    }

    public static final class Key<T> {
        private final Prop<T> prop;

        Key(Prop<T> prop) {
            this.prop = prop;
        }

        public T parse(RequestContext context) {
            return prop.require(context.getProps());
        }
    }
}
