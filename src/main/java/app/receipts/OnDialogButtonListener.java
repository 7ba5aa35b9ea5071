/*
 * Callback contract taking a dialog fragment and an int button id.
 */
package app.receipts;

import androidx.fragment.app.DialogFragment;

public interface OnDialogButtonListener {
    void onDialogButton(DialogFragment fragment, int buttonId);
}
