/*
 * Builds the application's one shared service registry and runs its lifecycle. The private
 * constructor sets the logging adapters, installs a polling provider that does nothing, subscribes
 * the event service, and fills an ordered service list. startup and shutdown then walk that list
 * in the same order, logging each service's failure and moving on to the next. The command facade
 * mode held here is handed to the scheduler just before it starts, so setCommandFacadeMode must be
 * called before startup to take effect.
 */
package com.ibm.tsm.gui.app;

import com.ibm.evo.app.IApplicationManager;
import com.ibm.evo.app.IService;
import com.ibm.evo.events.ClientConsumableEvent;
import com.ibm.evo.events.IPollingProvider;
import com.ibm.evo.events.PollResponse;
import com.ibm.evo.events.PollingManager;
import com.ibm.evo.util.log.EvoLogger;
import com.ibm.evo.util.security.ActiveUserManager;
import com.ibm.tsm.command.builder.CmdBuilderManager;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.events.EventService;
import com.ibm.tsm.gui.events.EventServiceEndpoint;
import com.ibm.tsm.gui.events.TsmMessageService;
import com.ibm.tsm.gui.jobs.GridFilterCleanupJob;
import com.ibm.tsm.gui.jobs.MemoryMonitorJob;
import com.ibm.tsm.gui.tasks.TsmTaskManager;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.OCSchedulerManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class is the main application behavior.
 *
 * It is responsible for registering all subscribers to services and starting those services.
 */
