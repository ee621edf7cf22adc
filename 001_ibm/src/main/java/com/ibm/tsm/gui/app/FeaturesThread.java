/*
 * Runnable that makes one pass over the feature list it was given. Each feature is initialized and
 * then started in list order, and FeaturesManager.completed is called afterwards to publish DONE.
 * An error from one feature is logged, and the pass moves on to the next feature.
 */
package com.ibm.tsm.gui.app;

import com.ibm.tsm.gui.connections.TsmServerInfo;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.List;

public class FeaturesThread implements Runnable {

    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_CONTROL);

    private List<IFeatureProcessor> features;


    public FeaturesThread(TsmServerInfo hubInfo, List<IFeatureProcessor> features) {
        this.features = features;
    }

    @Override
    public void run() {
        // The thread id is put on both the starting and ending log lines so they can be matched;
        // the worker thread is also renamed to this class's simple name.
        final String tid = " [tid=" + Thread.currentThread().getId() + "]";
        Thread.currentThread().setName(this.getClass().getSimpleName());

        logger.logInfo("FeaturesThread: starting" + tid);

        process();

        FeaturesManager.completed();

        logger.logInfo("FeaturesThread: ending" + tid);
    }

    /**
     * Process features configured for the application.
     * Exceptions from a feature are logged and processing continues.
     * @return boolean is true once all features have been processed.
     */
    private boolean process() {
        final String method = "process";
        boolean worked = false;

        logger.entry(this, method);

        for (IFeatureProcessor feature : features) {
            // If initialize throws, start is skipped for that feature.
            try {
            	feature.initialize();
                feature.start();
            } catch (Exception e) {
                logger.logException(e, "Problem processing feature: " + feature.toString());
            }
        }
        // Set after the loop whatever the features did, so process returns true whenever it
        // finishes.
        worked = true;

    	logger.exit(this, method, "worked: " + worked);
        return worked;
    }

}
