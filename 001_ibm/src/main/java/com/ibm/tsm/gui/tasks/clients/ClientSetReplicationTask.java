/*
 * Turns replication on or off for each selected client by calling the command facade once per
 * client, with the value given to the constructor. Each client is one step, marked completed on
 * return code 0. Otherwise it is marked failed, with the server messages attached. The final
 * status message depends on the failure, warning and cancel flags and on that value.
 */
package com.ibm.tsm.gui.tasks.clients;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.tasks.BaseProcessTask;

/**
 * Update replication fields for list of client nodes
 */
public class ClientSetReplicationTask extends BaseProcessTask
{
	private static final long serialVersionUID = 1L;

	private JSONObject[] clients;
	private boolean setValue;
	
	/**
	 * @param clients selected clients to update
	 */
	public ClientSetReplicationTask( JSONObject[] clients, boolean value )
	{
		this.clients = clients;
		// The value is applied to every client and also selects the enabled or disabled success
		// message at the end.
		this.setValue = value;
		maxSteps = this.clients.length + 1;
		
		setName("tasks","ClientSetReplTitle");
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

			stepStart("tasks","clientUpdateStarted", node, server);

			try
			{
				TSMCommandResults cmdResults = cmdFacade.updateClientReplication( server, node, setValue );
				
				int rc = cmdResults.getErrorCode();
				// There is no command-approval check, so any rc of 0 counts as completed.
				if( rc == 0 )
					stepCompleted();
				else
				{
					stepLogError("messages",TsmRC.getMessagesKeyFromDsmRC(rc),cmdResults.getCommands());
					setSvrMsgs( cmdResults );
					stepFailed("tasks","clientUpdateFailed", node, server );
				}
			}
			catch( Exception ex )
			{
				// An exception from the facade call fails only this client; the loop continues
				// with the next one.
				stepLogError("messages",TsmRC.getMessagesKeyFromDsmRC(4),ex.getMessage());
				stepFailed("tasks","clientUpdateFailed",node,server);
			}
			
			// Progress is updated after every fifth client or once currentStep reaches maxSteps.
			if( ((++currentStep % 5) == 0) || (currentStep >= maxSteps) )
				setProgress( currentStep, maxSteps );
		}
		
		return null;
	}
	
	@Override
	public void onTaskFinished()
	{
		// A failure outranks a warning, which outranks success; a cancelled run shows no success
		// message.
		if( failedAtLeastOnce )
			statusStep("tasks","taskError");
		else if( warnedAtLeastOnce )
			statusStep("tasks","taskWarning");
		else if( canceled == false )
		{
			if( setValue )
				statusStep("tasks","setReplEnabledSucc");
			else
				statusStep("tasks","setReplDisabledSucc");
		}
	}
}
