package com.ibm.tsm.command.spp;

import com.ibm.evo.util.UserSession;

import java.util.concurrent.Callable;

/**
 *
 * @param <V> type of result returned by the given request.
 */
public class SPPRequestWorkerThread<V> implements Callable<V> {

	private UserSession httpSession = null; 
	private Callable<V> command = null; 
	
	/**
	 * Creates a thread working on provided command using given http session.
	 * 
	 * @param httpSession The SPP server session
	 * @param command A callable command for this thread
	 */
	public SPPRequestWorkerThread(UserSession httpSession, Callable<V> command) {
		this.httpSession = httpSession;
		this.command = command;
	}

	@Override
	public V call() throws Exception {
		// The given session is bound to the executing thread before the command runs, so session
		// lookups inside the command see it.
		UserSession.setSession(httpSession);
		try {
			V result = command.call();
			return result;
		} finally {
			UserSession.setSession(null);
		}
	}

}
