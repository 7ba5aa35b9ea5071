/*
 * Shows the detail screen for one point of interest, filled entirely from LiveData on an
 * activity-scoped view model. onCreate registers permission callbacks that push their results into
 * the view model. onViewCreated then attaches observers that rebind views on every emission: the
 * poi itself, deals, availability, permission state, distance, nearby places and events. Click
 * handlers mostly route back into the view model, which opens intents, dialogs or tabs. Several
 * observers write the same btCheckAvailability button, so whichever emission arrives last decides
 * its text, visibility and action.
 */
package poidetails

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.config.AppConfig
import app.config.DistanceFormatter
import app.config.LanguageUtil
import app.permissions.DealDetailsViewModel
import app.permissions.PermissionResult
import app.ui.reportproblem.ReportProblemDialogFragment
import component.BelnoTraComponent
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import deals.model.PoiCategoryGroup
import deals.model.PoiWithCategories
import app.context.DeviceLocaleKt.deviceLanguageOrDefault
import app.context.DrawableExtensionsKt.tint
import language.Language
import app.util.PhoneRegions
import app.util.UriUtils
import markdown.BasePlugin
import markdown.NetworkHelper
import nz.co.zenteto.ApplicationComponent
import nz.co.zenteto.R
import nz.co.zenteto.core.util.viewBinding
import nz.co.zenteto.data_and_sync.entity.Category
import nz.co.zenteto.data_and_sync.entity.poi.PointOfInterest
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputPoi
import nz.co.zenteto.databinding.FragmentPoiDetailsBinding
import nz.co.zenteto.location.model.LocationModel
import plugins.DefaultPlugin
import belnotra.BelnoTraViewModel
import resource.Resource
import theme.Theme

/**
 * The layout id is passed to the Fragment constructor, so no onCreateView is needed. Views are
 * reached only through binding, which is usable only while the view exists, so every observer is
 * tied to viewLifecycleOwner.
 */
class PoiDetailsFragment : Fragment(R.layout.fragment_poi_details) {

    /**
     * Built lazily from the application object on first use, so it needs an attached activity. The
     * cast throws if the application is not an ApplicationComponent.
     */
    private val component : BelnoTraComponent by lazy {
        (requireActivity().application as ApplicationComponent).profileDirections.let { BelnoTraComponent(it) }
    }
    /**
     * Supplies the supported language list that deviceLanguageOrDefault chooses from when
     * localizing the poi.
     */
    private val localizer : AppConfig by lazy { component.appConfig }
    private val binding : FragmentPoiDetailsBinding by viewBinding(FragmentPoiDetailsBinding::bind)

    /**
     * Scoped to the host activity, so this fragment reads and drives the same state as the
     * activity and its other fragments.
     */
    private val viewModel : BelnoTraViewModel by activityViewModels()

    /**
     * First touched in onCreate through register, which must run before requestPermission and
     * checkLocationPermission are called from onViewCreated or click handlers.
     */
    private val permissionHelper : DealDetailsViewModel by lazy { component.createBelnoTra() }

