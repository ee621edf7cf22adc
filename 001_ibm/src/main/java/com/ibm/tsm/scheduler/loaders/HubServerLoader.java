package com.ibm.tsm.scheduler.loaders;

import com.ibm.evo.util.DaemonThreadFactory;
import com.ibm.tsm.gui.events.ISubscriber;
import com.ibm.tsm.gui.events.TsmMessageService;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.cntl.OCSClassLoader;
import com.ibm.tsm.scheduler.cntl.OpsCenterScheduler;
import com.ibm.tsm.scheduler.exceptions.OCSchedulerException;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Loader to load schedules associated with Hub Server Reports.  Essentially this class asynchronously polls the
 * Hub server to see if it's OpsCenter reports table has been set up. If it has, it loads the hub reports into
 * OpsCenter Schedule and Job definitions, and schedules them with the OpsCenter Job Scheduler <br><br>
 */
public class HubServerLoader implements ISchedulerLoader, ISubscriber {
  //Logging
  private static OCLogger            logger       = OCLogger.getLogger(OCLogGroups.OC_SCHEDULER);

  //Reference to the hosting Scheduler
  private OpsCenterScheduler         scheduler;
  /**
   * Must be set through start(OCSClassLoader) before the first topic event, because the loader
   * thread receives this value when it is created.
   */
  private OCSClassLoader             ocsClassLoader;		

  //Startup the Scheduled Executor service that will manage the start up of the loader thread
  private static final int                         startDelay   = 5;
  /**
   * The first run happens 5 s after scheduling. After that, each run begins 300 s after the
   * previous one ends, and runs never overlap.
   */
  private static final int                         repeatDelay  = 300;
  /**
   * Static, so every instance shares one daemon thread. Once shutdown() is called, this executor
   * rejects any new schedule, so start() replaces it with a new one.
   */
  private static ScheduledExecutorService          ses          = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory("HubLoader"));
  /**
   * A non-null value means the loader thread is already scheduled. Because the field is static,
   * this holds across all instances.
   */
  private static       ScheduledFuture<?>          futureHandle = null;

  //Set once this instance has been shut down; later topic events are then ignored
  private volatile boolean stopped = false;

  //Subscribe to the "FEATURESMANAGER/STATUS" topic to determine if the Hub Server is configured
  private final String topic = "FEATURESMANAGER/STATUS";


  /**
   * Method registers the 'listener' with the TSMMessage service, so the HubServer Loader can
   * begin the process of initializing the list of Reports that will be maintained in an ocsJobs schedule.<br>
   */
  @Override
  public void initialize(OpsCenterScheduler scheduler) throws OCSchedulerException{
    logger.logInfo("Initializing HubServerLoader");
    this.scheduler = scheduler;
    TsmMessageService.subscribe(topic, this);
    return;
  }

  /**
   * Method allows the Scheduler to pass in the ClassLoader through which the Report job Classes will be loaded.
   * @param ocsClassLoader
   */
  public void start(OCSClassLoader ocsClassLoader) {
	this.ocsClassLoader = ocsClassLoader;  
  }

  /**
   * Implementation of the ISchedulerLoader interface method for this Loader.  
   * <br> Cancels the future Handle for the loader thread and shuts down the ScheduledExecutoService
   */
  @Override
  public void shutdown(){
    stopped = true;
    if (futureHandle != null) {
      // cancel(true) interrupts a load in progress, for example one sleeping between retries. The
      // interrupt reaches run() as an exception, which logs it.
      futureHandle.cancel(true);
      futureHandle = null;
    }
    if (ses != null)         ses.shutdown();
  }

  /**
   * Method returns topic.
   * @return String
   */
  public String getTopic() {
    return topic;
  }

  /**
   * Launches the load thread on the first event received for the subscribed topic.
   */
  public void update(Object event) {
    final String method = "update";
    logger.text(this, method, "topic: " + topic+" event: "+event);
    if (stopped) {
      return;
    }
    // Only the first event schedules the thread. Later events are only logged, and the thread
    // keeps running every 300 s; once loaded, each of those runs just logs.
    if(futureHandle == null){
      start();
    }
    else{
      logger.text(this, method, "Loader thread already started");
    }
    return;
  }

  /**
   * Launch the Timer thread to asynchronously load Report definitions.
   */
  private void start() {
    final String method = "start";
    logger.text(this, method, "Starting loader thread " );
    HubLoaderThread thread = new HubLoaderThread(scheduler, ocsClassLoader);
    if (ses.isShutdown()) {
      ses = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory("HubLoader"));
    }
    // The loader thread is scheduled here.
    futureHandle = ses.scheduleWithFixedDelay(thread,startDelay, repeatDelay, TimeUnit.SECONDS);
  }
}
