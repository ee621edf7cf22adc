/*
 * Holds helpers shared by the RPC handler classes.
 */
package com.ibm.tsm.gui.rpc.handlers;

/**
 * Base class for the RPC handlers
 */
public class BaseRPC {

    /**
     * Generates a random integer that is lower than the max passed.
     * @param max The maximum value that can be returned
     * @return A random integer from 0 up to but not including max
     */
    protected static int randomInt(int max) {
        // Math.random is in [0,1); for max 10, scaled values span [0,10) and floor gives 0 through
        // 9.
        return (int) Math.floor(Math.random() * max);
    }
}