    /**
     * Each text section is hidden when its value is null or blank. For example, hours "" sets
     * empty text and hides wrapperHours.
     */
    private fun setPoiDetail(poi:PointOfInterest) {
        // check if descriptions and notes are available
        val localized = poi.localize(deviceLanguageOrDefault(localizer.supportedLanguages))
        // The description block stays visible if either the localized description or the comment
        // has text. With a null description and comment "Quiet", it shows only the notes.
        binding.wrapperDescription.visibility =
            if (localized.description.isNullOrBlank() && poi.comment().isNullOrBlank()) View.GONE else View.VISIBLE

        // Markdown rendering runs only for a non-null description, and a blank one is still
        // rendered. A new renderer is built on each bind, with link colour secondaryColor and
        // block margin 15.
        localized.description?.let {
            NetworkHelper.builder(requireContext())
                .usePlugin(object : BasePlugin() {
                    override fun configureTheme(builder: Theme.Builder) {
                        super.configureTheme(builder)
                        builder.linkColor(ContextCompat.getColor(requireContext(), R.color.secondaryColor))
                        builder.blockMargin(15)
                    }
                })
                .usePlugin(DefaultPlugin.create())
                .build()
                .render(binding.descriptionText, it)
        }

        binding.tvFeatured.visibility = if (poi.isFeatured) View.VISIBLE else View.GONE
        bindText(binding.notesText, poi.comment())

        // bind pricings
        val fees = poi.fees()
        binding.wrapperFees.visibility = if (fees.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.feesText.text = fees

        // bind hours
        val hours = poi.hours()
        binding.hoursText.text = hours
        binding.wrapperHours.visibility = if (hours.isNullOrBlank()) View.GONE else View.VISIBLE

        // bind directions
        binding.directionsAddressText.text = if (poi.address().isNullOrBlank()) getString(R.string.no_address_available) else poi.address()
        bindText(binding.directionsInfoText, poi.directions())
        binding.cardProfileVideo.visibility = if (poi.hasProfileVideo()) View.VISIBLE else View.GONE
        // The video URL goes through UriUtils.buildHttpUri before the ACTION_VIEW intent. The
        // listener is attached even when the video card is GONE.
        binding.profileVideoButton.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, UriUtils.buildHttpUri(poi.profileVideoUrl()))) }
        binding.directionsButton.setOnClickListener { viewModel.openDirections() }
    }

    /**
     * The report button is wired only when the main category's canReportProblem returns true. Null
     * categories or a null main category take the else branch, which hides both the extra info
     * text and the button. The dialog gets a UserInputPoi built from the poi and the canEdit flag,
     * and on its callback a contribution_approval snackbar is shown.
     */
    private fun bindCategoryButton(poiWithCategories:PoiWithCategories) {
        val main = poiWithCategories.categories?.mainCategory
        if(main?.canReportProblem() == true) {
            binding.reportProblemButton.setOnClickListener { view->
                val toSubmit = UserInputPoi(poiWithCategories)
                val diag = ReportProblemDialogFragment.newInstance(toSubmit, main.canEdit())
                diag.setListener { Snackbar.make(binding.root, getString(R.string.contribution_approval), Snackbar.LENGTH_LONG).show() }
                diag.show(childFragmentManager, getString(R.string.suggest_change))
            }
        } else {
            binding.extraInfoText.visibility = View.GONE
            binding.reportProblemButton.visibility = View.GONE
        }
    }

    /**
     * The card's visibility follows each showCampVideo emission, and the click listener is set
     * again each time.
     */
    private fun observeSelectionCard() {
        viewModel.showCampVideo.observe(viewLifecycleOwner) { visible ->
            binding.campResponsibleCard.apply {
                setVisibility(if (visible) View.VISIBLE else View.GONE)
                setOnClickListener { viewModel.playIntroVideo() }
            }
        }
    }

    /**
     * The button is hidden first, then premium takes precedence: premium shows book_now and
     * selects tab index 1. Otherwise bookable shows donate_now when special is true, or
     * check_availability otherwise, and opens booking. If neither is true, the button stays GONE.
     * observeLoadState and observeEvents can later overwrite this.
     */
    private fun bindBookButton(bookable:Boolean, premium:Boolean, special:Boolean) {
        binding.btCheckAvailability.apply {
            setVisibility(View.GONE)

            if (premium) {
                setVisibility(View.VISIBLE)
                setText(getString(R.string.book_now))
                setOnClickListener { viewModel.selectTab(1) }
            } else if (bookable) {
                setText(getString(if (special) R.string.donate_now else R.string.check_availability))
                setVisibility(View.VISIBLE)
                setOnClickListener { viewModel.openBooking() }
            }
        }
    }

    /**
     * Adds one icon to llFacilitiesIcons. Styling applies only when menuIconId > 0. Main icons get
     * a round background in majorColor with the icon's colour filter cleared. Other icons are
     * tinted icon_dark only if isDoTintIcon is set. Tapping an icon shows its localized name in a
     * toast at the bottom centre, offset 15.
     */
    private fun addFacilityIcon(category:Category, inflater: LayoutInflater, main:Boolean) {
        val flexBox = binding.categoryExpansionPanel.findViewById<LinearLayout>(R.id.llFacilitiesIcons)
        val facilityImage = inflater.inflate(R.layout.button_category, flexBox, false) as ImageView
        facilityImage.setImageResource(category.menuIconResId)

        if(category.menuIconId > 0) {
            if(main) {
                facilityImage.setBackgroundResource(R.drawable.icon_round)
                // mutate() gives this view its own drawable state, so setColor does not recolour
                // other views that share the icon_round resource.
                val bgShape = facilityImage.background.mutate().current as GradientDrawable
                // Color.parseColor throws on a malformed colour string, and a blank majorColor is
                // skipped entirely.
                if (!category.majorColor.isNullOrBlank()) { bgShape.setColor(Color.parseColor(category.majorColor)) }
                facilityImage.getDrawable().setColorFilter(null)
            } else if (category.isDoTintIcon) { tint(facilityImage.getDrawable(), requireContext(), R.color.icon_dark) }}

        facilityImage.setOnClickListener {
            val toast = Toast.makeText(activity, category.localize(LanguageUtil(requireContext())).name, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 15)
            toast.show()
        }
        flexBox.addView(facilityImage)
    }

    /**
     * Uses the same main and tint styling rules as addFacilityIcon, but builds a text row in
     * lvCategories. The name is always set, while the icon is set only when menuIconId > 0.
     */
    private fun addCategoryRow(it:Category, main:Boolean) {
        val linearLayout = binding.categoryExpansionPanel.findViewById<LinearLayout>(R.id.lvCategories)
        val categoryLayout = LayoutInflater.from(requireContext()).inflate(R.layout.row_facility, linearLayout, false)
        val categoryText = categoryLayout.findViewById<TextView>(R.id.tvCategroyName)
        categoryText.setText(it.localize(LanguageUtil(requireContext())).name)
        if(it.menuIconId > 0) {
            val categoryImage = categoryLayout.findViewById<ImageView>(R.id.ivCategroyIcon)
            categoryImage.setImageResource(it.menuIconResId)
            if(main) {
                categoryImage.setBackgroundResource(R.drawable.icon_round)
                val bgShape = categoryImage.background.mutate().current as GradientDrawable
                if (!it.majorColor.isNullOrBlank()) { bgShape.setColor(Color.parseColor(it.majorColor)) }
                categoryImage.getDrawable().setColorFilter(null)
            } else if (it.isDoTintIcon) { tint(categoryImage.getDrawable(), requireContext(), R.color.icon_dark) }}
        linearLayout.addView(categoryLayout)
    }

    /**
     * RATIONALE shows the show-location button, and GRANTED shows the distance. DENIED
     * additionally shows a snackbar whose settings action calls openStore. Any other value hides
     * both views without a snackbar.
     */
    private fun observeLocation() {
        viewModel.permissionState.observe(viewLifecycleOwner) { permission->
            binding.btShowLocation.apply {
                visibility = if (permission == PermissionResult.RATIONALE) View.VISIBLE else View.GONE
            }

            binding.tvDistance.apply {
                visibility = if (permission == PermissionResult.GRANTED) View.VISIBLE else View.GONE
            }
            if (permission == PermissionResult.DENIED) {
                Snackbar.make(binding.root, R.string.location_permission_denied, Snackbar.LENGTH_LONG)
                    .setAction(R.string.settings) { viewModel.openStore() }
                    .show()
            }
        }
        // A null distance shows the na_empty string. Otherwise DistanceFormatter formats the value
        // for the current context.
        viewModel.poiDistance.observe(viewLifecycleOwner) { test ->
            binding.tvDistance.text = test?.let { DistanceFormatter.format(requireContext(), test) } ?: getString(R.string.na_empty)
        }
    }

    /**
     * The order here, main then secondary then facilities, is the order in which lines are
     * appended to customInfoText. A null group appends nothing.
     */
    private fun bindCategories(categories: PoiCategoryGroup?, language: Language) {
        categories?.mainCategory?.let { appendCategoryInfo(it, language) }
        categories?.secondaryCategories?.forEach { appendCategoryInfo(it, language) }
        categories?.facilities?.forEach { appendCategoryInfo(it, language) }
    }

    /**
     * Appends a category's custom info in the given language, coloured by getColorRes for that
     * category id. Only the first appended line gets no separator. With existing text "A" and new
     * text "B", the appended span is "\nB", and the colour covers indices 1 to 2, leaving the
     * newline uncoloured.
     */
    private fun appendCategoryInfo(category: Category, language: Language) {
        category.customInfo?.let { customInfo ->
            customInfo.getText(language)?.let {
                binding.customInfoText.apply {
                    // Blank existing text is replaced with "" so the separator check treats it as
                    // empty and the first line starts without a newline.
                    if (text.isNullOrBlank()) text = ""
                    val sep = if (text.isNullOrBlank()) "" else "\n"
                    val info = SpannableString(sep + it)
                    info.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(),
                        customInfo.getColorRes(category.categoryId))), sep.length, sep.length + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(info)
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Reads drivewayAvailability. ERROR shows the panel with a no-information message and hides
     * the booking button. SUCCESS shows the data and turns the button into book_now opening
     * booking, overriding bindBookButton. A null status and any other status leave the views
     * untouched.
     */
    private fun observeLoadState() {
        viewModel.drivewayAvailability.observe(viewLifecycleOwner) { status->
            when(status?.status) {
                Resource.ResourceStatus.ERROR -> {
                    binding.wrapperDriveway.visibility = View.VISIBLE
                    binding.btCheckAvailability.visibility = View.GONE
                    binding.drivewayAvailability.showMessage(getString(R.string.no_information_available))
                }
                Resource.ResourceStatus.SUCCESS -> {
                    binding.wrapperDriveway.visibility = View.VISIBLE
                    binding.btCheckAvailability.apply {
                        setText(getString(R.string.book_now))
                        visibility = View.VISIBLE
                        setOnClickListener { viewModel.openBooking() }
                    }
                    binding.drivewayAvailability.setDrivewayData(status.data)
                }
                else -> {}
            }
        }
    }

    /**
     * Reads smartParkingAvailability into the same driveway panel. Unlike observeLoadState, a null
     * status is handled like ERROR. SUCCESS leaves the booking button as it is.
     */
    private fun observeDrivewayState() {
        viewModel.smartParkingAvailability.observe(viewLifecycleOwner) { status->
            when(status?.status) {
                null, Resource.ResourceStatus.ERROR -> {
                    binding.wrapperDriveway.visibility = View.VISIBLE
                    binding.btCheckAvailability.visibility = View.GONE
                    binding.drivewayAvailability.showMessage(getString(R.string.no_information_available))
                }
                Resource.ResourceStatus.SUCCESS -> {
                    binding.wrapperDriveway.visibility = View.VISIBLE
                    binding.drivewayAvailability.setSmartParkingData(status.data)
                }
                else -> {}
            }
        }
    }

    /**
     * With categories present, the list is the facilities (or empty) plus one extra Category with
     * id 2011 when maximumStay is non-null. That entry's label is the stay value, a space, then
     * the maximum_stay string. For example, "3" gives "3 " followed by that text. With null
     * categories, facilities is null.
     */
    private fun bindCategoryPanel(details:PoiWithCategories) {
        val facilities = details.categories?.let {
            val facilities = it.facilities ?: emptyList()
            details.pointOfInterest.maximumStay()?.let { maximumStay ->
                facilities + Category(2011, maximumStay + " " + getString(R.string.maximum_stay))
            } ?: facilities }
        // Toggling is enabled, and animation is turned off before collapse so the panel starts
        // closed without an animation.
        binding.categoryExpansionPanel.let {
            it.enableToggle()
            it.setAnimated(false)
            it.collapse() }
        binding.categoryExpansionPanel.apply {
            // The panel is hidden only when there are no secondary categories and no facilities.
            // The maximum-stay entry alone keeps it visible.
            setVisibility(if (details.categories?.secondaryCategories.isNullOrEmpty() &&
                facilities.isNullOrEmpty()) View.GONE else View.VISIBLE)
        }

        // Secondary categories use main styling, with a round coloured background, and facilities
        // use non-main styling. Each category adds both an icon and a row.
        details.categories?.secondaryCategories?.forEach {
            addFacilityIcon(it, LayoutInflater.from(requireContext()), true)
            addCategoryRow(it, true)
        }

        facilities?.forEach {
            addFacilityIcon(it, LayoutInflater.from(requireContext()), false)
            addCategoryRow(it, false)
        }
    }

    /**
     * Null emissions are ignored. true repurposes btCheckAvailability to show events_articles and
     * load events. false leaves whatever an earlier binding set.
     */
    private fun observeEvents() {
        viewModel.eventsEnabled.observe(viewLifecycleOwner) { enabled ->
            if (enabled == null) { return@observe }
            if (enabled == true) {
                binding.btCheckAvailability.apply {
                    setText(getString(R.string.events_articles))
                    setVisibility(View.VISIBLE)
                    setOnClickListener { viewModel.loadEvents() }
                }
            }
        }
    }

    /**
     * The info view's positive action requests the permission. RATIONALE shows the info view and
     * DENIED shows the denied view, and any other status hides both.
     */
    private fun setupPermissionViews() {
        binding.vPermissionInfo.setOnPositiveClickListener { permissionHelper.requestPermission() }
        viewModel.permissionStatus.observe(viewLifecycleOwner) { status ->
            binding.vPermissionInfo.visibility = if (status == PermissionResult.RATIONALE) View.VISIBLE else View.GONE
            binding.vPermissionDeniedInfo.visibility = if (status == PermissionResult.DENIED) View.VISIBLE else View.GONE
        }

        // The list is cleared on every emission and rebuilt, and the section is hidden for a null
        // or empty list. Each item shows the poi's name and opens that competitor by id when
        // tapped.
        viewModel.nearbyPois.observe(viewLifecycleOwner) { competitors ->
            binding.nearbyWrapper.removeAllViews()
            binding.wrapperCampgroundAds.visibility = if (competitors?.isNullOrEmpty() == false) View.VISIBLE else View.GONE
            if (!competitors.isNullOrEmpty()) {
                competitors?.forEach { nearbyPoi ->
                    val inflater = LayoutInflater.from(context).inflate(R.layout.collection_item, binding.nearbyWrapper, false)
                    val items = nearbyPoi.pointOfInterest?.image()!!
                    if (items.length > 0) {
                        val image = inflater.findViewById<ImageView>(R.id.ivImage)
                        // The image load is skipped while the activity is destroyed or finishing,
                        // and also when image() is empty.
                        if (activity?.isDestroyed == false && !requireActivity().isFinishing) {
                            Glide.with(requireContext())
                                .load(nearbyPoi.pointOfInterest?.sizedImageUrl())
                                .into(image) }}
                    inflater.findViewById<TextView>(R.id.tvName).setText(nearbyPoi.name)
                    binding.nearbyWrapper.addView(inflater)
                    inflater.setOnClickListener { view ->
                        viewModel.openCompetitor(nearbyPoi.id)
                    }
                }}}
    }

    /**
     * Rebinding on each poi emission runs in this order: id text, detail texts, category panel,
     * report button, booking button, contact (only when the main category has
     * showContactFragment), fee note, custom info, and finally the ribbon.
     */
    @SuppressLint("MissingPermission")
    private fun observePoi() {
        viewModel.poi.observe(viewLifecycleOwner) { poiWithCategories ->
            binding.apply {
                poiIdText.text = "${poiWithCategories.id}"
                setPoiDetail(poiWithCategories.pointOfInterest)
                bindCategoryPanel(poiWithCategories)
                bindCategoryButton(poiWithCategories)
                val poi = poiWithCategories.pointOfInterest
                // The premium flag comes from hasMobileBooking for the current premium status. The
                // special flag is false when categories are null.
                bindBookButton(poi.isShowBookingLink, poiWithCategories.pointOfInterest.hasMobileBooking(viewModel.isPremiumUser), poiWithCategories.categories?.hasSpecialCategory() ?: false)
                poiWithCategories.categories?.mainCategory?.let {
                    if (it.showContactFragment) {
                        bindContact(poi)
                    }
                    // The fee note shows only when fees are non-blank and the main category id is
                    // 114 or 4.
                    binding.tvFeeNote.apply {
                        visibility =
                            if (!poi.fees().isNullOrBlank() && poiWithCategories.categories?.mainCategory != null &&
                                (it.categoryId == 114 || it.categoryId == 4)) View.VISIBLE
                            else View.GONE
                    }
                }
            }
            // Custom info uses the language that the poi's localization resolved to, not the
            // device language directly.
            bindCategories(poiWithCategories.categories, poiWithCategories.pointOfInterest.localize(deviceLanguageOrDefault(localizer.supportedLanguages)).resolveLanguage())
            // The ribbon uses primaryCategory, while the other bindings above use mainCategory.
            poiWithCategories.categories?.primaryCategory?.let { main ->
                binding.ribbonText.text = main.localize(LanguageUtil(requireContext())).name
                binding.categoryIcon.setImageResource(main.menuIconResId)

                // The icon's current background must be a GradientDrawable or the cast throws. It
                // is not mutated here, unlike the icons built in addFacilityIcon and
                // addCategoryRow.
                val bgShape = binding.categoryIcon.background.current as GradientDrawable
                if (!main.majorColor.isNullOrBlank()) { bgShape.setColor(Color.parseColor(main.majorColor)) }
            }
        }
    }

    /**
     * An empty list hides the deals wrapper. The button label is pluralised by count, and a click
     * opens the profile with the count and the first deal's id. One deal shows its title, and
     * several show deals_from formatted with the first deal's price.
     */
    private fun observeDeals() {
        viewModel.deals.observe(viewLifecycleOwner) { deals ->
            binding.wrapperOpenDeal.apply {
                visibility = if (deals.isEmpty()) View.GONE else View.VISIBLE
            }
            binding.viewDealsButton.apply {
                setOnClickListener { viewModel.openProfile(deals.size, deals[0].id) }
                text = resources.getQuantityText(R.plurals.plural_deal, deals.size)
            }
            binding.dealNameText.apply {
                // For an empty list, this returns before the name text is changed.
                if (deals.isEmpty()) return@observe
                text = if (deals.size == 1) {
                    deals[0].title
                } else {
                    String.format(getString(R.string.deals_from), deals[0].price)
                }
            }
        }
    }

    /**
     * When showContactDetails is false, the contact wrapper is hidden and a tappable no-details
     * text sends listing feedback with the poi's name and id. Otherwise the card and wrapper are
     * shown and the phone, SMS and email links are bound. The social block is independent and is
     * hidden when showSocialMediaLinks is false.
     */
    private fun bindContact(poi:PointOfInterest) {
        val hasContact = poi.showContactDetails()
        if (!hasContact) {
            binding.wrapperContact.visibility = View.GONE
            binding.tvNoContactDetails.apply {
                setOnClickListener { viewModel.sendListingFeedback(poi.name(), poi.id())}
                visibility = View.VISIBLE
            }
        } else {
            binding.cardContact.visibility = View.VISIBLE
            binding.wrapperContact.visibility = View.VISIBLE
            binding.tvNoContactDetails.visibility = View.GONE

            val phoneText = binding.phoneButton
            // The call action captures the unmodified number, so a toll-free suffix added below is
            // displayed but never dialled.
            poi.phoneNumber()?.let { number ->
                phoneText.setOnClickListener { viewModel.callPoi(number) }
            }

            var phone = poi.phoneNumber()
            phone?.let {
                // For a freephone number, two spaces and the toll_free_phone text formatted with
                // the number's region are appended to the displayed string.
                if (PhoneRegions.INSTANCE.isFreephoneNumber(it)) {
                    val freephone = String.format(resources.getString(R.string.toll_free_phone),
                        PhoneRegions.INSTANCE.getRegionForPhone(it))
                    phone += "  $freephone"
                }
            }

            bindText(phoneText, phone)
            bindLink(binding.txtButton, poi.mobileNumber()) { viewModel.sendSms(it) }
            bindLink(binding.emailButton, poi.emailAddress()) { viewModel.sendEmail(it) }
        }

        val social = poi.showSocialMediaLinks()
        if (!social) {
            binding.wrapperSocial.visibility = View.GONE
        } else {
            bindLink(binding.websiteButton, poi.website()) { viewModel.openWebsite(it) }
            bindLink(binding.twitterButton, poi.twitterUrl()) { viewModel.shareToTwitter(it) }
            bindLink(binding.facebookButton, poi.facebookUrl()) { viewModel.shareToFacebook(it) }
            bindLink(binding.instagramButton, poi.instagramUrl()) { viewModel.shareToInstagram(it) }
        }
    }

    /**
     * A listener is attached only for a non-null value. A blank value is still set as text but
     * hidden, so a value of "" gets a listener yet stays GONE.
     */
    private fun bindLink(view:TextView, v:String?, clickFunction:(String)-> Unit) {
        if (v != null) view.setOnClickListener { clickFunction(v) }
        view.text = v
        view.visibility = if (v.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * The text is assigned even when it is hidden, so a later visibility change alone would show
     * stale or empty text.
     */
    private fun bindText(view:TextView, text:String?) {
        view.text = text
        view.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * The permission callbacks are registered once per fragment instance. Both refused and
     * rationale route to onPermissionRationale, and granted passes the location wrapped in a
     * LocationModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        permissionHelper.register(this,
            onGranted = { viewModel.onPermissionGranted(LocationModel(it)) },
            onRefused = { viewModel.onPermissionRationale() },
            onRationale = { viewModel.onPermissionRationale() },
            onDenied = { viewModel.onPermissionDenied() })
    }

    /**
     * The observers are attached before checkLocationPermission, so its resulting state updates
     * reach bound views. observePoi, observeLoadState and observeEvents all write
     * btCheckAvailability, so the last emission wins.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observePoi()
        observeSelectionCard()
        observeDeals()
        observeLoadState()
        observeDrivewayState()
        setupPermissionViews()
        observeLocation()

        binding.btShowLocation.setOnClickListener {
            permissionHelper.requestPermission()
        }

        permissionHelper.checkLocationPermission()
        observeEvents()
    }

    companion object {
        /**
         * Stores position as an int under the "position" argument key, set before the fragment is
         * attached.
         */
        fun newInstance(position:Int) : Fragment {
            return PoiDetailsFragment().also {
                val args = Bundle()
                args.putInt("position", position)
                it.setArguments(args)
            }
        }
    }
}
