/*
 * Callback object handed to the server at login so the server can call kill or breath on this
 * client. kill prints a line, then calls shutdown on the Shutdownable given at construction when
 * that handler is non-null or guardCounter is nonzero. breath prints a line and returns the flag
 * fixed at construction. The class extends Object rather than a remote base class, so it has to be
 * exported explicitly, as ServerConnector does.
 */
package com.jt.dog.protocol;

import java.rmi.RemoteException;

/**
 * Client side implementation of {@link ClientProvide}.
 */
public class ClientProvideImpl
        extends java.lang.Object
        implements ClientProvide
{
    Shutdownable handler;
    boolean breathing;
    
    public ClientProvideImpl (Shutdownable handler, boolean breathing)
            throws RemoteException
    {
        this.handler = handler;
        this.breathing = breathing;
    }
    
    public void kill ()
            throws RemoteException
    {
        System.out.println (unscramble (""));
        if (ServerConnector.guardCounter != 0
                || handler != null)
            {
                handler.shutdown ();
            }
    }
    
    public boolean breath ()
            throws RemoteException
    {
        System.out.println (unscramble (""));
        return breathing;
    }
    
    // Decodes an XOR-obfuscated string literal.
    private static String unscramble (String v) {
        // Each character is XORed with one of five keys chosen by its index mod 5; for example,
        // index 7 gives 7 % 5 = 2 and key 'o'. Running the result through again restores the
        // input.
        char[] chars = v.toCharArray ();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = '5';
                    break;
                case 1:
                    key = 'N';
                    break;
                case 2:
                    key = 'o';
                    break;
                case 3:
                    key = ')';
                    break;
                default:
                    key = 'N';
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String (chars);
    }
}
