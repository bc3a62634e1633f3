package app.gui.widgets;

/**
 * This class provides the ability to determine several different platform identities.
 */
public class PlatformDetector {

    public static final int PLATFORM_CODE_1 = 1;
    public static final int PLATFORM_CODE_2 = 2;
    public static final int PLATFORM_CODE_3 = 3;
    public static final int PLATFORM_CODE_5 = 5;
    public static final int PLATFORM_CODE_4 = 4;
    public static final int PLATFORM_CODE_6 = 6;
    public static final int PLATFORM_CODE_10 = 10;
    public static final int PLATFORM_CODE_11 = 11;
    public static final int PLATFORM_CODE_12 = 12;
    public static final int PLATFORM_CODE_13 = 13;
    public static final int PLATFORM_CODE_14 = 14;

    private static int platform;
    private static int variant;

    static {
        detectPlatform();
    }

    /**
     * Detects the platform and platform variant from the system properties.
     */
    private static void detectPlatform() {
        try {
            String platformProperty = System.getProperty(decode(""));
            if (platformProperty.startsWith(decode(""))) {
                platform = PLATFORM_CODE_1;
            } else if (platformProperty.startsWith(decode(""))) {
                platform = PLATFORM_CODE_2;
            } else if (platformProperty.startsWith(decode(""))) {
                platform = PLATFORM_CODE_5;
            } else if (platformProperty.startsWith(decode(""))) {
                platform = PLATFORM_CODE_3;
            } else {
                platform = PLATFORM_CODE_6;
            }
        } catch (Exception e) {
            platform = PLATFORM_CODE_6;
        }

        // Now determine the variant from a second system property; if that
        // property is missing, a third one is checked instead.
        String variantProperty = "";
        try {
            variantProperty = System.getProperty(decode(""));

            if (variantProperty.indexOf(decode("")) != -1) {
                variant = PLATFORM_CODE_14;
            } else if (variantProperty.indexOf(decode("")) != -1) {
                variant = PLATFORM_CODE_13;
            } else if (variantProperty.indexOf(decode("")) != -1) {
                variant = PLATFORM_CODE_12;
            } else {
                variant = PLATFORM_CODE_10;
            }
        } catch (IllegalArgumentException e) {
            variant = PLATFORM_CODE_10;
        } catch (NullPointerException npe) {
            variantProperty = System.getProperty(decode(""));
            if (variantProperty.indexOf(decode("")) != -1) {
                variant = PLATFORM_CODE_11;
            } else {
                variant = PLATFORM_CODE_10;
            }
        }
    }

    /**
     * Returns the platform
     *
     * @return the platform as above
     */
    public static int getPlatform() {
        return platform;
    }

    /**
     * Returns a variant on the platform (more specific operating system type)
     *
     * @return the platform variant as above
     */
    public static int getVariant() {
        return variant;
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
                    data[i] ^= 0x76;
                    break;
                case 1:
                    data[i] ^= 0x52;
                    break;
                case 2:
                    data[i] ^= 0x61;
                    break;
                case 3:
                    data[i] ^= 0x6E;
                    break;
                case 4:
                    data[i] ^= 0x12;
                    break;
            }
            i++;
        }

        return (new String(data));
    }
}
