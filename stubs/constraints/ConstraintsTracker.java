// Stand-in for WorkManager's WorkConstraintsTracker: checks the constraints the device can tell now.
package constraints;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import spec.WorkSpecEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ConstraintsTracker {

    private final Context context;
    private final List<WorkSpecEntry> specs = new ArrayList<>();

    /**
     * The executor and callback are ignored, so constraint changes are never reported.
     * WorkManager's tracker tells its callback when constraints become met or unmet.
     */
    public ConstraintsTracker(Context context, Executor taskExecutor, Object callback) {
        this.context = context;
    }

    public void replace(List<WorkSpecEntry> workSpecs) {
        specs.clear();
        specs.addAll(workSpecs);
    }

    public boolean areAllConstraintsMet(String id) {
        for (WorkSpecEntry spec : specs) {
            if (spec.id.equals(id) && (spec.requiresCharging && !charging() || spec.requiresNetwork && !connected())) {
                return false;
            }
        }
        return true;
    }

    private boolean charging() {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }

    private boolean connected() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
