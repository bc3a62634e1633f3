/*
 * Client-side proxy for RemoteStore, used as serverStub by ServerConnector. Each of its five
 * methods packs its arguments into an Object array and forwards them through the RemoteRef with a
 * cached Method and a fixed hash. The static initializer resolves all five Method objects when the
 * class loads, building their parameter lists from Class objects looked up by name and cached in
 * static fields. Results and exceptions are handled as in ClientProvideImpl_Stub. In addition,
 * login raises ServerConnector.guardCounter when ResizablePanel.initCounter is nonzero.
 */
package com.jt.dog.protocol;

import app.ui2.ResizablePanel;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * RMI client stub for {@link RemoteStore}.
 */
public final class ServerProvideImpl_Stub
        extends RemoteStub
        implements RemoteStore, Remote
{
    private static final long serialVersionUID = 2;
    
    /**
     * Each is set once by the static initializer and read only by the method of the matching name.
     */
    private static Method $method_get_0;
    private static Method $method_login_1;
    private static Method $method_logout_2;
    private static Method $method_put_3;
    private static Method $method_verify_4;
    
    /**
     * These four fields cache the interface type and the parameter types. Each is filled by
     * $class$ on first need while guardCounter is 0, so a type used in several parameter lists is
     * looked up only once.
     */
    static Class clientProviderClass;
    
    static Class objectClass;
    
    static Class serverProviderClass;
    
    static Class stringClass;
    
    static {
        // guardCounter is read once, so every lookup below takes the same branch.
        int guard = ServerConnector.guardCounter;
        try {
            // The parameter list uses stringClass twice and then objectClass, in the same order as
            // the arguments get sends. getMethod matches only an exact parameter list, so this
            // order must follow the interface's declaration.
            $method_get_0 =
                    (guard != 0 || serverProviderClass != null
                        ? serverProviderClass
                        : (serverProviderClass = $class$ (unscramble (""))))
                    .getMethod (unscramble (""), new Class[] {
                        guard != 0 || stringClass != null
                            ? stringClass
                            : (stringClass = $class$ (unscramble (""))),
                        guard != 0 || stringClass != null
                            ? stringClass
                            : (stringClass = $class$ (unscramble (""))),
                        guard != 0 || objectClass != null
                            ? objectClass
                            : (objectClass = $class$ (unscramble (""))) });
            // login has five parameters: four typed by stringClass and the callback's type last,
            // in the same order login's argument array uses.
            $method_login_1 =
                    (guard != 0 || serverProviderClass != null
                        ? serverProviderClass
                        : (serverProviderClass = $class$ (unscramble (""))))
                    .getMethod (unscramble (""), new Class[] {
                        guard != 0 || stringClass != null
                            ? stringClass
                            : (stringClass = $class$ (unscramble (""))),
                        guard != 0 || stringClass != null
                            ? stringClass
                            : (stringClass = $class$ (unscramble (""))),
                        guard != 0 || stringClass != null
                            ? stringClass
                            : (stringClass = $class$ (unscramble (""))),
                        guard != 0 || stringClass != null
                            ? stringClass
                            : (stringClass = $class$ (unscramble (""))),
                        guard != 0 || clientProviderClass != null
                            ? clientProviderClass
                            : (clientProviderClass = $class$ (unscramble (""))) });
            $method_logout_2 =
                    (guard != 0 || serverProviderClass != null
                        ? serverProviderClass
                        : (serverProviderClass = $class$ (unscramble (""))))
                    .getMethod (unscramble (""), new Class[] {
                        guard != 0 || stringClass != null
                            ? stringClass
                            : (stringClass = $class$ (unscramble (""))),
                        guard != 0 || stringClass != null
                            ? stringClass
                            : (stringClass = $class$ (unscramble (""))) });
            // put has the same parameter list as get plus a fourth entry, typed by objectClass,
            // for the value.
            $method_put_3 =
                    (guard != 0 || serverProviderClass != null
                        ? serverProviderClass
                        : (serverProviderClass = $class$ (unscramble (""))))
                    .getMethod (unscramble (""), new Class[] {
                        guard != 0 || stringClass != null
                            ? stringClass
                            : (stringClass = $class$ (unscramble (""))),
                        guard != 0 || stringClass != null
                            ? stringClass
                            : (stringClass = $class$ (unscramble (""))),
                        guard != 0 || objectClass != null
                            ? objectClass
                            : (objectClass = $class$ (unscramble (""))),
                        guard != 0 || objectClass != null
                            ? objectClass
                            : (objectClass = $class$ (unscramble (""))) });
            // verify and logout use the same two-entry parameter list and differ only in the name
            // looked up.
            $method_verify_4 =
                    (guard != 0 || serverProviderClass != null
                        ? serverProviderClass
                        : (serverProviderClass = $class$ (unscramble (""))))
                    .getMethod (unscramble (""), new Class[] {
                        guard != 0 || stringClass != null
                            ? stringClass
                            : (stringClass = $class$ (unscramble (""))),
                        guard != 0 || stringClass != null
                            ? stringClass
                            : (stringClass = $class$ (unscramble (""))) });
        } catch (NoSuchMethodException e) {
            // Because this is an Error, a missing method stops the class from initializing, and
            // later uses of it fail with NoClassDefFoundError.
            throw new NoSuchMethodError (unscramble (""));
        }
    }
    
    public ServerProvideImpl_Stub (RemoteRef ref) {
        super (ref);
    }
    
    public Object get (String sessionToken,
            String clientName, Object key)
            throws RemoteException
    {
        try {
            // The long is the method hash that RMI sends so the server can pick get, and it must
            // match the server's hash for this signature. The returned Object goes back to the
            // caller without a cast.
            return ref.invoke
                    (this, $method_get_0, new Object[] {
                        sessionToken, clientName, key}, 3250305897617897944L);
        } catch (RuntimeException e) {
            // Catch order matters: runtime and remote exceptions are rethrown as they are, and
            // only other exceptions reach the wrapping catch below.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException (unscramble (""), e);
        }
    }
    
    public void login (String sessionToken,
            String clientName, String username,
            String password, ClientProvide
            provider)
            throws RemoteException
    {
        // guard is read before the remote call, so the value stored below is this earlier value
        // plus one.
        int guard = ServerConnector.guardCounter;
        try {
            ref.invoke (this, $method_login_1, new Object[] {
                sessionToken, clientName, username, password, provider
            }, -1615508014607897792L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException (unscramble (""), e);
        }
        // Reached only when invoke returned normally. For example, with guardCounter 0 on entry
        // and ResizablePanel.initCounter 3 here, guardCounter becomes 1; a failed login leaves it
        // unchanged.
        if (ResizablePanel.initCounter != 0) {
            guard++;
            ServerConnector.guardCounter = guard;
        }
    }
    
    public void logout (String sessionToken,
            String clientName)
            throws RemoteException
    {
        try {
            // Follows the same hash rule as get: this value names logout to the server.
            ref.invoke (this, $method_logout_2,
                    new Object[] {sessionToken,
                clientName}, 3682914642747697287L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException (unscramble (""), e);
        }
    }
    
    public void put (String sessionToken,
            String clientName, Object key,
            Object value)
            throws RemoteException
    {
        try {
            // key and value follow the token and client name in this order, and the remote method
            // receives them by position.
            ref.invoke (this, $method_put_3, new Object[] {
                sessionToken, clientName, key, value}, -2832272633777526808L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException (unscramble (""), e);
        }
    }
    
    public void verify (String sessionToken,
            String clientName)
            throws RemoteException
    {
        try {
            ref.invoke (this, $method_verify_4,
                    new Object[] {sessionToken,
                clientName}, -1585942485945172534L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException (unscramble (""), e);
        }
    }
    
    /**
     * Wraps ClassNotFoundException in an Error with the same message, since a static initializer
     * cannot throw a checked exception.
     */
    static Class $class$(String className) {
        try {
            return Class.forName (className);
        } catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError (exception.getMessage ());
        }
    }
    
    // Decodes an XOR-obfuscated string literal.
    private static String unscramble (String v) {
        // Uses the same scheme as the other classes with its own five keys; for example, index 12
        // gives 12 % 5 = 2 and key 94.
        char[] chars = v.toCharArray ();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 1;
                    break;
                case 1:
                    key = 27;
                    break;
                case 2:
                    key = 94;
                    break;
                case 3:
                    key = 30;
                    break;
                default:
                    key = 120;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String (chars);
    }
}
