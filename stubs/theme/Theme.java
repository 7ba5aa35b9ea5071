// Stands for Markwon's MarkwonTheme (served) under the name PoiDetailsFragment uses: Theme.Builder
// hands each setter on to MarkwonTheme.Builder.
package theme;

import io.noties.markwon.core.MarkwonTheme;

public class Theme {

    public static class Builder {
        private final MarkwonTheme.Builder builder;

        public Builder(MarkwonTheme.Builder builder) {
            this.builder = builder;
        }

        public Builder linkColor(int color) {
            builder.linkColor(color);
            return this;
        }

        public Builder blockMargin(int margin) {
            builder.blockMargin(margin);
            return this;
        }
    }
}
