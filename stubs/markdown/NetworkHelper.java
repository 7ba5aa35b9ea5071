// Stands for Markwon (io.noties.markwon.Markwon, served) under the name PoiDetailsFragment calls:
// builder(context).usePlugin(..).build().render(view, markdown) hands on to Markwon's
// builder(context).usePlugin(..).build().setMarkdown(view, markdown).
package markdown;

import android.content.Context;
import android.widget.TextView;

import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonPlugin;

public class NetworkHelper {
    private final Markwon markwon;

    NetworkHelper(Markwon markwon) {
        this.markwon = markwon;
    }

    public static Builder builder(Context context) {
        return new Builder(Markwon.builder(context));
    }

    /** Parses the markdown and sets the rendered text on the view. */
    public void render(TextView view, String markdown) {
        markwon.setMarkdown(view, markdown);
    }

    public static class Builder {
        private final Markwon.Builder builder;

        Builder(Markwon.Builder builder) {
            this.builder = builder;
        }

        public Builder usePlugin(MarkwonPlugin plugin) {
            builder.usePlugin(plugin);
            return this;
        }

        public NetworkHelper build() {
            return new NetworkHelper(builder.build());
        }
    }
}
