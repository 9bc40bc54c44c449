// Stand-in for AndroidX's ViewDragHelper: the drag state and the settling of the captured view.
package drag;

import android.content.Context;
import android.view.View;
import android.widget.OverScroller;

public class DragHelper {

    public int dragState;
    public View capturedView;
    public final OverScroller scroller;

    public DragHelper(Context context) {
        scroller = new OverScroller(context);
    }

    public void setDragState(int state) {
        dragState = state;
    }

    // While settling (state 2), moves the captured view one step; true while it still settles.
    public boolean continueSettling() {
        if (dragState == 2) {
            boolean more = scroller.computeScrollOffset();
            if (capturedView != null) {
                // Moves the view only vertically. ViewDragHelper also moves it horizontally and
                // tells its callback.
                capturedView.offsetTopAndBottom(scroller.getCurrY() - capturedView.getTop());
            }
            if (!more) {
                setDragState(0);
            }
        }
        return dragState == 2;
    }
}
