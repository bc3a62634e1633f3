/*
 * One-method callback that takes a message string. ConnectionServer passes one to each client
 * handler.
 */
package app.server;

public interface MessageListener {
    void onMessage(String msg);
}
