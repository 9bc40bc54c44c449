// Stand-in for AndroidX's ViewCompat: its weak map of views.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewRegistry {

    public static final WeakHashMap viewMap = new WeakHashMap();
}
