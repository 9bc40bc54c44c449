// Stand-in for OkHttp's RealConnection: its socket, the calls on it and when it went idle.
package connection;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public final class PooledConnection {

    public final Socket socket;
    public final List<Reference<Object>> calls = new ArrayList<>();
    public long idleAtNanos = Long.MAX_VALUE;
    public boolean noNewCalls;

    public PooledConnection(Socket socket) {
        this.socket = socket;
    }
}
