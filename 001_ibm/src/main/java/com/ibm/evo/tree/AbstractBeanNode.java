/*
 * Wraps an arbitrary object as a tree node: the parent node class handles children and paths,
 * while the bean-specific methods read the wrapped object. getBeanBag builds a serializable
 * property bag from a property map of the bean made with DetailedProperty. It adds a "children"
 * flag taken from isLeaf and can relabel the bean class set through setImpersonateBeanType.
 * getFilterablePropertyNames and getPropertyValue resolve names against the bean's runtime class,
 * so a filter can list property names and then read their values.
 */
package com.ibm.evo.tree;

import com.ibm.evo.json.annotations.DetailedProperty;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.evo.json.helpers.BeanBag;
import com.ibm.evo.json.helpers.BeanUtils;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

/** A tree node that wraps a bean
 */
public abstract class AbstractBeanNode<BeanType, ChildType extends INode, ParentType extends INode>
		extends AbstractNode<ChildType, ParentType>
		implements IBeanNode<BeanType, ChildType, ParentType> {
	private final BeanType bean;

	@Override
	public BeanType getBean() {
		return bean;
	}

	@Override
	public BeanBag getBeanBag() throws BeanUtils.BeanException {
		// Only used to carry the @JSONSerializable annotation for the "children" property
		@JSONSerializable
		final class SerializableMarker {
			/* empty */ }
		final BeanType bean = getBean();
		final BeanBag bag = new BeanBag(bean.getClass(),
				new BeanBag.BeanPropertyMap(bean, DetailedProperty.class));

		// The "children" property is true when the node has at least one child. isLeaf may call
		// populateChildren on first use, so building the bag can trigger child loading. The
		// annotations of the local marker class are passed so that this property carries
		// @JSONSerializable.
		bag.setPropertyValue("children", Boolean.valueOf(!isLeaf()), SerializableMarker.class.getAnnotations());

		// When set, the bag reports the impersonated class instead of the bean's runtime class;
		// null keeps the runtime class.
		if (impersonateBeanType != null)
			bag.setBeanClass(impersonateBeanType);

		return bag;
	}

	public AbstractBeanNode(final BeanType theBean, final ParentType parent, String pathComponent, List<ChildType> children) {
		super(parent, pathComponent, children);
		this.bean = theBean;
	}

	public AbstractBeanNode(final BeanType theBean, final ParentType parent, String pathComponent) {
		this(theBean, parent, pathComponent, null);
	}

	private Class<?> impersonateBeanType;

	protected Class<?> getImpersonateBeanType() {
		return impersonateBeanType;
	}

	protected void setImpersonateBeanType(Class<?> impersonateBeanType) {
		this.impersonateBeanType = impersonateBeanType;
	}

	@Override
	public Set<String> getFilterablePropertyNames() throws BeanUtils.BeanException {
		final BeanBag.BeanPropertyMap map = new BeanBag.BeanPropertyMap(getBean(),
				BeanBag.BeanPropertyMap.BEAN_PROCESS_FLAG.DONT_GET_BEAN_PROPERTIES);
		return map.keySet();
	}

	@Override
	public Object getPropertyValue(String propertyName) throws BeanUtils.BeanException {
		final Object bean = getBean();
		if (bean == null)
			return null;

		// The getter is looked up on the bean's runtime class. An unknown property name gives null
		// rather than an exception.
		final Method getter = BeanUtils.getPropertyGetter(getBean().getClass(), propertyName);
		if (getter == null)
			return null;
		else
			try {
				return getter.invoke(bean);
			} catch (Throwable e) {
				throw new BeanUtils.BeanException(e);
			}
	}
}
