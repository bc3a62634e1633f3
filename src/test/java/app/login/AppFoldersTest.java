/*
 * Before each test, points LicenseManager at a licence file in a fresh temporary folder, and
 * afterwards points it back at the previous file. The tests then check that AppFolders refuses an
 * invalid key and that its checksum paths agree with an MD5 computed here.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The licence facade registers only a licence that verifies, and its checks digest the licence file. */
public class AppFoldersTest {
    private File oldStore;
    private File store;

    @Before
    public void useTempStore() throws Exception {
        oldStore = LicenseManager.getStoreFile();
        store = new File(Files.createTempDirectory("licence").toFile(), "licence.dat");
        // Only the constructor's effect on the store file is used; the instance itself is not
        // kept.
        new LicenseManager(store);
    }

    @After
    public void restoreStore() {
        new LicenseManager(oldStore);
        // The file is deleted first, because File.delete cannot remove a folder that still has
        // files in it.
        store.delete();
        store.getParentFile().delete();
    }

    @Test
    public void storeRefusesAMadeUpKeyAndWritesNothing() {
        AppFolders.store("Jane Roe", "Example Ltd", "ABCD-1234-EFGH",
                "AAAAA-BBBBB-CCCCC-DDDDD-EEEEE-FFFFF-GGGGG-HHHHH");
        assertFalse(AppFolders.isEnabled());
        assertFalse(store.exists());
    }

    @Test
    public void checksumsOfTheLicenceFileAgreeAndAnUnverifiedFileStaysUnregistered() throws Exception {
        // The bytes 0x80 and 0xFF check that reading the file as text and back keeps bytes above
        // 0x7F.
        byte[] data = {0, 1, (byte) 0x80, (byte) 0xFF, 'a', 0x0F};
        Files.write(store.toPath(), data);
        // %032x pads with zeros, so a digest with leading zero bytes still gives 32 hex digits.
        // Signum 1 makes BigInteger read the bytes as unsigned.
        String expected = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        // Both paths give the MD5 of the file bytes, so checksum must render that 16-byte digest
        // in the same hex form.
        assertEquals(expected, AppFolders.checksum(ByteUtils.stringToBytes(AppFolders.readRegistration())));
        assertEquals(expected, AppFolders.checksum(ByteUtils.readFileBytes(AppFolders.getDataFile())));

        // Mode 0 makes isReady false and mode 2 makes it true, yet the unverified file keeps
        // isEnabled false even in mode 2.
        AppFolders.setMode(0);
        assertFalse(AppFolders.isReady());
        AppFolders.setMode(2);
        assertTrue(AppFolders.isReady());
        assertFalse(AppFolders.isEnabled());
    }
}
