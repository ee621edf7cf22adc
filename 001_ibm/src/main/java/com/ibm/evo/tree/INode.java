package com.ibm.evo.tree;

import com.ibm.evo.json.helpers.BeanUtils;
import com.ibm.evo.servlets.BaseGridDataHandler;

import java.util.List;
import java.util.Set;

/** A node in a hierarchy of objects that form a tree structure with a parent-children relationship. Each node must have a "pathComponent" that uniquely identifies it at the level of the tree where the node is located (it is hierarchical). Every node has a parent except for the root node, which has a null parent.
 */
public interface INode extends BaseGridDataHandler.IMatchable {
	/** @return true if the node has no subnodes; false o/w
	 */
	boolean isLeaf();

	/** Path components are used to locate or route to an INode, addressing it in a hierarchical manner. Each path component (child)
	 * must be unique with respect to its siblings, not necessarily globally unique.
	 * @return the path component for this INode
	 */
	String getPathComponent();

	/** @return the subnodes of this INode, if any ("empty" list if leaf)
	 */
	List<? extends INode> getChildren();

	/** @return the subnodes of this INode, if any, limited by the values of startIndex and endIndex ("empty" list if leaf)
	 */
	List<? extends INode> getChildren(int startIndex, int endIndex);

	/** Find the (sub)node/child of this node that matches pathComponent
	 * @param pathComponent
	 * @return the (sub)node that matches pathComponent
	 */
	INode findChild(String pathComponent);

	/** Use a path to locate a given node/leaf, as deep as necessary within the hierarchical domain
	 * @param path
	 * @return the (sub) node that matches the path
	 */
	INode findNode(EvoPath path);

	/** Locates a given node, which is a container of children, using a path, and returns its children starting at startIndex.
	 * @param path
	 * @param startIndex
	 * @param count
	 * @return the children of the located node starting at startIndex
	 */
	List<? extends INode> getNodes(EvoPath path, int startIndex, int count);

	/** @return parent of the node, which can be the root node
	 */
	INode getParent();

	/** @return number of subnodes of this INode, if any (0 if leaf)
	 */
	int getChildCount();

	/**
	 * @return true if INode.getParent() == null; false otherwise
	 */
	boolean isRootNode();

	/** @return a unique id (within the containing node) that identifies this object. It does not have to be globally for the whole path, only unique within the level of the tree structure where this object lives.
	 */
	String getLevelUniqueId();

	/**
	 * @return the names of the properties of this node that can be used for filtering
	 * @throws BeanUtils.BeanException 
	 */
	Set<String> getFilterablePropertyNames() throws BeanUtils.BeanException;

	/** @return the value of the named property of this node, or null
	 */
	@Override
	Object getPropertyValue(String propertyName) throws BeanUtils.BeanException;
}
