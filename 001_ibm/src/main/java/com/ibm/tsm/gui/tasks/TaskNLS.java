/*
 * Declares, through an annotation on enum constants, the bundle keys that one kind of step in a
 * generic command task reports with, and lets each constant read its own keys back by reflection.
 * A task builds StepMessages from a constant with insert_default, which pairs those keys with the
 * step's inserts. It can mark the StepMessages with skipIfPending before passing them on.
 */
package com.ibm.tsm.gui.tasks;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The message keys of a bean-driven command task (see ATaskBeanGeneric), placed on the constants
 * of an enum that implements ITaskNLS. The keys belong to the "tasks" bundle.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TaskNLS {

	/** name of the task */
	String task_title();

	/** status line when the task starts */
	String task_start();

	/** summary when every step succeeded; inserts: steps succeeded, steps */
	String task_success_summary();

	/** summary when a step failed; inserts: steps succeeded, steps */
	String task_failed_summary();

	/** a step starts */
	String step_start();

	/** a step succeeded */
	String step_success();

	/** a step failed */
	String step_failed();

	/** status line when the task is cancelled */
	String step_cancel();

	/** a step ended with warnings; without it such a step reports step_success as warned */
	String step_warned() default "";

	/**
	 * Implemented by the enums whose constants carry TaskNLS.
	 */
	interface ITaskNLS {

		/**
		 * The TaskNLS of this enum constant.
		 */
		default TaskNLS nls() {
			// The cast holds only for enums; a class that implements ITaskNLS without being an
			// enum throws ClassCastException here.
			Enum<?> constant = (Enum<?>) this;
			try {
				// An enum constant compiles to a public field of the same name. RUNTIME retention
				// lets getAnnotation see TaskNLS there, and a constant without the annotation
				// gives null.
				return constant.getDeclaringClass().getField(constant.name()).getAnnotation(TaskNLS.class);
			} catch (NoSuchFieldException e) {
				// An enum constant is always a field of its enum.
				throw new IllegalStateException(e);
			}
		}

		/**
		 * The messages of one step: this constant's keys with the step's inserts.
		 */
		default StepMessages insert_default(String... inserts) {
			// The keys are looked up again on every call, and the inserts array is kept as passed.
			return new StepMessages(nls(), inserts);
		}
	}

	/**
	 * The keys and inserts of one step of a command task.
	 */
	final class StepMessages {

		private final TaskNLS nls;
		private final String[] inserts;
		/**
		 * False unless skipIfPending is called, which sets it on this same object and returns it
		 * for chaining.
		 */
		private boolean skipIfPending = false;

		StepMessages(TaskNLS nls, String[] inserts) {
			this.nls = nls;
			this.inserts = inserts;
		}

		/**
		 * The step is not run when an earlier step of the task is waiting for command approval,
		 * e.g. a hold is updated only after all of its sets were released.
		 */
		public StepMessages skipIfPending() {
			skipIfPending = true;
			return this;
		}

		TaskNLS getNLS() {
			return nls;
		}

		String[] getInserts() {
			return inserts;
		}

		boolean isSkipIfPending() {
			return skipIfPending;
		}
	}
}
