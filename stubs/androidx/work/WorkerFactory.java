// Stand-in for WorkManager's default WorkerFactory: builds a worker from its class name.
package androidx.work;

import android.content.Context;

public final class WorkerFactory {

    // The worker of that class built with (Context, WorkerParameters), or null when it cannot be.
    public ListenableWorker a(Context context, String className, WorkerParameters params) {
        try {
            Class<? extends ListenableWorker> type = Class.forName(className).asSubclass(ListenableWorker.class);
            return type.getConstructor(Context.class, WorkerParameters.class).newInstance(context, params);
        } catch (ReflectiveOperationException | ClassCastException e) {
            q_2.d().b("WM-WorkerFactory", "Could not instantiate " + className, e);
            return null;
        }
    }
}
