/*
 * Runs the map search screen: a toolbar search field, a category filter toggle, suggestion banners
 * and a list of points of interest inside a sliding panel, all fed by a MapViewModel.
 * onViewCreated restores the saved query, handles a deep link to the drawer, sets up the toolbar,
 * drawer toggle and both lists, and subscribes to the view model's streams. Each stream's observer
 * hands its data to a small handler that updates views. onCreateOptionsMenu then builds the search
 * field and category item. The fields searchQuery, categoryIcon and categoryFilterActive are
 * shared by the menu handlers, and drawerToggle must be assigned in onViewCreated before onStart
 * reads it.
 */
package nz.co.zenteto.app_component.map

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.view.GestureDetector
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import android.os.Bundle
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import app.poi.PoiClickListener
import app.search.SearchComponent
import app.map.viewmodel.MapViewModel
import app.map.viewmodel.SearchViewModelFactory
import app.map.viewmodel.SearchMode
import app.binding.MainScreenBinding
import app.navigation.LocationDetailDirections
import app.navigation.AppNavigator
import app.addcontent.CategoryPoiAdapter
import app.category.CategoryFilterDialog
import app.suggestion2.SuggestionNavigator
import app.config.CategoryIcons
import app.config.LanguageUtil
import app.context.ActivityExtensionsKt.startActivityOrNotify
import ui.expand.ExpandableAdapter
import ui.expand.ExpandListener
import categories.CategoryClickListener
import app.gesture.GestureListener
import map.display.MapSearchDisplayModel
import map.display.SuggestionsLocationDisplayModel
import app.util.disableDefaultAnimatorAndEnableCrossfade
import nz.co.zenteto.R
import nz.co.zenteto.core.util.viewBinding
import nz.co.zenteto.data_and_sync.entity.Category
import nz.co.zenteto.data_and_sync.entity.Suggestion
import nz.co.zenteto.data_and_sync.entity.poi.PointOfInterest
import widget.InfoBannerView
import localization.LocalizedText
import event.EventObserver
import category.model.ParentCategory

class MapContainerSearchFragment : Fragment(R.layout.fragment_map_search_container), PoiClickListener {

    /**
     * Built lazily on first use, which is when the view model factory first needs it. The
     * application object must implement AppNavigator, or the cast throws.
     */
    private val applicationComponent: SearchComponent by lazy {
        val navigator = requireActivity().application as AppNavigator
        SearchComponent(navigator.searchDirections)
    }
    /**
     * Scoped to this fragment, so the same view model outlives view recreation while the fragment
     * exists.
     */
    private val viewModel: MapViewModel by viewModels { SearchViewModelFactory(applicationComponent) }
    private val binding by viewBinding(MainScreenBinding::bind)
    /**
     * Holds the last submitted query, and is cleared when the search field collapses. It is saved
     * under "SEARCH" and read back in onViewCreated; if it is non-null when the menu is built, the
     * search field is re-expanded with it.
     */
    private var searchQuery: String? = null
    /**
     * The image inside the category menu item's action view. It is null until the menu is built
     * and is cleared in onDestroy, so every use goes through a safe call.
     */
    private var categoryIcon: ImageView? = null
    private lateinit var drawerToggle: ActionBarDrawerToggle
    /**
     * True while the category list is shown; onOptionsItemSelected flips between
     * activateCategoryIcon and resetCategoryIcon based on it.
     */
    private var categoryFilterActive = false
    private var selectedCategoryId = 0

    /**
     * This can run from an animation callback after the fragment is gone, so the view is hidden
     * only while the fragment is still added. The view model is told to dismiss the suggestion
     * either way.
     */
    private fun dismissSuggestionBanner(
        infoBanner: View,
        suggestion: Suggestion,
    ) {
        viewModel.dismissSuggestion(suggestion)
        if (isAdded) {
            infoBanner.visibility = View.GONE
        }
    }

