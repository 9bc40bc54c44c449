// Stand-in for AndroidX's ListViewCompat: scrolls a list by pixels.
package scroll;

import android.widget.ListView;

public final class ListScrolls {

    public static void scrollBy(ListView list, int dy) {
        list.scrollListBy(dy);
    }
}
