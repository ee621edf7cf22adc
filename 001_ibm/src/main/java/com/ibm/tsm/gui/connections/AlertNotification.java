/*
 * Models an alert pushed on the notifications stream. The constructor files it under the ALERT
 * topic, AlertType classifies it from the admin API event code, and getAlert picks the alert's
 * JSON out of the result fields inherited from Notification.
 */
package com.ibm.tsm.gui.connections;

import com.ibm.json.java.JSONObject;

/**
 * An alert sent by the server on the notifications stream.
 */
public class AlertNotification extends Notification {

	/**
	 * The kind of alert, from the type code of the admin API's alert event.
	 */
	public enum AlertType {
		SUMMARY(0), UPDATE(1), NEW(2);

		private final int eventType;

		private AlertType(int eventType) {
			this.eventType = eventType;
		}

		/** Any code other than that of SUMMARY or UPDATE is a new alert. */
		public static AlertType fromEventType(int eventType) {
			// For example, code 1 gives UPDATE and code 7 gives NEW; code 2 matches NEW directly,
			// so NEW is both a listed code and the fallback.
			for (AlertType type : values()) {
				if (type.eventType == eventType) {
					return type;
				}
			}
			return NEW;
		}
	}

	private AlertType type;

	public AlertNotification(AlertType type) {
		super(Notification.Topic.ALERT);
		this.type = type;
	}

	public AlertType getType() {
		return type;
	}

	/**
	 * Like StatusNotification.getStatus: the single result, else the first entry of results, else
	 * a new empty object.
	 */
	public JSONObject getAlert() {
		JSONObject alert = new JSONObject();

		if (this.result.size() > 0) {
			alert = this.result;
		} else if (results.size() > 0) {
			alert = (JSONObject) results.get(0);
		}

		return alert;
	}

	@Override
	public String toString() {
		return super.toString() + "  Type: " + type;
	}
}
