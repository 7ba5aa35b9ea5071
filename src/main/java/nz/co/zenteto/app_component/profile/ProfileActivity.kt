/*
 * Shows the profile screen for one point of interest: a collapsing header with a photo or image
 * gallery, a tabbed pager, a directions button and a menu for favourite, share and add photo.
 * onCreate inflates the lazily built binding and registers observers on a view model. That view
 * model is built on first use from a component taken from the application and the "poiId" extra.
 * Data flows from the view model's LiveData into bindPoi, handleGalleryState and the menu updates.
 * User actions go back as view model calls, and the one-shot events they produce return as page
 * selections, started intents or share choosers. createArguments writes the same "poiId", "origin"
 * and "navigation_fragment" keys that this screen reads from its intent.
 */
package nz.co.zenteto.app_component.profile

import activity.BaseActivity
import adapter.ProfilePageAdapter
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager2.widget.ViewPager2
import nz.co.zenteto.ApplicationComponent
import app.binding.PoiDetailsBinding
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayoutMediator
import component.BelnoTraComponent
import ui.dialogs.SimpleDialogFragment
import event.EventObserver
import app.gallery.GalleryAdapter
import app.gallery.GalleryImageType
import app.context.ActivityExtensionsKt.startActivityOrNotify
import app.context.ActivityExtensionsKt.startChooserOrNotify
import kotlin.math.abs
import deals.model.PoiWithCategories
import app.navigation5.NavOrigin
import nz.co.zenteto.R
import nz.co.zenteto.app_component.profile.gallery.model.GalleryImage
import nz.co.zenteto.data_and_sync.entity.poi.PointOfInterest
import belnotra.ComponentViewModelFactory
import belnotra.BelnoTraViewModel
import resource.Resource
import resource.Resource.ResourceStatus

