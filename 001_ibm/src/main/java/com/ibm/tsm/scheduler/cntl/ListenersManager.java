/*
 * Holds the listeners of the job scheduler and fans notifications out to them. There are three
 * kinds: job, schedule and scheduler listeners, and each kind has a regular and a separate control
 * collection. Job and schedule listeners are keyed by name, so registering a second listener under
 * an existing name replaces the first. Scheduler listeners sit in lists that allow duplicates.
 * Each notify method copies the regular collection and then the control collection, each under its
 * own lock, and calls the listeners outside any lock, so registrations made during a notification
 * only take effect for the next one. Job and schedule notifications stop at the first failing
 * listener and rethrow; scheduler notifications log the failure and carry on.
 */
package com.ibm.tsm.scheduler.cntl;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.exceptions.JobFailedException;
import com.ibm.tsm.scheduler.exceptions.OCSchedulerException;
import com.ibm.tsm.scheduler.jobs.JobProperties;
import com.ibm.tsm.scheduler.jobs.JobRunDetails;
import com.ibm.tsm.scheduler.listeners.IJobListener;
import com.ibm.tsm.scheduler.listeners.IOCSchedulerListener;
import com.ibm.tsm.scheduler.listeners.IScheduleListener;
import com.ibm.tsm.scheduler.schedules.ISchedule;
import com.ibm.tsm.scheduler.schedules.JobCompletedRules;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Manage listeners for the job scheduler:
 * job listeners, schedule listeners and listeners of the
 * job scheduler itself
 */
