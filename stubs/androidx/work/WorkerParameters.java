// Stand-in for WorkManager's WorkerParameters: what a worker is built with.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

public final class WorkerParameters {

    public final UUID id = UUID.randomUUID();
    public final Data inputData;
    public final WorkerFactory workerFactory = new WorkerFactory();
    public final Executor taskExecutor;
    public final Executor backgroundExecutor;

    /**
     * Both executors are this one; WorkManager passes them separately.
     */
    public WorkerParameters(Data inputData, Executor executor) {
        this.inputData = inputData;
        this.taskExecutor = executor;
        this.backgroundExecutor = executor;
    }
}
