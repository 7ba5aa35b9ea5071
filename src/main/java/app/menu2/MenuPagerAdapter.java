/*
 * Turns a list of dynamic menu items into pager pages, one per item, with each page title and its
 * WebViewFragment both resolved in the given language.
 */
package app.menu2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import language.Language;

import java.util.List;

import nz.co.zenteto.menu.model.DynamicMenuItem;

import ui.WebViewFragment;

public final class MenuPagerAdapter extends FragmentPagerAdapter {

    private final Language languageCode;
    private final List<DynamicMenuItem> menuItems;

    public MenuPagerAdapter(FragmentManager fm, List<DynamicMenuItem> menuItems, Language languageCode) {
        // Behavior value 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so
        // only the visible page is resumed.
        super(fm, 1);
        this.menuItems = menuItems;
        this.languageCode = languageCode;
    }

    @Override
    public int getCount() {
        return this.menuItems.size();
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        return this.menuItems.get(pos).getTitle(this.languageCode);
    }

    @Override
    public Fragment getItem(int pos) {
        // Makes a new fragment on each call; FragmentPagerAdapter calls this only when no fragment
        // exists yet for the position.
        return WebViewFragment.Companion.newInstance(this.menuItems.get(pos), this.languageCode);
    }
}
