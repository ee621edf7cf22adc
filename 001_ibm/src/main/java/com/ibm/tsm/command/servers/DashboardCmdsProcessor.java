/*
 * Serves the dashboard with thin wrappers that fetch a named select from TsmSelectFactory and run
 * it on the hub through the BaseCmdsProcessor helpers. The wrappers differ only in how much of the
 * result they unwrap: the whole JSONString, the first items array, the first items object, or the
 * first result object. Alert updates go instead to the alert's own server through
 * ServerCmdsProcessor.
 */
package com.ibm.tsm.command.servers;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;

/**
 * Selects of the overview dashboard.
 */
public class DashboardCmdsProcessor extends BaseCmdsProcessor {

	/**
	 * @return the summary rows of the dashboard, from the hub
	 */
	public JSONArray getDashboardData() {
		return getFirstItemsArray(TsmSelectFactory.getSelectCommand("dashboard_data"));
	}

	/**
	 * @return the alerts of the dashboard, from the hub: one row per alert with SERVER, ALERTID
	 *         and STATE
	 */
	public JSONString getDashboardAlerts() {
		return getJSONData(TsmSelectFactory.getSelectCommand("dashboard_alerts"));
	}

	/**
	 * Sets the status and the assignee of a dashboard alert on its server.
	 * 
	 * @param key the server of the alert
	 * @param doc the ALERTID of the alert and its new STATUS and ASSIGNED
	 */
	public void updateDashboardAlert(String key, JSONObject doc) {
		// ALERTID may be parsed as any numeric type, so it is read through Number and narrowed
		// with intValue; a missing ALERTID fails here, before any command is sent.
		int alertID = ((Number) doc.get("ALERTID")).intValue();
		// The results are not returned; throwIfNotOK is called on them instead, and
		// updateAlertDetails reads the STATUS and ASSIGNED of doc.
		new ServerCmdsProcessor().updateAlertDetails(key, alertID, doc).throwIfNotOK();
	}

	/**
	 * @return the capacity summary of all devices, from the hub
	 */
	public JSONObject getDevicesSummaryData() {
		return getFirstObjectFromItemsArray(TsmSelectFactory.getSelectCommand("devices_summary_data"));
	}

	/**
	 * @return the data of the clients capacity widget, from the hub: the result object, with the
	 *         rows under "items"
	 */
	public JSONObject getClientsCapacitySummary() {
		// getFirstResultObject is package-visible in ServerCmdsProcessor, so all three capacity
		// widgets share it; when no object holds items, they get an empty object rather than null.
		return ServerCmdsProcessor.getFirstResultObject(
				getJSONData(TsmSelectFactory.getSelectCommand("clients_capacity_summary")));
	}

	/**
	 * @return the data of the domains capacity widget, from the hub: the result object, with the
	 *         rows under "items"
	 */
	public JSONObject getDomainsCapacitySummary() {
		return ServerCmdsProcessor.getFirstResultObject(
				getJSONData(TsmSelectFactory.getSelectCommand("domains_capacity_summary")));
	}

	/**
	 * @return the data of the storage pools capacity widget, from the hub: the result object, with
	 *         the rows under "items"
	 */
	public JSONObject getStoragePoolsCapacitySummary() {
		return ServerCmdsProcessor.getFirstResultObject(
				getJSONData(TsmSelectFactory.getSelectCommand("stgpools_capacity_summary")));
	}
}
