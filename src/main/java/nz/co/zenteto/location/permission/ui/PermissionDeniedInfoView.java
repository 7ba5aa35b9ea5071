/*
 * Card view that inflates its binding into itself and fills the content text and image from the
 * PermissionRequestInfoView styleable. By default its OK button opens this app's system settings
 * page. Setting a positive listener rebinds the button to that function, so the settings page is
 * no longer opened. The stored listener starts as the no-op DeniedInfoDefaultClick, which the
 * button never calls, so the getter can report a no-op while the button still opens settings.
 */
package nz.co.zenteto.location.permission.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import app.binding.PermissionDeniedInfoBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nz.co.zenteto.R;

public final class PermissionDeniedInfoView extends CardView {

	private PermissionDeniedInfoBinding binding;
	private Function1<? super View, Unit> onPositiveClickListener;

	public PermissionDeniedInfoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private static final void onSettingsClick(PermissionDeniedInfoView infoView, View it) {
		infoView.openAppSettings();
	}

	private static final void invokePositiveClick(Function1 listener, View view) {
		listener.invoke(view);
	}

	public PermissionDeniedInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		PermissionDeniedInfoBinding inflated = PermissionDeniedInfoBinding.inflate(LayoutInflater.from(getContext()),
				this, true);
		binding = inflated;

		onPositiveClickListener = DeniedInfoDefaultClick.INSTANCE;

		// Recycling in finally releases the TypedArray even when setting the text or loading the
		// image throws.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PermissionRequestInfoView);
		try {
			binding.tvContent.setText(a.getString(R.styleable.PermissionRequestInfoView_privContent));
			Drawable image = a.getDrawable(R.styleable.PermissionRequestInfoView_privImage);
			Glide.with(context).load(image)
					.into(binding.ivImage);
		} finally {
			a.recycle();
		}

		// This settings action stays in place until setOnPositiveClickListener replaces the
		// button's handler.
		binding.buttonOk.setOnClickListener(v -> onSettingsClick(this, v));
	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK lets startActivity work when the view's context is not an Activity.
	 */
	private final void openAppSettings() {
		Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
				Uri.fromParts("package", getContext().getPackageName(), null));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getContext().startActivity(intent);
	}

	public final Function1<View, Unit> getOnPositiveClickListener() {
		return (Function1<View, Unit>) onPositiveClickListener;
	}

	public final void setOnPositiveClickListener(Function1<? super View, Unit> value) {
		onPositiveClickListener = value;
		binding.buttonOk.setOnClickListener(v -> invokePositiveClick(value, v));
	}
}
