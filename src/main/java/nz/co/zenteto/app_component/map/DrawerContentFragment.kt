/*
 * Fills a navigation drawer with menu rows and keeps it in step with LiveData from the drawer view
 * model. Once the view is created, observers are attached for the remote, static and sectioned
 * dynamic menus, the profile selection, sync status and one-shot navigation and dialog events.
 * Static click listeners are then set, each forwarding to a view model action. Rows are
 * MenuItemView instances added in code to LinearLayout wrappers, and entries with children open a
 * dialog that holds a RecyclerView list. The view model is built lazily through
 * DrawerViewModelInit, which needs appComponent, and appComponent depends on the host application
 * implementing ApplicationComponent.
 */
package nz.co.zenteto.app_component.map

import app.menu2.SimpleListAdapter
import app.menu2.SimpleListItem
import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.CategoryIcons
import app.config.GlideHelper
import app.config.LanguageUtil
import resource.Resource.ResourceStatus
import di.MenuScreenComponent
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import event.EventObserver
import app.context.ActivityExtensionsKt.startActivityOrNotify
import nz.co.zenteto.ApplicationComponent
import nz.co.zenteto.R
import nz.co.zenteto.core.util.TimeUtils
import nz.co.zenteto.core.util.viewBinding
import nz.co.zenteto.data_and_sync.sync.SyncService
import nz.co.zenteto.databinding.NavigationdrawerContentBinding
import nz.co.zenteto.menu.model.DynamicMenuItem
import nz.co.zenteto.menu.model.Menu
import nz.co.zenteto.menu.model.MenuItem
import nz.co.zenteto.menu.model.MenuItemDisplayType
import nz.co.zenteto.menu.ui.MenuItemView
import ui.dialogs.RatingDialogBuilder

/**
 * This fragment is responsible to provide menu items in the drawer.
 */
class DrawerContentFragment : Fragment(R.layout.navigationdrawer_content) {


    /**
     * Internal so DrawerViewModelFactory can reach it. Lazy because requireActivity only works
     * once the fragment is attached, and the cast throws ClassCastException if the application
     * does not implement ApplicationComponent.
     */
    internal val appComponent by lazy {
        MenuScreenComponent(
            (requireActivity().application as ApplicationComponent).getLocationDirections()
        )
    }
    /**
     * Read only when the click listeners are set up, so row visibility reflects this state at view
     * creation and is not refreshed later.
     */
    private val preferences by lazy { appComponent.getNavigation() }
    /**
     * DrawerViewModelInit is a function object that lazy accepts as its initializer; the provider
     * is scoped to this fragment, so the same view model comes back after configuration changes.
     */
    private val viewModel by lazy(DrawerViewModelInit(this, this))

    /**
     * Binds to the layout that the Fragment constructor inflates, so it is valid only while the
     * view exists.
     */
    private val binding: NavigationdrawerContentBinding by viewBinding(NavigationdrawerContentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Every observer uses viewLifecycleOwner, so it is dropped when the view is destroyed and
        // attached again when the view is recreated, without stacking duplicates.
        observeRemoteMenu()
        observeSyncInfo()
        observeEvents()
        observeMenu()
        setupClickListeners()
        observeSyncStatus()
        observeDynamicMenu()

        // The label is only changed when versionName is non-null; otherwise its visibility from
        // the layout stays as it is.
        val versionName = viewModel.versionName
        if (versionName != null) {
            binding.appVersionText.visibility = View.VISIBLE
            binding.appVersionText.text = versionName
        }
    }

    private fun observeDynamicMenu() {
        // A null dynamicMenu means nothing is observed. Only SUCCESS with non-null data rebuilds
        // the sections, so loading and error emissions leave the previous rows in place.
        viewModel.dynamicMenu?.observe(viewLifecycleOwner) {
            when {
                it.status === ResourceStatus.SUCCESS -> {
                    val categories: List<List<DynamicMenuItem>>? = it.data
                    if (categories != null)
                        addDynamicMenuSections(categories, binding.wrapperDynamicMenu)

                }
            }
        }
    }