class ProfileActivity : BaseActivity(), AppBarLayout.OnOffsetChangedListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This first access to the lazy binding inflates the layout, and the toolbar and app bar
        // calls below depend on it.
        setContentView(binding.root)

        setSupportActionBar(binding.psaToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The activity itself receives app bar offsets in onOffsetChanged, which shrinks or
        // restores the directions button.
        binding.mainAppbar.addOnOffsetChangedListener(this)

        // The origin extra is passed as it is, so it is null when the caller did not supply it.
        viewModel.submitReport(intent.getStringExtra("origin"))

        observePoi()

        setupGallery()

        observeActions()

        binding.floatingActionBtDirections.setOnClickListener {
            viewModel.openDirections()
        }
    }

    ///region Gallery

    private fun setupGallery() {
        val adapter = GalleryAdapter(GalleryImageType.TYPE_CROP)
        binding.imagePager.adapter = adapter

        viewModel.galleryImages.observe(this) {
            handleGalleryState(it, adapter)
        }
    }

    private fun handleGalleryState(
        resource: Resource<List<GalleryImage>>,
        adapter: GalleryAdapter,
    ) {
        // Only SUCCESS changes the views; any other status leaves the header image or the current
        // gallery as they were.
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                // Null data stops here, and images with a null or blank url are dropped, so three
                // images with one blank url show two.
                val images = (resource.data ?: return).filterNot { it.url.isNullOrBlank() }

                // With no usable image, the pager stays in its current state and the header image
                // keeps showing.
                if (images.isEmpty())
                    return

                binding.imagePager.visibility = VISIBLE
                adapter.setImages(images)
                binding.psaHeaderImage.visibility = GONE

                if (images.isNotEmpty()) {
                    // The tab indicator only marks the current page, so the configuration callback
                    // sets no text.
                    TabLayoutMediator(
                        binding.galleryTabIndicator,
                        binding.imagePager
                    ) { _, _ -> }.attach()
                }
            }
            else -> {
                // nop
            }
        }
    }

    ///endregion

    ///region Poi

    @SuppressLint("MissingPermission")
    private fun observePoi() {
        // Any navigation event shows the same error dialog, and the event's content is ignored.
        viewModel.navigationEvents.observe(this, EventObserver {
            SimpleDialogFragment.show(
                supportFragmentManager,
                "Error",
                "Can't find requested point of interest"
            )
        })

        // Every emission rebinds the title, header image and navigation extra.
        viewModel.poi.observe(this) {
            bindPoi(it)
        }
    }

    /**
     * Set in onCreateOptionsMenu, so it is null until the menu exists and favourite updates before
     * that do nothing.
     */
    private var favouriteMenuItem: MenuItem? = null

    private fun bindPoi(poi: PoiWithCategories) {
        binding.mainCollapsing.title = poi.name

        val pointOfInterest = poi.pointOfInterest

        // The pager and its tabs are set up for the first POI only, so a reload (after a favourite
        // toggle) keeps the user on their tab.
        if (binding.psaPager.adapter == null) {
            // The tab set depends on whether mobile booking is available for this user's premium
            // state and whether comments may be shown. Null categories count as not allowing
            // comments.
            val pagerAdapter = ProfilePageAdapter(
                this,
                viewModel.poiId,
                pointOfInterest.hasMobileBooking(viewModel.isPremiumUser),
                pointOfInterest.canShowComments(poi.categories?.mainCategory?.canComment() ?: false)
            )

            with(binding.psaPager) {
                adapter = pagerAdapter
                // ViewPager2 keeps up to three pages on each side of the current one alive.
                offscreenPageLimit = 3
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        trackPage(position)
                    }
                })
            }

            // Titles come from the adapter's tab type for each position, not from the position
            // itself.
            TabLayoutMediator(binding.psaTabLayout, binding.psaPager) { tab, position ->
                tab.text = tabTitle((binding.psaPager.adapter as ProfilePageAdapter).getTabType(position))
            }.attach()
        }

        // A null or empty image falls back to the primary category's placeholder resource id, and
        // if categories are null Glide is given null.
        val imageUrl = if (pointOfInterest.image().isNullOrEmpty())
            poi.categories?.primaryCategory?.placeholderImageId
        else
            pointOfInterest.sizedImageUrl()

        Glide.with(this)
            .load(imageUrl)
            .into(binding.psaHeaderImage)

        // Runs on every POI emission, so while the extra is present each reload selects the
        // booking page again.
        intent.getStringExtra("navigation_fragment")?.let {
            handleNavigation(it, pointOfInterest)
        }
    }

    ///endregion

    ///region Actions

    private fun observeActions() {
        // EventObserver delivers each event once, so a redelivered LiveData value does not repeat
        // the action.
        viewModel.selectedTab.observe(this, EventObserver {
            selectPage(it)
        })

        viewModel.navigationIntents.observe(this, EventObserver {
            startActivityOrNotify(this, it)
        })

        viewModel.invite.observe(this, EventObserver {
            startChooserOrNotify(this, it)
        })
    }

    private fun handleNavigation(fragment: String, poi: PointOfInterest) {
        when {
            // The match on "booking" ignores case, and the page is selected only when the booking
            // tab exists. The booking page is at index 1.
            fragment.equals("booking", true) && poi.hasMobileBooking(viewModel.isPremiumUser) ->
                selectPage(1)
        }
    }

    ///endregion

    ///region Tabs

    fun selectPage(page: Int) {
        binding.psaPager.setCurrentItem(page, true)
    }

    // Reports which kind of tab the user switched to
    private fun trackPage(page: Int) {
        val adapter = binding.psaPager.adapter as ProfilePageAdapter
        // Maps tab type codes to tracking calls; any other code records nothing.
        when (adapter.getTabType(page)) {
            0 -> viewModel.trackBookingClick()
            1 -> viewModel.trackDealClick()
            2 -> viewModel.trackCallClick()
            3 -> viewModel.trackWebsiteClick()
        }
    }

    /**
     * Type 1 gets its whole booking label coloured, and null or unknown types fall back to
     * na_empty.
     */
    private fun tabTitle(integer: Int?): CharSequence {
        return when (integer) {
            0 -> getString(R.string.details)
            1 -> SpannableString(getString(R.string.booking)).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this@ProfileActivity, R.color.secondaryColor)),
                    0,
                    length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            2 -> getString(R.string.comments)
            3 -> getString(R.string.tripadvisor_rewies)
            else -> getString(R.string.na_empty)
        }
    }

    ///endregion

    ///region FAB

    private var totalScrollRange = 0

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val fabButton = binding.floatingActionBtDirections

        // The range is cached from the first callback that reports a non-zero value and then
        // reused.
        if (totalScrollRange == 0)
            totalScrollRange = appBarLayout.totalScrollRange

        // Integer percentage of the app bar collapsed so far. For example, an offset of -60 with a
        // range of 300 gives 20, which hides the button. A range still 0 counts as not collapsed.
        val currentScrollPercentage = if (totalScrollRange == 0) 0 else (abs(verticalOffset)) * 100 / totalScrollRange

        //hide
        if (currentScrollPercentage >= 20 && fabButton.visibility == VISIBLE) {
            ViewCompat.animate(fabButton)
                .scaleX(0f)
                .scaleY(0f)
                .withEndAction(hideFab(fabButton))
                .start()
        }
        //show when back to start
        else if (currentScrollPercentage < 20 && fabButton.visibility == View.INVISIBLE) {
            // The start action makes the button visible first, so the scale-up can be seen.
            ViewCompat.animate(fabButton)
                .scaleX(1f)
                .scaleY(1f)
                .withStartAction(showFab(fabButton))
                .start()
        }
    }

    private fun hideFab(fabButton: FloatingActionButton): () -> Unit {
        return { fabButton.visibility = View.INVISIBLE }
    }

    private fun showFab(fabButton: FloatingActionButton): () -> Unit = { fabButton.visibility = VISIBLE }

    ///endregion

    ///region Back Stack

    override fun onBackPressed() {
        // Fragments pushed on this activity's back stack are popped one by one before the activity
        // itself handles back.
        val backStackEntries = supportFragmentManager.backStackEntryCount
        if (backStackEntries > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first key-down of a back press is handled; repeats from a held key go to super.
        val backPressedAndNoBackTracking =
            keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0
        return if (backPressedAndNoBackTracking) {
            onBackPressed()
            true
        } else super.onKeyDown(keyCode, event)
    }

    ///endregion

    ///region Lazy

    private val component: BelnoTraComponent
        get() = componentLazy.value

    /**
     * Created on the first viewModel access, and it requires the application to implement
     * ApplicationComponent.
     */
    private val componentLazy = lazy {
        BelnoTraComponent((application as ApplicationComponent).getProfileDirections())
    }

    /**
     * A missing "poiId" extra gives 0, the same value createArguments stores for a null id.
     */
    private val viewModel: BelnoTraViewModel by ViewModelLazy(BelnoTraViewModel::class, { viewModelStore }, {
        ComponentViewModelFactory(component, intent.getLongExtra("poiId", 0))
    })

    /**
     * No locking, because the binding is only touched from the main thread's lifecycle and UI
     * callbacks.
     */
    private val binding: PoiDetailsBinding by lazy(LazyThreadSafetyMode.NONE) {
        PoiDetailsBinding.inflate(layoutInflater)
    }

    ///endregion

    ///region Menu

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.profile, menu)
        favouriteMenuItem = menu.findItem(R.id.menuAddFavourite)

        // A second poi observer keeps the favourite title and icon current, and each
        // onCreateOptionsMenu call adds another one.
        viewModel.poi.observe(this) {
            updateFavouriteMenu(it)
        }

        // Share stays hidden until a sharing link arrives.
        val shareItem = menu.findItem(R.id.menu_share)
            .apply {
                isVisible = false
            }

        viewModel.dynamicSharingLink.observe(this) {
            updateShareVisibility(shareItem, it)
        }

        return super.onCreateOptionsMenu(menu)
    }

    private fun updateShareVisibility(item: MenuItem, link: Uri?) {
        // A null link leaves the item unchanged, so once shown it is never hidden again here.
        link?.let { item.isVisible = true }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_share -> {
                // The invitation text embeds the app name in the share_poi_invitation format
                // string.
                viewModel.shareInvitation(
                    getString(
                        R.string.share_poi_invitation,
                        getString(R.string.app_name)
                    )
                )
            }
            R.id.menuAddFavourite -> {
                viewModel.toggleFavourite()
            }
            android.R.id.home -> {
                // Home pops a fragment and consumes the event when there is one. With an empty
                // stack it falls through to super.
                val backStackEntries = supportFragmentManager.backStackEntryCount
                if (backStackEntries > 0) {
                    supportFragmentManager.popBackStack()

                    return true
                }
            }
            R.id.add_photo -> {
                viewModel.addPhoto()
            }
        }

        // Share, favourite and add photo are also passed on to super after being handled.
        return super.onOptionsItemSelected(item)
    }

    private fun updateFavouriteMenu(entity: PoiWithCategories) {
        favouriteMenuItem?.apply {
            // The favourite flag picks both the title and which of the two icons is shown.
            title = if (entity.isFavourite()) "Remove Favourite" else "Add Favourite"
            setIcon(
                if (entity.isFavourite())
                    R.drawable.menu_icon_21001
                else
                    R.drawable.menu_icon_21000
            )
        }
    }

    ///endregion

    companion object {
        fun createArguments(
            poiId: Long?,
            origin: NavOrigin,
            navigationFragment: String?,
        ): Bundle {
            return Bundle().apply {
                // A null id is stored as 0.
                putLong("poiId", poiId ?: 0)
                putString("origin", origin.value)

                // The key is left out when null, so the profile screen skips its navigation
                // handling.
                if (navigationFragment != null) {
                    putString("navigation_fragment", navigationFragment)
                }
            }
        }
    }
}
