/*
 * Provides one shared instance of a Kotlin one-argument function whose invoke casts its argument
 * to View, ignores it and returns Unit.INSTANCE.
 */
package nz.co.zenteto.location.permission.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Default click listener that does nothing.
final class UnusedNoOpClick extends Lambda implements Function1 {

	public static final UnusedNoOpClick INSTANCE = new UnusedNoOpClick();

	@Override
	public Object invoke(Object input) {
		onClick((View) input);
		return Unit.INSTANCE;
	}

	UnusedNoOpClick() {
		super(1);
	}

	public final void onClick(View it) {
	}
}
