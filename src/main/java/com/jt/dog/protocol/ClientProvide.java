/*
 * Remote interface that a server invokes on its client over RMI; either call can throw
 * RemoteException when communication fails.
 */
package com.jt.dog.protocol;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The client's callback object that the server calls: whether the client is alive, and an order to shut down.
 */
public interface ClientProvide
extends Remote {
    public boolean breath()
    throws RemoteException;

    public void kill()
    throws RemoteException;
}
