/*
 * Activates a policy set in two passes of the same facade command, first as a validation run and
 * then as the real activation, each reported as a step of a UI task. The bean holds the server,
 * the policy and a validation flag that the two passes toggle. onTaskStart must run before call,
 * because it fetches the facade that both passes use.
 */
package com.ibm.tsm.gui.tasks.policy;

import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.servers.ConfigServerCmds;
import com.ibm.tsm.gui.beans.ActivatePolicySetBean;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TaskUtils;

import java.util.List;

public class ActivatePolicySetTask extends BaseTsmTask {

	private static final long serialVersionUID = 1L;

	private ActivatePolicySetBean activatePolicySetBean;

	private ICommandFacade facade;

	public ActivatePolicySetTask(ActivatePolicySetBean activatePolicySetBean) {

		this.activatePolicySetBean = activatePolicySetBean;
		this.serverName = activatePolicySetBean.getServer();
		this.setName("tasks", "activatePolicySetTitle");
	}

	@Override
	public void onTaskStart() {
		facade = CommandFacade.getInstance();

		// call validatePolicySet "statusStep" for UI task Status
		if (activatePolicySetBean != null)
			statusStep("tasks", "validatePolicySetStart",
					activatePolicySetBean.getPolicy(),
					activatePolicySetBean.getServer());

	}

	@Override
	public Object call() throws Exception {

		setProgress(currentStep, maxSteps);

		if (activatePolicySetBean != null)
			validatePolicySet();

		return null;
	}

	@Override
	public void onTaskFinished() {
	}

	@Override
	public void onTaskCancelled() {
		statusStep("tasks", "activatePolicySetCancelled");
	}

	/*
	 * Validates the policy set first, then activates it.
	 */
	private boolean validatePolicySet() throws Exception {

		boolean worked = false;

		// User has already seen a non-error status action/label, so
		// don't call statusStep(), just stepStart()
		stepStart("tasks", "validatePolicySetStart",
				activatePolicySetBean.getPolicy(),
				activatePolicySetBean.getServer());

		// The same facade call serves both passes; this flag on the shared bean is the only input
		// that differs, and activatePolicySet sets it back to false.
		activatePolicySetBean.setValidationCmd(true);
		TSMCommandResults complete = facade
				.activatePolicySet(activatePolicySetBean);
		if (complete.isOK()) {
			stepCompleted("tasks", "validatePolicySetSuccess");
		} else {
			stepLogError("messages",
					TsmRC.getMessagesKeyFromDsmRC(complete.getErrorCode()));

			// Keep track of server msgs for task details
			setSvrMsgs(complete);
			TaskUtils.logAllFailureMessages(serverName, complete);

			// A failed validation is only a warning, not a failure, so the task still goes on to
			// activation.
			stepWarned("tasks", "validatePolicySetErr");
		}
		// This is set whatever the validation outcome, so the && below always reaches
		// activatePolicySet and the result is that of activation alone.
		worked = true;

		setProgress(++currentStep, maxSteps);
		worked = worked && activatePolicySet();
		return worked;
	}

	private boolean activatePolicySet() throws Exception {

		boolean worked = false;

		statusStep("tasks", "activatePolicySetStart",
				activatePolicySetBean.getPolicy(),
				activatePolicySetBean.getServer());
		stepStart("tasks", "activatePolicySetStart",
				activatePolicySetBean.getPolicy(),
				activatePolicySetBean.getServer());

		TSMCommandResults complete = null;
		activatePolicySetBean.setValidationCmd(false);
		complete = facade.activatePolicySet(activatePolicySetBean);
		if (complete.isOK()) {
			// A successful command may still be held for approval. In that case the server's
			// success messages go to the task details, the step is warned, and worked stays false.
			if (ConfigServerCmds.commandApprovalEnabled(complete)) {
				List<String> tsmSvrMsgs = complete.getTsmSvrSuccessMsgs();
				setSvrMsgs(tsmSvrMsgs);
				stepWarned("tasks", "cmdApprovalTask");
			} else {
				worked = true;
				stepCompleted("tasks", "activatePolicySetSuccess");
			}
		} else {
			stepLogError("messages",
					TsmRC.getMessagesKeyFromDsmRC(complete.getErrorCode()));

			// Keep track of server msgs for task details
			setSvrMsgs(complete);
			TaskUtils.logAllFailureMessages(serverName, complete);

			stepFailed("tasks", "activatePolicySetErr");
		}

		// Progress advances and the cancel check runs even after a failure, so the step count
		// stays in line with the passes that ran.
		setProgress(++currentStep, maxSteps);
		checkCancelled();
		return worked;
	}
}
