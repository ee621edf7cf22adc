/*
 * Serves grid data to a client grid as a QueryReadStore JSON response, building on
 * BaseGridDataHandler. Subclasses fetch rows as a JSONArray or a Stream of JSONObject and pass
 * them to processResults, which picks one of three modes from the request: rows for given ids,
 * column/key pairs for one column, or a filtered, sorted page. Filtering and sorting go through
 * filter and sort, the page is cut by the inherited snipResults, and sendResults writes the JSON.
 * A request counts as authenticated only when it is both secure and authenticated.
 */
package com.ibm.tsm.gui.servlets;

import com.ibm.evo.json.annotations.DetailedProperty;
import com.ibm.evo.rpc.dojo.QueryReadStore;
import com.ibm.evo.servlets.BaseGridDataHandler;
import com.ibm.evo.util.ServletUtils;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.gui.authentication.AuthenticationHandler;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class BaseServerGridDataHandler extends BaseGridDataHandler {
	
	private static final long serialVersionUID = 1L;
	protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SERVLET);

	/**
	 * Because || short-circuits, AuthenticationHandler.isAuthenticated is only called for requests
	 * that pass isSecureRequest.
	 */
	@Override
	protected boolean isAuthenticated(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		// Not secure is never authenticated
		// Not authenticated is not authenticated
		if (!AuthenticationHandler.isSecureRequest(request)
				|| !AuthenticationHandler.isAuthenticated(request, response)) {
			return false;
		}
		// Secure and authenticated is authenticated
		return true;
	}
	
	/**
	 * Returns the idField value of each row in list order, one slot per row, so ids[i] lines up
	 * with row i of the same list; a row lacking the field leaves null in its slot.
	 */
	protected Object[] getIDs(JSONArray list, String idField) {
		Object[] ids = new Object[list.size()];

		try {
			for (int i = 0; i < ids.length; i++) {
				JSONObject object = (JSONObject) list.get(i);
				ids[i] = object.get(idField);
			}
		} catch (IllegalArgumentException e) {
			logger.logException(e);
		}

		return ids;
	}
	
	/**
	 * For each requested value, in the order given, adds the first row whose idField text equals
	 * it. A value with no match adds nothing, and a value given twice adds its row twice. Row
	 * values are compared by toString, so a numeric id 7 matches the request value "7".
	 */
	protected JSONArray getSpecificIds(JSONArray list, String idField, String[] values) {
		JSONArray myList = new JSONArray();
		try {
			for (int j = 0; j < values.length; j++) {
				String identity = values[j];
				Iterator<JSONObject> iter = list.iterator();
				// Get the object that's primary keyed by the value
				while (iter.hasNext()) {
					JSONObject object = iter.next();
					String value = object.get(idField).toString();
					if (identity.equals(value)) {
						myList.add(object);
						break;
					}
				}
			}
		} catch (IllegalArgumentException e) {
			logger.logException(e);
		}
		return myList;
	}
	
	/**
	 * With id parameters, the ids of the whole list are sent alongside only the requested rows.
	 * With uniqueColumnValues, each row becomes a {column, primaryKey} pair sorted by that column
	 * and ids is null, so numRows is 0. Otherwise the rows are filtered, sorted, their ids taken
	 * from the full result, and snipResults cuts out the requested page.
	 */
	protected void processResults(HttpServletRequest request, HttpServletResponse response, JSONArray list, String primaryKey) throws IOException, ServletException { 
		// Stores database ids
		Object[] ids;
		
		// Sub-list of specified items
		List subset;
		
		if (request.getParameterMap().containsKey("id")) {
			// Select a specific item
			String[] values = request.getParameterValues("id");
			
			// Get a set of all the IDs
			ids = getIDs(list, primaryKey);
			
			// Get a subset in proper order
			subset = getSpecificIds(list, primaryKey, values);
		} else if (request.getParameterMap().containsKey("uniqueColumnValues")) {
			// Request is for a distinct list of unique values for a column, instead of a regular page of data
	
			String columnName = getRequestValue(request, "uniqueColumnValues");
			// clone the fetched server data to avoid mutating it
			final JSONArray clonedList = (JSONArray) list.clone();
			// Pairs of column value and primary key, sorted by the column
			subset = (JSONArray) sort(columnName, clonedList.stream()
					.map(tableRow -> {
						JSONObject columnValueIdPair = new JSONObject();
						columnValueIdPair.put(columnName, ((JSONObject) tableRow).get(columnName));
						columnValueIdPair.put(primaryKey, ((JSONObject) tableRow).get(primaryKey));
						return columnValueIdPair;
					}))
					.collect(Collectors.toCollection(JSONArray::new));
			ids = null;
		} else {
			final JSONArray clonedList = (JSONArray) list.clone();
			// Filter and sort the list.
			JSONArray filteredAndSortedResults = (JSONArray) sort(getRequestValue(request, "sort"),
					filter(getRequestValue(request, "filter"), clonedList.stream()))
							.collect(Collectors.toCollection(JSONArray::new));
	
			// Get a set of all the IDs after the list is sorted. Otheriwse we
			// cannot, for example, select the 3rd checkbox in the gridview.
			ids = getIDs(filteredAndSortedResults, primaryKey);
	
			// Snip the response down to only include what the grid requested
			subset = snipResults(request, filteredAndSortedResults);
		}

		// Send the response as a query read store
		sendResults(request, response, subset, ids != null ? ids.length : 0, ids, primaryKey);
	}
	
	/**
	 * Wraps the rows, total row count and id list in a QueryReadStore keyed by primaryKey. The
	 * writer is flushed and closed here, so nothing more can be written to the response after this
	 * call.
	 */
	protected void sendResults(HttpServletRequest request, HttpServletResponse response, List items, int numRows, Object[] ids, String primaryKey) throws IOException {
		// Add them to the results list
		QueryReadStore qrs = new QueryReadStore(items, numRows, ids);
		
		// Set the identifier
		qrs.setIdentifier(primaryKey);
	
		// Send it along its merry way
		// (Grab a writer first so we can determine if we should compress the
		// output)
		response.setContentType("application/json");
		PrintWriter out = ServletUtils.getGZIPPrintWriter(request, response);
		out.print(qrs.toJSON(DetailedProperty.class));
		out.flush();
		out.close();
	}
	
	/**
	 * Same three modes as the JSONArray overload, but a stream can be consumed only once: each
	 * branch uses rawStream exactly once, and the id mode first collects it into a JSONArray
	 * because getIDs and getSpecificIds each need a pass.
	 */
	protected void processResults(HttpServletRequest request, HttpServletResponse response, Stream<JSONObject> rawStream, String primaryKey)
			throws IOException, ServletException {
		// Stores database ids
		Object[] ids;
		
		// Sub-list of specified items
		List subset;
		
		if (request.getParameterMap().containsKey("id")) {
			// Select a specific item
			String[] values = request.getParameterValues("id");
			JSONArray rawResults = (JSONArray) rawStream.collect(Collectors.toCollection(JSONArray::new));
			
			// Get a set of all the IDs
			ids = getIDs(rawResults, primaryKey);
			
			// Get a subset in proper order
			subset = getSpecificIds(rawResults, primaryKey, values);
		} else if (request.getParameterMap().containsKey("uniqueColumnValues")) {
			// Request is for a distinct list of unique values for a column, instead of a regular page of data
	
			String columnName = getRequestValue(request, "uniqueColumnValues");
			// Pairs of column value and primary key, sorted by the column
			subset = (JSONArray) sort(columnName, rawStream.map(tableRow -> {
						JSONObject columnValueIdPair = new JSONObject();
						columnValueIdPair.put(columnName, tableRow.get(columnName));
						columnValueIdPair.put(primaryKey, tableRow.get(primaryKey));
						return columnValueIdPair;
					}))
					.collect(Collectors.toCollection(JSONArray::new));
			ids = null;
		} else {
			// Filter and sort the list.
			JSONArray filteredAndSortedResults = (JSONArray) sort(getRequestValue(request, "sort"),
					filter(getRequestValue(request, "filter"), rawStream))
							.collect(Collectors.toCollection(JSONArray::new));
	
			// Get a set of all the IDs after the list is sorted. Otheriwse we
			// cannot, for example, select the 3rd checkbox in the gridview.
			ids = getIDs(filteredAndSortedResults, primaryKey);
	
			// Snip the response down to only include what the grid requested
			subset = snipResults(request, filteredAndSortedResults);
		}

		// Send the response as a query read store
		sendResults(request, response, subset, ids != null ? ids.length : 0, ids, primaryKey);
	}

	/**
	 * A null sortString returns the stream unchanged; a leading '-' selects descending order on
	 * the rest, so "-name" sorts by name from high to low. Sorting is lazy and runs when the
	 * caller collects.
	 */
	@SuppressWarnings("unchecked")
	protected <E extends Map<K, V>, K, V> Stream<E> sort(String sortString, Stream<E> rawStream) {
		SortDirection direction = SortDirection.ASCENDING;
		if (sortString == null) {
			return rawStream;
		} else if (sortString.charAt(0) == '-') {
			direction = SortDirection.DESCENDING;
			sortString = sortString.substring(1);
		}
		String sortField = sortString;

		// Nulls come before any value, two Strings compare ignoring case, other Comparables use
		// compareTo, anything else compares by lower-cased text. An exception is logged and the
		// pair counts as equal, so a mixed column does not abort the sort. Reversing for
		// descending order also moves nulls last.
		Comparator<Map<K, V>> comparator = new Comparator<Map<K, V>>() {
			@Override
			public int compare(Map<K, V> v1, Map<K, V> v2) {
				try {
					V o1 = v1.get(sortField);
					V o2 = v2.get(sortField);

					if (o1 != null) {
						if (o2 == null) {
							return 1;
						} else if (o1 instanceof String && o2 instanceof String) {
							return ((String) o1).compareToIgnoreCase((String) o2);
						} else if (o1 instanceof Comparable) {
							return ((Comparable<V>) o1).compareTo(o2);
						} else {
							return o1.toString().toLowerCase().compareTo(o2.toString().toLowerCase());
						}
					} else {
						// o1 is null - either o2 also is and they are equal,
						// or o2 non-null and it is greater
						return (o2 == null) ? 0 : -1;
					}
				} catch (Exception e) {
					logger.logException(e);
					return 0;
				}
			}
		};

		return rawStream.sorted(direction == SortDirection.ASCENDING ? comparator : comparator.reversed());
	}

	/**
	 * A null parameter or a missing or empty rules array returns the stream unfiltered. If parsing
	 * throws IOException, the stream is filtered with whatever predicate was built so far, which
	 * is match-all when the parse itself fails.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected Stream filter(String filterField, Stream rawStream) {
		final Predicate<JSONObject>[] andPredicates = new Predicate[] { jsonobj -> true };
		try {
			if (filterField == null) {
				return rawStream;
			}

			JSONObject filter = JSONObject.parse(filterField);
			JSONArray rules = (JSONArray) filter.get("rules");

			if (rules == null || rules.isEmpty()) {
				return rawStream;
			}
			// Rules are combined with AND, OR and OR_ALL operators into a single predicate.
			ArrayList<Predicate<JSONObject>> andPredicatesToOr = new ArrayList<>();
			Predicate<JSONObject> prevAndPredicate = null;
			Predicate<JSONObject> p = jsonobj -> false;
			Boolean orNextRule = false;
			// Conditions (rules without an o key) are ANDed into the current block, or ORed into
			// it right after OR_ALL. An OR rule closes the current block and starts a fresh one;
			// at the end the last block is ORed with all closed blocks. For [A, OR, B] the result
			// is B or A; for [A, OR_ALL, B, C] it is (A or B) and C.
			for (final Object ruleObj : rules) {
				JSONObject rule = (JSONObject) ruleObj;
				Object o = rule.get("o");
				if (o == null) {
					Object f = rule.get("field");
					Object m = rule.get("operator");
					Object v = rule.getOrDefault("value", null);

					// A null value or the empty set symbol (U+2205) matches
					// null or empty fields.
					final Function<Object, Boolean> vEquals = v == null || v.equals("∅") ?
						obj -> obj == null || "".equals(obj)
						: v instanceof String ?
							obj -> obj != null && ((String) v).equalsIgnoreCase(obj.toString())
							: other -> v.equals(other);
					
					// The numeric operators parse the field and v as doubles and never match a
					// missing field. = and != use vEquals, so with v "x" a row lacking the field
					// fails = but passes !=.
					switch ((String) m) {
					case "<":
						p = jsonobj -> {
							return jsonobj == null || jsonobj.get(f) == null ? false
									: Double.parseDouble(jsonobj.get(f).toString()) < Double.parseDouble(v.toString());
						};
						break;
					case "<=":
						p = jsonobj -> {
							return jsonobj == null || jsonobj.get(f) == null ? false
									: Double.parseDouble(jsonobj.get(f).toString()) <= Double.parseDouble(v.toString());
						};
						break;
					case "=":
						p = jsonobj -> vEquals.apply(jsonobj.get(f));
						break;
					case "!=":
						p = jsonobj -> !vEquals.apply(jsonobj.get(f));
						break;
					case ">":
						p = jsonobj -> {
							return jsonobj == null || jsonobj.get(f) == null ? false
									: Double.parseDouble(jsonobj.get(f).toString()) > Double.parseDouble(v.toString());
						};
						break;
					case ">=":
						p = jsonobj -> {
							return jsonobj == null || jsonobj.get(f) == null ? false
									: Double.parseDouble(jsonobj.get(f).toString()) >= Double.parseDouble(v.toString());
						};
						break;
					// v is quoted so its characters count literally, and it is found anywhere in
					// the field text ignoring case; a null v matches nothing.
					case "contains":
						if (v == null) {
							p = jsonobj -> false;
						} else {
							Pattern vPattern = Pattern.compile(Pattern.quote(v.toString()),
									Pattern.CASE_INSENSITIVE);
							p = jsonobj -> {
								Object fValue = jsonobj == null ? null : jsonobj.get(f);
								if (fValue != null) {
									return vPattern.matcher(fValue.toString()).find();
								}
								return false;
							};
						}
						break;
					// An unrecognized operator yields an always-true condition.
					default:
						p = jsonobj -> true;
					}
					
					if (orNextRule) {
						andPredicates[0] = andPredicates[0].or(p);
						orNextRule = false;
					} else {
						andPredicates[0] = andPredicates[0].and(p);
					}
				} else if ("OR".equals(o)) {
					if (prevAndPredicate != null) {
						// If there was an AND before this OR, wrap up and store the AND block.
						andPredicates[0] = andPredicates[0].and(prevAndPredicate);
						prevAndPredicate = null;
					}
					andPredicatesToOr.add(andPredicates[0]);
					// Reset for the next OR block
					andPredicates[0] = jsonobj -> true; 
				} else if ("OR_ALL".equals(o)) {
					orNextRule = true;
				} else if ("AND".equals(o)) {
					// The first AND parks the current block in prevAndPredicate and starts a new
					// one; the next AND, OR or the end of the rules ANDs it back in. So [A, AND,
					// B] gives B and A.
					if (prevAndPredicate != null) {
						// If there was an AND before this AND, wrap it up and store it.
						andPredicates[0] = andPredicates[0].and(prevAndPredicate);
						prevAndPredicate = null;
					} else {
						prevAndPredicate = andPredicates[0];
						andPredicates[0] = jsonobj -> true;
					}
				}
			}
			
			if (prevAndPredicate != null) {
				andPredicates[0] = andPredicates[0].and(prevAndPredicate);
			}
			// With no OR rules this list is empty and the final block is the whole filter.
			for (Predicate<JSONObject> andPredicateBlock : andPredicatesToOr) {
				andPredicates[0] = andPredicates[0].or(andPredicateBlock);
			}
		} catch (IOException e) {
			logger.logException(e);
		}

		return rawStream.filter(andPredicates[0]);
	}
}
