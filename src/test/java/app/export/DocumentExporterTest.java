/*
 * Serializes a SettingsStore with a null second argument and requires a ClassCastException whose
 * stack passes through serializeBody.
 */
package app.export;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import org.junit.Test;
import unnamed.SettingsStore;

/**
 * The export writes the document's header and stops at the next typed read. SettingsStore keeps every
 * value under one hidden key (decryptString("")), so the page size that serializeBody reads is the file name.
 */
public class DocumentExporterTest {

    @Test
    public void exportRunsThroughTheHeaderUpToTheCollapsedDocumentKeys() {
        SettingsStore document = new SettingsStore();
        // The file name is the only value set, so every key lookup returns it.
        document.setFileName("tour.pts");
        try {
            DocumentExporter.serializeDocument(document, null);
            // Getting here means serialization finished without a cast failure, which is taken to
            // mean the values had separate keys.
            fail("the document's values were read under their own keys");
        } catch (ClassCastException e) {
            // The failure must come from serializeBody, so a cast failure elsewhere, for example
            // while writing the header, does not count.
            assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getMethodName().equals("serializeBody")));
        }
    }
}
