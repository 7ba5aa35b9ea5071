/*
 * Holds typed references to the views of one row_booking card: arrival and departure dates,
 * category icon, image, name, subtitle and two texts named after their layout IDs. inflate builds
 * the card from the layout and always routes it through bind. bind checks eleven child IDs in a
 * fixed order and throws on the first one absent, so a returned binding proves the whole layout is
 * present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import nz.co.zenteto.R;
import viewsupport.LayoutBinding;
import viewsupport.Views;

public final class BookingRowBinding implements LayoutBinding {
  /**
   * The card itself, returned by getRoot; bind supplies this same view a second time as the
   * cardview parameter.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView arrivalDateText;

  @NonNull
  public final TextView departureDateText;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView textView12Text;

  @NonNull
  public final TextView textView6Text;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout departureWrapper;

  /**
   * The card, the guideline and the arrival wrapper are not kept as fields, but bind
   * still requires each of them to be present.
   */
  private BookingRowBinding(@NonNull CardView rootView, @NonNull TextView arrivalDateText,
      @NonNull CardView cardview, @NonNull TextView departureDateText, @NonNull Guideline guideline,
      @NonNull ImageView categoryIcon, @NonNull ImageView image, @NonNull TextView subtitleText,
      @NonNull TextView textView12Text, @NonNull TextView textView6Text, @NonNull TextView nameText,
      @NonNull ConstraintLayout arrivalWrapper, @NonNull ConstraintLayout departureWrapper) {
    this.root = rootView;
    this.arrivalDateText = arrivalDateText;
    this.departureDateText = departureDateText;
    this.categoryIcon = categoryIcon;
    this.image = image;
    this.subtitleText = subtitleText;
    this.textView12Text = textView12Text;
    this.textView6Text = textView6Text;
    this.nameText = nameText;
    this.departureWrapper = departureWrapper;
  }

  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static BookingRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup breaks to the throw with id set to that view. For example, if only
    // wrapper_depature is absent, the ten earlier lookups succeed and the message names
    // wrapper_depature.
    missingId: {
      id = R.id.arrivalDateTv;
      TextView arrivalDateText = (TextView) Views.findChild(rootView, id);
      if (arrivalDateText == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a CardView fails with
      // ClassCastException before depatureDateTv is ever checked.
      CardView cardview = (CardView) rootView;

      // IDs are spelled as in the layout (depatureDateTv, ivCategroyIcon, wrapper_depature);
      // renaming one only in the layout removes the matching R.id field and stops this code
      // compiling.
      id = R.id.depatureDateTv;
      TextView departureDateText = (TextView) Views.findChild(rootView, id);
      if (departureDateText == null) {
        break missingId;
      }

      // Required even though no field keeps it, so a layout without guideline2 fails here.
      id = R.id.guideline2;
      Guideline guideline = (Guideline) Views.findChild(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivCategroyIcon;
      ImageView categoryIcon = (ImageView) Views.findChild(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView image = (ImageView) Views.findChild(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      TextView subtitleText = (TextView) Views.findChild(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12Text = (TextView) Views.findChild(rootView, id);
      if (textView12Text == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6Text = (TextView) Views.findChild(rootView, id);
      if (textView6Text == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = (TextView) Views.findChild(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.wrapper_arrival;
      ConstraintLayout arrivalWrapper = (ConstraintLayout) Views.findChild(rootView, id);
      if (arrivalWrapper == null) {
        break missingId;
      }

      id = R.id.wrapper_depature;
      ConstraintLayout departureWrapper = (ConstraintLayout) Views.findChild(rootView, id);
      if (departureWrapper == null) {
        break missingId;
      }

      return new BookingRowBinding((CardView) rootView, arrivalDateText, cardview,
          departureDateText, guideline, categoryIcon, image, subtitleText, textView12Text,
          textView6Text, nameText, arrivalWrapper, departureWrapper);
    }
    // id still holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
