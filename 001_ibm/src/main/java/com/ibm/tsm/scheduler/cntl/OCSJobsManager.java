package com.ibm.tsm.scheduler.cntl;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * This class is responsible for executing jobs from their schedules.
 * Additionally, it tracks the state of the job to determine if it
 * is currently running or if it's completed.
 */
public class OCSJobsManager {
	
	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SCHEDULER);
	
	private static final int MAX_NUM_THREADS = 10; 
	private static ExecutorService threadPool = null;
	
    private static final Object jobsLock = new Object();
	private         AtomicInteger numJobsStarted = new AtomicInteger(0);
    private static Map<String, OCSchedulerJob> allJobs 		 = Collections.synchronizedMap(new HashMap<String, OCSchedulerJob>());
	private static Map<String, OCSchedulerJob> runningJobs =  Collections.synchronizedMap(new HashMap<String, OCSchedulerJob>(MAX_NUM_THREADS));
	private static final LinkedList<OCSchedulerJob>  waitingJobs = new LinkedList<OCSchedulerJob>();
    
    private int threadCount = MAX_NUM_THREADS;


	/**
	 * The pool size only sets the executor's thread count. How many jobs may run at once is still
	 * capped by MAX_NUM_THREADS (10) in addJob and numAvailableThreads.
	 */
	public OCSJobsManager(int threadPoolSize) {
        this.threadCount = threadPoolSize;
    }
	
	/**
	 * Method to be called to startup the Jobs Manager.
	 *  
	 */
	public boolean startup() {
		logger.logInfo("Starting OCSJobsManager");
		
		// The pool is static and shared by every instance. startup must run before addJob, or
		// startJob has no executor to submit to.
		threadPool = Executors.newFixedThreadPool(this.threadCount);
		
		return true;
	}

    /**
	 * Add the job to the manager so that it can be executed.
	 * The job will be executed immediately if there is a thread
	 * available, otherwise it will be put into a 'waiting' queue
	 * until a thread becomes available.
	 * 
	 * @param job The job that is run.
	 */
	public void addJob(OCSchedulerJob job) {
		logger.text(this, "addJob", job.getJobName());
		
		// Jobs are keyed by name, so adding a second job with the same name replaces the first in
		// allJobs. This happens before the lock is taken.
		allJobs.put(job.getJobName(), job);
				
		synchronized(jobsLock) {
			// Admission checks against MAX_NUM_THREADS, not threadCount. The eleventh concurrent
			// job is queued as Waiting even if the pool has more threads.
			if (runningJobs.size() < MAX_NUM_THREADS) {
				startJob(job);
			} else {
				job.setStateWaiting();
				waitingJobs.add(job);
			}
		}
	}
	
	/**
	 * Gets the job with the specified job id.
	 * 
	 * @param jobID The jobId of the job to get.
	 * @return The job.
	 */
	public OCSchedulerJob getJob(String jobID) {
		return allJobs.get(jobID);
	}
	
	/**
	 * Checks if the job with the given name is currently running.
	 * 
	 * @param jobName The name of the job.
	 * @return True if the job is currently running.
	 */
	public boolean isJobRunning(final String jobName) {
	    boolean running = false;
	    
        // An unknown name, a finished job or a cancelled waiting job all report false.
        if (allJobs.containsKey(jobName)) {
            synchronized(jobsLock) {
                running = runningJobs.containsKey(jobName);
            }
        }
        
        if (!running) {
            logger.text(this, "isJobRunning", "Running NOT Job found: " + jobName);
        }
	    
	    return running;
	}
	
	/**
	 * Get all running and waiting jobs
	 *  
	 * @return A list of all running/waiting jobs
	 */
	public List<OCSchedulerJob> getActiveJobs() {
		List<OCSchedulerJob> result = new ArrayList<OCSchedulerJob>();
		
		synchronized (jobsLock) {
		    // The result lists running jobs first, then waiting jobs in queue order. It is a new
		    // list, so callers cannot change the manager's queues through it.
		    if (runningJobs.size() > 0) {
		        result.addAll(runningJobs.values());
		    }
		    result.addAll(waitingJobs);
		}
		
		return result;
	}
	
	/**
	 * Checks to see the number of jobs that were
	 * started through this jobs manager.
	 * 
	 * @return The number of jobs started.
	 */
	public int getNumJobsStarted() {
		return numJobsStarted.get();
	}
	
	/**
	 * Gets the number of jobs running.
	 * 
	 * @return The number of jobs running.
	*/
    public int getNumJobsCurrentlyRunning() {
        synchronized(jobsLock) {
            return runningJobs.size();
        }
    }    

    /**
     * Gets the size of the job threadPool.
     * 
     * @return The size of the job threadPool.
    */
    public int getPoolSize() {
        return this.threadCount;
    }

	
	/**
	 * Cancels all running and waiting jobs.  This will send
	 * notification to each job that it is to be canceled and then
	 * they should stop processing.
	 */
	public void cancelAllJobs() {
		// Iterates over a copy, because cancelJob removes entries from waitingJobs while the loop
		// runs.
		List<OCSchedulerJob> jobs = getActiveJobs();
		logger.text(this, "cancelAllJobs", "numActiveJobs: " + jobs.size());
		for (OCSchedulerJob job : jobs) {
			cancelJob(job.getJobName());
		}
	}
	

	/**
	 * Attempts to cancel the job with the specified name.  However,
	 * there are a few state checks along the way and can't be guaranteed
	 * that it will be canceled.
	 * 
	 * @param jobName The name of the job to cancel.
	 */
	public void cancelJob(final String jobName) {
		logger.text(this, "cancelJob", jobName);
		if (allJobs.containsKey(jobName)) {
			OCSchedulerJob job = allJobs.get(jobName);
			synchronized (jobsLock) {
			    job.cancel();
				// Only a job still in the queue is dropped from allJobs and marked Canceled. A
				// running job keeps its entries until its thread calls jobDone.
				if (waitingJobs.remove(job)) {
					logger.text(this, "cancelJob", jobName + " was waiting");
					//Well, if we hadn't started it, THEN don't set the job waiting.
					//Remove it as if it didn't exist and set it's state to canceled.
					allJobs.remove(job.getJobName());
					job.setState(OCSchedulerJob.State.Canceled);
				}
				
				//Mark the jobs still waiting for a thread as waiting.
				updateWaitingState();
			}
		}
	}



    /**
     * Calculates the number available threads.
     * There will always be at least 1 thread available 
     * 
     * @return The number of available threads that could be allocated.
     */
    public int numAvailableThreads() {
        // Never returns less than 1. With 10 running the result is 1; with 3 running it is 7.
        int numAvailableThreads = 1;
        if (runningJobs.size() < MAX_NUM_THREADS) {
            numAvailableThreads = MAX_NUM_THREADS - runningJobs.size();
        }
        return numAvailableThreads;
    }

	
	/**
	 * Method used to inform the JobsManager that this job is DONE.
	 * If a job is waiting, it is started next.
	 * 
	 * @param jobName The job name of the job completed.
	 */
	public void jobDone(String jobName) {
		final String method = "jobDone";
		logger.text(this, method, jobName);
		
		synchronized(jobsLock) {
			logger.text(this, method, "RunningJobs.size() before: " + runningJobs.size());
			if (runningJobs.containsKey(jobName)) {
				runningJobs.remove(jobName);
				// Once done, the job is forgotten entirely. getJob returns null and isJobRunning
				// returns false for this name.
				allJobs.remove(jobName);
									
				//And now there is a job that is waiting so, start it.
				if (waitingJobs.size() > 0) {
					// The queue is FIFO. remove() takes the head, so the oldest waiting job starts
					// first, and only one starts per completed job.
					startJob(waitingJobs.remove());
					updateWaitingState();
				}
			} else {
				//This should never get called unless the job is being
				//processed by a thread that didn't register.  Therefore,
				//this is a poignant place to log an error.
				logger.logWarn("ERROR: lost track of thread processing job: " + jobName);
			}
			
			logger.text(this, method, "RunningJobs.size() after: " + runningJobs.size());
		}
		
		logger.text(this, method, "exit: " + jobName);
	}

	/**
	 * This method should be called ONLY when shutting
	 * down the program.  This will CANCEL all threads.  If a job is in the
	 * middle of running, it could cause problems to the code.  
	 */
	public void shutdown() {
		if (threadPool != null) {
			// shutdownNow interrupts running job threads and discards tasks not yet started. The
			// null check covers shutdown without startup.
			threadPool.shutdownNow();
		}
	}


	/**
	 * Starts the job.
	 * This method should only be called from within a
	 * synchronized(jobsLock) so that the waiting and
	 * running queues are intact.
	 * 
	 * @param job The job to start.
	 */
	private void startJob(OCSchedulerJob job) {
		String method = "startJob"; 
		logger.text(this, method, job.getJobName());
		
		//The job thread executes the job and will notify
		//the OCSJobsManager when the job is done.
		OCSJobThread thread = new OCSJobThread(this, job);
        // The job is submitted before it is put into runningJobs. The caller holds jobsLock, so a
        // fast worker calling jobDone blocks until the put below completes, and still finds its
        // entry.
        Future<?> future = threadPool.submit(thread);
        logger.text(this, method, "Future: " + future.toString());
		
		runningJobs.put(job.getJobName(), job);
		numJobsStarted.incrementAndGet();
	}
	
	/**
	 * This is a utility method that sets the state of every
	 * waiting job to waiting.  The method should only be
	 * called while synchronized on the jobsLock so 
	 * that the running/waiting queues will remain intact.
	 */
	private void updateWaitingState() {
		// Re-marks every job still queued as Waiting after the queue has changed.
		Iterator<OCSchedulerJob> iter = waitingJobs.iterator();
		while (iter.hasNext()) {
			iter.next().setStateWaiting();
		}
	}



}
