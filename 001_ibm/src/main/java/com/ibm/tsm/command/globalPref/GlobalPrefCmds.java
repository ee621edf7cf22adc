package com.ibm.tsm.command.globalPref;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.command.servers.ServerCmdsProcessor;
import com.ibm.tsm.gui.beans.ClientId;
import com.ibm.tsm.gui.connections.ConnectionManager;

import java.util.ArrayList;
import java.util.List;

public class GlobalPrefCmds extends BaseCmdsProcessor {
	
	private static final int APPLICATION = 0;
	private static final int SYSTEM = 1;
	private static final int VIRTUAL = 2;
	private static final int OBJECT = 3;
	
	// retrieve the global monitor settings
	@SuppressWarnings("unchecked")
	public JSONObject getHubGlobalMonitorSettings() {

		JSONObject item = JSONUtils.getFirstObjectFromItemsArray(getDataSqlLookup("GetMonitorSettings"));
		return item;

	}
	
	// get the set of "at risk" settings that apply to one or more systems
	// parameter is an array of client IDs selected in the GUI
	// Return a JSON object with the "at risk" settings of the selected system types only,
	// plus a flag telling whether any selected system is decommissioned
	@SuppressWarnings("unchecked")
	public JSONObject getHubGlobalMonitorAtRiskSettings(String[] selectedClients) {
		
		// first step is to dig through all of the systems that were selected
		// and determine the "composition" of which system types were selected and
		// also whether any of those systems is decommissioned
		
		boolean selectIsHomogeneous = false;
		boolean showDecommissioned = false;
		int systemTypeMask = 0;
		
		// One bit per system type: 1, 2, 4 and 8.
		final int APPLICATION_BIT = 1;
		final int SYSTEM_BIT = APPLICATION_BIT << 1;
		final int VIRTUAL_BIT = SYSTEM_BIT << 1;
		final int OBJECT_BIT = VIRTUAL_BIT << 1;
		
		// An empty selection leaves the mask at 0, so all four at-risk settings are nulled and
		// Decommissioned is false.
		int numSelected = selectedClients.length;
		
		for (int i = 0; (i < numSelected) && (!selectIsHomogeneous); i++) {
			ClientId clientId = new ClientId(selectedClients[i]);
			
			Long clientType = new Long(clientId.getClientType());				
			// The Long unboxes here, so this compares numeric values, not references. Types
			// outside 0–3 set no bit.
			if (clientType == APPLICATION)
				systemTypeMask |= APPLICATION_BIT;
			else if (clientType == SYSTEM)
				systemTypeMask |= SYSTEM_BIT;
			else if (clientType == VIRTUAL)
				systemTypeMask |= VIRTUAL_BIT;
			else if (clientType == OBJECT)
				systemTypeMask |= OBJECT_BIT;
			
			// at-risk status 10 marks a decommissioned system
			Long clientStatus = new Long(clientId.getAtRiskStatus());
			// The Long unboxes, so this is a value comparison against 10.
			if (clientStatus == 10L)
				showDecommissioned |= true;
			
			// Stop scanning once all four type bits are set (mask 15 = 1|2|4|8) and a
			// decommissioned system has been seen, because later clients cannot change the result.
			if (systemTypeMask >= ( APPLICATION_BIT | SYSTEM_BIT | VIRTUAL_BIT | OBJECT_BIT) && showDecommissioned)
				selectIsHomogeneous = true;
		}
		
		// get the global "at risk" settings from the server
		JSONObject atriskObj = new ServerCmdsProcessor().getMonitorAtRiskSettings();
		
		// trim off all of the "at risk" settings that do not apply to the currently
		// selected ("at risk") clients on the Monitor server
		if ((systemTypeMask & APPLICATION_BIT) != APPLICATION_BIT)
			atriskObj.put("INT_ATRISK_APP", null);		
		if ((systemTypeMask & SYSTEM_BIT) != SYSTEM_BIT)
			atriskObj.put("INT_ATRISK_SYSTEM", null);
		if ((systemTypeMask & VIRTUAL_BIT) != VIRTUAL_BIT)
			atriskObj.put("INT_ATRISK_VM", null);
		if ((systemTypeMask & OBJECT_BIT) != OBJECT_BIT)
			atriskObj.put("INT_ATRISK_OBJECTCL", null);
		
		// see if the currently selected "at risk" systems include any systems that are 
		// in "decommissioned" mode
		atriskObj.put("Decommissioned", showDecommissioned);

		return atriskObj;
		
	}
	
	// query the TSM server for a list of all of the
	// bookmarks configured for the Hub
	public JSONString getBookmarkRecords() {
			
		// Stays null when no server is configured or the command returns a nonzero error code.
		JSONString jsonBookmarks = null;
		
		if (ConnectionManager.isServerConfigured()) {
			String cmd = TsmSelectFactory.getSelectCommand("get_bookmarks");
	
			TSMCommandResults results = executeCommand(cmd);
			if (results.getErrorCode() == 0) {
				// Only the first result string is used.
				jsonBookmarks = new JSONString(results.getJSONResultList()[0]);
			}
		}
		
		return jsonBookmarks;
		
	}
	
	/**
	 * Get the list of spoke servers from the hub
	 * @return String array containing the names of all spoke servers. 
	 */
	public String[] getSpokes() {
		List<String> spokes = new ArrayList<String>();

		JSONString spokesJSON = getJSONData(TsmSelectFactory.getSelectCommand("get_spoke_servers"));
				
		JSONArray spokesArray = JSONUtils.getFirstItemsArray(spokesJSON.getValue());
				
        for (Object s : spokesArray) {
            JSONObject spoke = (JSONObject) s;
            spokes.add((String) spoke.get("NAME"));
        }
		    	    
	    // Returns an empty array when the hub lists no spokes.
	    return spokes.toArray(new String[0]);		
	}
}
