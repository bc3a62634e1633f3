/*
 * Client entry point to the remote store. The constructor finds the RemoteStore by URL and exports
 * a ClientProvideImpl callback. After that, login, verify, put and get forward to the store with
 * the client name and the session token read at construction. logout ends the session and
 * unexports the callback, so it belongs last; unexport on its own detaches the callback without
 * telling the server.
 */
package com.jt.dog.protocol;

import app.ui2.ResizablePanel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.rmi.Naming;
import java.rmi.NoSuchObjectException;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Connects to the remote server over RMI and exports the client's callback
 * object.
 */
public class ServerConnector
{
    private String clientName;
    private String sessionToken;
    private RemoteStore serverStub;
    private ClientProvide clientProvider;

    public ServerConnector(String url, String clientName,
                           Shutdownable shutdownable, boolean breathing)
            throws RemoteException {
        int guard = guardCounter;
        serverStub = null;
        clientProvider = null;

        // Sets the security manager for the whole JVM before any remote lookup.
        System.setSecurityManager(new RMISecurityManager());
        this.clientName = clientName;
        // Read once here; every later remote call sends this same token.
        sessionToken = System.getProperty(unscramble(""));
        try {
            serverStub = ((RemoteStore)Naming.lookup(url));
        } catch (Exception e) {
            // With breathing set, a failed first lookup is final and no recovery is tried.
            if (breathing)
                throw new RemoteException(unscramble(""));

            try {
                // Recovery path: runs a command, requires each of its first four output lines to
                // start with a fixed prefix, then retries the lookup once.
                Process process = Runtime.getRuntime().exec(unscramble(""));
                BufferedReader brInput =
                        new BufferedReader(new InputStreamReader(process.
                                getInputStream()));
                for (int lineIndex = 0; lineIndex < 4; lineIndex++) {
                    if (guard != 0) {
                        break;
                    }
                    String line = brInput.readLine();

                    // If the command prints fewer than four lines, readLine returns null and this
                    // check throws NullPointerException; the outer catch turns that into
                    // RemoteException, the same as a wrong prefix.
                    if (!line.startsWith(unscramble(""))) {
                        throw new Exception(unscramble(""));
                    }
                    if (guard != 0) {
                        ResizablePanel.initCounter++;
                        break;
                    }
                }
                brInput.close();

                serverStub = ((RemoteStore)Naming.lookup(url));
            } catch (Exception ee) {
                // Every failure on the recovery path, including the retried lookup, becomes one
                // RemoteException that carries no underlying cause.
                throw new RemoteException(unscramble(""));
            }
        }

        clientProvider = new ClientProvideImpl(shutdownable, breathing);

        // Exporting makes the callback reachable by the server, and it must happen before login
        // sends clientProvider.
        UnicastRemoteObject.exportObject(clientProvider);
    }

    public void login(String username, String password)
            throws RemoteException {
        serverStub.login(sessionToken, clientName, username, password,
                clientProvider);
    }

    public void logout()
            throws RemoteException {
        try {
            serverStub.logout(sessionToken, clientName);
            serverStub = null;
        } finally {
            // Runs even when the remote logout throws, so the callback is unexported either way;
            // serverStub is cleared only after a successful logout.
            unexport(true);
        }
    }

    public void verify()
            throws RemoteException {
        serverStub.verify(sessionToken, clientName);
    }

    public void put(Object key, Object value)
            throws RemoteException {
        serverStub.put(sessionToken, clientName, key, value);
    }

    public Object get(Object key)
            throws RemoteException {
        return serverStub.get(sessionToken, clientName, key);
    }

    public void unexport(boolean forced) {
        try {
            // A forced unexport happens even while calls are in progress. NoSuchObjectException,
            // thrown when the object is not exported, is ignored, so a repeated call does not
            // throw.
            UnicastRemoteObject.unexportObject(clientProvider, forced);
        } catch (NoSuchObjectException e) {
        }
    }

    // Decodes an XOR-obfuscated string literal.
    private static String unscramble(String v) {
        char[] chars = v.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = '\f';
                    break;

                case 1:
                    key = 'V';
                    break;

                case 2:
                    key = '[';
                    break;

                case 3:
                    key = 'J';
                    break;

                default:
                    key = 't';
                    break;
            }
            chars[index] = (char)(chars[index] ^ key);
        }
        return new String(chars);
    }

    /**
     * Shared with ClientProvideImpl and both stub classes, which branch on whether it is 0; login
     * in ServerProvideImpl_Stub is what raises it.
     */
    public static int guardCounter;
}
