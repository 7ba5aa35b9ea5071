// Stands for the Markwon plugin PoiBookingFragment adds after its theme plugin: the same one as
// plugins.DefaultPlugin (Markwon's LinkifyPlugin).
package app.network;

import io.noties.markwon.MarkwonPlugin;
import plugins.DefaultPlugin;

public class Defaults {

    public static MarkwonPlugin create() {
        return DefaultPlugin.create();
    }
}
