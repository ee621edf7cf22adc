/*
 * Serves a grid from a DataRetrieval method chosen by the request URL. handlePost looks up a
 * public static method taking one String, named by the fifth URL segment, calls it with the server
 * parameter, and takes the first items array of the returned JSON. Its own processResults then
 * serves either the rows for given ids or a filtered, in-place sorted and snipped page, using the
 * filterList, sortList and getPattern defined here. Failures inside handlePost's try are reported
 * through ServerGridDataHandler.sendErrorResults.
 */
package com.ibm.tsm.gui.servlets;

import com.ibm.evo.json.JSONString;
import com.ibm.evo.json.annotations.DetailedProperty;
import com.ibm.evo.rpc.dojo.QueryReadStore;
import com.ibm.evo.util.ServletUtils;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.gui.logic.DataRetrieval;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation class QueryReadStoreCache
 */
@WebServlet(urlPatterns = { "/QueryReadStoreCache/*" })
public class QueryReadStoreCache extends BaseServerGridDataHandler {

	private static final long serialVersionUID = 1L;

	private static OCLogger log = OCLogger.getLogger(OCLogGroups.OC_SERVLET);

	// Parameter types for the reflective lookup: the named DataRetrieval method must take exactly
	// one String.
	static final Class[] CLASS_ARGUMENT = { String.class };

	static final String PARAM_START = "start";
	static final String PARAM_COUNT = "count";
	static final String PARAM_NAME = "name";
	static final String PARAM_SERVER = "server";
	static final String PARAM_PRIMARY_KEY = "primaryKey";
	static final String DEFAULT_PRIMARY_KEY = "id";

