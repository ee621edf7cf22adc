/*
 * Serves lazy tree-grid data over POST as JSON read-store output. A request either names one item
 * by a level-prefixed id, which is found by scanning a fixed depth below the root from
 * getRootNode, or names a parent by an encoded path. In the second case the parent's children are
 * copied, filtered, sorted and cut down by snipResults. sendNodes then turns the bean nodes into
 * BeanBags and writes them out. Filters come from the advFilter or filter parameter and keep a
 * node when it, an ancestor or a descendant matches. Sorting and simple filtering share a
 * per-handler cache of which node classes expose which filterable properties.
 */
package com.ibm.evo.servlets;

import com.ibm.evo.json.annotations.DetailedProperty;
import com.ibm.evo.json.helpers.BeanBag;
import com.ibm.evo.json.helpers.BeanUtils;
import com.ibm.evo.rpc.dojo.LazyTreeGridQueryReadStore;
import com.ibm.evo.rpc.dojo.QueryReadStore;
import com.ibm.evo.tree.EvoPath;
import com.ibm.evo.tree.IBeanNode;
import com.ibm.evo.tree.INode;
import com.ibm.evo.util.ServletUtils;
import com.ibm.evo.util.log.EvoLogger;
import com.ibm.evo.util.log.IEvoLogger;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class NewAbstractLazyTreeGridDataHandler extends
		BaseGridDataHandler {

	private static final long serialVersionUID = 1L;
	/**
	 * The default unique identifier to use when generating JSON.
	 */
	protected static final String DEFAULT_IDENTIFIER_KEY = "_guid";

	protected static final String PARAM_QUERY = "query";
	protected static final String PARAM_ID = "id";
	/**
	 * The key to use for extracting the parent path from an incoming request.
	 */
	protected static String ENCODED_PARENT_PATH_KEY = "parentMetaId";

	/**
	 * Maps the id prefixes sent by the client to tree depth: "gp" for children of the root, "p"
	 * for grandchildren and "c" for great-grandchildren, with INVALID as the fallback.
	 */
	public static enum TREE_LEVEL {
		LEVEL_1("gp"), LEVEL_2("p"), LEVEL_3("c"), INVALID("INVALID");

		private final String prefix;

		private TREE_LEVEL(String prefix) {
			this.prefix = prefix;
		}

		/**
		 * @return the prefix
		 */
		public String getPrefix() {
			return prefix;
		}

		/**
		 * Trims the input and removes the prefix from it.
		 */
		public String removePrefix(String stringWithPrefix) {
			// Strips as many leading characters as this level's prefix has, so LEVEL_2 turns " p42
			// " into "42". Callers first pick the level with findLevel so that the prefix is
			// really there.
			return stringWithPrefix.trim().substring(getPrefix().length());
		}

		/**
		 * Finds the TREE_LEVEL that corresponds to this input based on its
		 * prefix.
		 * 
		 * @param stringWithPrefix
		 *            the string to evaluate.
		 * @return the TREE_LEVEL that corresponds to this input based on its
		 *         prefix, or INVALID if none were found.
		 */
		public static TREE_LEVEL findLevel(String stringWithPrefix) {
			String trimmed = stringWithPrefix.trim();
			// Prefixes are tried in declaration order and the first one the trimmed input starts
			// with wins, so "gp7" gives LEVEL_1 and "c7" gives LEVEL_3. Any other input gives
			// INVALID.
			for (TREE_LEVEL prefix : values()) {
				if (trimmed.startsWith(prefix.getPrefix())) {
					return prefix;
				}
			}
			return INVALID;
		}
	}

	private static IEvoLogger log = EvoLogger.getLogger();
	protected NewAbstractLazyTreeGridDataHandler() {
		super();
	}
	@Override
	protected LazyTreeGridQueryReadStore createReadStore(List items,
			int totalSize, Object[] ids) {
		return new LazyTreeGridQueryReadStore(DEFAULT_IDENTIFIER_KEY, items,
				totalSize, ids);
	}

	/**
	 * Sends these nodes back to the response.
	 */
	protected void sendNodes(HttpServletRequest request,
			HttpServletResponse response, int numRows,
			List<? extends INode> nodes, Object[] ids) throws ServletException,
			IOException {
		// Only nodes implementing IBeanNode become items. A node whose getBeanBag throws is logged
		// and left out, so the payload can hold fewer items than nodes while numRows is still
		// passed through unchanged as the total.
		List<BeanBag> bags = new ArrayList<BeanBag>(nodes.size());
		for (INode node : nodes) {
			if (node instanceof IBeanNode) {
				try {
					bags.add(((IBeanNode) node).getBeanBag());
				} catch (BeanUtils.BeanException e) {
					log.logException(e);
				}
			}
		}

		QueryReadStore qrs = createReadStore(bags, numRows, ids);
		response.setContentType("application/json");
		PrintWriter out = ServletUtils.getGZIPPrintWriter(request, response);
		// Serialises the read store with DetailedProperty as the annotation argument. The content
		// type is set before the writer is obtained.
		out.print(qrs.toJSON(DetailedProperty.class));
		out.flush();
		out.close();
	}

	@Override
	protected void handlePost(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {

		// When an id parameter is present, the handler looks up a single item and skips filtering
		// and sorting.
		String itemId = req.getParameter(PARAM_ID);
		if (itemId != null) {
			TREE_LEVEL level = TREE_LEVEL.findLevel(itemId);
			String id = level.removePrefix(itemId);
			List<? extends INode> nodes = null;
			// findNode returns null when nothing at that depth has the id. That becomes an empty
			// list, so the response reports zero rows instead of failing.
			INode item = findNode(level, id);
			if (item == null) {
				nodes = Collections.emptyList();
			} else {
				nodes = Collections.singletonList(item);
			}
			handleSnipSend(req, resp, nodes);
		} else {

			List<? extends INode> nodes = null;
			// Filtering and sorting both change the list in place, so they work on a copy of
			// the list that findNodes returns.
			nodes = findNodes(req, resp);
			// findNodes returns null for an unknown parent path. Filtering and sorting both return
			// early on null, and handleSnipSend turns it into an empty list.
			if (nodes != null) {
				nodes = new ArrayList<INode>(nodes);
			}
			// Filtering runs before sorting, so only the surviving nodes are ordered. Both run
			// before snipping, so the reported total counts the filtered list.
			handleFilterRequest(req, resp, (List<? extends INode>) nodes);
			handleSortRequest(req, (List<? extends INode>) nodes);
			handleSnipSend(req, resp, nodes);
		}
	}

	protected void handleSnipSend(HttpServletRequest req,
			HttpServletResponse resp, List<? extends INode> nodes)
			throws ServletException, IOException {
		if (nodes == null) {
			nodes = Collections.emptyList();
		}
		List<String> ids = new LinkedList<String>();
		// snipResults receives the full filtered list. oidlength is taken from that full list, not
		// the snipped one, so the client gets the total row count alongside the slice it is sent.
		List<? extends INode> sendNodes = (List<? extends INode>) snipResults(
				req, nodes);
		int oidlength = nodes.size();
		sendNodes(req, resp, oidlength, sendNodes, ids.toArray());
	}

	protected INode findNode(TREE_LEVEL level, String id)
			throws ServletException, IOException {

		// The search goes by depth, not by path: each level scans every branch and returns the
		// first node whose getLevelUniqueId equals id. For example, LEVEL_2 with "42" returns the
		// first grandchild of the root whose id is "42".
		INode rootNode = getRootNode();
		switch (level) {
		case LEVEL_1:

			for (INode node : rootNode.getChildren()) {
				if (node.getLevelUniqueId().equals(id)) {
					return node;
				}
			}
			break;

		case LEVEL_2:
			for (INode node : rootNode.getChildren()) {
				for (INode child : node.getChildren()) {
					if (child.getLevelUniqueId().equals(id)) {
						return child;
					}
				}
			}
			break;

		case LEVEL_3:
			for (INode node : rootNode.getChildren()) {
				for (INode child : node.getChildren()) {
					for (INode grandChild : child.getChildren()) {
						if (grandChild.getLevelUniqueId().equals(id)) {
							return grandChild;
						}
					}
				}
			}
			break;
		// INVALID falls through to here and returns null, just as an id that is not found does.
		default:
			break;
		}
		return null;
	}

	protected abstract INode getRootNode();

	protected List<? extends INode> findNodes(HttpServletRequest req,
			HttpServletResponse resp) throws ServletException, IOException {
		INode rootNode = getRootNode();

		// EvoPath decodes the parentMetaId value and the path is resolved from the root. The
		// result is the target's own child list, which handlePost copies before changing it.
		String encodedPath = req.getParameter(ENCODED_PARENT_PATH_KEY);
		EvoPath path = new EvoPath(encodedPath);
		INode targetNode = rootNode.findNode(path);
		if (targetNode == null) {
			return null;
		}

		return targetNode.getChildren();
	}

	protected int compare(Object sortObject1, Object sortObject2,
			BaseComparator baseComparator) {
		// Hook called by the comparator built in handleSortRequest. A subclass can override it to
		// change the ordering, with BaseComparator's _compare as the default.
		int comparison = baseComparator._compare(sortObject1, sortObject2);
		return comparison;
	}

	protected void handleSortRequest(HttpServletRequest req,
			List<? extends INode> nodes) throws ServletException, IOException {
		if (nodes == null || nodes.size() == 0)
			return;

		// With no sort parameter, DEFAULT_SORT_FIELD is used.
		String sortString = req.getParameter("sort");
		if (sortString == null) {
			sortString = DEFAULT_SORT_FIELD;
		}

		final BaseSortCriteria criteria = new BaseSortCriteria(sortString);
		final String PROPERTY_NAME = criteria.getSortPropertyName();

		INode node0 = nodes.get(0);
		PropertyValueGetter getter = null;
		PropertyValueGetter defaultSortPropertyGetter = null;

		// Only the first node's class decides whether the property is sortable. For the other
		// nodes, getPropertyValue is called regardless of class and a BeanException yields null.
		if (propertyToNodeClassMap.nodeContainsProperty(node0, PROPERTY_NAME)) {

			getter = new PropertyValueGetter() {
				@Override
				public Object getPropertyValue(Object propertyContainer) {
					if (!(propertyContainer instanceof INode)) {
						return null;
					}
					try {
						Object property = ((INode) propertyContainer)
								.getPropertyValue(PROPERTY_NAME);
						return property;
					} catch (BeanUtils.BeanException e) {
						return null;
					}
				}
			};
		}

		// A getter for DEFAULT_SORT_FIELD is built as a secondary getter when the requested field
		// differs from the default or has no getter. If there is no primary getter, this one is
		// promoted to primary and no secondary remains.
		if (PROPERTY_NAME != DEFAULT_SORT_FIELD || getter == null) {
			if (propertyToNodeClassMap.nodeContainsProperty(node0,
					DEFAULT_SORT_FIELD)) {

				defaultSortPropertyGetter = new PropertyValueGetter() {
					@Override
					public Object getPropertyValue(Object propertyContainer) {
						if (!(propertyContainer instanceof INode)) {
							return null;
						}
						try {
							Object property = ((INode) propertyContainer)
									.getPropertyValue(DEFAULT_SORT_FIELD);
							return property;
						} catch (BeanUtils.BeanException e) {
							return null;
						}
					}
				};

				if (getter == null) {
					getter = defaultSortPropertyGetter;
					defaultSortPropertyGetter = null;
				}
			}
		}

		// Neither the requested field nor the default field is a filterable property of the first
		// node's class, so the list keeps its current order.
		if (getter == null) {
			return;
		}

		BaseComparator comparator = new BaseComparator(getter, criteria,
				defaultSortPropertyGetter) {
			@Override
			public int compare(Object v1, Object v2) {
				// Routes every comparison back through the handler's compare method, so an
				// override there takes effect.
				return NewAbstractLazyTreeGridDataHandler.this.compare(v1, v2,
						this);
			};
		};

		// Sorts the list in place, which is why handlePost passes in a copy.
		sortList(node0.getClass(), (List<INode>) nodes, criteria, comparator);
	}

	private List<IFilterMatcher> getFilterMatcher(HttpServletRequest request) {
		List<IFilterMatcher> filterMatcher = new ArrayList<IFilterMatcher>();

		// advFilter takes precedence: a parsable JSON array becomes one AdvancedFilterMatcher and
		// the filter parameter is ignored. A parse failure is logged and falls through to filter.
		String filter = request.getParameter("advFilter");
		if (filter != null) {
			try {
				ArrayList<JSONObject> expression = (ArrayList<JSONObject>) JSONArray
						.parse(filter);
				filterMatcher.add(new AdvancedFilterMatcher(expression));
				return filterMatcher;
			} catch (IOException e) {
				log.logException(e);
			}
		}
		filter = request.getParameter("filter");
		if (filter != null) {
			try {
				JSONObject filterObj = JSONObject.parse(filter);
				// filterField lists property names. Each name gets its own SimpleFilterMatcher
				// sharing the one pattern from getPattern, and a node passes if any of them
				// matches.
				List<String> propertyNameArray = (List<String>) filterObj
						.get("filterField");
				Pattern matchPattern = getPattern(filterObj);
				if (matchPattern != null) {
					for (String propertyName : propertyNameArray) {
						filterMatcher.add(new SimpleFilterMatcher(propertyName,
								matchPattern));
					}
					return filterMatcher;
				} else {
					// A missing pattern, a missing filter parameter or a parse failure all give
					// null, and handleFilterRequest then keeps every node.
					return null;
				}
			} catch (IOException e) {
				log.logException(e);
			}
		} else {
			return null;
		}
		return null;
	}

	protected void handleFilterRequest(HttpServletRequest req,
			HttpServletResponse resp, List<? extends INode> nodes)
			throws ServletException, IOException {
		if (nodes == null || nodes.size() == 0)
			return;

		List<IFilterMatcher> matcher = getFilterMatcher(req);
		if (matcher == null) {
			return;
		}

		// Nodes are removed through the iterator, so the list must be modifiable; here it is the
		// copy made in handlePost.
		Iterator<? extends INode> iter = nodes.iterator();

		while (iter.hasNext()) {
			INode node = iter.next();
			boolean hasMatch = false;

			for (IFilterMatcher iFilterMatcher : matcher) {
				// A node stays when it or an ancestor matches, so every child of a matching node
				// stays. It also stays when any descendant matches, so the path down to a deeper
				// match stays visible.
				if (parentMatches(node, iFilterMatcher)
						|| branchMatches(node, iFilterMatcher)) {
					hasMatch = true;
					break;
				}
			}
			if (!hasMatch) {
				iter.remove();
			}
		}
	}

	private boolean nodeMatches(INode node, IFilterMatcher matcher)
			throws BeanUtils.BeanException {
		return matcher.matches(node);
	}

	private boolean parentMatches(INode node, IFilterMatcher matcher) {
		// Walks from the node up through getParent until null. A BeanException at one level counts
		// as no match at that level and the walk goes on.
		for (INode checkNode = node; checkNode != null; checkNode = checkNode
				.getParent()) {
			try {
				if (!nodeMatches(checkNode, matcher)) {
					continue;
				}
				return true;
			} catch (BeanUtils.BeanException e) {
			}
		}
		return false;
	}

	/**
	 * Searches the node and all its descendants depth-first and stops at the first match. A
	 * BeanException counts as no match for that node only.
	 */
	private boolean branchMatches(INode node, IFilterMatcher matcher) {
		try {
			if (nodeMatches(node, matcher)) {
				return true;
			}
		} catch (BeanUtils.BeanException e) {
		}

		List<? extends INode> children = node.getChildren();
		if (children != null) {
			for (INode child : children) {
				if (branchMatches(child, matcher)) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Common shape of the matchers built from the request. FilterType only records which kind of
	 * matcher an instance is.
	 */
	private interface IFilterMatcher {
		public enum FilterType {
			SimpleFilter, AdvancedFilter
		}

		public FilterType getFilterType();

		public boolean matches(INode node) throws BeanUtils.BeanException;

	}

	private abstract class AbstractFilterMatcher implements IFilterMatcher {
		private final FilterType type;

		@Override
		public FilterType getFilterType() {
			return type;
		}

		public AbstractFilterMatcher(FilterType type) {
			super();
			this.type = type;
		}

	}

	private class AdvancedFilterMatcher extends AbstractFilterMatcher {
		private final ArrayList<JSONObject> expression;

		private AdvancedFilterMatcher(ArrayList<JSONObject> expression) {
			super(FilterType.AdvancedFilter);
			this.expression = expression;
		}

		@Override
		public boolean matches(INode node) throws BeanUtils.BeanException {
			// Evaluation of the parsed advFilter array is handed to evalAdvExpr.
			return evalAdvExpr(expression, node);
		}
	}

	class SimpleFilterMatcher extends AbstractFilterMatcher {
		final String propertyName;
		final Pattern matchPattern;

		private SimpleFilterMatcher(String propertyName, Pattern matchPattern) {
			super(FilterType.SimpleFilter);
			this.matchPattern = matchPattern;
			// A null property name falls back to "name".
			this.propertyName = (propertyName == null) ? "name" : propertyName;
		}

		@Override
		public boolean matches(INode node) throws BeanUtils.BeanException {
			// A property the node's class does not report as filterable never matches, even if the
			// node holds a value for it.
			if (!propertyToNodeClassMap.nodeContainsProperty(node, propertyName)) {
				return false;
			}
			Object value = node.getPropertyValue(propertyName);
			if (value == null) {
				return false;
			} else {
				// The pattern must match the whole toString() value, not a substring: "ab.*"
				// matches "abc" but not "xabc".
				return matchPattern.matcher(value.toString()).matches();
			}
		}

	}

	protected abstract BaseGridDataHandler.SnapshotKeyPrefix getSnapshotPrefix();
	/**
	 * One cache per handler instance, shared by sorting and simple filtering.
	 */
	private final PropertyToNodeClassMap propertyToNodeClassMap = new PropertyToNodeClassMap();

	/**
	 * Remembers which property names getFilterablePropertyNames reported for each INode class. A
	 * class is inspected only the first time one of its nodes is seen.
	 */
	private class PropertyToNodeClassMap {
		private static final long serialVersionUID = 1L;
		private Set<Class<? extends INode>> containedClasses = new HashSet<Class<? extends INode>>();
		private Map<String, Set<Class<? extends INode>>> map = new HashMap<String, Set<Class<? extends INode>>>();

		private void put(String propertyName, Class<? extends INode> clazz) {
			Set<Class<? extends INode>> set = map.get(propertyName);
			if (set == null) {
				set = new HashSet<Class<? extends INode>>();
				map.put(propertyName, set);
			}
			set.add(clazz);
		}

		private void put(Set<String> propertyNames, Class<? extends INode> clazz) {
			for (String name : propertyNames) {
				put(name, clazz);
			}
		}

		/**
		 * Records every filterable name for the node's class and only then marks the class as
		 * seen. If getFilterablePropertyNames throws, the class stays unmarked.
		 */
		private void put(INode node) throws BeanUtils.BeanException {
			if (containsClass(node.getClass())) {
				return;
			}
			Set<String> names = node.getFilterablePropertyNames();
			put(names, node.getClass());
			containedClasses.add(node.getClass());
		}

		private boolean containsClass(Class<? extends INode> clazz) {
			return containedClasses.contains(clazz);
		}

		private Set<Class<? extends INode>> getClassesWithProperty(
				String propertyName) {
			Set<Class<? extends INode>> set = map.get(propertyName);
			if (set == null) {
				return Collections.emptySet();
			} else {
				return set;
			}
		}

		private boolean classContainsProperty(Class<? extends INode> clazz,
				String propertyName) {
			Set<Class<? extends INode>> set = getClassesWithProperty(propertyName);
			if (set == null) {
				return false;
			} else {
				return set.contains(clazz);
			}
		}

		/**
		 * Registers the node's class the first time it is seen. A BeanException is swallowed: the
		 * class stays unregistered, this call answers false, and the next call tries again.
		 */
		public boolean nodeContainsProperty(INode node, String propertyName) {
			Class<? extends INode> nodeClass = node.getClass();
			if (!containsClass(nodeClass)) {
				try {
					put(node);
				} catch (BeanUtils.BeanException e) {
				}
			}
			return classContainsProperty(nodeClass, propertyName);
		}
	}

}
