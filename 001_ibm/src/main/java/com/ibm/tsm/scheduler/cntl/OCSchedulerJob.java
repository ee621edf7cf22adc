/*
 * Wraps one scheduled job so it can be run as a Callable: startup builds the job instance and its
 * run details, then call drives a loop that notifies listeners, executes the job and asks the
 * schedule whether to run it again. While runJob is active the object is registered as a control
 * listener, so a scheduler shutdown notice sets shutdownRequested, which ends the retry loop that
 * marks the job complete in the store. startup must succeed before call or cancel, because both
 * read jobRunDetails, which stays null until then. Most errors are reported to the listeners
 * manager instead of being thrown; only job-creation failures and job cancellation propagate.
 */
package com.ibm.tsm.scheduler.cntl;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.exceptions.JobCanceledException;
import com.ibm.tsm.scheduler.exceptions.JobFailedException;
import com.ibm.tsm.scheduler.exceptions.OCSchedulerException;
import com.ibm.tsm.scheduler.exceptions.SchedulerStoreException;
import com.ibm.tsm.scheduler.jobs.CancellableJob;
import com.ibm.tsm.scheduler.jobs.IJob;
import com.ibm.tsm.scheduler.jobs.JobProperties;
import com.ibm.tsm.scheduler.jobs.JobRunDetails;
import com.ibm.tsm.scheduler.listeners.BaseSchedulerListener;
import com.ibm.tsm.scheduler.schedules.ISchedule;
import com.ibm.tsm.scheduler.schedules.JobCompletedRules;

import java.util.concurrent.Callable;

/**
 * This class is created for every job that is to be run.
 */