    private fun observeSyncStatus() {
        // The text is first reset to the "NA" form, then overwritten when status is non-null. A
        // null status therefore shows "NA" but leaves the warning icon as it was.
        viewModel.dataSyncStatus.observe(viewLifecycleOwner) { status ->
            binding.lastSyncText.text = resources.getString(R.string.sync_last).format("NA")
            status?.let { info ->
                binding.lastSyncText.text =
                    resources.getString(R.string.sync_last).format(info.lastSeenText)
                binding.updateWarningIcon.visibility =
                    if (info.isExpired) View.VISIBLE else View.GONE
            }
        }
    }

    private fun observeMenu() {
        // A null menu leaves the previous rendering untouched.
        viewModel.staticMenu.observe(viewLifecycleOwner) { menu ->
            if (menu != null) {
                renderMenu(menu)
            }
        }
    }

    /**
     * Suppresses lint's MissingPermission check for this whole method, which includes the location
     * request in the sync listener.
     */
    @SuppressLint("MissingPermission")
    private fun setupClickListeners() {

        binding.profileSettingsButton.setOnClickListener {
            viewModel.openProfileFilters()
        }

        binding.menuOfflineMaps.apply {
            visibility = if (preferences.hasOfflineMaps) View.VISIBLE else View.GONE
            setOnClickListener {
                viewModel.openHelp()
            }
        }

        binding.menuFavourite.setOnClickListener {
            viewModel.signOut()
        }
        binding.menuDeals.apply {
            setOnClickListener { viewModel.openTerms() }
            visibility = if (viewModel.notificationsEnabled) View.VISIBLE else View.GONE
        }
        binding.menuBooking.apply {
            setOnClickListener { viewModel.openRateApp() }
            visibility = if (viewModel.tutorialShown) View.VISIBLE else View.GONE
        }
        binding.menuSettings.setOnClickListener {
            viewModel.openNotificationSettings()
        }
        binding.menuFeedback.setOnClickListener {
            viewModel.sendFeedback()
        }
        binding.menuRate.setOnClickListener {
            // The dialog's callback result is forwarded to trackScreen.
            RatingDialogBuilder()
                .build(
                    requireContext(),
                    getString(R.string.rating_message),
                    1,
                ) {
                    viewModel.trackScreen(it)

                }.show()
        }
        binding.menuShare.apply {
            // The share row is shown only when dynamic links are enabled.
            visibility = if (!preferences.isDynamicLinkEnabled()) View.GONE else View.VISIBLE
            setOnClickListener {
                viewModel.shareInvitation(getString(R.string.share_invitation,
                    getString(R.string.app_name)))
            }
        }

        binding.geozoneLogo.setOnClickListener { viewModel.openWebsite() }

        binding.syncLayout.setOnClickListener {
            // createMenuModule is called on every tap. The failure callback also enqueues a sync,
            // with a null location, so a sync still starts when no location is obtained.
            val locationComponent = appComponent.createMenuModule()

            locationComponent.requestLocation(requireContext(),
                {
                    syncFromLocation(it)
                }, {
                    syncFromLocation(null)
                })

            // it is the tapped syncLayout, so the icon is looked up among its own children.
            val ivSyncIcon = it.findViewById<ImageView>(R.id.ivSyncIcon)
            // Rotates 0 to 720 degrees about the icon's centre (0.5 pivots relative to itself).
            // repeatCount 1 plays the animation twice, so 1440 degrees in all.
            val rotationAnimation = RotateAnimation(
                0f,
                720f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = TimeUtils.toMillis(2f, TimeUtils.DurationUnit.SECONDS)
                repeatCount = 1
            }

            ivSyncIcon.startAnimation(rotationAnimation)
        }


    }

    private fun syncFromLocation(location: Location?) {
        SyncService.enqueueLocationPoll(requireContext(), location)
    }

