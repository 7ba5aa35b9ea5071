/*
 * Screen for writing a short text message that is sent with the user's last known position. Typing
 * updates the submit button, which stays disabled until the comment reaches five characters. On
 * tap the keyboard is hidden and the fused location provider is asked for its last location. Both
 * outcomes call submitShoutOut, which logs an analytics event and passes a UserInputShoutOut to
 * saveAndContinue from AddContentFragment.
 */
package app.shoutout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.location.LocationServices;

import nz.co.zenteto.R;
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputShoutOut;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import ui.addcontent.AddContentFragment;

public class ShoutOutFragment extends AddContentFragment {
    private EditText commentField;

    private Button submitButton;

    /**
     * Set in onAttach and read by the click handler to get the location client.
     */
    private Context context;

    /**
     * On comment text change
     */
    TextWatcher commentWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitState();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // nothing to do here
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // nothing to do here
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_add_shoutout, container, false);

        commentField = (EditText) view.findViewById(R.id.etComment);
        commentField.addTextChangedListener(commentWatcher);

        submitButton = (Button) view.findViewById(R.id.btSubmit);
        // Starts disabled because the watcher only runs on later text changes, so without this an
        // empty field could be submitted.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(
                new View.OnClickListener() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onClick(View view) {
                        // Hide keyboard if visible
                        View view2 = getActivity().getCurrentFocus();
                        if (view2 != null) {
                            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view2.getWindowToken(), 0);
                        }

                        // Fetch the last known location;
                        // submit without a location if that fails
                        LocationServices.getFusedLocationProviderClient(context).getLastLocation()
                                .addOnSuccessListener(new OnSuccessListener<Location>() {
                                    @Override
                                    public void onSuccess(Location location) {
                                        // Even a successful task can deliver a null location when
                                        // none is known; submitShoutOut then sends no coordinates.
                                        ShoutOutFragment.this.submitShoutOut(location);
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        ShoutOutFragment.this.submitShoutOut(null);
                                    }
                                });
                    }
                }
        );

        return view;
    }

    /**
     * log the submission and pass on a user input built from the comment and location
     *
     * @param location location of the user, or null if unavailable
     */
    private void submitShoutOut(Location location) {
        Bundle params = new Bundle();
        params.putString("category", "add_stuff");
        // The event is logged before the input is built, so it is recorded on every submit, with
        // or without a location.
        FirebaseAnalytics.getInstance(getContext()).logEvent("add_stuff_tab_shoutout_submitted", params);

        Double longitude = null;
        Double latitude = null;

        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }

        // The constructor takes longitude before latitude, the order used here; passing them the
        // other way round would store the coordinates reversed.
        saveAndContinue(new UserInputShoutOut(commentField.getText().toString(), longitude, latitude));
    }

    /**
     * check comment validity and enable or disable submit button
     */
    private void updateSubmitState() {
        // Five characters is the minimum: a four-character comment leaves the button disabled and
        // a five-character one enables it. Spaces count, since the raw text length is used.
        if (commentField.getText().length() >= 5) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }
}
