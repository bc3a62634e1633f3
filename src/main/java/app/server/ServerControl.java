/*
 * The one callback a ClientHandler's close uses to report that the handler is finished.
 */
package app.server;

/** The server side that a {@link ClientHandler} reports to. */
public interface ServerControl {
    void removeHandler(ClientHandler h);
}
