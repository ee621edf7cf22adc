package com.ibm.tsm.scheduler.cntl;

import com.ibm.tsm.gui.events.TsmMessageService;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.SchedulerStatusEvent;
import com.ibm.tsm.scheduler.events.SchedulerEvent;
import com.ibm.tsm.scheduler.events.ShutdownEvent;
import com.ibm.tsm.scheduler.exceptions.OCSchedulerException;
import com.ibm.tsm.scheduler.jobs.IJob;
import com.ibm.tsm.scheduler.jobs.JobParameters;
import com.ibm.tsm.scheduler.jobs.JobProperties;
import com.ibm.tsm.scheduler.jobs.JobTypes;
import com.ibm.tsm.scheduler.listeners.IJobListener;
import com.ibm.tsm.scheduler.listeners.IOCSchedulerListener;
import com.ibm.tsm.scheduler.listeners.IScheduleListener;
import com.ibm.tsm.scheduler.listeners.ScheduleStatusListener;
import com.ibm.tsm.scheduler.loaders.ISchedulerLoader;
import com.ibm.tsm.scheduler.schedules.ISchedule;
import com.ibm.tsm.scheduler.schedules.JobCompletedRules;
import com.ibm.tsm.scheduler.schedules.Schedule;
import com.ibm.tsm.scheduler.store.SchedulerComm;
import com.ibm.tsm.scheduler.store.SchedulerStore;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The OpsCenterScheduler is the scheduler that allows jobs to be scheduled to
 * run at certain times using a set of cron schedules. The scheduler uses a
 * SchedulerStore and a jobs manager. <br>
 * The scheduler controls a scheduling main thread that is notified of
 * scheduling changes through the SchedulerComm. <br>
 * Scheduler events are queued and dispatched serially by an events thread.
 */
public class OpsCenterScheduler {
    private static OCLogger logger = OCLogger
            .getLogger(OCLogGroups.OC_SCHEDULER);

    // variables set in the constructor
    private final SchedulerDetails schedulerDetails;
    private final SchedulerMainThread schedulerThread;
    private final SchedulerEventsThread eventsThread;
    private final SchedulerStore schedulerStore;
    private OCSJobsManager jobsManager = null;
    private ListenersManager listenersMngr;
    private final SchedulerComm schedulerComm;

    private volatile boolean closed = false;
    private volatile boolean shuttingDown = false;
    private Date initialStart = null;
    private OCSClassLoader ocsClassLoader = new OCSClassLoader();

    private ReportTableListener rptListener;

    // A thread safe queue for holding scheduler events to be serially
    // dispatched.
    private static final BlockingQueue<SchedulerEvent> eventsQueue = new LinkedBlockingQueue<SchedulerEvent>();

    /**
     * Constructor of the Scheduler
     * 
     * @throws OCSchedulerException
     */
    public OpsCenterScheduler(SchedulerDetails details)
            throws OCSchedulerException {
        schedulerDetails = details;
        listenersMngr = details.getListenersMngr();
        jobsManager = details.getJobsManager();
        schedulerStore = details.getSchedulerStore();
        schedulerThread = new SchedulerMainThread(this, details);

        // The events thread is created in the same thread group as the
        // scheduler thread.
        ThreadGroup group = schedulerThread.getThreadGroup();
        // The events thread takes the scheduler thread's group, so the scheduler thread must be
        // built first. The queue it drains is the static one, which every instance shares.
        eventsThread = new SchedulerEventsThread(this, group, eventsQueue);

        // Built after the scheduler thread because it is handed that thread. It is then published
        // through details, so code holding the same SchedulerDetails can post scheduling changes.
        schedulerComm = new SchedulerComm(this, schedulerThread, listenersMngr);
        details.setSchedulerComm(schedulerComm);
    }

    /**
     * Perform initialization processing on the scheduler: starts the
     * scheduler thread and the events thread.
     * 
     * @throws OCSchedulerException
     */
    public void initialize() throws OCSchedulerException {
        // Both threads are started here, separately from startup(). Scheduling resumes only when
        // startup() calls resumeThread().
        schedulerThread.start();
        eventsThread.start();
    }

