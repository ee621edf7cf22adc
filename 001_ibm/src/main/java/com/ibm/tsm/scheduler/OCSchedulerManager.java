/*
 * Offers static access to one shared OpsCenterScheduler. The IService startup call builds and
 * starts it with a pool of 10 threads. Every other public method reaches it through getScheduler,
 * turns checked scheduler exceptions into a false or null result, and logs them through
 * logException. Jobs and their schedules are created and removed in pairs that share one name, and
 * the second step of a pair runs only if the first succeeded. setCommandFacadeMode must be called
 * before startup, because buildScheduler chooses its loader by that mode.
 */
package com.ibm.tsm.scheduler;

import com.ibm.evo.app.IService;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.cntl.ListenersManager;
import com.ibm.tsm.scheduler.cntl.OCSJobsManager;
import com.ibm.tsm.scheduler.cntl.OpsCenterScheduler;
import com.ibm.tsm.scheduler.cntl.ReportTableListener;
import com.ibm.tsm.scheduler.cntl.SchedulerDetails;
import com.ibm.tsm.scheduler.events.SchedulerEvent;
import com.ibm.tsm.scheduler.exceptions.OCSchedulerException;
import com.ibm.tsm.scheduler.listeners.IJobListener;
import com.ibm.tsm.scheduler.listeners.IOCSchedulerListener;
import com.ibm.tsm.scheduler.listeners.IScheduleListener;
import com.ibm.tsm.scheduler.loaders.HubServerLoader;
import com.ibm.tsm.scheduler.loaders.ISchedulerLoader;
import com.ibm.tsm.scheduler.loaders.JSONFileLoader;
import com.ibm.tsm.scheduler.schedules.ISchedule;
import com.ibm.tsm.scheduler.store.SchedulerStore;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class OCSchedulerManager implements IService {
  private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SCHEDULER);
     
  private static final String className = "OCSchedulerManager";
  
  
  /**
   * This is the single instance for the whole process. createScheduler sets it, and each failure
   * path during startup resets it to null, so getScheduler never hands out a half-started
   * scheduler.
   */
  private static OpsCenterScheduler scheduler = null;
 
  /**
   * buildScheduler also derives the maximum batch size from this value: 10 / 2 = 5.
   */
  private static final int DEFAULT_MAX_NUM_THREADS = 10;
  
  /**
   * This field is static even though an instance method sets it, so the last value set applies
   * process-wide. setupLoader reads it only while the scheduler is being built.
   */
  private static CommandFacade.Mode commandFacadeMode;
  
  public void setCommandFacadeMode(CommandFacade.Mode mode) {
    commandFacadeMode = mode;
  }
  
  

  @Override
  public void startup() {
    logger.logInfo("Starting OC Scheduler Manager");
    try {
      startScheduler(DEFAULT_MAX_NUM_THREADS); 
    }
    catch (Exception e) {
      logException("startup", e, "Failed to start scheduler");
      // Ensures the scheduler stays null after any failure, including a RuntimeException that
      // passed through createScheduler and startScheduler without being caught.
      scheduler = null;
    }
  }
  
  /**
   * Returns null when either the scheduler or the command facade fails. A scheduler that was never
   * created is not turned into null here, because only the two checked exceptions are caught.
   */
  public static SchedulerStatusEvent getSchedulerStatus() {
    ICommandFacade facade = CommandFacade.getInstance();
    SchedulerStatusEvent status;
    
    try {
      status = getScheduler().getStatus();  
      // The scheduler's own status is enriched with monitor settings from the command facade and
      // the admin contact from ReportTableListener, in that order. If the facade throws, nothing
      // after it is added, because status is discarded.
      JSONObject settings = facade.getMonitorSettings();
      status.setMonitorSettings(settings);
      String from = ReportTableListener.getAdminContact();
      status.setAdminContact(from);
    }
    catch (OCSchedulerException e) {
      status = null;
      logException("getSchedulerStatus", e, "Error retrieving scheduler status");
    } catch (TsmCmdException tce) {
      status = null;
      logException("getSchedulerStatus", tce, "Error retrieving monitor settings");
    }
    return status;
  }
  
  @Override
  public void shutdown() {
    logger.text(className, "shutdown", "shutting down");
    
    try {
      // Because this catches Exception, a scheduler that was never started is logged here instead
      // of stopping shutdown.
      getScheduler().shutdown(); 
    }
    catch (Exception e) {
      logException("shutdown", e, "Failed to shutdown scheduler");
    }
  }
  
 
  /**
   * The job and its schedule both take the given name. If defining the schedule fails, the job
   * that was just defined is left in place and false is returned.
   */
  public static boolean scheduleJob(String name, boolean enabled, String jobClassName, String cronExpression) {
    boolean worked = false;
    worked = defineJob(name, jobClassName, null);
    if (worked) {
      worked = defineSchedule(name, enabled, name, cronExpression, null, null, null);
    }
    return worked;
  }
  
  public static boolean scheduleJob(String name, boolean enabled, String jobClassName, Map<String, Object> parms, String cronExpression) {
    boolean worked = false;
    worked = defineJob(name, jobClassName, parms);
    if (worked) {
      worked = defineSchedule(name, enabled, name, cronExpression, null, null, null);
    }
    return worked;
  }
  
  /**
   * Same as the cron-only form, but startTime and endTime go to defineSchedule, with no last-run
   * date.
   */
  public static boolean scheduleJob(String name, boolean enabled, String jobClassName, Map<String, Object> parms, String cronExpression, Date startTime, Date endTime) {
    boolean worked = false;
    worked = defineJob(name, jobClassName, parms);
    if (worked) {
      worked = defineSchedule(name, enabled, name, cronExpression, null, startTime, endTime);
    }
    return worked;
  }
  
  /**
   * Passes lastRunDate to defineSchedule with null start and end times.
   */
  public static boolean scheduleJob(String name, boolean enabled, String jobClassName, Map<String, Object> parms, String cronExpression, Date lastRunDate) {
    boolean worked = false;
    worked = defineJob(name, jobClassName, parms);
    if (worked) {
      worked = defineSchedule(name, enabled, name, cronExpression, lastRunDate, null, null);
    }
    return worked;
  } 
  //---------------------------------------------
  
  //Update Job Methods--------------------------
  public static boolean updateJob(String jobName, String jobClassName) {
    return updateJob(jobName, jobClassName, null);
    
  }
  
  public static boolean updateJob(String jobName, String jobClassName, Map<String, Object> parms) {
    //A job is updated by defining it again under the same name,
    //so the defineJob method is reused here
    return defineJob(jobName, jobClassName, parms);
    
  }
  
  /**
   * The schedule name doubles as the job name, which matches how scheduleJob pairs a job with its
   * schedule.
   */
  public static boolean updateSchedule(String scheduleName, boolean enabled, String cronExpression) {
    return updateSchedule(scheduleName, enabled, cronExpression, null, null);
    
  }
  
  public static boolean updateSchedule(String name, boolean enabled, String cronExpression, Date startTime, Date endTime) {
    return updateSchedule(name, enabled, name, cronExpression, startTime, endTime);
  }
  //---------------------------------------------
  
  public static boolean unscheduleJob(String name) {
    // Removes the job first. The schedule is deleted only if that succeeds, so a failed job
    // deletion leaves both in place and returns false.
    boolean worked = false;
    worked = deleteJob(name);
    if (worked) {
      worked = deleteSchedule(name);
    }
    return worked;
  }
  
  public static boolean enableSchedule(String scheduleName) {
    boolean worked = false;
    try {
      getScheduler().enableSchedule(scheduleName);
      worked = true;
    }
    catch (OCSchedulerException e) {
      logException("enableSchedule", e, "Error enabling job: " + scheduleName);
    }
    return worked;
  }
 
  public static boolean disableSchedule(String scheduleName) {
    boolean worked = false;
    try {
      getScheduler().disableSchedule(scheduleName);
      worked = true;
    }
    catch (OCSchedulerException e) {
      logException("disableSchedule", e, "Error disabling job: " + scheduleName);
    }
    return worked;
  }
  
  public static boolean startJob(String jobName) {
    // Starts at true and turns false only on OCSchedulerException, the reverse of the pattern the
    // other methods use.
    boolean worked = true;
    try {
      getScheduler().startJob(jobName);
    }
    catch (OCSchedulerException e) {
      logException("startJob", e, "Error starting job: " + jobName);
      worked = false;
    }
    return worked;
  }
  
  /**
   * Failures are only logged, so callers cannot tell whether the cancel took effect.
   */
  public static void cancelJob(String jobName) {
    try {
      getScheduler().cancelJob(jobName);
    }
    catch (OCSchedulerException e) {
      logException("cancelJob", e, "Error canceling job: " + jobName);
    }
  }
  
  public static List<String> getAllJobNames() {
    List<String> allJobNames;
    try {
      allJobNames = getScheduler().getAllJobNames();
    }
    catch (OCSchedulerException e) {
      // null, not an empty list, signals a failure, so callers must check for it.
      allJobNames = null;
      logException("getAllJobNames", e, "Error retrieving job names");
    }
    
    return allJobNames;
  }
 
  public static Map<String, List<ISchedule>> getAllJobsAndSchedules() {
    Map<String, List<ISchedule>> allJobsMap;
    try {
      allJobsMap = getScheduler().getAllJobsAndSchedules();
    }
    catch (OCSchedulerException e) {
      allJobsMap = null;
      logException("getAllJobsAndSchedules", e, "Error retrieving job names");
    }
    
    return allJobsMap;
  }  
  
  public static boolean isJobRunning(String jobName) {
    String method = "isJobRunning";
    boolean running = false;
    // Any exception, including one from a missing scheduler, is reported as not running.
    try {
      running = getScheduler().isJobRunning(jobName);
    } catch (Exception e) {
      logException(method, e, "Error checking running job");
      running = false;
    }
    logger.text(className, method, jobName + " running: " + running);
    return running;
  }
  
  public static boolean scheduleExists(String schedName) {
    String method = "scheduleExists";
    boolean exists = false;
    try {
      exists = getScheduler().scheduleExists(schedName);  
    }
    catch (Exception e) {
      logException(method, e, "Error checking for schedule: " + schedName);
      exists = false;
    }
    logger.text(className, method, schedName + " exists: " + exists);
    return exists;
  }
  
 
  //Adding Events and Listeners----------------------------------
  public static boolean addEvent(SchedulerEvent event) {
    // event is put into the log text through its toString, including when adding fails.
    String method = "addEvent";
    boolean added = false;
    try {
      getScheduler().addEvent(event);
      added = true;
    }
    catch (Exception e) {
      logException(method, e, "Error adding event");
      added = false;
    }
    logger.text(className, method, "Event " + event + " added: " + added);
    return added;
  }
 
  public static boolean addScheduleListener(IScheduleListener scheduleListener) {
    boolean added = false;
    try {
      getScheduler().addScheduleListener(scheduleListener); 
      added = true;
    }
    catch (Exception e) {
      logException("addScheduleListener", e, "Error adding listener"); 
      added = false;
    }
    return added;
    
  }

  
  public static boolean addJobListener(IJobListener jobListener) {
    boolean added = false;
    try {
      getScheduler().addJobListener(jobListener); 
      added = true;
    }
    catch (Exception e) {
      logException("addJobListener", e, "Error adding listener");     
      added = false;
    }
    return added; 
  }
  
 
  public static boolean removeJobListener(IJobListener jobListener) {
    // Here added means the removal succeeded.
    boolean added = false;
    try {
      getScheduler().removeJobListener(jobListener); 
      added = true;
    }
    catch (Exception e) {
      logException("removeJobListener", e, "Error removing listener");     
      added = false;
    }
    return added; 
  }
  
  public static boolean addSchedulerListener(IOCSchedulerListener schedulerListener) {
    boolean added = false;
    try {
      getScheduler().addSchedulerListener(schedulerListener); 
      added = true;
    }
    catch (Exception e) {
      logException("addSchedulerListener", e, "Error adding listener");     
      added = false;
    }
    return added;
  }
  //----------------------------------------------------------------
  
  
  
  //Methods that the Management Classes need to do their thing--------
  private static boolean defineJob(String jobName, String jobClassName, Map<String, Object> parms) {
    // ClassNotFoundException from defineJob, for a jobClassName it cannot resolve, is logged like
    // a scheduler error and reported as false.
    boolean worked = false;
    try {
      getScheduler().defineJob(jobName, jobClassName, parms);
      worked = true;
    } catch (OCSchedulerException e) {
      logException("defineJob", e, "Error defining job: " + jobName);
    } catch (ClassNotFoundException e) {
      logException("defineJob", e, "Error defining job: " + jobName);
    }
    return worked;
  }
  
  private static boolean deleteJob(String jobName) {
    boolean worked = false;
    try {
      getScheduler().deleteJob(jobName);
      worked = true;
    } catch (OCSchedulerException e) {
      logException("deleteJob", e, "Error deleting job: " + jobName);
    }
    return worked;
  }
  
  /**
   * A ParseException from defineSchedule is logged and turned into false, the same as a scheduler
   * error.
   */
  private static boolean defineSchedule(String scheduleName, boolean enabled, String jobName, String cronExpression, Date lastRunDate, Date startTime, Date endTime) {
    boolean worked = false;
    try {
      getScheduler().defineSchedule(scheduleName, enabled, jobName, cronExpression, lastRunDate, startTime, endTime);
      worked = true;
    }
    catch (OCSchedulerException e) {
      logException("defineSchedule", e, "Error defining schedule: " + scheduleName);
    } catch (ParseException e) {
      logException("defineSchedule", e, "Error defining schedule: " + scheduleName);
    }
    return worked;
  }
  
  /**
   * Its log messages say "defining", but the call made is updateSchedule on the scheduler.
   */
  private static boolean updateSchedule(String scheduleName, boolean enabled, String jobName, String cronExpression, Date startTime, Date endTime) {
    String method = "updateSchedule";
    boolean worked = false;
    logger.text(className, method, scheduleName);
    try {
      getScheduler().updateSchedule(scheduleName, enabled, jobName, cronExpression, startTime, endTime);
      worked = true;
    }
    catch (OCSchedulerException e) {
      logException(method, e, "Error defining schedule: " + scheduleName);
    } catch (ParseException e) {
      logException(method, e, "Error defining schedule: " + scheduleName);
    }
    logger.text(className, method, scheduleName + " updated: " + worked);
    return worked;
  }
  
 
  private static boolean deleteSchedule(String name) {
    boolean worked = false;
    try {
      getScheduler().deleteSchedule(name);
      worked = true;
    } catch (OCSchedulerException e) {
      logException("deleteSchedule", e, "Error deleting Schedule: " + name);
    }
    return worked;
  }
  //--------------------------------------------------------------
  
  
  
  //SCHEDULER create/access methods--------------------------------
  public static OpsCenterScheduler getScheduler() {   
    // Only warns: null is still returned, so callers that catch only checked exceptions will fail
    // when they dereference it.
    if (scheduler == null)
      logger.logWarn("ERROR: Scheduler not created yet");
    
    return scheduler;
  }
  
  
  /**
   * Creation and startup are separate steps. If startup fails, the created scheduler is cleared
   * and the exception is rethrown, so startup also clears it.
   */
  private static void startScheduler(int threadPoolSize) throws OCSchedulerException {
    createScheduler(threadPoolSize);
    
    try {
      getScheduler().startup();
    } 
    catch (OCSchedulerException e) {
      logException("startScheduler", e, "Error starting OpsCenter Scheduler");
      scheduler = null;
      throw e;
    }
  }
  
  private static void createScheduler(int threadPoolSize) throws OCSchedulerException {
    try {
      scheduler = buildScheduler(threadPoolSize);
    }
    catch (OCSchedulerException e) {
      scheduler = null;
      logException("createScheduler", e, "Error creating OpsCenter Scheduler");
      throw e;
    }
  }
  
  /**
   * The steps run in this order: start the jobs manager, construct the scheduler around the shared
   * details, register the loader, start the store, load definitions, and only then initialize the
   * scheduler. Cleanup on failure is chosen by how far the build got: once the scheduler object
   * exists, its shutdown is used; otherwise the jobs manager is shut down only if its own startup
   * returned true.
   */
  private static OpsCenterScheduler buildScheduler(int threadPoolSize) throws OCSchedulerException {
    String method = "buildScheduler";
    
    OCSJobsManager jobsManager = new OCSJobsManager(threadPoolSize);
    SchedulerStore schedulerStore = new SchedulerStore();
    ListenersManager listenersMngr = new ListenersManager();
    OpsCenterScheduler ocScheduler = null;
    boolean jobsMngrReady = false;
    boolean schedulerReady = false;
    
    try {
      SchedulerDetails schedDetails = new SchedulerDetails();
      schedDetails.setThreadName("OpsCenter_Scheduler_Thread");
      // Integer division halves the pool size: 10 gives 5, and a pool of 1 would give 0.
      schedDetails.setMaxBatchSize(threadPoolSize/2);
      
      schedDetails.setJobsManager(jobsManager);
      schedDetails.setListenersMngr(listenersMngr);
      // The startup result is kept so that the failure handlers shut the jobs manager down only
      // when it actually started.
      jobsMngrReady = jobsManager.startup();
      
      schedDetails.setSchedulerStore(schedulerStore);
      ocScheduler = new OpsCenterScheduler(schedDetails);
      
      // This is set as soon as construction returns, so any failure from here on is cleaned up
      // through ocScheduler.shutdown.
      schedulerReady = true;
    
      ISchedulerLoader loader = setupLoader(schedDetails);
      schedulerStore.startup(schedDetails.getSchedulerComm());
      
      //Loading from the loader
      loader.initialize(ocScheduler);
      
      //Once the scheduler is fully loaded we start
      ocScheduler.initialize();
    }
    catch (OCSchedulerException e) {
      // The two branches exclude each other, so the jobs manager is shut down directly only when
      // the scheduler was never constructed.
      if (schedulerReady)
        ocScheduler.shutdown();
      else if (jobsMngrReady)
        jobsManager.shutdown();
      
      logger.logException(className, method, e);
      throw e;
    }
    catch (RuntimeException re) {
      // RuntimeExceptions are cleaned up the same way, which covers a null loader or a null
      // commandFacadeMode failing further down.
      if (schedulerReady)
        ocScheduler.shutdown();
      else if (jobsMngrReady)
        jobsManager.shutdown();
      
      logger.logException(className, method, re);
      throw re;
    }
    
    return ocScheduler;
  }
  //-----------------------------------------------------------------
  
  /**
   * Depending on what type of CommandFacade we are using, we setup a different loader.
   *   -If we are using the REAL or MIXED Command Facade Mode we setup the Hub Server Loader
   *   -If we are using the MOCK Command Facade Mode, we setup the JSON File Loader
   *   
   * @param schedDetails the configuration details of the scheduler
   * @return a ISchedulerLoader
   */
  private static ISchedulerLoader setupLoader(SchedulerDetails schedDetails) {
    ISchedulerLoader loader = null;
    logger.text(className, "setupLoader", "commandFacadeMode: " + commandFacadeMode);
    // A null commandFacadeMode throws NullPointerException here. A mode with no case leaves loader
    // null, so loader.initialize in buildScheduler then fails, and both cases go through
    // buildScheduler's RuntimeException cleanup.
    switch (commandFacadeMode) {
      case REAL:
      case MIXED: 
        logger.logInfo("Loading from the Hub Server");
        loader = new HubServerLoader();
        break;
      case MOCK:
        logger.logInfo("Loading Mock Data");
        loader = new JSONFileLoader();  
        break;
    }
    
    // The loader is registered on the details before buildScheduler starts the store and calls
    // loader.initialize.
    if (loader != null)
      schedDetails.addSchedulerLoader(loader);
    
    return loader;
  }
  
  /**
   * Two log records are written for each failure: the message as an FFDC entry, then the exception
   * itself.
   */
  private static void logException(String method, Throwable e, String msg) {
    logger.logFFDC(className, method, msg);
    logger.logException(className, method, e);
  }
}
