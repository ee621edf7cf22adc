/*
 * Keeps a map of recently seen authenticated users, keyed by HTTP session id, and publishes its
 * size as an ActiveUserEvent. update records the caller on each request, but only after
 * UserSession.wrap has bound a session holding auth info. remove drops a session id, and a
 * scheduled sweep expires stale entries. These paths only raise a shared FireEventFlag; a second
 * scheduled task polls that flag every EMIT_EVENT_DURATION and submits at most one event per poll.
 * Nothing expires or is emitted until startup schedules both tasks on the single daemon thread.
 */
package com.ibm.evo.util.security;

import com.ibm.evo.app.IService;
import com.ibm.evo.events.ActiveUserEvent;
import com.ibm.evo.events.EventSubmitter;
import com.ibm.evo.util.DaemonThreadFactory;
import com.ibm.evo.util.IUserAuthInfo;
import com.ibm.evo.util.ServletUtils;
import com.ibm.evo.util.UserSession;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class ActiveUserManager implements IService {
	private static Map<String,ActiveUser> users = Collections.synchronizedMap(new HashMap<String,ActiveUser>());
	/**
	 * Sweeps run every 60000 ms and drop entries at least that old, so a user last seen at time s
	 * disappears between s+60 s and s+120 s.
	 */
	private static final long UPDATE_DURATION			= 60000;
	private static final long EMIT_EVENT_DURATION	=  30000;
	private final static ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory("ActiveUserManager"));
	private static ScheduledFuture<?> scheduleHandle=null;
    private static ScheduledFuture<?> userEventScheduleHandle=null;

    // Collapses many user changes into a single pending event until the emitter polls it.
    private static class  FireEventFlag {
    	private boolean isEventExisted=false;    	
    	public synchronized void addEvent(){
    		isEventExisted=true;
    	}
    	/**
    	 * The test and the clear happen under one lock, so a change flagged during a poll is
    	 * either reported now or kept for the next poll.
    	 */
    	public synchronized boolean getEvents(){
    		if(isEventExisted){
    			isEventExisted=false;
    			return true;
    		}else{
    			return false;
    		}    		
    	}
    }

   private static FireEventFlag fireEventFlag=new FireEventFlag();
	
	public static int getCount() {
		synchronized(users){
			return users.size();
		}
	}
	
	public static void update(HttpServletRequest req) {
		UserSession userSession = UserSession.getInstance();
		if (userSession == null || userSession.getUserAuthInfo() == null){
			return;
		}
	    HttpSession session = req.getSession();
	    String id = session.getId();

		// Each request creates a fresh ActiveUser, so put replaces the old entry and resets the
		// timestamp that the sweep checks.
		ActiveUser user = new ActiveUser(ServletUtils.getIpAddress(req));
		IUserAuthInfo authInfo = userSession.getUserAuthInfo();
		if (authInfo != null) {
			user.setUsername(authInfo.getUsername());
		}
		synchronized(users){
			int oldCount = users.size();
			users.put(id, user);
			int newCount = users.size();
			// Only a new session id grows the map; repeat requests refresh the entry without
			// raising the flag.
			if (newCount != oldCount){
				fireEvent();
			}
		}		
	}
	
	public static void remove(String id) {
		synchronized(users){
			users.remove(id);
			// The flag is raised whether or not the id was present.
			fireEvent();
		}
		
	}
	
	public static ActiveUserEvent getEvent() {
		return new ActiveUserEvent(getCount());
	}
	
	private static void fireEvent() {
		fireEventFlag.addEvent();
	}
	
	public static class ActiveUser {
		private String username;
		private String ip;
		private long timestamp;
		
		public ActiveUser(String ip){
			this.ip = ip;
			this.timestamp = System.currentTimeMillis();
		}
		
		public String getUsername() {
			return username;
		}
		private void setUsername(String username) {
			this.username = username;
		}
		public String getIp() {
			return ip;
		}
		public long getTimestamp() {
			return timestamp;
		}
	}
    
	@Override
	public void startup() {
		// Periodically drop users not seen within UPDATE_DURATION.
		scheduleHandle=
        scheduler.scheduleWithFixedDelay(new Runnable(){
			@Override
			public void run() {
				boolean changed = false;
				long outdated = System.currentTimeMillis() - UPDATE_DURATION;
				synchronized(users) {
					Iterator<Map.Entry<String,ActiveUser>> iter = users.entrySet().iterator();
					while (iter.hasNext()) {
						Map.Entry<String,ActiveUser> entry = iter.next();
						if (entry.getValue().getTimestamp() <= outdated) {
							iter.remove();
							changed = true;
						}
					}
					
					if (changed)
						fireEvent();
				}
			}
		}, UPDATE_DURATION, UPDATE_DURATION, TimeUnit.MILLISECONDS);
        
        userEventScheduleHandle =
        scheduler.scheduleWithFixedDelay(new Runnable(){
			@Override
			public void run() {
				// The event carries the count at poll time, not the count at the moment of the
				// change.
				if(fireEventFlag.getEvents()){
					EventSubmitter es = new EventSubmitter();
					es.addEvent(getEvent());
					es.submit();
				}
										
			}
		}, EMIT_EVENT_DURATION, EMIT_EVENT_DURATION, TimeUnit.MILLISECONDS);

	}

	@Override
	public void shutdown() {
		if (scheduleHandle != null) {
            scheduleHandle.cancel(true);
            scheduleHandle = null;
        }
        if (userEventScheduleHandle != null) {
            userEventScheduleHandle.cancel(true);
            userEventScheduleHandle = null;
        }
        if(scheduler!=null){
        	// The scheduler is static and final, so once it is shut down it rejects tasks from a
        	// later startup call.
        	scheduler.shutdown(); 
        }
	}
}
