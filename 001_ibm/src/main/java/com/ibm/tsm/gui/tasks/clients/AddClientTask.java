/*
 * Registers one client node on a server as a series of reported steps: a connection probe, the
 * add-client command built from the bean, then an optional at-risk interval update. call() runs
 * these in order, and each step starts only if the one before succeeded. Any failing step records
 * its server messages and a failure message. The return value starts as "Complete", and
 * onTaskFinished turns it into "Failed" when any step failed. All commands go through the shared
 * command facade instance.
 */
package com.ibm.tsm.gui.tasks.clients;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.beans.AddClientBean;
import com.ibm.tsm.gui.tasks.BaseConfigureTask;
import com.tivoli.dsm.adminapi.util.ApiUtils;

import java.util.Arrays;
import java.util.List;

/**This class is used to add a client.
 * The steps include:
 * Register the client using the Add Client CLI,
 *      verify the registration was successful
 * Set the At Risk parameters
 */
public class AddClientTask extends BaseConfigureTask {
    private static final long serialVersionUID = 1394972789672380440L;
    private AddClientBean cmdBean;
	private ICommandFacade facade;

	/** Creates a <code>AddClientTask</code>*/
    public AddClientTask(String svrName, AddClientBean bean) {
        logger.debug("AddClientTask: " + bean);
		this.cmdBean = bean;
		this.serverName = svrName;
		// One-element insert array, so the server name can fill the connection step's messages.
		SERVER_NAME = new String[]{serverName};
		facade = CommandFacade.getInstance();
		logger.debug("AddClientTask: "
				+ Arrays.toString(ApiUtils.toCommandSubCommand(bean.getCommands())));
    }
    
	public void onTaskStart() {
		statusStepMsg("acRegistering");
	}

	public Object call() throws Exception {
		// Set before any step runs, so a cancelled or failed run still returns a value;
		// onTaskFinished overwrites it when a step failed.
		setReturnValue("Complete");
		
		checkCancelled();
		if (validateConnection()) {
			// Cancel is disabled only once the connection is confirmed; the checkCancelled that
			// follows still catches a cancel requested before this point.
			disableCancelButton();
			
			checkCancelled();
			// The && short-circuits: if registration fails, the at-risk update is never sent, and
			// the final OK message appears only when both succeed.
			if (addClient() && setAtRisk()) {
				statusStepMsg("acRegisteringOK");
			}
		}

        logger.debug("AddClientTask: Call exiting");
		return returnValue;
	}

	public void onTaskFinished() {
		logger.debug("AddClientTask.onTaskFinished: " + failedAtLeastOnce);
		if (failedAtLeastOnce) {
			logger.debug("Add Client Task did not complete!");
			setReturnValue("Failed");
		}
	}
    
	private boolean setAtRisk() {
		boolean worked = true;
		String client = cmdBean.getClientName();
		String atRisk = cmdBean.getSetAtRisk();
		// The cast truncates the bean's interval to an int.
		int interval = (int) cmdBean.getSetAtRiskInt();
		
		// A null at-risk setting skips the update entirely and still counts as success.
		if (atRisk != null) {
			stepStarting("acSetAtRisk");
			TSMCommandResults results = facade.updateClientAtRiskInterval(
					serverName, client, "0", atRisk, interval);
			if (results.getErrorCode() == 0) {
				stepComplete("acSetAtRisk");
			} else {
				setSvrMsgs(results);
				stepFailedMsg("acSetAtRiskFailed");
				worked = false;
			}
		}
		return worked;
    }
	
	private boolean validateConnection() {
		boolean worked = true;
		stepStarting("acConnectedTo", SERVER_NAME);
		// A trivial query used only as a connectivity probe; any non-zero error code counts as no
		// connection.
		TSMCommandResults results = facade.executeCommand(serverName, "select count(*) from status");
		if (results.getErrorCode() == 0) {
			stepComplete("acConnectedTo", SERVER_NAME);
		} else {
			setSvrMsgs(results);
			stepFailedMsg("noConnection");
			worked = false;
		}
		return worked;
	}
    
	@SuppressWarnings("unchecked")
	private boolean addClient() {
		String[] cmds = cmdBean.getCommands();
		// The client name becomes the insert for the registration failure message.
		String[] ins = new String[1]; ins[0] = cmdBean.getClientName();
		boolean worked = true;
		
		stepStarting("acAddingClientInfo");
		TSMCommandResults results = facade.addClient(serverName, cmds);
		if (results.getErrorCode() == 0) {
			/* Show each ANR3123 message as a warning */
			List<String> successes = results.getTsmSvrSuccessMsgs();
			// A result with code 0 can still carry ANR3123 messages; each one is shown as its own
			// warning while registration still counts as worked.
			for (String success : successes) {
				if (success.startsWith("ANR3123")) {
					setSvrMsgs(new String[]{
							success});
					stepWarned();
				}
			}
		
			if (cmdBean.getClientType().equals("OBJECTClient")) {				
				/* For an OBJECT type client, pass the inserts of a
				 * duplicate client name message (ANR2470I) on to the display */
				List<JSONObject> results2 = JSONUtils.removeMsgMark(results.getJSONResultList());
				for (JSONObject result : results2) {
					String vmsg = result.get("def").toString();
					if (vmsg.startsWith("ANR2470I")) {
						JSONArray iArray = (JSONArray) result.get("ins");
						setSvrMsgs(iArray);
					}
				}
			}
			stepComplete("acAddedClientInfo");
				
			// No further command is issued here; the domain step and the optional schedule and
			// option set steps are reported as started and completed at once.
			stepStartComplete("acSetDomain");
			
			if (cmdBean.hasSchedule()) {
		        stepStartComplete("acSetSchedule");
			}
			
			if (cmdBean.hasOptionSet()) {
		        stepStartComplete("acSetOptionSet");
			}
		} else {
			setSvrMsgs(results);
			stepFailedMsg("acRegNodeFailed", ins);
			worked = false;
		}
		return worked;
	}
}
