package com.ibm.tsm.gui.connections.manage;

import com.ibm.evo.events.PollingManager;
import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.events.TsmConnectionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Connects to the Hub as this admin, tests each spoke that is not managed for the admin, and posts
 * one event listing the spokes that failed.
 */
public class AdminTestSpokeConnectThread extends BaseUpdatesThread {
	/**
	 * Maps each failing spoke name to its non-zero return code; nothing clears it, so entries last
	 * for the life of this object.
	 */
	private Map<String,Integer> erroredSpokes;
	/**
	 * Hides BaseThread.className, so the inherited log helpers still prefix with the base value;
	 * messages here add this name themselves.
	 */
	private String className = this.getClass().getSimpleName();
	/**
	 * The spoke name fills %s, so spoke SPOKE1 gives "SPOKE1: SELECT server_name FROM status",
	 * which the Hub routes to that spoke.
	 */
	private final String QUERY_STRING = "%s: SELECT server_name FROM status";

	public AdminTestSpokeConnectThread(String adminID, @IgnoreLogging String password) {
		super(adminID, password);
		this.erroredSpokes = new HashMap<String, Integer>();
	}

	public void run() {
		Thread.currentThread().setName(className);
		logStart();
		HubConfiguration hubConfig = ConfigurationManager.getHubConfiguration();
		if(hubConfig == null) {
			logInfo(className+" - run() - Hub Configuration is null (still initializing?)");
			logEnd();
			return;
		}
		
		// First connect to the Hub and then see which spokes are available, but 
		// unmanaged by the config manager (by our user ID)
		if(connect()) {
			Set<SpokeServerEntry> availSpokes = getUnmanagedSpokes(hubConfig);
			
			// Now we have the available spokes for this admin to connect to
			// and we must see if the spokes honor the password we've been given
			
			for(SpokeServerEntry spoke : availSpokes) {
				String currSpoke = spoke.getName();
				
				/* the query is routed to the spoke through the Hub, so it only
				 * succeeds if the spoke answers and accepts this admin's credentials
				 */
				TSMCommandResults tsmResults = conn.executeCmds(String.format(QUERY_STRING, currSpoke));
				
				// a non-zero return code means the spoke could not be verified
				if(tsmResults.getErrorCode() != 0) {
					erroredSpokes.put(currSpoke, tsmResults.getErrorCode());
				}
					
			}
			
			// An event is posted only when at least one spoke failed.
			if(!erroredSpokes.isEmpty()) {
				// there are some Spokes that we were unable to verify the admin ID successfully
				// log and notify clients
				logInfo(className+" - run() - Admin '"+adminID+"' unable to communicate with spokes (SPOKE_NAME=ERROR): "+erroredSpokes);

				// Names come from a HashMap, so their order in the event is unspecified.
				List<String> spokesArr = new ArrayList<String>(erroredSpokes.keySet());
				TsmConnectionEvent event = new TsmConnectionEvent(ConnectionManager.getMainServerName(), TsmConnectionEvent.EventType.CURRENT_USER_SPOKE_NOT_AUTHORIZED, 9);
				event.setCurrentUser(adminID);
				event.setUnconnectableSpokes(spokesArr.toArray(new String[0]));
				PollingManager.addEvent(event);
			}

			// we're done, so close this connection now
			ConnectionManager.closeMgmtConnection(conn.getUuid());
		}
		
		logEnd();
	}
	
	/**
	 * Returns every available spoke unless the Hub is a configuration manager; in that case only
	 * spokes where the monitoring admin is not managed are kept.
	 */
	private Set<SpokeServerEntry> getUnmanagedSpokes(HubConfiguration config) {
		Set<SpokeServerEntry> available = null;
		
		// what Spokes are currently available?
		available = config.getAvailableServers();
		logInfo(className+" - getUnmanagedSpokes() - available spokes: "+available);
		
		// now if this is a config manager, then time to see which spokes are controlled
		// currently by this config admin
		if(config.isConfigMngr()) {
			EnterpriseConfigInfo epConfigInfo = config.getEnterpriseConfigInfo();
			Set<SpokeServerEntry> results = new HashSet<>();
			for(SpokeServerEntry spoke : available) {
				
				String spokeName = spoke.getName();
				
				if(!epConfigInfo.isMonAdminManagedOnSpoke(spokeName)) {
					// admin is not currently managed on this spoke, so good to use it here
					results.add(spoke);
				}
			}
			
			logInfo(className+" - getUnmanagedSpokes() - unmanaged Spokes: "+results);
			available = results;
		}
				
		return available;
	}
}
