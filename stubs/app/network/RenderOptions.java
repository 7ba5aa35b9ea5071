// Stands for Markwon's MarkwonTheme (served; see theme.Theme) under the name PoiBookingFragment
// uses. Its two setters are the ones PoiDetailsFragment calls with the same values on the same
// renderer: setTextColor is the link colour, setTextSize the block margin.
package app.network;

import theme.Theme;

public class RenderOptions {

    public static class Builder {
        private final Theme.Builder theme;

        Builder(Theme.Builder theme) {
            this.theme = theme;
        }

        public Builder setTextColor(int color) {
            theme.linkColor(color);
            return this;
        }

        public Builder setTextSize(int size) {
            theme.blockMargin(size);
            return this;
        }
    }
}