public class ApplicationBehavior implements IApplicationManager {

    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_CONTROL);
    /**
     * Starts as Stopped and changes only in startup and shutdown; startup sets Started even when
     * some services threw.
     */
    private IApplicationManager.ApplicationState state = IApplicationManager.ApplicationState.Stopped;
    /**
     * Set at the end of startup and zero before it, so getUptime called before startup returns the
     * current epoch time in milliseconds.
     */
    private long startTime;
    private boolean isDebug;
    /**
     * Null until setCommandFacadeMode is called; the value held when startup runs is what the
     * scheduler receives.
     */
    private CommandFacade.Mode commandFacadeMode;
    /**
     * Filled once by the constructor; its order is the order in which services are started and
     * stopped.
     */
    private List<IService> services;

    /**
     * Single shared instance of the application behavior.
     */
    private static ApplicationBehavior instance = null;
    /**
     * Creates the instance on the first call; because it locks on the class, concurrent first
     * callers get the same object and the registration in the constructor runs once.
     */
    public static synchronized ApplicationBehavior getInstance() {
        if (instance == null) {
            instance = new ApplicationBehavior();
        }
        return instance;
    }

    private ApplicationBehavior() {
        logger.logInfo("***STARTING OPERATIONS CENTER APPLICATION***, Version %s Build %s", "8.1.16.000", "20220901-0600");

        logger.logInfo("Setting evo logger adapter");
        OCLogger evoLogger = OCLogger.getLogger(OCLogGroups.OC_EVO);
        EvoLogger.setLogger(evoLogger);
        OCLogger usageLogger = OCLogger.getLogger(OCLogGroups.OC_CLIENT_USAGE);
        EvoLogger.setUsageLogger(usageLogger);

        // Polling has been replaced by WebSocket. Stubbing the polling provider
        logger.logInfo("Polling has been replaced by WebSocket. Stubbing the polling provider.");
        // Provider with no behaviour: the lifecycle methods and addEvent do nothing and poll
        // returns null, but the polling manager still has a provider set before subscribe is
        // called.
        IPollingProvider pollingProvider = new IPollingProvider() {
            @Override
            public void startup() {}
            @Override
            public void shutdown() {}
            @Override
            public void addEvent(ClientConsumableEvent event) {}
            @Override
            public PollResponse poll(long clientId, boolean block, long cursor) {
                return null;
            }
        };
        PollingManager.setProvider(pollingProvider);

        // This one object is subscribed to polling, handed to the endpoint and started as the
        // first service.
        EventService eventService = new EventService();

        // Register subscribers
        // Subscribers should be registered BEFORE the subscriber
        // is started up (below)
        PollingManager.subscribe(eventService);
        // Give the event service endpoint access to the event service
        EventServiceEndpoint.setEventService(eventService);

        // Services start and stop in the order they are added here, from the event service first
        // to the grid filter cleanup job last; the two jobs are added as their shared singleton
        // instances.
        services = new ArrayList<IService>();

        logger.logInfo("Adding service: Event service");
        services.add(eventService);

        logger.logInfo("Adding service: Message Service");
        services.add(new TsmMessageService());

        logger.logInfo("Adding service: Active user manager");
        services.add(new ActiveUserManager());

        logger.logInfo("Adding service: Task manager");
        services.add(new TsmTaskManager());

        logger.logInfo("Adding service: Connection manager");
        services.add(new ConnectionManager());

        logger.logInfo("Adding service: Features manager");
        services.add(new FeaturesManager());

        logger.logInfo("Adding service: Command Builder manager");
        services.add(new CmdBuilderManager());

        logger.logInfo("Adding service: Configuration manager");
        services.add(new ConfigurationManager());

        logger.logInfo("Adding service: Scheduler");
        services.add(new OCSchedulerManager());

        logger.logInfo("Adding job: Memory monitor");
        services.add(MemoryMonitorJob.getInstance());

        logger.logInfo("Adding job: Grid filter cleanup");
        services.add(GridFilterCleanupJob.getInstance());

        logger.logInfo("Done adding services.");
    }

    @Override
    synchronized public void startup() {

        logger.logInfo("Starting services");
        Iterator<IService> iterator = services.iterator(); // Must be in synchronized block
        while (iterator.hasNext()) {
            IService service = iterator.next();
            try {
            	// The scheduler gets the current mode just before its own startup; if
            	// setCommandFacadeMode was never called, it receives null.
            	if (service instanceof OCSchedulerManager)
            		((OCSchedulerManager) service).setCommandFacadeMode(commandFacadeMode);
                service.startup();
            } catch (Exception e) {
                // The failing service is named through its toString, and the loop goes on, so
                // startup finishes and sets Started even with failed services.
                logger.logException(e, "Problem starting service: " + service.toString());
            }
        }

        state = IApplicationManager.ApplicationState.Started;

        startTime = System.currentTimeMillis();

        logger.logInfo("Completed starting services");
    }

    @Override
    synchronized public void shutdown() {

        logger.logInfo("Stopping services");
        // Services stop in the same order they started, not in reverse, so the event service stops
        // first and the jobs stop last.
        Iterator<IService> iterator = services.iterator(); // Must be in synchronized block
        while (iterator.hasNext()) {
            IService service = iterator.next();
            // An exception from one service is logged, and the remaining services are still shut
            // down.
            try {
                service.shutdown();
            } catch (Exception e) {
                logger.logException(e, "Problem stopping service: " + service.toString());
            }
        }

        // Set even if some services failed to stop; the service list is kept as it is.
        state = IApplicationManager.ApplicationState.Stopped;

        logger.logInfo("***COMPLETED STOPPING SERVICES***");
    }

    @Override
    public void waitUntilStarted() throws InterruptedException {
    }

    @Override
    public ApplicationState getState() {
        return state;
    }

    /**
     * Milliseconds since the last startup finished; shutdown does not reset startTime, so the
     * value keeps growing after a stop.
     */
    public long getUptime() {
        return System.currentTimeMillis() - startTime;
    }

	/**
	  * @param isDebug the isDebug to set
	  */
	 public void setDebug(boolean isDebug) {
		 this.isDebug = isDebug;
	 }

	/**
	  * @return the isDebug
	  */
	 public boolean isDebug() {
		 return isDebug;
	 }

	/**
	  * @param commandFacadeMode the Application configured Command Facade Mode to set
	  */
	 public void setCommandFacadeMode(CommandFacade.Mode commandFacadeMode) {
		 this.commandFacadeMode = commandFacadeMode;
	 }

	/**
	  * @return the last Application configured CommandFacadeMode
	  */
	 public CommandFacade.Mode getCommandFacadeMode() {
		 return commandFacadeMode;
	 }
}
