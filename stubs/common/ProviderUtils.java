// Guava's Suppliers.memoize under the name FlagsHolder calls.
package common;

import app.measurement.internal.Provider;

public final class ProviderUtils {
  public static <T> Provider<T> wrap(Provider<T> provider) {
    return Suppliers.wrap(provider);
  }
}
