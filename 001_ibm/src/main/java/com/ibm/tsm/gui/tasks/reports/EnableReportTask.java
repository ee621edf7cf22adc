package com.ibm.tsm.gui.tasks.reports;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.reports.ReportsTable;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

/**
 * EnableReportTask
 * 
 *
 */
public class EnableReportTask extends BaseTsmTask {

	/**
	 * Serialization version identifier for this task class.
	 */
	private static final long serialVersionUID = -4643855309715246078L;

	/** 
     * Logger 
     */
    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_TASKS);
    
    /**
     * The following arguments are passed to the task at instantiation and are
     * used during the task execution.
     */
    private String reportName;           
    private int reportID;           
    private boolean enableFlag;
    
    /**
     * EnableReportTask Constructor
     * 
     * @param reportID   report ID 
     * @param reportName report name
     * @param enableFlag [true: enable report false: disable report]
     */
    public EnableReportTask(int reportID,  String reportName, boolean enableFlag) {
                                         
        this.reportID   = reportID;
        this.reportName = reportName;
        this.enableFlag = enableFlag;
        
        logger.text(this, "constructor", "report: " + reportName + " (" + reportID + ")"  + "   flag: " + enableFlag);
        
        maxSteps = 2; 
        
        // The task title follows the direction of the change, enable or disable.
        setName("common", (enableFlag ? "enableReport" : "disableReport"));
    }
    
    /**
     * {@inheritDoc}
     */
    public Object call() throws Exception {

        setProgress(currentStep, maxSteps);
        stepStart("tasks", "globalSettingsUpdating", reportName);
        // Progress advances before the update runs, so it moves even when the update fails.
        setProgress(++currentStep, maxSteps);

        // Update the report's enabled state on the hub server
        if (updateHubServer()) {
            stepCompleted("tasks", "globalSettingsUpdated", reportName);
            setProgress(100);
        }

        return null;
    }

    
    /**
     * {@inheritDoc}
     */
    public void onTaskFinished() {

        // Failure takes precedence over warning. A cancelled run with neither writes no status
        // here.
        if (failedAtLeastOnce) {
            statusStep("tasks", "taskError");
        } else if (warnedAtLeastOnce) {
            statusStep("tasks", "taskWarning");
        } else if (!canceled) {
           // The success message matches enableFlag.
           if (enableFlag) 
               statusStep("tasks", "reportEnabledSucc");
           else
               statusStep("tasks", "reportDisabledSucc");
        }
    }


    /**
     * Enables or disables a report on the hub server.<br>
     * The report's enabled state is updated in the reports table; on failure
     * the step is marked as failed
     * 
     * @return True for success, false otherwise
     */
    private boolean updateHubServer() {
        JSONObject update = new JSONObject();
        // Starts true; only a caught exception clears it.
        boolean result = true;
        
        update.put("ID", reportID);
        // The ID selects the report, and "enabled" carries the new state taken from enableFlag.
        update.put("enabled", enableFlag);

        try {

           ReportsTable.getInstance().update(update);

        } catch (TsmCmdException cmde) {
            // A command error surfaces its server return code and messages before failing the step
            // opened in call().
            stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(cmde.getErrorCode()), cmde.getMessage());
            setSvrMsgs(cmde.getTsmSvrMsgs());
            stepFailed();
            result = false;

        } catch (Exception e) {
            // Any other exception fails the step and is passed to handleTaskFailure.
            stepFailed();
            handleTaskFailure(e.getMessage());
            result = false;

        }
        return result;
    }
    
}
