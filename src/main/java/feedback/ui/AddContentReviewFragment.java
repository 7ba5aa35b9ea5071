/*
 * Builds the comment tab for one place. onCreateView picks one of three states: the user's comment
 * already exists in CommentDao, a comment for this place is already stored in UserInputDao, or
 * neither. The first two show an info text and hide the rating and submit views. The third wires a
 * three-option rating group and a submit button that builds a UserInputComment and passes it to
 * saveAndContinue. The chosen rating lives in a field and survives recreation under the "rating"
 * key of the saved state.
 */
package feedback.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

import app.comment.data.CommentDao;
import app.config.AppPrefs;
import app.dao.UserInputDao;
import nz.co.zenteto.R;
import nz.co.zenteto.data_and_sync.entity.ImportAction;
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputComment;
import ui.addcontent.AddContentFragment;

/**
 * Add stuff tab where user can submit comment for given place
 */
public class AddContentReviewFragment extends AddContentFragment {

    /**
     * rating value associated with selected option button
     */
    private int rating = 1; // default rating value
    /**
     * Maps each rating value (1, 0, -1) to its radio button id. It is filled only in the editable
     * branch and stays null when the form is hidden.
     */
    private HashMap<Integer, Integer> ratingOptions;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_add_content_review, container, false);

        // This check runs first, so when both checks hold, the comment_exists text wins.
        if (new CommentDao(getActivity()).hasUserCommented(AppPrefs.getUserId(getContext()), getPoiId())) {
            ((TextView) root.findViewById(R.id.ratingInfo)).setText(getString(R.string.comment_exists));
            root.findViewById(R.id.wrapperRating).setVisibility(View.GONE);
            root.findViewById(R.id.btSubmit).setVisibility(View.GONE);
        } else if (new UserInputDao(getActivity()).hasComment(getPoiId())) {
            // Has user input with this reference
            ((TextView) root.findViewById(R.id.ratingInfo)).setText(getString(R.string.comment_submission_info));
            root.findViewById(R.id.wrapperRating).setVisibility(View.GONE);
            root.findViewById(R.id.btSubmit).setVisibility(View.GONE);
        } else {

            final EditText commentInput = (EditText) root.findViewById(R.id.etComment);
            if (savedInstanceState != null) {
                // Without this, a rotation would reset the selection to the default 1, the
                // positive button.
                rating = savedInstanceState.getInt("rating");
            }

            // map rating values to radio buttons
            ratingOptions = new HashMap<>();
            ratingOptions.put(1, R.id.ratingPositive);
            ratingOptions.put(0, R.id.ratingNeutral);
            ratingOptions.put(-1, R.id.ratingNegative);

            final RadioGroup ratingOptionGroup = (RadioGroup) root.findViewById(R.id.ratingGroup);
            // Here rating must be 1, 0 or -1; any other value makes get return null, and unboxing
            // it throws.
            ratingOptionGroup.check(ratingOptions.get(rating));
            ratingOptionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(final RadioGroup radioGroup, final int buttonId) {
                    // Reverse lookup by button id: checking ratingNeutral sets rating to 0. Ids
                    // not in the map leave rating unchanged.
                    for (Map.Entry<Integer, Integer> entry : ratingOptions.entrySet()) {
                        if (buttonId == entry.getValue()) {
                            rating = entry.getKey();
                        }
                    }
                }
            });

            root.findViewById(R.id.btSubmit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String commentContnet = commentInput.getText().toString();
                    // Whitespace-only text counts as non-empty and is submitted.
                    if (commentContnet.length() > 0) {
                        // The rating is read at click time, so it is the last radio selection.
                        final UserInputComment comment = new UserInputComment(getPoiId(), commentContnet, rating, AppPrefs.getUserId(requireContext()), ImportAction.NEW);

                        // close virtual keyboard
                        View view = getActivity().getCurrentFocus();
                        // Skipped when no view has focus, because there is then no window token to
                        // hide the keyboard from.
                        if (v != null && view != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }

                        // Log comment submission
                        Bundle analyticsBundle = new Bundle();
                        analyticsBundle.putString("category", "add_stuff");
                        analyticsBundle.putLong("poi_id", getPoiId());
                        FirebaseAnalytics.getInstance(getContext())
                                .logEvent("add_stuff_tab_comment_submitted", analyticsBundle);
                        // The analytics event is logged before the comment is handed to the parent
                        // class's saveAndContinue.
                        saveAndContinue(comment);

                        // Otherwise request edit focus
                    } else {
                        commentInput.requestFocus();
                    }
                }
            });
        }
        return root;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that onCreateView reads back.
        outState.putInt("rating", rating);
    }


}
