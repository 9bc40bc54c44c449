// Stand-in for WorkManager's ListenableWorker: a unit of work built from its parameters.
package androidx.work;

import android.content.Context;

import future.ResultFuture;

import java.util.UUID;
import java.util.concurrent.Executor;

public abstract class ListenableWorker {

    private final Context context;
    public final WorkerParameters n;

    /**
     * WorkManager throws IllegalArgumentException for a null context or parameters; this stub
     * stores them unchecked.
     */
    public ListenableWorker(Context context, WorkerParameters params) {
        this.context = context;
        this.n = params;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public Data getInputData() {
        return n.inputData;
    }

    public UUID getId() {
        return n.id;
    }

    public WorkerFactory getWorkerFactory() {
        return n.workerFactory;
    }

    public Executor getTaskExecutor() {
        return n.taskExecutor;
    }

    public Executor getBackgroundExecutor() {
        return n.backgroundExecutor;
    }

    public abstract ResultFuture startWork();
}
