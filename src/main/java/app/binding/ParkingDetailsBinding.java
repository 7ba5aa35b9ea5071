/*
 * Holds direct references to the required child views of an inflated layout whose root is a
 * NestedScrollView, so callers can reach those views without repeated id searches. The static bind
 * method is the only way to get an instance. It looks up every view by id under the given root and
 * passes the results to the private constructor, or throws at the first one it cannot find, so a
 * returned binding never has an unset field. getRoot hands back the root that bind received, and
 * the layout must already be inflated before bind is called.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.takeiteasy.materialexpansionpanel.panel.MaterialExpansionPanelView;

import nz.co.zenteto.R;
import nz.co.zenteto.app_component.profile.driveway.ParkingAvailabilityView;
import nz.co.zenteto.location.permission.ui.PermissionDeniedInfoView;
import nz.co.zenteto.location.permission.ui.PermissionRequestInfoView;

/**
 * Every public field is final and set once in the constructor, so an instance always points at the
 * views found by the single bind call that created it; binding a different hierarchy needs a new
 * instance.
 */
public final class ParkingDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which fulfils the ViewBinding contract; it is
     * the rootView passed to bind, cast to NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootScrollView;

    /**
     * Bound from R.id.DrivewayAvailability and typed as the app's ParkingAvailabilityView, so the
     * layout must declare that class or a subclass of it at this id, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final ParkingAvailabilityView drivewayAvailability;

    @NonNull
    public final MaterialButton checkAvailabilityButton;

    /**
     * Typed as plain Button where several other action buttons are MaterialButton, so the layout
     * may supply any Button subclass at R.id.btDirections.
     */
    @NonNull
    public final Button directionsButton;

    /**
     * The contact and social entries whose names end in Button are declared as TextView, so any
     * TextView subclass, a Button included, satisfies their lookups.
     */
    @NonNull
    public final TextView emailButton;

    @NonNull
    public final TextView facebookButton;

    @NonNull
    public final TextView instagramButton;

    @NonNull
    public final TextView phoneButton;

    @NonNull
    public final MaterialButton reportProblemButton;

    @NonNull
    public final MaterialButton showLocationButton;

    @NonNull
    public final TextView twitterButton;

    @NonNull
    public final TextView txtButton;

    @NonNull
    public final MaterialButton viewDealsButton;

    @NonNull
    public final TextView websiteButton;

    @NonNull
    public final MaterialButton profileVideoButton;

    @NonNull
    public final CardView contactCard;

    @NonNull
    public final CardView profileVideoCard;

    /**
     * The view class comes from the external materialexpansionpanel library, so the layout must
     * use that exact class or a subclass at R.id.categoryExpansionPanel.
     */
    @NonNull
    public final MaterialExpansionPanelView categoryExpansionPanel;

    @NonNull
    public final CardView campResponsibleCard;

    @NonNull
    public final ImageView categoryIcon;

    /**
     * Bound from the id textView9, whose name does not match this field, so renaming either the id
     * or the field means keeping that pairing in step inside bind.
     */
    @NonNull
    public final TextView extraInfoText;

    @NonNull
    public final TextView customInfoText;

    @NonNull
    public final TextView dealNameText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView directionsAddressText;

    @NonNull
    public final TextView directionsInfoText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView featuredText;

    @NonNull
    public final TextView feeNoteText;

    @NonNull
    public final TextView feesText;

    @NonNull
    public final TextView hoursText;

    @NonNull
    public final TextView noContactText;

    @NonNull
    public final TextView notesText;

    @NonNull
    public final TextView poiIdText;

    @NonNull
    public final TextView ribbonText;

    /**
     * The ids behind this field and the next, v_permission_denied_info and v_permission_info, are
     * also bound by RecommendationsBinding with the same view classes.
     */
    @NonNull
    public final PermissionDeniedInfoView permissionDeniedInfoView;

    @NonNull
    public final PermissionRequestInfoView permissionRequestInfoView;

    @NonNull
    public final LinearLayout campgroundAdsWrapper;

    @NonNull
    public final LinearLayout contactWrapper;

    @NonNull
    public final CardView descriptionWrapper;

    @NonNull
    public final CardView drivewayWrapper;

    @NonNull
    public final CardView feesWrapper;

    @NonNull
    public final CardView hoursWrapper;

    @NonNull
    public final LinearLayout nearbyWrapper;

    @NonNull
    public final CardView openDealWrapper;

    @NonNull
    public final LinearLayout socialWrapper;

    /**
     * Private, so instances come only from bind. Many parameters share a type, TextView above all,
     * so the argument list in bind must follow this order exactly; swapping two TextView arguments
     * would still compile but store each view under the other's field.
     */
    private ParkingDetailsBinding(@NonNull NestedScrollView rootScrollView,
                                  @NonNull ParkingAvailabilityView drivewayAvailability,
                                  @NonNull MaterialButton checkAvailabilityButton,
                                  @NonNull Button directionsButton,
                                  @NonNull TextView emailButton,
                                  @NonNull TextView facebookButton,
                                  @NonNull TextView instagramButton,
                                  @NonNull TextView phoneButton,
                                  @NonNull MaterialButton reportProblemButton,
                                  @NonNull MaterialButton showLocationButton,
                                  @NonNull TextView twitterButton,
                                  @NonNull TextView txtButton,
                                  @NonNull MaterialButton viewDealsButton,
                                  @NonNull TextView websiteButton,
                                  @NonNull MaterialButton profileVideoButton,
                                  @NonNull CardView contactCard,
                                  @NonNull CardView profileVideoCard,
                                  @NonNull MaterialExpansionPanelView categoryExpansionPanel,
                                  @NonNull CardView campResponsibleCard,
                                  @NonNull ImageView dealIcon,
                                  @NonNull ImageView categoryIcon,
                                  @NonNull ConstraintLayout headingWrapper,
                                  @NonNull NestedScrollView nestedScrollView,
                                  @NonNull TextView extraInfoText,
                                  @NonNull TextView customInfoText,
                                  @NonNull TextView dealNameText,
                                  @NonNull TextView descriptionText,
                                  @NonNull TextView directionsAddressText,
                                  @NonNull TextView directionsInfoText,
                                  @NonNull TextView distanceText,
                                  @NonNull TextView featuredText,
                                  @NonNull TextView feeNoteText,
                                  @NonNull TextView feesText,
                                  @NonNull ImageView feesTitleIcon,
                                  @NonNull TextView hoursText,
                                  @NonNull ImageView hoursTitleIcon,
                                  @NonNull TextView noContactText,
                                  @NonNull TextView notesText,
                                  @NonNull TextView poiIdText,
                                  @NonNull TextView ribbonText,
                                  @NonNull PermissionDeniedInfoView permissionDeniedInfoView,
                                  @NonNull PermissionRequestInfoView permissionRequestInfoView,
                                  @NonNull LinearLayout campgroundAdsWrapper,
                                  @NonNull LinearLayout contactWrapper,
                                  @NonNull CardView descriptionWrapper,
                                  @NonNull CardView drivewayWrapper,
                                  @NonNull CardView feesWrapper,
                                  @NonNull CardView hoursWrapper,
                                  @NonNull LinearLayout nearbyWrapper,
                                  @NonNull CardView openDealWrapper,
                                  @NonNull LinearLayout socialWrapper) {
        // Only references are stored and nothing is copied or inspected, so a change made through
        // a field acts directly on the live hierarchy that bind searched.
        this.rootScrollView = rootScrollView;
        this.drivewayAvailability = drivewayAvailability;
        this.checkAvailabilityButton = checkAvailabilityButton;
        this.directionsButton = directionsButton;
        this.emailButton = emailButton;
        this.facebookButton = facebookButton;
        this.instagramButton = instagramButton;
        this.phoneButton = phoneButton;
        this.reportProblemButton = reportProblemButton;
        this.showLocationButton = showLocationButton;
        this.twitterButton = twitterButton;
        this.txtButton = txtButton;
        this.viewDealsButton = viewDealsButton;
        this.websiteButton = websiteButton;
        this.profileVideoButton = profileVideoButton;
        this.contactCard = contactCard;
        this.profileVideoCard = profileVideoCard;
        this.categoryExpansionPanel = categoryExpansionPanel;
        this.campResponsibleCard = campResponsibleCard;
        this.categoryIcon = categoryIcon;
        this.extraInfoText = extraInfoText;
        this.customInfoText = customInfoText;
        this.dealNameText = dealNameText;
        this.descriptionText = descriptionText;
        this.directionsAddressText = directionsAddressText;
        this.directionsInfoText = directionsInfoText;
        this.distanceText = distanceText;
        this.featuredText = featuredText;
        this.feeNoteText = feeNoteText;
        this.feesText = feesText;
        this.hoursText = hoursText;
        this.noContactText = noContactText;
        this.notesText = notesText;
        this.poiIdText = poiIdText;
        this.ribbonText = ribbonText;
        this.permissionDeniedInfoView = permissionDeniedInfoView;
        this.permissionRequestInfoView = permissionRequestInfoView;
        this.campgroundAdsWrapper = campgroundAdsWrapper;
        this.contactWrapper = contactWrapper;
        this.descriptionWrapper = descriptionWrapper;
        this.drivewayWrapper = drivewayWrapper;
        this.feesWrapper = feesWrapper;
        this.hoursWrapper = hoursWrapper;
        this.nearbyWrapper = nearbyWrapper;
        this.openDealWrapper = openDealWrapper;
        this.socialWrapper = socialWrapper;
    }

    /**
     * Narrows the ViewBinding return type from View to NestedScrollView, so callers get the scroll
     * view's own type without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    /**
     * Looks up each required child in the fixed order below and stops at the first one that is
     * absent. That id is then reported in a NullPointerException by resource name, for example
     * "nz.co.zenteto:id/btDirections" if the directions button is the first missing view. A view
     * that is found but has the wrong class throws ClassCastException at its assignment instead,
     * because findChildViewById returns whatever type the receiving variable declares. Only
     * descendants of rootView are searched, so rootView itself never matches any of these ids. If
     * several views share an id, the first one found is the one bound.
     */
    @NonNull
    public static ParkingDetailsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it is still in scope after a break; each step
        // reassigns it just before its lookup, which leaves it holding exactly the id that was not
        // found.
        int id;
        // A labeled block instead of nested ifs: every failed lookup breaks to the shared error
        // code after the block, and the block ends in a return, so that code runs only after a
        // break.
        missingId: {
        // Lookups run in this fixed order; if both btDirections and btEmail were absent, id would
        // stop at R.id.btDirections and only that name would appear in the exception.
        id = R.id.DrivewayAvailability;
        ParkingAvailabilityView drivewayAvailability = ViewBindings.findChildViewById(rootView, id);
        if (drivewayAvailability == null) {
            break missingId;
        }

        id = R.id.btCheckAvailability;
        MaterialButton checkAvailabilityButton = ViewBindings.findChildViewById(rootView, id);
        if (checkAvailabilityButton == null) {
            break missingId;
        }

        id = R.id.btDirections;
        Button directionsButton = ViewBindings.findChildViewById(rootView, id);
        if (directionsButton == null) {
            break missingId;
        }

        id = R.id.btEmail;
        TextView emailButton = ViewBindings.findChildViewById(rootView, id);
        if (emailButton == null) {
            break missingId;
        }

        id = R.id.btFacebook;
        TextView facebookButton = ViewBindings.findChildViewById(rootView, id);
        if (facebookButton == null) {
            break missingId;
        }

        id = R.id.btInstagram;
        TextView instagramButton = ViewBindings.findChildViewById(rootView, id);
        if (instagramButton == null) {
            break missingId;
        }

        id = R.id.btPhone;
        TextView phoneButton = ViewBindings.findChildViewById(rootView, id);
        if (phoneButton == null) {
            break missingId;
        }

        id = R.id.btReportProblem;
        MaterialButton reportProblemButton = ViewBindings.findChildViewById(rootView, id);
        if (reportProblemButton == null) {
            break missingId;
        }

        id = R.id.bt_show_location;
        MaterialButton showLocationButton = ViewBindings.findChildViewById(rootView, id);
        if (showLocationButton == null) {
            break missingId;
        }

        id = R.id.btTwitter;
        TextView twitterButton = ViewBindings.findChildViewById(rootView, id);
        if (twitterButton == null) {
            break missingId;
        }

        id = R.id.btTxt;
        TextView txtButton = ViewBindings.findChildViewById(rootView, id);
        if (txtButton == null) {
            break missingId;
        }

        id = R.id.btViewDeals;
        MaterialButton viewDealsButton = ViewBindings.findChildViewById(rootView, id);
        if (viewDealsButton == null) {
            break missingId;
        }

        id = R.id.btWebsite;
        TextView websiteButton = ViewBindings.findChildViewById(rootView, id);
        if (websiteButton == null) {
            break missingId;
        }

        id = R.id.btnProfileVideo;
        MaterialButton profileVideoButton = ViewBindings.findChildViewById(rootView, id);
        if (profileVideoButton == null) {
            break missingId;
        }

        id = R.id.cardContact;
        CardView contactCard = ViewBindings.findChildViewById(rootView, id);
        if (contactCard == null) {
            break missingId;
        }

        id = R.id.cardProfileVideo;
        CardView profileVideoCard = ViewBindings.findChildViewById(rootView, id);
        if (profileVideoCard == null) {
            break missingId;
        }

        id = R.id.categoryExpansionPanel;
        MaterialExpansionPanelView categoryExpansionPanel = ViewBindings.findChildViewById(rootView, id);
        if (categoryExpansionPanel == null) {
            break missingId;
        }

        id = R.id.cvCampResponsible;
        CardView campResponsibleCard = ViewBindings.findChildViewById(rootView, id);
        if (campResponsibleCard == null) {
            break missingId;
        }

        // Required like every other view here: the layout must keep R.id.dealIcon, and likewise
        // the llHeadingWrapper, tvFeesTitle and tvHoursTitle lookups below, or bind throws even
        // though the constructor stores no field for them.
        id = R.id.dealIcon;
        ImageView dealIcon = ViewBindings.findChildViewById(rootView, id);
        if (dealIcon == null) {
            break missingId;
        }

        id = R.id.ivMainCategroyIcon;
        ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
        if (categoryIcon == null) {
            break missingId;
        }

        id = R.id.llHeadingWrapper;
        ConstraintLayout headingWrapper = ViewBindings.findChildViewById(rootView, id);
        if (headingWrapper == null) {
            break missingId;
        }

        // Casts the root directly, with no lookup or null check; if rootView is not a
        // NestedScrollView this throws ClassCastException here, after the lookups above have
        // passed and before the ones below run, so a wrong root type is reported instead of any
        // later missing view.
        NestedScrollView nestedScrollView = (NestedScrollView) rootView;

        // The field extraInfoText is filled from this id, so the layout must keep a TextView, or a
        // subclass, under textView9.
        id = R.id.textView9;
        TextView extraInfoText = ViewBindings.findChildViewById(rootView, id);
        if (extraInfoText == null) {
            break missingId;
        }

        id = R.id.tvCustomInfo;
        TextView customInfoText = ViewBindings.findChildViewById(rootView, id);
        if (customInfoText == null) {
            break missingId;
        }

        id = R.id.tvDealName;
        TextView dealNameText = ViewBindings.findChildViewById(rootView, id);
        if (dealNameText == null) {
            break missingId;
        }

        id = R.id.tvDescription;
        TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) {
            break missingId;
        }

        id = R.id.tvDirectionsAddress;
        TextView directionsAddressText = ViewBindings.findChildViewById(rootView, id);
        if (directionsAddressText == null) {
            break missingId;
        }

        id = R.id.tvDirectionsInfo;
        TextView directionsInfoText = ViewBindings.findChildViewById(rootView, id);
        if (directionsInfoText == null) {
            break missingId;
        }

        id = R.id.tvDistance;
        TextView distanceText = ViewBindings.findChildViewById(rootView, id);
        if (distanceText == null) {
            break missingId;
        }

        id = R.id.tvFeatured;
        TextView featuredText = ViewBindings.findChildViewById(rootView, id);
        if (featuredText == null) {
            break missingId;
        }

        id = R.id.tvFeeNote;
        TextView feeNoteText = ViewBindings.findChildViewById(rootView, id);
        if (feeNoteText == null) {
            break missingId;
        }

        id = R.id.tvFees;
        TextView feesText = ViewBindings.findChildViewById(rootView, id);
        if (feesText == null) {
            break missingId;
        }

        // tvFeesTitle and, further down, tvHoursTitle are read into ImageView variables, so the
        // layout must declare an ImageView or subclass at these ids; a TextView there would throw
        // ClassCastException rather than the missing-view exception.
        id = R.id.tvFeesTitle;
        ImageView feesTitleIcon = ViewBindings.findChildViewById(rootView, id);
        if (feesTitleIcon == null) {
            break missingId;
        }

        id = R.id.tvHours;
        TextView hoursText = ViewBindings.findChildViewById(rootView, id);
        if (hoursText == null) {
            break missingId;
        }

        id = R.id.tvHoursTitle;
        ImageView hoursTitleIcon = ViewBindings.findChildViewById(rootView, id);
        if (hoursTitleIcon == null) {
            break missingId;
        }

        id = R.id.tvNoContactDetails;
        TextView noContactText = ViewBindings.findChildViewById(rootView, id);
        if (noContactText == null) {
            break missingId;
        }

        id = R.id.tvNotes;
        TextView notesText = ViewBindings.findChildViewById(rootView, id);
        if (notesText == null) {
            break missingId;
        }

        id = R.id.tvPoiId;
        TextView poiIdText = ViewBindings.findChildViewById(rootView, id);
        if (poiIdText == null) {
            break missingId;
        }

        id = R.id.tvRibbonText;
        TextView ribbonText = ViewBindings.findChildViewById(rootView, id);
        if (ribbonText == null) {
            break missingId;
        }

        // Both permission views use ids that RecommendationsBinding also looks up, so editing
        // either id affects both bindings.
        id = R.id.v_permission_denied_info;
        PermissionDeniedInfoView permissionDeniedInfoView = ViewBindings.findChildViewById(rootView, id);
        if (permissionDeniedInfoView == null) {
            break missingId;
        }

        id = R.id.v_permission_info;
        PermissionRequestInfoView permissionRequestInfoView = ViewBindings.findChildViewById(rootView, id);
        if (permissionRequestInfoView == null) {
            break missingId;
        }

        id = R.id.wrapperCampgroundAds;
        LinearLayout campgroundAdsWrapper = ViewBindings.findChildViewById(rootView, id);
        if (campgroundAdsWrapper == null) {
            break missingId;
        }

        id = R.id.wrapperContact;
        LinearLayout contactWrapper = ViewBindings.findChildViewById(rootView, id);
        if (contactWrapper == null) {
            break missingId;
        }

        id = R.id.wrapperDescription;
        CardView descriptionWrapper = ViewBindings.findChildViewById(rootView, id);
        if (descriptionWrapper == null) {
            break missingId;
        }

        id = R.id.wrapperDriveway;
        CardView drivewayWrapper = ViewBindings.findChildViewById(rootView, id);
        if (drivewayWrapper == null) {
            break missingId;
        }

        id = R.id.wrapperFees;
        CardView feesWrapper = ViewBindings.findChildViewById(rootView, id);
        if (feesWrapper == null) {
            break missingId;
        }

        id = R.id.wrapperHours;
        CardView hoursWrapper = ViewBindings.findChildViewById(rootView, id);
        if (hoursWrapper == null) {
            break missingId;
        }

        id = R.id.wrapperNearby;
        LinearLayout nearbyWrapper = ViewBindings.findChildViewById(rootView, id);
        if (nearbyWrapper == null) {
            break missingId;
        }

        id = R.id.wrapperOpenDeal;
        CardView openDealWrapper = ViewBindings.findChildViewById(rootView, id);
        if (openDealWrapper == null) {
            break missingId;
        }

        id = R.id.wrapperSocial;
        LinearLayout socialWrapper = ViewBindings.findChildViewById(rootView, id);
        if (socialWrapper == null) {
            break missingId;
        }

        // The second cast of rootView cannot fail, because the same cast already succeeded before
        // the later lookups. Arguments follow the constructor's parameter list one for one, and
        // that order, not the variable names, decides which field each view ends up in.
        return new ParkingDetailsBinding((NestedScrollView) rootView, drivewayAvailability,
                checkAvailabilityButton, directionsButton, emailButton, facebookButton,
                instagramButton, phoneButton, reportProblemButton, showLocationButton, twitterButton,
                txtButton, viewDealsButton, websiteButton, profileVideoButton, contactCard,
                profileVideoCard, categoryExpansionPanel, campResponsibleCard, dealIcon, categoryIcon,
                headingWrapper, nestedScrollView, extraInfoText, customInfoText, dealNameText,
                descriptionText, directionsAddressText, directionsInfoText, distanceText, featuredText,
                feeNoteText, feesText, feesTitleIcon, hoursText, hoursTitleIcon, noContactText,
                notesText, poiIdText, ribbonText, permissionDeniedInfoView, permissionRequestInfoView,
                campgroundAdsWrapper, contactWrapper, descriptionWrapper, drivewayWrapper, feesWrapper,
                hoursWrapper, nearbyWrapper, openDealWrapper, socialWrapper);
        }
        // Reached only through a break, so id names the first view bind did not find. The local
        // name missingId reuses the block label's spelling, which Java allows because labels and
        // variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so callers are not forced to catch it; a
        // layout that lacks a required view fails at bind time instead of later, when one of the
        // fields would be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
