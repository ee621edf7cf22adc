/*
 * Deletes the given retention sets by grouping them by their SERVER value and sending one batch of
 * DELETE RETSET commands to each server. Each server's batch counts as one task step, marked
 * completed, warned or failed from its return code and the server messages. onTaskFinished then
 * picks one final status from the failure, warning and cancel flags that the steps leave behind.
 */
package com.ibm.tsm.gui.tasks.retention;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.servers.ConfigServerCmds;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TaskUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Task for deleting retention sets
 */
public class DeleteRetsetsTask extends BaseTsmTask
{
    private static final long serialVersionUID = 7024818862394314857L;
    private final JSONObject[] retsets;


    /**
     * Task for deleting retention sets
     * 
     * @param retsets retention sets to delete
     */
    public DeleteRetsetsTask(JSONObject[] retsets)
    {
        super();
        this.retsets = retsets;
        // One unit per retention set plus one, though call reports one step per server; three sets
        // on two servers give maxSteps 4 but two step results.
        maxSteps = retsets.length + 1;
        setName("tasks", "retentionSetsDeleteTitle"); //$NON-NLS-1$
    }


    @Override
    public Object call() throws Exception
    {
        ICommandFacade cmdFacade = CommandFacade.getInstance();
        setProgress(currentStep, maxSteps);
        // Example: sets {SERVER A, SETID 5}, {A, 7} and {B, 9} become A → [DELETE RETSET 5, DELETE
        // RETSET 7] and B → [DELETE RETSET 9].
        Map<String, List<String>> serverMap = Arrays.stream(retsets).collect(
        		Collectors.groupingBy(set -> (String) set.get("SERVER"), 
        		Collectors.mapping(set -> "DELETE RETSET " + set.get("SETID"), Collectors.toList()))); 
        
        for(Map.Entry<String, List<String>> serverEntry : serverMap.entrySet()) {
        	String serverName = serverEntry.getKey();
        	String[] commands = serverEntry.getValue().toArray(new String[0]);
        	// The whole batch for a server runs in one call, so a single return code decides that
        	// server's step.
        	TSMCommandResults cmdResult = cmdFacade.executeCommands(serverName, commands);
        	int code = cmdResult.getErrorCode();
        	
        	// 0 is success, 11 is a warning
        	if(code == 0 || code == 11) {
        		List<String> msgs;
        		
        		// Success output is read only on code 0; on warning code 11 the full server
        		// message list is used.
        		if(code == 0) {
        			msgs = cmdResult.getTsmSvrSuccessMsgs();
        		} else {
        			msgs = cmdResult.getTsmSvrMsgs();
        		}
        		
        		TaskUtils.MessagesType msgType = TaskUtils.getMessagesType(msgs);
        		setSvrMsgs(msgs);
        		// Even code 0 yields a warned step when the messages classify as a warning;
        		// command approval gets its own message in place of the per-server one.
        		if(msgType == TaskUtils.MessagesType.WARNING || msgType == TaskUtils.MessagesType.ERROR_WARNING) {
        			if(ConfigServerCmds.commandApprovalEnabled(cmdResult)) {
        				stepWarned("tasks", "cmdApprovalTask");
        			} else {
        				stepWarned("tasks", "retentionSetsDeleteStepWarned", serverName);
        			}
        		} else {
        			stepCompleted("tasks", "retentionSetsDeleteStepSuccess", serverName);
        		}
        	} else {
        		// Any other code is mapped to a message key and logged with the commands that were
        		// run.
        		String msgKey = TsmRC.getMessagesKeyFromDsmRC(code);
        		stepLogError("messages", msgKey, cmdResult.getCommands());
        		setSvrMsgs(cmdResult);
        		stepFailed("tasks", "retentionSetsDeleteStepFail", serverName);
        	}
        }
        return null;
    }


    @Override
    public void onTaskFinished()
    {
    	// Failure outranks warning, and warning outranks success; a cancelled task with neither
    	// gets no final status.
    	if (failedAtLeastOnce) {
			statusStep("tasks", "taskError");
		} else if (warnedAtLeastOnce) {
			statusStep("tasks", "taskWarning");
		} else if (!canceled) {
			statusStep("tasks", "taskSuccess");
		}
    }
}
