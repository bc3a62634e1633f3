package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SettingsStoreTest {

    @Test
    public void backgroundPathIsStoredThroughItsProfileMap() {
        SettingsStore store = new SettingsStore();
        store.setText("/project/back.png");
        assertEquals("/project/back.png", store.getText());
    }
}