    private fun renderMenu(menu: Menu) {

        // Clearing first stops repeated emissions from appending duplicate rows.
        binding.customMenuWrapper.removeAllViews()

        // The wrapper is only ever made visible here, so a later empty menu leaves it visible but
        // with no children.
        if (menu.items.isNotEmpty()) {
            binding.customMenuWrapper.visibility = View.VISIBLE
        }

        menu.items.forEach { item ->
            val menuItemView = MenuItemView(requireContext())
            // Any exception while resolving the localized string, such as an unknown key, falls
            // back to titleDefault.
            val title = try {
                requireContext().getString(CategoryIcons.stringResFor(item.titleKey))
            } catch (e: Exception) {
                item.titleDefault // fallback title
            }
            menuItemView.title = title
            menuItemView.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                CategoryIcons.drawableFor(item.iconKey)))

            menuItemView.setOnClickListener {
                viewModel.onMenuItemClick(item)
            }

            binding.customMenuWrapper.addView(menuItemView)
        }

        // All connect items are gathered behind one extra row, placed after the regular items,
        // which opens them in a popup.
        val connectItems = menu.connectItems
        if (connectItems.isNotEmpty()) {

            val connectView = MenuItemView(requireContext()).apply {
                title = "Connect with Us"
                setImageDrawable(ContextCompat.getDrawable(requireContext(),
                    R.drawable.menu_icon_20001))
                setOnClickListener {
                    viewModel.trackMenuItem("Connect with Us")
                    showPopupMenu("Connect with Us", connectItems.toConnectItems())

                }
            }
            binding.customMenuWrapper.addView(connectView)
        }
    }

    private fun observeRemoteMenu() {
        // A null remoteMenu skips observing. Each status shows exactly one of the progress bar,
        // the row wrapper or the error text. SUCCESS with null menuItems shows the wrapper but
        // keeps its old rows.
        viewModel.remoteMenu?.observe(viewLifecycleOwner) {

            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    binding.dynamicMenuProgress.visibility = View.GONE
                    binding.wrapperRemoteMenu.visibility = View.VISIBLE
                    binding.errorInfoText.visibility = View.GONE
                    val menuItems = it.data?.menuItems
                    if (menuItems != null) {
                        binding.wrapperRemoteMenu.removeAllViews()
                        addDynamicMenuItems(menuItems, binding.wrapperRemoteMenu)
                    }
                }

                ResourceStatus.LOADING -> {
                    binding.dynamicMenuProgress.visibility = View.VISIBLE
                    binding.wrapperRemoteMenu.visibility = View.GONE
                    binding.errorInfoText.visibility = View.GONE
                }

                ResourceStatus.ERROR -> {
                    binding.dynamicMenuProgress.visibility = View.GONE
                    binding.wrapperRemoteMenu.visibility = View.GONE
                    binding.errorInfoText.visibility = View.VISIBLE
                    binding.errorInfoText.text = it.message
                }

                else -> {
                }
            }
        }
    }

    private fun observeSyncInfo() {
        // A null selection hides the whole profile block. Each chip appears only when its value is
        // non-blank, and the button label depends on selection.isEmpty.
        viewModel.profileFilters?.observe(viewLifecycleOwner) { selection ->

            if (selection == null) {
                binding.profileWrapper.visibility = View.GONE
            } else {
                binding.profileWrapper.visibility = View.VISIBLE
                if (selection.country.isNullOrBlank()) {
                    binding.countryChip.visibility = View.GONE
                } else {
                    binding.countryChip.text = selection.country
                    binding.countryChip.visibility = View.VISIBLE
                }
                if (selection.brand.isNullOrBlank()) {
                    binding.brandChip.visibility = View.GONE
                } else {
                    binding.brandChip.text = selection.brand
                    binding.brandChip.visibility = View.VISIBLE
                }
                if (selection.model.isNullOrBlank()) {
                    binding.chipModel.visibility = View.GONE
                } else {
                    binding.chipModel.text = selection.model
                    binding.chipModel.visibility = View.VISIBLE
                }
                binding.profileSettingsButton.text =
                    getString(if (selection.isEmpty) R.string.update_my_vehicle_country else R.string.change)
            }
        }
    }

    private fun observeEvents() {
        // Menu events become activity launches via startActivityOrNotify. Fragment events are
        // shown as dialogs on the activity's fragment manager under a fixed tag.
        viewModel.menuItemEventsLive.observe(viewLifecycleOwner, EventObserver {
            startActivityOrNotify(requireActivity(), it)
        })
        viewModel.fragmentEventsLive.observe(viewLifecycleOwner, EventObserver {
            it.show(requireActivity().supportFragmentManager, "DealSettingsDialog")
        })
    }

    /**
     * The layout is cleared once, then every section is followed by a divider, including the last.
     * Sections of 3 and 2 items give 3 rows, divider, 2 rows, divider: 7 children.
     */
    private fun addDynamicMenuSections(dynItems: List<List<DynamicMenuItem>>, layout: LinearLayout) {
        layout.removeAllViews()
        dynItems.forEach { dynItemList ->
            addDynamicMenuItems(dynItemList, layout)

            // Inflating with attachToRoot false and then calling addView keeps layout params
            // generated for this parent.
            LayoutInflater.from(requireContext())
                .inflate(R.layout.devider_view, layout, false)
                .also { layout.addView(it) }
        }
    }

    private fun addDynamicMenuItems(
        dynItems: List<DynamicMenuItem>,
        layout: LinearLayout,
    ) {
        // The language is resolved once per call and reused for every title and tracking label.
        val language = LanguageUtil(requireContext()).getLanguage()
        dynItems.forEach { cat ->
            val view = MenuItemView(requireContext())
            view.title = cat.getTitle(language)

            // Loads cat.icon when non-null, otherwise a drawable id found by iconName;
            // getIdentifier returns 0 when no such drawable exists.
            GlideHelper.getRequestManager(requireContext()).load(cat.icon
                ?: view.resources.getIdentifier(cat.iconName,
                    "drawable",
                    requireContext().packageName)).into(view.imageView)

            view.setOnClickListener {
                // A POPUP item with null children does nothing on tap and is not tracked.
                if (cat.displayType === MenuItemDisplayType.POPUP) {
                    cat.children?.let {
                        viewModel.trackMenuItem(cat.getTitle(language))
                        showPopupMenu(cat.getTitle(language), it.toDrawerItems())
                    }

                } else {
                    viewModel.onDynamicMenuItemSelected(cat)
                }
            }
            layout.addView(view)
        }
    }

    private fun List<DynamicMenuItem>.toDrawerItems(): List<SimpleListItem> {
        val list: MutableList<SimpleListItem> = ArrayList()
        val language = LanguageUtil(requireContext()).getLanguage()
        this.forEach { menuItem ->
            val title = menuItem.getTitle(language)
            // icon is null when iconName is null, and 0 when the name matches no drawable.
            val icon = menuItem.iconName?.let {
                resources.getIdentifier(
                    it,
                    "drawable",
                    requireContext().packageName
                )
            }
            val onClickListener = View.OnClickListener {
                viewModel.onDynamicMenuItemClick(menuItem)
            }
            list.add(SimpleListItem(title, icon, onClickListener))
        }

        // toList returns a read-only copy, so callers cannot mutate the builder list.
        return list.toList()
    }

    private fun List<MenuItem>.toConnectItems(): List<SimpleListItem> {
        val list: MutableList<SimpleListItem> = ArrayList()
        this.forEach { menuItem ->
            val title = try {
                requireContext().getString(CategoryIcons.stringResFor(menuItem.titleKey))
            } catch (e: Exception) {
                menuItem.titleDefault // fallback title
            }
            val icon = CategoryIcons.drawableFor(menuItem.iconKey)
            val onClickListener = View.OnClickListener {
                viewModel.onMenuItemClick(menuItem)
            }
            list.add(SimpleListItem(title, icon, onClickListener))
        }

        return list.toList()
    }

    private fun showPopupMenu(
        title: String,
        items: List<SimpleListItem>,
    ) {
        // A new list and dialog are built on each call. Item listeners only call the view model
        // and do not dismiss the dialog.
        val adapter = SimpleListAdapter(items)
        val recyclerView = RecyclerView(requireContext())
        val verticalLayout = LinearLayoutManager(activity)
        verticalLayout.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = verticalLayout
        recyclerView.adapter = adapter
        AlertDialogBuilder(requireActivity())
            .setTitle(title)
            .setView(recyclerView)
            .show()
    }
}
