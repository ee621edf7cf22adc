package com.ibm.evo.tasks;

/**
 * this will be thrown when a task is cancelled
 */
public class TaskCancelledException extends RuntimeException {

	/**
	 * A RuntimeException subclass, so it escapes task code without being declared.
	 */
	private static final long serialVersionUID = 1L;
}
