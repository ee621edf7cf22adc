/*
 * Binds a wrapper around the servlet HttpSession to the current thread, so code without the
 * request can read session attributes such as locale, timezone offset and auth info. wrap must run
 * first on each request thread; it keeps the thread's wrapper only while it points at the same
 * HttpSession, and it refreshes both locale attributes every time. All reads and writes go through
 * the attr overloads, which key enum entries by name().
 */
package com.ibm.evo.util;

import com.ibm.evo.msg.Bundles;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class UserSession {
	
	@Deprecated
	public static enum Key{
		Locale,
		Browser_Locale,
		UserAuth,
		TimezoneOffset,
		LastGridErrMsg; 
		
		/**
		 * Wraps the name in double underscores, so Locale gives __Locale__; the attr overloads use
		 * name() instead, so stored keys are the plain names.
		 */
		@Override
		public String toString() {
			return new StringBuilder("__").append(super.toString()).append("__").toString();
					
		}
	};
	
	private static ThreadLocal<UserSession> instance = new ThreadLocal<UserSession>();
	private HttpSession session;
	
	public String getSessionID(){
	return session.getId();
	}
	/**
	 * This method may be called multiple times on a single request. This method is intended to wrap data that must
	 * be extracted from the request object.
	 */
	public static UserSession wrap(HttpServletRequest request){
		UserSession sess = getInstance();
		HttpSession thisSession = request.getSession(true);
		// A pooled thread may still hold the wrapper of an earlier request's session, so a
		// mismatch builds a new one.
		if(sess==null || !sess.session.equals(thisSession) ){
			sess = new UserSession(request, thisSession);
			instance.set(sess);
		}
		
		//Update the Locale every time which will make the Locale always up to date with the browser setting.
		sess.attr(Key.Locale, Bundles.getBestMatchLocale(request.getLocales()));
		sess.attr(Key.Browser_Locale, request.getLocale());
		return sess;
	}
	
	/**
	 * May return a null if the wrap method has not been called in the lifecycle of the current request
	 */
	public static UserSession getInstance(){
		return instance.get();
	}
	
	
	private UserSession(HttpServletRequest request,HttpSession session){
		this.session = session;
		
		if(getLocale() == null){
			attr(Key.Locale, Bundles.getBestMatchLocale(request.getLocales()));
		}
	}
	
	public Locale getLocale(){
		return (Locale)attr(Key.Locale);
	}
	
	public Locale getBrowserLocale(){
		return (Locale)attr(Key.Browser_Locale);
	}
	
	public static final Locale getEffectiveLocale() {
		//The effective locale is the Request Locale which is stored via UserSession; falls back to the JVM default.
		UserSession userSession = getInstance();
		return userSession != null ? userSession.getLocale() : Locale.getDefault();
	}
	
	
	
	public Long getTimezoneOffset(){
		Long r = (Long)attr(Key.TimezoneOffset);
		return r==null ? 0 : r;
	}
	
	public IUserAuthInfo getUserAuthInfo(){
		try {
			return (IUserAuthInfo)attr(Key.UserAuth);
		} catch (IllegalStateException e) {
			return null;
		}
	}
	
	public Object attr(String key){
		return session.getAttribute(key);
	}
	
	public Object attr(Key key) {
		return attr(key.name());
	}
	
	public void attr(String key, Object value){
		// A null value removes the attribute, so attr(key, null) also works as a delete.
		if(value==null){
			session.removeAttribute(key);
		}else{
			session.setAttribute(key, value);
		}
		return;
	}
	
	public void attr(Key key, Object value) {
		attr(key.name(), value);
	}
	
	public static void setSession(UserSession userSession){
		instance.set(userSession);
	}
	
}
