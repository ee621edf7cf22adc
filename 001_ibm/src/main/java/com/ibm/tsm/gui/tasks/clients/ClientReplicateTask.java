/*
 * Replicates the selected clients by grouping them per server and, for each server, defining a
 * temporary node group, adding every node to it, replicating the group and then removing it. The
 * constructor builds the server-to-nodes map and sizes maxSteps. call() walks that map and hands
 * each server to doReplicate, which advances the shared currentStep counter and reports step
 * status through the base task. A command error fails only that server's step, and the loop moves
 * on to the next server; a cancellation ends the task.
 */
package com.ibm.tsm.gui.tasks.clients;

import com.ibm.evo.tasks.TaskCancelledException;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.clients.ClientCmdsProcessor;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.tasks.BaseProcessTask;

import java.util.ArrayList;
import java.util.HashMap;

public class ClientReplicateTask extends BaseProcessTask
{
	private static final long serialVersionUID = 1L;
	/**
	 * Maps each server name to the node names selected on it, in the order the selections arrived;
	 * a server seen twice reuses its list.
	 */
	private HashMap<String,ArrayList<String>> serverClients;

	/**
	 * @param clients client selections
	 */
	public ClientReplicateTask( JSONObject[] clients )
	{
		setName("tasks","replicateTitle");

		serverClients = new HashMap<String, ArrayList<String>>();
		
		for( JSONObject client : clients )
		{
			String server = (String)client.get("server");
			String node = (String)client.get("name");

			ArrayList<String> svrClients = serverClients.get( server );
			if( svrClients == null )
			{
				svrClients = new ArrayList<String>();
				serverClients.put( server, svrClients );
			}
			svrClients.add( node );
		}
	
		/* each node gets replicated and a nodegroup for each server needs to be define, replicated, then cleaned up */
		maxSteps = clients.length +
					(3*serverClients.size() );
	}
	
	@Override
	public Object call() throws Exception
	{
		setProgress( currentStep, maxSteps );

		Thread.sleep(2000);

		checkCancelled();

		Object results = null;

		// Servers are visited in HashMap order, not selection order; a TaskCancelledException from
		// doReplicate leaves the loop.
		for( String server : serverClients.keySet() )
		{
			ArrayList<String> nodes = serverClients.get(server);
			
			doReplicate( server, nodes );
		}

		return results;
	}
	
	@Override
	public void onTaskStart()
	{
		statusStep("tasks","replicationStartTask");
	}
	
	private void doReplicate( String server, ArrayList<String> nodes ) throws TaskCancelledException
	{
		boolean nodeGroupCreated = false;
		// The group name joins the server with this task's id.
		String nodeGroup = server + "_OC_" + id;
		TSMCommandResults cmdResults;
		Integer cntNodes = nodes.size();
		String stepID; // used for noting success or failure
		String[] nodeID; // used for noting success or failure
		
		// set display text if we are replicating 1 node or more than 1 node to the step completion dialog
		if ( cntNodes == 1 ) {
			nodeID = new String[]{ nodes.get(0), server };
			stepID = "Single";
		} else {
			nodeID = new String[]{ cntNodes.toString(), server };
			stepID = "Multi";
		}
		
		statusStep("tasks","replicateStarted" + stepID, nodeID );
		
		try
		{
			ClientCmdsProcessor.defineNodegroup( server, nodeGroup );
			// Set only once the define succeeds, so the finally block removes a group only if it
			// was created.
			nodeGroupCreated = true;
			
			for( String node : nodes.toArray(new String[0]) )
			{
				checkCancelled();

				// Per-node substeps are shown only when more than one node is being added.
				if ( cntNodes > 1 ) {
					stepStart("tasks","clientObject", node);
				}

				ClientCmdsProcessor.defineNodegroupMember( server, node, nodeGroup );
				currentStep++;
				// Progress is pushed every fifth step or at the last step; with maxSteps 11 that
				// is after steps 5, 10 and 11.
				if( ((currentStep%5) == 0) || (currentStep >= maxSteps) )
					setProgress( (double)currentStep / (double)maxSteps );

				if ( cntNodes > 1 ) {stepCompleted();}
			}

			checkCancelled();

			// The prefix increment counts the replicate step before the command runs.
			setProgress( ++currentStep, maxSteps );

			stepStart("tasks","replicateNode"+stepID, nodeID);
			
			ClientCmdsProcessor.replicateNodegroup( server, nodeGroup );

			stepCompleted();
		}
		catch( TsmCmdException ex )
		{
			stepLogError("messages",TsmRC.getMessagesKeyFromDsmRC(ex.getErrorCode()),ex.getMessage());
			setSvrMsgs( ex.getTsmSvrMsgs() );
			stepFailed("tasks","replicateFail" + stepID, nodeID );
		}
		finally
		{
			// This also runs when checkCancelled throws, so a cancelled task still removes its
			// node group.
			if( nodeGroupCreated )
			{
				// Cleanup the nodegroup
				cmdResults = ClientCmdsProcessor.cleanupNodegroup( server, nodeGroup );
				int errorCode = cmdResults.getErrorCode();

				// A cleanup failure is reported as a warning, not a failure, after the replication
				// outcome has already been recorded.
				if( errorCode != 0 )
				{
					stepStart("tasks","replicateCleanupFailed",nodeGroup,server);

					stepLogError("messages",TsmRC.getMessagesKeyFromDsmRC(errorCode),cmdResults.getCommands());
					setSvrMsgs( cmdResults );

					stepWarned("tasks","replicateCleanupFailed", server );
				}
			}
		}
	}
}
