/*
 * Finds each view of booking_booked_details once in bind and keeps it in a typed final field, so
 * callers never look views up by id. inflate inflates the layout unattached, attaches it by hand
 * if asked, then binds. bind looks the ids up in a fixed order and throws a NullPointerException
 * naming the first one absent. The toolbar is kept as its own TitleToolbarBinding rather than a
 * view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import nz.co.zenteto.R;

/**
 * Views of R.layout.booking_booked_details that BookingDetailsActivity fills. psaToolbar is bound
 * with its own binding.
 */
public final class BookingDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to ConstraintLayout, so a root of another type
   * fails with a ClassCastException after all ids are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrivalDateTv;

  @NonNull
  public final MaterialButton btReceipt;

  @NonNull
  public final MaterialButton btViewPoi;

  @NonNull
  public final TextView departureDateTv;

  @NonNull
  public final ImageView psaHeaderImage;

  @NonNull
  public final TextView psaTitleTv;

  @NonNull
  public final TitleToolbarBinding psaToolbar;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final ConstraintLayout wrapperDepature;

  private BookingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrivalDateTv, @NonNull MaterialButton btReceipt,
      @NonNull MaterialButton btViewPoi, @NonNull TextView departureDateTv,
      @NonNull ImageView psaHeaderImage, @NonNull TextView psaTitleTv,
      @NonNull TitleToolbarBinding psaToolbar, @NonNull TextView textView8,
      @NonNull TextView tvDistance, @NonNull TextView typeTv,
      @NonNull ConstraintLayout wrapperDepature) {
    this.rootView = rootView;
    this.arrivalDateTv = arrivalDateTv;
    this.btReceipt = btReceipt;
    this.btViewPoi = btViewPoi;
    this.departureDateTv = departureDateTv;
    this.psaHeaderImage = psaHeaderImage;
    this.psaTitleTv = psaTitleTv;
    this.psaToolbar = psaToolbar;
    this.textView8 = textView8;
    this.tvDistance = tvDistance;
    this.typeTv = typeTv;
    this.wrapperDepature = wrapperDepature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to resolve against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.booking_booked_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // When several views are missing, only the first in this order is named: if arrivalDateTv
      // and tvDistance are both absent, the message names arrivalDateTv.
      id = R.id.arrivalDateTv;
      TextView arrivalDateTv = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDateTv == null) {
        break missingId;
      }

      id = R.id.btReceipt;
      MaterialButton btReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btReceipt == null) {
        break missingId;
      }

      id = R.id.btViewPoi;
      MaterialButton btViewPoi = ViewBindings.findChildViewById(rootView, id);
      if (btViewPoi == null) {
        break missingId;
      }

      // The id is spelled depatureDateTv while the field is departureDateTv, so renaming that id
      // in the layout means changing this lookup too.
      id = R.id.depatureDateTv;
      TextView departureDateTv = ViewBindings.findChildViewById(rootView, id);
      if (departureDateTv == null) {
        break missingId;
      }

      id = R.id.psaHeaderImage;
      ImageView psaHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (psaHeaderImage == null) {
        break missingId;
      }

      id = R.id.psaTitleTv;
      TextView psaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (psaTitleTv == null) {
        break missingId;
      }

      id = R.id.psaToolbar;
      // Found as a plain View; TitleToolbarBinding.bind then binds the toolbar's own children.
      View psaToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (psaToolbarView == null) {
        break missingId;
      }
      TitleToolbarBinding psaToolbar = TitleToolbarBinding.bind(psaToolbarView);

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // Underscored ids map to camelCase fields, such as type_tv to typeTv and wrapper_depature to
      // wrapperDepature.
      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.wrapper_depature;
      ConstraintLayout wrapperDepature = ViewBindings.findChildViewById(rootView, id);
      if (wrapperDepature == null) {
        break missingId;
      }

      return new BookingDetailsBinding((ConstraintLayout) rootView, arrivalDateTv, btReceipt,
          btViewPoi, departureDateTv, psaHeaderImage, psaTitleTv, psaToolbar, textView8,
          tvDistance, typeTv, wrapperDepature);
    }
    // Resources.getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
