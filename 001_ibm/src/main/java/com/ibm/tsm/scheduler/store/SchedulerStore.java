package com.ibm.tsm.scheduler.store;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.SchedulerStatusEvent;
import com.ibm.tsm.scheduler.cntl.ScheduleStartedResult;
import com.ibm.tsm.scheduler.exceptions.ItemExistsException;
import com.ibm.tsm.scheduler.exceptions.OCSchedulerException;
import com.ibm.tsm.scheduler.exceptions.SchedulerStoreException;
import com.ibm.tsm.scheduler.jobs.JobParameters;
import com.ibm.tsm.scheduler.jobs.JobProperties;
import com.ibm.tsm.scheduler.parser.CronExpression;
import com.ibm.tsm.scheduler.parser.ExpressionParser;
import com.ibm.tsm.scheduler.schedules.ISchedule;
import com.ibm.tsm.scheduler.schedules.JobCompletedRules;
import com.ibm.tsm.scheduler.schedules.RetryRules;
import com.ibm.tsm.scheduler.schedules.Schedule;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicLong;

/**
 *
 * Internal storage for the Schedulers jobs and schedules.
 *
 *
 */
public class SchedulerStore {

	/** Logger instance. */
    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SCHEDULER);
    
    /** Counter for unique value for startedScheduleId. */
    private static final AtomicLong startedCounter = new AtomicLong(System.currentTimeMillis());   
    
    /** Hash container for jobs, key by jobnames. */
	private HashMap<String, JobContainer> jobsByNameMap = new HashMap<String, JobContainer>(1000);
	
	/** Set of blocked jobs. */
   private HashSet<String> blockedJobsSet = new HashSet<String>();
   
	/** Hash container for schedules, key by schedule name. */
    private HashMap<String, ScheduleContainer> schedulesByNameMap = new HashMap<String, ScheduleContainer>(1000);
	
    /** Tree set of schedule containers sorted by next start time from schedule.  */
    private TreeSet<ScheduleContainer> schedulesByTimeSet = new TreeSet<ScheduleContainer>(new SchedContainerComparator());
    
    /* List of current schedules. */
    private ArrayList<ScheduleContainer> schedulesList = new ArrayList<ScheduleContainer>(1000);
    
    /** Object used for locking. */
    private final Object storeLock = new Object();
    
    /** Value used to determine the point in time to check for failed schedules */
    private long failedThreshold = 5*1000; // 5 seconds
    
    /** Communications handler with thread. */
    private SchedulerComm schedulerComm;
    
    /** 
     * Set threshold period of time for failed schedules.
     * @param failedThreshold 
     */
    public void setFailedThreshold(long failedThreshold) {
    	// Zero and negative values are rejected, so the failed check always looks some time before
    	// now.
    	if (failedThreshold < 1) throw new IllegalArgumentException("FailedThreshold must be larger than 0");
    	this.failedThreshold = failedThreshold;
    }
    
	/** Startup method.
	 * @param schedulerComm Communications handler with thread.
	 */
	public void startup(SchedulerComm schedulerComm) {
    	// Enabling, disabling, updating, acquiring and completing all call schedulerComm. This
    	// must therefore run before any of them.
    	this.schedulerComm = schedulerComm;
        logger.logInfo("SchedulerStore started");
	}
	
	/**
	 * Add a job and its schedule.
	 * @param jobProps Properties of job to add.
	 * @param schedule Schedule to add.
	 * @throws SchedulerStoreException
	 */
	public void addJobAndSchedule(JobProperties jobProps, ISchedule schedule) throws SchedulerStoreException {
		// The job is added first because addSchedule rejects a schedule whose job is not stored.
		// If the schedule add throws, the job added here stays in the store. The two adds are not
		// done under one hold of the lock.
		addJob(jobProps, false);
		addSchedule(schedule, false);
	}
	
	/**
	 * Add a new job to the job container. 
	 * @param newJob Job to add.
	 * @param replace Replace existing job container.
	 * @throws ItemExistsException
	 */
	public void addJob(JobProperties newJob, boolean replace) 
			throws ItemExistsException {
        // The store keeps a clone rather than the caller's object, and readers are also given
        // clones. Callers never share a reference with the stored containers.
        JobContainer jContr = new JobContainer((JobProperties) newJob.clone());
        
        boolean replacing = false;
        
        synchronized (storeLock) {
        	// Check to see if object exists
            JobContainer orig = jobsByNameMap.get(jContr.getJobName());
        	if (orig != null)  {
        		// Does existing object need to be replaced.
        		if (!replace) throw new ItemExistsException(newJob);
                replacing = true;
        	}
        	
        	if (!replacing) {
        		jobsByNameMap.put(jContr.getJobName(), jContr);
        	}
        	else {
        		orig = jobsByNameMap.get(jContr.getJobName());
        		// The existing container is kept and only its properties are swapped, so anything
        		// else it holds is preserved.
        		orig.setJobProperties(jContr.getJobProperties());
        	}
        }	
	}

	/**
	 * Update the definition of a job in the store.
	 * 
	 * @param name Name of job to update.
	 * @param newParms New set of parameters to update the job with.
	 */
	public void updateJob(String name, JobParameters newParms) {
		String method = "updateJob";
		
		logger.text(this, method, "name: "+name);
		logger.text(this, method, "newParms: "+newParms);
		
		synchronized (storeLock) {
			JobContainer jContr = jobsByNameMap.get(name);
			if (jContr != null) {
				// Update job container with new parameters
				jContr.setJobParameters(newParms);
			}
		}
	}
	
	/**
	 * Delete a job from the job container.
	 * Also delete all the schedules associated with this job.
	 * @param name Name of job to delete.
	 * @return <code>true</code> - job found and deleted
	 *            <code>false</code> - no job found with that name
	 */
	public boolean deleteJob(String name) {
		boolean found = false;
		
		synchronized (storeLock) {
			// Find all associated schedules for this job and delete them.
			List<ISchedule> schedules = getSchedulesForJob(name);
			for (ISchedule schedule : schedules) {
				deleteSchedule(schedule.getName());
			}
			
			// Remove job from store.
			found = jobsByNameMap.remove(name) != null | found;
		}
    
    return found;
	}
	
	/**
	 * Add a new schedule to the schedule containers.
	 * @param newSchedule Schedule to add
	 * @param replace Replace schedule already in the store.
	 * @throws SchedulerStoreException
	 */
	public void addSchedule(ISchedule newSchedule, boolean replace)
    	throws SchedulerStoreException {
		String method = "addSchedule";
		
		ScheduleContainer sContr = new ScheduleContainer((ISchedule) newSchedule.clone());
    
    	synchronized (storeLock) {
    		logger.text(this, method, "newSchedule: "+sContr);
    		logger.text(this, method, "1-Queue size: "+schedulesByTimeSet.size());
    		// See if a schedule with this name already exists
        	ScheduleContainer orig = schedulesByNameMap.get(sContr.getScheduleName());
        	if (orig != null)  {
        		if (!replace) throw new ItemExistsException(newSchedule);
        		// Replacement is delete-then-add. If the job check below throws, the old schedule
        		// has already been deleted.
        		deleteSchedule(newSchedule.getName());
        	}
	        // Verify that the job associated with this schedule exits.
        	if (retrieveJob(newSchedule.getJobName()) == null) {
        		throw new SchedulerStoreException("Job ("+newSchedule.getJobName()+") not found. Referenced by the schedule");
        	}
	        schedulesList.add(sContr);
        	schedulesByNameMap.put(sContr.getScheduleName(), sContr);
        	
        	// Disabled schedules are kept in the name map and list but never enter the time queue.
        	if (newSchedule.isEnabled()) {
        		if (blockedJobsSet.contains(sContr.getJobName())) {
        			sContr.setState(ScheduleStates.BLOCKED);
        		}
        		else {
	        		schedulesByTimeSet.add(sContr);
        			logger.text(this, method, "Queue: "+schedulesByTimeSet);
        		}
	        }
        	else logger.text(this, method, "new schedule is disabled");
	        
        	logger.text(this, method, "2-Queue size: "+schedulesByTimeSet.size());
        }	
	}
	
    /**
     * Enable a schedule.
     * @param name Name of schedule to enable.
     * @return
     *    return <code>true</code> - schedule was already enabled
     *           <code>false</code> - no schedule found or schedule was disabled
     */
    public boolean enableSchedule(String name) {
    	String method = "enableSchedule";
    	
    	boolean enabled = false;
    	
    	logger.text(this, method, "name: "+name);
	    
    	synchronized (storeLock) {
    		ScheduleContainer sContr = schedulesByNameMap.get(name);
    		if (sContr != null) {
    			// Enable the schedule if not enabled already
    			enabled = sContr.isEnabled();
    			if (!enabled) {
    				
    				sContr.getSchedule().getInitialStartTime();
    				// Enable schedule
    				sContr.enable();
    				
    				// Add to queue if a next start time
    				if (blockedJobsSet.contains(sContr.getJobName())) {
    					sContr.setState(ScheduleStates.BLOCKED);
    				}
    				else if (sContr.getSchedule().getNextStartTime() != null) {
		        		schedulesByTimeSet.add(sContr);
    					logger.text(this, method, "Queue: "+schedulesByTimeSet);
    					
    				}
    				
    				// Notify all listeners of schedule enablement
	        		schedulerComm.notifyScheduleListenersEnabled((ISchedule) sContr.getSchedule().clone());
    			}
    		}	
    	}
	    
    	logger.text(this, method, "enabled: "+enabled);
    	
    	return enabled;
    }

    /**
     * Disable a schedule.
     * @param name Name of schedule to disable.
     * @return
     *    return <code>true</code> - schedule was already disabled
     *           <code>false</code> - no schedule found or schedule was enabled
     */
    public boolean disableSchedule(String name) {
    	String method = "disableSchedule";
    	
    	boolean disabled = false;
    	
    	logger.text(this, method, "name: "+name);
	    
    	synchronized (storeLock) {
    		ScheduleContainer sContr = schedulesByNameMap.get(name);
    		if (sContr != null) {
    			// Disable the schedule if currently enabled
    			disabled = !sContr.isEnabled();
    			if (!disabled) {
    				
    				// Disable schedule
    				sContr.disable();
    				
		        	// Remove schedule for now.
		        	schedulesByTimeSet.remove(sContr);
		            schedulerComm.notifyScheduleListenersDisabled((ISchedule) sContr.getSchedule().clone());

	            	logger.text(this, method, "Queue: "+schedulesByTimeSet);
    			}
    		}	
    	}
	    
    	logger.text(this, method, "disabled: "+disabled);
    	
    	return disabled;
    }

	/**
	 * Delete a schedule.
	 * @param schedName Name of schedule to delete.
	 * @return <code>true</code> - success
     *            <code>false</code> - fail
	 */
	public boolean deleteSchedule(String schedName) {
		String method = "addSchedule";
		
		boolean found = false;
		
		logger.text(this, method, "name: "+schedName);
		
		synchronized (storeLock) {
			logger.text(this, method, "1-Queue size: "+schedulesByTimeSet.size());
			found = schedulesByNameMap.remove(schedName) != null;
			if (found) {
				ScheduleContainer sContr = null;
				Iterator<ScheduleContainer> scheds = schedulesList.iterator();
				while (scheds.hasNext()) {
					sContr = scheds.next();
					if (schedName.equals(sContr.getScheduleName())) {
						scheds.remove();
						break;
					}	
				}
				logger.text(this, method, "Schedule: "+sContr);
				
				// Remove schedule for now.
	        	schedulesByTimeSet.remove(sContr);
	        	logger.text(this, method, "Queue: "+schedulesByTimeSet);
			}
			
			logger.text(this, method, "2-Queue size: "+schedulesByTimeSet.size());
		}
		
		return found;
	}
	
	/**
	 * Update the next starting time interval for associated with the schedule.
	 * @param schedName Schedule to update
	 * @param enabled <code>true</code> - enable the schedule
	 * 					<code>false</code> - disable the schedule
	 * @param description New description
	 * @param expression Cron syntax expression of next time schedule is to run. 
	 * @return Date and time of next schedule iteration.
	 */
	public Date updateSchedule(String schedName, boolean enabled, String description, String expression){
		String method = "updateSchedule";
		
		Schedule origSchedule = null;
		boolean onQueue = false;
		Date result = null;
		
		synchronized (storeLock) {
			// Get the containers with the original schedule information
			ScheduleContainer sContr = schedulesByNameMap.get(schedName);
			
			// Get the original schedule to preserve the old values.
			if (sContr != null) origSchedule = (Schedule) sContr.getSchedule().clone();
			
			if (origSchedule != null) {			
				logger.text(this, method, "1-Queue size: "+schedulesByTimeSet.size());
				// Remove old entry from Tree set so that it can be re-sorted.
				onQueue = schedulesByTimeSet.remove(sContr);
				logger.text(this, method, "origSchedule: "+origSchedule);
				logger.text(this, method, "expression: "+expression);
				logger.text(this, method, "onQueue: "+onQueue);
				
				sContr.setDescription(description);
	            
	            // Verify the schedule expression. Also check to see if it's changed.
				CronExpression cronExpr = handleCronExpression(origSchedule, expression);
				if (cronExpr != null) {
					sContr.setCronExpression(cronExpr);
				}
	            
	            // Check to see if new enablement value is different from original.
				// If new value it true then enable, otherwise disable schedule.
	            if (origSchedule.isEnabled() != enabled) {
	            	logger.text(this, method, "new enabled: "+enabled);
	            	logger.text(this, method, "old enabled: "+origSchedule.isEnabled());
	            	if (enabled) {
	            		logger.text(this, method, "Enable schedule: "+schedName);
	    				
	            		sContr.getSchedule().getInitialStartTime();
	    				// Enable schedule
	    				sContr.enable();

	            		// Listeners are given the clone taken before the update, so they see the
	            		// schedule's previous values.
	            		schedulerComm.notifyScheduleListenersEnabled(origSchedule);
	            		if (blockedJobsSet.contains(sContr.getJobName())) {
	            			sContr.setState(ScheduleStates.BLOCKED);
	            			onQueue = false;
	            		}
	            		else onQueue = true;
	            	}
	            	else {
	            		logger.text(this, method, "Disable schedule: "+schedName);
	            		sContr.disable();
			            schedulerComm.notifyScheduleListenersDisabled(origSchedule);
	            		onQueue = false;
	            	}	
	            }
	            
	            // If the schedule should be in the queue then update to verify next start time.
	            if (onQueue) {
	            	result = sContr.getSchedule().getNextStartTime();
	            	logger.text(this, method, "onQueue - next " + result);
	            	if (result != null) {
			            schedulesByTimeSet.add(sContr);
		            	logger.text(this, method, "Queue: "+schedulesByTimeSet);
	            	}	
	            }
            	else result = new Date();

			}
			
			logger.text(this, method, "2-Queue size: "+schedulesByTimeSet.size());
		}
    
    return result;
	}

	/**
	 * Replace a schedule. Will ignore enablement and start times from old schedule.
	 * 
	 * @param name Name of schedule to replace.
	 * @param newSchedule New schedule object to replace with.
	 * @return <code>true</code> - replaced
	 *            <code>false</code> - not found
	 * @throws SchedulerStoreException
	 */
	public boolean replaceSchedule(String name, ISchedule newSchedule) 
			throws SchedulerStoreException {
		String method = "replaceSchedule";
		
		boolean found = false;
		
		logger.text(this, method, "name: "+name);
		
		synchronized (storeLock) {

			ScheduleContainer sContr = schedulesByNameMap.get(name);
			found = sContr != null;
			if (found) {
				if (!sContr.getSchedule().getJobName().equals(newSchedule.getJobName())) {
					throw new SchedulerStoreException("New schedule not assoicated with same job as old schedule");
				}	
				schedulesByNameMap.remove(name);
				
				sContr = null;
				
				Iterator<ScheduleContainer> scheds = schedulesList.iterator();
				while (scheds.hasNext()) {
					sContr = scheds.next();
					if (name.equals(sContr.getScheduleName())) {
						scheds.remove();
						break;
					}	
				}

				// Remove schedule for now.
	        	schedulesByTimeSet.remove(sContr);
	        	
				// Add the new schedule; restore the old one if that fails.
				try {
					// The old name was already removed from the name map, so adding without
					// replace does not collide with it.
					addSchedule(newSchedule, false);
				} 
				catch (SchedulerStoreException sse) {
					// Restore old schedule
					addSchedule(sContr.getSchedule(), false);
					throw sse;
				}	
			}
		}
		
		logger.text(this, method, "found: "+found);
		
		return found;
	}

	/**
	 * Get the job properties associated with the job.
	 * @param jobName The name of the job to retrieve
	 * @return The JobProperties for the job, or null
	 * 			if nothing is found.
	 */
    public JobProperties retrieveJob(String jobName) {
        JobProperties result = null;
        
		synchronized (storeLock) {
        	JobContainer jContr = jobsByNameMap.get(jobName);
        	if (jContr != null) result = (JobProperties) jContr.getJobProperties().clone();
        }
        return result;
    }
    
    /**
     * Get the schedule associated with the schedule name.
     * @param name The name of the schedule to retrieve
     * @return The schedule for the name or null
     * 			if nothing is found.
     */
    public ISchedule retrieveSchedule(String name) {
        ISchedule result = null;
        
		synchronized (storeLock) {
			ScheduleContainer sContr = schedulesByNameMap.get(name);
    		if (sContr != null) result = (ISchedule) sContr.getSchedule().clone();
        }
        
        return result;
    }

	/**
	 * Return a list of schedules for a job.
	 * @param jobName The name of the job to search for.
	 * @return List of schedules, possible empty list.
	 */
    public List<ISchedule> getSchedulesForJob(String jobName) {
    	ArrayList<ISchedule> schedList = new ArrayList<ISchedule>();
    	
		synchronized (storeLock) {
			// Loop thru the full list of schedules and find a match for the job. 
	    	for (int i = 0; i < schedulesList.size(); i++) {
	    		ScheduleContainer sContr = schedulesList.get(i);
	    		if (sContr.getJobName().equals(jobName)) {
	    			schedList.add((ISchedule)sContr.getSchedule().clone());
	    		}
	    	}
        }
        return schedList;
    }

	/**
	 * Return a list of all the disabled schedules
	 * @return List of schedules, possible empty list.
	 */
    public List<ISchedule> getDisabledSchedules() {
    	ArrayList<ISchedule> schedList = new ArrayList<ISchedule>();
    	
		synchronized (storeLock) {
			// Loop thru the full list of schedules and collect the disabled ones. 
	    	for (int i = 0; i < schedulesList.size(); i++) {
	    		ScheduleContainer sContr = schedulesList.get(i);
	    		if (!sContr.isEnabled()) {
	    			schedList.add((ISchedule)sContr.getSchedule().clone());
	    		}
	    	}
        }
        return schedList;
    }
	
	/**
	 * Internal critical schedule handler.
	 * 
	 * @param startNoLaterThan Timestamp specifying after which schedules will not be acquired
	 * @param maxCount Maximum number of schedules to retrieve.
	 * @return List of schedules.
     * @throws SchedulerStoreException
	 */
	public List<ISchedule> acquireSchedules(long startNoLaterThan, int maxCount) 
			throws SchedulerStoreException {
		String method = "acquireSchedules";
		
		List<ISchedule> schedules = new ArrayList<ISchedule>();
		boolean done = false;
		
        synchronized (storeLock) {
        	logger.text(this, method, "Queue size: "+schedulesByTimeSet.size());
            while (!done) {
            	ScheduleContainer sContr;
        		try {
        			// TreeSet.first() throws on an empty set, and that is treated here as an empty
        			// queue.
        			sContr = schedulesByTimeSet.first();
        		}
        		catch (NoSuchElementException nsee) {
        			sContr = null;
        		}
        		
            	if (sContr == null) {
            		// Done when the queue is empty
            		done = true;
            		continue;
            	}
            	logger.text(this, method, "Queue: "+schedulesByTimeSet);
            	
	            // The entry is taken out before it is examined because its next start time may
	            // change below. Every path that keeps the schedule queued re-adds it afterwards.
	            // An entry whose next start time is null is not re-added, so it leaves the queue
	            // here.
	            schedulesByTimeSet.remove(sContr);
            	
	            Date nextStartTime = sContr.getSchedule().getNextStartTime();
	            
	            // Only return entries with a non-NULL nextStartTime
            	if (nextStartTime != null) {  
            		
		            // Check for failed
		            if (testForStartFailed(sContr)) {
		                // Add back to queue
		            	if (sContr.getSchedule().getNextStartTime() != null) {
		            		schedulesByTimeSet.add(sContr);
		            	}
		            	logger.text(this, method, "2-Queue size: "+schedulesByTimeSet.size());
    		            // Check for new 1st schedule.
		            	continue;
		            }
		            
	            	// The queue is sorted by next start time, so once the earliest entry lies
	            	// beyond the mark, every later entry does too and the scan can stop. For
	            	// example, with startNoLaterThan 1000 and a first entry due at 1200, the entry
	            	// goes back and nothing more is taken.
	            	if (nextStartTime.getTime() > startNoLaterThan) {
	            		// Entry is after acquisition mark, re-entry into list.
	            		schedulesByTimeSet.add(sContr);
	            		done = true;
		            	logger.text(this, method, "3-Queue size: "+schedulesByTimeSet.size());
	            		continue;
	            	}
	                
	            	// Else set state to acquired before yielding to caller
	            	sContr.setState(ScheduleStates.ACQUIRED);
	            	sContr.getSchedule().setStartedScheduleID(createStartedScheduleID());
	            	
	            	ISchedule schedule = (ISchedule) sContr.getSchedule().clone();
	            	schedules.add(schedule);
	            
	            	// If we have maximum number then finished
	            	if (schedules.size() == maxCount) {
	            		done = true;
	            	}
            	}
            }
        }
        // The disabled list is built after the lock is released and is used only for logging.
        List<ISchedule> disabled = getDisabledSchedules();
        if (!disabled.isEmpty()) {
          for (ISchedule schedule : disabled) {
            logger.text(this, method, "DISABLED: "+schedule.getName());
          }
        }
        else {
          logger.text(this, method, "NO disabled schedules");
        }
        
        return schedules;
	}

    /**
     * Release the acquired schedule to be run at a later
     * @param sched schedule to be released
     * @throws OCSchedulerException
     */
    public void releaseSchedule(ISchedule sched) 
    		throws OCSchedulerException {
    	
    	synchronized (storeLock) {
    		ScheduleContainer sContr = schedulesByNameMap.get(sched.getName());
    		if (sContr != null) {
    			// Only an ACQUIRED schedule is returned to the queue. An unknown name or any other
    			// state leaves the store unchanged.
    			if (sContr.getState() == ScheduleStates.ACQUIRED) {
	    			// Change state to WAITING and put it back on the queue.
	    			sContr.setState(ScheduleStates.WAITING);
	    			schedulesByTimeSet.add(sContr);
            	}	

            }
        }
    }
	
	/**
	 * Mark sched as started. Each sched is in essence released.
	 * @param schedList all the sched that have been started
	 * @return Started result for each schedule.
     * @throws OCSchedulerException
	 */
	public List<ScheduleStartedResult> schedulesStarted(List<ISchedule> schedList) 
			throws OCSchedulerException {
		
		synchronized (storeLock) {
			List<ScheduleStartedResult> results = new ArrayList<ScheduleStartedResult>();
	    
	        for (ISchedule sched : schedList) {
            	ScheduleContainer sContr = schedulesByNameMap.get(sched.getName());
            	ScheduleStartedResult ssResult = null;
	            if ((sContr != null) && (sContr.getSchedule() != null)) {
		            if (sContr.getState() == ScheduleStates.ACQUIRED) {
		            	// This is read before started() runs, so the result can carry the previous
		            	// start time from both before and after the call.
		            	Date prevStartTime = sched.getPreviousStartTime();
		            	
			            // The container is removed before started() changes the time the queue is
			            // sorted by.
			            schedulesByTimeSet.remove(sContr);
		                
			            // First modify the schedule container
			            sContr.getSchedule().started();
		                
		                // Then modify the schedule object
		                sched.started();

		                // Then set the state
		                sContr.setState(ScheduleStates.WAITING);
		                
		                // Return the results
		                ssResult = new ScheduleStartedResult(retrieveJob(sContr.getJobName()), 
		                		sched, true, new Date(), sched.getPreviousStartTime(), 
		                		prevStartTime, sched.getNextStartTime());
		            	JobProperties jobProps = ssResult.getJobProperties();
		            	// Find all ready schedules for the job, set them to BLOCKED and remove them from the queue.
		                ArrayList<ScheduleContainer> contrs = getScheduleContainersForJob(jobProps.getName());
		                for (Iterator<ScheduleContainer> itr = contrs.iterator(); itr.hasNext(); ) {
		                	ScheduleContainer ssc = itr.next();
		                	if (ssc.getState() == ScheduleStates.WAITING) {
		                		ssc.setState(ScheduleStates.BLOCKED);
		                	}
		                	if (ssc.getState() == ScheduleStates.PAUSED) {
		                		ssc.setState(ScheduleStates.PAUSED_BLOCKED);
		                	}
		                	
		                	schedulesByTimeSet.remove(ssc);
		                }

		                // The job stays here until completedJobStart removes it.
		                blockedJobsSet.add(jobProps.getName());
	            	}	
            	}	
            	
            	// A schedule that is unknown or not ACQUIRED yields a result marked as not
            	// started.
            	if (ssResult == null) ssResult = new ScheduleStartedResult(sched, false);
            	results.add(ssResult);
	        }
	        
	        return results;
        }
    
	}
	
	/**
	 * This method is called when a job is finished. It is placed here because
	 * the list of schedules needs to be updated. It is done here so that
	 * other schedule acquisition threads are blocked until done.
	 * 
	 * @param sched Schedule that has successfully completed.
	 * @param jProps Properties of job that was executed.
	 * @param ceRule The rules to follow to complete this job.
	 * @throws OCSchedulerException 
	 */
	public void completedJobStart(ISchedule sched, JobProperties jProps, JobCompletedRules ceRule) 
			throws OCSchedulerException {
		
		synchronized (storeLock) {
            JobContainer jContr = jobsByNameMap.get(jProps.getName());
            
            ScheduleContainer sContr = schedulesByNameMap.get(sched.getName());
            
            // Handle Scheduled jobs for this job. Only one is allowed to run at
            // any one time, so only one can be fetched into a acquired state.
            // The rest would need to be put back into a waiting state.
            if (jContr != null) {
            	// From here on, the stored job properties are used. The passed-in ones serve only
            	// to find the job by name.
            	jProps = jContr.getJobProperties();

            	// The job is unblocked whether or not it still exists in the store.
            	blockedJobsSet.remove(jProps.getName());

            	// Put all of the BLOCKED schedules back into the tree queue.
            	ArrayList<ScheduleContainer> scheds = getScheduleContainersForJob(jProps.getName());
            	for (ScheduleContainer ssc : scheds) {

                	// BLOCKED schedules go back to WAITING and back into the queue. PAUSED_BLOCKED
                	// ones only go back to PAUSED and stay out of the queue.
                	if (ssc.getState() == ScheduleStates.BLOCKED) {
                		ssc.setState(ScheduleStates.WAITING);
                		schedulesByTimeSet.add(ssc);
                	}	
                	
                	if (ssc.getState() == ScheduleStates.PAUSED_BLOCKED) {
                		ssc.setState(ScheduleStates.PAUSED);
                	}
            	}
            	
            	// Notify the scheduler we have changed the scheduled again.
    			schedulerComm.postSchedulingChange(0);
            }	
            else {
            	blockedJobsSet.remove(jProps.getName());
            }	    
            
        	if (sContr != null) {
	            if (ceRule == JobCompletedRules.DELETE_SCHEDULE) {
		            // Make sure the schedule has not been changed already
		            if (sched.getNextStartTime() == null) {
		            	if (sContr.getSchedule().getNextStartTime() == null) {
		                    // No more scheduled times and we should delete when done
		            		deleteSchedule(sched.getName());
		                }
		            }	
		            else {
		            	// Delete the schedule.
		            	deleteSchedule(sched.getName());
		            	
		            	// Notify the scheduler we have changed the scheduled again.
		    			schedulerComm.postSchedulingChange(0);
		            }	    
	            }	
            	else if (ceRule == JobCompletedRules.SET_SCHEDULE_COMPLETE) {
            		// COMPLETE schedules leave the queue. The ERROR branch below changes only the
            		// state and leaves queue membership as it is.
            		sContr.setState(ScheduleStates.COMPLETE);
            		
            		// Remove schedule from the scheduling queue
            		schedulesByTimeSet.remove(sContr);

            		// Notify the scheduler we have changed the scheduled again.
	    			schedulerComm.postSchedulingChange(0);
            	}
	            else if (ceRule == JobCompletedRules.SET_SCHEDULE_ERROR) {
            		logger.logInfo("Schedule "+sched.getName()+" set to ERROR state.");
            		
            		sContr.setState(ScheduleStates.ERROR);

            		// Notify the scheduler we have changed the scheduled again.
	    			schedulerComm.postSchedulingChange(0);
            	}
	        }	
		}	
	}

	/**
	 * Find the information about the first schedule and 
	 * overall count of schedulers.
	 * 
	 * @return Status event with a description of the first schedule to start
	 *           and the number of current schedules.
	 */
    public SchedulerStatusEvent getStatus() {
    	ScheduleContainer sContr = null;
        String name = null;
        Date startTime = null;
        int count;
		// The count includes disabled and blocked schedules. Name and start time come from the
		// earliest queued schedule and stay null when the queue is empty.
		synchronized (storeLock) {
            count = schedulesList.size();

            if (count > 0) {
        		try {
        			sContr = schedulesByTimeSet.first();
        		}
        		catch (NoSuchElementException nsee) {
        			sContr = null;
        		}
        		
        		if (sContr != null) {
        			ISchedule schedule = sContr.getSchedule();
	                name = schedule.getDescription();
	                startTime = schedule.getNextStartTime();
                }
            }
        }
	        
        logger.text(this, "getStatus", "sContr: "+sContr);
        logger.text(this, "getStatus", "count: "+count);
        SchedulerStatusEvent status = new SchedulerStatusEvent(count, name, startTime);
        
        return status;
    }

	/**
	 * Get list of unique job names.
	 * @return Set of names.
	 */
	public Set<String> getJobNames() {
        
		Set<String> namesSet = new HashSet<String>();

		synchronized (storeLock) {
        	for (JobContainer jContr : jobsByNameMap.values()) {
        		if (jContr != null) namesSet.add(jContr.getJobProperties().getName());
        	}
    	}
        
        return namesSet;
    }

	/**
	 * Parse the expression if it differs from the schedule's current one.
	 * @return The new cron expression, or null if unchanged.
	 */
	private CronExpression handleCronExpression(Schedule schedule, String expression) {
		String method = "handleCronExpression";
		
        CronExpression cronExpr = null;
		
		logger.text(this, method, "schedule: "+schedule);
		logger.text(this, method, "expression: "+expression);
		
    	// The expression must not be null, since it is the receiver of the call. Differences in
    	// case alone count as unchanged.
    	if (!expression.equalsIgnoreCase(schedule.getCronExpression())) {
    		cronExpr = ExpressionParser.parse(expression);
    		
    		logger.text(this, method, "new CronExpression: "+cronExpr);
    	}
    	else {
    		logger.text(this, method, "CRON expression not changed");
    	}	
		
		logger.text(this, method, "cronExpr: "+cronExpr);
    	
		return cronExpr;
	}

	/**
     * Return the ArrayList of schedulers for a job.
     * @param jobName The name of the job to search for.
     * @return ArrayList of scheduler containers
     * 		   An empty ArrayList if none found.
     */
    private ArrayList<ScheduleContainer> getScheduleContainersForJob(String jobName) {
    	ArrayList<ScheduleContainer> scList = new ArrayList<ScheduleContainer>();
		// These are the live stored containers, not clones. Callers change store state through
		// them, so this must only be used under storeLock.
		synchronized (storeLock) {
			// Loop thru the full list of schedules and find a match for the job. 
	    	for (int i = 0; i < schedulesList.size(); i++) {
	    		ScheduleContainer sContr = schedulesList.get(i);
	    		if (sContr.getJobName().equals(jobName)) {
	    			scList.add(sContr);
	    		}
	    	}
        }
        return scList;
    }
   
    /**
     * Check to see if a schedule should be failed.
     * @param sContr Container of the schedule to test
     * @return <code>true</code> if the schedule start is considered failed
     */
	private boolean testForStartFailed(ScheduleContainer sContr) {
		ISchedule schedule = sContr.getSchedule();
		Date nst = schedule.getNextStartTime();
    	long failedTime = System.currentTimeMillis();
    	boolean failed = false;
    	
    	// The setter keeps the threshold above zero, so a start only counts as late once it is
    	// strictly older than the threshold. With now at 100000 and a threshold of 5000, next
    	// start times at or before 95000 are late.
    	if (failedThreshold > 0) failedTime -= failedThreshold;
    	
    	// Failed only if RetryRules is not IGNORE_FAILURE
    	if ((nst != null) && (nst.getTime() <= failedTime)
    			&& (schedule.getRetryRule() != RetryRules.IGNORE_FAILURE)) {
            	logger.text(this, "testForStartFailed", "Based on nextStartTime, "+schedule.getName()+" failed");
        		failed = true;

        		// After the post-failure update there are three outcomes. A null next start time
        		// makes the schedule COMPLETE, finalized and dequeued. An unchanged time means the
        		// start is not treated as failed, and the caller goes on with the old time.
        		// Otherwise the start counts as failed.
        		schedule.updatePostFailedStart();
        		if (schedule.getNextStartTime() == null) {
                	logger.text(this, "testForStartFailed", schedule.getName()+" nextStartTime NULL");
                	// This schedule is complete
                	// Remove from queue, and fire event that schedule is complete
                	sContr.setState(ScheduleStates.COMPLETE);
                	schedulerComm.notifySchedulerListenersFinalized(schedule);
                	
        			// The caller already holds storeLock. Java monitors are reentrant, so this
        			// nested lock does not block.
        			synchronized (storeLock) {
        				schedulesByTimeSet.remove(sContr);
        			}
            	}
            	else if (nst.equals(schedule.getNextStartTime())) {
            		// Next start time unchanged, so not treated as failed.
            		failed = false;
            	}
    	}
    	else {
        	logger.text(this, "testForStartFailed", schedule.getName()+" is OK");
    	}
    	
    	logger.text(this, "testForStartFailed", "failed: "+failed);

    	return failed;
	}
    
    /**
     * Construct a unique startedScheduleId used to identify
     * the scheduled job when posting the job completed event.
     * @return The new ID.
     */
    private String createStartedScheduleID() {
        return String.valueOf(startedCounter.incrementAndGet());
    }

}
