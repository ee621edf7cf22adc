/*
 * Updates the decommission setting for each selected client through the command facade, one step
 * per client, and records each step as completed, warned or failed. Each client's server, node,
 * client hostname and vmfsid are read from its JSON selection. When command approval is enabled, a
 * successful call is marked as warned. onTaskFinished turns the flags kept by the base task into
 * one final status message.
 */
package com.ibm.tsm.gui.tasks.clients;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.servers.ConfigServerCmds;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.tasks.BaseProcessTask;

import java.util.List;

/**
 * Task used to update at risk for a list of VM clients
 */
public class ClientSetDecommissionTask extends BaseProcessTask
{
	private static final long serialVersionUID = 1L;

	private JSONObject[] clients;
	/**
	 * Initialised to true and not reassigned in this class, so onTaskFinished shows the enabled
	 * message on success.
	 */
	private boolean setValue = true;
	
	/**
	 * @param clients selected clients to update
	 */
	public ClientSetDecommissionTask( JSONObject[] clients )
	{
		this.clients = clients;
		maxSteps = this.clients.length + 1;
		
		setName("tasks","ClientSetDecomTitle");
	}
	
	@Override
	public Object call() throws Exception
	{
		ICommandFacade cmdFacade = CommandFacade.getInstance();
		
		setProgress( currentStep, maxSteps );

		Thread.sleep(2000);

		checkCancelled();

		for( JSONObject client : clients )
		{
			checkCancelled();

			String server = (String)client.get("server");
			String node = (String)client.get("name");
			String client_hostname = (String)client.get("client");
			
			// Parsed outside the try block, so a missing or non-numeric vmfsid throws out of
			// call() and stops the remaining clients.
			int vm_fsid = Integer.parseInt( (String) client.get("vmfsid"));

			stepStart("tasks","stepUpdateAtRiskStarted", client_hostname, server);
			
			try
			{
				TSMCommandResults cmdResults = cmdFacade.updateClientDecommission( server, node, client_hostname, vm_fsid);

				int rc = cmdResults.getErrorCode();
				if( rc == 0 )
				{
					// Even with rc 0, the server may only have queued the command for approval;
					// its success messages are then shown and the step is warned.
					if( ConfigServerCmds.commandApprovalEnabled(cmdResults) )
					{
						List<String> approvalMsgs = cmdResults.getTsmSvrSuccessMsgs();
						setSvrMsgs( approvalMsgs );
						stepWarned("tasks","cmdApprovalTask");
					}
					else
						stepCompleted();
				}
				else
				{
					stepLogError("messages",TsmRC.getMessagesKeyFromDsmRC(rc),cmdResults.getCommands());
					setSvrMsgs( cmdResults );
					stepFailed("tasks","failedStepUpdateAtRisk", client_hostname, server );
				}
			}
			catch( Exception ex )
			{
				// An unexpected exception is logged under the messages key for return code 4.
				stepLogError("messages",TsmRC.getMessagesKeyFromDsmRC(4),ex.getMessage());
				stepFailed("tasks","failedStepUpdateAtRisk",client_hostname,server);
			}
			
			// Progress is updated after every fifth client or once currentStep reaches maxSteps.
			if( ((++currentStep % 5) == 0) || (currentStep >= maxSteps) )
				setProgress( currentStep, maxSteps );
		}
		
		return null;
	}
	
	@Override
	public void onTaskCancelled()
	{
		statusStep("tasks","bkupCancel");
	}
	
	@Override
	public void onTaskFinished()
	{
		// A failure outranks a warning, which outranks success; a cancelled run gets no success
		// message here, because onTaskCancelled sets its own status.
		if( failedAtLeastOnce )
			statusStep("tasks","taskError");
		else if( warnedAtLeastOnce )
			statusStep("tasks","taskWarning");
		else if( canceled == false )
		{
			if( setValue )
				statusStep("tasks","setDecomEnabledSucc");
			else
				statusStep("tasks","setDecomDisabledSucc");
		}
	}
}
