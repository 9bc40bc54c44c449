// Stand-in for WorkManager's SettableFuture: a result set once, with listeners run on an executor.
package future;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class ResultFuture extends CompletableFuture<Object> {

    public boolean h(Object result) {
        return complete(result);
    }

    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((result, error) -> listener.run(), executor);
    }
}
