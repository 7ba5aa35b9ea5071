package app.di.support;

import b7.b_2;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Set provider whose contents come from the collected providers on the first get(). Providers
 * added after that are resolved at once.
 */
class LazySet<T> implements b_2<Set<T>> {
  private volatile Set<T> resolved = null;
  private volatile Set<b_2<T>> pending = Collections.newSetFromMap(new ConcurrentHashMap<>());

  LazySet(Collection<b_2<T>> providers) {
    this.pending.addAll(providers);
  }

  static LazySet<?> fromCollection(Collection<b_2<?>> providers) {
    return new LazySet<>((Set) providers);
  }

  private synchronized void mergePending() {
    for (b_2<T> provider : pending) {
      resolved.add(provider.get());
    }
    pending = null;
  }

  synchronized void addProvider(b_2<T> provider) {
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
          // This must run after resolved is assigned, because mergePending adds into it and then
          // drops the pending set.
          mergePending();
        }
      }
    }
    // Callers get a read-only view, and providers added later still show through it.
    return Collections.unmodifiableSet(resolved);
  }
}
