package ui.dialogs;

import android.content.Context;

import b2.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import nz.co.zenteto.R;

public final class RatingDialogBuilder {

    /**
     * Default-argument bridge. When bit 4 of defaultsMask is set, starCount is replaced by 20. For
     * example, mask 4 with starCount 5 still builds with 20. marker is ignored.
     */
    public static a_2 buildWithDefaults(RatingDialogBuilder builder, Context context, String ratingMessage, int starCount, Function1 onRatingSubmit, int defaultsMask, Object marker) {
        if ((defaultsMask & 4) != 0) {
            starCount = 20;
        }

        return builder.build(context, ratingMessage, starCount, onRatingSubmit);
    }

    private static final void notifySubmit(Function1 onRatingSubmit, String feedback) {
        onRatingSubmit.invoke(feedback);
    }

    /**
     * Whatever string the dialog hands back is forwarded unchanged to onRatingSubmit.
     */
    public final a_2 build(Context context, String ratingMessage, int starCount, final Function1<? super String, Unit> onRatingSubmit) {
        a_2 dialog = new a_2.c_2(context)
                .E(3.0F).D(starCount)
                .C(R.color.primaryLightColor)
                .F(ratingMessage).B((input) -> {
                    notifySubmit(onRatingSubmit, input);
                }).z();
        return dialog;
    }
}
