/*
 * Updates the retention of a batch of retention sets, grouping them by their SERVER value so each
 * server gets one executeCommands call holding all of its UPDATE RETSET commands. Each server's
 * result becomes one progress step: completed, warned or failed. onTaskFinished turns the flags
 * those steps leave into one final status.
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
import com.ibm.tsm.gui.tasks.TaskUtils.MessagesType;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.stream.Collectors;

public class UpdateExpirationRetsetsTask extends BaseTsmTask
{
	private static final long serialVersionUID = 7024818862394314858L;
	
	private final JSONObject[] retsets;

	public UpdateExpirationRetsetsTask( JSONObject[] retsets )
	{
		this.retsets = retsets;
		// maxSteps counts one step per retset plus one, while call() records one step per distinct
		// server.
		maxSteps = retsets.length + 1;
		setName("tasks", "retentionSetsUpdateExpirationTitle");
	}
	
	@Override
	public Object call() throws Exception
	{
		ICommandFacade facade = CommandFacade.getInstance();
		
		setProgress(currentStep, maxSteps);
		
		// create the command list
		Map<String, List<String>> commands = 
				Arrays.stream(retsets).collect(
						Collectors.groupingBy(
								(set) -> (String)set.get("SERVER"),
								Collectors.mapping(
										(set) -> {return "UPDATE RETSET " + set.get("SETID") + " RETENTION="  + set.get("RETENTION");}, 
										Collectors.toList())));
		
		// Example: sets A and B on server S1 and C on S2 give S1 with two UPDATE RETSET commands
		// and S2 with one; the order servers are visited in is not defined.
		for( Entry<String, List<String>> entry : commands.entrySet() )
		{
			// issue commands to server 
			String serverName = entry.getKey();
			String[] cmds = entry.getValue().toArray(new String[]{});
			TSMCommandResults results = facade.executeCommands(serverName, cmds);
			int rc = results.getErrorCode();
			
			// Return codes 0 and 11 both count as non-failure. With 0 only the success messages
			// are kept, otherwise the full message list, and that content then decides between a
			// warning and a completed step.
			if( rc == 0 || rc == 11 )
			{
				// success
				
				MessagesType mt;
				List<String> retMsgs;
				if( rc == 0 )
				{
					 retMsgs = results.getTsmSvrSuccessMsgs();
				}
				else
				{
				
					retMsgs = results.getTsmSvrMsgs();
				}
				mt = TaskUtils.getMessagesType(retMsgs);
				setSvrMsgs(retMsgs);
				
				if( mt == MessagesType.WARNING || mt == MessagesType.ERROR_WARNING )
				{
					// When the results show command approval is active, the generic approval
					// warning replaces the per-server one.
					if (ConfigServerCmds.commandApprovalEnabled(results))
						stepWarned("tasks", "cmdApprovalTask");
					else
						stepWarned("tasks", "retentionSetsUpdateStepWarned", serverName);
				}
				else
					stepCompleted("tasks", "retentionSetsUpdateStepSuccess", serverName);
			}
			else
			{
				// failed
				stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(rc), results.getCommands());
				setSvrMsgs(results);
				stepFailed("tasks", "retentionSetsUpdateStepFail", serverName);
			}
		}
		
		return null;
	}
	
	@Override
	public void onTaskFinished()
	{
		// Failure outranks warning, and a canceled run with neither gets no final status.
		if( failedAtLeastOnce )
		{
			statusStep("tasks", "taskError");
		}
		else if( warnedAtLeastOnce )
		{
			statusStep("tasks", "taskWarning");
		}
		else if( !canceled )
		{
			statusStep("tasks", "taskSuccess");
		}
	}
}
