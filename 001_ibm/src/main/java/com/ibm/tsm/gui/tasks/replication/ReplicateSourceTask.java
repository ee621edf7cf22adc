/*
 * Runs node replication for one source server as a background task. call() pauses, checks for
 * cancellation and issues the replicate command. It then maps the resulting process state to a
 * step outcome and to return arguments whose filter selects active or completed replication tasks.
 * Command errors log the server messages and mark the step failed.
 */
package com.ibm.tsm.gui.tasks.replication;

import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.replication.ReplicationCmdsProcessor;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.tasks.BaseProcessTask;

public class ReplicateSourceTask extends BaseProcessTask {

	private static final long serialVersionUID = 1L;		//set the serial ID	
	
	/**
	 * Name of the source node to replicate
	 */
	String sourceName;
	

	/**
	 * Constructor
	 * 
	 * @param sName
	 * 		source name
	 * 	
	 */
	public ReplicateSourceTask(String sName) {
		super();
		this.setName("common","replicateTitle",sName);
		
		this.sourceName = sName;
		// Total used as the denominator in setProgress(currentStep, maxSteps) at the start of
		// call().
		maxSteps = 3;
	}

	public Object call() throws Exception {		
		this.setProgress(++currentStep, maxSteps);

		//replicate nodes
		BaseProcessTask.ProcessState state;
		
		// Waits two seconds, then checks for cancellation before the replicate command is issued.
		Thread.sleep(2000);
		checkCancelled();			//check if the task is cancelled
		
		this.stepStart("tasks", "replicateNodeAll", this.sourceName);
		
		try {
			TSMCommandResults obj = ReplicationCmdsProcessor.replicateNodes(sourceName);
			state = checkProcess(obj, sourceName);
			// ENDED and FAILURE both go through handleProcessEnded and the completed-tasks filter;
			// they differ only in marking the step completed or failed.
			switch(state) {
				case RUNNING:
					this.stepCompleted("tasks", "replicateEndAll", this.sourceName);
					this.handleSuccess(obj, "replicateProcId");
					
					// The filter is appended to the source name, so source SRV1 gives
					// "SRV1&filter=activeReplicationTasks".
					this.setReturnArgs(buildReturnArgs(this.sourceName + "&filter=activeReplicationTasks", state));	//build return arguments map
					break;
				case ENDED:			//end replicate nodes
					this.stepCompleted("tasks", "replicateEndAll", this.sourceName);
					this.handleProcessEnded(obj, "replicateProcId");		//process ended
					
					this.setReturnArgs(buildReturnArgs(this.sourceName + "&filter=completedReplicationTasks", state));	//build return arguments map
					break;
				case FAILURE:
					this.stepFailed("tasks", "replicateFailAll", this.sourceName);
					this.handleProcessEnded(obj, "replicateProcId");		//process ended
					
					this.setReturnArgs(buildReturnArgs(this.sourceName + "&filter=completedReplicationTasks", state));	//build return arguments map
					break;
			}
			
			// Reached only when no TsmCmdException was thrown.
			this.setProgress(100);
		} 
		catch (TsmCmdException cmdE) {
			this.stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(cmdE.getErrorCode()), cmdE.getMessage());
			this.setSvrMsgs(cmdE.getTsmSvrMsgs());
			this.stepFailed("tasks", "replicateFailAll", this.sourceName);
		}

		return null;
	}

	public void onTaskStart() {
		this.statusStep("tasks", "replicationStartTask");
	}

	public void onTaskFinished() {
		if (!this.canceled)
			this.statusStep("tasks", "replicateEnd");
		else
			this.statusStep("tasks","taskCanceled");
	}
}
