// androidx.collection's ArrayMap under the name MeasurementUris uses.
package collection;

import androidx.collection.ArrayMap;

public class CompactMap<K, V> extends ArrayMap<K, V> {}
