/*
 * Runs DelayedCallThread directly with fresh settings and no session; it passes when run returns
 * without throwing.
 */
package unnamed;

import org.junit.Test;

public class DelayedCallThreadTest {

    @Test
    public void theDelayEndsQuietlyWithoutASession() {
        ComponentLocator.setSettings(new SettingsStore());
        ComponentLocator.setSession(null);
        new DelayedCallThread(null, false).run();   // one second: no pages
    }
}
