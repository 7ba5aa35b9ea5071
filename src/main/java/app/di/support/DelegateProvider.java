/*
 * Lets code register interest in a value before its source exists. empty() creates a placeholder,
 * whenAvailable queues handlers, and one later setProvider installs the real provider and hands it
 * to every queued handler. The volatile provider field lets whenAvailable skip the lock once a
 * provider is set, while the monitor keeps a new handler from being chained after setProvider has
 * already taken the chain.
 */
package app.di.support;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

class DelegateProvider<T> implements Provider<T>, Deferred<T> {
  private static final Deferred.DeferredHandler<Object> EMPTY_CONSUMER = value -> {
      // no op
  };

  private static final Provider<Object> EMPTY_PROVIDER = () -> {
    // Sentinel, compared by identity
    return null;
  };

  /**
   * Until setProvider runs, get() on this placeholder returns null.
   */
  @SuppressWarnings("unchecked")
  static <T> DelegateProvider<T> empty() {
    return new DelegateProvider<T>(
        (Deferred.DeferredHandler<T>) EMPTY_CONSUMER, (Provider<T>) EMPTY_PROVIDER);
  }

  @SuppressWarnings("unchecked")
  private static <T> void forwardToBoth(
      Deferred.DeferredHandler<T> first, Deferred.DeferredHandler<T> second, Provider<T> provider) {
    first.handle(provider);
    second.handle(provider);
  }

  static <T> DelegateProvider<T> ofProvider(Provider<T> provider) {
    // No consumer is kept here, because whenAvailable() hands a set provider straight to each consumer.
    return new DelegateProvider<>(null, provider);
  }

  private Deferred.DeferredHandler<T> consumer;

  private volatile Provider<T> provider;

  private DelegateProvider(
      Deferred.DeferredHandler<T> consumer, Provider<T> provider) {
    this.consumer = consumer;
    this.provider = provider;
  }

  @Override
  public void whenAvailable(Deferred.DeferredHandler<T> newConsumer) {
    // no lock needed in most cases
    Provider<T> currentProvider = provider;
    if (currentProvider != EMPTY_PROVIDER) {
      newConsumer.handle(currentProvider);
      return;
    }
    Provider<T> resolvedProvider;
    synchronized(this) {
      // Synchronize again for safety in case of concurrent #setProvider call.
      resolvedProvider = provider;
      if (resolvedProvider == EMPTY_PROVIDER) {
        Deferred.DeferredHandler<T> oldConsumer = this.consumer;
        // Chains the old handler before the new one, so handlers run in registration order: after
        // A then B, setProvider runs the no-op, then A, then B.
        this.consumer = provider -> forwardToBoth(oldConsumer, newConsumer, provider);
        return;
      }
    }
    newConsumer.handle(resolvedProvider);
  }

  @Override
  public T get() {
    return provider.get();
  }

  @SuppressWarnings("unchecked")
  void setProvider(Provider<T> provider) {
    // Instances from ofProvider already hold a real provider and so fail this check.
    Preconditions.checkState(this.provider == EMPTY_PROVIDER, "provide() can be called only once.");
    Deferred.DeferredHandler<T> currentConsumer;
    synchronized (this) {
      currentConsumer = this.consumer;
      this.consumer = null;
      this.provider = provider;
    }
    // Handlers run after the lock is released.
    currentConsumer.handle(provider);
  }
}
