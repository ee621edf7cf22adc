/*
 * Holds the result of one JSON-RPC call and the messages gathered for it; result and messages
 * carry @JSONSerializable, while annotationExclude is transient and kept only in memory.
 */
package com.ibm.evo.rpc;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import com.ibm.evo.json.JSONAble;
import com.ibm.evo.json.annotations.JSONSerializable;

/**
 * The reply to a JSON-RPC request: the method's result and any messages.
 */
public class RPCResponse extends JSONAble {
    private static final long serialVersionUID = 1L;

    @JSONSerializable
    private Object result;
    /**
     * Starts as an empty list, so addMessage and hasMessages need no null check; getMessages hands
     * out this same list, not a copy.
     */
    @JSONSerializable
    private List<Object> messages = new ArrayList<Object>();

    /**
     * Transient, so Java serialization leaves it out and it is null again after deserialization.
     */
    private transient Class<? extends Annotation> annotationExclude;

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public List<Object> getMessages() {
        return messages;
    }

    public void addMessage(Object message) {
        messages.add(message);
    }

    public boolean hasMessages() {
        return !messages.isEmpty();
    }

    public Class<? extends Annotation> getAnnotationExclude() {
        return annotationExclude;
    }

    public void setAnnotationExclude(Class<? extends Annotation> annotationExclude) {
        this.annotationExclude = annotationExclude;
    }
}
