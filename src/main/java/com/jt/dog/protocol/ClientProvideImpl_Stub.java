/*
 * Client-side proxy for ClientProvide that forwards breath and kill through the RemoteRef given to
 * its constructor. A static initializer resolves both Method objects once, when the class loads.
 * Each call then passes its Method and a fixed hash to ref.invoke. Runtime and remote exceptions
 * pass through unchanged, and any other exception is wrapped in UnexpectedException.
 */
package com.jt.dog.protocol;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * RMI client stub for {@link ClientProvide}.
 */
public final class ClientProvideImpl_Stub
        extends RemoteStub
        implements ClientProvide
{
    private static final long serialVersionUID = 2;
    
    private static Method $method_breath_0;
    
    private static Method $method_kill_1;
    
    /**
     * Caches the Class returned by $class$. While ServerConnector.guardCounter is 0, the second
     * lookup reuses it instead of calling Class.forName again.
     */
    static Class clientProviderClass;
    
    static {
        int guard = ServerConnector.guardCounter;
        try {
            $method_breath_0 = (guard != 0 || clientProviderClass != null
                    ? clientProviderClass
                    : (clientProviderClass = $class$ (unscramble (""))))
                    .getMethod (unscramble (""));
            $method_kill_1 = (guard != 0 || clientProviderClass != null
                    ? clientProviderClass
                    : (clientProviderClass = $class$ (unscramble (""))))
                    .getMethod (unscramble (""));
        } catch (NoSuchMethodException e) {
            // Because this is an Error, a missing method stops the class from initializing, and
            // later uses of the class fail with NoClassDefFoundError.
            throw new NoSuchMethodError (unscramble (""));
        }
    }
    
    public ClientProvideImpl_Stub (RemoteRef ref) {
        super (ref);
    }
    
    public boolean breath ()
            throws RemoteException
    {
        try {
            // The long is the method hash that RMI sends to name the remote method, and the server
            // must compute the same value for breath. The boxed result is unboxed by the cast.
            return (Boolean) ref.invoke (this, $method_breath_0, null,
                    4450688733598286049L);
        } catch (RuntimeException e) {
            // RuntimeException is caught first so it is not wrapped by the last catch;
            // RemoteException is a checked Exception, so it needs its own rethrow for the same
            // reason.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException (unscramble (""), e);
        }
    }
    
    public void kill ()
            throws RemoteException
    {
        try {
            ref.invoke (this, $method_kill_1, null, -556565808393701815L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException (unscramble (""), e);
        }
    }
    
    static Class $class$(String className) {
        try {
            return Class.forName (className);
        } catch (ClassNotFoundException exception) {
            // Converts the checked exception into an Error, keeping its message, so the static
            // initializer can throw it.
            throw new NoClassDefFoundError (exception.getMessage ());
        }
    }
    
    // Decodes an XOR-obfuscated string literal.
    private static String unscramble (String v) {
        char[] chars = v.toCharArray ();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 90;
                    break;
                case 2:
                    key = 20;
                    break;
                case 3:
                    key = 6;
                    break;
                default:
                    key = 44;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String (chars);
    }
}
