// Stand-in for an AppCompat drawable with an active state.
package drawable;

import android.graphics.drawable.ColorDrawable;

public class StateDrawable extends ColorDrawable {

    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
