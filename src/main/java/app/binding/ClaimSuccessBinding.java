/*
 * Maps the claim-success alert layout, rooted in a ScrollView, to its expansion panel and
 * voucher-code text view. inflate builds R.layout.alert_claim_success, optionally adds it to a
 * parent, and hands the root to bind. bind verifies three ids in order and throws on the first
 * that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.takeiteasy.materialexpansionpanel.panel.MaterialExpansionPanelView;

import nz.co.zenteto.R;

public final class ClaimSuccessBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialExpansionPanelView sendReceiptExpansionPanel;

  @NonNull
  public final TextView tvVoucherCodes;

  /**
   * bind supplies the same ScrollView for rootView and scrollView; all three children, including
   * tvDialogHeading, have already been found before this runs.
   */
  private ClaimSuccessBinding(@NonNull ScrollView rootView, @NonNull ScrollView scrollView,
      @NonNull MaterialExpansionPanelView sendReceiptExpansionPanel,
      @NonNull TextView tvDialogHeading, @NonNull TextView tvVoucherCodes) {
    this.rootView = rootView;
    this.sendReceiptExpansionPanel = sendReceiptExpansionPanel;
    this.tvVoucherCodes = tvVoucherCodes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so no parent layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true; addView runs here rather than
    // inside the inflater so that bind receives the layout root.
    View root = inflater.inflate(R.layout.alert_claim_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimSuccessBinding bind(@NonNull View rootView) {
    ScrollView scrollView = (ScrollView) rootView;
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.sendReceiptExpansionPanel;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException on this assignment instead of returning null.
      MaterialExpansionPanelView sendReceiptExpansionPanel = ViewBindings.findChildViewById(rootView, id);
      if (sendReceiptExpansionPanel == null) {
        break missingId;
      }

      id = R.id.tvDialogHeading;
      TextView tvDialogHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogHeading == null) {
        break missingId;
      }

      id = R.id.tvVoucherCodes;
      TextView tvVoucherCodes = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCodes == null) {
        break missingId;
      }

      return new ClaimSuccessBinding(scrollView, scrollView, sendReceiptExpansionPanel,
          tvDialogHeading, tvVoucherCodes);
    }
    // Builds the message from the resource name of whichever id was tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
