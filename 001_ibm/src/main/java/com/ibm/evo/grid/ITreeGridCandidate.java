/*
 * Contract for a tree-grid row: a typed child list, a has-children flag and a unique resource id.
 */
package com.ibm.evo.grid;

import java.util.List;

public interface ITreeGridCandidate
{

    public <E extends ITreeGridCandidate> List<E> getChildrenList();

    public void setChildren(boolean bChildren);

    public boolean getChildren();

    public String getResourceUniqueId();

}