    /*
     * -------------------- TO START THE OPSCENTER SCHEDULER
     * --------------------
     */
    /**
     * Starts the scheduler loaders on the first start, resumes the scheduler
     * thread and registers the listeners.
     * 
     * @throws OCSchedulerException
     *             if the scheduler is shutting down or shut down
     */
    public void startup() throws OCSchedulerException {
        // Once shutdown() has begun, the scheduler cannot be started again.
        if (shuttingDown || closed) {
            throw new OCSchedulerException(
                    "Scheduler shutting down, cannot be restarted now");
        }

        // initialStart is set only on the first successful startup, so the loaders are started
        // once even if the scheduler is paused and started again.
        if (initialStart == null) {
            initialStart = new Date();
            startSchedulerLoaders();
        }

        schedulerThread.resumeThread();
        logger.logInfo("OpsCenterScheduler started"); //$NON-NLS-1$

        ScheduleStatusListener statusListener = new ScheduleStatusListener();
        listenersMngr.addControlJobListener(statusListener);
        listenersMngr.addControlScheduleListener(statusListener);
        // Each call registers a new status listener and a new report table subscription.
        // shutdown() unsubscribes the rptListener held at that time.
        listenersMngr.notifyOCSListenersStarted();

        // Subscribe to report table events.
        rptListener = new ReportTableListener(this);
        TsmMessageService.subscribe(rptListener.getTopic(), rptListener);

    }

    /**
     * Tells whether the scheduler is in the "started" state or not. It verifies
     * that the scheduler has been started, but not shutdown and not in a paused
     * state.
     * 
     * @return true if in started state, false otherwise
     */
    public boolean isStarted() {
        // A paused scheduler, or one whose startup() was never called, reports false even though
        // its threads may be running.
        if (shuttingDown || closed || isPaused() || initialStart == null) {
            return false;
        } else {
            return true;
        }
    }

    /*
     * ---------------------- TO PAUSE THE OPSCENTER SCHEDULER
     * ----------------------
     */
    /**
     * Pauses the scheduler thread and notifies the scheduler listeners.
     */
    public void pause() {
        schedulerThread.pauseThread();
        logger.logInfo("SchedulerMainThread paused"); //$NON-NLS-1$
        listenersMngr.notifyOCSListenersPausedMode();
    }

    /**
     * Tells whether the scheduler thread is "paused" or not.
     * 
     * @return true if paused, false otherwise.
     */
    public boolean isPaused() {
        return schedulerThread.isPaused();
    }

    /*
     * ---------------------- OPSCENTER SCHEDULER STATUS -----------------
     */
    /**
     * Returns status of the scheduler
     * 
     * @return SchedulerStatusEvent
     * @throws OCSchedulerException
     */
    public SchedulerStatusEvent getStatus() throws OCSchedulerException {
        checkState();
        return schedulerStore.getStatus();
    }

    /*
     * -------------------- TO SHUTDOWN THE OPSCENTER SCHEDULER
     * --------------------
     */
    /**
     * Shutdown the scheduler main thread and make it unavailable to start new
     * jobs.
     */
    public void shutdown() {
        if (shuttingDown || closed) {
            return;
        }

        ScheduleStatusListener statusListener = new ScheduleStatusListener();
        // Set before any step below, so a startup() racing with this call is rejected from here
        // on. Only closed is checked by checkState(), so store and listener calls keep working
        // until the scheduler thread has been joined.
        shuttingDown = true;
        logger.logInfo("Scheduler shutting down..."); //$NON-NLS-1$

        if (rptListener != null) {
            TsmMessageService.unsubscribe(rptListener.getTopic(), rptListener);
        }
        // The queue is FIFO, so the events thread dispatches every event offered before this
        // ShutdownEvent. The queue is static and therefore shared by every OpsCenterScheduler
        // instance in the JVM.
        eventsQueue.offer(new ShutdownEvent());

        // Pausing first keeps the scheduler thread from launching new runs while the shutdown
        // proceeds.
        pause();
        schedulerThread.shutdown();

        listenersMngr.addControlJobListener(statusListener);
        listenersMngr.addControlScheduleListener(statusListener);
        // A fresh status listener is registered so that job and schedule events raised during
        // cancellation are still recorded.
        listenersMngr.notifyOCSListenersShuttingdown();

        // Running jobs are cancelled before the wait for the scheduler thread and before the
        // loaders are shut down.
        jobsManager.cancelAllJobs();
        jobsManager.shutdown();

        try {
            // Waits for the scheduler thread to end after pause() and shutdown() above. An
            // interruption ends the wait early and shutdown carries on.
            schedulerThread.join();
        } catch (InterruptedException e) {
            // Ignored during scheduler's shutdown
        }
        // Set only after the scheduler thread has ended, so operations guarded by checkState() are
        // refused only once no scheduling pass can still be running.
        closed = true;

        // Loaders are stopped only after closed is true, so nothing new can be defined through
        // this scheduler while they shut down.
        shutdownSchedulerLoaders();
        listenersMngr.notifyOCSListenersShutdown();
        logger.logInfo("Scheduler shutdown complete."); //$NON-NLS-1$
    }

