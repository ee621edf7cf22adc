/*
 * Tells clients about server alerts under the topic "ALERT/" plus the category. One constructor
 * describes an action on an alert given by id and server name and leaves alert null; the other
 * carries the full alert JSON and leaves action and serverName null and alertID 0. The getters
 * return the fields as set.
 */
package com.ibm.tsm.gui.events;

import com.ibm.evo.events.ClientConsumableEvent;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.json.java.JSONObject;

/**
 * This is an event class for alert events for sending TSM alert related events to client.
 */
public class TsmAlertEvent extends ClientConsumableEvent {
	private static final long serialVersionUID = 1L;

	// the new or updated alert
	@JSONSerializable
	private JSONObject alert;
	// alert category if any, if alert is cleared, it is not applicable
	@JSONSerializable
	private String category;
	// the alert action (i.e add/update/delete/...etc.
	@JSONSerializable
	private String action;
	// the eventID of the cleared alert
	@JSONSerializable
	private long alertID;
	@JSONSerializable
	private String serverName;

	///////////////////////////////////
	// PUBLIC METHODS
	///////////////////////////////////

	/**
	 * @param category
	 *        the alert category
	 * @param action
	 *        the alert action
	 * @param alertID
	 *        the cleared event ID , if any
	 * @param serverName
	 *        the event server name .
	 */
	public TsmAlertEvent(String category, String action, long alertID, String serverName) {
		// Arguments are null, and the RESOURCE topic is replaced by getTopic.
		super(com.ibm.evo.events.ClientConsumableEvent.Topic.RESOURCE, null);
		this.category = category;
		this.action = action;
		this.alertID = alertID;
		this.serverName = serverName;
	}

	public TsmAlertEvent(String category, JSONObject alert) {
		super(com.ibm.evo.events.ClientConsumableEvent.Topic.RESOURCE, null);
		this.category = category;
		// action and serverName stay null and alertID stays 0 here.
		this.alert = alert;
	}

	/**
	 * @return a hierarchical string representing the topic of the event. e.g "ALERT/category"
	 */
	@Override
	public String getTopic() {
		// For category "Server" this gives "ALERT/Server"; a null category gives "ALERT/null".
		return "ALERT/" + category;
	}

	/**
	 * @return the new or uupdated alert
	 */
	public JSONObject getAlert() {
		return alert;
	}

	/**
	 * @return the category of the updated alert
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * @return the action performed on the alert (add/update/deleted)
	 */
	public String getAction() {
		return action;

	}

	/**
	 * @return the alertID of the alert that has been cleared
	 */
	public long getAlertID() {
		return alertID;
	}

	/**
	 * @return the server that the cleared alert originates from
	 */
	public String getServerName() {
		return serverName;
	}
}
