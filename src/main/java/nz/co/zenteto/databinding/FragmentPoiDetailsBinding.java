/*
 * Binds the details tab of a POI profile, the largest of these layouts, with forty-five required
 * children. They include buttons, text fields, card and linear wrappers, an expansion panel, a
 * parking availability view and two location permission views. Both inflate overloads pass the
 * built tree to bind, which looks each child up by id in the order the fields are declared. bind
 * stops at the first one missing and throws with its resource name. Many fields are named apart
 * from their ids, so bind's R.id constants, not the field names, link fields to the layout.
 */
package nz.co.zenteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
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
 * Views of R.layout.fragment_poi_details, the details tab of a POI profile.
 */
public final class FragmentPoiDetailsBinding implements ViewBinding {
  /**
   * All forty-five children sit under this single NestedScrollView; bind casts the root to it, so
   * the layout must keep that top element.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btCheckAvailability;

  /**
   * Bound from bt_show_location.
   */
  @NonNull
  public final MaterialButton btShowLocation;

  /**
   * Bound from cvCampResponsible and typed as CardView.
   */
  @NonNull
  public final CardView campResponsibleCard;

  @NonNull
  public final CardView cardContact;

  @NonNull
  public final CardView cardProfileVideo;

  /**
   * The same expansion panel type the booking tab binds as expandTandC.
   */
  @NonNull
  public final MaterialExpansionPanelView categoryExpansionPanel;

  /**
   * Bound from ivMainCategroyIcon; the R.id constant must match the layout's id exactly, so
   * renaming it on one side only breaks the build or the lookup.
   */
  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView customInfoText;

  @NonNull
  public final TextView dealNameText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView directionsAddressText;

  /**
   * A plain Button here, while the deal info tab binds the same btDirections id as a
   * MaterialButton; since MaterialButton extends Button, either element in this layout passes the
   * cast.
   */
  @NonNull
  public final Button directionsButton;

  @NonNull
  public final TextView directionsInfoText;

  /**
   * A ParkingAvailabilityView bound from DrivewayAvailability, with the capital letter as the id
   * has it.
   */
  @NonNull
  public final ParkingAvailabilityView drivewayAvailability;

  /**
   * emailButton and the other contact and social fields named as buttons are TextViews, so only
   * TextView and View methods, such as setOnClickListener, are available on them.
   */
  @NonNull
  public final TextView emailButton;

  /**
   * Bound from textView9, the same id the deal info tab uses for its subtitle field.
   */
  @NonNull
  public final TextView extraInfoText;

  @NonNull
  public final TextView facebookButton;

  @NonNull
  public final TextView feesText;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final TextView instagramButton;

  /**
   * Bound from wrapperNearby and typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout nearbyWrapper;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final TextView phoneButton;

  @NonNull
  public final TextView poiIdText;

  /**
   * Bound from btnProfileVideo, with a btn prefix unlike the other bt ids.
   */
  @NonNull
  public final MaterialButton profileVideoButton;

  @NonNull
  public final MaterialButton reportProblemButton;

  @NonNull
  public final TextView ribbonText;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFeatured;

  @NonNull
  public final TextView tvFeeNote;

  @NonNull
  public final TextView tvNoContactDetails;

  @NonNull
  public final TextView twitterButton;

  @NonNull
  public final TextView txtButton;

  /**
   * These two permission views share their ids with the deal list layout; each binding searches
   * only its own tree.
   */
  @NonNull
  public final PermissionDeniedInfoView vPermissionDeniedInfo;

  @NonNull
  public final PermissionRequestInfoView vPermissionInfo;

  @NonNull
  public final MaterialButton viewDealsButton;

  @NonNull
  public final TextView websiteButton;

  /**
   * The wrapper fields mix LinearLayout (campground ads, contact, social) and CardView
   * (description, driveway, fees, hours, open deal); changing an element's type in the layout
   * means changing the field type too, or the cast at assignment fails.
   */
  @NonNull
  public final LinearLayout wrapperCampgroundAds;

