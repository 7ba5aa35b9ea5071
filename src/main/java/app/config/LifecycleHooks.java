/*
 * The only instance is built in the static initializer, the private constructor stops any others,
 * and both hooks do nothing.
 */
package app.config;

/**
 * Singleton with no-op hooks
 */
public final class LifecycleHooks {
  public static final LifecycleHooks INSTANCE;

  public final void onStart() {
  }

  public final void onStop() {
  }

  private LifecycleHooks() {

  }

  static {
    LifecycleHooks instance = new LifecycleHooks();
    INSTANCE = instance;
  }
}
