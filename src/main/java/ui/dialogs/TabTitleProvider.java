/*
 * Supplies a tab title from a Context; TabsPagerAdapter parses it as HTML.
 */
package ui.dialogs;

import android.content.Context;

public interface TabTitleProvider {
    String getTitle(Context context);
}
