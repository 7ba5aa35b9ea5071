// Stand-in for com.codemybrainsout.ratingdialog.RatingDialog (rating dialog library, not served;
// minified in the app code as b2.a_2, its Builder as b2.a_2.c_2): a dialog with a title and a row of
// stars. A rating at or above the threshold opens the app's store page; a lower one asks for
// feedback, and the submitted text is reported to the listener. show() shows the dialog every
// session-th time it is called (counted in shared preferences).
// Minified Builder members in the app code: E = threshold, D = session, C = ratingBarColor,
// F = title, B = onRatingBarFormSubmit, z = build.
package com.codemybrainsout.ratingdialog;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

public class RatingDialog extends AlertDialog {

    public interface RatingDialogFormListener {
        void onFormSubmitted(String feedback);
    }

    private static final String PREFS = "RatingDialog";
    private static final String SESSION_COUNT = "session_count";

    private final Builder builder;

    private RatingDialog(final Builder builder) {
        super(builder.context);
        this.builder = builder;
        final Context context = builder.context;
        setTitle(builder.title);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(32, 16, 32, 16);
        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        if (builder.ratingBarColor != 0) {
            ratingBar.setProgressTintList(ColorStateList.valueOf(context.getColor(builder.ratingBarColor)));
        }
        content.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        final EditText feedback = new EditText(context);
        feedback.setMinLines(3);
        feedback.setVisibility(View.GONE);
        content.addView(feedback);
        final Button submit = new Button(context);
        submit.setText(android.R.string.ok);
        submit.setVisibility(View.GONE);
        content.addView(submit);
        setView(content);

        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (!fromUser) return;
            if (rating >= builder.threshold) {
                openStore(context);
                dismiss();
            } else {
                feedback.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);
            }
        });
        submit.setOnClickListener(v -> {
            String text = feedback.getText().toString().trim();
            // Empty feedback is ignored without any sign here, while the library shakes the text
            // field.
            if (text.isEmpty()) return;
            if (builder.formListener != null) builder.formListener.onFormSubmitted(text);
            dismiss();
        });
    }

    private static void openStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no store app on this device: the rating stays unreported
        }
    }

    @Override
    public void show() {
        // The session counter is the only thing that limits showing here. The library also keeps a
        // "never show" flag once the user has acted, and after that it stops showing the dialog.
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int count = prefs.getInt(SESSION_COUNT, 0) + 1;
        if (count < builder.session) {
            prefs.edit().putInt(SESSION_COUNT, count).apply();
            return;
        }
        prefs.edit().putInt(SESSION_COUNT, 0).apply();
        super.show();
    }

    public static class Builder {
        private final Context context;
        private float threshold = 1f;
        private int session = 1;
        private int ratingBarColor;
        private String title;
        private RatingDialogFormListener formListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder threshold(float threshold) {
            this.threshold = threshold;
            return this;
        }

        public Builder session(int session) {
            this.session = session;
            return this;
        }

        public Builder ratingBarColor(int colorRes) {
            this.ratingBarColor = colorRes;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder onRatingBarFormSubmit(RatingDialogFormListener listener) {
            this.formListener = listener;
            return this;
        }

        public RatingDialog build() {
            return new RatingDialog(this);
        }
    }
}
