/*
 * Backs up each selected client in turn. Each JSON entry supplies a server and a client name. The
 * task looks up that client's backup-now schedule, then runs a backup with the schedule's domain,
 * action, options and objects. A failure for one client is reported as that client's failed step,
 * and the loop moves on to the next client. Progress advances once per client. onTaskFinished
 * picks the final status, ranking failure over warning over success.
 */
package com.ibm.tsm.gui.tasks.clients;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.beans.GenericBean;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.tasks.BaseProcessTask;

import java.util.List;

/**This class is used to back up clients.
 * For each client:
 * Find its backup schedule,
 *      run the backup with the schedule's settings
 */
public class BackupClientTask extends BaseProcessTask {
    private static final long serialVersionUID = 1L;
	private JSONObject[] clients;

	/** Creates a <code>BackupClientTask</code>*/
    public BackupClientTask(JSONObject[] clients) {
		this.clients = clients;
		/* One step per client, plus the initial step */
		maxSteps = (this.clients.length + 1);
		setName("tasks", "bkupClientTitle");
    }
    
	@SuppressWarnings("unchecked")
	public Object call() throws Exception {
		setProgress(currentStep, maxSteps);
        // Pauses two seconds before the first command; the checkCancelled after it lets a cancel
        // made during the pause stop the task before any client is touched.
        Thread.sleep(2000);
        
		checkCancelled();
		ICommandFacade facade = CommandFacade.getInstance();
		for (JSONObject client : clients) {
			checkCancelled();
			String serverName = (String) client.get("server");
			String clientName = (String) client.get("name");
			stepStart("tasks", "stepUpdateAtRiskStarted", clientName, serverName);
		    try {
		        /* Using JSONObject versus TSMCommandResults */
		        JSONObject jsonResponse = facade.getClientBackupNowSchedule(serverName, clientName);
		        // A missing "result" key makes this unboxing throw, which lands in the generic
		        // catch below.
		        int rc = (Integer) jsonResponse.get("result");	        
		        if (rc != 0) {
		        	String msg = "bkupFindSchedFail";
		        	// Return code 35 maps to invalidAdministrator, 11 to bkupFindLastRanFail, and
		        	// any other non-zero code to the generic schedule failure; in each case no
		        	// backup is attempted.
		        	if (rc == 35) {
		        		msg = "invalidAdministrator";
		        	} else if (rc == 11) {
		        		msg = "bkupFindLastRanFail";
		        	}
		        	stepLogError("tasks", msg);
		    	    stepFailed("tasks", "bkupClientFailed", clientName, serverName);
		        } else {
		        	stepLog("tasks", "bkupFindSchedSucc", (String) jsonResponse.get("SCHEDULE_NAME"));
		    		TSMCommandResults results = facade.backupClient(serverName, (String) jsonResponse.get("DOMAIN_NAME"),
		    				clientName, (String) jsonResponse.get("ACTION"), (String) jsonResponse.get("OPTIONS"),
		    				(String) jsonResponse.get("OBJECTS"));
		    		if (results.getErrorCode() == 0) {
		    			boolean foundError = false;
		    			List<String> successMsgs = results.getTsmSvrSuccessMsgs();
		    			for (String msg : successMsgs) {
		    				// indexOf matches ANR2035E anywhere in the message, not only at its
		    				// start.
		    				if (msg.indexOf("ANR2035E") != -1) {
		    					foundError = true;
		    					break;
		    				}
		    			}
		 			
		    			/* An ANR2035E message among the successes means the command was not authorized */
		    			if (foundError) {
		    	    		setSvrMsgs(successMsgs);
		    			    stepFailed("tasks", "bkupClientFailed", clientName, serverName);
		    			} else {
		    				stepCompleted("tasks", "stepUpdateAtRiskStarted", clientName, serverName);
		    			}
		    			// Set whenever the backup command returned 0, even when ANR2035E made the
		    			// step fail.
		    			setReturnArgs(GenericBean.from("server", new String[]{serverName}));
		    		} else {
		    			handleCmdResults(results, "tasks", "bkupClientFailed", clientName, serverName);
		    		}
		        }
		    } catch (TsmCmdException tce) {
		    	// Command exceptions go to the shared handler; any other exception is logged with
		    	// the message for return code 4 plus its own text. Either way, the loop continues
		    	// with the next client.
		    	handleException(tce, "tasks", "bkupClientFailed", clientName, serverName);
		    } catch (Exception e) {
		    	stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(4), e.getMessage());
		    	stepFailed("tasks", "bkupClientFailed", clientName, serverName);
		    }
		    
		    // Advanced after every client, whatever the outcome, so progress reaches maxSteps when
		    // all clients have been processed.
		    setProgress(++currentStep, maxSteps);
		}
		return null;
	}
	
	public void onTaskCancelled() {
		statusStep("common", "bkupCancel");
	}

	public void onTaskFinished() {
		// A failure outranks a warning, and the success message appears only when nothing failed
		// or warned and the task was not cancelled.
		if (failedAtLeastOnce) {
			statusStep("tasks", "taskError");
		} else if (warnedAtLeastOnce) {
			statusStep("tasks", "taskWarning");
		} else if (!canceled) {
			statusStep("tasks", "bkupClientTaskSucc");
		}
	}
}
