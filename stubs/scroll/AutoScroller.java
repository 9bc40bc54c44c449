// Stand-in for AndroidX's ListViewAutoScrollHelper: scrolls a list while a drag holds it at an edge.
package scroll;

import android.view.View;
import android.widget.ListView;

public class AutoScroller {

    public final ScrollAnimation scroller = new ScrollAnimation();
    public final View target;
    public final ListView listTarget;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public AutoScroller(ListView list) {
        target = list;
        listTarget = list;
    }

    // Animates while the list can still scroll the way the velocity points.
    public boolean shouldAnimate() {
        float velocity = scroller.velocityY;
        return velocity != 0 && listTarget.canScrollList(velocity > 0 ? 1 : -1);
    }
}
