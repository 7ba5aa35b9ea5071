/*
 * Feeds a ViewPager from a tab list that subclasses fill. Each entry supplies both the page
 * fragment and its title, which is parsed as HTML.
 */
package ui.dialogs;

import android.content.Context;
import android.os.Build;
import android.text.Html;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Each entry must also be a Fragment, because getItem casts it.
     */
    protected List<TabTitleProvider> tabs = new ArrayList<>();

    protected Context context;

    public TabsPagerAdapter(final FragmentManager fm, final Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // FROM_HTML_MODE_LEGACY needs API 24 (N); older devices use the one-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(tabs.get(position).getTitle(context), Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(tabs.get(position).getTitle(context));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) tabs.get(position);
    }
}
