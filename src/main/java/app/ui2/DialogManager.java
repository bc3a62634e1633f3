/*
 * Shows an information dialog over a frame and uses a static busy counter to keep that frame
 * disabled. When FlowGuard.counter is zero, showDialog returns at once if the counter is already
 * non-zero. Otherwise it counts itself busy, disables the owner and remembers it, then shows a
 * SplashWindow2 for Simplified Chinese or an InfoDialog with the path, size and date texts.
 * endBusy lowers the counter and enables the remembered frame again.
 */
package app.ui2;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.util.Locale;

public class DialogManager {
    private static int busyCount = 0;
    private static Window dialog = null;
    private static Frame mainFrame = null;
    public static void beginBusy() {
        busyCount++;
    }
    public static void endBusy() {
        busyCount--;
        // Enables the frame saved by showDialog. The field is never reset, so later calls enable
        // that same frame.
        if (FlowGuard.counter != 0 || null != mainFrame) DialogManager.mainFrame.setEnabled(true);
    }
    public static void showDialog(
        Locale locale,
        Frame owner,
        String infoString,
        String pathText,
        String sizeText,
        String dateText
    ) {
        int guard = FlowGuard.counter;
        int selector = busyCount;
        if (guard == 0) {
            if (selector != 0) {
                return;
            }
            beginBusy();
            owner.setEnabled(false);
            mainFrame = owner;
            // From here on, selector no longer holds the busy count. It is 1 for Simplified
            // Chinese and 0 for any other locale.
            selector = locale.equals(Locale.SIMPLIFIED_CHINESE) ? 1 : 0;
        }
        // the Simplified Chinese locale gets its own dialog
        if (selector != 0) {
            // The image path is built from two parts joined with the platform file separator.
            dialog = new SplashWindow2(owner, xorDecode("") + File.separator + xorDecode(""), infoString);
            if (guard == 0) {
                dialog.setVisible(true);
                return;
            }
        }
        // Reached for other locales, or when FlowGuard.counter is non-zero. In that case a
        // SplashWindow2 built just above is replaced without being shown.
        dialog = new InfoDialog(owner, xorDecode("") + File.separator + xorDecode(""), infoString, pathText, sizeText, dateText);
        dialog.setVisible(true);
    }
    /**
     * XORs each character with the key 48, 41, 114, 52, 112, chosen by its index mod 5.
     */
    private static String xorDecode(String s) {
        char[] buf = s.toCharArray();
        int len = buf.length;
        int j = 0;
        // XOR every character with a repeating five-value key
        while (j < len) {
            buf[j] = (char) (buf[j] ^ (j % 5 == 0 ? 48 :
                (j % 5 == 1 ? 41 :
                 (j % 5 == 2 ? 114 :
                  (j % 5 == 3 ? 52 : 112)))));
            j++;
        }
        return new String(buf);
    }
}
