/*
 * Runs a DsmAdminAPI events receiver on its own thread and hands it the IEventListener given at
 * construction. The constructor keeps the monitor admin credentials and also writes them into a
 * static TsmUserAuthInfo that every instance shares and that getAuthInfo returns, so the last
 * instance constructed decides what it holds. run names the current thread, logs, calls
 * startEventsReceiver, and logs again once that call returns.
 */
package com.ibm.tsm.gui.connections.receiver;

import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.tsm.gui.authentication.TsmUserAuthInfo;
import com.ibm.tsm.logging.AJLogger;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.tivoli.dsm.adminapi.api.DsmAdminAPI;
import com.tivoli.dsm.adminapi.api.IEventListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * This is the thread class/Runnable to start an {@link IEventListener IEventListener} passed with a 
 * {@link DsmAdminAPI DsmAdminAPI} to handle incoming
 * server alerts from the server monitored by DSMAPI.
 */
public class EventsThread implements Runnable {
	private DsmAdminAPI api;
	private IEventListener listener;

	private String monAdminID;
	private String password;
	/**
	 * Static, so a second EventsThread overwrites the username and password the first one set
	 * here.
	 */
	private static TsmUserAuthInfo eventsAuthInfo = new TsmUserAuthInfo();

	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_EVENTS);
	public static final String EVENTS_THREAD_NAME = EventsThread.class.getSimpleName();

	/**
	 * Constructor for the events send thread.
	 * 
	 * 
	 * @param api
	 *        the DSMAPI object
	 * @param listener
	 *        the client class object to handle incoming events
	 * @param monAdminID
	 *        the monitor admin userID
	 * @param password
	 *        the monitor admin password
	 */
	public EventsThread(DsmAdminAPI api, IEventListener listener, String monAdminID, @IgnoreLogging String password) {
		this.api = api;
		this.listener = listener;
		this.monAdminID = monAdminID;
		this.password = password;
		eventsAuthInfo.setUsername(monAdminID);
		eventsAuthInfo.setPassword(password);
	}

	/**
	 * @return the autho info for the monitor admin user id used by the event thread to connect the monitor server for
	 *         event monitoring
	 */
	public static TsmUserAuthInfo getAuthInfo() {
		return eventsAuthInfo;
	}

	/*
	 * Start the events thread.
	 */
	@Override
	public void run() {
		// Make events receiver thread's name meaningful
		String tid = " [tid=" + Thread.currentThread().getId() + "]";
		// This renames the thread that executes run, so every such thread gets the same name; the
		// tid suffix in the log lines keeps them apart.
		Thread.currentThread().setName(EVENTS_THREAD_NAME);
		logger.logInfo("EventsThread: starting" + tid);
		// The receiver runs on this thread, so the "ending" line is logged only after
		// startEventsReceiver returns.
		api.startEventsReceiver(listener);
		logger.logInfo("EventsThread: ending" + tid);

	}
}
