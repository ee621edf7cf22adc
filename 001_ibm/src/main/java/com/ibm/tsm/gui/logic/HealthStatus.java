/*
 * Exposes health and summary data as JSON through BaseLogic. A client's health status is fetched
 * fresh on every call for the given server and client, while the storage pool, device and server
 * availability summaries come from the shared cache with the default one-minute sliding
 * expiration.
 */
package com.ibm.tsm.gui.logic;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.RetrieveParms;
import com.ibm.tsm.command.facade.RetrieveType;

public class HealthStatus extends BaseLogic {

	public static JSONObject getClientHealthStatus(String serverName, String clientName) throws Exception {
		return getRequestedDataNoCache(RetrieveType.CLIENT_HEALTH_STATUS, new RetrieveParms(serverName, clientName));
	}

	public static JSONObject getStoragePoolsSummaryData() throws Exception {
		return getRequestedData(RetrieveType.STGPOOLS_SUMMARY_DATA);
	}

	public static JSONObject getDevicesSummaryData() throws Exception {
		return getRequestedData(RetrieveType.DEVICES_SUMMARY_DATA);
	}

	public static JSONArray getServersAvailability() throws Exception {
		return getRequestedData(RetrieveType.SERVERS_AVAILABILITY_DATA);
	}
}
