// Stand-in for AndroidX's SafeIterableMap iterator: walks the map's entries.
package collection;

import java.util.Iterator;
import java.util.Map;

public class MapIterator implements Iterator<Map.Entry<Object, Object>> {

    private final Iterator<Map.Entry<Object, Object>> entries;

    public MapIterator(Iterator<Map.Entry<Object, Object>> entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Map.Entry<Object, Object> next() {
        return entries.next();
    }
}
