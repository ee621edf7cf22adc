package com.ibm.evo.app;

/**
 * Default implementation of the Evo singleton, IApplicationManager.
 */
public final class TheApplicationManager
  implements IApplicationManager
{
	private Object initializeGate = new Object();
	
	/**
	 * Placeholder used until setBehavior is called. isDefault compares against it by identity, and
	 * waitUntilStarted blocks while it is in place.
	 */
	private static final IApplicationManager DEFAULT_BEHAVIOR = new IApplicationManager(){
		@Override
    public ApplicationState getState()
		{
	    return ApplicationState.Starting;
    }
		@Override
    public void waitUntilStarted()
      throws InterruptedException
    {
    }
		@Override
    public void shutdown()
    {
    }
		@Override
    public void startup()
    {
    }
	};
	
	private IApplicationManager theBehavior = DEFAULT_BEHAVIOR;
	
	private static TheApplicationManager theManager = null;
	
	private TheApplicationManager()
	{}
	
	/**
	 * Check if the behavior is default or not
	 * @return true or false
	 */
	public boolean isDefault()
	{
		if(theBehavior == DEFAULT_BEHAVIOR)
		{
			return true;
		}
		else return false;
	}
	
	/**
	 * Returns the singleton application manager
	 * 
	 * @return The singleton application manager
	 */
	public static synchronized TheApplicationManager getTheManager()
	{
		if(theManager == null)
    {
			theManager = new TheApplicationManager();
    }
		return theManager;
	}
	
	/**
	 * Sets the behavior of the application manager
	 * @param newBehavior New application manager behavior
	 * @return Old application behavior
	 */
	public synchronized IApplicationManager setBehavior(IApplicationManager newBehavior)
	{
		boolean wasDefault = isDefault();
		IApplicationManager old = theBehavior;
		
		theBehavior = newBehavior;
		
		// Only the move away from the default wakes waiters. Later swaps need no signal, because
		// waiters block on the gate only while the default is set.
		if(wasDefault)
    {
			synchronized(initializeGate)
			{
				initializeGate.notifyAll();
			}
    }
		
		return old;
	}
	
	@Override
    public ApplicationState getState()
    {
	    return theBehavior.getState();
    }
	
	@Override
    public void waitUntilStarted()
      throws InterruptedException
    {
		// the check is done under the gate so that a behavior set in between is not missed
		synchronized(initializeGate)
		{
			while(isDefault())
			{
				initializeGate.wait();
			}
		}
		
		// Once the gate opens, the installed behavior decides whether to block further.
		theBehavior.waitUntilStarted();
    }
	
	@Override
  public void shutdown()
  {
		theBehavior.shutdown();
  }
	
	@Override
  public void startup()
  {
		theBehavior.startup();
  }
	
	/**
	 * Check if the application is currently shutting down or not
	 * @return true or false
	 */
	public boolean isShuttingDown()
	{
		// While the default behavior is installed, this sees Starting and returns false.
		switch(getState())
		{
			case Stopping:
			case Stopped:
				return true;
				
			default:
				return false;
		}
	}
}
