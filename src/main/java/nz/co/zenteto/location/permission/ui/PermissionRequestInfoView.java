/*
 * Card view showing a title, subtitle, content, optional icon and image, all read from the
 * PermissionRequestInfoView styleable, with OK and No buttons. Both listener fields start as
 * shared no-op functions, but the constructor attaches no click handler to either button. A button
 * reacts only after its setter runs. Each setter stores the function and rebinds its button, so
 * the getter and the click use the same function.
 */
package nz.co.zenteto.location.permission.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import app.binding.PermissionRequestInfoBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nz.co.zenteto.R;

public final class PermissionRequestInfoView extends CardView {

	private PermissionRequestInfoBinding binding;
	private Function1<? super View, Unit> onNegativeClickListener;
	private Function1<? super View, Unit> onPositiveClickListener;

	public PermissionRequestInfoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private static final void invokeNegativeClick(Function1 listener, View view) {
		listener.invoke(view);
	}

	private static final void invokePositiveClick(Function1 listener, View view) {
		listener.invoke(view);
	}

	public PermissionRequestInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		PermissionRequestInfoBinding inflated = PermissionRequestInfoBinding.inflate(LayoutInflater.from(getContext()),
				this, true);
		binding = inflated;

		onNegativeClickListener = RequestNegativeDefaultClick.INSTANCE;
		onPositiveClickListener = RequestPositiveDefaultClick.INSTANCE;

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PermissionRequestInfoView);
		try {
			binding.tvTitle.setText(a.getString(R.styleable.PermissionRequestInfoView_privTitle));
			binding.tvSubtitle.setText(a.getString(R.styleable.PermissionRequestInfoView_privSubtitle));
			binding.tvContent.setText(a.getString(R.styleable.PermissionRequestInfoView_privContent));

			Drawable drawable = a.getDrawable(R.styleable.PermissionRequestInfoView_privIcon);
			// Only a non-null icon attribute replaces the icon, so leaving privIcon out keeps
			// whatever the inflated layout shows.
			if (drawable != null) {
				binding.ivIcon.setImageDrawable(drawable);
			}

			drawable = a.getDrawable(R.styleable.PermissionRequestInfoView_privImage);
			Glide.with(context).load(drawable)
					.into(binding.ivImage);
		} finally {
			// Recycling in finally releases the TypedArray even if reading any attribute or
			// starting the image load throws.
			a.recycle();
		}
	}

	public final Function1<View, Unit> getOnNegativeClickListener() {
		return (Function1<View, Unit>) onNegativeClickListener;
	}

	public final Function1<View, Unit> getOnPositiveClickListener() {
		return (Function1<View, Unit>) onPositiveClickListener;
	}

	public final void setOnNegativeClickListener(Function1<? super View, Unit> value) {
		onNegativeClickListener = value;
		// The click lambda captures value itself rather than the field, so a new listener only
		// takes effect through this setter.
		binding.buttonNo.setOnClickListener(v -> invokeNegativeClick(value, v));
	}

	public final void setOnPositiveClickListener(Function1<? super View, Unit> value) {
		onPositiveClickListener = value;
		binding.buttonOk.setOnClickListener(v -> invokePositiveClick(value, v));
	}

}
