/*
 * Opens a target string through an external mechanism picked by platform. With Messages.guard
 * false, the first platform check runs a command through Runtime.exec. The second platform check
 * instead calls a one-String-argument method on a helper class by reflection. Otherwise a command
 * runs, the code waits for its exit code, and a second command runs if that code is nonzero.
 * commandLine turns all command text into an argument array so the target stays one argument. I/O
 * failures and interruptions are printed to standard error instead of being thrown.
 */
package app.gui.widgets;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class BrowserLauncher
{
    private static final String osPropertyKey;
    private static final String windowsPrefix;
    private static final String macPrefix;
    private static final String unixPrefix;
    private static final String browserPrefix;
    private static final String fallbackPrefix;
    /**
     * Parameter type for the reflective helper method. invokeStatic loads it the first time it is
     * needed and then reuses it.
     */
    static Class stringClass;

    static {
        osPropertyKey = decode("");
        windowsPrefix = decode("");
        macPrefix = decode("");
        unixPrefix = decode("");
        browserPrefix = decode("");
        fallbackPrefix = decode("");
    }

    public static void launchCommand(final String target) {
        final boolean guard = Messages.guard;
        final boolean windows = isWindows();
        String command = null;
        try {
            // useHelper starts as the Windows check. With guard false, if that check fails it is
            // replaced by the Mac check, so the exec branch takes priority over the reflective
            // one.
            boolean useHelper = windows;
            if (!guard) {
                if (useHelper) {
                    final String prefix = decode("");
                    command = prefix.concat(String.valueOf(target));
                    // Returns as soon as the process starts and does not wait for it to finish.
                    Runtime.getRuntime().exec(commandLine(prefix, target, ""));
                    return;
                }
                useHelper = isMac();
            }
            if (useHelper) {
                invokeStatic(target);
                if (!guard) {
                    return;
                }
            }
            // Reached when neither platform branch returned. command keeps the text of each step
            // so the error messages can name it.
            final String browserCommand = decode("");
            command = String.valueOf(new StringBuffer(browserCommand).append(target).append(""));
            final Process process = Runtime.getRuntime().exec(commandLine(browserCommand, target, ""));
            try {
                // Blocks until the process ends. A nonzero exit code with guard false starts the
                // fallback command, which is not waited for.
                final int exitCode = process.waitFor();
                if (!guard && exitCode != 0) {
                    final String fallbackCommand = decode("");
                    command = fallbackCommand.concat(String.valueOf(target));
                    Runtime.getRuntime().exec(commandLine(fallbackCommand, target, ""));
                }
            }
            catch (InterruptedException ex) {
                ex.printStackTrace();
                // command holds the text of the last command built, so the message names the step
                // that was running.
                System.err.println(String.valueOf(new StringBuffer(decode("")).append(command).append("")));
                System.err.println(decode("").concat(String.valueOf(ex)));
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
            System.err.println(decode("").concat(String.valueOf(command)));
            System.err.println(decode("").concat(String.valueOf(ex)));
        }
    }

    /**
     * With guard false an unset property gives false; otherwise the result is whether the value
     * starts with a fixed prefix.
     */
    public static boolean isWindows() {
        final boolean guard = Messages.guard;
        final String property = System.getProperty(decode(""));
        if (!guard && property == null) {
            return false;
        }
        return property.startsWith(decode(""));
    }

    /**
     * Same test as isWindows, but against a different prefix.
     */
    public static boolean isMac() {
        final boolean guard = Messages.guard;
        final String property = System.getProperty(decode(""));
        if (!guard && property == null) {
            return false;
        }
        return property.startsWith(decode(""));
    }

    /**
     * Loads a helper class by name, finds a declared one-parameter method on it and invokes it
     * with the target. The Class object is passed as the receiver, which Method.invoke ignores for
     * a static method. Any Exception from the lookup or the call is printed and swallowed.
     */
    static void invokeStatic(final String target) {
        try {
            final Class helperClass = Class.forName(decode(""));
            final String methodName = decode("");
            final Class[] parameterTypes = new Class[1];
            // With guard false the parameter class is loaded once and cached in stringClass, so
            // later calls reuse it.
            Class parameterClass = stringClass;
            if (!Messages.guard) {
                if (parameterClass == null) {
                    parameterClass = loadClass(decode(""));
                    stringClass = parameterClass;
                }
                else {
                    parameterClass = stringClass;
                }
            }
            parameterTypes[0] = parameterClass;
            helperClass.getDeclaredMethod(methodName, parameterTypes).invoke(helperClass, target);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Wraps Class.forName and turns the checked ClassNotFoundException into an unchecked
     * NoClassDefFoundError, so callers need not declare it.
     */
    static Class loadClass(final String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    // Splits the command text like Runtime.exec does, keeping the target within a single argument.
    private static String[] commandLine(final String prefix, final String target, final String suffix) {
        final String delimiters = " \t\n\r\f";
        final List<String> args = new ArrayList<String>();
        final StringTokenizer head = new StringTokenizer(prefix, delimiters);
        while (head.hasMoreTokens()) {
            args.add(head.nextToken());
        }
        String argument = String.valueOf(target);
        // If the prefix does not end in a delimiter, its last token is glued onto the target. For
        // example, prefix "a b=" with target "c d" gives ["a", "b=c d"], while prefix "a b " gives
        // ["a", "b", "c d"].
        if (!args.isEmpty() && delimiters.indexOf(prefix.charAt(prefix.length() - 1)) < 0) {
            argument = args.remove(args.size() - 1).concat(argument);
        }
        final StringTokenizer tail = new StringTokenizer(suffix, delimiters);
        // In the same way, the suffix's first token joins the argument when the suffix starts with
        // a non-delimiter. Any remaining suffix tokens become separate arguments.
        if (suffix.length() > 0 && delimiters.indexOf(suffix.charAt(0)) < 0 && tail.hasMoreTokens()) {
            argument = argument.concat(tail.nextToken());
        }
        // An empty target with nothing joined to it adds no argument at all.
        if (argument.length() > 0) {
            args.add(argument);
        }
        while (tail.hasMoreTokens()) {
            args.add(tail.nextToken());
        }
        return args.toArray(new String[args.size()]);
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
                    key = 77;
                    break;
                case 1:
                    key = 116;
                    break;
                case 2:
                    key = 13;
                    break;
                case 3:
                    key = 116;
                    break;
                default:
                    key = 12;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
