// Stand-in for AndroidX's SafeIterableMap: an ordered map that hands out a MapIterator.
package collection;

import java.util.LinkedHashMap;

public class IterableMap extends LinkedHashMap<Object, Object> {

    public MapIterator iterator() {
        return new MapIterator(entrySet().iterator());
    }
}
