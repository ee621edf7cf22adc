/*
 * Caches, per INode class, the property names reported by getFilterablePropertyNames and answers
 * whether a node's class exposes a property. nodeContainsProperty registers an unseen class on
 * first contact. The map goes from each property name to the classes exposing it, and
 * containedClasses records which classes have been inspected.
 */
package com.ibm.evo.servlets;

import com.ibm.evo.json.helpers.BeanUtils;
import com.ibm.evo.tree.INode;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class PropertyToNodeClassMap  {
	private static final long serialVersionUID = 1L;
	private Set<Class<? extends INode>> containedClasses = new HashSet<Class<? extends INode>>();
	private Map<String, Set<Class<? extends INode>>> map = new HashMap<String, Set<Class<? extends INode>>>();

	private void put(String propertyName, Class<? extends INode> clazz) {
		Set<Class<? extends INode>> set = map.get(propertyName);
		if (set == null) {
			set = new HashSet<Class<? extends INode>>();
			map.put(propertyName, set);
		}
		set.add(clazz);
	}

	private void put(Set<String> propertyNames, Class<? extends INode> clazz) {
		for (String name : propertyNames) {
			put(name, clazz);
		}
	}

	/**
	 * Names are added first and the class is marked only afterwards, so if
	 * getFilterablePropertyNames throws, nothing is marked.
	 */
	private void put(INode node) throws BeanUtils.BeanException {
		if (containsClass(node.getClass())) {
			return;
		}
		Set<String> names = node.getFilterablePropertyNames();
		put(names, node.getClass());
		containedClasses.add(node.getClass());
	}

	private boolean containsClass(Class<? extends INode> clazz) {
		return containedClasses.contains(clazz);
	}

	private Set<Class<? extends INode>> getClassesWithProperty(
			String propertyName) {
		// An unknown property name yields an empty set rather than null, so lookups on it answer
		// false.
		Set<Class<? extends INode>> set = map.get(propertyName);
		if (set == null) {
			return Collections.emptySet();
		} else {
			return set;
		}
	}

	private boolean classContainsProperty(
			Class<? extends INode> clazz, String propertyName) {
		Set<Class<? extends INode>> set = getClassesWithProperty(propertyName);
		if (set == null) {
			return false;
		} else {
			return set.contains(clazz);
		}
	}

	public boolean nodeContainsProperty(INode node,
			String propertyName) {
		Class<? extends INode> nodeClass = node
				.getClass();
		// A BeanException is swallowed: the class stays unseen, this call returns false, and the
		// next call tries again.
		if (!containsClass(nodeClass)) {
			try {
				put(node );
			} catch (BeanUtils.BeanException e) {
			}
		}
		return classContainsProperty(nodeClass, propertyName);
	}
}
