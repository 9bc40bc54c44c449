package l8;

import g3.InstallCallback;

import u7.AppScope;

/**
 * The install referrer's time limit: some seconds after it starts, completes with no referrer
 * unless the referrer answered first.
 */
public final class ReferrerTask implements Runnable {

    /**
     * 3000 ms between the first run and the completion.
     */
    static final long WAIT_MS = 3000;

    private final InstallCallback callback;
    private boolean waiting;

    public ReferrerTask(InstallCallback callback, Object continuation) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The first run only schedules this task again; the second completes with no referrer.
        if (!waiting) {
            waiting = true;
            AppScope.scope.postDelayed(this, WAIT_MS);
            return;
        }
        ReferrerState.complete(false, null, callback);
    }
}
