package com.ibm.evo.app;

/**
 * Application lifecycle manager interface.
 */
public interface IApplicationManager
	extends IService
{
	/**
	 * Possible application states
	 */
	public static enum ApplicationState
	{
		/**
		 * TheApplicationManager.isShuttingDown treats Stopping and Stopped as shutting down; the
		 * default behavior reports Starting.
		 */
		Stopping,
		Stopped,
		Starting,
		Started
	}
	
	/**
	 * Returns the state of the Evo application
	 * @return Application State of application
	 */
	public ApplicationState getState();
	
	/**
	 * Blocks until the Evo application is running
	 * @throws InterruptedException
	 */
	public void waitUntilStarted()
	    throws InterruptedException;
}
