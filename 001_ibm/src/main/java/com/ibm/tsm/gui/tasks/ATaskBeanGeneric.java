/*
 * Lets a bean describe a task as an ordered list of server commands, each with the messages of its
 * step. The bean's getCommands() fills a CommandTaskBuilder. createTask() stores that builder in
 * the bean before it builds the task, because the ABaseBeanTsmTask constructor reads it for the
 * step count and the title. When the task runs, call() walks the steps in order, builds each
 * command only at that moment, executes it through the command facade and reports success, warning
 * or failure for the step. Failed steps do not stop the steps after them.
 */
package com.ibm.tsm.gui.tasks;

import com.ibm.evo.json.JSONAble;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.model.builder.AdminCommand;
import com.ibm.tsm.command.servers.ConfigServerCmds;
import com.ibm.tsm.gui.connections.TsmRC;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Bean-driven command tasks. A bean (ATaskBean) lists its server commands in a CommandTaskBuilder,
 * each with the TaskNLS messages of its step, and createTask() turns the bean into a task that runs
 * the commands in order through the command facade.
 *
 * @param <T> the task that the builder's callbacks receive
 * @param <R> the result of one command
 */
public class ATaskBeanGeneric<T extends ATaskBeanGeneric.ATaskBean.ABaseBeanTsmTask, R> {

	/**
	 * Bundle id of the TaskNLS keys.
	 */
	static final String BUNDLE = "tasks";

	/**
	 * Builds a command when its step runs, so it reads the bean as it is then.
	 */
	@FunctionalInterface
	public interface CommandAdminSupplier {
		/**
		 * This is called once per step, just before that step runs, so a command can use bean
		 * values set after the task was created.
		 */
		AdminCommand get();
	}

	/**
	 * The commands of a task with their step messages, and what the task does when it starts,
	 * finishes, is cancelled or fails. A bean may replace or wrap the callbacks; none is null.
	 */
	public class CommandTaskBuilder {

		private final TaskNLS nls;

		/**
		 * Steps run in insertion order. Duplicates are allowed, and a duplicate step runs twice.
		 */
		private final List<Step> steps = new ArrayList<Step>();

		/** Status line task_start. */
		public Consumer<T> onTaskStart;
		/** Summary task_success_summary or task_failed_summary. */
		public Consumer<T> onTaskFinished;
		/** Status line step_cancel. */
		public Consumer<T> onTaskCancelled;
		/** Nothing: TsmTaskThread has already posted the exception. */
		public Consumer<T> onTaskException;

		/**
		 * The default callbacks capture this.nls, which is the TaskNLS taken from nls once here,
		 * not the ITaskNLS passed in.
		 */
		CommandTaskBuilder(TaskNLS.ITaskNLS nls) {
			this.nls = nls.nls();
			onTaskStart = task -> task.statusStep(BUNDLE, this.nls.task_start());
			onTaskFinished = task -> task.summary(this.nls);
			onTaskCancelled = task -> task.statusStep(BUNDLE, this.nls.step_cancel());
			onTaskException = task -> {
			};
		}

		/**
		 * Adds a command to run on a server as the next step.
		 */
		public CommandTaskBuilder add(String server, CommandAdminSupplier command, TaskNLS.StepMessages msgs) {
			// add returns the builder so steps can be chained. The server is stored per step, so
			// one task may run commands on several servers.
			steps.add(new Step(server, command, msgs));
			return this;
		}

		TaskNLS getNLS() {
			return nls;
		}

		List<Step> getSteps() {
			return steps;
		}
	}

	static class Step {
		final String server;
		final CommandAdminSupplier command;
		final TaskNLS.StepMessages msgs;

		Step(String server, CommandAdminSupplier command, TaskNLS.StepMessages msgs) {
			this.server = server;
			this.command = command;
			this.msgs = msgs;
		}
	}

	/**
	 * A bean whose commands run as a task.
	 */
	public static abstract class ATaskBean extends JSONAble {

		private static final long serialVersionUID = 1L;

		/**
		 * The commands of the task made by createTask.
		 */
		private transient ATaskBeanGeneric<ABaseBeanTsmTask, TSMCommandResults>.CommandTaskBuilder taskCommands;

		/**
		 * The commands of the bean, made with builder(...).
		 */
		public abstract ATaskBeanGeneric<ABaseBeanTsmTask, TSMCommandResults>.CommandTaskBuilder getCommands();

		/**
		 * A new, empty list of commands whose task uses the messages of nls.
		 */
		protected ATaskBeanGeneric<ABaseBeanTsmTask, TSMCommandResults>.CommandTaskBuilder builder(TaskNLS.ITaskNLS nls) {
			// CommandTaskBuilder is an inner class, so each builder needs its own enclosing
			// ATaskBeanGeneric instance, which is created here and holds no state.
			return new ATaskBeanGeneric<ABaseBeanTsmTask, TSMCommandResults>().new CommandTaskBuilder(nls);
		}

