/*
 * Extends the tree-grid candidate contract with setters for its own id, its parent's id and its
 * name, plus aggregation field names, name format entries, and conversion to an unaggregated
 * candidate.
 */
package com.ibm.evo.grid;

import java.util.List;
import java.util.Set;

public interface ITreeGridCandidateAggregationEnabled extends ITreeGridCandidate
{

    public void setResourceUniqueId(String sResourceUniqueId);

    public void setParentUniqueId(String sParentUniqueId);

    public Set<String> getAggregationFields();

    public ITreeGridCandidate convertToUnAggregatedInstance();

    public void setName(String sName);

    public List<String> getNameSetFormatEntries();

}
