/*
 * Installs a look and feel chosen by platform code. For one variant it then overrides a set of UI
 * defaults with 12 point plain fonts, and finally refreshes the given root pane's component tree
 * so the changes show. Failures stay contained: a look and feel error prints a message, font
 * errors are ignored, and the tree update runs in every case. The same position-keyed XOR helper
 * as the chooser classes produces the keys, font names and message.
 */
package app.laf;

import app.gui.widgets.PlatformDetector;

import java.awt.Font;

import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class LookAndFeelSetup {

    public static void applyLookAndFeel(JRootPane pane) {

        try {
            // Two codes keep whatever look and feel is current and one selects Metal. Every other
            // code requests the Windows look and feel by class name, which throws where that class
            // is unavailable and lands in the catch below.
            switch (PlatformDetector.getPlatform()) {
                case PlatformDetector.PLATFORM_CODE_1:
                case PlatformDetector.PLATFORM_CODE_4:
                    break;
                case PlatformDetector.PLATFORM_CODE_2:
                    UIManager.setLookAndFeel(new MetalLookAndFeel());
                    break;
                default:
                    UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
                    break;
            }
        } catch (Exception e) {
            System.out.println(decrypt("")); // NOI18N
        }
        try {
            // Fonts must be in place before updateComponentTreeUI, which reinstalls each
            // component's UI and so picks up the new defaults.
            setFonts();
        } catch (Exception e) {
        }
        // Refreshes every component under the pane so existing widgets adopt the new look and feel
        // and fonts.
        SwingUtilities.updateComponentTreeUI(pane);
    }

    private static void setFonts() {
        // Only this one variant code changes fonts; every other variant keeps the look and feel's
        // own fonts.
        switch (PlatformDetector.getVariant()) {
            case PlatformDetector.PLATFORM_CODE_14:
                // Each key gets its own Font instance, all with the same plain style and size 12.
                UIManager.put(decrypt(""), new Font(decrypt(""), Font.PLAIN, 12)); // NOI18N
                UIManager.put(decrypt(""), new Font(decrypt(""), Font.PLAIN, 12)); // NOI18N
                UIManager.put(decrypt(""), new Font(decrypt(""), Font.PLAIN, 12)); // NOI18N
                UIManager.put(decrypt(""), new Font(decrypt(""), Font.PLAIN, 12)); // NOI18N
                UIManager.put(decrypt(""), new Font(decrypt(""), Font.PLAIN, 12)); // NOI18N
                UIManager.put(decrypt(""), new Font(decrypt(""), Font.PLAIN, 12)); // NOI18N
                UIManager.put(decrypt(""), new Font(decrypt(""), Font.PLAIN, 12)); // NOI18N
                UIManager.put(decrypt(""), new Font(decrypt(""), Font.PLAIN, 12)); // NOI18N
                UIManager.put(decrypt(""), new Font(decrypt(""), Font.PLAIN, 12)); // NOI18N
                UIManager.put(decrypt(""), new Font(decrypt(""), Font.PLAIN, 12)); // NOI18N
                UIManager.put(decrypt(""), new Font(decrypt(""), Font.PLAIN, 12)); // NOI18N
                break;
            default:
                break;
        }
    }

    /**
     * XORs each char with 34, 56, 53, 90 or 79, chosen by its index modulo 5; for example index 3
     * uses 90, and index 8 wraps to 90 as well.
     */
    private static String decrypt(final String string) {
        final char[] chars = string.toCharArray();
        final int l = chars.length;
        for (int i = 0; i < l; i++) {
            chars[i] = (char) (chars[i] ^ switch (i % 5) {
                case 0 ->
                    34;
                case 1 ->
                    56;
                case 2 ->
                    53;
                case 3 ->
                    90;
                default ->
                    79;
            });
        }
        return new String(chars);
    }
}
