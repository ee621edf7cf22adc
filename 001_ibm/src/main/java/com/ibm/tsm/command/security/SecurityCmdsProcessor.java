/*
 * Builds security-alert data for callers by turning named select commands from TsmSelectFactory
 * into server queries and reshaping the JSON results. All methods are static; their only shared
 * state is the last-seen alert timestamp in the default cache, which hasNewAlert reads and
 * replaces. The two-week history sends one query to each available server that passes a version
 * check against SERVER_8_1_5, then sums per-day alert counts into fifteen slots prepared
 * beforehand. The per-client detail method stitches four client queries into one ordered list,
 * using a VE or System query variant depending on whether a VM owner is given.
 */
package com.ibm.tsm.command.security;

import com.ibm.evo.json.JSONString;
import com.ibm.evo.rpc.RPCException;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.cache.CacheManager;
import com.ibm.tsm.gui.cache.ICache;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class SecurityCmdsProcessor extends BaseCmdsProcessor {

	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_COMMAND);
	
	/**
	 * Serves as both the cache key and the field name read from the first row of the
	 * most-recent-timestamp query.
	 */
	public static final String MOST_RECENT_SECURITY_ALERT_TIMESTAMP_KEY = "MOST_RECENT_SECURITY_ALERT_TIMESTAMP";

	public static final String SECURITY_SCRATCHPAD_MAJOR = "SECURITY";
	public static final String SECURITY_SCRATCHPAD_BANNER_NOTIFY_MINOR = "BANNER_NOTIFICATIONS";
	public static final String SECURITY_SCRATCHPAD_BANNER_NOTIFY_SUBJECT = "DISABLED_USERS";

	/**
	 * Get the security alerts
	 */
	public static JSONString getSecurityAlerts() {
		String command;

		command = TsmSelectFactory.getSelectCommand("getSecurityAlerts");

		JSONString alerts;

		alerts = getJSONData(command);

		return alerts;
	}

	/**
	 * Checks whether the most recent security alert timestamp in the system
	 * is newer than the one cached by the previous query, and caches the
	 * current timestamp.
	 *
	 * @return true if the current timestamp is newer than the cached one,
	 *         false otherwise
	 */
	public static boolean hasNewAlert() {

		boolean hasNew = false;
		ICache cache = CacheManager.DEFAULT;

		/*
		 * Get the previously cached security alert timestamp
		 */
		Long prevSeconds = (Long) cache.get(MOST_RECENT_SECURITY_ALERT_TIMESTAMP_KEY);
		// On the first call nothing is cached, so the baseline is 0 and any positive current
		// timestamp counts as new.
		if (prevSeconds == null) {
			prevSeconds = new Long(0);
		}

		String command = TsmSelectFactory
				.getSelectCommand("getMostRecentSecurityAlertTimestamp");
		JSONString current = getJSONData(command);

		Long curSeconds = new Long(0);
		// The query row holds a timestamp object whose "secs" value is compared; if the field is
		// absent, the current value stays 0.
		JSONObject curTimestamp = (JSONObject) JSONUtils
				.getFirstObjectFromItemsArray(current)
				.get(MOST_RECENT_SECURITY_ALERT_TIMESTAMP_KEY);
		if (curTimestamp != null) {
			curSeconds = (Long) curTimestamp.get("secs");
		}

		// The cache is overwritten before the comparison, so each call consumes the change: with
		// 100 cached and 150 current, this call returns true and stores 150, and the next call
		// with 150 returns false.
		cache.put(MOST_RECENT_SECURITY_ALERT_TIMESTAMP_KEY, curSeconds);

		hasNew = curSeconds > prevSeconds;

		return hasNew;
	}

	/**
	 * Returns a two-item header: the total alert count, and an object holding the acknowledged,
	 * unacknowledged and last-24-hours counts, all taken from the first row of the status query.
	 */
	public static JSONString getSecurityL2HeaderData() {
		String command;
		JSONArray sqlResult;
		Long total = 0L;
		Long unackCount = 0L;
		Long ackCount = 0L;
		Long numLast24Hours = 0L;

		command = TsmSelectFactory.getSelectCommand("getSecurityAlertsStatus");

		sqlResult = getFirstItemsArray(command);
		// With no rows, every count stays at 0 rather than null.
		if (sqlResult.size() > 0) {
			JSONObject res = (JSONObject) sqlResult.get(0);
			total = (Long) res.get("TOTAL");
			unackCount = (Long) res.get("UNACK");
			ackCount = (Long) res.get("ACK");
			numLast24Hours = (Long) res.get("LAST24");
		}

		JSONObject count = new JSONObject();
		count.put("ELEMENT", "SECURITY");
		count.put("SUBELEMENT", "ALERT_COUNT");
		count.put("DATA", total);

		JSONObject data = new JSONObject();
		data.put("UNACK_COUNT", unackCount);
		data.put("ACK_COUNT", ackCount);
		data.put("NUM_LAST_24HRS", numLast24Hours);

		JSONObject statusData = new JSONObject();
		statusData.put("ELEMENT", "SECURITY");
		statusData.put("SUBELEMENT", "STATUS_DATA");
		statusData.put("DATA", data);

		JSONArray itemsArray = new JSONArray(2);
		itemsArray.add(count);
		itemsArray.add(statusData);
		JSONObject result = new JSONObject();
		result.put("items", itemsArray);

		// This fallback is returned only if serialization throws; on success, the result object is
		// wrapped in a one-element JSON array.
		String res = "{ \"items\": [] }";
		try {
			res = "[" + result.serialize() + "]";
		} catch (IOException e) {
			logger.logException(e, "Unable to serialize JSON data");
		}

		return new JSONString(res);
	}

	public static JSONObject getSecurityAlertHistoryOver2Weeks() {
		// Days 0 through 14 inclusive give fifteen slots, matching the list built by
		// initHistoryOver2WeeksData.
		int timeFrame = 14;
		JSONObject result = initHistoryOver2WeeksData();

		String command = TsmSelectFactory.getSelectCommand(
				"available_server_names");
		// Server NAME values are gathered into a set, so a name listed twice is queried only once.
		Set<String> allAvailServers = ((List<Object>) JSONUtils.getFirstItemsArray(
				getJSONData(command))).stream().map(s -> ((JSONObject) s).get("NAME")
				.toString()).collect(Collectors
				.toCollection(HashSet<String>::new));

		JSONArray activities = new JSONArray();
		command = TsmSelectFactory.getSelectCommand("getSecurityAlertsOver2Weeks");
		// A failure on one server is logged and skipped, so the history still includes every other
		// server.
		for (String server : allAvailServers) {
			try {
				if (ConfigurationManager.isLaterVersion(server, TsmServerVRMF.SERVER_8_1_5)) {
					activities.addAll(JSONUtils.getFirstItemsArray(getJSONData(server, command)));
				}
			} catch (Exception e) {
				logger.logWarn("Unable to retrieve security alerts for server " + server);
				logger.debug(exceptionStackToString(e));
			}
		}

		JSONArray data = (JSONArray) result.get("data");
		for (Object o : activities) {
			JSONObject jo = (JSONObject) o;
			Long index = (Long) jo.get("INDEX");
			// Rows whose INDEX falls outside 0..14 are ignored, so every index used here exists in
			// the data list.
			if (index >= 0 && index <= timeFrame) {
				JSONObject item = (JSONObject) data.get(index.intValue());
				Long numAlerts;
				// Counts from different servers add up per day: if server A reports 2 alerts at
				// index 3 and server B reports 5, slot 3 ends with 7. Days with no rows keep an
				// empty object without numAlerts.
				if (item.get("numAlerts") != null) {
					Long accumulated = (Long) item.get("numAlerts");
					Long cur = (Long) jo.get("NUM_ALERTS");
					numAlerts = accumulated + cur;
				} else {
					numAlerts = (Long) jo.get("NUM_ALERTS");
				}

				item.put("numAlerts", numAlerts);
			}
		}

		return result;
	}

	private static JSONObject initHistoryOver2WeeksData() {
		int timeFrame = 14;
		JSONObject result = new JSONObject();

		String cmdGetDate = TsmSelectFactory.getSelectCommand("current_date");
		// The current-date query must succeed; throwIfNotOK stops here before any history slots
		// are built.
		TSMCommandResults tsmResults = executeCommand(cmdGetDate).throwIfNotOK();
		JSONArray currentDate = JSONUtils.getFirstItemsArray(tsmResults);
		// A missing items array means the date could not be read, so the result messages, with
		// their markers removed, become the RPCException text.
		if (null == currentDate) {
			List jo = JSONUtils.removeMsgMark(tsmResults.getJSONResultList());
			throw new RPCException(jo.toString());
		}

		JSONObject today = (JSONObject) ((JSONObject) currentDate.get(0)).get("DATE");
		result.put("date", today);

		JSONArray data = new JSONArray();
		int i = 0;
		// Adds timeFrame + 1 empty objects, one per day index, which the caller fills in place.
		while (i <= timeFrame) {
			data.add(new JSONObject());
			i++;
		}
		result.put("data", data);

		return result;
	}

	/**
	 * Produces rows in this order: backups after the alert (reversed), then the latest alert row,
	 * then the backups before it. The averages and the alert's own bytes and dedup ratio are set
	 * only when their queries return a row.
	 */
	public static JSONObject getSecurityAlertDetailBackupHistory(String server, String clientName, String vmOwner) {
		JSONObject result = new JSONObject();
		JSONArray data = new JSONArray();
		result.put("data", data);

		Optional<JSONObject> avg  = getSecurityAlertAverage(server, clientName, vmOwner);
		if (avg.isPresent()) {
			result.put("averageBytes", avg.get().get("AVG_BYTES"));
			result.put("averageDedupRatio", avg.get().get("AVG_DEDUP_PCT"));
		}

		JSONArray backupsAfter = getBackupsAfterSecurityAlert(server, clientName, vmOwner);
		data.addAll(backupsAfter);

		Optional<JSONObject> latest = getLatestSecurityAlert(server, clientName, vmOwner);
		if (latest.isPresent()) {
			data.add(latest.get());
			result.put("alertBytes", latest.get().get("BYTES"));
			result.put("alertDedupRatio", latest.get().get("DEDUP_PCT"));
		}

		JSONArray backupsBefore = getBackupsPrecedingSecurityAlert(server, clientName, vmOwner);
		data.addAll(backupsBefore);

		return result;
	}

	private static JSONArray getBackupsPrecedingSecurityAlert(String server, String clientName, String vmOwner) {
		String command;
		// The VE variant repeats the owner and client pair once for each placeholder in its
		// select; the System variant repeats only the client name.
		if (vmOwner != null && !vmOwner.isEmpty()) {
			command = TsmSelectFactory.getSelectCommand(
					"getBackupsPrecedingSecurityAlert_VE", vmOwner, clientName, vmOwner, clientName, vmOwner, clientName);
		} else {
			command = TsmSelectFactory.getSelectCommand(
					"getBackupsPrecedingSecurityAlert_System", clientName, clientName, clientName);
		}
		JSONArray backupsBefore = JSONUtils.getFirstItemsArray(getJSONData(server, command));

		return backupsBefore;
	}

	private static JSONArray getBackupsAfterSecurityAlert(String server, String clientName, String vmOwner) {
		String command;
		if (vmOwner != null && !vmOwner.isEmpty()) {
			command = TsmSelectFactory.getSelectCommand(
					"getBackupsAfterSecurityAlert_VE", vmOwner, clientName, vmOwner, clientName);
		} else {
			command = TsmSelectFactory.getSelectCommand(
					"getBackupsAfterSecurityAlert_System", clientName, clientName);
		}
		JSONArray backupsAfter = JSONUtils.getFirstItemsArray(getJSONData(server, command));
		// Reverses the query's row order in place before the rows are placed ahead of the alert
		// row.
		Collections.reverse(backupsAfter);

		return backupsAfter;
	}

	private static Optional<JSONObject> getSecurityAlertAverage(String server, String clientName, String vmOwner) {
		String command;
		if (vmOwner != null && !vmOwner.isEmpty()) {
			command = TsmSelectFactory.getSelectCommand(
					"getSecurityAlertAverage_VE", vmOwner, clientName, vmOwner, clientName, vmOwner, clientName);
		} else {
			command = TsmSelectFactory.getSelectCommand(
					"getSecurityAlertAverage_System", clientName, clientName, clientName);
		}
		Optional<JSONObject> result = Optional.empty();
		JSONArray avgResults = JSONUtils.getFirstItemsArray(getJSONData(server, command));
		// Only the first row is used; an empty result yields an empty Optional, so the caller
		// omits the average fields.
		if (avgResults.size() > 0) {
			JSONObject avg = (JSONObject) avgResults.get(0);
			result = Optional.of(avg);
		}
		return result;
	}

	private static Optional<JSONObject> getLatestSecurityAlert(String server, String clientName, String vmOwner) {
		String command;
		if (vmOwner != null && !vmOwner.isEmpty()) {
			command = TsmSelectFactory.getSelectCommand(
					"getLatestSecurityAlert_VE", vmOwner, clientName, vmOwner, clientName);
		} else {
			command = TsmSelectFactory.getSelectCommand(
					"getLatestSecurityAlert_System", clientName, clientName);
		}
		Optional<JSONObject> result = Optional.empty();
		JSONArray latestResults = JSONUtils.getFirstItemsArray(getJSONData(server, command));
		if (latestResults.size() > 0) {
			JSONObject latest = (JSONObject) latestResults.get(0);
			// Marks the row so consumers can tell the alert apart from the backup rows around it
			// in the combined data array.
			latest.put("latestAlert", true);
			result = Optional.of(latest);
		}
		return result;
	}

	/**
	 * Turns the stack trace into text so a per-server failure is written at debug level while only
	 * a short warning is logged.
	 */
	private static String exceptionStackToString(Exception e) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		return sw.toString();
	}

	/**
	 * Get the security alert timestamp of a client.
	 * @param serverName the server name
	 * @param clientName the client name
	 * @return the TIMESTAMP value of the first result item
	 */
	public static JSONObject getEventTimestamp(String serverName, String clientName) {
		String command;

		// The select takes the client name first and then the server name, and the query also runs
		// against that server.
		command = TsmSelectFactory.getSelectCommand("getSecurityAlertTimestamp", clientName, serverName);

		JSONString current = getJSONData(serverName, command);

		// Reads the TIMESTAMP object from the first result row, so only one row is considered even
		// if several are returned.
		JSONObject timestamp = (JSONObject)JSONUtils.getFirstObjectFromItemsArray(current).get("TIMESTAMP");

		return timestamp;
	}
}
