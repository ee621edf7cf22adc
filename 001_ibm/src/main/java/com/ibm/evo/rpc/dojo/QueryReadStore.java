/*
 * Extends the read store with a total row count and an optional array of item ids. Both are marked
 * for JSON serialization next to the parent's items and identifier.
 */
package com.ibm.evo.rpc.dojo;

import com.ibm.evo.json.annotations.JSONSerializable;

import java.util.Collection;
import java.util.List;

public class QueryReadStore extends ReadStore {
    private static final long serialVersionUID = 1L;

    @JSONSerializable
    private int numRows;
    
    @JSONSerializable
    private Object[] ids;
    
    public QueryReadStore(Collection items, int numRows) {
        super(items);
        this.numRows = numRows;
    }
    
    public QueryReadStore(List items, int numRows, Object[] ids) {
        // With the two-argument constructor, ids stays null.
        this(items, numRows);
        this.ids = ids;
    }
    
    public int getNumRows() { return numRows; }
    public Object[] getIds() { return ids; }
}
