// Stand-in for OkHttp's Util.closeQuietly: closes a socket, ignoring failures.
package netutil;

import java.net.Socket;

public final class Sockets {

    public static void closeQuietly(Socket socket) {
        try {
            // Swallows runtime exceptions too. OkHttp's version rethrows them and skips a null
            // socket.
            socket.close();
        } catch (Exception ignored) {
        }
    }
}
