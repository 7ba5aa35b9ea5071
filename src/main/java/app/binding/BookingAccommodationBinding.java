/*
 * Binds the booking accommodation layout. bind takes an already inflated root view and looks up
 * seven required child views by id, in a fixed order. It then returns a holder that exposes six of
 * them as public final fields, plus the root. The lookups share one id variable, so the first
 * missing view sends control past the constructor call to a single error path that names that id.
 * The root must be a RelativeLayout, and that cast only runs after every lookup succeeds.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.takeiteasy.materialexpansionpanel.panel.MaterialExpansionPanelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.zenteto.R;

public final class BookingAccommodationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout overviewWrapper;

  @NonNull
  public final RecyclerView accommodationTypeList;

  @NonNull
  public final MaterialExpansionPanelView termsPanel;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final FloatingActionButton refreshButton;

  @NonNull
  public final TextView errorText;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private BookingAccommodationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout overviewWrapper, @NonNull RecyclerView accommodationTypeList,
      @NonNull MaterialExpansionPanelView termsPanel,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull FloatingActionButton refreshButton,
      @NonNull NestedScrollView contactWrapper, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.overviewWrapper = overviewWrapper;
    this.accommodationTypeList = accommodationTypeList;
    this.termsPanel = termsPanel;
    this.progressBar = progressBar;
    this.refreshButton = refreshButton;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only the first missing id in lookup order is reported. For example, if both the progress bar
   * and the error text are absent, the message names R.id.progress, because that check breaks out
   * first and the later lookups never run.
   */
  @NonNull
  public static BookingAccommodationBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.booking_accomodation_overview_wrapper;
      LinearLayout overviewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (overviewWrapper == null) {
        break missingId;
      }

      id = R.id.booking_accomodation_type_wrapper;
      RecyclerView accommodationTypeList = ViewBindings.findChildViewById(rootView, id);
      if (accommodationTypeList == null) {
        break missingId;
      }

      id = R.id.expand_TandC;
      MaterialExpansionPanelView termsPanel = ViewBindings.findChildViewById(rootView, id);
      if (termsPanel == null) {
        break missingId;
      }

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

      id = R.id.svContact;
      NestedScrollView contactWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contactWrapper == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. A root that is not a RelativeLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new BookingAccommodationBinding((RelativeLayout) rootView, overviewWrapper,
          accommodationTypeList, termsPanel, progressBar, refreshButton, contactWrapper, errorText);
    }
    // After a break, id still holds the last id assigned, which is the missing one.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
