// Stand-in for the listener on a delegated worker's future: passes its result on when it ends.
package androidx.appcompat.widget;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.n_2;

import future.ResultFuture;

public final class j_2 implements Runnable {

    public final int n;
    public final ConstraintTrackingWorker worker;
    public final ResultFuture future;

    public j_2(int type, ConstraintTrackingWorker worker, ResultFuture future) {
        this.n = type;
        this.worker = worker;
        this.future = future;
    }

    // Retry when constraints went unmet meanwhile, else the delegate's result.
    @Override
    public void run() {
        synchronized (worker.t) {
            if (worker.u) {
                worker.v.h(new n_2());
            } else {
                worker.v.h(future.join());
            }
        }
    }
}
