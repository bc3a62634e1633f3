package app.gui.widgets;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

    public static final int SUCCESS = 0;
    public static final int FAILURE = 1;

    private static ResourceBundle bundle = null;
    private static HashMap lookupTable = new HashMap();

    static {
        lookupTable.put(decode(""), decode(""));
    }

    public static String lookup(String key) {
        return (String) lookupTable.get(decode(""));
    }

    /**
     * Loads a resource bundle whose name is built from the base path and the
     * bundle path. A leading and a trailing separator are removed from the
     * base path first.
     *
     * @param basePath the base path.
     * @param bundlePath the path of the bundle.
     * @param locale the Locale.
     * @return SUCCESS if the bundle was loaded, FAILURE otherwise.
     */
    public static int loadBundle(String basePath, String bundlePath, Locale locale) {
        String messageBundlePath = null;

        try {
            if (basePath.substring(0, 1).equals(File.separator)) {
                basePath = basePath.substring(1, basePath.length());
            }

            if (basePath.substring(basePath.length() - 1).equals(File.separator)) {
                basePath = basePath.substring(0, basePath.length() - 1);
            }

            messageBundlePath = new StringBuffer().append(basePath).append("").append(bundlePath).toString();
        } catch (MissingResourceException | StringIndexOutOfBoundsException mre) {
            return FAILURE;
        }

        try {
            bundle = ResourceBundle.getBundle(messageBundlePath, locale);
        } catch (MissingResourceException mre) {
            return FAILURE;
        }

        return SUCCESS;
    }

    public static String getString(String key) {
        String message = null;

        try {
            if (bundle != null) {
                message = (String) bundle.getObject(key);
            }
        } catch (MissingResourceException mre) {
            mre.printStackTrace();
        }

        return message;
    }

    /**
     * Decodes a string that was encoded with a repeating five-value XOR key.
     *
     * @param base_data a String containing the encoded data
     * @return the decoded String
     */
    private static String decode(String base_data) {
        char[] data = base_data.toCharArray();
        int i = 0;

        while (i < data.length) {
            switch (i % 5) {
                case 0:
                    data[i] ^= 0x20;
                    break;
                case 1:
                    data[i] ^= 0x04;
                    break;
                case 2:
                    data[i] ^= 0x50;
                    break;
                case 3:
                    data[i] ^= 0x62;
                    break;
                case 4:
                    data[i] ^= 0x39;
                    break;
            }
            i++;
        }

        return (new String(data));
    }
    public static boolean guard;

}
