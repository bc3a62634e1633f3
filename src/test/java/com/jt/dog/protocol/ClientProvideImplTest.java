/*
 * Checks that ClientProvideImpl's breath() returns the flag it was built with and that kill()
 * calls the given Shutdownable exactly once.
 */
package com.jt.dog.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The client's callback object answers breath() and hands kill() to its Shutdownable. */
public class ClientProvideImplTest {

    @Test
    public void breathAnswersAndKillShutsDown() throws Exception {
        // A one-element array lets the lambda count its calls, because a local variable it
        // captures must be effectively final.
        int[] shutdowns = {0};
        ClientProvide client = new ClientProvideImpl(() -> shutdowns[0]++, true);
        assertTrue(client.breath());
        assertFalse(new ClientProvideImpl(null, false).breath());
        client.kill();
        assertEquals(1, shutdowns[0]);
    }
}