public class OCSchedulerJob extends BaseSchedulerListener implements Callable<Object>, Cloneable {
    
    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SCHEDULER);
    
    /**
     * Within this class only setStateWaiting picks a state; other values are assigned from outside
     * through setState, so state is null until someone sets it.
     */
    public static enum State {
        Running, 
        Canceled, 
        Failure,
        Warning,
        Completed,
        Waiting
    }

    private JobProperties   jobProps = null;
    private JobRunDetails   jobRunDetails  = null;
    private OpsCenterScheduler     scheduler   = null;
    private ListenersManager    listenersMngr;
    private ScheduleStartedResult scheduleStartedResult = null;
    /**
     * Volatile because schedulerShuttingdown can set it while the job's own thread is reading it
     * in retryMarkScheduleComplete.
     */
    private volatile boolean    shutdownRequested = false;
    private String              jobName;
    private State               state;
    /**
     * Both timestamps are System.currentTimeMillis values; getRunTime is simply their difference.
     */
    private long                started;
    private long                finished;
    private Object				returnValue;
    

    /**
     * The job name is read once from the job properties so getJobName needs no lookup;
     * jobRunDetails is left null until startup runs.
     */
    public OCSchedulerJob(OpsCenterScheduler os, ListenersManager listenersMngr, ScheduleStartedResult ssResult) {
        scheduler = os;
        scheduleStartedResult = ssResult;
        this.listenersMngr = listenersMngr;
        
        jobProps = scheduleStartedResult.getJobProperties();
        
        this.jobName = jobProps.getName();
    }

    /**
     * Initializes the jobRunDetails for use in this job to be run.
     * 
     * @throws OCSchedulerException
     */
    public void startup() throws OCSchedulerException {
        IJob                jobClass = null;
        try {
            jobClass = Utils.newJobClass(scheduleStartedResult, scheduler);
        } catch (OCSchedulerException se) {
            notifyError(se, "Error creating job: %s", jobName);
            throw se;
        }catch (Throwable ncdfe) {
            OCSchedulerException se = new OCSchedulerException("Problem instantiating class '" + jobName + "' - ", ncdfe);
            notifyError(se, "Error creating job: %s", jobName);
            throw se;
        }
        
        jobRunDetails = new JobRunDetails(scheduler, scheduleStartedResult, jobClass);
        
    }



    /**
     * This is the main thread for a job that is to be run.
     * This should follow all rules for the job until it is
     * expired and possibly rescheduled for another run.
     */
    @Override
    public Object call() throws Exception {
        final String method = "call";
        logger.text(this, method, "Processing: " + jobName);
        
        // A JobCanceledException from runJob is not caught here and leaves call as its exception;
        // otherwise a constant string is returned.
        runJob();
        
        logger.text(this, method, "Processing complete, exiting: " + jobName);
        
        return "Exit: - ";
    }




    /**
     * Notification of the shutting down of the scheduler.
     */
    @Override
    public void schedulerShuttingdown() {
        requestShutdown();
    }


    public void setStarted() {
        this.started = System.currentTimeMillis();
    }
    
    public long getStarted() {
        return this.started;
    }
    
    public void setFinished() {
        this.finished = System.currentTimeMillis();
    }
    
    public long getFinished() {
        return this.finished;
    }
    
    /**
     * For example, started 1000 and finished 1250 give 250; before any run both are zero, giving
     * 0.
     */
    public long getRunTime() {
        return this.finished - this.started;
    }

    /**
     * @throws CloneNotSupportedException 
     * @see java.lang.Object#clone()
     */
    @Override
    public OCSchedulerJob clone() throws CloneNotSupportedException {
        return (OCSchedulerJob)super.clone();
    }

    /**
     * Asks the Job to cancel itself if it supports cancellation.
     * Whether it actually stops depends on the implementation
     * of the Job.
     */
    public void cancel() {
        // Requires startup to have run, since jobRunDetails is null before that.
        IJob jobClass = jobRunDetails.getJobInstance();
        // Only jobs implementing CancellableJob receive the request; any other job keeps running
        // until it finishes. A Throwable from the job's own cancel is logged and swallowed, so the
        // caller continues.
        if (jobClass instanceof CancellableJob) {
            try {
                ((CancellableJob)jobClass).cancel();
            } catch(Throwable e){
                logException("cancel", e, "Error when canceling job: " + jobName);
            }
        }
    }
    
    /**
     * Get the Job Name
     * This is a quick and simple accessor call so that
     * you don't have to do: 
     * 		this.getJobRunDetails().getJobProperties().getName();
     * since this is set at object creation, there isn't a
     * need for overhead during a call.
     * 
     */
    public String getJobName() {
    	return this.jobName;
    }
    
    public State getState() {
        return this.state;
    }
    
    public Object getReturnValue() {
        return this.returnValue;
    }
    
    public void setReturnValue(Object returnValue) {
        this.returnValue = returnValue;
    }

    public void setStateWaiting() {
    	this.setState(State.Waiting);
    }
    

	public void setState(State state) {
		this.state = state;
	}

	/** 
     * Main Job loop, as long as the job is to be rerun, let it 
     * run -- everything will be done based off of callback listeners.
     */
    private void runJob() throws JobCanceledException {
        final String method = "runJob";
        boolean done = false;
        
        // Registering lets schedulerShuttingdown reach this job during the run; the finally block
        // removes it again even when JobCanceledException or another exception escapes.
        listenersMngr.addControlSchedulerListener(this);
        try {
            ISchedule     schedule = jobRunDetails.getSchedule();
            JobProperties jobProps   = jobRunDetails.getJobProperties();
            
            while (!done) {
                JobFailedException        jobsException = null;
                
                IJob				jobClass = jobRunDetails.getJobInstance();
                // By default the loop runs once; only handleJobComplete returning false, for a
                // rerun, repeats it.
                done = true;  //This should never be run again. ONLY if the schedule needs to be rerun is this set to false.
                
                // If either starting notification fails, the job is not executed and the loop ends
                // because done is already true.
                if (notifyListenersStarting(jobRunDetails)) {
                    // Setting finished equal to started makes getRunTime read 0 during the run,
                    // instead of a negative value on the first run or a stale value from an
                    // earlier rerun, until the second setFinished after execute.
                    setStarted();
                    setFinished();
                    try { 
                        logger.text(this, method, "Starting job: " + jobName);
                        jobClass.execute(jobRunDetails);
                    } catch(JobCanceledException jce) {
                    	logger.text(this, method, "Canceled job: " + jobName + " Details: " + jobRunDetails);
                        throw jce;
                    } catch (JobFailedException jfe) {
                        // The failure is kept and passed to the listeners and the schedule, which
                        // can still choose to rerun.
                        jobsException   = jfe;
                        logger.logInfo("Job " + jobName + " threw a JobFailedException", jfe);
                        
                    } catch (Throwable e) {
                        logger.logFFDC(this
                                        , method
                                        , "Job " + jobProps.getName() + " threw an unhandled Exception: ");
                        logger.logException(this, method, e);
                        //This is a scheduler problem, so we wrap it in an OCSchedulerException
                        //and notify the error listeners.  It is then handled
                        //like a normal JobFailedException.
                        OCSchedulerException se = new OCSchedulerException("Job threw an unhandled exception.", e);
                        notifyError(se, "Job (%s) threw an exception.", jobName);
                        jobsException = new JobFailedException(se, false); 
                    }
                    setFinished();
                    
                    // Also records the run time before any listener is told.
                    done = handleJobComplete(schedule, jobsException);
                }
            } //end: while (!done)
        } finally { 
            listenersMngr.removeControlSchedulerListener(this);
        }
    }
    
    /**
     * Runs in a fixed order: job listeners, then the schedule picks a rule, then schedule
     * listeners, then the store update. If the job listeners cannot be notified, it returns true
     * at once, so the schedule is never consulted and the store is not updated.
     */
    private boolean handleJobComplete(ISchedule schedule, JobFailedException jobExEx) {
        boolean done = true;
                
        jobRunDetails.setJobRunTime(this.getRunTime());
        
        if (notifyJobListenersComplete(jobRunDetails, jobExEx)) {
            JobCompletedRules jcRule = JobCompletedRules.NOOP;
            try { 
                jcRule = schedule.executionComplete(jobRunDetails, jobExEx);
            } catch (Exception e) {
                OCSchedulerException se = new OCSchedulerException("Schedule threw an unhandled exception", e);
                notifyError(se, "Please report this error.");
            }
                    
            if (notifyScheduleListenersComplete(jobRunDetails, jcRule)) {
                if (jcRule == JobCompletedRules.RERUN_JOB) {
                    // A rerun reuses the same jobRunDetails and only bumps its restart count
                    // before the loop goes round again.
                    jobRunDetails.incrementRestartCount();
                    done = false; //Need to call it again because the job should be rerun.
                } else {
                    try {
                        scheduler.notifyStoreJobComplete(schedule, jobProps, jcRule);
                    } catch(OCSchedulerException se) {
                        notifyError(se, "Error marking executed job complete: %s", jobName);
                        // The retry can block this job's thread for a long time, until the store
                        // accepts the update or a shutdown is seen.
                        retryMarkScheduleComplete(schedule, jobProps, jcRule);
                    }
                }
            }
        }
        return done;
    }    
    
    /**
     * The schedule listeners are told first; if that fails, the job listeners are never told the
     * job is about to run.
     */
    private boolean notifyListenersStarting(JobRunDetails details) {
        try {
            listenersMngr.notifyScheduleListenersStarted(details);
        } catch (OCSchedulerException se) {
            notifyError(se, 
                      "Unable to notify ScheduleListener(s) while starting schedule (Schedule and Job will NOT be started!). Schedule= %s Job= %s"
                    , details.getSchedule().getName()
                    , details.getJobProperties().getName());
            return false;
        }
        
        
        try {
            listenersMngr.notifyJobListenersAboutToRun(details);
            return true;
        } catch (OCSchedulerException se) {
            notifyError(se, 
                      "Unable to notify JobListener(s) of Job to be started: (Job will NOT be executed!). Schedule= %s Job= %s"
                    , details.getSchedule().getName()
                    , details.getJobProperties().getName());
            return false;
        }
    }

    private boolean notifyJobListenersComplete(JobRunDetails jec, JobFailedException jee) {
        try {
            listenersMngr.notifyJobListenersHasRun(jec, jee);
            return true;
        } catch (OCSchedulerException se) {
            notifyError(se, 
                    "Unable to notify JobListener(s) of Job that was executed: (error will be ignored). Schedule= %s Job= %s"
                  , jec.getSchedule().getName()
                  , jec.getJobProperties().getName());
            return false;
        }
    }

    /**
     * Expiry listeners are notified only after the schedule listeners succeed and only when the
     * schedule reports no next start time.
     */
    private boolean notifyScheduleListenersComplete(JobRunDetails jec, JobCompletedRules ceRule) {
        
        try {
            listenersMngr.notifyScheduleListenersComplete(jec, ceRule);
        } catch (OCSchedulerException se) {
            notifyError(se, 
                    "Unable to notify ScheduleListener(s) of Job that was executed (error will be ignored). Schedule= %s Job= %s"
                  , jec.getSchedule().getName()
                  , jec.getJobProperties().getName());
            return false;
        }
        
        /*
		 * Notify all OCS Listeners that the schedule has no next start time
		 * and will no longer be run.
		 */
        if (jec.getSchedule().getNextStartTime() == null) {
        	listenersMngr.notifyOCSListenersExpired(jec.getSchedule());
        }
        
        return true;
        
    }
    
    private boolean retryMarkScheduleComplete(ISchedule schedule, JobProperties jobProps, JobCompletedRules ceRule) {
        final String jobName = jobProps.getName();
        // The loop ends only on success or once a shutdown is seen, checked before each attempt;
        // an interrupt just skips ahead to that check and still counts as an attempt.
        for (long count = 0; !shutdownRequested && !scheduler.isShuttingDown(); count++) {
            try { 
                // Each attempt waits 15000 ms first, so the first retry comes 15 seconds after the
                // initial failure.
                Thread.sleep(15000);
                scheduler.notifyStoreJobComplete(schedule, jobProps, ceRule);
                return true;
            } catch(SchedulerStoreException sse) {
                // Errors are reported only when count is 0, 4, 8 and so on, that is, about once a
                // minute at this interval.
                if (count%4 == 0)
                    notifyError(sse, "Error marking finished job complete (will continue attempts). Job: %s", jobName);
            } catch(OCSchedulerException se) {
                if (count%4 == 0)
                    notifyError(se, "Error marking finished job complete (will continue attempts). Job: %s", jobName);
            } catch(InterruptedException ie) {
                //ignore, we check for shutdown on next loop
            }
        }
        
        // Reached only when a shutdown ended the loop before the store accepted the update.
        return false;
    }
    
    private void notifyError(OCSchedulerException se, String fmtr, Object... args) {
        // fmtr must contain one %s for each entry in args, or String.format throws.
        listenersMngr.notifySchedulerListenersError(String.format(fmtr, args), se);
    }
    
    private void requestShutdown() {
        shutdownRequested = true;
    }
    
    /**
     * Writes a first-failure log entry with the message, then the exception itself.
     */
    private void logException(String method, Throwable e, String msg) {
        logger.logFFDC(this, method, msg);
        logger.logException(this, method, e);
    }

}
