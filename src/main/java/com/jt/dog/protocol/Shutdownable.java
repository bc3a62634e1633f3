package com.jt.dog.protocol;

/**
 * An object that has a shutdown() method
 */
public interface Shutdownable
{
    public void shutdown();
}