    /**
     * Returns whether the scheduler is shutdown or not.
     * 
     * @return true if shutdown, false otherwise
     */
    public boolean isShutdown() {
        return closed;
    }

    /**
     * Returns whether the scheduler is shuttingdown or not.
     * 
     * @return true if shuttingdown, false otherwise
     */
    public boolean isShuttingDown() {
        return shuttingDown;
    }

    /*
     * ---------------------- JOB METHODS ------------------------------
     */

    /**
     * Defines a job whose class is loaded by name through the scheduler's
     * class loader.
     * 
     * @exception java.lang.ClassNotFoundException
     *                Could not find jobClass
     */
    public void defineJob(String jobName, String jobClassName,
            Map<String, Object> parms) throws OCSchedulerException,
            ClassNotFoundException {
        // Loaded through the same class loader the scheduler loaders receive in startup(), so job
        // classes they supply resolve here as well.
        Class<? extends IJob> jobClass = ocsClassLoader.loadClass(jobClassName);

        // Jobs defined by class name are always of type SIMPLE.
        JobProperties jobProps = Utils.buildJob(jobName, JobTypes.SIMPLE,
                jobClass, parms);
        defineJob(jobProps);
    }

    /**
     * Adds a JobProperties object to the scheduler. The scheduler thread is
     * then notified of this job.
     * 
     * @param jobProps
     *            the job to add
     * @throws OCSchedulerException
     */
    public void defineJob(JobProperties jobProps) throws OCSchedulerException {
        checkState();

        schedulerStore.addJob(jobProps, true);
        // 0 is posted instead of a start time because adding a job alone brings no schedule with
        // it.
        notifySchedulerThread(0);
        listenersMngr.notifyOCSListenersJobAdded(jobProps);
    }

    /**
     * Checks if a job with the specified name is currently running.
     * 
     * @param jobName
     *            the name of the job to check on
     * @return true if the job is running
     */
    public boolean isJobRunning(String jobName) {
        // There is no state check, so this can be asked after shutdown.
        return jobsManager.isJobRunning(jobName);
    }

