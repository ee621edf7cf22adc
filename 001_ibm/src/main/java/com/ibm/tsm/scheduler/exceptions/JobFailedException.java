package com.ibm.tsm.scheduler.exceptions;

/**
 * Thrown when a Job fails; carries whether the Job should be restarted now.
 */
public class JobFailedException extends OCSchedulerException
{
	/** The Constant serialVersionUID. */
	private static final long	serialVersionUID	= 2945484240784421883L;
	/**
	 * Defaults to false, so a failure created without a flag never asks for an immediate restart.
	 */
	private boolean restart = false;

	public JobFailedException()
	{
		super();
	}

	/**
	 * Creates new JobFailedException with a cause.
	 * 
	 * @param e
	 *            the cause
	 * @param rn
	 *            indicate job restarts now.
	 */
	public JobFailedException(final Throwable e, boolean rn)
	{
		super(e);
		// The caller decides whether to restart; the flag can still be changed later with
		// setRestartNow.
		restart = rn;
	}
	
	/**
	 * If a Job needs to be restarted after failing.
	 * @param rn restart now if true
	 */
	public void setRestartNow(boolean rn)
	{
		this.restart = rn;
	}
	
	/**
	 * Check if a Job needs to be restarted.
	 * @return restart flag, true if in restart state
	 */
	public boolean isRestartNow()
	{
		return this.restart;
	}
}
