/*
 * Runs one thread per socket. run blocks on reading lines until the peer closes or reading fails,
 * then closes and asks ServerControl to drop this handler. Other threads may call send in the
 * meantime. Set the listener before start, since lines read while it is null are dropped.
 */
package app.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

/** Serves one client connection: hands each line it reads to the listener and sends lines back. */
public class ClientHandler extends Thread {
    public static boolean verbose = false;
    private final Socket m_socket;
    private final ServerControl m_server;
    private MessageListener m_listener = null;
    private PrintWriter m_out = null;

    public ClientHandler(Socket socket, ServerControl server) {
        m_socket = socket;
        m_server = server;
        try {
            // Autoflush sends each println at once; if the stream cannot be obtained, m_out stays
            // null and send does nothing.
            m_out = new PrintWriter(socket.getOutputStream(), true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setListener(MessageListener l) {
        m_listener = l;
    }

    public void run() {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(m_socket.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                if (m_listener != null) {
                    m_listener.onMessage(line);
                }
            }
        } catch (IOException e) {
            // the connection was closed
        }
        // If close() already ran elsewhere, readLine failed and the socket reports closed, so
        // removeHandler is not called a second time.
        if (!m_socket.isClosed()) {
            close();
        }
    }

    public void send(String msg) {
        if (m_out != null) {
            m_out.println(msg);
        }
    }

    /** Closes the connection and tells the server to drop this handler. */
    public void close() {
        try {
            m_socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        m_server.removeHandler(this);
    }
}
