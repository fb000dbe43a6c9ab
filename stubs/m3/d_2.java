package m3;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Dagger's MapBuilder under its minified name. */
public final class d_2<K, V> {
    private final Map<K, V> map;

    private d_2(int size) {
        // The size is passed straight in as initial capacity, whereas Dagger's MapBuilder sizes
        // its map to hold that many entries.
        map = new LinkedHashMap<>(size);
    }

    public static <K, V> d_2<K, V> b(int size) {
        return new d_2<>(size);
    }

    public d_2<K, V> c(K key, V value) {
        map.put(key, value);
        return this;
    }

    public Map<K, V> a() {
        return Collections.unmodifiableMap(map);
    }
}
