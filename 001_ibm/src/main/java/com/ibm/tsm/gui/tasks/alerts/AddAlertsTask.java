/*
 * Defines an alert trigger for a list of message numbers, first on the main server and then on
 * every spoke server the facade names, while reporting progress and per-server status. The call
 * method builds one command string and sends it to the main server through IssueCommand. It sends
 * the same command to the spokes only when the main server returns zero. IssueCommand may rewrite
 * the category for older servers and records failure, warning or success for each server.
 * onTaskFinished then picks the final status from the base-class flags.
 */
package com.ibm.tsm.gui.tasks.alerts;

import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TaskUtils;

import java.util.List;

public class AddAlertsTask extends BaseTsmTask
{
	private static final long serialVersionUID = 3L;
	private String msgNums;
	private String admins;
	private String category;
	private ICommandFacade facade;
	
	public AddAlertsTask(String msgs, String admins, String category)
	{
		this.msgNums = msgs;
		this.admins = admins;
		this.category = category;
		this.facade = CommandFacade.getInstance();

		logger.debug("Add alerts: " + msgs);
		this.setName("tasks", "addAlertDlgTitle");
	}

	@Override
	public Object call() throws Exception 
	{
		Object retVal = null;
		int rc = 0;
		String serverName = ConnectionManager.getMainServerName();
		String command = buildCommand(msgNums, category, admins);
		String[] serverNames = facade.getSpokeServerNames();
		
		// One step for the main server plus one per spoke; with three spokes, maxSteps is 4.
		maxSteps = serverNames.length + 1;
		setProgress(currentStep, maxSteps);
		
		checkCancelled();
		rc = IssueCommand(serverName, command);

		// The spoke servers are only updated when the hub succeeded
		if (rc == 0)
		{
			setProgress(++currentStep, maxSteps);
			
			for (String spoke : serverNames)
			{
				checkCancelled();
				// The spoke's return code is ignored, so a failing spoke does not stop the
				// remaining spokes.
				IssueCommand(spoke, command);
				setProgress(++currentStep, maxSteps);
			}
		}
		// Always null; the outcome is reported only through the step and status calls.
		return retVal;
	}

	private int IssueCommand(String serverName, String command)
	{
		int rc = 0;
		
		stepStart("tasks", "addAlertStepStart", serverName);
		
		// Servers not later than 7.1.0 get the category rewritten
		if (!ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_7_1_0))
			command = ChangeCmdCategory(command);
		
		TSMCommandResults results = facade.executeCommand(serverName, command);
		// Any nonzero code is treated as a failure for this server.
		rc = results.getErrorCode();

		if (rc != 0)
		{
			// set the status of the task
			stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(rc), results.getCommands());
			setSvrMsgs(results);
			stepFailed("tasks", "addAlertStepFail", serverName);
		}
		else
		{
			List messages = results.getTsmSvrSuccessMsgs();
			TaskUtils.MessagesType msgType = TaskUtils.getMessagesType(messages);
			
			setSvrMsgs(messages);
		
			// A zero return code can still carry warning messages, which TaskUtils classifies.
			if (msgType == TaskUtils.MessagesType.WARNING)
			{
				stepWarned("tasks", "addAlertStepWarned", serverName);
			}
			else
			{
				stepCompleted("tasks", "addAlertStepSuccess", serverName);
			}
		}
		
		return rc;
	}
	
	@Override
	public void onTaskStart()
	{
		statusStep("tasks", "addAlertDlgTitle");
	}

	
	@Override
	public void onTaskCancelled()
	{
		logger.logInfo("Test task:onTaskCancelled");
		statusStep("tasks", "addAlertCanceled");
	}
	
	
	@Override
	public void onTaskFinished()
	{
		// A plain success sets no final status here.
		if (failedAtLeastOnce)
			statusStep("tasks", "addAlertFail");
		else if (warnedAtLeastOnce)
			statusStep("tasks", "taskWarning");
	}
	
	private String buildCommand(String msgNum, String category, String admins)
	{
		String command = "DEfine ALERTTrigger ";
		// Only a comma followed by exactly one space is collapsed, so "A, B" becomes "A,B" but "A,
		// B" keeps one space.
		command += msgNum.replace(", ", ",");
		command += " CATegory=" + category;
		
		// A null admin list leaves the ADmin clause out of the command.
		if (admins != null)
		{
			admins = admins.replace(", ", ",");
			command += " ADmin='" + admins + "'";
		}
		
		return command;
	}
	
	/**
	 * Replaces the INVENTORY category in the command with CATALOG.
	 *
	 * @param command the string command to be sent to the server
	 * @return the command normalized
	 */
	private String ChangeCmdCategory(String command)
	{
		// The match is exact and case-sensitive, so it only changes an uppercase INVENTORY placed
		// by buildCommand.
		return command.replace("CATegory=INVENTORY", "CATegory=CATALOG");
	}
}
