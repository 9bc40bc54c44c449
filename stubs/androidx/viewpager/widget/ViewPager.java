// Stand-in for AndroidX's ViewPager: its scroll state and the page view of the current item.
package androidx.viewpager.widget;

import android.content.Context;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    public int scrollState;
    public Adapter adapter;
    public int currentItem;

    public ViewPager(Context context) {
        super(context);
    }

    public void setScrollState(int state) {
        scrollState = state;
    }

    // Rebuilds the page for the current item from the adapter.
    public void populate() {
        removeAllViews();
        if (adapter != null && currentItem < adapter.getCount()) {
            addView(adapter.getView(currentItem, null, this));
        }
    }
}
