/*
 * Carries events from the scheduler store to the scheduler main thread and the listeners manager.
 * Changes to the next start time go straight to the main thread. Enabled, disabled and failed
 * notices go to schedule listeners; if one of these throws OCSchedulerException, it is logged and
 * sent on as a scheduler listener error rather than reaching the caller. Expiry and job-deletion
 * notices are passed on with no such catch.
 */
package com.ibm.tsm.scheduler.store;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.cntl.ListenersManager;
import com.ibm.tsm.scheduler.cntl.OpsCenterScheduler;
import com.ibm.tsm.scheduler.cntl.SchedulerMainThread;
import com.ibm.tsm.scheduler.exceptions.OCSchedulerException;
import com.ibm.tsm.scheduler.schedules.ISchedule;

public class SchedulerComm {

	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SCHEDULER);

	private static final String ERROR_MSG = "Error notifying schedule listeners";

	private SchedulerMainThread schedulerThread;
	private ListenersManager listenersMngr;

	/**
	 * Only the main thread and the listeners manager are kept; every call below goes through one
	 * of them.
	 */
	public SchedulerComm(OpsCenterScheduler scheduler, SchedulerMainThread schedulerThread, ListenersManager listenersMngr) {
        this.schedulerThread = schedulerThread;
		this.listenersMngr = listenersMngr;
		logger.logInfo("Initialized Scheduler communications: " + this.getClass().getSimpleName());
	}

	public void postSchedulingChange(long newNextStartTime) {
		this.schedulerThread.postSchedulingChange(newNextStartTime);
	}

	public void notifyScheduleListenersEnabled(ISchedule schedule) {
		try {
			listenersMngr.notifyScheduleListenersEnabled(schedule);
		} catch (OCSchedulerException se) {
			logException("notifyScheduleListenersEnabled", se, ERROR_MSG);
			// The error text names the event, for example "Error notifying schedule listeners
			// schedule enabled".
			listenersMngr.notifySchedulerListenersError(ERROR_MSG + " schedule enabled", se);
		}

	}

	public void notifyScheduleListenersDisabled(ISchedule schedule) {
		try {
			listenersMngr.notifyScheduleListenersDisabled(schedule);
		} catch (OCSchedulerException se) {
			logException("notifyScheduleListenersDisabled", se, ERROR_MSG);
			listenersMngr.notifySchedulerListenersError(ERROR_MSG + " schedule disabled", se);
		}
	}

	public void notifyScheduleListenersFailed(ISchedule schedule) {
		try {
			listenersMngr.notifyScheduleListenersFailed(schedule);
		} catch (OCSchedulerException se) {
			logException("notifyScheduleListenersFailed", se, ERROR_MSG);
			listenersMngr.notifySchedulerListenersError(ERROR_MSG + " schedule failed", se);
		}
	}


	public void notifySchedulerListenersFinalized(ISchedule schedule) {
		// Sent on as an expiry notice, with no catch here, so anything it throws reaches the
		// caller.
		listenersMngr.notifyOCSListenersExpired(schedule);

	}


	public void notifySchedulerListenersJobDeleted(String jobKey) {
		listenersMngr.notifyOCSListenersJobDeleted(jobKey);
	}

    /**
     * Logs a first-failure record with the message and then the exception, both tagged with this
     * object and the method name.
     */
    private void logException(String method, Throwable e, String msg) {
        logger.logFFDC(this, method, msg);
        logger.logException(this, method, e);
    }

}
