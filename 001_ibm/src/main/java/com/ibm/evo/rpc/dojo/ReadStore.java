/*
 * Wraps a collection of items and the name of their id property as a JSONAble object whose
 * annotated fields are serialized.
 */
package com.ibm.evo.rpc.dojo;

import com.ibm.evo.json.JSONAble;
import com.ibm.evo.json.annotations.JSONSerializable;

import java.util.Collection;

public class ReadStore extends JSONAble {

    private static final long serialVersionUID = 1L;

    @JSONSerializable
    protected String identifier = "id";
    
    @JSONSerializable
    protected Collection items;
    
    public ReadStore(Collection items) {
        this.items = items;
    }
    
    public String getIdentifier() {
        return identifier;
    }
    
    public Collection getItems() {
        return items;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

}
