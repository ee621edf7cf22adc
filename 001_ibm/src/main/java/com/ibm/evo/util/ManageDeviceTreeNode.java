/*
 * JSON-serializable node of a device tree. Each node carries a label, an id, an optional parameter
 * map, a clickable flag, a status and a collection of child nodes, and it refers to its parent
 * only by id. Every field is marked ConciseProperty and JSONSerializable, so all of them, children
 * included, are part of the serialized form. Trees are built top-down with addChild, which links
 * each child back to its parent through parentId.
 */
package com.ibm.evo.util;

import com.ibm.evo.json.JSONAble;
import com.ibm.evo.json.annotations.ConciseProperty;
import com.ibm.evo.json.annotations.JSONSerializable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class ManageDeviceTreeNode extends JSONAble {
	private static final long serialVersionUID = 1L;

	@ConciseProperty
	@JSONSerializable
	private String label;

	@ConciseProperty
	@JSONSerializable
	private String id;

	@ConciseProperty
	@JSONSerializable
	private String parentId;

	@ConciseProperty
	@JSONSerializable
	private HashMap<String, Object> params;
	
	@ConciseProperty
	@JSONSerializable
	private boolean isClickable;

	@ConciseProperty
	@JSONSerializable
	private String status;

	@ConciseProperty
	@JSONSerializable
	private Collection<ManageDeviceTreeNode> children;

	/**
	 * Creates a new tree node with the given label, id, clickability, status and parameters.
	 */
	public ManageDeviceTreeNode(String leafLabel, String leafId, boolean isClickable, String deviceStatus, HashMap<String, Object> leafParams) {
		this.label = leafLabel;
		this.id = leafId;
		if (leafParams != null) {
			// Params are stored as a wrapper map, with "_type" set to "Params" and the caller's
			// map under "_value"; getParams returns this wrapper, not the original map. With null
			// params the field stays null.
			final HashMap<String, Object> paramWrapper = new HashMap<String, Object>();
			paramWrapper.put("_type", "Params");
			paramWrapper.put("_value", leafParams);
			this.params = paramWrapper;
		}
		this.isClickable = isClickable;
		this.status = deviceStatus;
		// Every node starts with an empty, modifiable list, so addChild works without a prior
		// setChildren.
		this.children = new ArrayList<ManageDeviceTreeNode>();
	}

	/**
	 * @return the child nodes
	 */
	public Collection<ManageDeviceTreeNode> getChildren() {
		return children;
	}

	/**
	 * @return the label (or name)
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Sets the label, or name.
	 * @param name the label/name to set
	 */
	public void setLabel(String name) {
		label = name;
	}

	/**
	 * Gets the ID
	 * @return the ID
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the id
	 * @param id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the parent id
	 */
	public String getParentId() {
		return parentId;
	}

	/**
	 * Sets the parent id
	 * @param parentId
	 */
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	/**
	 * @return the parameters of the node
	 */
	public HashMap<String, Object> getParams() {
		return params;
	}
	
	/**
	 * Determines if the node is showing as clickable
	 * @return boolean - true if the node is clickable
	 */
	public boolean getIsClickable(){
		return isClickable;
	}

	/**
	 * @return the status of the node
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Sets the status for the node
	 * @param status
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Sets the child nodes
	 * @param children
	 */
	public void setChildren(Collection<ManageDeviceTreeNode> children) {
		// The collection is used as given. addChild adds to it, so it must support add, and a null
		// here makes addChild throw NullPointerException.
		this.children = children;
	}

	/**
	 * Adds a node to the current list of children.
	 * @param child
	 */
	public void addChild(ManageDeviceTreeNode child) {
		children.add(child);
		// parentId copies the parent's id at the moment of the call; a later setId on the parent
		// does not update children already added.
		child.setParentId(getId());
	}
}
