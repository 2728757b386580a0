package app.ads.internal;

import java.util.LinkedHashMap;

import app.ads.collect.MapBuilderBase;

/** Collects providers under their keys and builds a {@link ProviderMap} from them. */
public final class OrderedMapBuilder<K, V> extends MapBuilderBase {

  public OrderedMapBuilder() {
    super(1);
  }

  /**
   * A second call reuses the same "Network" key.
   */
  public void addNetwork(ProviderFactory provider) {
    put(
        "Network",
        provider);
  }

  /**
   * entries must be a LinkedHashMap, which keeps insertion order.
   */
  public ProviderMap<K, V> build() {
    return new ProviderMap<K, V>(
        (LinkedHashMap<K, V>) entries);
  }
}
