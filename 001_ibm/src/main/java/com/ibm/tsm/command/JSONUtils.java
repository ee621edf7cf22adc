package com.ibm.tsm.command;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * JSONUtils is a utility class to help parse TSM results into JSON objects and arrays.
 *
 */
public class JSONUtils {

	// Class fields
	
	/**
	 * Tracing object for this class.
	 */
	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_COMMAND);

	
	// Constants

	/**
	 * List of ADSM messages IDs on behalf of TSM command routing that need to be
	 * removed from results.
	 */
	private static final List<String> CMD_ROUTING_MSGS = Arrays.asList(new String[] { "1687", "1688", "1694", "1695", "1696", "1697",
			"1699" });
	
	
	// Static Methods

	/**
	 * parseTsmResultsArray parses the given string containing JSON results, 
	 * and returns the parsed {@code JSONArray}
	 * 
	 * @param tsmJSON
	 * @return The parsed JSON results
	 * @throws TsmCmdException
	 */

	public static JSONArray parseTsmResultsArray(String tsmJSON) {
		JSONArray results = null;
		try {
			results = JSONArray.parse(tsmJSON);
		}
		catch (IOException ex) {
			// Log the exception and FFDC since this is unexpected.
			logger.logException(ex);
			logger.logFFDC("JSONUtils", "parseTsmResultsArray", tsmJSON);
			// An unparseable result is logged with the raw input for FFDC and reported to the
			// caller as 502 Bad Gateway.
			throw new TsmCmdException(HttpServletResponse.SC_BAD_GATEWAY, ex);
		}
		return results;
	}

	/**
	 * This is a convenience wrapper for {@link #parseTsmResultsArray}
	 * 
	 * @param tsmJSON
	 * @return The parsed JSON results
	 */

	public static JSONArray parseJSONArray(String tsmJSON) {
		JSONArray results = parseTsmResultsArray(tsmJSON);
		return results;
	}

	/**
	 * parseJSONObject parses the given string containing a JSON object, and returns a {@code JSONObject}
	 * 
	 * @param tsmJSON
	 * @return The parsed JSON object
	 * @throws TsmCmdException
	 */

	public static JSONObject parseJSONObject(String tsmJSON) {
		JSONObject results = null;
		try {
			results = JSONObject.parse(tsmJSON);
		} catch (IOException ex) {
			// Log the exception and FFDC since this is unexpected.
			logger.logException(ex);
			logger.logFFDC("JSONUtils", "parseJSONObject", tsmJSON);
			// Same handling as for arrays: the raw input is logged and the failure becomes a 502
			// Bad Gateway.
			throw new TsmCmdException(HttpServletResponse.SC_BAD_GATEWAY, ex);
		}
		return results;
	}

	/**
	 * removeMsgMark parses the given string containing command results in JSON format,
	 * strips off the TSM message marks and ADSM informational messages on command routing,
	 * builds a {@code JSONArray} object,
	 * and returns a List of JSON objects to the caller.
	 *
	 * @param tsmResult
	 * @return The parsed results  
	 */
	
	@SuppressWarnings("unchecked")
	public static List<JSONObject> removeMsgMark(String tsmResult) {
		JSONObject item = null;
		JSONObject msg = null;
		List<JSONObject> results = new ArrayList<JSONObject>();
		JSONArray list = parseTsmResultsArray(tsmResult);
		if (list != null) {
			for (int i = 0, len = list.size(); i < len; i++) {
				item = (JSONObject) list.get(i);
				msg = (JSONObject) item.get("msg");
				// A message is kept only if its "n" value is not one of the routing IDs.
				// List.contains compares with equals, so the value must be a String to match; a
				// number such as 1687 would pass through. Rows without a "msg" object are always
				// dropped.
				if (msg != null && !CMD_ROUTING_MSGS.contains(msg.get("n"))) {
					results.add(msg);
				}
			}
		}
		return results;
	}

	/**
	 * removeMsgMark is overloaded in order to process arrays of JSON objects. This method parses the given 
	 * array of strings containing command results in JSON format, strips off the TSM message marks
	 * and ADSM informational messages on command routing, builds a {@code JSONArray} object, 
	 * and returns a List of JSON objects to the caller.
	 * 
	 * @param tsmJSON
	 * @return The parsed results
	 */

	public static List<JSONObject> removeMsgMark(String[] tsmJSON) {
		List<JSONObject> results = new ArrayList<JSONObject>();
		for (String result : tsmJSON) {
			// Filtered messages are concatenated in the order of the input strings.
			results.addAll(removeMsgMark(result));
		}
		return results;
	}

	/**
	 * getFirstObjectFromItemsArray parses the given string containing command results in JSON format, 
	 * returns the first object of the first "items" array, and provides a default (empty {@code JSONObject})
	 * if no such object exists.
	 * 
	 * @param jsonString
	 * @return The first object of the items array or an empty object
	 */
	
	public static JSONObject getFirstObjectFromItemsArray(String jsonString) {
		JSONArray array = getFirstItemsArray(jsonString);
		// A missing items array and an empty one both give a new empty object, so callers cannot
		// tell the two cases apart.
		JSONObject result = (array == null || array.isEmpty()) ? new JSONObject() : (JSONObject) array.get(0);
		return result;
	}
	
	/**
	 * getFirstObjectFromItemsArray is overloaded in order to process JSON objects.
	 * This method parses the given structured command results in JSON Object format, 
	 * returns the first object of the first "items" array, and provides a default (empty {@code JSONObject}) 
	 * if no such object exists.
	 * 
	 * @param jsonString
	 * @return The first object of the items array or an empty object
	 */

	public static JSONObject getFirstObjectFromItemsArray(JSONString jsonString) {
		return getFirstObjectFromItemsArray(jsonString.getValue());
	}

	/**
	 * getFirstObjectFromItemsArray is overloaded in order to process TSM results. This method parses the given 
	 * structured command results in {@code TSMCommandResults} format, 
	 * returns the first object of the first "items" array, and provides a default (empty {@code JSONObject}) 
	 * if no such object exists.
	 * 
	 * @param tsmResults
	 * @return The first object of the items array or an empty object
	 */
	
	public static JSONObject getFirstObjectFromItemsArray(TSMCommandResults tsmResults) {
		// Only the first result is examined; any further results are ignored.
		return getFirstObjectFromItemsArray(tsmResults.getFirstResultAsString());
	}

	/**
	 * getFirstItemsArray parses the given array containing command results in JSON format, and returns the
	 * object representation of the first value of the key "items" (i.e., an array of objects).
	 * 
	 * @param array
	 * @return The first items array from a list of arrays
	 */
	
	public static JSONArray getFirstItemsArray(JSONArray array) {
		JSONArray result = null;
		// Only the first row with an "items" key is used; any later such rows are ignored.
		JSONObject row = getFirstObjectContainingItemsKey(array);
		if (row != null) {
			result = (JSONArray) row.get("items");
		}
		return result;
	}

	/**
	 * getFirstSelectResults searches the given JSON array for the first object containing the key "items",
	 * and returns it wrapped in a {@code JSONArray} (empty if no such object exists).
	 * 
	 * @param array
	 * @return The first selected result
	 */
	
	public static JSONArray getFirstSelectResults(JSONArray array) {
		JSONArray result = new JSONArray();
		JSONObject row = getFirstObjectContainingItemsKey(array);
		if (row != null) {
			// The whole row is wrapped, not its "items" value. The result has at most one element.
			result.add(row);
		}
		return result;
	}

	/**
	 * getFirstItemsArray is overloaded in order to process serialized arrays of JSON objects.
	 * This method parses the given command results in JSON format, and returns the
	 * object representation of the first value of the key "items" (i.e., an array of objects).
	 * 
	 * @param jsonString
	 * @return The first items array from a list of arrays containing commands results
	 */

	public static JSONArray getFirstItemsArray(String jsonString) {
		JSONArray result = null;
		JSONArray array = parseTsmResultsArray(jsonString);
		if (array != null) {
			result = getFirstItemsArray(array);
		}
		return result;
	}

	/**
	 * getFirstItemsArray is overloaded in order to process raw (unparsed) JSON arrays.
	 * This method parses the given command results in JSON format, and returns the
	 * object representation of the first value of the key "items" (i.e., an array of objects).
	 * 
	 * @param jsonString
	 * @return The first items array from an array containing command results 
	 */
		
	public static JSONArray getFirstItemsArray(JSONString jsonString) {
		return getFirstItemsArray(jsonString.getValue());
	}
	
	/**
	 * getFirstItemsArray is overloaded in order to process TSM results.
	 * This method parses the first result of the given {@code TSMCommandResults}, and returns the
	 * object representation of the first value of the key "items" (i.e., an array of objects)
	 * 
	 * @param tsmResults
	 * @return The first items array of the first result
	 */
	
	public static JSONArray getFirstItemsArray(TSMCommandResults tsmResults) {
		// Only the first result is examined, as in the object variant above.
		return getFirstItemsArray(tsmResults.getFirstResultAsString());
	}

	/**
	 * getFirstObjectContainingItemsKey is a helper method for retrieving an object by searching
	 * for the key "items".
	 * 
	 * @param array
	 * @return The first object containing the key "items"
	 */
	
	public static JSONObject getFirstObjectContainingItemsKey(JSONArray array) {
		JSONObject result = null;
		for (Object row : array) {
			// Every element must be a JSONObject, or the cast throws ClassCastException.
			if ((((JSONObject) row).containsKey("items"))) {
				result = (JSONObject) row;
				break;
			}
		}
		return result;
	}

	/**
	 * getKeys extracts the keys from a JSON object and returns a string array of keys
	 * if the object contains any.
	 * 
	 * @param jo
	 * @return String array of keys or null if the object is empty
	 */
	
	public static String[] getKeys(JSONObject jo) {
		
		// An object with no keys gives null rather than a zero-length array.
		int len = jo.size();
		if (len == 0) {
			return null;
		}
		Iterator<String> keys = jo.keySet().iterator();
		// The array is sized from size() before iterating, so each key fills exactly one slot.
		String[] names = new String[len];
		int i = 0;
		while (keys.hasNext()) {
			names[i] = keys.next();
			++i;
		}
		return names;
	}

	/**
	 * isEqual determines whether the given JSON object arguments are equal or not
	 * 
	 * @param js1
	 * @param js2
	 * @return boolean True if equal, False otherwise
	 */
	
	public static boolean isEqual(JSONObject js1, JSONObject js2) {
		// In the case that both are null return true
		if (js1 == null) {
			if (js2 == null) {
				return true;
			}
			// If only the first one is null return false
			else {
				return false;
			}
		}
		// Get sorted keys
		List<String> l1 = Arrays.asList(js1.isEmpty() ? new String[0] : getKeys(js1)); 
		// Key iteration order is not fixed, so both key lists are sorted before being compared.
		// For example, {b,a} and {a,b} become equal.
		Collections.sort(l1);
		List<String> l2 = Arrays.asList(js2.isEmpty() ? new String[0] : getKeys(js2)); 
		Collections.sort(l2);
		if (!(l1.equals(l2))) {
			return false;
		}
		
		for (String key : l1) {
			Object val1 = js1.get(key);
			Object val2 = js2.get(key);
			if (val1 instanceof JSONObject) {
				if (!(val2 instanceof JSONObject)) {
					return false;
				}
				// Nested objects are compared key by key through recursion before the general
				// equals check below.
				if (!isEqual((JSONObject) val1, (JSONObject) val2)) {
					return false;
				}
			}
			if (val1 == null) {
				if (val2 != null) {
					return false;
				}
			} else {
				if (!val1.equals(val2)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * difference takes three arguments: the field that is used for comparing rows,
	 * a list of the current items, and a list of the previous items.  It computes 
	 * change logs between two lists of objects, and returns a new array
	 * reflecting any changes.
	 * 
	 * @param key
	 * @param currArray
	 * @param prevArray
	 * @return JSONArray representing the difference between two lists of results  
	 */
	
	@SuppressWarnings({ "unchecked" })
	public static JSONArray difference(String key, JSONArray currArray, JSONArray prevArray) {
		
		JSONArray result = new JSONArray();
		
		// Create a hash map of all the previous items using a unique key.
		Map<String, JSONObject> prevArrayMap = new HashMap<String, JSONObject>();
		for (Object row : prevArray) {
			JSONObject previousItem = (JSONObject) row;
			// A row missing the key gives String.valueOf(null), i.e. "null", so all such rows
			// share one entry. If two previous rows have the same key value, the later one
			// replaces the earlier one and the earlier one is never reported.
			String keyValue = String.valueOf(previousItem.get(key));
			prevArrayMap.put(keyValue, previousItem);
		}

		// Add all the current items from the current array. If an item is not found in
		// the hash map it was created, otherwise it was modified.
		for (Object row : currArray) {
			JSONObject currentItem = (JSONObject) row; 
			String keyValue = String.valueOf(currentItem.get(key));
			// Removing the match from the map is what leaves only deleted rows behind for the
			// final loop. Current rows equal to their previous row produce no record at all.
			JSONObject previousItem = prevArrayMap.remove(keyValue);
			JSONObject record;
			if (previousItem == null) {
				record = new JSONObject();
				record.put("Type", "CREATED");
				record.put("Object", currentItem);
				result.add(record);
			} else if (!isEqual(currentItem, previousItem)) {
				record = new JSONObject();
				record.put("Type", "MODIFIED");
				record.put("Object", currentItem);
				record.put("Changed", previousItem);
				result.add(record);
			}
		}
		// Finally, remaining items in the hashmap are items that are deleted
		for (JSONObject previousItem : prevArrayMap.values()) {
			JSONObject record = new JSONObject();
			record.put("Type", "DELETED");
			record.put("Object", previousItem);
			result.add(record);
		}
		return result;
	}

	/**
	 * createHashMap maps a value with the given key for all items within the {@code JSONArray}.
	 * 
	 * @param items
	 * @param key
	 * @return HashMap object with its (k, v) pair 
	 */

	public static HashMap<String, JSONObject> createHashMap(JSONArray items,  String key) {
		HashMap<String, JSONObject> result = new HashMap<String, JSONObject>();
		for (Object o : items) {
			JSONObject row = (JSONObject) o ;
			String name = (String) row.get(key);
			// A later row with the same key value replaces an earlier one. A row without the key
			// is stored under null.
			result.put(name, row);
		}
		return result;
	}

	/**
	 * createArray iterates over the given argument list of objects, adds all the values of the  
	 * object arguments to a {@code JSONArray} object, and returns the resultant array. 
	 * 
	 * @param objects
	 * @return JSONArray object that contains all specified objects
	 */

	@SuppressWarnings("unchecked")
	public static JSONArray createArray(Object... objects) {
		JSONArray result = new JSONArray();
		for (Object o : objects) {
			// Each argument becomes one element; an array passed as an argument is added as a
			// single element, not flattened.
			result.add(o);
		}
		return result;
	}

	/**
	 * pluckAttribute iterates over the elements of the given {@code JSONArray}
	 * and returns a new array of the given class holding the attribute value of each element. 
	 * 
	 * @param clazz
	 * @param jsonArray
	 * @param attribute
	 * @return A new object array containing the attribute values of the JSON array elements
	 */

	@SuppressWarnings("unchecked")
	public static <T> T[] pluckAttribute(Class<T> clazz, JSONArray jsonArray, String attribute) {
		int arraySize = jsonArray.size();
		// Array.newInstance builds a real T[] at runtime, so a value of another type fails with
		// ArrayStoreException on assignment rather than later. An element without the attribute
		// yields null in that slot.
		T[] attributeArray = (T[]) Array.newInstance(clazz, arraySize);
		for (int i = 0; i < arraySize; i++) {
			JSONObject obj = (JSONObject) jsonArray.get(i);
			Object val = obj.get(attribute);
			attributeArray[i] = (T) val;
		}
		return attributeArray;
	}

}