    public boolean scheduleExists(String schedName) {
        // There is no state check, unlike getSchedule(), so this works after shutdown as well.
        ISchedule schedule = schedulerStore.retrieveSchedule(schedName);
        if (schedule != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Starts the job with the given name now and adds it to the jobs manager
     * 
     * @param jobName
     *            name of the job to start
     * @exception OCSchedulerException
     */
    public void startJob(String jobName) throws OCSchedulerException {
        Date now;
        OCSchedulerJob ocsJob;

        checkState();

        now = new Date();

        JobProperties jobProps = schedulerStore.retrieveJob(jobName);
        if (jobProps == null) {
            throw new OCSchedulerException("JobProperties is null");
        }

        // A run started by hand gets an empty Schedule, and every date is set to the same instant
        // "now".
        ScheduleStartedResult ssResult = new ScheduleStartedResult(jobProps,
                new Schedule(), true, now, now, now, now);

        ocsJob = new OCSchedulerJob(this, listenersMngr, ssResult);
        if (ocsJob != null) {
            // The job is started before it is handed to the jobs manager.
            ocsJob.startup();
            jobsManager.addJob(ocsJob);
        }

    }

    /**
     * Cancels a currently running job with the specified name through the
     * jobs manager.
     * 
     * @param jobName
     * @throws OCSchedulerException
     */
    public void cancelJob(String jobName) throws OCSchedulerException {
        // There is no state check, so the call reaches the jobs manager even after shutdown.
        jobsManager.cancelJob(jobName);
    }

    /**
     * Deletes a job. All schedules for that job are deleted first. After the
     * job is removed from the SchedulerStore, the scheduler thread and the
     * listeners are notified.
     * 
     * @param jobName
     *            the job name to delete
     * @throws OCSchedulerException
     */
    public void deleteJob(String jobName) throws OCSchedulerException {
        checkState();
        List<? extends ISchedule> schedules = getSchedulesForJob(jobName);
        // Each schedule is removed through deleteSchedule(), so the scheduler thread and listeners
        // hear about every one before the job itself is removed.
        for (ISchedule schedule : schedules) {
            deleteSchedule(schedule.getName());
        }
        boolean result = schedulerStore.deleteJob(jobName);
        // The scheduler thread and listeners are told only when the store reports that a job was
        // really removed.
        if (result) {
            notifySchedulerThread(0);
            listenersMngr.notifyOCSListenersJobDeleted(jobName);
        }
    }

    /*
     * ---------------------- SCHEDULING OPERATIONS ---------------------
     */

    /**
     * Method to schedule a job.<br>
     * 
     * @param scheduleName
     * @param enabled
     * @param jobName
     * @param cronExpression
     * @param lastRunDate
     * @param startTime
     * @param endTime
     * @throws OCSchedulerException
     *             either null parameters or invalid scheduling
     * @throws ParseException
     */
    public void defineSchedule(String scheduleName, boolean enabled,
            String jobName, String cronExpression, Date lastRunDate,
            Date startTime, Date endTime) throws OCSchedulerException,
            ParseException {

        ISchedule schedule = Utils.createSchedule(scheduleName, enabled,
                jobName, cronExpression, lastRunDate, startTime, endTime);
        scheduleJob(schedule);
    }

    /**
     * Method to schedule a job.<br>
     * 
     * @param scheduleName
     * @param enabled
     * @param jobName
     * @param description
     * @param cronExpression
     * @param lastRunDate
     * @param startTime
     * @param endTime
     * @throws OCSchedulerException
     *             either null parameters or invalid scheduling
     * @throws ParseException
     */
    public void defineSchedule(String scheduleName, boolean enabled,
            String jobName, String description, String cronExpression,
            Date lastRunDate, Date startTime, Date endTime)
            throws OCSchedulerException, ParseException {

        ISchedule schedule = Utils.createSchedule(scheduleName, enabled,
                jobName, cronExpression, lastRunDate, startTime, endTime);

        schedule.setDescription(description);
        scheduleJob(schedule);
    }

    /**
     * Method to schedule a job.<br>
     * The schedule is validated and then the job and the schedule are added to
     * the SchedulerStore. Any problems in validating the Schedule will cause
     * an Exception.<br>
     * 
     * Once the job is added, the scheduling thread is notified of the next
     * start time.
     * 
     * @param jobProps
     *            JobProperties object with job information
     * @param schedule
     *            the schedule to run the job
     * @exception OCSchedulerException
     *                either null parameters or invalid scheduling
     * @return Date time of first schedule to run.
     */
    public Date scheduleJob(JobProperties jobProps, ISchedule schedule)
            throws OCSchedulerException {
        Date startTime;
        String method = "scheduleJob";

        checkState();
        // -- check the parms before update
        if (jobProps == null) {
            throw new OCSchedulerException("JobProperties is null");
        }

        if (schedule == null) {
            throw new OCSchedulerException("Schedule is null");
        }

        if (jobProps.getName() == null) {
            throw new OCSchedulerException("Job name is null in JobProperties");
        }

        if (jobProps.getJobClass() == null) {
            throw new OCSchedulerException(
                    "Job class is null in JobProperties");
        }

        logger.text(this, method, "jobProps: " + jobProps);
        logger.text(this, method, "schedule: " + schedule);

        // -- Update the schedule with the job name
        schedule.setJobName(jobProps.getName());

        // -- Now validate the schedule
        schedule.validate();

        // -- See if schedule will run
        startTime = schedule.getInitialStartTime();
        // A null initial start time means the cron expression and time window allow no run. It is
        // rejected before anything is stored.
        if (startTime == null) {
            throw new OCSchedulerException("Schedule "
                    + schedule.getName() + " will never start");
        }

        // -- add job and schedule to the store
        schedulerStore.addJobAndSchedule(jobProps, schedule);
        listenersMngr.notifyOCSListenersJobAdded(jobProps);
        // Passes the next start in epoch milliseconds, so the scheduler thread can revisit its
        // wait for the earliest run.
        notifySchedulerThread(schedule.getNextStartTime().getTime());
        listenersMngr.notifyOCSListenersScheduled(schedule);

        logger.text(this, method, "schedule startTime: " + startTime);
        return startTime;
    }

    /**
     * Method to schedule an existing job. The schedule is validated and then
     * added to the SchedulerStore. Any problems in validating the Schedule
     * will cause an Exception.<br>
     * 
     * Once the schedule is added, the scheduling thread is notified of the
     * next start time.
     * 
     * @param schedule
     *            the Schedule to use in the scheduling operation
     * @exception OCSchedulerException
     *                either null parameters or invalid scheduling
     * @return Date time of first schedule to run.
     */
    public Date scheduleJob(ISchedule schedule) throws OCSchedulerException {
        Date startTime;
        String method = "scheduleJob";

        checkState();

        // -- check the parms before update
        if (schedule == null) {
            throw new OCSchedulerException("Schedule is null");
        }

        logger.text(this, method, "schedule: " + schedule);

        // -- First validate the schedule
        schedule.validate();

        // -- See if schedule will run
        startTime = schedule.getInitialStartTime();
        // Checked before the store is changed, so a schedule that can never fire is never stored.
        if (startTime == null) {
            throw new OCSchedulerException("Schedule "
                    + schedule.getName() + " will never start");
        }

        // -- add schedule to the store
        schedulerStore.addSchedule(schedule, false);
        notifySchedulerThread(schedule.getNextStartTime().getTime());
        listenersMngr.notifyOCSListenersScheduled(schedule);

        logger.text(this, method, "schedule startTime: " + startTime);
        return startTime;
    }

    /**
     * Updates the parms of a job in the SchedulerStore.
     * 
     * @param jobName
     *            Name of the job to be changed
     * @param newParms
     *            the new job parameters
     * @exception OCSchedulerException
     *                if the scheduler has been shutdown
     */
    public void updateJob(String jobName, JobParameters newParms)
            throws OCSchedulerException {
        String method = "updateJob";
        logger.text(this, method, "name: " + jobName);

        checkState();

        // -- check the parms before update
        if (newParms == null) {
            // Unlike the null checks elsewhere, this throws an unchecked IllegalArgumentException.
            // The name is logged before the state check.
            throw new IllegalArgumentException("Job Parameters is null");
        }

        schedulerStore.updateJob(jobName, newParms);
    }

    /**
     * Deletes a schedule from the SchedulerStore. The method also tells the
     * scheduleThread that something has changed and to revisit the schedules.
     * 
     * @param scheduleName
     *            Name of the schedule to delete
     */
    public void deleteSchedule(String scheduleName) throws OCSchedulerException {
        checkState();

        // The scheduler thread and listeners are told only when the store reports the schedule
        // existed and was removed.
        if (schedulerStore.deleteSchedule(scheduleName)) {
            notifySchedulerThread(0);
            listenersMngr.notifyOCSListenersUnscheduled(scheduleName);
        }
    }

    /**
     * Enables Schedule.
     * 
     * @param scheduleName
     *            Name of the schedule to enable
     * @exception OCSchedulerException
     */
    public void enableSchedule(String scheduleName) throws OCSchedulerException {
        checkState();

        // No change is posted when the store reports nothing was enabled.
        if (schedulerStore.enableSchedule(scheduleName)) {
            notifySchedulerThread(0);
        }

    }

    /**
     * Disables a schedule
     * 
     * @param scheduleName
     * @exception OCSchedulerException
     */
    public void disableSchedule(String scheduleName) throws OCSchedulerException {
        checkState();

        // No change is posted when the store reports nothing was disabled.
        if (schedulerStore.disableSchedule(scheduleName)) {
            notifySchedulerThread(0);
        }
    }

    /**
     * Replaces an existing Schedule with the given Schedule information
     * 
     * @param scheduleName
     *            name of schedule to change
     * @param enabled
     *            boolean indicating if scheduled is enabled
     * @param jobName
     *            name of the job
     * @param cronExpression
     *            the cron expression for this schedule
     * @param startTime
     *            time to have scheduling start
     * @param endTime
     *            time for scheduling to end
     * @return Date indicating when next job will be scheduled
     * @throws ParseException
     */
    public Date updateSchedule(String scheduleName, boolean enabled, String jobName, String cronExpression, Date startTime, Date endTime) throws ParseException, OCSchedulerException{
        ISchedule schedule = Utils.createSchedule(scheduleName, enabled,
                jobName, cronExpression, null, startTime, endTime);
        return this.updateSchedule(scheduleName, schedule);
        
    }
    
    /**
     * Replaces an existing Schedule with the given Schedule
     * 
     * @param scheduleName
     *            Name of the schedule to replace
     * @param newSchedule
     *            the schedule to use to replace the old schedule
     * @return Date indicating when schedule will run.
     * @throws OCSchedulerException
     */
    public Date updateSchedule(String scheduleName, ISchedule newSchedule)
            throws OCSchedulerException {
        String method = "updateSchedule";

        checkState();
        if (scheduleName == null) {
            throw new IllegalArgumentException("Schedule name is null");
        }

        if (newSchedule == null) {
            throw new IllegalArgumentException("New schedule is null");
        }

        ISchedule schedule = newSchedule;

        ISchedule oldSchedule = getSchedule(scheduleName);

        logger.text(this, method, "oldSchedule: " + oldSchedule);
        logger.text(this, method, "newSchedule: " + newSchedule);

        // An unknown schedule name returns null without throwing, as does a failed replace below.
        if (oldSchedule == null) {
            return null;
        }

        // -- Set job name so validation completes
        schedule.setJobName(oldSchedule.getJobName());
        // -- First validate the schedule
        schedule.validate();

        // -- Now check for start time
        Date startTime = schedule.getInitialStartTime();
        // The check runs before the store is touched, so a schedule that would never fire leaves
        // the old one in place.
        if (startTime == null) {
            throw new OCSchedulerException("Schedule "
                    + schedule.getName() + " will never start");
        }

        // -- make replacement
        if (schedulerStore.replaceSchedule(scheduleName, schedule)) {
            // newSchedule and schedule are the same object, so this is the next start time just
            // validated.
            notifySchedulerThread(newSchedule.getNextStartTime().getTime());
            // Listeners see the old name unscheduled before the new schedule is announced.
            listenersMngr.notifyOCSListenersUnscheduled(scheduleName);
            listenersMngr.notifyOCSListenersScheduled(newSchedule);

            logger.text(this, method, "newSchedule startTime: " + startTime);
            return startTime;
        }
        return null;
    }

    /**
     * Updates an existing Schedule with the given values
     * 
     * @param scheduleName
     *            Name of the schedule to update
     * @param enabled
     *            flag to indicate if schedule is enabled
     * @param description
     *            description of the schedule
     * @param cronExpression
     *            the cron expression
     * @return the result of the store update, or null if nothing was updated
     * @throws OCSchedulerException
     */
    public Date updateSchedule(String scheduleName, boolean enabled,
            String description, String cronExpression)
            throws OCSchedulerException {
        String method = "updateSchedule";
        Date result = null;

        checkState();
        if (scheduleName == null) {
            throw new IllegalArgumentException("Schedule name is null");
        }

        logger.text(this, method, "name: " + scheduleName);

        result = schedulerStore.updateSchedule(scheduleName, enabled,
                description, cronExpression);
        // A null result means the store updated nothing, so the scheduler thread is not woken.
        if (result != null) {
            notifySchedulerThread(0);
        }

        return result;
    }

    /*
     * ----------------------- JOBS METHODS ---------------------------
     */

    /**
     * Returns a sorted list of all Job names
     * 
     * @return a list containing the names of all Jobs
     * @throws OCSchedulerException
     */
    public List<String> getAllJobNames() throws OCSchedulerException {
        // The names are copied into a new list before sorting, so the set returned by the store is
        // left in its own order.
        List<String> allNames = new ArrayList<String>();

        Set<String> allJobNames = getJobNames();
        for (String jobName : allJobNames) {
            allNames.add(jobName);
        }

        Collections.sort(allNames);

        return allNames;
    }

    /**
     * Returns a map from each Job name to the list of its Schedules, sorted by
     * Job name.
     * 
     * @return a map containing the schedules for all Jobs
     * @throws OCSchedulerException
     */
    public Map<String, List<ISchedule>> getAllJobsAndSchedules()
            throws OCSchedulerException {
        // The TreeMap keeps job names in ascending natural order. Each lookup below runs
        // checkState() again.
        Map<String, List<ISchedule>> allJobsMap = new TreeMap<String, List<ISchedule>>();

        Set<String> allJobNames = getJobNames();
        for (String jobName : allJobNames) {
            List<ISchedule> schedules = getSchedulesForJob(jobName);

            allJobsMap.put(jobName, schedules);
        }

        return allJobsMap;
    }

    /**
     * Returns the schedule for a Job.
     * 
     * @param jobName
     *            the name of the job
     * @return The first schedule associated with the job, or null if none are
     *         found.
     * @throws OCSchedulerException
     *             if the scheduler is closed
     */
    public ISchedule getScheduleForJob(String jobName)
            throws OCSchedulerException {
        checkState();
        List<ISchedule> list = schedulerStore.getSchedulesForJob(jobName);
        // An empty list gives null. Otherwise the first schedule in the store's order is returned.
        return (list.isEmpty() ? null : list.get(0));
    }

    /**
     * Returns the schedules for a Job.
     * 
     * @param jobName
     *            the name of the job
     * @return The schedules associated with the job.
     * @throws OCSchedulerException
     *             if the scheduler is closed
     */
    public List<ISchedule> getSchedulesForJob(String jobName)
            throws OCSchedulerException {
        checkState();
        return schedulerStore.getSchedulesForJob(jobName);
    }

    /**
     * Returns the jobProperties for a job
     * 
     * @param jobName
     *            the name of the job
     * @return JobProperties object for the job
     * @throws OCSchedulerException
     *             if the scheduler is closed
     */
    public JobProperties getJobProperties(String jobName)
            throws OCSchedulerException {
        checkState();
        return schedulerStore.retrieveJob(jobName);
    }

    /*
     * ------------------------ SCHEDULE METHODS ----------------------
     */

    /**
     * Retrieves a Schedule with a certain name
     * 
     * @param scheduleName
     *            the schedule name
     * @return a Schedule object with the given name or null if none is found
     * @throws OCSchedulerException
     *             if scheduler is closed
     */
    public ISchedule getSchedule(String scheduleName)
            throws OCSchedulerException {
        checkState();
        return schedulerStore.retrieveSchedule(scheduleName);
    }

    /**
     * Returns all the job names scheduled or not. This include job names without
     * schedule.
     * 
     * @return Set with all job names
     * @throws OCSchedulerException
     */
    public Set<String> getJobNames() throws OCSchedulerException {
        checkState();
        return schedulerStore.getJobNames();
    }

    /*
     * ------------- just HELPER methods -----------------------
     */

    /**
     * Adds an event to the events queue. Events are handed serially to the
     * scheduler listeners.
     * 
     * @param event
     *            the Event to add to the queue
     * @throws OCSchedulerException
     *             if scheduler is closed
     */
    public void addEvent(SchedulerEvent event) throws OCSchedulerException {
        // Events are refused only after shutdown completes. While shutting down they are still
        // queued, and those behind the ShutdownEvent may never be dispatched.
        checkState();
        // The queue has no capacity bound beyond Integer.MAX_VALUE, so offer() does not block the
        // caller.
        eventsQueue.offer(event);
    }

    /*
     * ------------------ LISTENER METHODS ---------------------------
     */

    /**
     * Adds a schedule listener to the OpsCenterScheduler.
     * 
     * @param scheduleListener
     * @throws OCSchedulerException
     */
    public void addScheduleListener(IScheduleListener scheduleListener)
            throws OCSchedulerException {
        checkState();
        listenersMngr.addScheduleListener(scheduleListener);
    }

    /**
     * Adds a job listener to the OpsCenterScheduler.
     * 
     * @param jobListener
     * @throws OCSchedulerException
     */
    public void addJobListener(IJobListener jobListener)
            throws OCSchedulerException {
        checkState();
        listenersMngr.addJobListener(jobListener);
    }

    /**
     * Removes a job listener from the OpsCenterScheduler
     * 
     * @param jobListener
     * @throws OCSchedulerException
     */
    public void removeJobListener(IJobListener jobListener)
            throws OCSchedulerException {
        checkState();
        listenersMngr.removeJobListener(jobListener);
    }

    /**
     * Add an OCS listener
     * 
     * @param schedulerListener
     * @throws OCSchedulerException
     */
    public void addSchedulerListener(IOCSchedulerListener schedulerListener)
            throws OCSchedulerException {
        checkState();
        listenersMngr.addSchedulerListener(schedulerListener);
    }

    /**
     * Notifies the Store that a JobComplete event has occured. The Store may
     * change the Schedule in some way.
     * 
     * @param schedule
     *            the schedule being modified
     * @param props
     *            the JobProperties object describing the Job
     * @param rule
     *            the schedule rule to apply
     * @throws OCSchedulerException
     */
    public void notifyStoreJobComplete(ISchedule schedule,
            JobProperties props, JobCompletedRules rule)
            throws OCSchedulerException {
        // This method has no checkState(), so a job that completes during or after shutdown can
        // still update the store.
        schedulerStore.completedJobStart(schedule, props, rule);
    }

    /* ************************* PRIVATE METHODS ********************* */
    /**
     * Notifies the scheduling thread that the schedulerThread should access
     * schedules in SchedulerStores to determine new update.
     */
    private void notifySchedulerThread(long newNextStartTime) {
        schedulerComm.postSchedulingChange(newNextStartTime);
    }

    /**
     * Start all attached scheduler loader plugins
     */
    private void startSchedulerLoaders() {
        Iterator<ISchedulerLoader> itr = schedulerDetails.getSchedulerLoaders()
                .iterator();
        while (itr.hasNext()) {
            ISchedulerLoader loader = itr.next();
            // Every loader gets the scheduler's own class loader, the same one defineJob(String,
            // String, Map) uses.
            loader.start(ocsClassLoader);
        }
    }

    /**
     * Shutdown all attached scheduler loader plugins
     */
    private void shutdownSchedulerLoaders() {
        Iterator<ISchedulerLoader> itr = schedulerDetails.getSchedulerLoaders()
                .iterator();
        while (itr.hasNext()) {
            ISchedulerLoader loader = itr.next();
            // Called only from shutdown(), after closed has been set.
            loader.shutdown();
        }
    }

    /**
     * Throws an exception if the scheduler has been shutdown
     * 
     * @throws OCSchedulerException
     */
    private void checkState() throws OCSchedulerException {
        // Only a completed shutdown is refused. A scheduler that is shutting down or paused still
        // passes.
        if (isShutdown()) {
            throw new OCSchedulerException("Scheduler has been shutdown");
        }
    }
}
