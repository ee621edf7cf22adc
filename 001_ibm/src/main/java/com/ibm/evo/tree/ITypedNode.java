package com.ibm.evo.tree;

import java.util.List;

/** A base node in a hierarchy of objects that form a tree structure with a parent-children relationship. Each node must have a "pathComponent" that uniquely identifies it within the tree (it is hierarchical). Every node has a parent except for the root node, which has a null parent.
 */
public interface ITypedNode<ChildType extends INode, ParentType extends INode> extends INode {
	/** @return the subnodes of this INode, if any ("empty" list if leaf)
	 */
	@Override
	List<ChildType> getChildren();

	/** @return the subnodes of this INode, if any, limited by the values of startIndex and endIndex ("empty" list if leaf)
	 */
	@Override
	List<ChildType> getChildren(int startIndex, int endIndex);

	/** Find the (sub)node/child of this node that matches pathComponent
	 * @param pathComponent
	 * @return the (sub)node that matches pathComponent
	 */
	@Override
	ChildType findChild(String pathComponent);

	/** @return parent of the node, which can be the root node
	 */
	@Override
	ParentType getParent();
}
