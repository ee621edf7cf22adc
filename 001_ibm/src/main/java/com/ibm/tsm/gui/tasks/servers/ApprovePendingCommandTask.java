/*
 * Approves one pending command on a server by its request id and reports the outcome as task
 * steps. call sends the approval through ServerCmdsProcessor. On return code 0, each success
 * message becomes its own step, graded by the last letter of its leading message id. A nonzero
 * code logs the mapped message key and marks the step failed.
 */
package com.ibm.tsm.gui.tasks.servers;

import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.servers.ServerCmdsProcessor;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.tasks.BaseTsmTask;

import java.util.List;

public class ApprovePendingCommandTask extends BaseTsmTask {
    private static final long serialVersionUID = 3L;
    private String requestId;
    private String command;
    private String reason;

    public ApprovePendingCommandTask(String serverName, String requestId, String command, String reason) {
        this.serverName = serverName;
        this.requestId = requestId;
        this.command = command;
        this.reason = reason;
		setName("common", "approveCommandTitle");
    }

    @Override
    public Object call() throws Exception {
        // Progress starts as one step, because the total is known only once the approval's
        // messages come back.
        setProgress(0, 1);
        checkCancelled();
		stepStart("common", "approvingCommand");
        TSMCommandResults tsmResult = ServerCmdsProcessor.updatePendingApproval(serverName, "approve", requestId, reason);
        int rc = tsmResult.getErrorCode();
        if (rc == 0) {
        	stepCompleted();
    		List<String> messages = tsmResult.getTsmSvrSuccessMsgs();
        	// There is one step for the approval plus one per message, e.g. 3 messages give 4
        	// steps, with the approval counted as step 1 of 4.
        	maxSteps = messages.size() + 1;
    		setProgress(++currentStep, maxSteps);
    		for (String message : messages) {
    			stepStart("tasks", "passThrough", message);
    			// the message id (e.g. ANRnnnnE) ends with its severity
    			String anrMessage = message.split(" ")[0];
    			if (anrMessage.endsWith("E")) {
    				stepFailed();
    			} else if (anrMessage.endsWith("W")) {
    				stepWarned();
    			} else {
    				stepCompleted();
    			}
    			setProgress(++currentStep, maxSteps);
    		}
        } else {
            // The return code is mapped to a message key, and the server messages are passed to
            // setSvrMsgs for display.
            stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(rc), tsmResult.getCommands());
			setSvrMsgs(tsmResult);
			stepFailed();
        }
        return null;
    }

	@Override
    public void onTaskStart() {
		statusStep("common", "processApproval", command);
    }
	
	@Override
	public void onTaskFinished() {
	}
	
	@Override
	public void onTaskCancelled() {
	}
}
