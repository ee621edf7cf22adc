/*
 * A path built by appending components and read back as a list, an iterator or a count.
 */
package com.ibm.evo.tree;

import java.util.Iterator;
import java.util.List;

public interface IPath<ComponentType> {
	void addComponent(ComponentType component);

	List<ComponentType> getPathComponents();

	Iterator<ComponentType> iterator();

	int getComponentCount();
}
