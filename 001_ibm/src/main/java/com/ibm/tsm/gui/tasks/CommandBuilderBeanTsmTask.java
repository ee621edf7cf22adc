/*
 * Adapts a CommandTaskBuilder into a task: each of the four lifecycle callbacks passes this task
 * to the matching handler on the builder.
 */
package com.ibm.tsm.gui.tasks;

/**
 * Task whose lifecycle callbacks are delegated to the handlers
 * configured on a CommandTaskBuilder.
 */
class CommandBuilderBeanTsmTask extends ATaskBeanGeneric.ATaskBean.ABaseBeanTsmTask {

	/**
	 * The builder is kept by reference, so each handler is read from it when the callback fires,
	 * not at construction.
	 */
	private final ATaskBeanGeneric.CommandTaskBuilder commandTaskBuilder;

	CommandBuilderBeanTsmTask(ATaskBeanGeneric.ATaskBean bean,
			ATaskBeanGeneric.CommandTaskBuilder commandTaskBuilder) {
		// The superclass is an inner class of ATaskBean, so bean must be given as its enclosing
		// instance.
		bean.super();
		this.commandTaskBuilder = commandTaskBuilder;
	}

		@Override
		public void onTaskStart() {
		      commandTaskBuilder.onTaskStart.accept(this);
		}

		@Override
		public void onTaskFinished() {
		      commandTaskBuilder.onTaskFinished.accept(this);
		}

		@Override
		public void onTaskCancelled() {
		      commandTaskBuilder.onTaskCancelled.accept(this);
		}

		@Override
		public void onTaskException() {
		      commandTaskBuilder.onTaskException.accept(this);
		}
}
