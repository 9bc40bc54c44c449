// Stand-in for Glide's RequestManager: a manager and the lifecycle it listens to.
package com.bumptech.glide;

import java.util.HashSet;
import java.util.Set;

public class p {

    public final Lifecycle u;

    public p(Lifecycle lifecycle) {
        this.u = lifecycle;
    }

    // Stand-in for Glide's ActivityFragmentLifecycle: the listeners it will tell of start and stop.
    public static final class Lifecycle {

        public final Set<Object> listeners = new HashSet<>();

        // addListener
        public void i(Object listener) {
            // Only stores the listener. Glide's also tells a new listener the current state.
            listeners.add(listener);
        }
    }
}
