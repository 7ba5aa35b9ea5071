/*
 * Shows a message dialog with an OK button. show packs the title and message into the fragment
 * arguments and shows the fragment under the tag "SimpleDialog". onCreateDialog then reads them
 * back into a custom layout. Because the text travels in the arguments, the framework can recreate
 * the dialog with the same text.
 */
package ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import nz.co.zenteto.R;

/**
 * Generic simple fragment for displaying popup with message
 */
public class SimpleDialogFragment extends DialogFragment {

    /**
     * Argument keys written by show and read by onCreateDialog; both sides must see the same
     * values.
     */
    public static String messageKey = "message";
    public static String titleKey = "title";

    /**
     * Create new fragment and show it to user.
     *
     * @param fragmentManager manager the dialog is shown with
     * @param title           title displayed on top of the dialog
     * @param message         alert body
     */
    public static void show(final FragmentManager fragmentManager, final String title, final String message)
    {
        final Bundle bundle = new Bundle();
        bundle.putString(titleKey, title);
        bundle.putString(messageKey, message);
        SimpleDialogFragment simpleDialog = new SimpleDialogFragment();
        simpleDialog.setArguments(bundle);
        simpleDialog.show(fragmentManager, "SimpleDialog");
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The superclass's dialog is discarded; only the builder's dialog is returned.
        super.onCreateDialog(savedInstanceState);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());

        // layout
        View customView = getActivity().getLayoutInflater().inflate(R.layout.alert_simple_message, null);
        // Unpack arguments
        final Bundle bundle = getArguments();
        // The arguments must have been set, as show does; without them getArguments returns null
        // and this line throws.
        final String message = bundle.getString(messageKey);
        final String header = bundle.getString(titleKey);
        ((TextView) customView.findViewById(R.id.tvDialogHeading)).setText(header);
        ((TextView) customView.findViewById(R.id.tvMessage)).setText(message);
        builder.setView(customView);

        // The listener is empty because AlertDialog already dismisses itself when any of its
        // buttons is clicked.
        builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
            }

        });
        return builder.create();
    }

}
