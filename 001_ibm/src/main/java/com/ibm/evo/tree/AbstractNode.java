package com.ibm.evo.tree;

import com.ibm.evo.json.helpers.BeanUtils;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/** A node in a hierarchy of objects that form a tree structure with a parent-children relationship. Each node must have a "pathComponent" that uniquely identifies it at the level of the tree where the node is located (it is hierarchical). Every node has a parent except for the root node, which has a null parent. Each subclass must implement method populateChildren.
 * @param <ChildType>
 * @param <ParentType>
 */
public abstract class AbstractNode<ChildType extends INode, ParentType extends INode> implements ITypedNode<ChildType, ParentType> {
	private List<ChildType> children;
	private final ParentType parent;
	private final String pathComponent;

	/** Must be implemented depending on whether children are "eagerly" or "lazily" instantiated
	 * @return the subnodes of this node, if any ("empty" list if leaf)
	 */
	protected abstract List<ChildType> populateChildren();

	public AbstractNode(final ParentType parent, String pathComponent, List<ChildType> children) {
		this.parent = parent;
		this.pathComponent = pathComponent;
		this.children = children;
	}

	public AbstractNode(final ParentType parent, String pathComponent) {
		this(parent, pathComponent, null);
	}

	@Override
	public List<ChildType> getChildren() {
		if (children != null)
			return children;
		children = populateChildren();
		return children;
	}

	@Override
	public boolean isLeaf() {
		if (getChildCount() == 0)
			return true;
		return false;
	}

	@Override
	public ChildType findChild(String pathComponent) {
		if (isLeaf())
			return null;

		for (final ChildType node : getChildren())
			if (node.getPathComponent().equals(pathComponent))
				return node;

		return null;
	}

	@Override
	public ParentType getParent() {
		return parent;
	}

	@Override
	public String getPathComponent() {
		return pathComponent;
	}

	@Override
	public boolean isRootNode() {
		if (getParent() == null)
			return true;
		else
			return false;
	}

	@Override
	public List<ChildType> getChildren(int startIndex, int endIndex) {
		final List<ChildType> children = getChildren();
		if (children == null)
			return null;
		else
			return children.subList(startIndex, endIndex);
	}

	@Override
	public int getChildCount() {
		final List<ChildType> children = getChildren();
		if (children == null)
			return 0;
		else
			return children.size();
	}

	@Override
	public INode findNode(EvoPath path) {
		if ((path == null) || (path.getComponentCount() == 0))
			return this;
		else if (isLeaf())
			return null;

		INode currentNode = this;
		for (final String component : path) {
			final INode nextNode = currentNode.findChild(component);
			if (nextNode == null)
				return null;
			else
				currentNode = nextNode;
		}

		return currentNode;
	}

	@Override
	public List<? extends INode> getNodes(EvoPath path, int startIndex, int count) {
		final INode parent = findNode(path);
		if (parent == null)
			return Collections.emptyList();
		else
			return parent.getChildren(startIndex, startIndex + count);
	}

	@Override
	public Set<String> getFilterablePropertyNames() throws BeanUtils.BeanException {
		return Collections.emptySet();
	}

	@Override
	public Object getPropertyValue(String propertyName) throws BeanUtils.BeanException {
		return null;
	}
}
