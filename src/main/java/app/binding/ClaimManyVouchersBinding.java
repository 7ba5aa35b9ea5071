/*
 * Binds the claim-many-vouchers alert layout, whose root is a ScrollView, to typed references for
 * its spinner and cost text. Both inflate overloads build the tree from
 * R.layout.alert_claim_many_vouchers and pass its root to bind. bind checks five child ids in a
 * fixed order and returns a binding only when all five are found; otherwise it throws, naming the
 * first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.zenteto.R;

public final class ClaimManyVouchersBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final TextView tvCosts;

  /**
   * bind passes the same ScrollView as both rootView and scrollView, followed by the children in
   * the order it found them.
   */
  private ClaimManyVouchersBinding(@NonNull ScrollView rootView, @NonNull ScrollView scrollView,
      @NonNull Spinner spinner1, @NonNull TextView textView2, @NonNull TextView tvCostLabel,
      @NonNull TextView tvCosts, @NonNull TextView tvSpinnerLable) {
    this.rootView = rootView;
    this.spinner1 = spinner1;
    this.tvCosts = tvCosts;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimManyVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimManyVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, while a given parent still supplies its layout params; attachToParent true with a
    // null parent throws on addView.
    View root = inflater.inflate(R.layout.alert_claim_many_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimManyVouchersBinding bind(@NonNull View rootView) {
    // This cast comes before any lookup, so a root of another type fails with ClassCastException
    // before any id is checked.
    ScrollView scrollView = (ScrollView) rootView;
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.spinner1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvCostLabel;
      TextView tvCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCostLabel == null) {
        break missingId;
      }

      id = R.id.tvCosts;
      TextView tvCosts = ViewBindings.findChildViewById(rootView, id);
      if (tvCosts == null) {
        break missingId;
      }

      id = R.id.tvSpinnerLable;
      TextView tvSpinnerLable = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerLable == null) {
        break missingId;
      }

      return new ClaimManyVouchersBinding(scrollView, scrollView, spinner1, textView2, tvCostLabel,
          tvCosts, tvSpinnerLable);
    }
    // id still holds the last id tried, so with tvCostLabel and tvCosts both absent the message
    // names tvCostLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
