/*
 * Adds its own JSON-serialized identifier to a query read store. Each constructor first hands
 * items, row count and optional ids to the parent, then sets the identifier.
 */
package com.ibm.evo.rpc.dojo;

import com.ibm.evo.json.annotations.JSONSerializable;

import java.util.Collection;
import java.util.List;

public class LazyTreeGridQueryReadStore extends QueryReadStore {
    private static final long serialVersionUID = 1L;

    @JSONSerializable
    private String identifier;
    
    public LazyTreeGridQueryReadStore(String identifier,Collection<?> items, int numRows) {
        super(items, numRows);
        this.identifier = identifier;
    }

    public LazyTreeGridQueryReadStore(String identifier, List<?> items, int numRows, Object[] ids) {
        super(items, numRows, ids);
        this.identifier = identifier;
    }
    
    public String getIdentifier() {
        return identifier;
    }

}
