/*
 * Runs one model-described command against a named server as a cancellable task: the model
 * validates itself, the command facade runs its command, and the error code picks Completed or
 * Failure, with progress in three steps.
 */
package com.ibm.tsm.gui.tasks;

import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.model.BaseModel;

public class GenericModelTask extends BaseTsmTask {

	private static final long serialVersionUID = 1L;
	private String serverName = null;
	protected BaseModel param = null;

	public GenericModelTask() {
	}

	public GenericModelTask(String serverName, BaseModel param) {
		this.param = param;
		this.serverName = serverName;

		// The task name comes from the model, so param must not be null here.
		this.setName(this.param.getCommandName());
	}

	@Override
	public Object call() throws Exception {
		int progress = 0;
		TSMCommandResults results = null;

		// Progress rises once after the facade is obtained and once after execution; failed
		// validation jumps from 0 straight to 3 at the end.
		setProgress(progress, 3);

		update("Getting the command facade");
		checkCancelled();

		update("Performing validation");
		if (!this.param.validate()) {
			update("Validation Failed: " + this.param.getValidationResults());
			update(State.Failure);
		} else {
			ICommandFacade facade = CommandFacade.getInstance();
			setProgress(++progress, 3);

			update("Issuing the " + this.param.getCommandName() + " command for server: " + serverName);
			checkCancelled();

			results = facade.executeCommand(this.serverName, param.getCommand());
			checkCancelled();
			setProgress(++progress, 3);

			if (results.getErrorCode() == 0) {
				update("Your command succeeded.");
				update("DsmResultBean: " + results.toString());
				logger.debug("DsmResultBean: " + results.toString());
				update(State.Completed);
			} else {
				update("Your command failed: " + results.getErrorCode());
				// Only the first result entry is shown, and only when the list exists and is
				// non-empty.
				if ((results.getResultList() != null) && (results.getResultList().length > 0)) {
					update(results.getResultList()[0].getValue());
				}
				update(State.Failure);
			}
		}

		setProgress(3, 3);
		// Null when validation failed, since no command ran.
		return results;
	}

	@Override
	public void onTaskCancelled() {
		// Nothing to clean up on cancellation.
	}

}
