// Stands for Markwon's SpanFactory (io.noties.markwon.SpanFactory, served) under the name the
// app.ui.factory classes implement: Markwon's getSpans(configuration, props) hands on to
// create(FactoryContext, RequestContext), so each factory can be registered with Markwon.
package app.ui.render;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public interface ItemFactory extends SpanFactory {

    Object create(FactoryContext pContext, RequestContext pRContext);

    @Override
    default Object getSpans(MarkwonConfiguration configuration, RenderProps props) {
        return create(new FactoryContext(configuration), new RequestContext(props));
    }
}
