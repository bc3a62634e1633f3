/*
 * Accepts TCP connections on one port and keeps a ClientHandler for each accepted client, so text
 * can be broadcast to them and they can be closed together. The constructor binds the socket at
 * once, start runs the accept loop on a new thread, and each new handler is given the server's
 * current MessageListener. The handler list is shared between the accept thread and callers, so
 * adding, removing, broadcasting and disconnecting all synchronize on the server. stop sets the
 * stop flag and closes the listening socket, which makes the blocked accept throw and ends the
 * loop.
 */
package app.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.LinkedList;

public class ConnectionServer implements Runnable, ServerControl {
    private int m_port;
    private ServerSocket m_server = null;
    private Socket m_client = null;
    private LinkedList m_handlers = new LinkedList();
    private MessageListener m_listener = null;
    private boolean m_stopped = false;
    public ConnectionServer() {
        // Port 9301 is used when no port is given.
        this(9301);
    }
    public ConnectionServer(int port) {
        m_port = port;
        try {
            // The socket is bound here, so a port already in use makes construction fail with an
            // UncheckedIOException.
            m_server = new ServerSocket(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
    public void setListener(MessageListener l) {
        m_listener = l;
    }
    public void run() {
        listen();
    }
    public void start() {
        new Thread(this).start();
    }
    public void stop() {
        // The flag is set before the socket closes, so the accept loop stops on the failure that
        // the close causes instead of waiting again.
        m_stopped = true;
        closeServer();
    }

    public synchronized void disconnectAll() {
        boolean verbose = ClientHandler.verbose;
        // Handlers are walked from the last index to the first, and an index that no longer exists
        // is skipped. When ClientHandler.verbose is true, only the last handler is handled, and a
        // successful close returns before the list is cleared.
        int i = m_handlers.size() - 1;
        while (i >= 0) {
            try {
                ((ClientHandler) m_handlers.get(i)).close();
                if (verbose) {
                    return;
                }
            } catch (IndexOutOfBoundsException ignored) {
                // skip an index that no longer exists
            }
            i--;
            if (verbose) {
                break;
            }
        }
        m_handlers.clear();
    }

    public synchronized void removeHandler(ClientHandler h) {
        m_handlers.remove(h);
    }

    public synchronized void broadcast(String msg) {
        // The lock is held while sending, so the list cannot change during the loop. When
        // ClientHandler.verbose is true, only the first handler gets the message.
        int n = m_handlers.size();
        int i = 0;
        while (i < n) {
            ((ClientHandler) m_handlers.get(i)).send(msg);
            i++;
            if (ClientHandler.verbose) {
                return;
            }
        }
    }

    private void listen() {
        boolean verbose = ClientHandler.verbose;
        while (!m_stopped) {
            try {
                // accept blocks until a client connects. It throws once the socket has been
                // closed.
                m_client = m_server.accept();
                // Creating and registering a handler under the server lock keeps this step from
                // interleaving with broadcast, removeHandler or disconnectAll.
                synchronized (this) {
                    ClientHandler ch = new ClientHandler(m_client, this);
                    // A handler gets the listener that is set when it is accepted, so a later
                    // setListener call reaches only clients that connect afterward.
                    ch.setListener(m_listener);
                    m_handlers.add(ch);
                    ch.start();
                }
            } catch (IOException caught) {
                Throwable e = caught;
                if (!verbose) {
                    if (e.getMessage().indexOf(xorDecode("")) == -1) {
                        e = caught;
                        e.printStackTrace();
                    }
                } else {
                    e.printStackTrace();
                }
                // Any accept failure ends the loop, including the one that closing the socket in
                // stop causes.
                m_stopped = true;
                if (verbose) {
                    return;
                }
            }
        }
    }

    /**
     * Closes the listening socket and drops it, then disconnects the handlers. A close error is
     * printed and shutdown goes on.
     */
    private synchronized void closeServer() {
        m_stopped = true;
        try {
            m_server.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        m_server = null;
        disconnectAll();
    }
    /**
     * XORs each character with a key chosen by its index mod 5. For example, index 7 gives 7 % 5 =
     * 2 and key 117. XOR is its own inverse, so applying it twice gives back the input.
     */
    private static String xorDecode(String s) {
        char[] buf = s.toCharArray();
        int len = buf.length;
        int j = 0;
        // XOR every character with a repeating five-value key
        while (j < len) {
            buf[j] = (char) (buf[j] ^ (j % 5 == 0 ? 14 :
                (j % 5 == 1 ? 3 :
                 (j % 5 == 2 ? 117 :
                  (j % 5 == 3 ? 34 : 104)))));
            j++;
        }
        return new String(buf);
    }
    public static final String PRIMARY_LABEL =
            xorDecode("");
    public static final String SECONDARY_LABEL =
            xorDecode("");
}
