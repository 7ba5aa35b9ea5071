/*
 * Dialog that lists the voucher codes stored for one deal and, when an order with a receipt URL
 * exists, lets the user open the receipt or request it by email. onCreateDialog reads the deal id
 * argument, loads vouchers and orders through the DAOs, fills the lazily inflated binding and
 * wires the buttons to static handlers that receive the fragment explicitly. Email requests go to
 * the host, which onAttach requires to implement VoucherInformationDialogListener.
 */
package app.receipts;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.takeiteasy.materialexpansionpanel.panel.MaterialExpansionPanelView;

import java.util.List;

import nz.co.zenteto.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.binding.ClaimSuccessBinding;
import app.util.StringUtils;
import app.util.UriUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ReceiptDialogFragment extends DialogFragment {

    /**
     * The binding is inflated on the first getBinding call. Mode NONE takes no lock, so it must
     * only be touched from one thread, the main thread where these dialog callbacks run.
     */
    private final Lazy binding$delegate = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            new BindingInitializer(this));
    private OrderDao receiptOrderDao;
    /**
     * Set in onAttach; onSendClicked forwards email requests to it.
     */
    private VoucherInformationDialogListener listener;
    public static final ReceiptDialogFragment.Companion Companion = new ReceiptDialogFragment.Companion(
            (DefaultConstructorMarker) null);

    private final ClaimSuccessBinding getBinding() {
        return (ClaimSuccessBinding) binding$delegate.getValue();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The cast failure is rethrown with a message naming the context, so a host that lacks
            // the interface fails at attach time instead of on the first send.
            listener = (VoucherInformationDialogListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    context + " must implement VoucherInformationDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        Bundle arguments = this.requireArguments();
        // A missing deal_id falls back to 0, and the branch below treats 0 as an error.
        final long dealId = arguments.getLong("deal_id", 0L);

        // Example: arguments without deal_id give 0, so the user sees only the error dialog, and
        // its OK button dismisses it.
        if (dealId == 0L) {
            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this
                    .requireContext());
            alertDialogBuilder.setTitle("An error has occured");
            alertDialogBuilder
                    .setMessage("Sorry but an unrecoverable error has occured. Please try again.");
            alertDialogBuilder
                    .setPositiveButton("OK", (dialog, which) -> dismissDialog(dialog, which));
            AlertDialog errorDialog = alertDialogBuilder.create();
            return errorDialog;
        } else {
            VoucherDao voucherDao = new VoucherDao(this.requireContext());
            List vouchers = voucherDao.findByDealId(dealId);
            ReceiptDialogFragment receiptDialogFragment = this;
            OrderDao orderDao = new OrderDao(this.requireContext());
            receiptDialogFragment.receiptOrderDao = orderDao;
            List orders = orderDao.findByDealId(dealId);
            int voucherCount = vouchers.size();
            String voucherCodes = "";

            // Example: for codes ABC and XYZ, trimIndent drops the blank first and last lines and
            // the common 16-space indent, leaving each code followed by one newline. The text
            // becomes ABC, newline, XYZ, newline. With no vouchers the text stays empty.
            for (int index = 0; index < voucherCount; ++index) {
                String voucherCode = StringsKt.trimIndent(
                        "\n                " + ((Voucher) vouchers.get(index))
                                .getVoucherCode() + "\n                \n                ");
                voucherCodes = voucherCodes + voucherCode;
            }

            getBinding().tvVoucherCodes.setText(voucherCodes);
            // Only the first matching order drives the receipt controls. With no orders, order
            // stays null and those controls are hidden.
            Order firstOrder = null;
            if (orders.size() > 0) {
                firstOrder = (Order) orders.get(0);
            }
            final Order order = firstOrder;

            MaterialExpansionPanelView expansionPanel = this.getBinding().sendReceiptExpansionPanel;
            expansionPanel.setTitle(R.string.send_receipt);
            expansionPanel.setAnimated(false);
            expansionPanel.enableToggle();
            expansionPanel.showIndicator();
            expansionPanel.collapse();
            // Hidden unless an order with a receipt URL exists
            expansionPanel.setVisibility(order != null && order.getReceiptUrl().length() != 0 ? 0 : 8);
            // The email field lives inside the panel's own layout, so it is found through the
            // panel and not through a binding field.
            TextView emailField = (TextInputEditText) this.getBinding().sendReceiptExpansionPanel
                    .findViewById(R.id.etEmail);
            // Clears any error on the email layout as soon as the text changes, so a message left
            // by a failed send disappears once the user edits.
            TextWatcher emailWatcher = new TextWatcher() {
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    TextInputLayout emailLayout = (TextInputLayout) ReceiptDialogFragment.getBindingFor(
                            ReceiptDialogFragment.this).sendReceiptExpansionPanel.findViewById(R.id.etEmailLayout);
                    emailLayout.setError(null);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void afterTextChanged(Editable s) {
                }
            };
            emailField.addTextChangedListener(emailWatcher);
            ImageView btSendReceipt = (ImageView) this.getBinding().sendReceiptExpansionPanel
                    .findViewById(R.id.btSendReceipt);
            // With no order the send button is hidden, which keeps onSendClicked from being
            // reached with a null order.
            if (order == null) {
                btSendReceipt.setVisibility(View.GONE);
            }

            final ReceiptDialogFragment self = this;

            btSendReceipt.setOnClickListener((view) -> onSendClicked(self, order, view));
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this
                    .requireContext());
            builder.setView(this.getBinding().getRoot());

            builder.setNegativeButton(R.string.close, (dialog, which) -> onCloseClicked(self, dialog, which));

            // This is the same test as the panel visibility: the view-receipt button appears only
            // for an order with a non-empty receipt URL.
            if (order != null && order.getReceiptUrl().length() != 0) {
                builder.setNeutralButton(R.string.view_receipt, (dialog, which) -> openReceipt(order, self, dialog, which));
            }

            AlertDialog receiptDialog = builder.create();
            return receiptDialog;
        }
    }

    private static final void dismissDialog(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    private static final void openReceipt(Order order,
                                          ReceiptDialogFragment self,
                                          DialogInterface dialog,
                                          int which)
    {
        // UriUtils.buildHttpUri turns the stored receipt URL into the Uri for an ACTION_VIEW
        // intent. FLAG_ACTIVITY_NEW_TASK starts the viewer in a new task, and the dialog is
        // dismissed after launching it.
        Uri uri = UriUtils.buildHttpUri(order.getReceiptUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        self.startActivity(intent);

        self.dismiss();
    }

    private static final void onCloseClicked(ReceiptDialogFragment self,
                                    DialogInterface dialog,
                                    int which) {
        self.dismiss();
    }

    /**
     * If StringUtils.isValidEmail accepts the typed text, the panel collapses and the host
     * listener receives the fragment, the order's receipt URL and the email, while this class
     * leaves the dialog open. An invalid address keeps the panel open and shows the email_invalid
     * string on the field's layout.
     */
    private static final void onSendClicked(final ReceiptDialogFragment self,
                                            final Order order,
                                            final View view)
    {
        TextInputEditText etEmail = (TextInputEditText) getBindingFor(
                self).sendReceiptExpansionPanel.findViewById(R.id.etEmail);

        if (StringUtils.isValidEmail(etEmail.getText())) {
            order.setEmail(String.valueOf(etEmail.getText()));
            getBindingFor(self).sendReceiptExpansionPanel.collapse();
            VoucherInformationDialogListener listener = self.listener;
            String url = order.getReceiptUrl();
            String email = String.valueOf(etEmail.getText());
            listener.sendReceiptEmail(self, url, email);
        } else {
            TextInputLayout etEmailLayout = (TextInputLayout) self.getBinding().sendReceiptExpansionPanel
                    .findViewById(R.id.etEmailLayout);
            etEmailLayout.setError(self.getString(R.string.email_invalid));
        }

        // Registers a watcher that clears the layout error on the next edit, so an error message
        // set above vanishes once the user types again.
        etEmail.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                TextInputLayout emailLayout = (TextInputLayout) getBindingFor(
                        self).sendReceiptExpansionPanel.findViewById(R.id.etEmailLayout);
                emailLayout.setError(null);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    public static final class Companion {
        /**
         * Ignores the marker argument and delegates to the private no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Static accessor for the private lazy binding, used by the anonymous watchers and the static
     * click handlers.
     */
    public static final ClaimSuccessBinding getBindingFor(ReceiptDialogFragment fragment) {
        return fragment.getBinding();
    }
}
