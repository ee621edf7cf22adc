/*
 * Base servlet that answers grid data queries sent by POST. doPost checks authentication, sets
 * download-safety headers, stores the request locale in a thread-local and then calls handlePost.
 * Subclasses build their answer with helpers that read or cache per-panel snapshots, filter items
 * with regex patterns or advanced expressions evaluated by reflection, sort by a named property
 * with a default-field tie break, slice by start and count, and write a JSON QueryReadStore.
 * dataClass must be set before the helpers that read getters from it are used.
 */
package com.ibm.evo.servlets;

import com.ibm.evo.grid.GridSnapshotManager;
import com.ibm.evo.json.annotations.DetailedProperty;
import com.ibm.evo.json.helpers.BeanUtils;
import com.ibm.evo.rpc.dojo.QueryReadStore;
import com.ibm.evo.util.ServletUtils;
import com.ibm.evo.util.log.EvoLogger;
import com.ibm.evo.util.log.IEvoLogger;
import com.ibm.json.java.JSONObject;

import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class BaseGridDataHandler extends HttpServlet {	
	private static IEvoLogger logwriter = EvoLogger.getLogger();
	
	private static final long serialVersionUID = 1L;
	/**
	 * Property that getFilteredIDs(List) reads from every item.
	 */
	private static final String DEFAULT_PRIMARY_KEY = "id";	
	/**
	 * Set in doPost before handlePost, so getLocaleComparator sees the locale of the request being
	 * handled on this thread.
	 */
	private static final ThreadLocal<Locale> requestLocale = new ThreadLocal<Locale>();
	
	/**
	 * Not final, so a subclass can change the property used for tie breaks in sortList.
	 */
	protected static String DEFAULT_SORT_FIELD = "name";
	
	protected static final String PARAM_START = "start";
	protected static final String PARAM_COUNT = "count";
	
	protected static final String PARAM_SORT = "sort";
	protected static final String PARAM_MODIFIED = "modified";
	protected static final String PARAM_FILTER = "filter";
	protected static final String PARAM_ADV_FILTER = "advFilter";
	protected static final String PARAM_FIELD_NAME = "fieldName";
	protected static final String PARAM_FILTER_FIELD = "filterField";
	protected static final String PARAM_PANEL_KEY = "panelKey";
	protected static final String PARAM_REFRESH = "refresh";
	
	/**
	 * Bean class whose getters the single-class helpers (getCustomFieldGetter, sortList,
	 * getFilteredIDs) reflect on; it is null until a subclass sets it.
	 */
	protected Class<?> dataClass = null;
		
	/**
	 * Any enum implementing this interface already provides name(); that name is prefixed to the
	 * panelKey to form a snapshot cache key.
	 */
	protected interface SnapshotKeyPrefix {
		public String name();
	}
		
	/**
	 * Interface for determining whether an object contains a property 
	 * that matches the given <code>propertyName</code>. The 
	 * <code>getPropertyValue</code> method should throw a <code>BeanException</code>
	 * if there is not a matching property.
	 *
	 */
	public interface IMatchable {
		/**
		 * evalMatchingExpr tries this lookup before Map or getter lookup; a BeanException thrown
		 * here is logged there and the expression counts as false.
		 */
		public Object getPropertyValue(String propertyName) throws BeanUtils.BeanException;
	}
	
	/**
	 * Given a standard HTTP request, this is the entrypoint into the servlet.
	 * It ensures that the user is authenticated, and then calls <code>handlePost</code>
	 * to fetch the response.
	 * 
	 * @param req
	 * @param resp
	 * @throws ServletException
	 * @throws IOException
	 */
	protected void doPost(HttpServletRequest req, HttpServletResponse resp)	throws ServletException, IOException {

		// A rejected request gets 401 before any headers or locale are set; isAuthenticated may
		// already have written its own headers.
		if (!isAuthenticated(req, resp)) {
			resp.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
			return;
		}
		
		// security
		resp.addHeader("Content-Disposition", "attachment; filename=baseGrid.txt");
		resp.addHeader("X-Content-Type-Options", "nosniff");
		
		// Must come before handlePost so that comparators built while handling use this request's
		// locale.
		requestLocale.set(req.getLocale());
		handlePost(req, resp);
	}
	
	/**
	 * Authenticates the current request in the implementing Servlet. Use 
	 * this method to perform a security check on each request. If it returns
	 * <code>false</code>, it should also send the correct HTTP headers in the response.
	 * 
	 * @param req
	 * @param resp
	 * @return
	 * @throws ServletException
	 * @throws IOException
	 */
	
	protected abstract boolean isAuthenticated(HttpServletRequest req,HttpServletResponse resp)	throws ServletException, IOException;
	
	/**
	 * Prepares the JSON response for a Query based on the HTTP request.
	 * 
	 * @param req
	 * @param resp
	 * @throws ServletException
	 * @throws IOException
	 */
	
	protected abstract void handlePost(HttpServletRequest req,HttpServletResponse resp) throws ServletException, IOException;
	
	/**
	 * Returns a locale-aware Collator, or null when no locale is set on this thread;
	 * Collections.sort treats a null comparator as natural ordering.
	 */
	protected Comparator getLocaleComparator() {
		Locale locale = requestLocale.get();
		if (locale == null) {
			return null;
		} else {
			return Collator.getInstance(locale);
		}	
	}
	
	/**
	 * Retrieve cached data from a previous query
	 * 
	 * @param request
	 * @param snapshotKeyPrefix
	 * @return
	 */
	protected Object getSnapshot(HttpServletRequest request, SnapshotKeyPrefix snapshotKeyPrefix) {
		// Without a panelKey parameter there is no key, so the result is null just as for a cache
		// miss.
		String compositeKey = getCompositeKey(request, snapshotKeyPrefix);
		
		if (compositeKey == null) { return null; }
		
		Object items = GridSnapshotManager.get(compositeKey);
		
		String refresh = getRequestValue(request, PARAM_REFRESH);
		// refresh=true drops the cached snapshot and returns null, so the caller recomputes and
		// can store fresh data with setSnapshot.
		if(items != null && "true".equals(refresh)){
			GridSnapshotManager.remove(compositeKey);
			items = null;
		}
		return items;
	}
	
	/**
	 * Store data for a query
	 * 
	 * @param request
	 * @param snapshotKeyPrefix
	 * @param items
	 * @throws ServletException
	 * @throws IOException
	 */
	protected void setSnapshot(HttpServletRequest request, SnapshotKeyPrefix snapshotKeyPrefix, Object items) throws ServletException, IOException {
		String compositeKey = getCompositeKey(request, snapshotKeyPrefix);
		
		// Silently skips caching when the request has no panelKey, so the next getSnapshot also
		// misses.
		if (compositeKey == null) { return; }
		
		GridSnapshotManager.add(compositeKey, items);
	}
	
	private String getCompositeKey(HttpServletRequest request, SnapshotKeyPrefix snapshotKeyPrefix) {
		String panelKey = null;
		if ((panelKey = getRequestValue(request, PARAM_PANEL_KEY)) == null) {
			logwriter.logDebug("Could not find panelKey request parameter");
			return null;
		}
		
		// Joins prefix name and panelKey with no separator; for example, prefix A and panelKey 7
		// give the key A7.
		return new StringBuilder(String.valueOf(snapshotKeyPrefix.name())).append(panelKey).toString();
	}
	
	protected Method getCustomFieldGetter(String fieldName) {
		// A null or empty field name returns null without asking BeanUtils; callers such as
		// isMatching treat a null getter as a match.
		if (fieldName == null || fieldName.length() == 0) {
			return null;
		}
		
		return BeanUtils.getPropertyGetter(dataClass, fieldName);
	}
	
	protected Method getCustomFieldGetter(Class<?> clazz, String fieldName) {
		if (fieldName == null || fieldName.length() == 0) {
			return null;
		}
		
		return BeanUtils.getPropertyGetter(clazz, fieldName);
	}
	

	/**
	 * Returns a Java regex pattern which matches the filter expression in the
	 * given <code>filter</code> param. The query string is case-insensitive and
	 * is surrounded by wildcards unless <code>exactMatch</code> is set.
	 * 
	 * @param filter
	 * @return
	 */
	protected Pattern getPattern(JSONObject filter) {
		// Expects query as a String and exactMatch as an optional Boolean; values of any other
		// type throw ClassCastException.
		String query = (String) filter.get("query");
		Boolean exactMatch = (Boolean) filter.get("exactMatch");
		
		Pattern p = null;
		// An absent or empty query gives null, meaning no pattern.
		if (query != null && query.length() > 0) {
			// Any non-false exactMatch drops the wildcards. Query ab gives .*\Qab\E.*, which
			// matches xABy, while an exact match gives \Qab\E, which matches only ab in any case.
			String wildcard = (exactMatch != null && ! exactMatch.equals(Boolean.FALSE)) ? "" : ".*"; 
			p = Pattern.compile(new StringBuilder(wildcard).append(Pattern.quote(query)).append(wildcard).toString(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);
		}
		return p;
	}
	
	/**
	 * Evaluates whether the given expression applies to the given object. This 
	 * is done by using reflection.
	 * 
	 * @param expr
	 * @param object
	 * @return
	 */	
	protected boolean evalMatchingExpr(JSONObject expr, Object object) {
		
		// Never throws: any failure leaves resp false.
		boolean resp = false;
		try {
			Object result = null;
			String propertyName = (String) expr.get(PARAM_FIELD_NAME);
			
			// Looks up the property in this order: the object's own IMatchable lookup, then a Map
			// key, then a reflected getter. A missing getter leaves result null.
			if (object instanceof IMatchable) {
				result = ((IMatchable) object).getPropertyValue(propertyName);
			} else if (object instanceof Map) {
				Map o = (Map) object;
				result = o.get(propertyName);
			} else {
				Method method = getCustomFieldGetter(object.getClass(), propertyName);
				if (method != null) {
					result = method.invoke(object);
				}
			}
			
			// Handle null result
			if (result == null) { return false; }
			
			// Doubles are rounded to Long so they can be compared with Long queries
			Object query = expr.get("query");
			// For example, a value of 2.6 becomes 3L, so GT with query 2 is true, while EQUALS
			// with query 2.6 compares "3" with "2.6" and is false.
			if (result instanceof Double) {
				result = (Double) result;
				result = new Long(Math.round(((Double) result).doubleValue()));
			}
			
			// matchType must name a MatchType constant. GT through NE cast both sides to Long, so
			// a non-Long query or value throws and is caught below.
			switch (MatchType.valueOf((String) expr.get("matchType"))) {
				case GT:
					resp = ((Long) result) > ((Long) query);
					break;
				case LT:
					resp = ((Long) result) < ((Long) query);
					break;
				case GTE:
					resp = ((Long) result) >= ((Long) query);
					break;
				case LTE:
					resp = ((Long) result) <= ((Long) query);
					break;
				case NE:
					resp = ! ((Long) result).equals((Long) query);
					break;
				case CONTAINS:
					// Same case-insensitive wildcard pattern as getPattern, so query ab matches
					// the value XABY.
					Pattern p = Pattern.compile(new StringBuilder(".*").append(Pattern.quote(String.valueOf((String) query))).append(".*").toString(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);
					
					String resultString = result.toString();
					if (resultString != null) {
						resp = p.matcher(resultString).matches();
					}
					
					break;
				case EQUALS:
					// EQUALS and NOT_EQUALS compare string forms, so Long 5 equals the query "5".
					resp = result.toString().equals(query.toString());
					break;
				case NOT_EQUALS:
					resp = ! result.toString().equals(query.toString());
					break;
			}
		} catch (Exception e) {
			// A missing or unknown matchType, a type mismatch or a failed getter all end here, and
			// the expression counts as false.
			logwriter.logException (e, "Expression is malformed");
		}
		
		return resp;
	}
	
	/**
	 * Evaluates a standard Evo advFilter expression (not a RegEx string) against
	 * the given object. See evalMatchingExpr for details on how the expression 
	 * is evaluated.
	 * 
	 * @param complexExpr
	 * @param object
	 * @return
	 */
	protected boolean evalAdvExpr(ArrayList<JSONObject> complexExpr, Object object) { 
		// Starts at the first entry with no left value and the lowest precedence, so the whole
		// list is evaluated.
		return evalAdvExprHelper(complexExpr, object, 0, null, 0);
	}
	

	/**
	 * Expects expressions at even positions and {op: AND|OR} entries at odd positions, and
	 * evaluates them by precedence climbing, where AND binds tighter than OR. A non-null lhs
	 * carries an already computed left value into a recursive call; minPrecedence makes that call
	 * stop at the first operator weaker than it.
	 */
	private boolean evalAdvExprHelper(ArrayList<JSONObject> complexExpr, Object object, Integer index, Boolean lhs, int minPrecedence) {
		if (lhs == null) {
			lhs = evalMatchingExpr(complexExpr.get(index++), object);
		}
		BooleanOperator op = null;
		
		for (; index < complexExpr.size() - 1; index++) {
			try {
				op = BooleanOperator.valueOf((String) complexExpr.get(index).get("op"));
			} catch (Exception e) {
				logwriter.logException(e, "JSONObject could not be parsed into a BooleanOperator");
			}
			
			// OR has the lowest precedence, so a true left side decides the rest; for [A, OR, B,
			// AND, C] with A true, B and C are never evaluated.
			if (op == BooleanOperator.OR && lhs) { 
				return true; 
			} else if (op.precedence < minPrecedence) {
				index--;
				break;
			}
			
			// The right operand sits in the position after the operator.
			Boolean rhs = evalMatchingExpr(complexExpr.get(++index), object); 
			BooleanOperator nextOp = null;
			
			if (index < complexExpr.size() - 1) {
				try {
					nextOp = BooleanOperator.valueOf((String) complexExpr.get(index+1).get("op"));
				} catch (Exception e) {
					logwriter.logException(e, "JSONObject could not be parsed into a BooleanOperator");
				}
			}
			
			// If the following operator binds tighter, as in OR followed by AND, the right operand
			// is first combined with that tighter chain in a recursive call.
			if (nextOp != null && nextOp.precedence > op.precedence) {
				rhs = this.evalAdvExprHelper(complexExpr, object, ++index, rhs, nextOp.precedence);
				// index is passed by value, so the recursion's stopping point is recomputed here;
				// for [A, OR, B, AND, C] this returns 4, and the loop's index++ then ends the
				// loop.
				index = lastConsumedIndex(complexExpr, index, nextOp.precedence);
			} 

			if (op == BooleanOperator.OR) {
				lhs = lhs || rhs;
			} else {
				lhs = lhs && rhs;
			}
		
		}
		return lhs;
	}
	
	/**
	 * Walks operator positions two at a time while each operator has at least minPrecedence, then
	 * returns the operand position before the stopping point. For [A, OR, B, AND, C, OR, D] from 3
	 * with minimum 1, AND passes, the OR at 5 stops the walk, and 4 is returned. An unparseable
	 * operator also stops the walk.
	 */
	private int lastConsumedIndex(ArrayList<JSONObject> complexExpr, int index, int minPrecedence) {
		while (index < complexExpr.size() - 1) {
			try {
				if (BooleanOperator.valueOf((String) complexExpr.get(index).get("op")).precedence < minPrecedence) {
					break;
				}
			} catch (Exception e) {
				break;
			}
			index += 2;
		}
		return index - 1;
	}
	
	
	/**
	 * Indicates whether the reflection method on the given object matches the 
	 * given <code>Pattern p</code>.
	 * 
	 * @param method
	 * @param object
	 * @param p The <code>Pattern</code>
	 * @return
	 */
	protected boolean isMatching(Method method, Object object, Pattern p) {
		// A null property value or any invocation error counts as no match.
		if (method == null) { return true; } // In case advanced filter provides a nonexisting field
		
		boolean found = false;
		try {
			Object result = method.invoke(object);
			
			if (result != null) {
				String resultString = result.toString();
				if (resultString != null) {
					found = p.matcher(resultString).matches();
				}
			}
		} catch (Exception e) {
			logwriter.logException(e, "Reflection error");
		} 
		
		return found;
	}
	
	/**
	 * Sorts the list in-place by using the class reference of the list. See
	 * <code>sortList(Class, List, String)</code> for details.
	 * 
	 * @param beanList
	 * @param sortString
	 */
	protected void sortList(List beanList, String sortString) {
		// Uses dataClass as the class whose getters supply sort values.
		sortList(dataClass, beanList, sortString);
	}
	
	protected void sortList(Class<?> classReference, List list, String sortString, Comparator comparator) {
		// sortString is used only for its direction; the given comparator alone decides the order.
		sortList(classReference, list, new BaseSortCriteria(sortString), comparator);
	}
	
	protected void sortList(Class<?> classReference, List list, SortCriteria criteria, Comparator comparator) {
		// Descending order reverses the comparator, not the list; Collections.sort is stable, so
		// items that compare equal keep their relative order.
		Collections.sort(list, (criteria.getSortDirection() == SortDirection.ASCENDING) ? comparator : Collections.reverseOrder(comparator));
	}
	
	/**
	 * Sorts the list in place based on the sort criteria provided in <code>sortString</code>.
	 * It expects the sort string to be sent like: "name" or "-name". The latter will sort
	 * it descending. The sort will be done by calling the reflected getter and feeding it
	 * into the comparator. The name will map onto a getter. For example, "name" will map onto
	 * "getName".
	 * 
	 * If no suitable type can be determined using reflection, then the sort will defer to
	 * <code>a.toString().toLowerCase().compareTo(b.toString().toLowerCase())</code>.
	 * 
	 * @param classReference
	 * @param beanList
	 * @param sortString
	 */
	protected void sortList(Class<?> classReference, List beanList, String sortString) {
		// A leading - means descending, so "-size" sorts by size in reverse order.
		SortCriteria criteria =  new BaseSortCriteria(sortString);
		String sortPropertyName = criteria.getSortPropertyName();
		final Method getSortPropertyMethod = BeanUtils.getPropertyGetter(classReference, sortPropertyName);
		
		PropertyValueGetter propertyGetter = null;
		propertyGetter = new PropertyValueGetter() {
			@Override
			public Object getPropertyValue(Object propertyContainer) {
				try {
					Object value = getSortPropertyMethod.invoke(propertyContainer, null);
					return value;
				} catch (IllegalArgumentException e) {
					return null;
				} catch (IllegalAccessException e) {
					return null;
				} catch (InvocationTargetException e) {
					return null;
				}
			}
		};
		
		// Default sort field to be fallback for tie break
		PropertyValueGetter defaultSortPropertyGetter = null;
		if (sortPropertyName != DEFAULT_SORT_FIELD || propertyGetter == null) {
			// Ties on the requested property are then ordered by DEFAULT_SORT_FIELD, so two items
			// of equal size fall back to name order.
			final Method getDefaultSortPropertyMethod = BeanUtils.getPropertyGetter(classReference, DEFAULT_SORT_FIELD);
			defaultSortPropertyGetter = new PropertyValueGetter() {
				@Override
				public Object getPropertyValue(Object propertyContainer) {
					try {
						Object value = getDefaultSortPropertyMethod.invoke(propertyContainer, null);
						return value;
					} catch (IllegalArgumentException e) {
						return null;
					} catch (IllegalAccessException e) {
						return null;
					} catch (InvocationTargetException e) {
						return null;
					}
				}
			};
			
			if (propertyGetter == null) {
				propertyGetter = defaultSortPropertyGetter;
				defaultSortPropertyGetter = null;
			} 
		}
		
		// The comparator ignores direction; sortList reverses it as a whole for descending sorts,
		// so the tie break is reversed too.
		BaseComparator comparator = new BaseComparator(propertyGetter, criteria, defaultSortPropertyGetter);
		
		sortList(classReference, beanList, criteria, comparator);
	}
	
	/**
	 * Subclasses can override this factory to return a QueryReadStore subtype, since sendResults
	 * always builds its store here.
	 */
	protected QueryReadStore createReadStore(List items, int totalSize, Object[] ids) {
		return new QueryReadStore(items, totalSize, ids);
	}
	
	protected Object[] getFilteredIDs(List list) {
		return getFilteredIDs(list, DEFAULT_PRIMARY_KEY);
	}
	
	/**
	 * Returns an array of IDs of all items in the list. This is
	 * necessary for Dojo's QueryReadStore.
	 * 
	 * @param list
	 * @param idField
	 * @return
	 */
	protected Object[] getFilteredIDs(List list, String idField) {
		// Reads idField through dataClass's getter for every item in list order, so ids[i] belongs
		// to list.get(i). A reflection error ends the loop, logs the error and leaves the
		// remaining slots null.
		Object[] ids = new Object[list.size()];
		Method getIDMethod = BeanUtils.getPropertyGetter(dataClass, idField);
		
		try {
			for (int i = 0; i < ids.length; i++) {
				ids[i] = getIDMethod.invoke(list.get(i));
			}
		} catch (IllegalArgumentException e) {
			logwriter.logException (e);
		} catch (IllegalAccessException e) {
			logwriter.logException (e);
		} catch (InvocationTargetException e) {
			logwriter.logException (e);
		}
		
		return ids;
	}
	
	/**
	 * Reads in parameters from the <code>request</code> to determine the start and count
	 * and splices <code>list</code> accordingly and returns it.
	 * 
	 * @param request
	 * @param list
	 * @return
	 * @throws ServletException
	 * @throws IOException
	 */
	protected List snipResults(HttpServletRequest request, List list) throws ServletException, IOException {
		// Both start and end are clamped to the list size. With 10 items, start 8 and count 5
		// return items 8 and 9; with neither parameter, the whole list is returned. A non-numeric
		// value throws NumberFormatException to the caller, and the result is a subList view
		// backed by list.
		Map params = request.getParameterMap();
		
		int start = 0;
		int count = list.size();

		if (params.containsKey(PARAM_START)) {
			start = Math.min(list.size(), Integer.parseInt(request.getParameter(PARAM_START)));
		}
		if (params.containsKey(PARAM_COUNT)) {
			count = Integer.parseInt(request.getParameter(PARAM_COUNT));
		}
		
		int end = Math.min(list.size(), start + count);
		
		return list.subList(start, end);
	}
	
	protected void sendResults(HttpServletRequest request, HttpServletResponse response, int size, List list, Object[] ids) throws ServletException, IOException {
		// A null identifier leaves the store's default in place.
		sendResults(request, response, size, list, ids, null);
	}
	
	protected void sendResults(HttpServletRequest request, HttpServletResponse response, int size, List list, Object[] ids, String identifier) throws ServletException, IOException {
		QueryReadStore qrs = createReadStore(list, size, ids);
		if (identifier != null) { qrs.setIdentifier(identifier); } 
				
		// The content type is set before the writer is obtained, because the servlet API ignores
		// charset changes made after getWriter.
		response.setContentType("application/json");
		PrintWriter out = ServletUtils.getGZIPPrintWriter(request, response);
		out.print(qrs.toJSON(DetailedProperty.class));
		out.flush();
		// The writer is closed here, so callers must not write anything more to the response.
		out.close();
	}
	
	/**
	 * Returns null only when the parameter is absent, which keeps a missing parameter apart from
	 * an empty one; if a parameter repeats, getParameter gives its first value.
	 */
	protected String getRequestValue(HttpServletRequest request, String parameterName) {
		String value = null;
		Map params = request.getParameterMap();
		if (params.containsKey(parameterName)) {
			value = request.getParameter(parameterName);
		}
		
		return value;
	}
	
	/**
	 * Values allowed in an expression's matchType: GT through NE compare as Long, and the rest
	 * compare string forms.
	 */
	protected enum MatchType {
		GT,
		LT,
		GTE,
		LTE,
		NE,
		CONTAINS,
		EQUALS,
		NOT_EQUALS
	}
	
	/**
	 * OR binds looser than AND; evalAdvExprHelper's recursion is driven by these precedence
	 * values.
	 */
	protected enum BooleanOperator {
		OR(0),
		AND(1);
		
		private int precedence;
		
		BooleanOperator(int precedence) {
			this.precedence = precedence;
		}
	}
	
	 /**
	  * Extracts from an item the value that BaseComparator sorts on.
	  */
	 public interface PropertyValueGetter {
		
		 Object getPropertyValue(Object propertyContainer);
	}
	
	 /**
	  * Compares items by the getter's value and, when they tie, by tieBreakGetter's value; the
	  * caller applies the criteria's direction.
	  */
	 protected static class BaseComparator implements Comparator<Object> {
		private final PropertyValueGetter getter;
		private final SortCriteria criteria;
		private final PropertyValueGetter tieBreakGetter;

		public BaseComparator(PropertyValueGetter getter, SortCriteria criteria) {
			this(getter, criteria, null);
		}

		public BaseComparator(PropertyValueGetter getter, SortCriteria criteria, PropertyValueGetter tieBreakGetter) {
			this.getter = getter;
			this.criteria = criteria;
			this.tieBreakGetter = tieBreakGetter;
		}

		public SortCriteria getSortCriteria() {
			return this.criteria;
		}
		
		/**
		 * Nulls sort first. Numbers compare by the double value of their string forms, so 9.5
		 * comes before 10; enums compare by name; anything else compares as lower-cased text, so
		 * "a" comes before "B". A mismatched second value, such as a Number against "x", throws,
		 * and the pair counts as equal.
		 */
		public static int defaultCompareBehavior(Object sortProperty1, Object sortProperty2) {
			try {
				if (sortProperty1 != null) {
					if (sortProperty2 == null) {
						return 1;
					} else if (sortProperty1 instanceof Number) {
						return Double.compare(Double.parseDouble(sortProperty1.toString()), Double.parseDouble(sortProperty2.toString()));
					} else if (sortProperty1 instanceof Enum) {
						return ((Enum) sortProperty1).name().compareTo(((Enum) sortProperty2).name());
					} else {
						return sortProperty1.toString().toLowerCase().compareTo(sortProperty2.toString().toLowerCase());
					}
				} else if (sortProperty2 == null) {
					return 0;
				}
			} catch (Exception e) {
				logwriter.logException(e);
				return 0;
			} 
			
			return -1;
		}
		
		public Object getSortProperty(Object sortObject) {
			return this.getter.getPropertyValue(sortObject);
		}
		
		public int compare(Object object1, Object object2) {
			return _compare(object1, object2);
		}
		
		/**
		 * Any exception while reading either sort value makes the pair equal and skips the tie
		 * break.
		 */
		public int _compare(Object object1, Object object2) {
			Object sortProperty1 = null, sortProperty2 = null;
			try {
				sortProperty1 = getSortProperty(object1);
				sortProperty2 = getSortProperty(object2);
			} catch (Exception e) {
				logwriter.logException(e);
				return 0;
			}
			
			int res = defaultCompareBehavior(sortProperty1, sortProperty2);
			if (res == 0 && tieBreakGetter != null) {
				sortProperty1 = this.tieBreakGetter.getPropertyValue(object1);
				sortProperty2 = this.tieBreakGetter.getPropertyValue(object2);
				
				res = defaultCompareBehavior(sortProperty1, sortProperty2);
			}
			
			return res;
		}
	}
	
	public enum SortDirection {
		ASCENDING,
		DESCENDING;
	}
	
	public static interface SortCriteria {
		
		public SortDirection getSortDirection();
		public String getSortPropertyName();
		
	}
	
	/**
	 * Non-static inner class, so each instance needs an enclosing handler. "-size" gives
	 * DESCENDING and size, "size" gives ASCENDING and size, and a null string throws
	 * NullPointerException.
	 */
	public class BaseSortCriteria implements SortCriteria {
		private final String criteriaString;
		
		public BaseSortCriteria(String criteriaString) {
			this.criteriaString = criteriaString;
		}
		
		public String getCriteriaString() {
			return this.criteriaString;
		}
		
		public SortDirection getSortDirection() {
			if (getCriteriaString().startsWith("-")) {
				return SortDirection.DESCENDING;
			} 
			return SortDirection.ASCENDING;
		}
		
		public String getSortPropertyName() {
			if (getCriteriaString().startsWith("-")) {
				return getCriteriaString().substring(1);
			}
			return getCriteriaString();
		}
	}

}
