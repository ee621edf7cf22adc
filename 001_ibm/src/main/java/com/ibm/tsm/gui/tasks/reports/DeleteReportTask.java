/*
 * Deletes one report, chosen by its ID, from the reports table as a progress-tracked task. The
 * constructor records the report and the main server name and sets two progress steps; onTaskStart
 * posts the starting status, call runs deleteReport, and onTaskFinished posts one summary status
 * chosen from the failure, warning and cancel flags.
 */
package com.ibm.tsm.gui.tasks.reports;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.reports.ReportsTable;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

/**
 * DeleteReportTask
 * 
 *
 */
public class DeleteReportTask extends BaseTsmTask {

	private static final long serialVersionUID = 2697480046880359827L;

	/** 
     * Logger 
     */
    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_TASKS);
    
    /**
     * The following arguments are passed to the task at instantiation and are
     * used during the task execution.
     */
    private int reportID;           
    private String reportName;
    
    /**
     * DeleteReportTask Constructor
     * 
     * @param reportID   report ID 
     * @param reportName report name
     */
    public DeleteReportTask(int reportID, String reportName) {
                          
        this.reportID   = reportID;
        this.reportName = reportName;       
        // serverName is an inherited field, set here so the step message in deleteReport names the
        // main server.
        serverName      = ConnectionManager.getMainServerName();
        logger.text(this, "constructor", "Delete report: " + reportName);
        
        // Progress is measured against two steps: call reports the current step, then deleteReport
        // advances it by one.
        maxSteps = 2; 
        
        setName("common", "deleteReport");
    }

    /**
     * {@inheritDoc}
     */
    public void onTaskStart() {
        statusStep("tasks", "reportDelete", reportName);
    }
   
    /**
     * {@inheritDoc}
     */
    public Object call() throws Exception {
		setProgress(currentStep, maxSteps);
		deleteReport();
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public void onTaskCancelled() {
        // Cancellation forces progress to full (1 of 1) instead of leaving it part-way.
        setProgress(1, 1);
        statusStep("tasks", "sendReportCanceled");
    }

    /**
     * {@inheritDoc}
     */
    public void onTaskFinished() {

        // The order gives a failure priority over a warning, and no success message appears when
        // the task was canceled.
        if (failedAtLeastOnce) {
            statusStep("tasks", "taskError");
        } else if (warnedAtLeastOnce) {
            statusStep("tasks", "taskWarning");
        } else if (!canceled) {
            statusStep("tasks", "reportDeleteSucc");
        }
    }

    /**
     * Removes a specific report from the hub server.
     * 
     * @return True if report was deleted, False otherwise.
     */
    private boolean deleteReport() {
    	
        JSONObject report = new JSONObject();
        boolean result = true;

        // Step 1 -- Remove report
        stepStart("tasks", "reportRemoveFrom", serverName); 
        setProgress(++currentStep, maxSteps);
         
        // The removal request carries only the report ID; the name is used only in messages.
        report.put("ID", reportID);
                
        try {

            ReportsTable.getInstance().remove(report);
            stepCompleted();

        } catch (TsmCmdException cmde) {
            stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(cmde.getErrorCode()), cmde.getMessage());
            setSvrMsgs(cmde.getTsmSvrMsgs());
            stepFailed("tasks", "reportDeleteFailed", reportName);
            result = false;

        } catch (Exception e) {
            stepFailed("tasks", "reportDeleteFailed", reportName);
            handleTaskFailure(e.getMessage());
            result = false;

        }

        // False whenever either catch ran; call ignores this value.
        return result;
    }
    
}
