package com.ibm.tsm.gui.app;

/**
 * Run by FeaturesThread: initialize() and then start() are called on each execute() run.
 */
public interface IFeatureProcessor {

    void initialize();

    /**
     * Method to start the processing of the implementing feature.
     */
    void start();

}
