/*
 * Hides and disposes the main frame, ignoring any failure, sets Launcher's started flag, then ends
 * the JVM with status 0.
 */
package app.login;

import unnamed.PTScripter;

class ShutdownTask implements Runnable {
  public void run() {
    try {
      PTScripter.frame.setVisible(false);
      PTScripter.frame.dispose();
    } catch(Exception ex) {
    }

    Launcher.setStarted(true);
    System.exit(0);
  }
}
