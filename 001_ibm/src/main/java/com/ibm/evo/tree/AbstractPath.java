/*
 * Keeps path components in insertion order in one list. addComponent appends to it, iteration and
 * getComponentCount read the live list, and getPathComponents returns a copy, so changing that
 * copy leaves the path unchanged.
 */
package com.ibm.evo.tree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A hierarchical name for an {@link INode}. It permits locating an INode within a tree structure
 */
public abstract class AbstractPath<ComponentType> implements Iterable<ComponentType>, IPath<ComponentType> {
	private final List<ComponentType> components = new ArrayList<>();

	@Override
	public void addComponent(ComponentType component) {
		components.add(component);
	}

	@Override
	public List<ComponentType> getPathComponents() {
		final ArrayList<ComponentType> returnList = new ArrayList<>(components.size());
		returnList.addAll(components);
		return returnList;
	}

	@Override
	public Iterator<ComponentType> iterator() {
		// Unlike getPathComponents, this iterator runs over the internal list, so its remove
		// alters the path.
		return components.iterator();
	}

	@Override
	public int getComponentCount() {
		return components.size();
	}
}
