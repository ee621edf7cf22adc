package com.ibm.tsm.gui.connections;

import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.connections.receiver.EventsThread;
import com.tivoli.dsm.adminapi.api.AlertEvent;
import com.tivoli.dsm.adminapi.api.ConnectionEvent;
import com.tivoli.dsm.adminapi.api.DsmAdminAPI;
import com.tivoli.dsm.adminapi.api.DsmServerInfoBean;
import com.tivoli.dsm.adminapi.api.IEventListener;
import com.tivoli.dsm.adminapi.api.StatusEvent;

import java.util.Iterator;
import java.util.Vector;

/**
 * A "push" connection allows listeners to be notified as events (alerts
 * and status changes) occur on the remote server.
 */
public class PushConnection extends BaseConnection implements IEventListener {
	/*
	 * Notification listeners
	 */
	private Vector<INotificationListener> listeners = null;
	private Thread receiverThread;

	/**
	 * Constructor for notifications API
	 * 
	 * @param tcpAddress
	 * @param tcpPort
	 * @param adminId
	 * @param sslPort
	 * @param tls12Only
	 */
	public PushConnection(String tcpAddress, int tcpPort, String adminId, boolean sslPort, boolean tls12Only) {
		super(tcpAddress, tcpPort, adminId, sslPort, tls12Only);
		this.listeners = new Vector<INotificationListener>();
	}

	/**
	 * start events receiver thread
	 * @param monAdminID
	 * @param password
	 */
	public void start(String monAdminID, @IgnoreLogging String password) {
		logger.debug("Starting EventsThread");
		// This connection is passed as the event listener, so the callbacks below forward the
		// receiver's events to the registered listeners.
		receiverThread = new Thread(new EventsThread(session, this, monAdminID, password));
		// Without this handler, a thread that dies from an exception would go unreported. It is
		// reported as a lost connection instead.
		receiverThread.setUncaughtExceptionHandler(new ThreadExceptionHandler());
		receiverThread.start();
	}

	/**
	 * @return boolean stating whether receiver is available.
	 */
	public boolean isAlive() {
		// This stays false before start() has run, so a connection that was never started reports
		// itself as unavailable.
		boolean isAlive = false;
		if (receiverThread != null){
			isAlive = receiverThread.isAlive();
			if (!isAlive) {
				logger.logInfo("PushConnection: receiverThread not alive");
			}
		}
		return isAlive;
	}

	/**
	 * Closes all events receivers associated with the session
	 */
	@Override
	public void close() {
		if (receiverThread != null) {
			logger.debug("Events Receiver thread alive: " + receiverThread.isAlive());
			// The session's events receiver is closed before the thread is interrupted, so that
			// the thread's receive call ends as well as any wait that the interrupt would break.
			session.closeEventsReceiver();
			logger.debug("Interrupting receiver thread...");
			receiverThread.interrupt();
			try {
				// This gives the receiver thread 50 ms to finish before the method returns. The
				// method does not wait for the thread to end, and an interrupt of the caller is
				// only logged.
				Thread.sleep(50);
			} catch (InterruptedException e) {
				logger.logException(e);
			}
		}
	}

	/**
	 * Cancels all events receivers associated with the session
	 */
    public void cancel() {
        if (receiverThread != null) {
            session.cancelEventsReceiver();
            logger.debug("Interrupting receiver thread...");
            receiverThread.interrupt();
        }
        try {
            // Unlike close(), this 50 ms pause also happens when no receiver thread was ever
            // started.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            logger.logException(e);
        }
        if (receiverThread != null) {
            logger.debug("Events receiver thread alive: " + receiverThread.isAlive());
        }
    }

	/**
	 * @param listener
	 */
	public void addListener(INotificationListener listener) {
		this.listeners.add(listener);
	}

	/**
	 * @param listener
	 */
	public void removeListener(INotificationListener listener) {
		this.listeners.remove(listener);		
	}

	/**
	 * Removes all listeners
	 */
	public void removeAll() {
		this.listeners.clear();
	}

	/*
	 * Notifications
	 */
	
	/* (non-Javadoc)
	 * @see com.tivoli.dsm.adminapi.api.IEventListener#alertReceived(com.tivoli.dsm.adminapi.api.AlertEvent)
	 */
	@Override
	public void alertReceived(AlertEvent event) {
		// Initialize the alert information
	    AlertNotification.AlertType alertType = AlertNotification.AlertType.fromEventType(event.getType());
		AlertNotification info = new AlertNotification(alertType);
		// set the JSON results
		info.setJSONResultsList(event.getJSONResultList());

		// notify listeners
		Iterator<INotificationListener> receivers = listeners.iterator();
		while (receivers.hasNext()) {
			INotificationListener receiver = receivers.next();
			// Every listener gets the same AlertNotification instance, so a change made by one
			// listener is seen by the ones after it.
			receiver.alertReceived(info);
		}
	}

	/* (non-Javadoc)
	 * @see com.tivoli.dsm.adminapi.api.IEventListener#statusReceived(com.tivoli.dsm.adminapi.api.StatusEvent)
	 */
	@Override
	public void statusReceived(StatusEvent event) {
		
		StatusNotification info = new StatusNotification();
		// set the JSON results
		info.setJSONResultsList(event.getJSONResultList());

		// notify listeners
		Iterator<INotificationListener> receivers = listeners.iterator();
		while (receivers.hasNext()) {
			INotificationListener receiver = receivers.next();
			receiver.statusReceived(info);
		}
	}

	/* (non-Javadoc)
	 * @see com.tivoli.dsm.adminapi.api.IEventListener#connectionLost(com.tivoli.dsm.adminapi.api.ConnectionEvent)
	 */
	@Override
	public void connectionLost(ConnectionEvent event) {
		// This carries the server name and error code from the event to the listeners.
		ConnectionNotification info = new ConnectionNotification(this.serverName, event.getErrorCode());

		// notify listeners
		Iterator<INotificationListener> receivers = listeners.iterator();
		while (receivers.hasNext()) {
			INotificationListener receiver = receivers.next();
			receiver.connectionLost(info);
		}

	}

	/* (non-Javadoc)
	 * @see com.tivoli.dsm.adminapi.api.IEventListener#connectionClosed(com.tivoli.dsm.adminapi.api.ConnectionEvent)
	 */
	@Override
	public void connectionClosed(ConnectionEvent event) {
		ConnectionNotification info = new ConnectionNotification(this.serverName, event.getErrorCode());

		// notify listeners
		Iterator<INotificationListener> receivers = listeners.iterator();
		while (receivers.hasNext()) {
			INotificationListener receiver = receivers.next();
			receiver.connectionClosed(info);
		}
	}

	/**
	 * Returns the events server information from the given API.
	 */
	public DsmServerInfoBean getServerInfo(DsmAdminAPI api) {
		return api.getEventsServerInfo();
	}
	
    /**
     * The uncaught exception handler for the Events receiver thread
     *
     */
    private class ThreadExceptionHandler implements Thread.UncaughtExceptionHandler {

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            logger.logException(this, "uncaughtException", e);
            // "Notify" the configuration manager of the error...
            ConnectionNotification info = new ConnectionNotification(serverName, 205);
            ConfigurationManager.connectionLost(info);
        }
        
    }

}