    /**
     * Returns the filter to its inactive state by tinting the icon with the primary text colour
     * and hiding the category list. Mutating first gives the icon's drawable its own state before
     * it is tinted.
     */
    private fun resetCategoryIcon() {
        categoryFilterActive = false
        categoryIcon?.drawable?.mutate()
        categoryIcon?.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.primaryTextColor,
            ),
            PorterDuff.Mode.MULTIPLY,
        )
        binding.categoriesList.visibility = View.GONE
    }

    /**
     * A menu item with a custom action view does not deliver taps to onOptionsItemSelected by
     * itself, so the action view's click is forwarded there by hand. The icon follows the view
     * model's selected category and starts out inactive.
     */
    private fun setupCategoryMenu(menu: Menu) {
        val menuCategoryItem = menu.findItem(R.id.menu_categories)
        menuCategoryItem.actionView.setOnClickListener { onCategoryMenuClicked(menuCategoryItem) }
        categoryIcon = menuCategoryItem.actionView.findViewById(R.id.cat)
        viewModel.selectedCategory.observe(
            viewLifecycleOwner,
            { category -> updateCategoryIcon(category) },
        )
        resetCategoryIcon()
    }

    private fun onCategoryMenuClicked(menuCategoryItem: MenuItem) {
        onOptionsItemSelected(menuCategoryItem)
    }

    private fun updateCategoryIcon(category: Category) {
        categoryIcon?.setImageResource(CategoryIcons.iconResFor(category.menuIconId))
    }

    /**
     * On submit the query is only remembered; searching happens on every text change through
     * onSearchTextChanged. Both text callbacks return false, leaving SearchView's default handling
     * in place. The expand and collapse callbacks return true so the action view really expands or
     * collapses, and they move the sliding panel to match.
     */
    private fun setupSearchView(menu: Menu) {
        val searchMenuItem = menu.findItem(R.id.search)
        searchMenuItem.icon.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ContextCompat.getColor(
                requireContext(),
                R.color.primaryTextColor,
            ),
            BlendModeCompat.SRC_ATOP,
        )
        val searchView = searchMenuItem.actionView as SearchView
        val searchReason = searchView.findViewById<TextView>(R.id.search_src_text)
        searchReason.typeface = ResourcesCompat.getFont(requireContext(), R.font.axiforma)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                searchQuery = query
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                onSearchTextChanged(newText)
                return false
            }
        })
        searchMenuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                collapseSearchPanel()
                return true
            }

            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                expandSearchPanel()
                return true
            }
        })
        // Restore a previously entered query
        searchQuery?.let { query ->
            searchMenuItem.expandActionView()
            // Expanding the search item also fires onMenuItemActionExpand, which anchors the
            // panel. Posting defers setting the text until after the expansion has run. setQuery
            // fires onQueryTextChange, so a restored query of three or more characters starts a
            // new search.
            searchView.post { submitInitialQuery(searchView, query) }
        }
    }

    /**
     * Passing false fills the field without submitting; clearing focus leaves the text in place
     * without the field holding focus.
     */
    private fun submitInitialQuery(searchView: SearchView, searchQuery: String) {
        searchView.setQuery(searchQuery, false)
        searchView.clearFocus()
    }

    /**
     * With an anchor point of 1.0 the panel's anchor sits at full height, and the panel is
     * collapsed. The query is set to null so nothing is saved or restored afterwards, and the view
     * model's search is cleared.
     */
    private fun collapseSearchPanel() {
        searchQuery = null
        binding.slidingPanel.apply {
            anchorPoint = 1.0f
            panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }
        binding.progressBar.visibility = View.GONE
        binding.searchResultsInfo.visibility = View.GONE
        viewModel.clearSearch()
    }

    /**
     * Anchors the panel at 0.4 of its range to show results, hides the category filter and closes
     * the navigation drawer.
     */
    private fun expandSearchPanel() {
        resetCategoryIcon()
        binding.slidingPanel.apply {
            anchorPoint = 0.4f
            panelState = SlidingUpPanelLayout.PanelState.ANCHORED
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    private fun onDisplayModelChanged(displayModel: SuggestionsLocationDisplayModel) {
        showSuggestions(displayModel)
    }

    /**
     * The adapter always gets the new results; the info line and progress bar change only in
     * SEARCH mode. With a search limit of 50, a list of 51 shows the "refine" text and a list of
     * 12 shows the count text formatted with 12. Because the test is >, exactly 50 still shows the
     * count. The keyboard is hidden only when there are results and some view holds focus.
     */
    private fun onSearchResultsChanged(
        poiListAdapter: CategoryPoiAdapter,
        results: MapSearchDisplayModel,
    ) {
        poiListAdapter.updatePois(results)
        if (results.searchState == SearchMode.SEARCH) {
            val resultInfo = binding.searchResultsInfo
            resultInfo.visibility = View.VISIBLE
            resultInfo.text = if (results.poiList.size > viewModel.getSearchLimit()) getString(
                R.string.search_result_info_refine,
            ) else {
                String.format(
                    getString(R.string.search_result_info_count),
                    results.poiList.size,
                )
            }
            binding.progressBar.visibility = View.GONE
            if (results.poiList.isNotEmpty()) {
                val view = requireActivity().currentFocus
                if (view != null) {
                    val inputMethodManager: InputMethodManager =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        } else {
            binding.searchResultsInfo.visibility = View.GONE
        }
    }

    /**
     * Each emission replaces the adapter's data and its expand listener. Expanding a parent
     * selects its category in the view model and shows its icon. resetCategoryIcon then hides the
     * list and clears the active flag, while the new icon image stays.
     */
    private fun onCategoriesLoaded(
        categoryListAdapter: ExpandableAdapter,
        categories: List<ParentCategory>,
    ) {
        categoryListAdapter.setData(categories)
        categoryListAdapter.setExpandListener(object : ExpandListener {
            override fun onItemExpanded(parentCategory: ParentCategory) {
                viewModel.selectCategory(parentCategory.originalCategory)
                categoryIcon?.setImageResource(
                    CategoryIcons.iconResFor(
                        parentCategory.originalCategory.menuIconId,
                    ),
                )
                resetCategoryIcon()
            }
        })
    }

    /**
     * A suggestion with non-blank localized text opens the location detail screen with its id and
     * the display model's location. Other suggestions are opened through SuggestionNavigator. In
     * both cases the banner is dismissed afterwards.
     */
    private fun onSuggestionClicked(
        suggestion: Suggestion,
        displayModel: SuggestionsLocationDisplayModel,
        infoBanner: InfoBannerView,
        view: View,
    ) {
        val text = LocalizedText(suggestion, LanguageUtil(requireContext())).text
        if (!text.isNullOrBlank()) {
            val navController = findNavController()
            navController.navigate(
                LocationDetailDirections.newAction().apply {
                    suggestionId = suggestion.id
                    locationModel = displayModel.location
                },
            )
        } else {
            SuggestionNavigator.openSuggestion(
                requireContext(),
                suggestion,
                displayModel.location,
            )
        }
        dismissSuggestionBanner(infoBanner, suggestion)
    }

    /**
     * Returns true only when the gesture detector reports the event as handled. In that case the
     * banner slides out and is dismissed when the animation ends. Returning false lets the event
     * go on, so the banner's click listener can still fire.
     */
    private fun onBannerTouched(
        gestureDetector: GestureDetector,
        fragment: MapContainerSearchFragment,
        infoBanner: InfoBannerView,
        suggestion: Suggestion,
        view: View,
        motionEvent: MotionEvent,
    ): Boolean {
        if (gestureDetector.onTouchEvent(motionEvent)) {
            val slideOut = AnimationUtils.loadAnimation(fragment.activity, R.anim.slide_out_left)
            infoBanner.startAnimation(slideOut)
            slideOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    fragment.dismissSuggestionBanner(infoBanner, suggestion)
                }
            })
            return true
        }
        return false
    }

    /**
     * Clearing the filter shows the icon untinted, marking the category filter as on, and the
     * category list is shown.
     */
    private fun activateCategoryIcon() {
        categoryFilterActive = true
        categoryIcon?.colorFilter = null
        binding.categoriesList.visibility = View.VISIBLE
        viewModel.trackSearchClosed()
    }

    /**
     * The progress bar stays visible until a SEARCH-mode result arrives or the search field
     * collapses.
     */
    @SuppressLint("MissingPermission")
    private fun startSearch(query: String) {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.search(query)
    }

    /**
     * Text shorter than three characters starts no search and leaves the current results in place:
     * "ab" does nothing, while "abc" searches.
     */
    fun onSearchTextChanged(searchText: String) {
        if (searchText.length >= 3) {
            startSearch(searchText)
        }
    }

    /**
     * An empty list only hides the wrapper. Otherwise the banners are rebuilt from the display
     * model, each one wired for tap and swipe, and the wrapper is shown.
     */
    @SuppressLint("MissingPermission", "ClickableViewAccessibility")
    fun showSuggestions(displayModel: SuggestionsLocationDisplayModel) {
        if (displayModel.suggestions.isEmpty()) binding.bannerWrapper.visibility = View.GONE else {
            // Banners from an earlier emission are rebuilt so they match the current list and
            // display model.
            binding.bannerWrapper.removeAllViews()
            for (suggestion in displayModel.suggestions) {
                // Each banner's view id is its suggestion id, so a suggestion repeated in the
                // list gets only one banner.
                if (binding.bannerWrapper.findViewById<View>(suggestion.id.toInt()) != null) continue
                // The banner's colour and style come from the suggestion's warning flag.
                val infoBanner = InfoBannerView(requireContext())
                infoBanner.id = suggestion.id.toInt()
                infoBanner.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (suggestion.isWarning) R.color.warning_light else R.color.action_blue,
                    ),
                )
                // Without a menu icon id the icon resource is 0.
                infoBanner.setIcon(suggestion.menuIconId?.let { CategoryIcons.iconResFor(it) } ?: 0)
                infoBanner.setBackgroundImageFromUrl(suggestion.imageUrl)
                infoBanner.setText(LocalizedText(suggestion, LanguageUtil(requireContext())).get(requireContext(), null))
                infoBanner.setTextColor(suggestion.textColor)
                infoBanner.setStyle(if (suggestion.isWarning) InfoBannerView.Style.WARNING else InfoBannerView.Style.DEFAULT)
                infoBanner.setText(
                    LocalizedText(suggestion, LanguageUtil(requireContext())).get(requireContext(), displayModel.location.originalLocation),
                )
                // This fires only when the touch listener returns false for the gesture.
                infoBanner.setOnClickListener { view ->
                    onSuggestionClicked(suggestion, displayModel, infoBanner, view)
                }
                infoBanner.setOnTouchListener { _, motionEvent ->
                    val gestureDetector =
                        GestureDetector(requireContext(), GestureListener())
                    if (gestureDetector.onTouchEvent(motionEvent)) {
                        val slideOut = AnimationUtils.loadAnimation(activity, R.anim.slide_out_left)
                        infoBanner.startAnimation(slideOut)
                        slideOut.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation) {}
                            override fun onAnimationRepeat(animation: Animation) {}
                            override fun onAnimationEnd(animation: Animation) {
                                dismissSuggestionBanner(infoBanner, suggestion)
                            }
                        })
                        return@setOnTouchListener true
                    }
                    false
                }
                // One detector is kept per banner across its touches, because a gesture detector
                // reads the whole event stream from down to up.
                val gestureDetector = GestureDetector(requireContext(), GestureListener())
                infoBanner.setOnTouchListener { view, motionEvent ->
                    onBannerTouched(
                        gestureDetector,
                        this@MapContainerSearchFragment,
                        infoBanner,
                        suggestion,
                        view,
                        motionEvent,
                    )
                }
                binding.bannerWrapper.addView(infoBanner)
            }
            // Shown only after every banner in the list has been added.
            binding.bannerWrapper.visibility = View.VISIBLE
        }
    }

    override fun onPoiSelected(pointOfInterest: PointOfInterest) {
        viewModel.selectPoi(pointOfInterest)
    }

    /**
     * Anchors the panel at 0.4 and requests a layout so the panel moves at once. It then asks the
     * view model to open the point's details.
     */
    override fun onPoiInfoRequested(poi: PointOfInterest) {
        binding.slidingPanel.apply {
            anchorPoint = 0.4f
            panelState = SlidingUpPanelLayout.PanelState.ANCHORED
            requestLayout()
        }
        viewModel.openPoiDetails(poi)
    }

    /**
     * Only called because setHasOptionsMenu(true) is set in onViewCreated. The search item is set
     * up before the category item.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search, menu)
        setupSearchView(menu)
        setupCategoryMenu(menu)
    }

    /**
     * Drops the reference to the menu's icon view.
     */
    override fun onDestroy() {
        super.onDestroy()
        categoryIcon = null
    }

    /**
     * Consumes the category item by toggling the filter. Any other item goes to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_categories) {
            if (categoryFilterActive) {
                resetCategoryIcon()
            } else {
                activateCategoryIcon()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only submitted queries are saved, not text that was typed without submitting; when the
     * search is collapsed this stores null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("SEARCH", searchQuery)
    }

    /**
     * drawerToggle is assigned in onViewCreated, which runs before onStart, so the lateinit is set
     * by this point.
     */
    override fun onStart() {
        super.onStart()
        with(drawerToggle) {
            syncState()
        }
    }

    /**
     * Fragment arguments can carry a deep-link intent under NavController's key; a URI whose
     * fragment is "menu" opens the drawer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("SEARCH")) {
                searchQuery = savedInstanceState.getString("SEARCH")
            }
        }
        val intent = arguments?.takeIf {
            it.containsKey(NavController.KEY_DEEP_LINK_INTENT)
        }?.let { it.get(NavController.KEY_DEEP_LINK_INTENT) as Intent }
        intent?.let { deepLinkIntent ->
            deepLinkIntent.data?.let { uri ->
                if (uri.fragment == "menu") {
                    binding.drawerLayout.openDrawer(GravityCompat.START)
                    // Clearing the arguments keeps this deep link from being handled again for
                    // these arguments.
                    arguments?.clear()
                }
            }
        }
        (activity as AppCompatActivity).apply {
            // setHasOptionsMenu below resolves to the fragment's method, because the activity has
            // no such member.
            setSupportActionBar(binding.toolbarBinding.root)
            setHasOptionsMenu(true)
        }
        // Matches the anchor that expandSearchPanel and onPoiInfoRequested use.
        binding.slidingPanel.anchorPoint = 0.4f
        binding.searchResultsInfo.visibility = View.GONE
        // Same toggle behaviour as the base class, plus a screen-tracking call each time the
        // drawer opens.
        drawerToggle = object : ActionBarDrawerToggle(
            activity,
            binding.drawerLayout,
            binding.toolbarBinding.root,
            R.string.drawer_open,
            R.string.drawer_close,
        ) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                viewModel.trackScreen()
            }
        }
        with(drawerToggle) {
            syncState()
        }
        // Registering the toggle as a listener keeps its toolbar icon in step with the drawer.
        binding.drawerLayout.addDrawerListener(drawerToggle)
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        // The fragment is passed as the PoiClickListener, so selecting a row reaches onPoiSelected
        // and onPoiInfoRequested.
        val poiListAdapter = CategoryPoiAdapter(this)

        binding.poiList.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.poiList.disableDefaultAnimatorAndEnableCrossfade()
        binding.poiList.addItemDecoration(
            DividerItemDecoration(
                binding.poiList.context,
                DividerItemDecoration.VERTICAL,
            ),
        )
        binding.poiList.adapter = poiListAdapter
        // The adapter is passed in so the handler can refresh it with each result.
        viewModel.getSearchResults().observe(
            viewLifecycleOwner,
            { results -> onSearchResultsChanged(poiListAdapter, results) },
        )

        val categoryListAdapter = ExpandableAdapter()

        binding.categoriesList.adapter = categoryListAdapter
        binding.categoriesList.visibility = View.GONE
        // Tapping a child category logs it and opens the filter dialog for its id. When a filter
        // is picked, that category is kept expanded and its id is recorded.
        categoryListAdapter.setChildClickListener(object : CategoryClickListener {
            override fun onCategoryClick(category: ParentCategory) {
                viewModel.trackCategory(category.originalCategory)
                val dialog = CategoryFilterDialog.newInstance(category.categoryId)
                dialog.listener = CategoryFilterDialog.FilterSelectedListener { _, _ ->
                    categoryListAdapter.setExpanded(category.getExpandKey())
                    selectedCategoryId = category.categoryId
                }
                dialog.show(requireActivity().supportFragmentManager, "CategoryFilterDialog")
            }
        })
        // Each new category list rebuilds the expandable list through onCategoriesLoaded.
        viewModel.getCategoryItems().observe(
            viewLifecycleOwner,
            { categories -> onCategoriesLoaded(categoryListAdapter, categories) },
        )
        // Each new suggestion display model rebuilds the banners.
        viewModel.getSuggestions().observe(
            viewLifecycleOwner,
            { displayModel -> onDisplayModelChanged(displayModel) },
        )

        // Intents the view model emits are started against the hosting activity.
        viewModel.navigateEvents.observe(
            viewLifecycleOwner,
            EventObserver { intent -> startActivityOrNotify(requireActivity(), intent) },
        )
    }

    companion object
}
