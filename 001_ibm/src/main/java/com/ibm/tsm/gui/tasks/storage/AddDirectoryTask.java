/*
 * Adds each directory in the bean to a storage pool, one DEFINE STGPOOLDIRECTORY command per
 * directory, after a trivial select confirms the server responds. call runs that check, disables
 * cancel, then adds the directories; rollback replays the bean's rollback commands. Each directory
 * gets its own status: complete, warning when the server's messages contain ANR3418W, or failed
 * with the server messages shown. An invalidate-all event for STGDirectories is then queued with
 * the polling manager and published to the message service.
 */
package com.ibm.tsm.gui.tasks.storage;

import com.ibm.evo.events.PollingManager;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.beans.AddDirectoryBean;
import com.ibm.tsm.gui.events.TsmMessageService;
import com.ibm.tsm.gui.events.TsmResourceEvent;
import com.ibm.tsm.gui.tasks.BaseConfigureTask;

import java.util.Iterator;
import java.util.List;

public class AddDirectoryTask extends BaseConfigureTask {
	
	private static final long serialVersionUID = 1L;
	private AddDirectoryBean bean;
	private ICommandFacade facade;
	
	public AddDirectoryTask(String server, AddDirectoryBean bean){
		logger.debug("AddDirectoryTask: " + bean);
		this.serverName = server;
		this.bean = bean;
		this.facade = CommandFacade.getInstance();
		setName("tasks", "addDirectoryTaskName");
	}
	
	@Override
	public Object call() throws Exception {
		setReturnValue("Complete");
		checkCancelled();
		if (validateConnection()){
			// Cancel is disabled before the commands that change the pool. The next check still
			// catches a cancel that came in earlier.
			disableCancelButton();
			checkCancelled();
			addDirectory();
		}
		logger.debug("AddDirectoryTask: Call exiting");
		return returnValue;
	}	
	
	@Override
	public void rollback(){
		logger.logFFDC(AddDirectoryTask.class.getSimpleName(), "rollback", "do it");
		for (String command : bean.getRollbackCommands()) {
			facade.executeCommand(serverName, command);
		}
		
	}
	
	/**
	 * call ignores the returned flag; a failed directory is reported only through its step status,
	 * and the loop moves on to the next one.
	 */
	private boolean addDirectory(){
		TSMCommandResults results;
		boolean success=true;
		for (String dir : bean.getDirectories()) {
			boolean invalid = false;
			stepStarting("asptAddingDirectory", dir);
			// The directory is double-quoted so a path with spaces stays one argument.
			results=facade.executeCommand(serverName, String.format("DEFINE STGPOOLDIRECTORY %s \"%s\"", bean.getPoolName(), dir));
			if (results.isOK()){
				List<JSONObject>  jsonMsg = JSONUtils.removeMsgMark(results.getJSONResultList());
				Iterator<JSONObject> itr=jsonMsg.iterator();
				while(itr.hasNext()){
					JSONObject msgObj = itr.next();
					String msgTxt = (String) msgObj.get("def");
					// A successful command can still carry ANR3418W. That directory is then marked
					// with a warning instead of complete, and the scan of its messages stops.
					if(msgTxt.contains("ANR3418W")){
						stepWarningMsg("asptInvalidDirectories", dir);
						invalid = true;
						break;
					}
				}
				if(!invalid){
					stepComplete ("asptAddingDirectory", dir);
				}
				
				
			}else{
				setSvrMsgs(results);
				stepFailedMsg("asptAddDirectoryFailed");
				success=false;
			}
		}
		// The event is sent even if every directory failed.
		String serverClass = "STGDirectories";
		TsmResourceEvent event = new TsmResourceEvent(
				TsmResourceEvent.EventType.INVALIDATE_ALL, "", serverClass);
		PollingManager.addEvent(event);
		TsmMessageService.publish(serverClass, event);
		
		return success;
	}
	
	private boolean validateConnection(){
		boolean success=true;
		stepStarting("asptConnectedTo", serverName);
		TSMCommandResults results= facade.executeCommand(serverName, "select count(*) from status");
		if(results.isOK()){
			stepComplete("asptConnectedTo",serverName);
		}else{
			setSvrMsgs(results);
			stepFailedMsg("noConnection");
			success=false;
		}
		return success;
	}

}
