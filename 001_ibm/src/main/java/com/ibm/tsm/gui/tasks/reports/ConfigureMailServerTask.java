package com.ibm.tsm.gui.tasks.reports;

import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.app.FeaturesManager;
import com.ibm.tsm.gui.beans.EmailReportSettingsBean;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TaskUtils;

/**
 * ConfigureMailServerTask
 * 
 *
 */
public class ConfigureMailServerTask extends BaseTsmTask {

	/**
	 * Serialization version identifier for this task class.
	 */
	private static final long serialVersionUID = 4507780500839992211L;

	/**
     * The email report settings: {@link EmailReportSettingsBean}
     */
    private EmailReportSettingsBean emailBean;

    /**
     * The number of servers (spokes + hub) defined when the task started
     */
    private int numServers;

    /**
     * The number of spokes defined when the task started
     */
    private int numSpokes;

    /**
     * The names of the spoke servers defined when the task started.
     */
    private String[] spokes;

    /**
     * The name of the hub server
     */
    private String hubServer;

    /**
     * The command facade
     */
    private ICommandFacade facade;

    /**
     * Constructor
     * 
     * @param emailBean The email report settings bean
     */
    public ConfigureMailServerTask(EmailReportSettingsBean emailBean) {
        this.emailBean = emailBean;
        setName("tasks", "globalSettingsTitle");
    }

    /**
     * {@inheritDoc}
     */
    public void onTaskStart() {
        // The spoke list is read once at task start, so the counts below reflect the servers
        // defined at that moment.
        facade = CommandFacade.getInstance();
        hubServer = ConnectionManager.getMainServerName();
        spokes = facade.getSpokeServerNames();
        numSpokes = spokes.length;
        // Adds one for the hub, e.g. 3 spokes give numServers 4, and an empty spoke list gives 1.
        numServers = numSpokes + 1;

        // The start status is shown only when there are settings to apply.
        if (emailBean != null) {
            statusStep("tasks", "dailyReportsStart");
        }
    }

    /**
     * {@inheritDoc}
     */
    public Object call() throws Exception {

        // require configuration of the hub daily reports?
        if (emailBean != null) {
            // One step is added for the hub update, and it is added before the first setProgress
            // so the total already includes it.
            maxSteps++;
        }
        setProgress(currentStep, maxSteps);

        // update the hub server's daily report configuration
        if (emailBean != null) {
            // The return value is not used; the outcome is reported through the step status
            // instead.
            updateEmailReportStep(hubServer);
        }               
        
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public void onTaskFinished() {

        // A summary is written only when at least one spoke exists; a hub-only setup gets no
        // summary status here.
        if (numServers > 1) {
            // Any failure, warning or cancellation selects the error summary over the success
            // summary.
            if (failedAtLeastOnce || warnedAtLeastOnce || canceled) {
                if (emailBean != null) {
                    statusStep("tasks", "dailyReportsSummaryErr");
                }
            } else {
                if (emailBean != null) {
                    statusStep("tasks", "dailyReportsSummary");
                }
            }
        }

    }

    /**
     * {@inheritDoc}
     */
    public void onTaskCancelled() {
        logger.logInfo("Global Settings Dialog :onTaskCancelled");
        statusStep("tasks", "globalSettingsCanceled");
    }

    /**
     * Configures daily report settings of a server.<br>
     * A step is started, a command is sent to configure daily reports, and the
     * step is completed or failed
     * @param serverName The name of the server to be updated.
     * @return True if the settings were updated, false otherwise
     */
    private boolean updateEmailReportStep(String serverName) throws Exception {

        boolean result = false;
        logger.logInfo("To update daily reports on the hub server: " + serverName);
        stepStart("tasks", "dailyReportsUpdating", serverName);
        TSMCommandResults cmdResults = emailBean.execute(facade, serverName);
        if (cmdResults.isOK()) {
            result = true;
            stepCompleted("tasks", "dailyReportsUpdated", serverName);
            // Runs only after a successful update.
            FeaturesManager.execute();
        } else {
            int svrRC = cmdResults.getErrorCode();
            stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(svrRC));
            setSvrMsgs(cmdResults);
            TaskUtils.logAllFailureMessages(serverName, cmdResults);
            stepFailed("tasks", "dailyReportsUpdatedErr", serverName);
        }
        // Progress advances on both success and failure, and only then is cancellation checked.
        setProgress(++currentStep, maxSteps);
        checkCancelled();
        return result;
        
    }
}
