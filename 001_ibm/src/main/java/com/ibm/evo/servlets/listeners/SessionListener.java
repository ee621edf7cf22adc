package com.ibm.evo.servlets.listeners;

import com.ibm.evo.util.security.ActiveUserManager;

import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
 * listener that listenes to sessionEvents related to user session this is
 * needed to remove inactive sessions
 */
public class SessionListener implements HttpSessionListener {

	/**
	 * no code for creation of session and its manipulation 
	 */
	@Override
	public void sessionCreated(HttpSessionEvent event) {
		

	}

	/**
	 * updates the ActiveUser Manager that this session has been destroyed
	 */
	@Override
	public void sessionDestroyed(HttpSessionEvent se) {
		// Removes the destroyed session's entry from ActiveUserManager, keyed by session id.
		ActiveUserManager.remove(se.getSession().getId());
	}

}
