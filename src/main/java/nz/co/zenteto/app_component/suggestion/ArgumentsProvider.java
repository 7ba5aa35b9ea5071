/*
 * Zero-argument function that supplies a fragment's argument Bundle on demand, serving as the
 * arguments source for a NavArgsLazy.
 */
package nz.co.zenteto.app_component.suggestion;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
  final Fragment fragment;

  public ArgumentsProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Bundle invoke() {
    Bundle args = this.fragment.getArguments();
    if (args != null) {
      return args;
    }
    // Throws instead of returning null, so lazy argument parsing fails at its first access.
    throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
  }
}
