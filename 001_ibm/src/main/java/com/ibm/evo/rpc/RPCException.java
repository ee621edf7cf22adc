/*
 * A runtime exception for failed RPC calls that can also be serialized to JSON. Built from a
 * message, it carries only that. Built from a cause while the development toggle is on, it also
 * records the cause and the first MAX_STACK_ELEMENTS lines of the cause's stack trace for the
 * client.
 */
package com.ibm.evo.rpc;

import com.ibm.evo.json.IJSONAble;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.tsm.utils.Toggles;

import java.util.ArrayList;

/**
 * An exception that is thrown when an RPC command has an error.
 * 
 */
public class RPCException extends RuntimeException implements IJSONAble {

    private static final long serialVersionUID = 1L;
    private static final int MAX_STACK_ELEMENTS = 10;

    @JSONSerializable
    private Throwable excpCause = null;

    @JSONSerializable
    private ArrayList<String> excpStack = null;

    public RPCException(String message) {
        super(message);
    }

    public RPCException(Throwable cause) {
        super(cause);

        // Only send stack info when deving
        if (Toggles.DEV_TOGGLE.isToggleOn()) {
            this.excpCause = cause;
            setExcpStack(cause, MAX_STACK_ELEMENTS);
        }
    }

    // ///////////////////////////////////////////////////////////////////////////////
    /**
     * Get the excpCause
     */
    public Throwable getExcpCause() {
        return this.excpCause;
    }

    /**
     * Get the excpStack
     */
    public ArrayList<String> getExcpStack() {
        return this.excpStack;
    }

    // ///////////////////////////////////////////////////////////////////////////////
    /**
     * Set the excpStack
     */
    private void setExcpStack(Throwable ex, int maxElements) {
        this.excpStack = new ArrayList<String>();
        // Each frame is added before the size check, so the list holds at most 10 frames: 25
        // frames give 10 entries, 3 give 3, and an empty trace gives an empty, non-null list.
        for (StackTraceElement ste : ex.getStackTrace()) {
            this.excpStack.add(ste.toString());
            if (this.excpStack.size() >= maxElements) {
                break;
            }
        }
    }

}
