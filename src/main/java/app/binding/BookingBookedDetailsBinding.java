/*
 * Binds the booking_booked_details layout: arrival and departure date text, a header image and
 * title, a type label, a distance, two MaterialButtons and an included toolbar. Both inflate
 * overloads build the layout and pass its root to bind. bind checks twenty-one IDs in a fixed
 * order and throws a NullPointerException naming the first one that is absent, and only after all
 * of them are found does it build the instance. The toolbar child is not kept as a plain View: it
 * is wrapped in its own ToolbarTitleBinding, and callers get that nested binding through
 * psaToolbar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import nz.co.zenteto.R;

public final class BookingBookedDetailsBinding implements ViewBinding {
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

  /**
   * Holds the nested binding for the toolbar, which bind creates from the view it finds under
   * R.id.psaToolbar.
   */
  @NonNull
  public final ToolbarTitleBinding psaToolbar;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final ConstraintLayout wrapperDepature;

  /**
   * Takes all twenty-one looked-up children, with the toolbar already wrapped, but keeps only
   * eleven of them. The rest, such as cardView, pbLoading and wrapperArrival, matter only in that
   * bind rejects a layout lacking them.
   */
  private BookingBookedDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrivalDateTv, @NonNull MaterialButton btReceipt,
      @NonNull MaterialButton btViewPoi, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView departureDateTv, @NonNull ConstraintLayout frameContainer,
      @NonNull ConstraintLayout llHeadingWrapper, @NonNull ProgressBar pbLoading,
      @NonNull ImageView psaHeaderImage, @NonNull ConstraintLayout psaHeaderLayout,
      @NonNull TextView psaTitleTv, @NonNull ToolbarTitleBinding psaToolbar,
      @NonNull TextView textView5, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView tvDistance, @NonNull TextView typeTv,
      @NonNull ConstraintLayout wrapperArrival,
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

  /**
   * Inflates with no parent and no attach, so the root gets no parent-derived layout params and
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static BookingBookedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingBookedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false here, together with the optional addView below, means the view is
    // attached at most once and still gets layout params from a non-null parent.
    View root = inflater.inflate(R.layout.booking_booked_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingBookedDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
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

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // The layout ID depatureDateTv supplies the field departureDateTv, and wrapper_depature
      // further down supplies wrapperDepature, so a change to either ID must be matched here.
      id = R.id.depatureDateTv;
      TextView departureDateTv = ViewBindings.findChildViewById(rootView, id);
      if (departureDateTv == null) {
        break missingId;
      }

      id = R.id.frame_container;
      ConstraintLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.llHeadingWrapper;
      ConstraintLayout llHeadingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llHeadingWrapper == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.psaHeaderImage;
      ImageView psaHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (psaHeaderImage == null) {
        break missingId;
      }

      id = R.id.psaHeaderLayout;
      ConstraintLayout psaHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (psaHeaderLayout == null) {
        break missingId;
      }

      id = R.id.psaTitleTv;
      TextView psaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (psaTitleTv == null) {
        break missingId;
      }

      id = R.id.psaToolbar;
      // Found as a plain View because the next line wraps it in its own binding instead of storing
      // it directly.
      View psaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (psaToolbar == null) {
        break missingId;
      }
      // The wrap runs before the remaining lookups. Any exception thrown by
      // ToolbarTitleBinding.bind therefore surfaces ahead of a missing textView5 or later ID, and
      // it escapes as is rather than reaching the missing-ID message.
      ToolbarTitleBinding binding_psaToolbar = ToolbarTitleBinding.bind(psaToolbar);

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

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

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.wrapper_arrival;
      ConstraintLayout wrapperArrival = ViewBindings.findChildViewById(rootView, id);
      if (wrapperArrival == null) {
        break missingId;
      }

      id = R.id.wrapper_depature;
      ConstraintLayout wrapperDepature = ViewBindings.findChildViewById(rootView, id);
      if (wrapperDepature == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, after every lookup and the toolbar wrap, so a wrong
      // root type surfaces as ClassCastException only when all children exist.
      return new BookingBookedDetailsBinding((ConstraintLayout) rootView, arrivalDateTv, btReceipt,
          btViewPoi, cardView, constraintLayout, constraintLayout2, departureDateTv, frameContainer,
          llHeadingWrapper, pbLoading, psaHeaderImage, psaHeaderLayout, psaTitleTv,
          binding_psaToolbar, textView5, textView7, textView8, tvDistance, typeTv, wrapperArrival,
          wrapperDepature);
    }
    // id still holds the value set just before the failing lookup, for example R.id.type_tv when
    // typeTv was null, and getResourceName renders it as "package:id/type_tv" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
