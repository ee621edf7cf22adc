/*
 * Runs one scheduler job on whatever thread executes this Runnable and records the outcome on the
 * job. run renames the thread after the job, sets the state to Running, and calls the job. It
 * stores the return value on success and marks the job Completed, Canceled or Failure. Whenever a
 * job was supplied, the finally block reports the job name to the jobs manager through jobDone.
 * With a null job, run only logs and returns without calling jobDone.
 */
package com.ibm.tsm.scheduler.cntl;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.exceptions.JobCanceledException;

/**
 * Handle execution of a single job 
 */
public class OCSJobThread implements Runnable {
	
	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SCHEDULER);

	private String threadName = "OCSJobThread";
	private String jobName = "NONE";
    private OCSJobsManager jobsManager;
    private OCSchedulerJob currentJob;
    
    /**
     * Constructor, prepares the thread to run the job that's passed in 
     */
    public OCSJobThread(OCSJobsManager job, OCSchedulerJob jobToRun) {
      this.jobsManager = job;

      if (jobToRun != null) {
        jobName = jobToRun.getJobName();
        // For a job named "Backup", the thread name becomes "OCSJobThread-Backup".
        this.threadName += ("-" + jobName);
        this.currentJob = jobToRun;
      }
    }
    
    @Override
    public void run() {
      String method = "run";

      // Renames the thread that is executing, so logs from the job carry the job name; the name is
      // not restored afterwards.
      Thread.currentThread().setName(this.threadName);
      
      logger.text(this, method, "starting - " + this.jobName);
   
      if (this.currentJob != null) {
        this.currentJob.setState(OCSchedulerJob.State.Running);
        
        try {
          // The return value is stored only when call returns normally.
          this.currentJob.setReturnValue(this.currentJob.call());
          logger.debug(method + "finished - " + this.jobName);
          this.currentJob.setState(OCSchedulerJob.State.Completed);
        }
        catch (JobCanceledException jce) {
        	logger.logFFDC(this, method, "Cancel job: " + jobName);
        	logger.logException(this, method, jce);
        	logger.text(this, method, "Canceled job: " + jobName);
        	this.currentJob.setState(OCSchedulerJob.State.Canceled);
        }
        catch (Exception e) {
          logger.logFFDC(this, method, "Exception in job: " + jobName);
          logger.logException(this, method, e);
          this.currentJob.setState(OCSchedulerJob.State.Failure);
        }
        finally {
        	// Runs after success, cancel or failure alike, so the manager learns the job is
        	// finished in every case.
        	this.jobsManager.jobDone(this.jobName);
        }
      }
    }
  }
