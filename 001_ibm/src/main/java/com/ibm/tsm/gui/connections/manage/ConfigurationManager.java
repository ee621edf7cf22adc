/*
 * Keeps the state of the hub connection in static fields that every thread shares. startup creates
 * a scheduler and calls restart, which replaces the notifications thread. The callbacks of that
 * stream (setConnected, connectionLost, connectionClosed, setError) record connectionError and
 * post events through PollingManager; a lost or closed session schedules a restart after a delay.
 * performAction, run after a login, starts the repair and subscriber threads from that state.
 * produce replays the current errors to new subscribers, and the version and platform lookups read
 * hubConfiguration, which serversChanged reloads.
 */
package com.ibm.tsm.gui.connections.manage;

import com.ibm.evo.app.IService;
import com.ibm.evo.events.ClientConsumableEvent;
import com.ibm.evo.events.PollingManager;
import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.evo.util.DaemonThreadFactory;
import com.ibm.tsm.gui.app.FeaturesManager;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.ConnectionNotification;
import com.ibm.tsm.gui.connections.PullConnection;
import com.ibm.tsm.gui.connections.TsmServerInfo;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.receiver.NotificationsListener;
import com.ibm.tsm.gui.events.TsmConnectionEvent;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runtime controller of the hub connection. It starts the notifications stream of the hub and
 * the threads that repair the monitoring administrator, keeps the connection state and the hub
 * configuration read from the hub, answers version and platform questions for the servers, and
 * turns state changes into connection events for the clients. It persists nothing: the
 * connection settings are kept by ConnectionManager and TsmServerProperties.
 */
