// Stand-in for AndroidX's ComponentActivity: reaches the platform's own back handling.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {

    public static void access$001(ComponentActivity activity) {
        activity.platformBack();
    }

    private void platformBack() {
        super.onBackPressed();
    }
}