		/**
		 * The task that runs the commands of this bean, for TsmTaskManager.addTask.
		 */
		public BaseTsmTask createTask() {
			// The builder must be stored before the task is constructed, since the
			// ABaseBeanTsmTask constructor reads taskCommands. A second createTask call replaces
			// it with a fresh getCommands() result.
			taskCommands = getCommands();
			return new CommandBuilderBeanTsmTask(this, taskCommands);
		}

		/**
		 * Runs the commands of the enclosing bean. A step succeeds on return code 0, and on 11
		 * when the messages hold no warning; messages with warnings end it warned, and so does a
		 * command that waits for approval, which makes later skipIfPending steps be skipped. Any
		 * other return code fails the step, and the task goes on with the next one.
		 */
		public abstract class ABaseBeanTsmTask extends BaseTsmTask {

			private static final long serialVersionUID = 1L;

			protected ABaseBeanTsmTask() {
				// maxSteps counts every step, skipped ones included. An empty builder gives 0.
				maxSteps = taskCommands.getSteps().size();
				setName(BUNDLE, taskCommands.getNLS().task_title());
			}

			@Override
			public Object call() throws Exception {
				ICommandFacade facade = CommandFacade.getInstance();
				boolean pending = false;
				setProgress(currentStep, maxSteps);

				for (Step step : taskCommands.getSteps()) {
					// Cancellation is checked before each step, never during a running command.
					checkCancelled();
					TaskNLS nls = step.msgs.getNLS();
					String[] inserts = step.msgs.getInserts();

					// Once an earlier step waits for approval, a step marked skipIfPending is not
					// run. It still advances progress but counts as neither a success nor an
					// error.
					if (pending && step.msgs.isSkipIfPending()) {
						logger.logInfo(getClass().getSimpleName() + ": step " + nls.step_start()
								+ " skipped, an earlier command waits for approval");
					} else {
						stepStart(BUNDLE, nls.step_start(), inserts);
						try {
							// Any exception other than TsmCmdException, thrown by get() or by the
							// facade, leaves call() and ends the loop.
							TSMCommandResults results = facade.executeCommand(step.server, step.command.get().getCommand());
							int rc = results.getErrorCode();
							if (rc == 0 || rc == 11) {
								// Return code 0 reports only the success messages. Return code 11
								// reports all server messages, which are then checked for
								// warnings, so rc 11 with no warning message counts as a success.
								List<String> msgs = (rc == 0) ? results.getTsmSvrSuccessMsgs() : results.getTsmSvrMsgs();
								TaskUtils.MessagesType type = TaskUtils.getMessagesType(msgs);
								setSvrMsgs(msgs);
								if (type == TaskUtils.MessagesType.WARNING || type == TaskUtils.MessagesType.ERROR_WARNING) {
									// Warnings that come from command approval mark the task as
									// pending. That pending state is what makes later
									// skipIfPending steps be skipped.
									if (ConfigServerCmds.commandApprovalEnabled(results)) {
										pending = true;
										stepWarned(BUNDLE, "cmdApprovalTask");
									} else {
										// A step without its own warned text falls back to
										// step_success for the warned status line.
										stepWarned(BUNDLE, nls.step_warned().isEmpty() ? nls.step_success() : nls.step_warned(), inserts);
									}
								} else {
									// Only clean successes raise succeeded; warned steps do not.
									// So three steps with one warning are summarised as 2 of 3.
									succeeded++;
									stepCompleted(BUNDLE, nls.step_success(), inserts);
								}
							} else {
								// A failed step raises error, and the loop continues with the next
								// step.
								error++;
								stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(rc), results.getCommands());
								setSvrMsgs(results);
								stepFailed(BUNDLE, nls.step_failed(), inserts);
							}
						} catch (TsmCmdException e) {
							error++;
							stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(e.getErrorCode()), e.getMessage());
							setSvrMsgs(e);
							stepFailed(BUNDLE, nls.step_failed(), inserts);
						}
					}
					// Progress advances after every step, whatever its outcome, so it reaches
					// maxSteps when the loop ends.
					setProgress(++currentStep, maxSteps);
				}
				return null;
			}

			/**
			 * The summary of the task: steps succeeded of all steps.
			 */
			void summary(TaskNLS nls) {
				// failedAtLeastOnce comes from BaseTsmTask and selects the failed text. The
				// inserts are succeeded and maxSteps, for example "2" and "3" after two clean
				// steps out of three.
				statusStep(BUNDLE, failedAtLeastOnce ? nls.task_failed_summary() : nls.task_success_summary(),
						String.valueOf(succeeded), String.valueOf(maxSteps));
			}
		}
	}
}
