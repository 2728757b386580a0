// Stand-in for Dagger's map factory builder (not served) that OrderedMapBuilder extends.
package app.ads.collect;

import java.util.LinkedHashMap;

public abstract class MapBuilderBase<K, V> {
  public final LinkedHashMap<K, V> entries;

  protected MapBuilderBase(int size) {
    entries = new LinkedHashMap<>(size);
  }

  public MapBuilderBase<K, V> put(K key, V value) {
    // Accepts nulls; Dagger's builder rejects them.
    entries.put(key, value);
    return this;
  }
}
