/*
 * Applies a policy set edit, described by a bean, as a background task that reports its progress
 * in steps. onTaskStart gets the command facade and announces the start. call runs the edit
 * through that facade and keeps the command results. If nothing failed, warned or was cancelled,
 * onTaskFinished refreshes the management class details, reports a summary and raises a warning
 * when command approval is pending. The facade and results fields carry state between these
 * callbacks, so onTaskStart must run before call, and call before onTaskFinished.
 */
package com.ibm.tsm.gui.tasks.policy;

import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.servers.ConfigServerCmds;
import com.ibm.tsm.gui.beans.EditPolicySetBean;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.rpc.handlers.HeartbeatRPC;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TaskUtils;

import java.util.List;

public class EditPolicySetTask extends BaseTsmTask {

	private static final long serialVersionUID = 1L;

    private EditPolicySetBean editPolicySetBean;
    private ICommandFacade facade;
    private TSMCommandResults results;

    public EditPolicySetTask(EditPolicySetBean editPolicySetBean) {
	this.editPolicySetBean = editPolicySetBean;
	this.serverName = this.editPolicySetBean.getServer();
	// Progress is measured against two steps, and editPolicySet advances currentStep by one after
	// the command, whether it succeeded or failed.
	this.maxSteps = 2;
	this.setName("tasks", "editPolicySetTitle");
    }

    public void onTaskStart() {
	System.out.println("START EDIT TASK: " + this.editPolicySetBean.toString());
	// editPolicySet later uses the facade obtained here, so this must run before call.
	facade = CommandFacade.getInstance();
	if (editPolicySetBean != null) {
	    statusStep("tasks", "editPolicySetStart", editPolicySetBean.getPolicySet(), editPolicySetBean.getDomain());
	}
    }

    public Object call() throws Exception {
	setProgress(currentStep, maxSteps);

	if (editPolicySetBean != null) {
	    editPolicySet();
	}

	return null;
    }

    public void onTaskFinished() {
	// Any failure, warning or cancellation skips the refresh and summary and reports the edit
	// error instead.
	if (!failedAtLeastOnce && !warnedAtLeastOnce && !canceled) {
	    if (editPolicySetBean != null) {

		HeartbeatRPC.mgmtclassDetailsRefresh(editPolicySetBean.getServer(), editPolicySetBean.getDomain(), editPolicySetBean.getPolicySet(), true);

		statusStep("tasks", "editPolicySetSummary", editPolicySetBean.getPolicySet());
		stepStart("tasks", "editPolicySetNowActivate");
		stepEndInfo("tasks", "editPolicySetNowActivate");

		// The results of the run tell of pending command approval, which reports the task as
		// warned and passes the server messages to the dialog.
		if (ConfigServerCmds.commandApprovalEnabled(results)) {
		    List msgs = results.getTsmSvrSuccessMsgs();
		    this.setSvrMsgs(msgs);
		    stepWarned("tasks", "cmdApprovalTask");
		}
	    }
	} else {

	    if (editPolicySetBean != null) {
		statusStep("tasks", "editPolicySetErr");
	    }
	}
    }

    public void onTaskCancelled() {
	logger.logInfo("Edit Policy Set Dialog :onTaskCancelled");
	statusStep("tasks", "editPolicySetCancelled");
    }

    private boolean editPolicySet() throws Exception {
	boolean result = false;

	stepStart("tasks", "editPolicySetApply");

	TSMCommandResults cmdResults = facade.editPolicySet(this.editPolicySetBean);
	// The results are kept in the field so that onTaskFinished can check them for pending command
	// approval.
	results = cmdResults;
	if (cmdResults.isOK()) {
	    result = true;
	    stepCompleted("tasks", "editPolicySetDone");
	} else {
	    // The server's return code is turned into a message key, so the logged error names the
	    // cause.
	    stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(cmdResults.getErrorCode()));
	    this.setSvrMsgs(cmdResults);
	    TaskUtils.logAllFailureMessages(serverName, cmdResults);
	    stepFailed("tasks", "editPolicySetErr");
	}

	setProgress(++currentStep, maxSteps);
	checkCancelled();

	return result;
    }

}
