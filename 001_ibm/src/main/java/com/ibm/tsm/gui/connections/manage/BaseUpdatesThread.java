/*
 * Opens hub management connections as a given admin and reads the hub's spoke list. The
 * constructor stores the admin credentials and the main server info from ConnectionManager, taking
 * monAdmin from that info's admin ID when the info exists. connect() then reuses that info's
 * address, port and SSL/TLS flags, and leaves a live connection in conn only when the return code
 * is 0. Subclasses call connect() first and use conn only when it returns true.
 */
package com.ibm.tsm.gui.connections.manage;

import com.ibm.evo.json.JSONString;
import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.MgmtConnection;
import com.ibm.tsm.gui.connections.TsmServerInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseUpdatesThread extends BaseThread {
	protected String adminID;
	protected String password;
	protected MgmtConnection conn;
	protected String monAdmin;
	protected String newPswd;
	protected TsmServerInfo hubInfo;
	protected int connectionRC;
	
	public BaseUpdatesThread(String adminID, @IgnoreLogging String password) {
		this.adminID = adminID;
		this.password = password;
		this.hubInfo = ConnectionManager.getMainServerInfo();
		if(hubInfo != null) {
			this.monAdmin = hubInfo.getAdminID();
		}
	}
	
	/**
	 * Returns the NAME of each row of the get_spoke_servers select, an empty array for return code
	 * 11, and null for any other nonzero code.
	 */
	public static String[] getSpokes(MgmtConnection conn) {
	    String[] results = null;
	    TSMCommandResults tsmResults = conn.executeCmds(TsmSelectFactory.getSelectCommand("get_spoke_servers"));
	    int rc = tsmResults.getErrorCode();
	    if(rc == 0) {
	    	// execute the Select via Admin Command
	        List<String> spokes = new ArrayList<String>();

	        // Only the first result entry is read for the spoke rows.
	        JSONString json = tsmResults.getResultList()[0];
	        // now take the JSON result and "unshell" it
	        // and then walk resulting JSONArray
	        JSONArray spokesArray = JSONUtils.getFirstItemsArray(json.getValue());
	        
	        for (Object spoke : spokesArray) {
	        	JSONObject spokeJSON = (JSONObject)spoke;
	            // now we can add each spoke to the list
	            spokes.add((String)spokeJSON.get("NAME"));
	        }
	        
	        results = spokes.toArray(new String[0]);
	    } else if(rc == 11) {
	    	// no spokes are attached
	    	results = new String[0];
	    }	    	
        return results;
	}
	
	protected boolean connect() {
		boolean worked = false;
		
		// connect to the Hub as the admin
		conn = ConnectionManager.createHubMgmtConnection(hubInfo.getServerHLA(), 
				hubInfo.getServerLLA(), 
				adminID, 
				password, 
				hubInfo.usesSSL(),
				hubInfo.usesTLS12Only());

		if(conn == null) {
			logger.logFFDC("BaseUpdatesThread", "connect", "no connection");
		} else {
			// The return code stays in connectionRC after a failed connect, so subclasses can read
			// it.
			connectionRC = conn.getReturnCode();
			logInfo(" connectRC: "+connectionRC);
			
			if(connectionRC == 0) {
				worked = true;
			} else {
				// close this one as we'll not be using it
				conn.close();
				// Clearing conn keeps the closed connection from being used afterwards.
				conn = null;
			}
		}
		
		return worked;
	}
}
