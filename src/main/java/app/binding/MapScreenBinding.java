package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gordonwong.materialsheetfab.DimOverlayFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.zenteto.R;
import nz.co.zenteto.app_component.map.ui.MarkerInfoSheet;
import nz.co.zenteto.ui.AnimatedFloatingActionButton;

public final class MapScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final FloatingActionButton focusUserLocationButton;

  @NonNull
  public final AnimatedFloatingActionButton mapTypeButton;

  @NonNull
  public final CardView fabSheet;

  @NonNull
  public final LinearLayout fabSheetContent;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final MarkerInfoSheet markerInfoSheet;

  @NonNull
  public final DimOverlayFrameLayout dimOverlay;

  @NonNull
  public final TextView copyrightText;

  /**
   * Receives all nine views from bind, each one already checked for null.
   */
  private MapScreenBinding(@NonNull CoordinatorLayout root,
      @NonNull FloatingActionButton focusUserLocationButton,
      @NonNull AnimatedFloatingActionButton mapTypeButton, @NonNull CardView fabSheet,
      @NonNull LinearLayout fabSheetContent, @NonNull MapView mapView,
      @NonNull MarkerInfoSheet markerInfoSheet, @NonNull DimOverlayFrameLayout dimOverlay,
      @NonNull ContentLoadingProgressBar loadingProgressBar, @NonNull TextView copyrightText) {
    this.root = root;
    this.focusUserLocationButton = focusUserLocationButton;
    this.mapTypeButton = mapTypeButton;
    this.fabSheet = fabSheet;
    this.fabSheetContent = fabSheetContent;
    this.mapView = mapView;
    this.markerInfoSheet = markerInfoSheet;
    this.dimOverlay = dimOverlay;
    this.copyrightText = copyrightText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * rootView must be a CoordinatorLayout. That cast only runs after all nine lookups pass, so a
   * wrong root type only shows up as ClassCastException when every child exists.
   */
  @NonNull
  public static MapScreenBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btFocusUserLocation;
      FloatingActionButton focusUserLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (focusUserLocationButton == null) {
        break missingId;
      }

      id = R.id.fabMapType;
      // The generic lookup's result is cast to the declared type on assignment. A view with this
      // id that is not an AnimatedFloatingActionButton fails here with ClassCastException, not
      // with the missing-view error.
      AnimatedFloatingActionButton mapTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeButton == null) {
        break missingId;
      }

      id = R.id.fab_sheet;
      CardView fabSheet = ViewBindings.findChildViewById(rootView, id);
      if (fabSheet == null) {
        break missingId;
      }

      id = R.id.lFabSheetContent;
      LinearLayout fabSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (fabSheetContent == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.marker_info_sheet;
      MarkerInfoSheet markerInfoSheet = ViewBindings.findChildViewById(rootView, id);
      if (markerInfoSheet == null) {
        break missingId;
      }

      id = R.id.overlay;
      DimOverlayFrameLayout dimOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dimOverlay == null) {
        break missingId;
      }

      id = R.id.pbPoiLoading;
      ContentLoadingProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.tvOSMCopyright;
      TextView copyrightText = ViewBindings.findChildViewById(rootView, id);
      if (copyrightText == null) {
        break missingId;
      }

      return new MapScreenBinding((CoordinatorLayout) rootView, focusUserLocationButton,
          mapTypeButton, fabSheet, fabSheetContent, mapView, markerInfoSheet, dimOverlay,
          loadingProgressBar, copyrightText);
    }
    // For example, with the overlay missing, id still holds R.id.overlay, and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
