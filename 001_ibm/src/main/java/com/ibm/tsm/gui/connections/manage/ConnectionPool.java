package com.ibm.tsm.gui.connections.manage;

import com.ibm.tsm.gui.connections.PullConnection;

import java.util.ArrayList;

public class ConnectionPool {
	
	private int maxIdleConn;
	
	/** list of open connections from this pool */
	private ArrayList<PullConnection> openConnections = new ArrayList<PullConnection>();
	
	/** list of idle connections currently in this pool */
	private ArrayList<PullConnection> idleConnections = new ArrayList<PullConnection>();
	
	/**
	 *  Constructs connection pool
	 *  
	 *  @param maxIdleConn maximum number of idle connections
	 */
	public ConnectionPool(int maxIdleConn) {
		this.maxIdleConn = maxIdleConn;
	}
	
	/**
	 * Adds connection to the open connections of this pool
	 * 
	 * @param conn connection to add
	 */
	public void addNewConnection(PullConnection conn) {
		openConnections.add(conn);
	}
	
	/**
	 * Removes connection from the open connections. It is kept as idle connection
	 * while there is room for it, otherwise it is closed.
	 * 
	 * @param conn connection to remove
	 */
	public void removeOpenConnection(PullConnection conn) {
		// A maxIdleConn of zero or less closes every returned connection.
		if (idleConnections.size() < maxIdleConn) {
			conn.startTimeOut();
			idleConnections.add(conn);
		} else {
			freeConnection(conn);
		}
		openConnections.remove(conn);
	}
	
	public PullConnection getIdleConnection() {
		PullConnection conn = null;
		if (!idleConnections.isEmpty()) {
			// Hands out the oldest idle connection first and returns null when none are idle.
			conn = idleConnections.remove(0);
			openConnections.add(conn);
		}
		return conn;
	}
	
	/**
	 * Closes timed out idle connections
	 * 
	 * @param outdated in [ms]
	 * 
	 * @return number of closed connections
	 */
	public int closeTimedOutIdleConnections(long outdated) {
		ArrayList<PullConnection> removed = new ArrayList<PullConnection>();
		for (PullConnection conn : idleConnections) {
			if (isTimedOut(conn.getIdleTime(), outdated)) {
				freeConnection(conn);
				removed.add(conn);
			}
		}
		if (removed.size() > 0) {
			// Removal waits until after the loop, since removing while iterating would throw
			// ConcurrentModificationException.
			idleConnections.removeAll(removed);
		}
		return removed.size();
	}
	
	public void closeAllConnections() {
		for (PullConnection conn : idleConnections) {
			freeConnection(conn);
		}
		for (PullConnection conn : openConnections) {
			freeConnection(conn);
		}
		// Lists are cleared only after every connection has been closed.
		idleConnections.clear();
		openConnections.clear();
	}
	
	private void freeConnection(PullConnection conn) {
		conn.close();
	}
	
	@Override
	public String toString() {
		return "ConnectionPool [openConnections=" + openConnections.size() + ", idleConnections=" + idleConnections.size() + "]";
	}
	
	/**
	 * Checks if the connection went idle at or before the given outdated time.<br>
	 * If the idle time is 0 the connection is marked as opened and therefore not timed out
	 */
	private boolean isTimedOut(long idleAtMillis, long outdated) {
		boolean isTimedOut = idleAtMillis > 0;
		// A nonzero idle time times out when it is at or before outdated: idle at 1000 with
		// outdated 1500 is closed, idle at 2000 is kept.
		isTimedOut = isTimedOut ? idleAtMillis <= outdated : false;
		return isTimedOut;
	}
	
}
