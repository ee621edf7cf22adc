/*
 * Adds a management class to a policy domain on a server as a single-step UI task, first resolving
 * which policy set to target. onTaskStart fetches the facade and, when no set or "ACTIVE" is
 * given, replaces it with the last activated set from the domain's policy summary before showing
 * the start status. call then runs the add command and records success or failure. onTaskFinished
 * shows an error status if any step failed or warned or the task was cancelled, and a summary
 * otherwise.
 */
package com.ibm.tsm.gui.tasks.policy;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.beans.AddManagementClassBean;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TaskUtils;

public class AddManagementClassTask extends BaseTsmTask {

	private static final long serialVersionUID = 1L;

	private AddManagementClassBean addManagementClassBean;

	private ICommandFacade facade;

	public AddManagementClassTask(AddManagementClassBean addManagementClassBean) {

		this.addManagementClassBean = addManagementClassBean;
		this.serverName = addManagementClassBean.getServer();
		this.setName("tasks", "addMgmtClassTitle");
	}

	@Override
	public void onTaskStart() {
		facade = CommandFacade.getInstance();

		// This must run before the status below, which shows the resolved policy name.
		if ((addManagementClassBean.getPolicy() == null)
				|| (addManagementClassBean.getPolicy().equals("ACTIVE"))) {
			// Finds the latest active policy name (from SET_LAST_ACTIVATED).
			JSONString results = facade.getPolicySummary(
					addManagementClassBean.getServer(),
					addManagementClassBean.getDomain());
			JSONArray arr = JSONUtils.getFirstItemsArray(results.getValue());
			// Each item overwrites the policy, so the last one wins: with two rows, the second
			// row's SET_LAST_ACTIVATED is kept. An empty array leaves the policy null or "ACTIVE".
			for (Object s : arr) {
				JSONObject json = (JSONObject) s;
				addManagementClassBean.setPolicy((String) json
						.get("SET_LAST_ACTIVATED"));
			}

		}

		if (addManagementClassBean != null)
			statusStep("tasks", "addMgmtClassStart",
					addManagementClassBean.getMgmtClassName().toUpperCase(),
					addManagementClassBean.getPolicy());
	}

	@Override
	public Object call() throws Exception {

		setProgress(currentStep, maxSteps);

		if (addManagementClassBean != null)
			addManagementClass();

		return null;
	}

	@Override
	public void onTaskFinished() {
		if (failedAtLeastOnce || warnedAtLeastOnce || canceled) {
			if (addManagementClassBean != null)

				statusStep("tasks", "addMgmtClassErr");
		} else {
			if (addManagementClassBean != null)
				statusStep("tasks", "addMgmtClassSummary",
						addManagementClassBean.getMgmtClassName().toUpperCase());
		}
	}

	@Override
	public void onTaskCancelled() {
		logger.logInfo("Add Management Class dialog :onTaskCancelled");
		statusStep("tasks", "addMgmtClassCancelled");
	}

	private boolean addManagementClass() throws Exception {

		boolean worked = false;

		// User has already seen a non-error status action/label, so
		// don't call statusStep(), just stepStart()
		stepStart("tasks", "addMgmtClassAdding");

		TSMCommandResults complete = facade
				.addManagementClass(addManagementClassBean);
		if (complete.isOK()) {

			worked = true;
			stepCompleted("tasks", "addMgmtClassAdded");
		} else {
			stepLogError("messages",
					TsmRC.getMessagesKeyFromDsmRC(complete.getErrorCode()));

			// Keep track of server msgs for task details
			setSvrMsgs(complete);
			TaskUtils.logAllFailureMessages(serverName, complete);

			stepFailed("tasks", "addMgmtClassErr");
		}

		// Progress and the cancel check follow the command whether it succeeded or failed.
		setProgress(++currentStep, maxSteps);
		checkCancelled();
		return worked;
	}
}
