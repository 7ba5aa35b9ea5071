// Stands for Markwon (served) under the second set of names PoiBookingFragment calls: the same
// renderer as markdown.NetworkHelper, with configure/withOptions for usePlugin and into for render.
package app.network;

import android.content.Context;
import android.widget.TextView;

import io.noties.markwon.MarkwonPlugin;

public class NetworkHelper {
    private final markdown.NetworkHelper renderer;

    NetworkHelper(markdown.NetworkHelper renderer) {
        this.renderer = renderer;
    }

    public static Builder builder(Context context) {
        return new Builder(markdown.NetworkHelper.builder(context));
    }

    public void into(TextView view, String markdown) {
        renderer.render(view, markdown);
    }

    public static class Builder {
        private final markdown.NetworkHelper.Builder builder;

        Builder(markdown.NetworkHelper.Builder builder) {
            this.builder = builder;
        }

        public Builder configure(MarkwonPlugin plugin) {
            builder.usePlugin(plugin);
            return this;
        }

        public Builder withOptions(MarkwonPlugin plugin) {
            builder.usePlugin(plugin);
            return this;
        }

        public NetworkHelper build() {
            return new NetworkHelper(builder.build());
        }
    }
}
