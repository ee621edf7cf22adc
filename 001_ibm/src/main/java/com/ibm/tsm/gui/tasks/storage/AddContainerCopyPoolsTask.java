package com.ibm.tsm.gui.tasks.storage;

import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.storage.StorageUtilities;
import com.ibm.tsm.gui.beans.AddContainerCopyPoolsBean;
import com.ibm.tsm.gui.tasks.BaseProcessTask;

/**
 * A task to execute add container copy pool commands to define container copy pools, and to schedule
 * container copy protection of the container pool to those copy pools.
 *
 */
public class AddContainerCopyPoolsTask extends BaseProcessTask {
	private static final long serialVersionUID = -1124256135801093756L;
	private static final String BUNDLE = "configure";
	private static final String TASKS = "tasks";
	
	private ICommandFacade facade = CommandFacade.getInstance();
	private AddContainerCopyPoolsBean bean;
	
	public AddContainerCopyPoolsTask(String server, AddContainerCopyPoolsBean bean){
		super();
		this.serverName = server;
		this.bean = bean;
		bean.setServer(server);
		
		//set number of steps
		maxSteps = 3;
		
		//set task name
		setName(BUNDLE, "addContainerCopyTitle");
	}
	
	@Override
	public void onTaskStart(){
		statusStep(BUNDLE, "addContainerCopy");			
	}
	
	@Override
	public Object call() throws Exception {
		//initial progress step
		setProgress(currentStep, maxSteps);
		Thread.sleep(2000);
		
		//initialize step for defining container copy pools
		setProgress(++currentStep, maxSteps);
		
		checkCancelled();		
		// All copy pool definitions go in one batch and are judged as a whole, so per-pool success
		// lines appear only when the whole batch succeeds.
		TSMCommandResults results = facade.executeCommands(serverName, bean.getCommands());
		
		//evaluate results from add container pool commands
		if (results.isOK()){
			// The define flag is set before scheduling, so it stays true even if scheduling later
			// fails.
			bean.setDefineDone(true);
			
			//update progress bar
			setProgress(++currentStep, maxSteps);
			
			//setup statusbar messages for containers that were created
			for (String containerPool : bean.getCopyPools()){
				stepStart(BUNDLE, "addingContainerCopyPoolsSuccess", containerPool);

				//successfully created the container pool
				stepCompleted();
			}			
		} else {
			//unable to create container pool
			setSvrMsgs(results);
			stepFailed(BUNDLE, "addingContainerCopyPoolsFailed");
			// Scheduling is not attempted when the copy pools could not be defined.
			return null;
		}		

		//schedule container copy utility
		stepStart(BUNDLE, "schedulingContainerCopy");		
		results = StorageUtilities.protectContainerCopy(serverName, bean.getContainerPoolName(),
				bean.getCopyPools(), bean.getCopyStartTime(), bean.getCopyEndTime());
		if (results.isOK()){
			stepCompleted(BUNDLE, "schedulingContainerCopySuccess");
		} else {
			setSvrMsgs(results);
			stepFailed(BUNDLE, "schedulingContainerCopyFailed");
		}			
		
		return null;
	}
	
	@Override
	public void onTaskCancelled(){
		// Cancelling fills the bar to 1/1 before the cancel status is shown.
		setProgress(1,1);
		statusStep(BUNDLE, "addContainerCopyCancel");
	}
	
	@Override
	public void onTaskFinished(){
		// A failure status takes precedence over a warning.
		if (failedAtLeastOnce){
			statusStep(BUNDLE, "addContainerCopyFailed");
		} else if(warnedAtLeastOnce) {
			statusStep(TASKS, "taskWarning");
		}
	}
}
