/*
 * Saves, reads, trims and deletes grid filters kept as scratchpad entries with major name
 * IBMOCGRIDFILTER, the grid id as minor name and the filter key as subject. saveFilter writes a
 * filter's JSON through DEFINE SCRATCHPADENTRY commands, splitting long JSON into numbered lines.
 * The read methods select rows ordered by LINE and hand them to _transformData, which joins each
 * grid and key's pieces back into one bean. One shared instance is built when the class loads.
 */
package com.ibm.tsm.command.globalPref;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.gui.beans.GenericBean;
import com.ibm.tsm.gui.grid.IGridFilterStore;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GridFilterCommands extends BaseCmdsProcessor implements IGridFilterStore {

    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_COMMAND);
    /**
     * Set once in the static initializer; the private constructor leaves this field as the way
     * other classes get an instance.
     */
    public static GridFilterCommands INSTANCE;

    static {
        INSTANCE = new GridFilterCommands();
    }

    private GridFilterCommands() {

    }

    public Object getAllFilters() {
        return this._transformData("SELECT * FROM SCRATCHPAD WHERE MAJOR='IBMOCGRIDFILTER' ORDER BY LINE");
    }

    public Object getAllFilters(String gridId) {
        return this._transformData("SELECT * FROM SCRATCHPAD WHERE MAJOR='IBMOCGRIDFILTER' AND MINOR='"+escapeSqlLiteral(gridId)+"' ORDER BY LINE");
    }

    public Object getFilter(String gridId, String filterKey) {
        return this._transformData("SELECT * FROM SCRATCHPAD WHERE MAJOR='IBMOCGRIDFILTER' AND MINOR='"+escapeSqlLiteral(gridId)+"'"+" AND SUBJECT='"+escapeSqlLiteral(filterKey)+"' ORDER BY LINE");
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Passed to GenericBean.mixin so the bean exposes MINOR as GRIDID and SUBJECT as FILTERKEY,
     * the names _transformData reads back.
     */
    static final private Map<String,String> translateFields = new HashMap<String,String>(){{
        put("MINOR", "GRIDID");
        put("SUBJECT", "FILTERKEY");
    }};

    /**
     * Passed to mixin as its skip set; every selected row holds IBMOCGRIDFILTER in MAJOR.
     */
    private static final Set<String> skipFields = new HashSet<String>(){{
        add("MAJOR");
    }};

    public Object saveFilter(String gridId, String filterKey, JSONObject filterData) {
        
        String json = filterData.toString();
        String entryNames = quoteCmdParam(gridId) + " " + quoteCmdParam(filterKey);
        String[] finalCommands;
        // Long filters are stored as several scratchpad lines of at most 950 characters
        if (json.length() >= 950) {
            // The lookbehind with \G matches after each further 950 characters, so 2000 characters
            // give pieces of 950, 950 and 100, saved as LINE=1, 2 and 3; exactly 950 characters
            // gives one piece.
            finalCommands = json.split("(?<=\\G.{950})");
            for (int i = 0; i < finalCommands.length; i++) {
                int seq = i+1;
                // Quotes are doubled after splitting, so a doubled pair is never cut across two
                // lines and each piece is at most 950 characters before escaping.
                String escaped = finalCommands[i].replace("\"", "\"\"");
                String escapedCmd = "DEFINE SCRATCHPADENTRY IBMOCGRIDFILTER "+entryNames+" LINE="+seq+" DATA=\""+escaped+"\"";
                finalCommands[i] = escapedCmd;
            }
        } else {
            String escaped = json.replace("\"", "\"\"");
            String escapedCmd = "DEFINE SCRATCHPADENTRY IBMOCGRIDFILTER "+entryNames+" LINE=1 DATA=\""+escaped+"\"";
            finalCommands = new String[]{escapedCmd};
        }

        return executeCommands(finalCommands);
    }

    // Wraps a command parameter in double quotes, doubling any embedded quotes
    private static String quoteCmdParam(Object value) {
        return "\"" + String.valueOf(value).replace("\"", "\"\"") + "\"";
    }

    private Collection<GenericBean> _transformData(String sqlCmd) {
        JSONString data = this.getJSONData(sqlCmd);
        Map<Object, GenericBean> beanMap = new HashMap<>();

        // Each element of the first items array is one scratchpad row as a JSONObject.
        JSONArray items = JSONUtils.getFirstItemsArray(data.getValue());
        for (Object o : items) {
            JSONObject item = (JSONObject)o;
            GenericBean obj = new GenericBean().mixin(item, translateFields, skipFields);
            String filterKey = (String)obj.get("FILTERKEY");
            // Rows are grouped by grid id and FILTERKEY together.
            Object groupKey = Arrays.asList(obj.get("GRIDID"), filterKey);
            if (beanMap.containsKey(groupKey)) {
                GenericBean existingBean = beanMap.get(groupKey);
                // Rows arrive in LINE order for a given grid and key, so appending DATA rebuilds
                // the saved JSON, such as 950 + 950 + 100 characters back into 2000.
                String newFilterVal = (String)existingBean.get("DATA") + (String)obj.get("DATA");
                existingBean.put("DATA", newFilterVal);
            } else {
                beanMap.put(groupKey, obj);
            }
        }

        // One bean per grid and key pair; HashMap values come back in no set order.
        return beanMap.values();
    }
    
	public int trimGridFilters(int keepLimit) {
		TSMCommandResults distinctCmd = executeCommand("SELECT COUNT(DISTINCT(SUBJECT)) AS COUNT FROM SCRATCHPAD WHERE MAJOR='IBMOCGRIDFILTER'");
		JSONObject distinctObj = JSONUtils.getFirstObjectFromItemsArray(distinctCmd);
		
		// The count is of distinct subjects, read as a Long from the first result row.
		long count = (Long) distinctObj.get("COUNT");
		int trimmed = 0;
		if (count > keepLimit) {
			logger.logInfo("Found " + count + " grid filters in scratchpad, attemping to remove " + (count - keepLimit)); 
			// The oldest rows by UPDATED come first; with keepLimit 10 and a count of 13, three
			// rows are fetched.
			JSONString data = this.getJSONData("SELECT * FROM SCRATCHPAD WHERE MAJOR='IBMOCGRIDFILTER' ORDER BY UPDATED ASC FETCH FIRST " + (count - keepLimit) + " ROWS ONLY");
			JSONArray items = JSONUtils.getFirstItemsArray(data.getValue());
			for (Object o : items) {
				JSONObject item = (JSONObject)o;
				TSMCommandResults delete = executeCommand("DELETE SCRATCHPAD " + quoteCmdParam(item.get("MAJOR")) + " " + quoteCmdParam(item.get("MINOR")) + " " + quoteCmdParam(item.get("SUBJECT")));
				// A failed delete is logged and left out of the returned count, and the loop goes
				// on.
				if (!delete.isOK()) {
					logger.logException(new TsmCmdException(delete));
				} else {
					trimmed++;
				}
			}
		}
		return trimmed;
	}

	public Object deleteGridFilter(String gridId, String filterKey) {
		String cmd = "DELETE SCRATCHPADENTRY IBMOCGRIDFILTER " + quoteCmdParam(gridId) +" " + quoteCmdParam(filterKey);
		TSMCommandResults delete = executeCommand(cmd);
		// A failed delete raises an exception instead of returning its results.
		delete.throwIfNotOK();
        return delete;
	}
	
	/**
	 * Deletes every saved filter of every grid, one entry at a time as deleteGridFilter does.
	 * Returns how many filters were deleted.
	 */
	public Object deleteAllGridFilters() {
		// DISTINCT gives one row per grid and key, so a filter saved over several lines is deleted
		// once.
		JSONString data = this.getJSONData("SELECT DISTINCT MINOR, SUBJECT FROM SCRATCHPAD WHERE MAJOR='IBMOCGRIDFILTER'");
		JSONArray items = JSONUtils.getFirstItemsArray(data.getValue());
		for (Object o : items) {
			JSONObject item = (JSONObject)o;
			deleteGridFilter((String)item.get("MINOR"), (String)item.get("SUBJECT"));
		}
		// A failing deleteGridFilter throws and ends the loop, so this count is reached only when
		// every delete succeeded.
		return items.size();
	}

}
