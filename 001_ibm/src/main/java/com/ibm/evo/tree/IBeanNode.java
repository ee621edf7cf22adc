/*
 * Node contract that adds access to a wrapped object, and to its BeanBag form for serialization,
 * on top of the typed child and parent methods.
 */
package com.ibm.evo.tree;

import com.ibm.evo.json.helpers.BeanBag;
import com.ibm.evo.json.helpers.BeanUtils;

public interface IBeanNode<BeanType, ChildClass extends INode, ParentClass extends INode>
		extends ITypedNode<ChildClass, ParentClass> {
	BeanType getBean();

	/**
	 * @return a BeanBag representation of the object represented by this node.
	 * @throws BeanUtils.BeanException
	 */
	BeanBag getBeanBag() throws BeanUtils.BeanException;
}
