/*
 * Once a server is configured, trims the stored grid filters down to 1000 entries through
 * CommandFacade, logging how many were removed. It runs hourly, starting ten minutes after
 * startup. A single lazily created instance is shared through getInstance.
 */
package com.ibm.tsm.gui.jobs;

import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

/**
 * The GridFilterCleanupJob will periodically ensure that the number of
 * grid filters in the scratchpad doesn't exceed a certain number (currently 1000)
 *
 */
public class GridFilterCleanupJob extends AbstractJob {
	/**
	 * The OCLogger.
	 */
	private static OCLogger logger = OCLogger.getLogger( OCLogGroups.OC_CONTROL );
	
	private static GridFilterCleanupJob instance = null;
	private static final int interval = 3600; // 1 hour
	private static final int initialDelay = 600; // 10 minutes
	private static final int max_entries = 1000;
	
	/**
	 * Synchronized so concurrent first calls create only one job and scheduler thread.
	 */
	public static synchronized GridFilterCleanupJob getInstance() {
		if(instance == null) {
			instance = new GridFilterCleanupJob();
		}
		
		return instance;
	}
	private GridFilterCleanupJob() {
		super(GridFilterCleanupJob.class.getSimpleName(), interval, initialDelay);
	}
	@Override
	public void run() {
		if(ConnectionManager.isServerConfigured()){
			// Returns the number removed; zero is not logged.
			int removed = CommandFacade.getInstance().trimGridFilters(max_entries);
			if(removed > 0) {
				logger.logInfo(new StringBuilder("Removed ")
					.append(removed).append(" grid filters from the " 
						+ "scratchpad").toString());
			}
		}
	}
	
}
