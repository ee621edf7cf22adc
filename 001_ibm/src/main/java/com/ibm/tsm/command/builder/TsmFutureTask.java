/*
 * Wraps a command builder task so that its outcome is reported once it finishes. A cancellation is
 * logged, and a failure has its cause stored and a severe error event with the task id posted for
 * polling.
 */
package com.ibm.tsm.command.builder;

import com.ibm.evo.events.PollingManager;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class TsmFutureTask  extends FutureTask<Integer>
{
	private static OCLogger log = OCLogger.getLogger(OCLogGroups.OC_COMMAND);
	private String id;
	private Throwable cause;
	
	
	public TsmFutureTask(CmdBuilderTask task)
	{
		super(task);
		id = task.getId();
	}
	
	public Throwable getException()
	{
		return this.cause;
	}
	
	@Override
	protected void done()
	{
		// get does not block here, because done runs only after the task has ended. It rethrows a
		// task failure as ExecutionException.
		try {
			if (isCancelled()) {
			      log.logFFDC("TsmFutureTask" ,"done", id);
			    } else {
			      get();
			    }

		}
	    catch (ExecutionException ee) {
		      log.logFFDC("TsmFutureTask" , "done", "Caught failure: " + ee.toString());
		      cause = ee.getCause();
		      
		      CmdBuilderEvent event = new CmdBuilderEvent(id,CmdBuilderEvent.EventType.SEVERE_ERROR,cause);
		      PollingManager.addEvent(event);
		    }
		    catch (InterruptedException ie)
		    {
		      // This cannot happen on a finished task, so it is treated as an internal error.
		      throw new AssertionError(ie);
		    }
		
	
	}

}
