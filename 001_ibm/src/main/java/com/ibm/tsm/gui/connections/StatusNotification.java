/*
 * A notification on the STATUS topic: the constructor fixes the topic, and the class adds string
 * constants for activity labels and key names, plus two readers over the inherited result object
 * and results array. getStatus prefers the single result object, falls back to the first entry of
 * the array, and otherwise returns a new empty object.
 */
package com.ibm.tsm.gui.connections;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

public class StatusNotification extends Notification {
	public static final String ACTIVITY_STATUS_DATA = "STATUS DATA REFRESH";
	public static final String ACTIVITY_ALLSRV_GRID = "ALLSRV GRID REFRESH";
	public static final String ACTIVITY_ALLCLI_GRID = "ALLCLI GRID REFRESH";
	public static final String ACTIVITY_ALLSTG_GRID = "ALLSTG GRID REFRESH";
	public static final String ACTIVITY_ALLPOL_GRID = "ALLPOL GRID REFRESH";
	public static final String ACTIVITY_ALLSET_GRID = "RETSET GRID REFRESH";
	public static final String ACTIVITY_ALLRETRULES_GRID = "RETRULE GRID REFRESH";
	public static final String ACTIVITY_ALLRETHOLD_GRID = "RETHOLD GRID REFRESH";
	public static final String ACTIVITY_ALLDEV_GRID = "ALLDEV GRID REFRESH";
	public static final String ACTIVITY_ALLTAPE_GRID = "TAPE GRID REFRESH";
	public static final String ACTIVITY_SCHCLI_GRID = "SCHCLI GRID REFRESH";
	public static final String ACTIVITY_CLIASS_GRID = "CLIASS GRID REFRESH";
	public static final String ACTIVITY_MAINT_GRID = "MAINT GRID REFRESH";
	public static final String ACTIVITY_REPLICATION = "REPLSRV GRID REFRESH";
	public static final String ACTIVITY_ALLALERTCONFIG_GRID = "ALLALERTCONFIG GRID REFRESH";
	public static final String ACTIVITY_CLIENT_DEPLOY_GRID = "CLIENT DEPLOY GRID REFRESH";
	public static final String ACTIVITY_STORAGE_RULE_GRID = "STORAGE RULE GRID REFRESH";
	public static final String ACTIVITY_SUBRULE_GRID = "SUBRULE GRID REFRESH";
	public static final String ACTIVITY_SECURITY_ALERTS_GRID = "ALLSEC GRID REFRESH";
	public static final String ACTIVITY_TASKS_GRID = "GLOBAL TASKS GRID REFRESH";
	public static final String ACTIVITY_CONNECTIONS_GRID = "CONNECTION GRID REFRESH";
	public static final String ACTIVITY_REPLCLI_GRID = "REPLCLI GRID REFRESH";
	
	/**
	 * Short lowercase key names, kept apart from the uppercase activity labels above.
	 */
	public static final String ACTIVITY_NAME = "elementName";
	public static final String SERVER_NAME = "serverName";
	public static final String DATE_SEC = "date_sec";
	public static final String DATE_NS = "date_ns";
	public static final String DATA_TZO = "date_tzo";

	public StatusNotification() {
		super(Notification.Topic.STATUS);
	}

	public JSONObject getStatus() {
		JSONObject status = new JSONObject();
		
		// A non-empty result wins even when results also has entries; if result is empty and
		// results is [{x:1},{y:2}], the method returns {x:1}, and if both are empty it returns {}.
		if (this.result.size() > 0) {
			// Returns the same object rather than a copy, so changes a caller makes show up in
			// this notification.
			status = this.result;
		} else if (results.size() > 0) {
			// The first array element must be a JSONObject, or the cast throws ClassCastException.
			status = (JSONObject) results.get(0);
		}
		
		return status;
	}
	
	public JSONArray getStatusSummary() {
		// Hands back the live array rather than a copy.
		return this.results;
	}
}
