// Stands for Markwon's AbstractMarkwonPlugin (served; see markdown.BasePlugin) under the name
// PoiBookingFragment extends: onConfigure(RenderOptions.Builder) is configureTheme.
package app.network;

import markdown.BasePlugin;
import theme.Theme;

public abstract class RendererConfig extends BasePlugin {

    @Override
    public void configureTheme(Theme.Builder builder) {
        onConfigure(new RenderOptions.Builder(builder));
    }

    public void onConfigure(RenderOptions.Builder builder) {
    }
}
