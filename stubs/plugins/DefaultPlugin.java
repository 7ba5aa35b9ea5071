// Stands for the Markwon plugin that the POI screens add after their theme plugin: Markwon's
// LinkifyPlugin (io.noties.markwon:linkify, served), which makes web addresses, e-mail addresses
// and phone numbers in the text links (coloured with the theme's link colour the screens set).
package plugins;

import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.linkify.LinkifyPlugin;

public class DefaultPlugin {

    public static MarkwonPlugin create() {
        return LinkifyPlugin.create();
    }
}
