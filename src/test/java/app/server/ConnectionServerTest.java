/*
 * Starts a ConnectionServer on a port found free a moment earlier and uses plain sockets as
 * clients. Checks cover lines reaching the listener, broadcast, stop, a port already in use, and a
 * client leaving in the middle of a broadcast.
 */
package app.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

/** Clients' lines reach the listener, a broadcast reaches every client, stop closes them all. */
public class ConnectionServerTest {
    /**
     * Set by start, so a test that has called it can connect to the chosen port.
     */
    private int port;

    /** Starts a server on a free port; the lines its clients send go to received. */
    private ConnectionServer start(BlockingQueue<String> received) throws Exception {
        // Port 0 lets the system choose a free port. The probe is closed before the server is
        // built so that the server can bind the same port.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        ConnectionServer server = new ConnectionServer(port);
        // Each line reaches the listener without its line ending, as the equality checks below
        // show.
        server.setListener(received::add);
        server.start();
        return server;
    }

    @Test
    public void linesBroadcastAndStop() throws Exception {
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        ConnectionServer server = start(received);
        try (Socket a = new Socket("localhost", port); Socket b = new Socket("localhost", port)) {
            // A 5-second read timeout turns a missing broadcast into an exception instead of a
            // hung test.
            a.setSoTimeout(5000);
            b.setSoTimeout(5000);
            // Autoflush makes println send the line at once.
            new PrintWriter(a.getOutputStream(), true).println("from a");
            // poll waits up to 5 seconds and returns null if nothing arrives, which then fails the
            // comparison.
            assertEquals("from a", received.poll(5, TimeUnit.SECONDS));
            new PrintWriter(b.getOutputStream(), true).println("from b");
            assertEquals("from b", received.poll(5, TimeUnit.SECONDS));

            server.broadcast("to all");
            BufferedReader inA = new BufferedReader(new InputStreamReader(a.getInputStream()));
            BufferedReader inB = new BufferedReader(new InputStreamReader(b.getInputStream()));
            assertEquals("to all", inA.readLine());
            assertEquals("to all", inB.readLine());

            server.stop();
            // After stop, readLine returns null on both sockets, meaning the server closed each
            // connection.
            assertNull(inA.readLine());
            assertNull(inB.readLine());
        }
    }

    @Test
    public void aPortInUseFailsTheConstructor() throws Exception {
        try (ServerSocket taken = new ServerSocket(0)) {
            // The port is bound inside the constructor, so a port held by taken makes the
            // constructor throw.
            assertThrows(UncheckedIOException.class, () -> new ConnectionServer(taken.getLocalPort()));
        }
    }

    @Test
    public void aClientLeavingDuringABroadcastIsNotAnError() throws Exception {
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        ConnectionServer server = start(received);
        try (Socket a = new Socket("localhost", port); Socket b = new Socket("localhost", port)) {
            new PrintWriter(a.getOutputStream(), true).println("a");
            // Waiting for each client's line shows the server has accepted both connections before
            // the broadcast.
            received.poll(5, TimeUnit.SECONDS);
            new PrintWriter(b.getOutputStream(), true).println("b");
            received.poll(5, TimeUnit.SECONDS);
            // a reads nothing yet, so a long line holds the broadcast at a's handler while b leaves
            AtomicReference<Throwable> failure = new AtomicReference<>();
            // 1 << 23 ASCII characters is 8 MiB, far more than socket buffers hold, so writing to
            // a blocks until a reads.
            Thread broadcast = new Thread(() -> server.broadcast("x".repeat(1 << 23)));
            // Any exception that escapes the broadcast thread is kept in failure so the assertion
            // can see it.
            broadcast.setUncaughtExceptionHandler((t, e) -> failure.set(e));
            broadcast.start();
            // The pauses let the broadcast start writing before b closes, and give the server time
            // to see the close.
            Thread.sleep(300);
            b.close();
            Thread.sleep(300);
            // Reading all 1 << 23 bytes from a unblocks the write so the broadcast can finish.
            a.getInputStream().readNBytes(1 << 23);
            // The 5000 ms limit on join keeps a broadcast that never finishes from hanging the
            // run.
            broadcast.join(5000);
            assertNull(failure.get());
        } finally {
            // stop runs in finally, so the server is shut down even when an assertion fails.
            server.stop();
        }
    }
}