public class ConfigurationManager implements IService {

	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_CONTROL);
	private static final String className = "ConfigurationManager";

	/** wait before a lost or failed notifications stream is started again */
	private static final long RECONNECT_DELAY = 60 * 1000;

	/**
	 * Guards the mutable statics. hubConfiguration and notifications are volatile because
	 * isConnected and the lookups read them without taking this lock.
	 */
	private static final Object lock = new Object();

	private static volatile HubConfiguration hubConfiguration = null;
	private static volatile StartNotificationsThread notifications = null;
	/**
	 * Keeps the last repair thread, so performAction starts a new one only when none is alive.
	 */
	private static Thread hubUpdater = null;
	/**
	 * Null before startup and after shutdown. scheduleReconnect checks it, so nothing is scheduled
	 * once the service is down.
	 */
	private static ScheduledExecutorService scheduler = null;
	/**
	 * The pending reconnect. It is kept so that repeated lost or closed events schedule at most
	 * one restart at a time.
	 */
	private static ScheduledFuture<?> reconnectHandle = null;

	/** the current error of the hub connection; null while connected or connectable */
	private static TsmConnectionEvent connectionError = null;
	/** the spokes whose monitoring administrator is out of sync; null when all are in sync */
	private static TsmConnectionEvent spokesError = null;
	/** the spokes whose monitoring administrator still needs to be synced */
	private static List<String> spokesToSync = new ArrayList<String>();
	/**
	 * performAction does not clear this flag. Each login therefore starts another subscriber
	 * thread until the setter is called with false.
	 */
	private static boolean requireNotifySubscribers = false;

	public ConfigurationManager() {
	}

	/**
	 * Starts the notifications stream if the hub is configured. Otherwise the stream is started
	 * by restart() once the hub is configured.
	 */
	@Override
	public void startup() {
		synchronized (lock) {
			// Created under the lock because shutdown and scheduleReconnect read and clear it
			// under the same lock.
			scheduler = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory(className));
		}
		// restart is called outside the lock because it takes the lock itself.
		if (ConnectionManager.isServerConfigured()) {
			restart();
		} else {
			logger.logInfo(className + ": hub not configured");
		}
	}

	@Override
	public void shutdown() {
		synchronized (lock) {
			if (scheduler != null) {
				// shutdownNow drops a pending reconnect, and setting the field to null makes any
				// later scheduleReconnect do nothing.
				scheduler.shutdownNow();
				scheduler = null;
			}
			reconnectHandle = null;
			stopNotifications();
		}
	}

	/**
	 * Stops the notifications stream, clears the connection error and starts the stream again.
	 * The stream reads the hub configuration anew.
	 */
	public static void restart() {
		logger.logInfo(className + ": restart");
		synchronized (lock) {
			// The old thread is shut down before the new one is assigned, so notifications refers
			// to at most one stream thread.
			stopNotifications();
			// Clearing the error means produce reports nothing to new subscribers until the new
			// stream reports a state.
			connectionError = null;

			notifications = new StartNotificationsThread(new NotificationsListener());
			// The stream runs on its own thread, so a restart called from the scheduler's
			// reconnect task returns at once.
			new Thread(notifications).start();
		}
	}

	private static void stopNotifications() {
		if (notifications != null) {
			notifications.shutdown();
			notifications = null;
		}
	}

	/** @return true if the notifications stream of the hub is alive */
	public static boolean isConnected() {
		// The field is read once into a local, so a restart that sets it to null between the check
		// and the call cannot cause a NullPointerException.
		StartNotificationsThread current = notifications;
		return current != null && current.isConnected();
	}

	/**
	 * Called after each successful login. A monitoring administrator that is locked, expired or
	 * has bad credentials is repaired with the user's credentials, and pending subscriber
	 * notifications are sent.
	 */
	public static void performAction(String user, @IgnoreLogging String pwd) {
		synchronized (lock) {
			// Only one repair thread runs at a time: a second login while hubUpdater is alive
			// starts nothing here.
			if (isMonAdminError() && (hubUpdater == null || !hubUpdater.isAlive())) {
				logger.logInfo(className + ": monitoring administrator in error, updating with " + user);
				hubUpdater = new Thread(new HubUpdatesThread(user, pwd));
				hubUpdater.start();
			}
			if (requireNotifySubscribers) {
				// These threads are not kept, so each login while the flag is true starts another
				// one.
				new Thread(new NotifyECSubscribersThread(user, pwd)).start();
			}
		}
	}

	private static boolean isMonAdminError() {
		if (connectionError == null) {
			return false;
		}
		TsmConnectionEvent.EventType type = connectionError.getEventType();
		// Only the three monitoring administrator errors lead to a repair. Session errors and
		// other types do not.
		return type == TsmConnectionEvent.EventType.MON_ID_BAD_CREDENTIALS
				|| type == TsmConnectionEvent.EventType.MON_ID_LOCKED
				|| type == TsmConnectionEvent.EventType.MON_ID_EXPIRED;
	}

	/*
	 * Connection state
	 */

	/**
	 * The hub connection failed with the return code; serverName may be null for the hub.
	 */
	public static void setError(String serverName, int rc) {
		// A null name falls back to the hub's name.
		String name = (serverName == null) ? ConnectionManager.getMainServerName() : serverName;
		// TsmConnectionEvent.typeFromRC derives the event type from the code. If the type is
		// SESSION_LOST or SESSION_CLOSED, setConnectionError also schedules a reconnect.
		setConnectionError(new TsmConnectionEvent(name, TsmConnectionEvent.typeFromRC(rc), rc));
	}

	/** The notifications stream lost its connection. */
	public static void connectionLost(ConnectionNotification info) {
		logger.logInfo(className + ": connection lost " + info);
		setConnectionError(new TsmConnectionEvent(TsmConnectionEvent.typeFromRC(info.getErrorCode()), info));
	}

	/** The server closed the notifications stream. */
	public static void connectionClosed(ConnectionNotification info) {
		logger.logInfo(className + ": connection closed " + info);
		setConnectionError(new TsmConnectionEvent(TsmConnectionEvent.EventType.SESSION_CLOSED, info));
	}

	/** The monitoring administrator's credentials are not valid. */
	public static void setBadCredentials() {
		// 35 is the INVALID_CREDENTIALS code in TsmRC.
		setConnectionError(new TsmConnectionEvent(ConnectionManager.getMainServerName(),
				TsmConnectionEvent.EventType.MON_ID_BAD_CREDENTIALS, 35));
	}

	/**
	 * Keeps the error as the connection state and sends it to the clients. A lost or closed
	 * connection is tried again later; an error of the monitoring administrator waits for
	 * performAction.
	 */
	private static void setConnectionError(TsmConnectionEvent event) {
		// The monitoring administrator is attached before logging, so both the log line and the
		// clients see it.
		event.setMonAdmin(ConnectionManager.getMonAdmin());
		logger.logInfo(className + ": " + event);
		synchronized (lock) {
			// Only the latest error is kept, and produce replays it to clients that subscribe
			// later.
			connectionError = event;
		}
		// Posted after the lock is released, so PollingManager never runs under the lock here.
		PollingManager.addEvent(event);

		TsmConnectionEvent.EventType type = event.getEventType();
		if (type == TsmConnectionEvent.EventType.SESSION_LOST || type == TsmConnectionEvent.EventType.SESSION_CLOSED) {
			// Other error types remain until setConnected, setConnectable or restart clears them;
			// no retry is scheduled for them.
			scheduleReconnect();
		}
	}

	private static void scheduleReconnect() {
		synchronized (lock) {
			// A reconnect that is pending and has not yet run is kept. A burst of lost events
			// within the 60 second delay therefore causes only one restart.
			if (scheduler != null && (reconnectHandle == null || reconnectHandle.isDone())) {
				reconnectHandle = scheduler.schedule(new Runnable() {
					@Override
					public void run() {
						// Checked when the task runs, because another call to restart may already
						// have brought the stream back during the delay.
						if (!isConnected()) {
							restart();
						}
					}
				}, RECONNECT_DELAY, TimeUnit.MILLISECONDS);
			}
		}
	}

	/** The notifications stream is started: the features of the hub (the reports) run. */
	public static void setConnected() {
		logger.logInfo(className + ": connected");
		synchronized (lock) {
			// This only clears the stored error; no event is sent to the clients to say the
			// connection is back.
			connectionError = null;
		}
		// FeaturesManager.execute is called on the caller's thread, after the lock has been
		// released.
		FeaturesManager.execute();
	}

	/** The monitoring administrator can connect again. */
	public static void setConnectable() {
		logger.logInfo(className + ": connectable");
		synchronized (lock) {
			connectionError = null;
		}
	}

	/** The current user may not update the monitoring administrator. */
	public static void setCurrentUserNotAuthorized(String user) {
		// 9 is NOT_AUTHORIZED in TsmRC. The event is sent but not stored, so produce does not
		// replay it to later subscribers.
		TsmConnectionEvent event = new TsmConnectionEvent(ConnectionManager.getMainServerName(),
				TsmConnectionEvent.EventType.CURRENT_USER_NOT_AUTHORIZED, 9);
		event.setMonAdmin(ConnectionManager.getMonAdmin());
		event.setCurrentUser(user);
		PollingManager.addEvent(event);
	}

	/** The expired password of the monitoring administrator was replaced. */
	public static void setExpiredPswdChanged() {
		// Code 0 marks success. Like the other notice events, this one is not kept for new
		// subscribers.
		TsmConnectionEvent event = new TsmConnectionEvent(ConnectionManager.getMainServerName(),
				TsmConnectionEvent.EventType.MON_ID_PSWD_CHANGED, 0);
		event.setMonAdmin(ConnectionManager.getMonAdmin());
		PollingManager.addEvent(event);
	}

	/** The monitoring settings of the hub were corrected. */
	public static void setHubSettingsChanged() {
		PollingManager.addEvent(new TsmConnectionEvent(ConnectionManager.getMainServerName(),
				TsmConnectionEvent.EventType.HUB_SETTINGS_CHANGED, 0));
	}

	public static void setRequireNotifySubscribers(boolean require) {
		synchronized (lock) {
			requireNotifySubscribers = require;
		}
	}

	/*
	 * Spoke synchronization
	 */

	/** These spokes still have the old password of the monitoring administrator. */
	public static void setSpokesRequireSync(String[] spokes) {
		synchronized (lock) {
			// spokes must not be null. An empty array clears the list and raises no error event.
			spokesToSync = new ArrayList<String>(Arrays.asList(spokes));
		}
		if (spokes.length > 0) {
			// Uses the total from the hub configuration once it is loaded; before that the number
			// of out-of-sync spokes is used as the total, so 3 spokes give 3 of 3.
			int total = (hubConfiguration == null) ? spokes.length : hubConfiguration.getTotalSpokes();
			setSpokesError(total, spokes, null);
		}
	}

	/** A sync of these spokes is running. */
	public static void setSyncingSpokes(String[] spokes) {
		synchronized (lock) {
			spokesToSync = new ArrayList<String>(Arrays.asList(spokes));
			// The error is cleared while a sync runs, but spokesToSync still lists the spokes
			// being synced.
			spokesError = null;
		}
	}

	/** All spokes are in sync. */
	public static void setSpokesSyncd() {
		synchronized (lock) {
			spokesToSync = new ArrayList<String>();
			spokesError = null;
		}
	}

	/** The sync of these spokes failed. */
	public static void setSyncSpokesFailed(int total, String[] failed) {
		synchronized (lock) {
			spokesToSync = new ArrayList<String>(Arrays.asList(failed));
		}
		// The failed spokes are reported both as out of sync and as unconnectable; for example, a
		// total of 5 with 2 failed reports 2 of 5.
		setSpokesError(total, failed, failed);
	}

	private static void setSpokesError(int total, String[] spokes, String[] unconnectable) {
		TsmConnectionEvent event = new TsmConnectionEvent(ConnectionManager.getMainServerName(),
				TsmConnectionEvent.EventType.SPOKES_OUT_OF_SYNC, 0);
		event.setMonAdmin(ConnectionManager.getMonAdmin());
		// Only the count of out-of-sync spokes goes on the event, while the unconnectable ones are
		// passed by name.
		event.setSpokes(total, spokes.length);
		event.setUnconnectableSpokes(unconnectable);
		synchronized (lock) {
			spokesError = event;
		}
		PollingManager.addEvent(event);
	}

	/** @return the spokes that still need to be synced */
	public static List<String> syncSpokes() {
		synchronized (lock) {
			// Returns a copy, so the caller can iterate over it while another thread replaces the
			// list.
			return new ArrayList<String>(spokesToSync);
		}
	}

	/**
	 * @return the events that describe the current state, for a new subscriber
	 */
	public static Iterable<ClientConsumableEvent> produce() {
		// The connection error comes first, then the spokes error. The list is empty when both are
		// null.
		List<ClientConsumableEvent> events = new ArrayList<ClientConsumableEvent>();
		synchronized (lock) {
			if (connectionError != null) {
				events.add(connectionError);
			}
			if (spokesError != null) {
				events.add(spokesError);
			}
		}
		return events;
	}

	/*
	 * Hub configuration
	 */

	/** @return the hub configuration; null until it is loaded */
	public static HubConfiguration getHubConfiguration() {
		return hubConfiguration;
	}

	public static void setHubConfiguration(HubConfiguration config) {
		logger.logInfo(className + ": " + config);
		// No lock is taken: the volatile write makes the new configuration visible to the readers
		// that take no lock.
		hubConfiguration = config;
	}

	/**
	 * The servers of the hub changed: the hub configuration is read again with the monitoring
	 * administrator.
	 */
	public static void serversChanged() {
		// release is reached on every path with whatever the acquire call returned, including
		// null.
		PullConnection conn = ConnectionManager.acquireMonitorIDConnection();
		if (conn == null || !conn.isOk()) {
			logger.logInfo(className + ": serversChanged - no connection");
		} else {
			HubConfiguration config = new HubConfiguration();
			// A failed load keeps the previous configuration, so the lookups go on using the older
			// data rather than none.
			if (config.load(conn) == 0) {
				setHubConfiguration(config);
			}
		}
		ConnectionManager.release(conn);
	}

	/*
	 * Versions and platforms
	 */

	/**
	 * @return true if the server is at the minimum level or later; false for a server whose level
	 *         is not known or not a four part level
	 */
	public static boolean isLaterVersion(String server, TsmServerVRMF min) {
		TsmServerVRMF vrmf = getServerVRMF(server);
		// A null level gives false, for example for a name the hub does not define.
		return vrmf != null && vrmf.isLaterVRMF(min, true);
	}

	/** @return the level of a server the hub defines, or null */
	public static TsmServerVRMF getSpokeServerVRMF(String server) {
		// Read once into a local, so a concurrent setHubConfiguration cannot swap it between the
		// null check and getServer.
		HubConfiguration config = hubConfiguration;
		SpokeServerEntry entry = (config == null) ? null : config.getServer(server);
		return (entry == null) ? null : toVRMF(entry.getVrmf());
	}

	/** @return the platform of the hub or of a server the hub defines, or null */
	public static String getServerPlatform(String server) {
		String platform = null;
		// The hub's platform comes from the connection info. Any other name is looked up in
		// hubConfiguration, ignoring case.
		if (isMainServer(server)) {
			TsmServerInfo info = ConnectionManager.getConnectionsInfo();
			if (info != null) {
				platform = info.getPlatform();
			}
		} else {
			HubConfiguration config = hubConfiguration;
			SpokeServerEntry entry = (config == null) ? null : config.getServer(server);
			if (entry != null) {
				platform = entry.getPlatform();
			}
		}
		return platform;
	}

	private static TsmServerVRMF getServerVRMF(String server) {
		TsmServerVRMF vrmf = null;
		if (isMainServer(server)) {
			// "name||vrmf"
			String[] nameAndVRMF = ConnectionManager.getMainServerNameAndVRMF().split("\\|\\|");
			if (nameAndVRMF.length == 2) {
				vrmf = toVRMF(nameAndVRMF[1]);
			}
		} else {
			vrmf = getSpokeServerVRMF(server);
		}
		return vrmf;
	}

	private static boolean isMainServer(String server) {
		// The comparison ignores case, and a null server is never the hub.
		return server != null && server.equalsIgnoreCase(ConnectionManager.getMainServerName());
	}

	private static TsmServerVRMF toVRMF(String vrmf) {
		TsmServerVRMF result = null;
		if (vrmf != null) {
			try {
				// A text that TsmServerVRMF rejects makes it throw IllegalArgumentException, which
				// is logged; null is then returned.
				result = new TsmServerVRMF(vrmf, ".");
			} catch (IllegalArgumentException e) {
				logger.logInfo(className + ": not a VRMF: " + vrmf);
			}
		}
		return result;
	}
}
