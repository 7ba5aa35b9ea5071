/*
 * Tints a Drawable with a color resource using a MODULATE blend filter, which multiplies the
 * drawable's pixels by the color.
 */
package app.context;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;


public final class DrawableExtensionsKt {
    public static final void tint(Drawable $this$tint, Context context, int colorId) {
        Intrinsics.checkNotNullParameter($this$tint, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // mutate() comes first so the filter does not spread to other drawables sharing the same
        // constant state.
        $this$tint.mutate();
        int color = ContextCompat.getColor(context, colorId);
        $this$tint.setColorFilter(androidx.core.graphics.BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, androidx.core.graphics.BlendModeCompat.MODULATE));
    }
}
