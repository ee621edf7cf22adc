package com.ibm.evo.app;

/**
 * Service interface that can be started up and shutdown
 */
public interface IService
{
	/**
	 * Called when config starts the service
	 */
	public void startup();
	/**
	 * Called when config stops the service
	 */
	public void shutdown();
}
