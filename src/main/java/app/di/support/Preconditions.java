/*
 * Static guards that throw IllegalArgumentException, IllegalStateException or, through
 * Objects.requireNonNull, NullPointerException when a check fails; DelegateProvider uses
 * checkState to permit a single setProvider call.
 */
package app.di.support;

import java.util.Objects;

public final class Preconditions {
  public static void checkArgument(boolean condition, String msg) {
    if (!condition) {
      throw new IllegalArgumentException(msg);
    }
  }

  public static <T> T requireNonNull(T instance) {
    return Objects.requireNonNull(instance);
  }

  public static <T> T requireNonNullWithMessage(T instance, String msg) {
    return Objects.requireNonNull(instance, msg);
  }

  public static void checkState(boolean condition, String msg) {
    if (!condition) {
      throw new IllegalStateException(msg);
    }
  }
}
