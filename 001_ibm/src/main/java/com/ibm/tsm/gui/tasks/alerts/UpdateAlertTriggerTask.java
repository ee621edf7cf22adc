/*
 * Applies one alert-trigger update, described by a bean, to the main server and then to each spoke
 * server, reporting a per-server outcome through the base task's step methods. call sets the step
 * total, updates the main server, and visits the spokes only if that first update returned true.
 * Each server update classifies the return code and server messages, records the messages, then
 * advances the shared step counter before checkCancelled.
 */
package com.ibm.tsm.gui.tasks.alerts;

import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.beans.UpdateAlertTriggerBean;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TaskUtils;
import com.ibm.tsm.gui.utils.TsmStringUtils;

import java.util.List;

public class UpdateAlertTriggerTask extends BaseTsmTask {
	private static final long serialVersionUID = 1L;
	
	private UpdateAlertTriggerBean bean = null;
	/**
	 * Comma-joined trigger names, passed into every start, completed, failed and warned step
	 * message.
	 */
	protected String alertTrigNames = null; 
	
	private ICommandFacade facade;	
	
	public UpdateAlertTriggerTask(UpdateAlertTriggerBean bean){
		this.bean  = bean;
		alertTrigNames = TsmStringUtils.commaList(bean.getAlertTrigNames());
		this.facade = CommandFacade.getInstance();
	}

	@Override
	public Object call() throws Exception {
		
		String targetServerName = ConnectionManager.getMainServerName();
		String[] spokes = facade.getSpokeServerNames();
		
		// With two spokes maxSteps is 3; each updateOnServerSuccess call advances currentStep by
		// one, so a failed main server leaves the count short of the total.
		maxSteps = spokes.length + 1;  // +1 for main server
		setProgress(currentStep,maxSteps);
		if(updateOnServerSuccess(targetServerName)){ // once main sever failed, spokes should be skipped
			if (spokes.length > 0) {	
				logger.logInfo("To update " + spokes.length + " Spoke servers");
				for (String serverName:spokes){
					// The result is ignored, so a failing spoke does not stop the remaining
					// spokes.
					updateOnServerSuccess(serverName);
				}
			}
		}
		return null;
	}
	
	@Override
	public void onTaskFinished(){
		//do nothing
	}
	

	public void startInfo(String serverName) {
		stepStart("tasks","stepConfigStarted",alertTrigNames, serverName);
	}

	public void completedInfo(String serverName) {
		stepCompleted("tasks","configSuccessed",alertTrigNames, serverName);
	}

	public void failedInfo(String serverName) {
		stepFailed("tasks","configNotifyFailed",alertTrigNames, serverName);
	}

	public void warnedInfo(String serverName) {
		stepWarned("tasks","configNotifyWarned",alertTrigNames, serverName);
	
	}

	/**
	 * Returns true for success, warning or partial success, and false for failure.
	 */
	private boolean updateOnServerSuccess(String serverName) throws Exception{
		
		boolean succeed = false;
		TSMCommandResults result = null;
		logger.logInfo("To update alert trigger on Server " + serverName);
		startInfo(serverName);
		result = facade.updateAlertTrigger(serverName, bean);
		int rc = result.getErrorCode();
		// For return code 0 or 11 the outcome comes from classifying the success messages; any
		// other code goes to the message-counting branch.
		if (rc == 0 || rc == 11) { // check Command result		
			List<String> svrMsgs = result.getTsmSvrSuccessMsgs(); // check tsmSvrMsg if exist Error/Wargining				
			TaskUtils.MessagesType smrMsgsType = TaskUtils.getMessagesType(svrMsgs);
			if ((rc == 11) && (smrMsgsType == TaskUtils.MessagesType.ERROR_WARNING))  //rc 11 with E/W messages is treated as a warning			
				smrMsgsType = TaskUtils.MessagesType.WARNING;
			switch (smrMsgsType) {
				// Both error kinds share the failure path and leave succeed false.
				case ERROR_WARNING:
				case ERROR:
					//failed
					setSvrMsgs(svrMsgs);
					failedInfo(serverName);					
					break;
				case WARNING:
					//warned
					succeed = true;
					setSvrMsgs(svrMsgs);
					warnedInfo(serverName);
					break;
				case SUCCESS://success
					//succeeded
					succeed = true;
					completedInfo(serverName);					
					break;
			}
		} else { // when Command execution failed
			
			int infoMsgsCounter = 0; //count the ANR3495I and ANR4777I messages
			List<String> svrMsgs = result.getTsmSvrMsgs(); 				
		    //if infoMsgsCounter equals svrMsgs size minus one, partial success				
				for(String svrMsg :  svrMsgs){ 							
				  // Each message must be at least eight characters long, or substring throws.
				  String messageNumber = svrMsg.substring(0,8);		  	
				  	if( messageNumber.equalsIgnoreCase("ANR3495I") || messageNumber.equalsIgnoreCase("ANR4777I"))
				  		infoMsgsCounter++;
				}			
				// Three messages with two of them ANR3495I or ANR4777I give 2 == 3 - 1, a partial
				// success; an empty list gives 0 == -1, a failure.
				if( infoMsgsCounter == svrMsgs.size() - 1){ // partial success
					succeed = true;
					setSvrMsgs(result);
					completedInfo(serverName);	
				} else{	//failed				
					String msgKey = "messages";				
					// Return code 3 skips the logged error but is still reported as failed.
					if (rc != 3)
						stepLogError(msgKey, TsmRC.getMessagesKeyFromDsmRC(rc), result.getCommands());
					setSvrMsgs(result);					
					failedInfo(serverName);						
				}
		}
		
		// Runs for every outcome, so progress advances even when the server failed.
		setProgress(++currentStep,maxSteps);
		checkCancelled();
		return succeed;
	}
}