public class ListenersManager {
	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SCHEDULER);
	
	/**
	 * Selects which IScheduleListener callback postScheduleListeners invokes.
	 */
	private enum ScheduleType {
		STARTED, ENABLED, DISABLED, FAILED, COMPLETE
	};
	
	private enum JobType {
		ABOUT_TO_RUN, HAS_RUN
	};
	
	/**
	 * Selects which IOCSchedulerListener callback postSchedulerListeners invokes.
	 */
	private enum SchedulerType {
		JOB_SCHEDULED, JOB_UNSCHEDULED, JOB_ADDED, JOB_DELETED, SCHEDULE_EXPIRED, PAUSED, SCHEDULER_STARTED, SCHEDULER_SHUTTINGDOWN, SCHEDULER_SHUTDOWN, SCHEDULER_CLEARED
	};

	/**
	 * HashMap iteration order means job listeners are not called in registration order.
	 */
	private HashMap<String, IJobListener> jobListeners   = new HashMap<String, IJobListener>(10);    // our JobListeners
	private HashMap<String, IScheduleListener> scheduleListeners = new HashMap<String, IScheduleListener>(10);    // our ScheduleListeners
	private ArrayList<IOCSchedulerListener> schedulerListeners = new ArrayList<IOCSchedulerListener>(10); // Scheduler Listeners

	/**
	 * Control listeners are always notified after the regular listeners of the same kind.
	 */
	private final Map<String, IJobListener> cntlJobListeners   =
	  new HashMap<String, IJobListener>(10);    // our JobListeners
	private HashMap<String, IScheduleListener> cntlScheduleListeners = // our ScheduleListeners
	  new HashMap<String, IScheduleListener>(10); 
	private final List<IOCSchedulerListener> cntlSchedulerListeners = new ArrayList<IOCSchedulerListener>(10); 

	/* Public listeners add methods */
	public void addScheduleListener(IScheduleListener scheduleListener)
	{
		if (scheduleListener.getListenerName() == null ||
		  scheduleListener.getListenerName().length() == 0) {
			throw new IllegalArgumentException("NO ScheduleListener name");
		}

		// The map itself serves as the lock, the same one getScheduleListeners takes when copying.
		synchronized (scheduleListeners) {
			scheduleListeners.put(scheduleListener.getListenerName(), scheduleListener);
		}
	}

	public void addJobListener(IJobListener jobListener)
	{
		String name = jobListener.getListenerName();
		if (name == null || name.length() == 0) {
			throw new IllegalArgumentException("NO JobListener name");
		}
		synchronized (jobListeners) {
			jobListeners.put(name, jobListener);
		}

	}

	/**
	 * Removal is by name, so whichever listener is registered under that name is removed, even if
	 * it is a different instance.
	 */
	public void removeJobListener(IJobListener jobListener)
	{
		String name = jobListener.getListenerName();
		if (name == null || name.length() == 0) {
			throw new IllegalArgumentException("NO JobListener name");
		}
		synchronized (jobListeners) {
			jobListeners.remove(name);
		}
	}
	
	/**
	 * No name check here; adding the same instance twice makes it receive each event twice.
	 */
	public void addSchedulerListener(IOCSchedulerListener schedulerListener) {
		synchronized (schedulerListeners) {
			schedulerListeners.add(schedulerListener);
		}
    }
	
	/* Public listener notify methods */
	public void notifyScheduleListenersStarted(JobRunDetails details)
	  throws OCSchedulerException {
	    // details must be non-null, because the schedule is read from it.
	    postScheduleListeners(ScheduleType.STARTED, details.getSchedule(), details, null);
	}

	public void notifyScheduleListenersEnabled(ISchedule schedule)
	  throws OCSchedulerException {
	    postScheduleListeners(ScheduleType.ENABLED, schedule, null, null);
	}

	public void notifyScheduleListenersDisabled(ISchedule schedule)
	  throws OCSchedulerException {
	    postScheduleListeners(ScheduleType.DISABLED, schedule, null, null);
	}

	/**
	 * Tell any ScheduleListeners that the specified schedule failed
	 *
	 * @param schedule   Schedule that failed
	 */
	public void notifyScheduleListenersFailed(ISchedule schedule)
	  throws OCSchedulerException {
	    postScheduleListeners(ScheduleType.FAILED, schedule, null, null);
	}

	public void notifyScheduleListenersComplete(JobRunDetails details, JobCompletedRules rule)
	  throws OCSchedulerException {
	    postScheduleListeners(ScheduleType.COMPLETE, details.getSchedule(), details, rule);
	}

	/**
	 * Tell listeners that the job is about to run
	 *
	 * @param details   The JobRunDetails of the job that will run.
	 *
	 * @exception OCSchedulerException   An OCSchedulerException will be thrown if
	 *   one of the listeners throws an exception.  Only the first
	 *   listener exception is propagated.
	 */
	public void notifyJobListenersAboutToRun(JobRunDetails details)
	  throws OCSchedulerException {
	    postJobListeners(JobType.ABOUT_TO_RUN, details, null);
	}

	/**
	 * Tell listeners that the job has run.
	 *
	 * @param details   The JobRunDetails of the job that has run.
	 */
	public void notifyJobListenersHasRun(JobRunDetails details, JobFailedException jfe)
	  throws OCSchedulerException {
	    postJobListeners(JobType.HAS_RUN, details, jfe);
	}
	
	/**
	 * Notifies the scheduler listeners of a Scheduler related event
	 *
	 */
	public void notifyOCSListenersJobAdded(JobProperties jobProps) {
	  // jobProps must be non-null, because its name is read before notifying.
	  postSchedulerListeners(SchedulerType.JOB_ADDED, jobProps.getName(), jobProps, null);
	}

	public void notifyOCSListenersJobDeleted(String name) {
	  postSchedulerListeners(SchedulerType.JOB_DELETED, name, null, null);
	}
	
	public void notifyOCSListenersScheduled(ISchedule schedule) {
	  postSchedulerListeners(SchedulerType.JOB_SCHEDULED, schedule.getName(), null, schedule);   
	}
	
	public void notifyOCSListenersUnscheduled(String name) {
		// A null name means all scheduling data was cleared, so listeners get
		// schedulingDataCleared instead of jobUnscheduled.
		SchedulerType type = 
			(name == null ? SchedulerType.SCHEDULER_CLEARED : SchedulerType.JOB_UNSCHEDULED);
		postSchedulerListeners(type, name, null, null);
	}

	public void notifyOCSListenersExpired(ISchedule schedule) {
	  postSchedulerListeners(SchedulerType.SCHEDULE_EXPIRED, schedule.getName(), null, schedule);
	}

	public void notifyOCSListenersStarted() {
	  postSchedulerListeners(SchedulerType.SCHEDULER_STARTED, null, null, null);
	}

	public void notifyOCSListenersPausedMode() {
	  postSchedulerListeners(SchedulerType.PAUSED, null, null, null);
	}
	
	public void notifyOCSListenersShuttingdown() {
	  postSchedulerListeners(SchedulerType.SCHEDULER_SHUTTINGDOWN, null, null, null);
	}
	
	public void notifyOCSListenersShutdown() {
	  postSchedulerListeners(SchedulerType.SCHEDULER_SHUTDOWN, null, null, null);
	}

	/**
	 * Tells any SchedulerListeners of internal Scheduler error.
	 */
	public void notifySchedulerListenersError(String msg, OCSchedulerException se) {
	  String method = "notifySchedulerListenersError";
	  
	  // Like postSchedulerListeners, a failing listener does not stop the others.
	  List<IOCSchedulerListener> schedListeners = buildSchedulerListenerList();
	  
	  for (IOCSchedulerListener sl : schedListeners) {
	    try {
	      sl.schedulerError(msg, se);
	    } 
	    catch (Exception e) {
	      logException(method, e, "Error notifying SchedulerListeners: " + msg);
	      //log SchedulerException
	      logger.logException(this, method, se);
	    }
	  }
	} 

	/**
	 * Control Listeners, kept apart from the regular listeners
	 */
	public void addControlSchedulerListener(IOCSchedulerListener schedulerListener) {
	  synchronized (cntlSchedulerListeners) {
	    cntlSchedulerListeners.add(schedulerListener);
	  }
	}
  
	/**
	 * Returns true only if the instance was present; only its first occurrence is removed.
	 */
	public boolean removeControlSchedulerListener(IOCSchedulerListener schedulerListener) {
	  synchronized (cntlSchedulerListeners) {
	    return cntlSchedulerListeners.remove(schedulerListener);
	  }
	}
  
	public void addControlJobListener(IJobListener jobListener) {
	  String name = jobListener.getListenerName();
	  
	  if ((name == null) || (name.length() == 0)) {
	    throw new IllegalArgumentException("JobListener name cannot be empty");
	  }
	  
	  synchronized (cntlJobListeners) {
	    cntlJobListeners.put(name, jobListener);
	  }
	}
	
	public void addControlScheduleListener(IScheduleListener scheduleListener) {
	  if ((scheduleListener.getListenerName() == null) ||
	      (0 == scheduleListener.getListenerName().length())) {
	    throw new IllegalArgumentException("NO ScheduleListener name");
	  }
	  
	  synchronized (cntlScheduleListeners) {
	    cntlScheduleListeners.put(scheduleListener.getListenerName(), scheduleListener);
	  }
	}

	/**
	 * Notifies the job listeners before or after the job runs.
	 * The first listener exception is wrapped and rethrown.
	 */
	private void postJobListeners(JobType type, JobRunDetails details, JobFailedException jfe)
	  throws OCSchedulerException {
	  
	  // The local list shadows the jobListeners field and is a snapshot, so listeners may register
	  // or unregister while being called.
	  List<IJobListener> jobListeners = buildJobListenerList(); 
	  
	  for (IJobListener jl : jobListeners) {
	    try {
	      // JobType has two values, so every value other than HAS_RUN is treated as about-to-run.
	      if (type == JobType.HAS_RUN) {
	    	jl.jobHasRun(details, jfe);
	      }
	      else {
	  	    jl.jobAboutToRun(details);
	      }
	    } catch (Exception e) {
	      OCSchedulerException se = new OCSchedulerException("JobListener '"
	        + jl.getListenerName() + "' threw exception: " + e.getMessage(), e);
	     // Listeners after the failing one are not called; for example, if the second of three
	     // throws, the third never sees the event.
	     throw se;
	    }
	  }
	}

	private void postScheduleListeners(ScheduleType type, ISchedule schedule, JobRunDetails details, JobCompletedRules rule)
	  throws OCSchedulerException {
	  
	  List<IScheduleListener> scheduleListeners = buildScheduleListenerList();
	  
	  for (IScheduleListener sl : scheduleListeners) {
	    // The name is read before the try so the wrapped exception can name the listener.
	    String name = sl.getListenerName();
	    try {
	      switch (type) {
	        case STARTED:
	          // details is null for ENABLED, DISABLED and FAILED, and only COMPLETE passes a rule.
	          sl.scheduleStarted(schedule, details);
	          break;
	        case ENABLED:
	          sl.scheduleEnabled(schedule);
	          break;
	        case DISABLED:
	          sl.scheduleDisabled(schedule);
	          break;
	        case FAILED:
	          sl.scheduleFailed(schedule);
	          break;
	        case COMPLETE:
	      	  sl.scheduleComplete(schedule, details, rule);
	          break;
	      }
	    } catch (Exception e) {
	      OCSchedulerException se = new OCSchedulerException("ScheduleListener '"
		    + name + "' threw exception: " + e.getMessage(), e);
	      throw se;
	    }
	  }
	}
	
	/**
	 * name, jobProps and schedule are filled only for the event types that use them; the others
	 * receive null.
	 */
	private void postSchedulerListeners(SchedulerType type, String name, JobProperties jobProps, ISchedule schedule) {
	  String method = "postSchedulerListeners";
	  
	  List<IOCSchedulerListener> schedListeners = buildSchedulerListenerList();
	  
	  for (IOCSchedulerListener sl : schedListeners) {
	    // Each listener has its own try, so one failure is logged and the loop continues with the
	    // next listener.
	    try {
	      switch (type) {
	        case JOB_ADDED:
	          sl.jobAdded(jobProps);
	          break;
	        case JOB_DELETED:
	          sl.jobDeleted(name);
	          break;
	        case JOB_SCHEDULED:
	          sl.jobScheduled(schedule);
	          break;
	        case JOB_UNSCHEDULED:
	          sl.jobUnscheduled(name);
	          break;
	        case SCHEDULE_EXPIRED:
	          sl.scheduleExpired(schedule);
	          break;
	        case PAUSED:
	          sl.schedulerPausedMode();
	          break;
	        case SCHEDULER_STARTED:
	          sl.schedulerStarted();
	          break;
	        case SCHEDULER_SHUTTINGDOWN:
	          sl.schedulerShuttingdown();
	          break;
	        case SCHEDULER_SHUTDOWN:
	          sl.schedulerShutdown();
	          break;
	        case SCHEDULER_CLEARED:
	          sl.schedulingDataCleared();
	          break;
	      }
	    } 
	    catch (Exception e) {
	      // a problem in one of the listeners is logged
	      // and notification of the others continues.
	      logger.logFFDC(this, method, "Error notifying SchedulerListeners, Type: " + type);
	      logger.logException(this, method, e);
	    }
	}
  }

	/////////////////////////////////////////////////
	// UTILITY METHODS - build, return listener lists 
	/////////////////////////////////////////////////
	private List<IScheduleListener> buildScheduleListenerList() throws OCSchedulerException {
	  // Regular listeners come first, then control listeners, which sets the notification order.
	  List<IScheduleListener> allListeners = new LinkedList<IScheduleListener>();
	  allListeners.addAll(this.getScheduleListeners());
	  allListeners.addAll(this.getControlScheduleListeners());
	  return allListeners;
	}
	
	private List<IJobListener> buildJobListenerList() throws OCSchedulerException {
	  List<IJobListener> allListeners = new LinkedList<IJobListener>();
	  allListeners.addAll(this.getJobListeners());
	  allListeners.addAll(this.getControlJobListeners());
	  return allListeners;
	}
	
	private List<IOCSchedulerListener> buildSchedulerListenerList() {
	  List<IOCSchedulerListener> allListeners = new LinkedList<IOCSchedulerListener>();
	  allListeners.addAll(this.getSchedulerListeners());
	  allListeners.addAll(this.getControlSchedulerListeners());
	  return allListeners;
	}
	
	private List<IScheduleListener> getScheduleListeners() {
	  List<IScheduleListener> list = null;
	    
	  synchronized (scheduleListeners) {
	    // The copy is made under the lock, and the returned view is read-only, so callers iterate
	    // without holding the lock.
	    list = Collections.unmodifiableList(new LinkedList<IScheduleListener>(scheduleListeners.values()));
	  }
	  
	  return list;
	}

	private List<IJobListener> getJobListeners() {
		List<IJobListener> list = null;
    
		synchronized (jobListeners) {
			list = Collections.unmodifiableList(new LinkedList<IJobListener>(jobListeners.values()));
		}
	    return list;
	}
  
	private List<IOCSchedulerListener> getSchedulerListeners() {
		List<IOCSchedulerListener> list = null;
    
		synchronized (schedulerListeners) {
			// Copying an ArrayList keeps registration order for scheduler listeners, unlike the
			// maps.
			list = Collections.unmodifiableList(new ArrayList<IOCSchedulerListener>(schedulerListeners));
		}
    
	    return list;
	}
    
	private List<IJobListener> getControlJobListeners() {
	  List<IJobListener> list = null;
      
		synchronized (cntlJobListeners) {
			list = Collections.unmodifiableList(new LinkedList<IJobListener>(cntlJobListeners.values()));
		}
	    return list;
	}
	
	private List<IScheduleListener> getControlScheduleListeners(){
		List<IScheduleListener> list = null;
    
		synchronized (cntlScheduleListeners) {
			list = Collections.unmodifiableList(new LinkedList<IScheduleListener>(cntlScheduleListeners.values()));
		}
	    return list;
	}
    
	private List<IOCSchedulerListener> getControlSchedulerListeners() {
		List<IOCSchedulerListener> list = null;
    
		synchronized (cntlSchedulerListeners) {
			list = Collections.unmodifiableList(new ArrayList<IOCSchedulerListener>(cntlSchedulerListeners));
		}    
	    return list;
	}
    
	/**
	 * Writes an FFDC entry with the message, then logs the exception itself.
	 */
	private void logException(String method, Throwable ex, String ffdcMsg) {
	  logger.logFFDC(this, method, ffdcMsg);
	  logger.logException(this, method, ex);
	}
}
