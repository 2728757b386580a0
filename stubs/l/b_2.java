// androidx.arch.core's SafeIterableMap, with putIfAbsent under the name SavedStateRegistry calls.
package l;

import androidx.arch.core.internal.SafeIterableMap;

public class b_2<K, V> extends SafeIterableMap<K, V> {
  public V d(K key, V value) {
    return putIfAbsent(key, value);
  }
}