  @NonNull
  public final LinearLayout wrapperContact;

  @NonNull
  public final CardView wrapperDescription;

  @NonNull
  public final CardView wrapperDriveway;

  @NonNull
  public final CardView wrapperFees;

  @NonNull
  public final CardView wrapperHours;

  @NonNull
  public final CardView wrapperOpenDeal;

  @NonNull
  public final LinearLayout wrapperSocial;

  /**
   * Forty-six positional parameters, twenty-two of them TextViews, so a swapped pair in bind's
   * argument list compiles and silently binds the wrong view.
   */
  private FragmentPoiDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btCheckAvailability, @NonNull MaterialButton btShowLocation,
      @NonNull CardView campResponsibleCard, @NonNull CardView cardContact,
      @NonNull CardView cardProfileVideo,
      @NonNull MaterialExpansionPanelView categoryExpansionPanel, @NonNull ImageView categoryIcon,
      @NonNull TextView customInfoText, @NonNull TextView dealNameText,
      @NonNull TextView descriptionText, @NonNull TextView directionsAddressText,
      @NonNull Button directionsButton, @NonNull TextView directionsInfoText,
      @NonNull ParkingAvailabilityView drivewayAvailability, @NonNull TextView emailButton,
      @NonNull TextView extraInfoText, @NonNull TextView facebookButton,
      @NonNull TextView feesText, @NonNull TextView hoursText, @NonNull TextView instagramButton,
      @NonNull LinearLayout nearbyWrapper, @NonNull TextView notesText,
      @NonNull TextView phoneButton, @NonNull TextView poiIdText,
      @NonNull MaterialButton profileVideoButton, @NonNull MaterialButton reportProblemButton,
      @NonNull TextView ribbonText, @NonNull TextView tvDistance, @NonNull TextView tvFeatured,
      @NonNull TextView tvFeeNote, @NonNull TextView tvNoContactDetails,
      @NonNull TextView twitterButton, @NonNull TextView txtButton,
      @NonNull PermissionDeniedInfoView vPermissionDeniedInfo,
      @NonNull PermissionRequestInfoView vPermissionInfo, @NonNull MaterialButton viewDealsButton,
      @NonNull TextView websiteButton, @NonNull LinearLayout wrapperCampgroundAds,
      @NonNull LinearLayout wrapperContact, @NonNull CardView wrapperDescription,
      @NonNull CardView wrapperDriveway, @NonNull CardView wrapperFees,
      @NonNull CardView wrapperHours, @NonNull CardView wrapperOpenDeal,
      @NonNull LinearLayout wrapperSocial) {
    this.rootView = rootView;
    this.btCheckAvailability = btCheckAvailability;
    this.btShowLocation = btShowLocation;
    this.campResponsibleCard = campResponsibleCard;
    this.cardContact = cardContact;
    this.cardProfileVideo = cardProfileVideo;
    this.categoryExpansionPanel = categoryExpansionPanel;
    this.categoryIcon = categoryIcon;
    this.customInfoText = customInfoText;
    this.dealNameText = dealNameText;
    this.descriptionText = descriptionText;
    this.directionsAddressText = directionsAddressText;
    this.directionsButton = directionsButton;
    this.directionsInfoText = directionsInfoText;
    this.drivewayAvailability = drivewayAvailability;
    this.emailButton = emailButton;
    this.extraInfoText = extraInfoText;
    this.facebookButton = facebookButton;
    this.feesText = feesText;
    this.hoursText = hoursText;
    this.instagramButton = instagramButton;
    this.nearbyWrapper = nearbyWrapper;
    this.notesText = notesText;
    this.phoneButton = phoneButton;
    this.poiIdText = poiIdText;
    this.profileVideoButton = profileVideoButton;
    this.reportProblemButton = reportProblemButton;
    this.ribbonText = ribbonText;
    this.tvDistance = tvDistance;
    this.tvFeatured = tvFeatured;
    this.tvFeeNote = tvFeeNote;
    this.tvNoContactDetails = tvNoContactDetails;
    this.twitterButton = twitterButton;
    this.txtButton = txtButton;
    this.vPermissionDeniedInfo = vPermissionDeniedInfo;
    this.vPermissionInfo = vPermissionInfo;
    this.viewDealsButton = viewDealsButton;
    this.websiteButton = websiteButton;
    this.wrapperCampgroundAds = wrapperCampgroundAds;
    this.wrapperContact = wrapperContact;
    this.wrapperDescription = wrapperDescription;
    this.wrapperDriveway = wrapperDriveway;
    this.wrapperFees = wrapperFees;
    this.wrapperHours = wrapperHours;
    this.wrapperOpenDeal = wrapperOpenDeal;
    this.wrapperSocial = wrapperSocial;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout params are not built, and the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, if given, only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_poi_details, parent, false);
    // attachToParent true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoiDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookups follow field order, not id order, so when both tvFees and tvHours are missing
      // only tvFees is reported, because its check comes first.
      id = R.id.btCheckAvailability;
      MaterialButton btCheckAvailability = ViewBindings.findChildViewById(rootView, id);
      if (btCheckAvailability == null) {
        break missingId;
      }

      id = R.id.bt_show_location;
      MaterialButton btShowLocation = ViewBindings.findChildViewById(rootView, id);
      if (btShowLocation == null) {
        break missingId;
      }

      id = R.id.cvCampResponsible;
      CardView campResponsibleCard = ViewBindings.findChildViewById(rootView, id);
      if (campResponsibleCard == null) {
        break missingId;
      }

      id = R.id.cardContact;
      CardView cardContact = ViewBindings.findChildViewById(rootView, id);
      if (cardContact == null) {
        break missingId;
      }

      id = R.id.cardProfileVideo;
      CardView cardProfileVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardProfileVideo == null) {
        break missingId;
      }

      id = R.id.categoryExpansionPanel;
      MaterialExpansionPanelView categoryExpansionPanel = ViewBindings.findChildViewById(rootView, id);
      if (categoryExpansionPanel == null) {
        break missingId;
      }

      id = R.id.ivMainCategroyIcon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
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

      // tvDescription is also the deal info tab's description id; the search is limited to
      // rootView's tree, so there is no mix-up.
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

      // Assigned as Button, so a MaterialButton or any other Button subclass at this id is
      // accepted.
      id = R.id.btDirections;
      Button directionsButton = ViewBindings.findChildViewById(rootView, id);
      if (directionsButton == null) {
        break missingId;
      }

      id = R.id.tvDirectionsInfo;
      TextView directionsInfoText = ViewBindings.findChildViewById(rootView, id);
      if (directionsInfoText == null) {
        break missingId;
      }

      id = R.id.DrivewayAvailability;
      ParkingAvailabilityView drivewayAvailability = ViewBindings.findChildViewById(rootView, id);
      if (drivewayAvailability == null) {
        break missingId;
      }

      id = R.id.btEmail;
      TextView emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      // The shared textView9 id; a missing view here reports "id/textView9", the same text the
      // deal info tab would give.
      id = R.id.textView9;
      TextView extraInfoText = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoText == null) {
        break missingId;
      }

      id = R.id.btFacebook;
      TextView facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.tvFees;
      TextView feesText = ViewBindings.findChildViewById(rootView, id);
      if (feesText == null) {
        break missingId;
      }

      id = R.id.tvHours;
      TextView hoursText = ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }

      id = R.id.btInstagram;
      TextView instagramButton = ViewBindings.findChildViewById(rootView, id);
      if (instagramButton == null) {
        break missingId;
      }

      id = R.id.wrapperNearby;
      LinearLayout nearbyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nearbyWrapper == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      // phoneButton, like the other contact fields, is assigned as TextView, so a Button in the
      // layout also passes, since Button extends TextView.
      id = R.id.btPhone;
      TextView phoneButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneButton == null) {
        break missingId;
      }

      id = R.id.tvPoiId;
      TextView poiIdText = ViewBindings.findChildViewById(rootView, id);
      if (poiIdText == null) {
        break missingId;
      }

      id = R.id.btnProfileVideo;
      MaterialButton profileVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (profileVideoButton == null) {
        break missingId;
      }

      id = R.id.btReportProblem;
      MaterialButton reportProblemButton = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemButton == null) {
        break missingId;
      }

      id = R.id.tvRibbonText;
      TextView ribbonText = ViewBindings.findChildViewById(rootView, id);
      if (ribbonText == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvFeatured;
      TextView tvFeatured = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatured == null) {
        break missingId;
      }

      id = R.id.tvFeeNote;
      TextView tvFeeNote = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeNote == null) {
        break missingId;
      }

      id = R.id.tvNoContactDetails;
      TextView tvNoContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContactDetails == null) {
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

      // The same permission ids as in the deal list layout, fetched with the same view types.
      id = R.id.v_permission_denied_info;
      PermissionDeniedInfoView vPermissionDeniedInfo = ViewBindings.findChildViewById(rootView, id);
      if (vPermissionDeniedInfo == null) {
        break missingId;
      }

      id = R.id.v_permission_info;
      PermissionRequestInfoView vPermissionInfo = ViewBindings.findChildViewById(rootView, id);
      if (vPermissionInfo == null) {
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

      id = R.id.wrapperCampgroundAds;
      LinearLayout wrapperCampgroundAds = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCampgroundAds == null) {
        break missingId;
      }

      id = R.id.wrapperContact;
      LinearLayout wrapperContact = ViewBindings.findChildViewById(rootView, id);
      if (wrapperContact == null) {
        break missingId;
      }

      id = R.id.wrapperDescription;
      CardView wrapperDescription = ViewBindings.findChildViewById(rootView, id);
      if (wrapperDescription == null) {
        break missingId;
      }

      id = R.id.wrapperDriveway;
      CardView wrapperDriveway = ViewBindings.findChildViewById(rootView, id);
      if (wrapperDriveway == null) {
        break missingId;
      }

      id = R.id.wrapperFees;
      CardView wrapperFees = ViewBindings.findChildViewById(rootView, id);
      if (wrapperFees == null) {
        break missingId;
      }

      id = R.id.wrapperHours;
      CardView wrapperHours = ViewBindings.findChildViewById(rootView, id);
      if (wrapperHours == null) {
        break missingId;
      }

      id = R.id.wrapperOpenDeal;
      CardView wrapperOpenDeal = ViewBindings.findChildViewById(rootView, id);
      if (wrapperOpenDeal == null) {
        break missingId;
      }

      id = R.id.wrapperSocial;
      LinearLayout wrapperSocial = ViewBindings.findChildViewById(rootView, id);
      if (wrapperSocial == null) {
        break missingId;
      }

      // Reached only after all forty-five lookups succeed; the NestedScrollView cast comes last,
      // so any missing child is reported before a wrong root type.
      return new FragmentPoiDetailsBinding((NestedScrollView) rootView, btCheckAvailability,
          btShowLocation, campResponsibleCard, cardContact, cardProfileVideo,
          categoryExpansionPanel, categoryIcon, customInfoText, dealNameText, descriptionText,
          directionsAddressText, directionsButton, directionsInfoText, drivewayAvailability,
          emailButton, extraInfoText, facebookButton, feesText, hoursText, instagramButton,
          nearbyWrapper, notesText, phoneButton, poiIdText, profileVideoButton,
          reportProblemButton, ribbonText, tvDistance, tvFeatured, tvFeeNote, tvNoContactDetails,
          twitterButton, txtButton, vPermissionDeniedInfo, vPermissionInfo, viewDealsButton,
          websiteButton, wrapperCampgroundAds, wrapperContact, wrapperDescription, wrapperDriveway,
          wrapperFees, wrapperHours, wrapperOpenDeal, wrapperSocial);
    }
    // If every view up to tvDistance is present but tvDistance is not, id holds R.id.tvDistance at
    // the break and the message ends with "id/tvDistance".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
