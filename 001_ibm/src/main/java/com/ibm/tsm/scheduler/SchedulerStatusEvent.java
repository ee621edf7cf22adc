/*
 * Builds a client event that reports the scheduler's status together with its report email
 * settings. The constructor captures the job count, the name of the next job and its start time,
 * which is turned into an XML Schema dateTime string. setMonitorSettings and setAdminContact can
 * then fill in the settings fields. getData renders both groups as a two-element JSON array, built
 * fresh on each call from the current field values. getTopic nests this event under the parent
 * topic.
 */
package com.ibm.tsm.scheduler;

import com.ibm.evo.events.ClientConsumableEvent;
import com.ibm.evo.json.JSONString;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.evo.json.annotations.SuppressClazz;
import com.ibm.json.java.JSONObject;

import java.util.Calendar;
import java.util.Date;

import javax.xml.bind.DatatypeConverter;

/**
 * Client event carrying scheduler status and report settings data
 *
 */
@SuppressClazz
public class SchedulerStatusEvent extends ClientConsumableEvent {
	
	private static final long serialVersionUID = -3688965503375813941L;
	private static final String statusTopic = "SCHEDULER/STATUSDATA";
	/**
	 * Template for one array element; the third argument is pasted raw inside DATA, so it must
	 * already be comma-separated JSON members.
	 */
	private static String ELEMENT_FMT = "{ \"ELEMENT\": \"%s\", \"SUBELEMENT\": \"%s\",  \"DATA\": { \"TSMJSONID\": 1, %s }}";
	
	@JSONSerializable
	private int count;
	@JSONSerializable
	private String nextToRunName;
	@JSONSerializable
	private String nextToRunStartTime;
	@JSONSerializable
	private String adminContact;
	@JSONSerializable
	private String smtpHost;
	@JSONSerializable
	private String smtpPort;
	@JSONSerializable
	private JSONString data;
	
	public SchedulerStatusEvent(int count, String nextToRunName, Date nextToRunDate){
		super(Topic.RESOURCE, null);
		this.count = count;
		this.nextToRunName = nextToRunName;
		// Sets the inherited discardable flag on every instance.
		this.discardable = true;	// this is a discardable event
		// in case the settings haven't been read or they don't exist, initialize these as empty strings.
		this.smtpHost = "";
		this.smtpPort = "";
		this.adminContact = "";
		
		if (nextToRunDate != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(nextToRunDate);
			// printDateTime yields an ISO 8601 style string that carries the default calendar's
			// time-zone offset.
			this.nextToRunStartTime = DatatypeConverter.printDateTime(cal);
		}
		else {
			this.nextToRunStartTime = "";
		}
	}
	
	/**
	 * A null argument keeps the current values; a missing key becomes an empty string, and a
	 * non-String value fails the cast. adminContact is not read from this object.
	 */
	public void setMonitorSettings(JSONObject oldSettings) {
		if (oldSettings != null) {
			smtpHost = (String)oldSettings.get("SMTP_HOST");
			if (smtpHost == null)
				smtpHost = "";
			smtpPort = (String)oldSettings.get("SMTP_PORT");
			if (smtpPort == null)
				smtpPort = "";
		}
	}
	
	@Override
	public String getTopic() {
		return super.getTopic() + "/" + statusTopic;
	}
	
	/**
	 * The result is built directly from the fields, and the JSONString data field is not
	 * consulted. For count 2 and next job "Daily", the output is a status element, then a settings
	 * element, inside square brackets.
	 */
	public JSONString getData() {
		StringBuilder sb = new StringBuilder("[");
		sb.append(this.buildStatusElement());
		sb.append(this.buildSettingsElement());
		sb.append("]");
		return new JSONString(sb.toString());
	}

	public int getCount() {
		return count;
	}

	public String getNextToRunName() {
		return nextToRunName;
	}

	public String getNextToRunStartTime() {
		return nextToRunStartTime;
	}

	public String getAdminContact() {
		return adminContact;
	}
	
	public void setAdminContact(String contact) {
		this.adminContact = contact;
	}

	public String getSmtpHost() {
		return smtpHost;
	}

	public String getSmtpPort() {
		return smtpPort;
	}
	
	private String buildStatusElement() {
		String fmtr = "\"COUNT\": %d, \"NEXTREPORT\": \"%s\", \"NEXTREPORTTIME\": \"%s\"";
		String report = this.nextToRunName;
		String time = this.nextToRunStartTime;
		String data = String.format(fmtr, this.count, report == null ? "" : report, time == null ? "" : time);
		
		// The trailing ", " separates this element from the settings element that getData appends
		// right after it.
		return String.format(ELEMENT_FMT + ", ", "REPORTS", "STATUS", data);
	}
 
	private String buildSettingsElement() {
		String fmtr = "\"COUNT\": %d, \"SMTP_HOST\": \"%s\", \"SMTP_PORT\": \"%s\", \"FROM\": \"%s\"";
		String host = smtpHost == null ? "" : smtpHost;
		String port = smtpPort == null ? "" : smtpPort;
		String data = String.format(fmtr, this.count, host, port, this.adminContact);
		return String.format(ELEMENT_FMT, "REPORTS", "SETTINGS", data);
	}
}
