/*
 * Collects values from many providers into one set that is filled on the first get(). Before that,
 * providers wait in pending; after it, addProvider resolves each new provider straight into the
 * live set.
 */
package app.di.support;

import com.google.firebase.inject.Provider;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class LazySet<T> implements Provider<Set<T>> {
  private volatile Set<T> resolved = null;
  /**
   * The ConcurrentHashMap backing means duplicates collapse and a provider returning null makes
   * add throw.
   */
  private volatile Set<Provider<T>> pending = Collections.newSetFromMap(new ConcurrentHashMap<>());

  LazySet(Collection<Provider<T>> providers) {
    this.pending.addAll(providers);
  }

  static LazySet<?> fromCollection(Collection<Provider<?>> providers) {
    // The argument is cast to Set, so it must be one at runtime.
    return new LazySet<>((Set) providers);
  }

  private synchronized void mergePending() {
    for (Provider<T> provider : pending) {
      resolved.add(provider.get());
    }
    pending = null;
  }

  synchronized void addProvider(Provider<T> provider) {
    if (resolved == null) {
      pending.add(provider);
    } else {
      resolved.add(provider.get());
    }
  }

  @Override
  public Set<T> get() {
    // Resolved lazily on first access
    if (resolved == null) {
      synchronized (this) {
        if (resolved == null) {
          resolved = Collections.newSetFromMap(new ConcurrentHashMap<>());
          mergePending();
        }
      }
    }
    // This is a read-only view, so values that addProvider adds later still show through.
    return Collections.unmodifiableSet(resolved);
  }
}
