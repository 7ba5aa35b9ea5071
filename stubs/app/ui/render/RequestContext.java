// Stands for Markwon's RenderProps (served): the properties of the node being rendered, read
// through app.ui.props.ItemProps.
package app.ui.render;

import io.noties.markwon.RenderProps;

public class RequestContext {
    private final RenderProps props;

    public RequestContext(RenderProps props) {
        this.props = props;
    }

    public RenderProps getProps() {
        return props;
    }
}
