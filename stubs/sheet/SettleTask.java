// Stand-in for Material's BottomSheetBehavior.StateSettlingTracker: keeps a sheet settling, frame by frame.
package sheet;

import android.view.View;

import androidx.activity.e_2;

public final class SettleTask {

    public final Object behavior;
    public final View view;
    public int targetState;
    public boolean posted;

    public SettleTask(Object behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    // Posts the settling step for the next frame unless one is already posted.
    public void continueSettlingTo(int state) {
        targetState = state;
        if (!posted) {
            view.postOnAnimation(new e_2(this, 15));
            posted = true;
        }
    }
}
