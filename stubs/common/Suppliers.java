// Stand-in for Guava's Suppliers.memoize (not served) under the name CachedSupplier calls.
package common;

import app.measurement.internal.MemoizingSupplier;
import app.measurement.internal.Provider;

public final class Suppliers {
  public static <T> Provider<T> wrap(Provider<T> provider) {
    return provider instanceof MemoizingSupplier ? provider : new MemoizingSupplier<>(provider);
  }
}
