package app.di.support;

import b7.a_2;
import b7.b_2;

/**
 * Consumers can register before a provider exists. They are held and called once setProvider
 * supplies one.
 */
class DelegateProvider<T> implements b_2<T>, a_2<T> {
  private static final a_2.a_3<Object> EMPTY_CONSUMER = value -> {
      // no op
  };

  /**
   * This object is compared by identity to mean "no provider yet", so no equal lambda can stand in
   * for it.
   */
  private static final b_2<Object> EMPTY_PROVIDER = () -> {
    // Sentinel, compared by identity
    return null;
  };

  @SuppressWarnings("unchecked")
  static <T> DelegateProvider<T> empty() {
    return new DelegateProvider<T>(
        (a_2.a_3<T>) EMPTY_CONSUMER, (b_2<T>) EMPTY_PROVIDER);
  }

  @SuppressWarnings("unchecked")
  private static <T> void forwardToBoth(
      a_2.a_3<T> first, a_2.a_3<T> second, b_2<T> provider) {
    first.a(provider);
    second.a(provider);
  }

  static <T> DelegateProvider<T> ofProvider(b_2<T> provider) {
    // No consumer is kept here, because a() hands a set provider straight to each consumer.
    return new DelegateProvider<>(null, provider);
  }

  private a_2.a_3<T> consumer;

  private volatile b_2<T> provider;

  private DelegateProvider(
      a_2.a_3<T> consumer, b_2<T> provider) {
    this.consumer = consumer;
    this.provider = provider;
  }

  @Override
  public void a(a_2.a_3<T> newConsumer) {
    // no lock needed in most cases
    b_2<T> currentProvider = provider;
    // Fast path: a provider that is already set is passed on without taking the lock.
    if (currentProvider != EMPTY_PROVIDER) {
      newConsumer.a(currentProvider);
      return;
    }
    b_2<T> resolvedProvider;
    synchronized(this) {
      // Synchronize again for safety in case of concurrent #setProvider call.
      resolvedProvider = provider;
      if (resolvedProvider == EMPTY_PROVIDER) {
        a_2.a_3<T> oldConsumer = this.consumer;
        // Chains consumers so that each registered one runs, in registration order, when
        // setProvider fires.
        this.consumer = provider -> forwardToBoth(oldConsumer, newConsumer, provider);
        return;
      }
    }
    // Runs outside the lock, so consumer code never holds this monitor.
    newConsumer.a(resolvedProvider);
  }

  @Override
  public T get() {
    // Before setProvider this calls the sentinel and returns null.
    return provider.get();
  }

  @SuppressWarnings("unchecked")
  void setProvider(b_2<T> provider) {
    // Only one call is allowed. A second call throws IllegalStateException.
    Preconditions.checkState(this.provider == EMPTY_PROVIDER, "provide() can be called only once.");
    a_2.a_3<T> currentConsumer;
    synchronized (this) {
      currentConsumer = this.consumer;
      this.consumer = null;
      this.provider = provider;
    }
    // The chained consumers run after the lock is released. The field was cleared, so the chain is
    // not kept.
    currentConsumer.a(provider);
  }
}
