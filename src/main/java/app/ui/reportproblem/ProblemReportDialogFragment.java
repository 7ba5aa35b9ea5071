/*
 * A dialog that collects a typed problem description for a point of interest and stores it as a
 * "problem" user input. newInstance packs the title string resource and the poi into the fragment
 * arguments, and onCreateDialog reads them back and builds a Material dialog around a single text
 * field. When Submit is pressed, the text is copied onto the poi, reportProblem writes it through
 * the DAO, and then the optional callback fires. The poi field is assigned only in onCreateDialog,
 * so reportProblem relies on the dialog having been created first.
 */
package app.ui.reportproblem;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import app.userinput.model.UserInput;

import nz.co.zenteto.R;
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputPoi;

import app.dao.UserInputDao;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class ProblemReportDialogFragment extends DialogFragment {
    /**
     * Held only in this field and not in the arguments, so a fragment the framework recreates from
     * its arguments has no callback until setSubmitCallback is called again.
     */
    private SubmitCallback submitCallback;
    private UserInputPoi poi;

    public interface SubmitCallback {
        void onSubmitted();
    }

    /**
     * title is a string resource id, because onCreateDialog passes it to TextView.setText(int).
     */
    public static ProblemReportDialogFragment newInstance(UserInputPoi poi, int title) {
        ProblemReportDialogFragment f = new ProblemReportDialogFragment();

        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putParcelable("poi", poi);
        f.setArguments(args);
        return f;
    }

    public void reportProblem() {
        UserInputDao dao = new UserInputDao(getActivity());
        // By this point the Submit handler has already set the poi's description from the text
        // field.
        dao.replaceInput(
                new UserInput(poi, null, false, "problem", poi.getPoiId())
        );
        // The callback is optional; with none set, the input is still stored.
        if (submitCallback != null) {
            submitCallback.onSubmitted();
        }
    }

    public void setSubmitCallback(SubmitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        super.onCreateDialog(savedInstanceState);
        int title = getArguments().getInt("title");
        poi = getArguments().getParcelable("poi");

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        View inputView = getActivity().getLayoutInflater().inflate(R.layout.alert_simple_input, null);
        TextInputLayout inputLayout = inputView.findViewById(R.id.inputLayout);
        // Clears the floating hint so that the heading view above the field is the only prompt
        // shown.
        inputLayout.setHint("");
        TextView tvHeading = inputView.findViewById(R.id.tvDialogHeading);
        tvHeading.setText(title);
        final EditText input = inputView.findViewById(R.id.etInput);
        builder.setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                String sDescription = input.getText().toString();
                // An empty field still submits and sets an empty description.
                poi.setDescription(sDescription);
                reportProblem();
            }
        });
        builder.setView(inputView);
        // Create the AlertDialog object and return it
        return builder.create();
    }
}
