/*
 * Reshapes a JSON document whose items array holds records into a compact JSON array of records,
 * keeping a fixed list of properties from each one and turning some array-valued properties into
 * single values through formatter methods looked up by reflection. Each public format method
 * passes its own property list and optional aggregate table to formatTsmJson, which parses the
 * input, copies the properties, applies the formatters and serializes the result. The formatter
 * Method handles are static fields filled in when the singleton is first constructed.
 */
package com.ibm.tsm.command.facade;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.lang.reflect.Method;

public class Formatters
{
	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_FACADE);
	
	
	/**
	 * Created lazily, under the class lock, by getInstance.
	 */
	private static Formatters instance = null;
	
	private static Method formatDouble;
	private static Method formatMegabytes;
	
	/**
	 * The static formatter handles below are set as a side effect of this first construction.
	 */
	public static synchronized Formatters getInstance()
	{
		if (instance == null)
		{
			instance = new Formatters();
		}
		return instance;
	}
	
	private Formatters()
	{
		formatDouble = assignFormatter("formatDouble");
		formatMegabytes = assignFormatter("formatMegabytes");
	}
	
	public String formatQBasicNodes(String TsmJson)
	{
		// Each aggregate row pairs an input property name with the formatter Method to apply to
		// that property's array value.
		return formatTsmJson(TsmJson, new String[] {"23290", "23291", "23309", "23325"}, 
													 new Object[][]{{"23323", formatDouble}, {"23330", formatMegabytes}});
	}
	
	public String formatQDrives(String TsmJson)
	{
		return formatTsmJson(TsmJson, new String[] { "28482", 
				 											"28484",
				 											"29309",
                                                             "28601"},
                                  								null);
	}

	public String formatExamples(String TsmJson)
	{
		return formatTsmJson(TsmJson, new String[] { "id", "name", "size", "managed", "status", "mode", "description" }, null);
	}

	public String formatServersDashboard(String TsmJson)
	{
		return formatTsmJson(TsmJson, new String[] { "ALERTID", "CATEGORY", "FIRST", "COUNT", "LATEST", "STATE", "STATUS", "SERVER", "ASSIGNED", "ALERT" }, null);
	}

	public String formatL3ProcessActivity(String TsmJson)
	{
		return formatTsmJson(TsmJson, new String[] { "NAME", "start", "duration", "details" }, null);
	}

	public String formatL3DataStorage(String TsmJson)
	{
		return formatTsmJson(TsmJson, new String[] { "NAME", "type", "status", "freeGB", "usedGB", "totalGB", "copyTgt", "nextTgt" }, null);
	}

	public String formatL3SessionActivity(String TsmJson)
	{
		return formatTsmJson(TsmJson, new String[] { "NAME", "state", "start", "duration", "bytesSent", "bytesRecv", "details" }, null);
	}

	/*
	 * This method formats a json string given lists of properties which should be included in output and properties which contain json of their own
	 * 
	 */
	 String formatTsmJson(String tsmJson, String[] fields, Object[][]aggregates)
	{
		// This initial value is what the method returns if parsing, a cast or a formatter call
		// throws, because every exception is caught and logged below.
		String outjson = "";
		try {
		JSONObject jsonObj = (JSONObject)JSON.parse(tsmJson);
        JSONArray jsonArray = (JSONArray)jsonObj.get("items");
        
        int size = 0;
        // A missing items property leaves size at zero, so an empty array is serialized.
        if (jsonArray != null)
        	size = jsonArray.size();
        if (size == 0)
        	logger.logInfo("No items in json string");
        
        JSONArray jsonArrayOut = new JSONArray(size);
        for (int i = 0; i < size; i++) // for each json item in received string
        {
            JSONObject json = (JSONObject)jsonArray.get(i); // get item object
            
            // Construct an output object with the specific fields from input item json
            JSONObject outElem = new JSONObject();
            // Extract specific fields from input object into output object
            if (fields != null)
            {
                for (String field : fields)
    	        	outElem.put(field, json.get(field));
            }
            
            // Format specific fields in input object via their formatter method and put them into output object
            if (aggregates != null)
            {
            	for (int x=0; x<aggregates.length; x++)
            	{
            		// Row layout is fixed: index 0 holds the property name and index 1 holds the
            		// Method.
            		String propName = (String)aggregates[x][0];
            		Method formatter = (Method)aggregates[x][1];
            		JSONArray aggr = (JSONArray)json.get(propName);
            		// Absent aggregate properties are skipped. A formatter writes its result into
            		// outElem under the same name, replacing any plain copy made above. The this
            		// argument is ignored because the formatters are static.
            		if (aggr != null)
            			formatter.invoke(this, propName, aggr, outElem);
            	}
            	
            }
            
        	jsonArrayOut.add(outElem);
        }
        outjson = jsonArrayOut.serialize();
		}
		catch (Exception ex) { logger.logException(ex); }
		return outjson;
	}
	
	private static JSONObject formatDouble(String propName, JSONArray aggr, JSONObject outElem)
	{
		try {
			// Only the val of the first entry is used. An empty array or a non-object entry
			// throws, is logged, and leaves outElem without this property.
			JSONObject aggrEntry = (JSONObject)aggr.get(0);
			outElem.put(propName, aggrEntry.get("val"));
		} catch (Exception ex) {
			logger.logException(ex, aggr.toString());
		}
		return outElem;
	}
	
	private static JSONObject formatMegabytes(String propName, JSONArray aggr, JSONObject outElem)
	{
		try {
			JSONObject aggrEntry = (JSONObject)aggr.get(0);
			// The cast requires a Double. Any other numeric type throws, is logged, and the
			// property is left out.
			Double realpart = (Double)aggrEntry.get("val");
			aggrEntry = (JSONObject)aggr.get(1);
			String unitspart = (String)aggrEntry.get("val");
			// scale the value according to its unit code
			if (unitspart.equals("23552"))
				realpart = realpart/1024;
			else if (unitspart.equals("23554"))
				realpart = realpart*1024;
			outElem.put(propName, realpart);
		} catch (Exception ex) {
			logger.logException(ex, aggr.toString());
		}
		return outElem;
	}
	
	private static Method assignFormatter(String methodName)
	{
		Method formatter = null;
		// The lookup needs the exact parameter types (String, JSONArray, JSONObject). If it fails,
		// the failure is logged and null is returned.
		try { formatter = Formatters.class.getDeclaredMethod(methodName, String.class, com.ibm.json.java.JSONArray.class, com.ibm.json.java.JSONObject.class); }
		catch (Exception ex) { logger.logException(ex, "Could not assign formatter: " + methodName); }
		return formatter;
	}
}
