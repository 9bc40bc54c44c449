// Stand-in for AndroidX's ViewCompat.postOnAnimation: runs the task on the view's next animation frame.
package viewcompat;

import android.view.View;

public final class AnimationPoster {

    public static void postOnAnimation(View view, Runnable task) {
        view.postOnAnimation(task);
    }
}
