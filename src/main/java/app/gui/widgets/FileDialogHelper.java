/*
 * The static initializer looks up two classes by reflection and caches them in static fields. It
 * also caches a three-argument method, a one-argument lookup method and a one-argument
 * constructor. getFolderPath builds a value with the cached constructor, passes it to the lookup
 * method and returns the string form of the File it gets back. If the first argument yields
 * nothing, it tries a second one. revealInFileManager passes a File plus two constructed values to
 * the three-argument method. Reflective failures are swallowed, so after a failed initialization
 * the fields stay null, getFolderPath returns null and revealInFileManager does nothing.
 */
package app.gui.widgets;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class FileDialogHelper
{
    private static Class fileChooserClass;
    private static Class fileClass;
    private static Method showMethod;
    private static Method getFileMethod;
    private static Constructor fileConstructor;
    /**
     * Parameter types for the three-argument method and for the constructor. With guard false,
     * each is loaded once and cached.
     */
    static Class parameterClassA;
    static Class parameterClassB;

    static {
        final boolean guard = Messages.guard;
        try {
            // fileClass must be loaded first because the lookups below use it as a parameter type.
            // Any exception skips the remaining steps and leaves the later fields null.
            FileDialogHelper.fileChooserClass = Class.forName(decode(""));
            FileDialogHelper.fileClass = Class.forName(decode(""));
            final Class chooserClass = FileDialogHelper.fileChooserClass;
            final String showMethodName = decode("");
            final Class[] parameterTypes = new Class[3];
            Class parameterClass = FileDialogHelper.parameterClassA;
            if (!guard) {
                if (parameterClass == null) {
                    parameterClass = loadClass(decode(""));
                    FileDialogHelper.parameterClassA = parameterClass;
                }
                else {
                    parameterClass = FileDialogHelper.parameterClassA;
                }
            }
            parameterTypes[0] = parameterClass;
            parameterTypes[1] = FileDialogHelper.fileClass;
            parameterTypes[2] = FileDialogHelper.fileClass;
            // getDeclaredMethod finds only methods declared directly on that class, of any access
            // level. Parameters two and three share fileClass.
            FileDialogHelper.showMethod = chooserClass.getDeclaredMethod(showMethodName, parameterTypes);
            // The lookup method takes one fileClass argument. getFolderPath casts what it returns
            // to File.
            FileDialogHelper.getFileMethod = FileDialogHelper.fileChooserClass.getDeclaredMethod(decode(""), FileDialogHelper.fileClass);
            final Class constructedClass = FileDialogHelper.fileClass;
            final Class[] constructorTypes = new Class[1];
            Class constructorParameter = FileDialogHelper.parameterClassB;
            if (!guard) {
                if (constructorParameter == null) {
                    constructorParameter = loadClass(decode(""));
                    FileDialogHelper.parameterClassB = constructorParameter;
                }
                else {
                    constructorParameter = FileDialogHelper.parameterClassB;
                }
            }
            constructorTypes[0] = constructorParameter;
            FileDialogHelper.fileConstructor = constructedClass.getDeclaredConstructor(constructorTypes);
        }
        catch (Exception ex) {}
    }

    public static String getFolderPath() {
        String path = null;
        try {
            // Any failure leaves path null: null cached members, a failed invocation, or a null
            // return that makes toString throw.
            final Object argument = FileDialogHelper.fileConstructor.newInstance(decode(""));
            path = ((File)FileDialogHelper.getFileMethod.invoke(FileDialogHelper.fileChooserClass, argument)).toString();
        }
        catch (Exception ex) {}
        if (Messages.guard) {
            return null;
        }
        // A result from the first attempt is used directly; only otherwise is a second argument
        // constructed and tried.
        if (path != null) {
            return path;
        }
        try {
            final Object argument = FileDialogHelper.fileConstructor.newInstance(decode(""));
            return ((File)FileDialogHelper.getFileMethod.invoke(FileDialogHelper.fileChooserClass, argument)).toString();
        }
        catch (Exception ex) {
            // Any failure of the second attempt becomes null, so callers must handle a null path.
            return null;
        }
    }

    /**
     * Every failure is caught and ignored, so the caller gets no signal when nothing happens.
     */
    public static void revealInFileManager(final File file) {
        try {
            final Object lastArgument = FileDialogHelper.fileConstructor.newInstance(decode(""));
            final Object middleArgument = FileDialogHelper.fileConstructor.newInstance(decode(""));
            FileDialogHelper.showMethod.invoke(FileDialogHelper.fileChooserClass, file, middleArgument, lastArgument);
        }
        catch (Exception ex) {}
    }

    static Class loadClass(final String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    // Restores a string literal encoded with this class's XOR key.
    private static String decode(final String s) {
        // XORs each char with a key chosen by its position modulo 5. Because XOR is its own
        // inverse, the same routine both encodes and restores.
        final char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 126;
                    break;
                case 1:
                    key = 122;
                    break;
                case 2:
                    key = 71;
                    break;
                case 3:
                    key = 101;
                    break;
                default:
                    key = 75;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
