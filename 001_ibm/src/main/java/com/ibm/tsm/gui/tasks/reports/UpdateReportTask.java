/*
 * Saves an edited report definition given as JSON. It first deletes every dataset row whose
 * REPORTID matches the report's ID, then saves the report through ReportsTable. The constructor
 * reads NAME and binds the task to the main server. call runs updateReport, whose result becomes a
 * completed or failed step, and onTaskFinished picks the final status from the failure, warning
 * and cancel flags.
 */
package com.ibm.tsm.gui.tasks.reports;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.reports.DatasetTable;
import com.ibm.tsm.command.reports.ReportsTable;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.Iterator;

public class UpdateReportTask extends BaseTsmTask {
	private static final long serialVersionUID = 2697480046880359827L;

	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_TASKS);

	private JSONObject report;
	private String reportName;

	public UpdateReportTask(JSONObject report) {
		super();
		this.report = report;
		// NAME must be present, because calling toString on a missing value throws here in the
		// constructor.
		this.reportName = report.get("NAME").toString();
		serverName = ConnectionManager.getMainServerName();
		logger.text(this, "constructor", "Update report: " + reportName);
		maxSteps = 2;
		setName("common", "SaveReport");
	}

	@Override
	public void onTaskStart() {
		statusStep("tasks", "reportUpdate", reportName);
	}

	@Override
	public Object call() throws Exception {
		setProgress(currentStep, maxSteps);
		updateReport();
		return null;
	}

	@Override
	public void onTaskCancelled() {
		// Task was canceled
		setProgress(1, 1);
		statusStep("tasks", "updateReportCanceled");
	}

	@Override
	public void onTaskFinished() {
		// Task is done
		if (failedAtLeastOnce) {
			statusStep("tasks", "taskError");
		} else if (warnedAtLeastOnce) {
			statusStep("tasks", "taskWarning");
		} else if (!canceled) {
			statusStep("tasks", "reportUpdateSucc");
		}
	}

	/**
	 * Updates a report
	 */

	private boolean updateReport() {
		boolean worked = true;

		stepStart("tasks", "reportUpdate", reportName);
		setProgress(++currentStep, maxSteps);

		try {
			// Remove datasets associated to report
			DatasetTable dsTable = DatasetTable.getInstance();
			Object obj;
			JSONObject dataset;
			int dsID;
			// ID must parse as an int, and a NumberFormatException lands in the generic catch
			// below as a failed step.
			int reportID = Integer.parseInt(report.get("ID").toString());
			// Only the ID column is fetched, since each row is needed just to remove that dataset.
			JSONArray dsArray = dsTable.query("ID", "REPORTID=" + reportID);
			for (Iterator iterator = dsArray.iterator(); iterator.hasNext();) {
				obj = iterator.next();
				dataset = (JSONObject) obj;
				dsID = Integer.parseInt(dataset.get("ID").toString());
				dsTable.remove(Integer.valueOf(dsID));
			}
			ReportsTable rptsTable = ReportsTable.getInstance();
			rptsTable.save(report);
			Thread.sleep(1000);
			stepCompleted("tasks", "reportUpdateSuccess", reportName);
		} catch (TsmCmdException cmde) {
			// The server error code is turned into a message key, and the server's own messages
			// are attached to the task.
			stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(cmde.getErrorCode()), cmde.getMessage());
			setSvrMsgs(cmde.getTsmSvrMsgs());
			stepFailed("tasks", "reportUpdateFailed", reportName);
			worked = false;
		} catch (Exception e) {
			stepFailed("tasks", "reportUpdateFailed", reportName);
			handleTaskFailure(e.getMessage());
			worked = false;
		}
		// Returns false when either catch ran and true otherwise.
		return worked;
	}

}
