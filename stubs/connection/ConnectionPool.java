// Stand-in for OkHttp's RealConnectionPool: the pooled connections and their limits.
package connection;

import android.util.Log;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class ConnectionPool {

    public final ArrayDeque<PooledConnection> connections = new ArrayDeque<>();
    public final int maxIdleConnections;
    public final long keepAliveNanos;
    public boolean cleanupQueued;

    public ConnectionPool(int maxIdleConnections, long keepAlive, TimeUnit unit) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveNanos = unit.toNanos(keepAlive);
    }

    // Live calls on the connection; calls whose owner was collected are leaks and are dropped. A
    // connection left with none counts as idle since keep-alive ago, so it goes first.
    public int countActiveCalls(PooledConnection connection, long now) {
        Iterator<Reference<Object>> it = connection.calls.iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) {
                Log.w("OkHttp", "A connection was leaked. Did you forget to close a response body?");
                it.remove();
                connection.noNewCalls = true;
                if (connection.calls.isEmpty()) {
                    connection.idleAtNanos = now - keepAliveNanos;
                    return 0;
                }
            }
        }
        return connection.calls.size();
    }
}
