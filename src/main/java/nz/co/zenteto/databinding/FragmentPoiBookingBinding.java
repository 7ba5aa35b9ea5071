/*
 * Binds the booking tab under a RelativeLayout root. The tab holds an accommodation type list, an
 * error text, an expansion panel, an overview container, a content-loading progress bar and a
 * refresh button. inflate creates the tree, and bind resolves these six children by id in a fixed
 * order. bind returns a binding only when all are present; otherwise it throws with the first
 * missing id's resource name.
 */
package nz.co.zenteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.takeiteasy.materialexpansionpanel.panel.MaterialExpansionPanelView;

import nz.co.zenteto.R;

/**
 * Views of R.layout.fragment_poi_booking, the booking tab of a POI profile.
 */
public final class FragmentPoiBookingBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from booking_accomodation_type_wrapper, spelled as in the layout; the field spells the
   * word differently, so searching for one spelling will not find the other.
   */
  @NonNull
  public final RecyclerView accommodationTypeList;

  @NonNull
  public final TextView errorText;

  /**
   * An expansion panel view from an imported library, the same type the POI details tab binds as
   * categoryExpansionPanel.
   */
  @NonNull
  public final MaterialExpansionPanelView expandTandC;

  @NonNull
  public final LinearLayout overviewWrapper;

  /**
   * A ContentLoadingProgressBar, whose show() and hide() apply a minimum delay and display time,
   * unlike setting visibility directly.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * Bound from refresh_fab.
   */
  @NonNull
  public final FloatingActionButton refreshButton;

  private FragmentPoiBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView accommodationTypeList, @NonNull TextView errorText,
      @NonNull MaterialExpansionPanelView expandTandC, @NonNull LinearLayout overviewWrapper,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull FloatingActionButton refreshButton) {
    this.rootView = rootView;
    this.accommodationTypeList = accommodationTypeList;
    this.errorText = errorText;
    this.expandTandC = expandTandC;
    this.overviewWrapper = overviewWrapper;
    this.progressBar = progressBar;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoiBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoiBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only shapes layout params, because attaching is done separately.
    View root = inflater.inflate(R.layout.fragment_poi_booking, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoiBookingBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.booking_accomodation_type_wrapper;
      RecyclerView accommodationTypeList = ViewBindings.findChildViewById(rootView, id);
      if (accommodationTypeList == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.expand_TandC;
      MaterialExpansionPanelView expandTandC = ViewBindings.findChildViewById(rootView, id);
      if (expandTandC == null) {
        break missingId;
      }

      id = R.id.booking_accomodation_overview_wrapper;
      LinearLayout overviewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (overviewWrapper == null) {
        break missingId;
      }

      // The same R.id.progress is a plain ProgressBar in the comments tab; here the assignment
      // casts it to ContentLoadingProgressBar, so a plain ProgressBar in this layout would throw
      // ClassCastException.
      id = R.id.progress;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_fab;
      FloatingActionButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // Built only after all six checks pass, with the root cast last.
      return new FragmentPoiBookingBinding((RelativeLayout) rootView, accommodationTypeList,
          errorText, expandTandC, overviewWrapper, progressBar, refreshButton);
    }
    // A layout without refresh_fab passes five lookups first and yields a message ending in
    // "id/refresh_fab".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
