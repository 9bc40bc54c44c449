// Stand-in for WorkManager's ConstraintTrackingWorker: the fields its delegation reads.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.activity.e_2;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import future.ResultFuture;

public class ConstraintTrackingWorker extends ListenableWorker {

    public static final String x = "WM-ConstraintTrkngWrkr";
    public final Object t = new Object();
    public volatile boolean u;
    public final ResultFuture v = new ResultFuture();
    public ListenableWorker w;

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    // Delegates on the background executor; v gets the outcome.
    @Override
    public ResultFuture startWork() {
        getBackgroundExecutor().execute(new e_2(this, 10));
        return v;
    }
}
