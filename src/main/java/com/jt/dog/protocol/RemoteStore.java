/*
 * Declares an RMI remote interface whose five methods address data by a store name and a key; put
 * writes and get reads a value for a field, and every call can throw RemoteException.
 */
package com.jt.dog.protocol;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteStore
extends Remote {
    public void login(String store, String key, String value, String extra, ClientProvide provider)
    throws RemoteException;

    public void logout(String store, String key)
    throws RemoteException;

    public void verify(String store, String key)
    throws RemoteException;

    public void put(String store, String key, Object field, Object value)
    throws RemoteException;

    public Object get(String store, String key, Object field)
    throws RemoteException;
}
