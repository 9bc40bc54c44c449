// Stand-in for Glide's ActiveResources: active resources by key, dropped once collected.
package cache;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

public final class ReferenceCleaner {

    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    public final Map<Object, ResourceReference> active = new HashMap<>();

    // Drops the entry of a collected resource unless a newer reference replaced it.
    public synchronized void cleanup(ResourceReference ref) {
        active.remove(ref.key, ref);
    }
}
