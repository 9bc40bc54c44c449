// Stand-in for an AppCompat widget view: a pending state request D and its drawable-state refresh.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class y1_2 extends View {

    public Object D;

    public y1_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
