package app.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 20: the ticket store writes hex that reads back. */
public class LicenseStoreTest {

    @Test
    public void hexKeepsLeadingZerosAndReadsBack() {
        byte[] data = {0x00, 0x0A, (byte) 0xF0, 0x7F};
        assertEquals("000AF07F", LicenseStore.toHex(data));
        assertArrayEquals(data, LicenseStore.fromHex(LicenseStore.toHex(data)));
    }
}
