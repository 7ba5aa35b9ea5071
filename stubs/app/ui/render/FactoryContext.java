// Stands for Markwon's MarkwonConfiguration (served) as the app.ui.factory classes read it:
// getContext() is its theme, getConfig() its link resolver.
package app.ui.render;

import io.noties.markwon.LinkResolver;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.core.MarkwonTheme;

public class FactoryContext {
    private final MarkwonConfiguration configuration;

    public FactoryContext(MarkwonConfiguration configuration) {
        this.configuration = configuration;
    }

    public MarkwonTheme getContext() {
        return configuration.theme();
    }

    public LinkResolver getConfig() {
        return configuration.linkResolver();
    }
}
