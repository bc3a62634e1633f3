/*
 * Runs two watchers at the same time, one around an empty thread with a 5000 ms limit and one
 * around a 5-second sleeper with a 100 ms limit, and compares their final states.
 */
package app.gui.widgets;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The watcher starts its thread and tells one that ended in time from one that did not. */
public class TimeoutWatcherTest {

    @Test
    public void reportsFinishedOrTimedOut() throws Exception {
        Thread sleeper = new Thread(() -> {
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
            }
        });
        // Each watcher is itself started and joined like a thread, so both run together.
        TimeoutWatcher quick = new TimeoutWatcher(5000, new Thread(() -> { }));
        TimeoutWatcher slow = new TimeoutWatcher(100, sleeper);
        quick.start();
        slow.start();
        quick.join();
        slow.join();
        // Interrupting the sleeper ends it early instead of leaving it asleep for the rest of its
        // 5 seconds.
        sleeper.interrupt();
        assertEquals(TimeoutWatcher.STATE_FINISHED, quick.getCurrentState());
        assertEquals(TimeoutWatcher.STATE_TIMED_OUT, slow.getCurrentState());
    }
}
