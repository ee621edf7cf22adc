/*
 * Drives the status pages and alerts. Alert changes, from adding and deleting alerts to editing
 * triggers and their category and notification, each become a task that is registered with
 * TsmTaskManager and returned. Dashboard and server reads are passed straight to
 * CommandFacade.getInstance(), as are a few writes that update dashboard data or alert details, so
 * those writes are not tracked as tasks.
 */
package com.ibm.tsm.gui.rpc.handlers;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.gui.beans.UpdateAlertTriggerBean;
import com.ibm.tsm.gui.tasks.BaseTask;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TsmTaskManager;
import com.ibm.tsm.gui.tasks.alerts.AddAlertsTask;
import com.ibm.tsm.gui.tasks.alerts.AssignAlertsTask;
import com.ibm.tsm.gui.tasks.alerts.ChangeAlertTriggerCategoryTask;
import com.ibm.tsm.gui.tasks.alerts.ConfigureNotificationTask;
import com.ibm.tsm.gui.tasks.alerts.DelAlertsTask;
import com.ibm.tsm.gui.tasks.alerts.UpdateAlertTriggerTask;

/**
 * The RPC handlers for server status, the dashboard and alerts
 */
public class StatusRPC {

	/**
	 * Add alerts
	 * 
	 * @param msgs
	 * @param admins
	 * @param category
	 * @return Task Object
	 */
	public static BaseTask addAlerts(String msgs, String admins, String category) {
		// msgs and admins arrive as single strings, not arrays, and are passed on without
		// splitting or checks.
		BaseTsmTask task = new AddAlertsTask(msgs, admins, category);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Assign or close alerts
	 * 
	 * @param alerts
	 * @param values
	 * @param alertType
	 * @return Task Object
	 */
	public static BaseTask assignAlerts(JSONObject[] alerts, JSONObject values, String alertType) {
		// values is a single JSONObject given with the whole alerts array, and alertType is passed
		// alongside it.
		BaseTsmTask task = new AssignAlertsTask(alerts, values, alertType);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Delete alerts
	 * 
	 * @param msgNums
	 * @return Task Object
	 */
	public static BaseTask delAlerts(String[] msgNums) {
		// The alerts are named by message numbers held as strings; this method does not filter out
		// duplicates or an empty array.
		BaseTsmTask task = new DelAlertsTask(msgNums);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Update alert triggers
	 * 
	 * @param bean
	 * @return Task Object
	 */
	public static BaseTask updateAlertTrigger(UpdateAlertTriggerBean bean) {
		BaseTsmTask task = new UpdateAlertTriggerTask(bean);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Change the category of alert triggers
	 * 
	 * @param alertTrigBeans
	 * @return Task Object
	 */
	public static BaseTask changeAlertTriggerCategory(UpdateAlertTriggerBean alertTrigBeans) {
		// This handler and the ones before and after it take the same UpdateAlertTriggerBean type
		// but build different tasks, so the action is chosen by which RPC is called, not by the
		// bean.
		BaseTsmTask task = new ChangeAlertTriggerCategoryTask(alertTrigBeans);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Configure the notification of alert triggers
	 * 
	 * @param alertTrigBeans
	 * @return Task Object
	 */
	public static BaseTask configureNotification(UpdateAlertTriggerBean alertTrigBeans) {
		BaseTsmTask task = new ConfigureNotificationTask(alertTrigBeans);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Returns nothing, so the caller gets neither a result nor a task back.
	 */
	public static void updateDashboardAlert(String key, JSONObject doc) {
		CommandFacade.getInstance().updateDashboardAlert(key, doc);
	}

	/**
	 * getServersDashboardData is overloaded: this form names one server, and the next takes no
	 * server; both return JSONString.
	 */
	public static JSONString getServersDashboardData(String serverName) {
		return CommandFacade.getInstance().getServersDashboardData(serverName);
	}

	public static JSONString getServersDashboardData() {
		return CommandFacade.getInstance().getServersDashboardData();
	}

	public static JSONString getServerStatus(String serverName) {
		return CommandFacade.getInstance().getServerStatus(serverName);
	}

	/**
	 * processID is a primitive int, so it cannot be null.
	 */
	public static JSONString getProcessStatus(String serverName, int processID) {
		return CommandFacade.getInstance().getProcessStatus(serverName, processID);
	}

	public static void updateServersDashboardData(String serverName, JSONObject data) {
		CommandFacade.getInstance().updateServersDashboardData(serverName, data);
	}

	/**
	 * The alert is looked up by both a numeric keyID and a keyText.
	 */
	public static JSONObject getAlertDetails(String serverName, int keyID, String keyText) {
		return CommandFacade.getInstance().getAlertDetails(serverName, keyID, keyText);
	}

	/**
	 * alerts is an Object[] rather than JSONObject[], so elements of any type reach the facade.
	 */
	public static JSONObject getAlertAssignedTo(Object[] alerts) {
		return CommandFacade.getInstance().getAlertAssignedTo(alerts);
	}

	/**
	 * A direct update that returns TSMCommandResults, unlike the task-based alert changes above.
	 */
	public static TSMCommandResults updateAlertDetails(String serverName, int id, JSONObject updatedDetails) {
		return CommandFacade.getInstance().updateAlertDetails(serverName, id, updatedDetails);
	}

	public static JSONObject getServerActivityOver2Weeks(String serverName) {
		return CommandFacade.getInstance().getServerActivityOver2Weeks(serverName);
	}

	public static JSONString getServerProperties(String serverName) {
		return CommandFacade.getInstance().getServerProperties(serverName);
	}

	public static JSONString getProcHistory(String serverName, int pid) {
		return CommandFacade.getInstance().getProcHistory(serverName, pid);
	}

	public static JSONObject getAlertActivityLogs(String serverName, String alertNumber) {
		return CommandFacade.getInstance().getAlertActivityLogs(serverName, alertNumber);
	}

	public static JSONObject isConfigAlertEnable() {
		return CommandFacade.getInstance().isConfigAlertEnable();
	}

}
