/*
 * Runs the feature processors once on a background thread when execute is called, and announces
 * the end of the run on a message topic. startup creates the single daemon-thread scheduled
 * executor and the feature list, holding one reports feature; both are static, so execute needs
 * startup to have run first. execute schedules a FeaturesThread only when a hub server is
 * configured, its info is available and the list is not empty. On any other path it calls
 * completed at once, so subscribers to FEATURES_TOPIC still get DONE.
 */
package com.ibm.tsm.gui.app;

import com.ibm.evo.app.IService;
import com.ibm.evo.util.DaemonThreadFactory;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.TsmServerInfo;
import com.ibm.tsm.gui.events.TsmMessageService;
import com.ibm.tsm.gui.reports.ReportsFeature;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * This class is the main entry point for all features processing.
 *
 * It uses the main hub server and runs a thread that calls the
 * configured features, which must implement IFeatureProcessor.
 */
public class FeaturesManager implements IService {

    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_CONTROL);

    private static ScheduledExecutorService ses;
    /**
     * Handle of the scheduled feature pass; completed and shutdown both cancel it and set it back
     * to null.
     */
    private static ScheduledFuture<?> scheduledFuture = null;
    /**
     * Delay before the feature thread runs, in seconds as given by the TimeUnit in execute.
     */
    private static final long startDelay = 1;
    private static List<IFeatureProcessor> features;

    public static final String FEATURES_TOPIC = "FEATURESMANAGER/STATUS";

    public FeaturesManager() {}

    @Override
    public void startup() {
        logger.logInfo("Starting Features Manager");
        ses = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory("FeaturesManager"));

        features = new ArrayList<IFeatureProcessor>();

        features.add(new ReportsFeature());
    }

    public static void execute() {
    	// Stays true on each path that schedules nothing, so completed is then called directly.
    	boolean completed = true;

    	logger.logInfo("Execute Features Manager");

        if (ConnectionManager.isServerConfigured()) {
            TsmServerInfo server = ConnectionManager.getMainServerInfo();
            if (server != null) {
                if (features.isEmpty()) {
                    logger.logInfo("FeaturesManager execute() - no Features configured");
                } else {
	            	FeaturesThread thread = new FeaturesThread(server, features);
	                scheduledFuture = ses.schedule(thread, startDelay, TimeUnit.SECONDS);
                    completed = false;
                }
            } else {
            	logger.logInfo("FeaturesManager execute() - no Hub Server information");
            }
        } else {
        	logger.logInfo("FeaturesManager execute() - no Hub Server configured");
        }

    	if (completed) {
    		completed();
    	}
    }

    /**
     * Reached either from execute or from FeaturesThread at the end of its run; it publishes DONE
     * first, then cancels and drops the stored future.
     */
    public static void completed() {
        String event = "DONE";
        TsmMessageService.publish(FEATURES_TOPIC, event);

        if (scheduledFuture != null) {
            scheduledFuture.cancel(true);
            scheduledFuture = null;
        }
    }
    @Override
    public void shutdown() {
        if (scheduledFuture != null) {
            scheduledFuture.cancel(true);
            scheduledFuture = null;
        }
        // Null when startup has not run.
        if (ses != null)
            ses.shutdown();
    }
}
