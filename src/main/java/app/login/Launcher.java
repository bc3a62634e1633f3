/*
 * Holds a process-wide started flag and, on shutdown, runs a LaunchTask on a new thread, which
 * shows a dialog and then exits.
 */
package app.login;

import com.jt.dog.protocol.Shutdownable;

public class Launcher implements Shutdownable {
  private static boolean started = false;
  Runnable runner = new LaunchTask(this);

  public static boolean isStarted() {
    return started;
  }

  public void shutdown() {
    new Thread(runner).start();
  }

  static boolean setStarted(boolean started) {
	  Launcher.started = started;
	  return started;
  }

}
