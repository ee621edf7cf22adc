/*
 * Runs one loop that takes a batch of due schedules from the store, waits until the first one's
 * start time, marks the batch started, and hands each started schedule to the jobs manager as a
 * job while releasing the rest. Other threads steer it through pauseThread, resumeThread, shutdown
 * and postSchedulingChange. These set flags guarded by THREAD_MONITOR and notify the waiting loop.
 * A posted time of zero, or one earlier than the awaited start, makes the loop release its batch
 * and acquire again. The thread starts out paused, so nothing is acquired until resumeThread is
 * called.
 */
package com.ibm.tsm.scheduler.cntl;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.exceptions.OCSchedulerException;
import com.ibm.tsm.scheduler.exceptions.SchedulerStoreException;
import com.ibm.tsm.scheduler.schedules.ISchedule;
import com.ibm.tsm.scheduler.schedules.JobCompletedRules;
import com.ibm.tsm.scheduler.store.SchedulerStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class SchedulerMainThread extends Thread {

    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SCHEDULER);

    private OpsCenterScheduler ocScheduler;

    private SchedulerStore store;

    private OCSJobsManager jobsManager;

    private ListenersManager listenersMngr;
    
    private int maxBatchSize;

    private final Object THREAD_MONITOR = new Object();

    /**
     * Set when an acquire throws and reset when one succeeds, so repeated runtime failures are
     * logged only once.
     */
    boolean lastAcquireFailed = false;

    /**
     * Set by other threads and cleared at each acquire; a posted start time of 0 means the current
     * wait must be re-evaluated whatever its start time.
     */
    private boolean timePosted;

    private long postedNextStartTime;

    private boolean paused;

    private AtomicBoolean shutdownRequested;

    /**
     * Used only to shorten the idle wait by a random amount.
     */
    private Random random = new Random(System.currentTimeMillis());

    /**
     * Serves both as the idle wait and as the look-ahead window passed to the store.
     */
    private static long DEFAULT_IDLE_WAIT_TIME = 30000L;

    private long idleWaitTime = DEFAULT_IDLE_WAIT_TIME;

    /**
     * With nextInt(7000) giving 0 to 6999, an idle wait lasts between 23001 and 30000 ms.
     */
    private int variance = 7000;

    /**
     * Uses thread priority 5 and a new thread group.
     */
    public SchedulerMainThread(OpsCenterScheduler scheduler, SchedulerDetails details) {
        this(scheduler, details, 5, new ThreadGroup("OpsCenterScheduler"));
    }

    @Override
    public void run() {
        String method = "run";
        // The loop ends only once shutdown has set the flag.
        while (!shutdownRequested.get()) {

            logger.text(this, method, "top of loop");

            try {

                // If paused, hang out a while
                checkPaused();
                // Returns to the loop test, which then exits.
                if (shutdownRequested.get()) {
                    continue;
                }

                // get batch of schedules
                long now = System.currentTimeMillis();

                List<ISchedule> schedules = acquireSchedules(now);
                logger.text(this, method, "acquired: " + schedules);

                // If no schedules, then wait a while
                if (schedules == null || schedules.isEmpty()) {
                    applyIdleWait();
                    continue;
                }

                // we have a list of schedules that need to start; wait until
                // the start time of the first one
                now = System.currentTimeMillis();
                ISchedule first = schedules.get(0);

                long startTime = first.getNextStartTime().getTime();
                long timeUntilStart = startTime - now;

                // Waiting ends once 2 ms or less remain. For example, a start 1000 ms away gives a
                // monitor wait of up to 1000 ms, which a notify can cut short.
                while (timeUntilStart > 2) {

                    // Wait for next start time unless a posted time change
                    // requires attention
                    synchronized (THREAD_MONITOR) {

                        if (shutdownRequested.get()) {
                            break;
                        }

                        // Passes false so the post is left in place; majorChangeThenRelease reads
                        // it and clears it. If a change is pending, the wait is skipped.
                        if (!postedTimeWarrantsChange(startTime, false)) {

                            try {
                                now = System.currentTimeMillis();
                                timeUntilStart = startTime - now;

                                // only wait if at least a millisecond is left
                                if (timeUntilStart >= 1) {
                                    // The wait releases the monitor, so posting threads can get in
                                    // and wake this one.
                                    THREAD_MONITOR.wait(timeUntilStart);
                                }
                            } catch (InterruptedException ignore) {
                            }
                        }
                    }

                    // check if a major change occurred that requires us to go
                    // back to the top and start over. If major change then
                    // release the lock on all the schedules and break out of
                    // this while loop
                    if (majorChangeThenRelease(schedules, startTime)) {
                        break;
                    }

                    logger.text(this, method, "no major change");
                    // no major change so keep looping while waiting to start a
                    // schedule
                    now = System.currentTimeMillis();
                    timeUntilStart = startTime - now;
                }

                if (!schedules.isEmpty()) {
                    // Jobs set to started and passed to worker thread
                    logger.text(this, method, "set started: " + schedules);

                    // On shutdown or a store error this list is empty, and then no schedule is
                    // started here.
                    List<ScheduleStartedResult> ssResults = setSchedulesStarted(schedules);
                    logger.text(this, method, "started results: " + ssResults);

                    // Start the schedules marked as started, release all others
                    for (int i = 0; i < ssResults.size(); i++) {
                        ScheduleStartedResult ssResult = ssResults.get(i);
                        ISchedule schedule = ssResult.getSchedule();
                        if (ssResult.isStarted()) {
                            // okay to start job thread now that its marked as
                            // started
                            logger.text(this, method, "starting: " + schedule);

                            // pass to worker thread for job creation and run
                            OCSchedulerJob ocsJob = createOCSJob(schedule, ssResult);
                            // A null job means startup failed and the schedule has already been
                            // put into error state.
                            if (ocsJob != null) {
                                jobsManager.addJob(ocsJob);
                            }
                        } else {
                            // Schedule was not started, it should be released
                            try {
                                store.releaseSchedule(schedule);
                            } catch (OCSchedulerException se) {
                                postError(se, "Error releasing schedule '%s'", schedule.getName());
                            }
                        }
                    }
                }
            } 
            catch (RuntimeException re) {
                logException(method, re, "RuntimeException in main scheduling loop");
            }
        }

        ocScheduler = null;
    }

    /**
     * Posts a zero time, so a loop that is waiting for a start releases its batch; the loop then
     * waits in checkPaused at the top.
     */
    public void pauseThread() {
        synchronized (THREAD_MONITOR) {
            paused = true;
            timePosted = true;
            postedNextStartTime = 0;
            THREAD_MONITOR.notifyAll();           
        }
    }

    public boolean isPaused() {
        boolean isPaused = false;
        synchronized (THREAD_MONITOR) {
            isPaused = paused;
        }
        return isPaused;
    }

    public void resumeThread() {
        synchronized (THREAD_MONITOR) {
            paused = false;
            THREAD_MONITOR.notifyAll();
        }
    }

    /**
     * When paused, the loop sits in checkPaused, which exits on the flag, so no post is needed;
     * otherwise the zero post makes a waiting loop release its batch.
     */
    public void shutdown() {
        synchronized (THREAD_MONITOR) {
            shutdownRequested.set(true);
            if (!paused) {
                timePosted = true;
                postedNextStartTime = 0;
            }
            THREAD_MONITOR.notifyAll();
        }
    }

    /**
     * Only a time earlier than the awaited start, or 0, causes a release. For example, while
     * waiting for 10000, posting 8000 triggers a change and posting 12000 does not.
     */
    public void postSchedulingChange(long newNextStartTime) {
        logger.text(this, "postSchedulingChange", "newStartTime: " + newNextStartTime);
        synchronized (THREAD_MONITOR) {
            timePosted = true;
            postedNextStartTime = newNextStartTime;
            THREAD_MONITOR.notifyAll();
        }
    }

    /**
     * The thread is non-daemon and starts paused.
     */
    private SchedulerMainThread(OpsCenterScheduler scheduler, SchedulerDetails schedDetails, int priority,
            ThreadGroup threadGroup) {
        super(threadGroup, schedDetails.getThreadName());

        this.ocScheduler = scheduler;
        this.store = schedDetails.getSchedulerStore();
        this.jobsManager = schedDetails.getJobsManager();
        this.listenersMngr = schedDetails.getListenersMngr();
        this.maxBatchSize = schedDetails.getMaxBatchSize();

        this.setDaemon(false);
        this.setPriority(priority);
        this.paused = true;
        this.shutdownRequested = new AtomicBoolean(false);
    }

    /*---------------------------------------------------------------
     * Private methods
     *---------------------------------------------------------------*/
    /**
     * Acquires the next batch of schedules from the scheduler store.
     * 
     * @param now
     *            System current time currently being used.
     * @return list of schedules that are acquired for executing.
     */

    private List<ISchedule> acquireSchedules(long now) {
        String method = "acquireSchedules";

        List<ISchedule> schedules = null;
        // Free worker threads cap the batch. With 3 free threads and a maximum batch of 10, at
        // most 3 schedules due before now+30000 are requested.
        int availThreadCount = jobsManager.numAvailableThreads();

        // set back to not posted time for scheduling so we can detect during
        // the next run that no scheduling change has occurred.
        clearSchedulingChange();

        try {
            // look ahead by the idle wait time, limited by available threads
            // and the batch size
            schedules = store.acquireSchedules(now + idleWaitTime, Math.min(availThreadCount, maxBatchSize));

            lastAcquireFailed = false;

            logger.text(this, method, "number schedules: " + (schedules == null ? 0 : schedules.size()));

        } catch (SchedulerStoreException e) {
            // store failure is not logged, only remembered
            lastAcquireFailed = true;

        } catch (RuntimeException e) {
            // log only if the previous acquire did not fail as well
            if (!lastAcquireFailed) {
                logException(method, e, "SchedulerThreadLoop: RuntimeException "+e.getMessage());
            }
            lastAcquireFailed = true;
        }

        return schedules;
    }

    private List<ScheduleStartedResult> setSchedulesStarted(List<ISchedule> schedules) {

        List<ScheduleStartedResult> ssResults = new ArrayList<>();
        if (!shutdownRequested.get()) {

            try {
                // A null result is treated as no schedules started. On failure every schedule in
                // the batch is released and an empty list is returned.
                List<ScheduleStartedResult> ssrList = store.schedulesStarted(schedules);
                if (ssrList != null) {
                    ssResults = ssrList;
                }
            } catch (OCSchedulerException se) {
                postError(se, "Error while starting schedules '" + schedules.size() + "'");
                for (ISchedule schedule : schedules) {
                    try {
                        store.releaseSchedule(schedule);
                    } catch (OCSchedulerException se2) {
                        postError(se2, "Error releasing schedule '%s'", schedule.getName());
                    }
                }
            }
        }
        return ssResults;
    }

    private OCSchedulerJob createOCSJob(ISchedule schedule, ScheduleStartedResult ssResult) {

        OCSchedulerJob ocsJob = null;
        try {
            // If startup fails, the schedule is marked SET_SCHEDULE_ERROR through the store and
            // null is returned.
            ocsJob = new OCSchedulerJob(ocScheduler, listenersMngr, ssResult);
            ocsJob.startup();

        } catch (OCSchedulerException e) {
            // Error getting job ready, put the schedule into error state.
            ocsJob = null;
            try {
                store.completedJobStart(schedule, ssResult.getJobProperties(), JobCompletedRules.SET_SCHEDULE_ERROR);
            } catch (OCSchedulerException se2) {
                postError(se2, "Failed to set error state, schedule: '%s'", schedule.getName());
            }
        }
        return ocsJob;
    }

    /**
     * Safe to call while already holding THREAD_MONITOR, because Java monitors are reentrant.
     */
    private void clearSchedulingChange() {
        synchronized (THREAD_MONITOR) {
            timePosted = false;
            postedNextStartTime = 0;
        }
    }

    /**
     * Consumes the post (clearPost true). A failure to release one schedule is reported or logged,
     * and the rest are still released.
     */
    private boolean majorChangeThenRelease(List<ISchedule> schedules, long startTime) {

        String method = "majorChangeThenRelease";
        if (postedTimeWarrantsChange(startTime, true)) {
            // On major change release schedules from acquired status
            for (ISchedule schedule : schedules) {
                try {
                    store.releaseSchedule(schedule);
                } catch (SchedulerStoreException sse) {
                    postError(sse, "Error releasing schedule '%s'", schedule.getName());
                } catch (RuntimeException re) {
                    logger.logException(this, method, re);
                }
                catch (OCSchedulerException se) {
                    logger.logException(this, method, se);
                }
            }
            schedules.clear();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reports a change when the post is 0 or earlier than oldTime, unless oldTime is under 7 ms
     * away. For example, oldTime = now+5 gives diff 5, so no change and the batch about to start
     * is kept. The post is cleared whenever clearPost is true, change or not.
     */
    private boolean postedTimeWarrantsChange(long oldTime, boolean clearPost) {

        String method = "postedTimeWarrantsChange";

        boolean tposted = false;
        boolean change = false;
        logger.text(this, method, "oldTime: " + oldTime);

        synchronized (THREAD_MONITOR) {

            tposted = timePosted;
            if (timePosted) {
                if (postedNextStartTime == 0) {
                    change = true;

                } else if (postedNextStartTime < oldTime) {
                    change = true;
                }

                // too close to the start time to change
                if (change) {
                    long diff = oldTime - System.currentTimeMillis();
                    if (diff < 7) {
                        change = false;
                    }
                }

                if (clearPost) {
                    clearSchedulingChange();
                }
            }
        }
        logger.text(this, method, "timePosted: " + tposted);
        logger.text(this, method, "change: " + change);
        return change;
    }

    private void applyIdleWait() {

        String method = "applyIdleWait";

        // Wait until we are needed again.
        long now = System.currentTimeMillis();
        // For example, with nextInt returning 2000, the wait is 30000 - 2000 = 28000 ms.
        long waitTime = now + (idleWaitTime - random.nextInt(variance));
        long timeUntilContinue = waitTime - now;

        logger.text(this, method, "timeUntilContinue: " + timeUntilContinue);

        synchronized (THREAD_MONITOR) {
            try {
                // Any notify (a post, pause, resume or shutdown) ends this wait early.
                THREAD_MONITOR.wait(timeUntilContinue);
            } catch (InterruptedException ie) {
                logger.text(this, method, "InterruptedException: " + ie);
            }
        }

        logger.text(this, method, "done");

    }

    /**
     * fmtr goes through String.format, so any % in a message must be a format specifier.
     */
    private void postError(OCSchedulerException se, String fmtr, Object... args) {
        listenersMngr.notifySchedulerListenersError(String.format(fmtr, args), se);
    }

    /**
     * Besides being notified, the loop polls every 1000 ms.
     */
    private void checkPaused() {
        
        synchronized (THREAD_MONITOR) {
            while (paused && !shutdownRequested.get()) {
                try {
                    THREAD_MONITOR.wait(1000);
                } catch (InterruptedException ignore) {
                }
            }
        }
    }

    /**
     * Writes the FFDC message before the exception itself.
     */
    private void logException(String method, Throwable e, String msg) {
        logger.logFFDC(this, method, msg);
        logger.logException(this, method, e);
    }
    
}