	@Override
	protected void handlePost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		log.logInfo("Url " + req.getRequestURI());
		String[] url = req.getRequestURI().split("/");
		// Splitting "/app/QueryReadStoreCache/x/foo" gives ["", "app", "QueryReadStoreCache", "x",
		// "foo"], so url[4] is "foo". This check sits outside the try, so its exception is not
		// sent through sendErrorResults.
		if (url.length < 5) {
			throw new IllegalStateException("The service requires at least 4 paths within the url");
		}
		try {
			Map params = req.getParameterMap();

			String serverName = req.getParameter(PARAM_SERVER);

			// Call the DataRetrieval method named by the url
			Class<?> classInstance = DataRetrieval.class;
			// invoke with a null target works only for a static method; a missing or non-static
			// method, or a result that is not a JSONString, throws into the catch below.
			Method method = classInstance.getMethod(url[4], CLASS_ARGUMENT);
			JSONArray list = JSONUtils.getFirstItemsArray(((JSONString) method.invoke(null, serverName)).toString());

			String primaryKey = DEFAULT_PRIMARY_KEY;

			int start = 0;
			int count = list.size();

			// primaryKey stays "id" unless the request names another column.
			if (params.containsKey(PARAM_PRIMARY_KEY)) {
				primaryKey = req.getParameter(PARAM_PRIMARY_KEY);
			}
			if (req.getParameterMap().containsKey(PARAM_START)) {
				start = Math.min(list.size(), Integer.parseInt(req.getParameter(PARAM_START)));
			}
			if (params.containsKey(PARAM_COUNT)) {
				count = Integer.parseInt(req.getParameter(PARAM_COUNT));
			}

			Math.min(list.size(), start + count);

			// Send the response as a query read store
			processResults(req, resp, list, primaryKey);
		} catch (Exception e) {
			ServerGridDataHandler.sendErrorResults(req, resp, e);
		}
	}

	// There is no uniqueColumnValues mode here. filterList may return the same array and sortList
	// reorders it in place, so the fetched array itself is changed. ids are taken after sorting so
	// their positions match the rows shown.
	@Override
	protected void processResults(HttpServletRequest request, HttpServletResponse response, JSONArray list,
			String primaryKey) throws IOException, ServletException {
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
		} else {
			// Filter and sort the list.
			list = filterList(list, getRequestValue(request, "filter"));
			sortList(list, getRequestValue(request, "sort"));

			// Get a set of all the IDs after the list is sorted.
			// Otheriwse we cannot, for example,
			// select the 3rd checkbox in the gridview.
			ids = getIDs(list, primaryKey);

			// Snip the response down to only include what the grid requested
			subset = snipResults(request, list);
		}

		// Send the response as a query read store
		sendResults(request, response, subset, ids.length, ids, primaryKey);
	}

	/**
	 * @param request
	 * @param response
	 * @param items
	 * @param numRows
	 * @param primaryKey
	 * @throws IOException
	 */
	@SuppressWarnings("unused")
	protected void sendResults(HttpServletRequest request, HttpServletResponse response, List items, int numRows,
			String primaryKey) throws IOException {
		// Add them to the results list
		QueryReadStore qrs = new QueryReadStore(items, numRows);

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
	 * Sort the result list depending on the sort field
	 *
	 * @param list
	 * @param sortString
	 */
	@Override
	protected void sortList(List list, String sortString) {
		SortDirection direction = SortDirection.ASCENDING;

		if (sortString == null) {
			// return - list will not be sorted
			return;
		} else if (sortString.charAt(0) == '-') {
			// Sort descending if the field begins with '-'
			direction = SortDirection.DESCENDING;
			sortString = sortString.substring(1);
		}
		final String sortField = sortString;

		@SuppressWarnings("unchecked")
		Comparator<JSONObject> comparator = new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject v1, JSONObject v2) {
				try {
					Object o1 = v1.get(sortField);
					Object o2 = v2.get(sortField);

					if (o1 != null) {
						if (o2 == null) {
							return 1;
						} else if (o1 instanceof Number) {
							double result = Double.parseDouble(o1.toString()) - Double.parseDouble(o2.toString());
							return (result==0) ? 0 : ((result>0) ? 1 : -1);
						} else if (o1 instanceof Enum<?>) {
							return ((Enum<?>)o1).name().compareTo(((Enum<?>)o2).name());
						} else {
							return o1.toString().toLowerCase().compareTo(o2.toString().toLowerCase());
						}
					} else {
						// o1 is null - either o2 also is and they are equal,
						// or o2 non-null and it is greater
						return (o2 == null) ? 0 : -1;
					}
				} catch (Exception e) {
					log.logException(e);
					return 0;
				}
			}
		};

		Collections.sort(list, (direction == SortDirection.ASCENDING ? comparator : Collections.reverseOrder(comparator)));
	}

	// A null value never matches. matches() needs the whole text to fit the pattern, so the .*
	// that getPattern appends is what lets a prefix match.
	private boolean isMatch(Object o, Pattern p, String q) {
		boolean matches = false;
		if (o != null) {
			matches = p.matcher(o.toString()).matches();
		}
		return matches;
	}

	@SuppressWarnings("unchecked")
	protected JSONArray filterList(JSONArray list, String filterField) {
		JSONArray filteredList = new JSONArray();

		try {
			if (filterField == null) {
				return list;
			}
			JSONObject filterObject = JSONObject.parse(filterField);
			if (filterObject.isEmpty() || filterObject.get("query").equals("")
					|| filterObject.get("query").equals("*")) {
				return list;
			}
			Pattern p = getPattern(filterObject);
			String fieldName = (String) filterObject.get("fieldName");
			String query = (String) filterObject.get("query");
			for (Iterator<JSONObject> iter = list.iterator(); iter.hasNext();) {
				JSONObject jo = iter.next();
				// first look at the specific column
				if (jo.containsKey(fieldName)) {
					Object value = jo.get(fieldName);
					if (isMatch(value, p, query)) {
						filteredList.add(jo);
					}
					// else look at all columns
				} else {
					for (Object value : jo.values()) {
						if (isMatch(value, p, query)) {
							filteredList.add(jo);
							break;
						}
					}
				}
			}
		} catch (IOException e) {
			log.logException(e);
		}

		return filteredList;
	}

	/**
	 * Creates a regular expression to match a term
	 *
	 * @param filter
	 * @return the pattern, or null if the query is empty
	 */
	@Override
	protected Pattern getPattern(JSONObject filter) {
		String query = (String) filter.get("query");
		if (query != null && query.length() > 0) {
			query = query.substring(0, query.length() - 1);
		}

		Boolean exactMatch = (Boolean) filter.get("exactMatch");

		Pattern p = null;
		if (query != null && query.length() > 0) {
			String wildcard = "";
			if (exactMatch == null || exactMatch.equals(false)) {
				wildcard = ".*";
			}
			p = Pattern.compile(Pattern.quote(query) + wildcard, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE
					| Pattern.DOTALL);
		}
		return p;
	}
}
