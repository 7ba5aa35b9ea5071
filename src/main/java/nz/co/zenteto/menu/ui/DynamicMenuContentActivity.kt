/*
 * Shows a DynamicMenuItem as scrollable tabs over a ViewPager, reading the item and a language
 * from the launch intent. The item's children become the pages, or the item alone when it has
 * none. The language goes to the item's getTitle for the toolbar text and to the pager adapter.
 * Each page change logs an analytics event naming the selected item. createArguments builds the
 * extras under the same keys that onCreate reads.
 */
package nz.co.zenteto.menu.ui

import android.os.Bundle
import android.widget.TextView
import activity.BaseActivity
import androidx.viewpager.widget.ViewPager
import app.menu2.MenuPagerAdapter
import app.menubinding.DynamicMenuContentBinding
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import language.Language as SupportedLanguageCode
import nz.co.zenteto.menu.R
import nz.co.zenteto.menu.model.DynamicMenuItem

class DynamicMenuContentActivity : BaseActivity() {

    private lateinit var binding: DynamicMenuContentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DynamicMenuContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // If the item extra is missing, the whole block is skipped and only the toolbar is shown.
        intent.getParcelableExtra<DynamicMenuItem>(KEY_DYNAMIC_MENU_ITEM)?.apply {
            // Tabs show the item's children, or the item itself when it has none.
            var items = listOf(this)
            // A null or empty children list keeps the single-item list. For example, three
            // children give three tabs.
            children?.let {
                if (it.isNotEmpty())
                    items = it
            }
            // This is a non-null cast, so it throws if the language extra is missing or has
            // another type.
            val language =
                intent.getSerializableExtra(KEY_LANGUAGE_CODE) as SupportedLanguageCode
            val titleTv = binding.toolbar.findViewById<TextView>(R.id.toolbarTitle)
            titleTv.text = getTitle(language)
            binding.viewPager.adapter =
                MenuPagerAdapter(supportFragmentManager, items, language)
            // The listener receives the same list as the adapter, so a page position indexes the
            // matching item. For example, selecting page 2 logs items[2].name.
            binding.viewPager.addOnPageChangeListener(PageChangeListener(items))
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }
    }

    class PageChangeListener(private val items: List<DynamicMenuItem>) :
        ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPx: Int) {
        }

        /**
         * ViewPager does not call this for the page first shown, so only changes made by the user
         * are logged.
         */
        override fun onPageSelected(position: Int) {
            Firebase.analytics.logEvent("hamburger_nav_tabview_tabchanged") {
                param("category", "app_general")
                param("item_name", items[position].name)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    companion object {

        /**
         * onCreate reads these keys from the intent extras, so this bundle must be attached to the
         * intent that starts the activity.
         */
        fun createArguments(dynamicMenuItem: DynamicMenuItem, supportedLanguageCode: SupportedLanguageCode) = Bundle().apply {
            putParcelable(KEY_DYNAMIC_MENU_ITEM, dynamicMenuItem)
            putSerializable(KEY_LANGUAGE_CODE, supportedLanguageCode)
        }

        private const val KEY_DYNAMIC_MENU_ITEM = "dynamic_menu_item"
        private const val KEY_LANGUAGE_CODE = "language_code"
    }
}
