/*
 * Builds a RatingDialog with a fixed 3.0 threshold and bar colour, using the message as its title.
 * It forwards the text submitted in the dialog's feedback form to a caller callback.
 */
package ui.dialogs;

import android.content.Context;

import com.codemybrainsout.ratingdialog.RatingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import nz.co.zenteto.R;

public final class RatingDialogBuilder {

    public static RatingDialog buildWithDefaults(RatingDialogBuilder builder, Context context, String ratingMessage, int starCount, Function1 onRatingSubmit, int defaultsMask, Object marker) {
        // Bit 4 of defaultsMask replaces starCount with 20. For example, a mask of 4 builds with
        // 20 whatever starCount was passed.
        if ((defaultsMask & 4) != 0) {
            starCount = 20;
        }

        return builder.build(context, ratingMessage, starCount, onRatingSubmit);
    }

    private static final void notifySubmit(Function1 onRatingSubmit, String feedback) {
        onRatingSubmit.invoke(feedback);
    }

    public final RatingDialog build(Context context, String ratingMessage, int starCount, final Function1<? super String, Unit> onRatingSubmit) {
        // starCount is passed to session(), not used as a star count.
        RatingDialog dialog = new RatingDialog.Builder(context)
                .threshold(3.0F).session(starCount)
                .ratingBarColor(R.color.primaryLightColor)
                .title(ratingMessage).onRatingBarFormSubmit((input) -> {
                    notifySubmit(onRatingSubmit, input);
                }).build();
        return dialog;
    }
}
