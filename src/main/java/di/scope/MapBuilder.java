/*
 * Collects key-value pairs into a map from MapFactory.create and hands them out as a read-only
 * map.
 */
package di.scope;

import java.util.Collections;
import java.util.Map;

public final class MapBuilder {
    private final Map entries;

    private MapBuilder(final int capacity) {
        entries = MapFactory.create(capacity);
    }

    public static MapBuilder withExpectedSize(final int size) {
        return new MapBuilder(size);
    }

    public Map buildMap() {
        Object result;
        // An empty builder returns the shared Collections.EMPTY_MAP instead of wrapping its own
        // map.
        if (entries.isEmpty()) {
            result = Collections.EMPTY_MAP;
        } else {
            // unmodifiableMap wraps the live map, so later put calls on this builder show through
            // the returned map.
            result = Collections.unmodifiableMap(entries);
        }

        return (Map) result;
    }

    public MapBuilder put(final Object key, final Object value) {
        entries.put(key, value);
        return this;
    }
}
