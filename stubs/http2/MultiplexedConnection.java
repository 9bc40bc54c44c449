// Stand-in for OkHttp's Http2Connection: a named connection that writes HTTP/2 frames to its output.
package http2;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public final class MultiplexedConnection {

    public final String name;
    private final DataOutputStream output;

    public MultiplexedConnection(String name, OutputStream output) {
        this.name = name;
        this.output = new DataOutputStream(output);
    }

    // A PING frame: length 8, type 6, ACK flag, stream 0, then the two payload ints.
    public void sendPing(boolean ack, int payload1, int payload2) {
        try {
            synchronized (output) {
                output.writeShort(0);
                output.writeByte(8);
                output.writeByte(6);
                output.writeByte(ack ? 1 : 0);
                output.writeInt(0);
                output.writeInt(payload1);
                output.writeInt(payload2);
                output.flush();
            }
        } catch (IOException e) {
            // OkHttp fails the connection here. This stub throws instead.
            throw new UncheckedIOException(e);
        }
    }
}
