// Stands for Markwon's AbstractMarkwonPlugin (served) under the name PoiDetailsFragment extends:
// configureTheme(Theme.Builder) is Markwon's configureTheme(MarkwonTheme.Builder).
package markdown;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.core.MarkwonTheme;
import theme.Theme;

public abstract class BasePlugin extends AbstractMarkwonPlugin {

    @Override
    public void configureTheme(MarkwonTheme.Builder builder) {
        configureTheme(new Theme.Builder(builder));
    }

    public void configureTheme(Theme.Builder builder) {
    }
}
