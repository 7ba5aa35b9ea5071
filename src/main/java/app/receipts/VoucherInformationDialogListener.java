/*
 * Host callback asked to email a receipt URL to an address.
 */
package app.receipts;

import androidx.fragment.app.DialogFragment;

public interface VoucherInformationDialogListener {

    public void sendReceiptEmail(DialogFragment fragment, String receiptUrl, String email);

}
