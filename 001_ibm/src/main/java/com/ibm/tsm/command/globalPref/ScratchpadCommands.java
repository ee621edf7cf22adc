/*
 * Builds and runs scratchpad commands on the server, reading entries through a SELECT built from
 * query conditions and saving or deleting them with DEFINE and DELETE SCRATCHPADENTRY commands.
 * Each save or delete runs either on the session connection, through the inherited executeCommand
 * methods, or on a monitor ID connection from ConnectionManager. A save always issues a delete of
 * the entry first, ignoring its failure, and then defines the data as one or more numbered lines
 * of at most 950 raw characters. A read reverses the split by joining rows that share a category
 * ID, in LINE order.
 */
package com.ibm.tsm.command.globalPref;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.model.ScratchpadEntry;
import com.ibm.tsm.command.model.ScratchpadQuery;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.PullConnection;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods; the private constructor at the top keeps it from being instantiated.
 */
public class ScratchpadCommands extends BaseCmdsProcessor {
    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SCRATCHPAD);
    private static final String className = "ScratchpadCommands";
    private static final String SELECT_CMD = "SELECT * FROM SCRATCHPAD";
    private static final String DEFINE_CMD = "DEFINE SCRATCHPADENTRY ";
    private static final String DELETE_CMD = "DELETE SCRATCHPADENTRY ";
    
    private ScratchpadCommands() {}
    
    /**
     * Retrieve the entries in the scratchpad that match the SQL WHERE clause generated
     * by the specified query object.
     * 
     * @param query select entries that match this list of query conditions
     * @return Returns a list of entries. If no matching entries exist, an empty list is
     * returned.
     */
    public static List<ScratchpadEntry> getScratchpadEntries(ScratchpadQuery query) {
    	/* build SQL query */
    	String cmd = SELECT_CMD;

    	// Each condition is a raw SQL fragment cast to String and joined with AND, so
    	// ["A=1","B=2"] gives "SELECT * FROM SCRATCHPAD WHERE A=1 AND B=2 ORDER BY LINE"; an empty
    	// list leaves out the WHERE clause.
    	List conditions = query.getCondtions();			// retrieve the query conditions
    	if (!conditions.isEmpty()) {					// more than just a SELECT command
    		cmd += " WHERE ";		
        	for (int i = 0; i < conditions.size(); i++) {
  	   			if (i > 0) 								// more than one condition
  	   				cmd += " AND ";
  	   			cmd += (String) conditions.get(i);
        	}
    	}
    	// Ordering by LINE matters because transformData appends each row's data in arrival order,
    	// so the lines of a multi-line entry must come back ascending to rebuild the text
    	// correctly.
    	cmd += " ORDER BY LINE";

    	return transformData(cmd);
    	
    }
    
    /**
     * Save the specified entry to the Scratchpad using the session's connection.
     * <p>For the monitor ID connection, see method <code>saveScratchpadEntryAsMonitorID()</code>
     * 
     * @param entry this is the scratchpad entry to be saved.
     * @return TSMCommandResults an array of executed commands along with their results.
     */
    public static TSMCommandResults saveScratchpadEntry(ScratchpadEntry entry) {
        // The commands are built before anything runs; the delete goes through deleteEntry, which
        // swallows exceptions, so a missing or failing delete never stops the save, and only the
        // define results are checked and returned.
        String[] cmds = saveScratchpadEntryCmds(entry);
        
        deleteEntry(entry);

        TSMCommandResults results = executeCommands(cmds);

        if (!results.isOK()) {
        	// A failure is logged with its error code, but the results still go back to the
        	// caller, who must check isOK.
        	logger.logFFDC(className, "saveScratchpadEntry", "cmds RC:"+results.getErrorCode());
        }
        
        return results;
    }
    
    /**
     * Save the specified entry to the Scratchpad using a monitor ID connection.
     * <p>For the session's connection, see method <code>saveScratchpadEntry()</code>
     * 
     * @param entry this is the scratchpad entry to be saved.
     * @return TSMCommandResults an array of executed commands along with their results.
     */
    public static TSMCommandResults saveScratchpadEntryAsMonitorID(ScratchpadEntry entry) {
        String[] cmds = saveScratchpadEntryCmds(entry);
        
        // Same order as the session variant: build, delete with exceptions ignored, then define,
        // all on monitor ID connections.
        deleteEntryAsMonitorID(entry);

        TSMCommandResults results = _executeCommandsAsMonitorID(cmds);

        if (!results.isOK()) {
        	logger.logFFDC(className, "saveScratchpadEntry", "cmds RC:"+results.getErrorCode());
        }
        
        return results;
    }
    
    /**
     * Generate the set of command(s) required to store the supplied scratchpad entry.
     * Although this is a single entry, since Scratchpad is only line based and an 
     * arbitrary size, the actual entry can be spread across multiple, unique lines.
     *
     * @param entry the scratchpad object that is target of the action
     * @return String array the required list of command(s)
     */
    public static String[] saveScratchpadEntryCmds(ScratchpadEntry entry) {
    	
    	String[] cmds;
        String cmd = DEFINE_CMD + entry.getCmdParms() + " ";
        String tsmCmdName = "saveScratchpadEntry";
		String data = entry.getData();
		logger.text(className, tsmCmdName, "entry: "+entry);

		// Data of exactly 950 characters also takes this branch and yields a single chunk, giving
		// the same LINE=1 as the else branch.
		if (data.length() >= 950) {
			// split the data into chunks of 950 characters, one per line
        	cmds = data.split("(?s)(?<=\\G.{950})");
        	logger.text(className, tsmCmdName, "data: "+Arrays.toString(cmds));

        	for (int lineNumber=0; lineNumber < cmds.length; lineNumber++) {
        		// Quotes are doubled after splitting, so a doubled pair is never cut across two
        		// lines, though a line's DATA can then exceed 950 characters; line numbers start
        		// at 1.
        		cmds[lineNumber] = cmd + " LINE=" + (lineNumber+1) + " DATA=\"" + cmds[lineNumber].replace("\"", "\"\"") + "\" EXPIRE=" + entry.getExpire();
        	}
		} else {
			cmds = new String[1];
			// Short data gives one LINE=1 command with quotes doubled the same way; empty data
			// yields DATA="".
			cmds[0] = cmd + "LINE=1 DATA=\"" + data.replace("\"", "\"\"") + "\" EXPIRE=" + entry.getExpire();
		}

		logger.text(className, tsmCmdName, "cmds: " + Arrays.toString(cmds));


		return cmds;

    }

    /**
     * This method executes the set of commands included in the arguments.  The method
     * uses a MonitorID connection, via class <i>ConnectionManager</i>, to process the
     * commands.
     * 
     * @param commands the set of commands to be processed.
     * @return TSMCommandResults this class contains the commands executed along with the
     * results for each of those commands.  Access to this class is thru public methods.
     * For a detailed description see <i>TSMCommandResults</i>.
     */
    private static TSMCommandResults _executeCommandsAsMonitorID(String... commands) {
        // A monitor ID connection is acquired on each call and handed to the inherited
        // _executeCommands together with every command in the batch.
        PullConnection conn =  ConnectionManager.acquireMonitorIDConnection();
        return _executeCommands(conn, commands);
    }

    /**
     * Delete the scratchpad entry specified by the caller.
     * <p>The command will be executed using the session's connection.  For the monitor
     * ID connection use the method <code>deleteScratchpadEntryAsMonitorID</code>.
     *
     * @param entry this is the target of the delete operation
     * @return TSMCommandResults an array of executed commands along with their results.
     */
    public static TSMCommandResults deleteScratchpadEntry(ScratchpadEntry entry) {
        String cmd = DELETE_CMD + entry.getCmdParms();
        return executeCommand(cmd);
    }

    /**
     * Delete the scratchpad entry specified by the caller.
     * <p>The command will be executed using a monitor ID connection.  For the session's
     * connection use the method <code>deleteScratchpadEntry</code>.
     *
     * @param entry this is the target of the delete operation
     * @return TSMCommandResults an array of executed commands along with their results.
     */
    public static TSMCommandResults deleteScratchpadEntryAsMonitorID(ScratchpadEntry entry) {
        String cmd = DELETE_CMD + entry.getCmdParms();
        return _executeCommandsAsMonitorID(cmd);
    }

    /**
     * Generate the string form of the delete command
     *
     * @param entry the scratchpad entry to be processed for delete
     * @return String[] the command(s) string
     */
    public static String[] deleteScratchpadEntryCmds(ScratchpadEntry entry) {
        String[] cmds = new String[1];
        // Returns the same command text the delete methods run, without executing it.
        cmds[0] = DELETE_CMD + entry.getCmdParms();
        return cmds;
    }

    /**
     * Transform the JSON data set into a list of ScratchpadEntry objects.  The
     * information is returned as an array of <class>ScratchpadEntry</Class>
     * objects.
     * 
     * <p>Multi-line entries will be mapped into a single entry</p>
     * 
     * <p> Multi-category list will be mapped into multiple entries
     * 
     * @return List <class>ScratchpadEntry</Class> array
     */
    private static List<ScratchpadEntry> transformData(String sqlCmd) {
    	
        // Entries are keyed by category ID in a HashMap, so the returned list does not keep the
        // SQL row order.
        Map map = new HashMap();
        JSONArray entryArray = JSONUtils.getFirstItemsArray(getJSONData(sqlCmd));
        String tsmCmdName = "transformData";
    	logger.text(className, tsmCmdName, "sqlCmd: " + sqlCmd);

        Iterator iterator = entryArray.iterator();

        while (iterator.hasNext()) {
			JSONObject data = (JSONObject)iterator.next();
			ScratchpadEntry entry = new ScratchpadEntry(data);
			String categoryID = entry.getCategoryID();
			
			// The first row seen for a category becomes the entry; later rows only add their data,
			// so their other fields are dropped.
			if (!(map.containsKey(categoryID))) {
				map.put(categoryID, entry);
			} else {
				ScratchpadEntry old = (ScratchpadEntry) map.get(categoryID);
				
				// For example, rows (A, LINE=1, "ab") and (A, LINE=2, "cd") merge into one entry
				// whose data is "abcd".
				old.setData(old.getData()+entry.getData());
			}
		}
		logger.text(className, tsmCmdName, "entries: " + map.values());
    	// An empty result array yields an empty list.
    	return new ArrayList(map.values());
    }
    
    /**
     * Any exception from the delete is discarded, and a non-OK result is ignored too because the
     * return value is never read.
     */
    private static void deleteEntry(ScratchpadEntry entry) {
        try {
        	deleteScratchpadEntry(entry);
        } catch (Exception e ) {
        	// failures of the delete are ignored
        }
    }
 
    /**
     * Mirrors deleteEntry, but runs the delete on a monitor ID connection, so it also ignores both
     * exceptions and non-OK results.
     */
    private static void deleteEntryAsMonitorID(ScratchpadEntry entry) {
        try {
        	deleteScratchpadEntryAsMonitorID(entry);
        } catch (Exception e ) {
        	// failures of the delete are ignored
        }
    }
    
}
