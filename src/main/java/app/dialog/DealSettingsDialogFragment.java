/*
 * Shows a dialog with one checkbox for turning deal notifications off, stored in AppPrefs. The box
 * starts from the saved disabled flag and OK writes its state back. Cancel dismisses without
 * saving, so toggling the box and then cancelling leaves the preference as it was.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

import app.config.AppPrefs;

import nz.co.zenteto.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class DealSettingsDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        super.onCreateDialog(bundle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.alert_deal_settings, null);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cbDealNotification);
        // Checked means notifications are disabled, matching the flag that is read here and
        // written on OK.
        checkBox.setChecked(AppPrefs.areDealNotificationsDisabled(getContext()));
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        builder.setView(view);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The checkbox is read when OK is pressed, so only its final state is saved.
                AppPrefs.setDealNotificationsDisabled(DealSettingsDialogFragment.this.getContext(), checkBox.isChecked());
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                DealSettingsDialogFragment.this.dismiss();
            }
        });
        return builder.create();
    }
}
