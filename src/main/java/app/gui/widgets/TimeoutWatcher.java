/*
 * Starts a target thread and watches it from this thread, polling with yield until the target ends
 * or timeoutMillis has passed. The outcome is recorded as STATE_FINISHED or STATE_TIMED_OUT, and
 * getCurrentState reports STATE_STARTED while watching is still going on.
 */
package app.gui.widgets;

public class TimeoutWatcher extends Thread {

    public static final int STATE_STARTED = 1;
    public static final int STATE_FINISHED = 2;
    public static final int STATE_TIMED_OUT = 3;

    private int timeoutMillis = 60000;
    private Thread thread = null;
    /**
     * volatile so that getCurrentState, called from another thread, sees the final state.
     */
    private volatile int state = STATE_STARTED;

    public TimeoutWatcher(int timeoutMillis, Thread thread) {
        this.timeoutMillis = timeoutMillis;
        this.thread = thread;
    }

    public void run() {
        // With a null target, run returns at once and the state stays STATE_STARTED.
        if (thread != null) {
            long startTime = System.currentTimeMillis();
            thread.start();
            // Wait until the thread ends or the timeout has passed.
            do {
                if (thread.isAlive()) {
                    long duration = System.currentTimeMillis() - startTime;
                    // With 60000 ms, the loop yields again at 59999 ms and times out at 60000.
                    if (duration < timeoutMillis) {
                        Thread.yield();
                        continue;
                    }
                }
                // Checked again so that a target that ended after the first check counts as
                // finished, not timed out.
                if (!thread.isAlive()) {
                    break;
                }
                // The target is left running on timeout; only the recorded state changes.
                state = STATE_TIMED_OUT;
                return;
            } while (true);
            this.state = STATE_FINISHED;
        }
    }

    public int getCurrentState() {
        return state;
    }
}
