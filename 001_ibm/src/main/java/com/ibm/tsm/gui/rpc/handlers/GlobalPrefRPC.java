/*
 * Serves the global settings pages with one write path and a set of reads. The write path bundles
 * all four settings beans into a single GlobalPrefTask, registers it with TsmTaskManager and
 * returns it. The reads each fetch CommandFacade.getInstance() and return its JSON unchanged. The
 * class keeps no state, so calls may come in any order.
 */
package com.ibm.tsm.gui.rpc.handlers;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.gui.beans.BookmarkBean;
import com.ibm.tsm.gui.beans.DeploymentRepositorySettingsBean;
import com.ibm.tsm.gui.beans.EmailReportSettingsBean;
import com.ibm.tsm.gui.beans.GlobalPrefHubServerBean;
import com.ibm.tsm.gui.tasks.BaseTask;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TsmTaskManager;
import com.ibm.tsm.gui.tasks.globalPref.GlobalPrefTask;

/**
 * The RPC handlers for the global settings
 */
public class GlobalPrefRPC {

	/**
	 * Update the global settings
	 * 
	 * @param generalBean
	 * @param bookmarkBean
	 * @param emailBean
	 * @param repositoryBean
	 * @return Task Object
	 */
	public static BaseTask globalPref(GlobalPrefHubServerBean generalBean, BookmarkBean bookmarkBean,
			EmailReportSettingsBean emailBean, DeploymentRepositorySettingsBean repositoryBean) {
		// All four beans go into one task, so the general, bookmark, email and repository settings
		// are submitted together rather than by separate calls; this method passes any of them on
		// even if null.
		BaseTsmTask task = new GlobalPrefTask(generalBean, bookmarkBean, emailBean, repositoryBean);
		TsmTaskManager.addTask(task);
		return task;
	}

	public static JSONObject getMonitorAtRiskSettings() {
		return CommandFacade.getInstance().getMonitorAtRiskSettings();
	}

	public static JSONObject getHubGlobalMonitorSettings() {
		return CommandFacade.getInstance().getHubGlobalMonitorSettings();
	}

	/**
	 * The at-risk settings are requested for the given server names; the array is passed as
	 * received, with no null or empty check.
	 */
	public static JSONObject getHubGlobalMonitorAtRiskSettings(String[] serverNames) {
		return CommandFacade.getInstance().getHubGlobalMonitorAtRiskSettings(serverNames);
	}

	public static JSONString getBookmarkRecords() {
		return CommandFacade.getInstance().getBookmarkRecords();
	}

	/**
	 * adminID and browserLang are both forwarded as received; this method does not check them.
	 */
	public static JSONObject getLastDisplayedSurveyDialog(String adminID, String browserLang) {
		return CommandFacade.getInstance().getLastDisplayedSurveyDialog(adminID, browserLang);
	}

	public static JSONObject getFrontEndCapacity() {
		return CommandFacade.getInstance().getFrontEndCapacity();
	}

	public static JSONString getSUROccupancy() {
		return CommandFacade.getInstance().getSUROccupancy();
	}

}
