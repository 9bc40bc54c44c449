// Stand-in for AppCompat's MenuBuilder: the platform's menu builder, with item updates paused and resumed.
package menu;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

public class MenuImpl extends MenuBuilder {

    public MenuImpl(Context context) {
        super(context);
    }

    public void suspendUpdates() {
        stopDispatchingItemsChanged();
    }

    public void resumeUpdates() {
        startDispatchingItemsChanged();
    }
}
