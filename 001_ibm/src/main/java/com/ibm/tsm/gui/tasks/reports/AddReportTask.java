package com.ibm.tsm.gui.tasks.reports;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.reports.ReportsTable;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.utils.TsmStringUtils;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

/**
 * Background task that will add a custom report to the system 
 */

public class AddReportTask extends BaseTsmTask  {

	private static final long serialVersionUID = 2697480046880359827L;
	private JSONObject report;
	private static OCLogger logger;
	private String reportName;
	
	static {
		logger = OCLogger.getLogger(OCLogGroups.OC_TASKS);
	}
	

	/**
	 * Constructor: Provide the custom report to add
	 * @param report 
	 * 		- the report definition; must contain a NAME entry
	 * 
	 */

	public AddReportTask(JSONObject report) {
		this.report = report;
		// Requires a NAME entry. The escaped copy is used only for status and log text, while the
		// saved report keeps the raw NAME.
		this.reportName = TsmStringUtils.escapeHTML(report.get("NAME").toString());
		this.serverName = ConnectionManager.getMainServerName();
		// This writes into the caller's object, since report is the same reference. Any TYPE or
		// ENABLED it held is overwritten.
		this.report.put("TYPE", "CUSTOM");
		this.report.put("ENABLED", "true");		
		logger.text(this, "constructor", "Add report: " + this.reportName);
		maxSteps = 2;
		this.setName("common", "AddReport");
	}

	/**
	 * Background functionality that will add a custom report to the system
	 *
	 * @return always null
	 */
	public Object call() throws Exception {
		setProgress(currentStep, maxSteps);
		// Failures surface through step status, not the boolean result. Call always returns null.
		addReport();

		return null;
	}

	public void onTaskStart() {
		this.statusStep("tasks", "reportAdd", this.reportName);
	}

	public void onTaskCancelled() {
		setProgress(1, 1);
		this.statusStep("tasks", "addReportCanceled");
	}

	public void onTaskFinished() {
		// Precedence is error, then warning, then success. A cancelled run adds nothing here,
		// because onTaskCancelled already set its status.
		if (this.failedAtLeastOnce)
			this.statusStep("tasks", "taskError");
		else if (this.warnedAtLeastOnce)
			this.statusStep("tasks", "taskWarning");
		else if (!this.canceled)
			this.statusStep("tasks", "reportAddSucc");
	}

	/**
	 * Adds the report to the system by saving it in the reports table
	 * 
	 * @return boolean
	 * true: if the report was added successfully
	 * false otherwise
	 */
	private boolean addReport() {
		boolean worked = true;
		this.stepStart("tasks", "reportAdd", this.reportName);
		this.setProgress(++currentStep, maxSteps);
		try {
			//save the report
			ReportsTable.getInstance().save(this.report);

			this.stepCompleted("tasks", "reportAddSuccess", this.reportName);
		} catch (TsmCmdException cmde) {
			// Command errors also record server messages. Other exceptions go through
			// handleTaskFailure instead.
			this.stepLogError("messages", TsmRC
					.getMessagesKeyFromDsmRC(cmde.getErrorCode()), cmde
					.getMessage());
			this.setSvrMsgs(cmde.getTsmSvrMsgs());
			this.stepFailed("tasks", "reportAddFailed", this.reportName);
			worked = false;
		}
		catch (Exception e) {
			this.stepFailed("tasks", "reportAddFailed", this.reportName);
			this.handleTaskFailure(e.getMessage());
			worked = false;
		}
		return worked;
	}
}
