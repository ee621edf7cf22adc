package com.ibm.evo.servlets;

import com.ibm.evo.grid.ITreeGridCandidate;
import com.ibm.evo.grid.ITreeGridCandidateAggregationEnabled;
import com.ibm.evo.json.annotations.DetailedProperty;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.evo.json.helpers.BeanUtils;
import com.ibm.evo.rpc.dojo.LazyTreeGridQueryReadStore;
import com.ibm.evo.rpc.dojo.QueryReadStore;
import com.ibm.evo.util.ServletUtils;
import com.ibm.evo.util.log.EvoLogger;
import com.ibm.evo.util.log.IEvoLogger;
import com.ibm.json.java.JSONObject;

import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Abstract handler for lazily loaded tree grid requests.  The hierarchy used is based on three levels
 * of elements, namely gp (grandparent), p (parent) and c (child).<BR>
 * <BR>
 * The root collection of tree grid candidates is walked to the requested level using the parentMetaId
 * parameter, whose path looks as follows:<BR>
 * <BR>
 * gp_(gpId)<BR>
 * gp_(gpId)#&#(gp #2 id)...#&#(gp #n id)<BR>
 * gp_(gpId)p_(pId)<BR>
 * gp_(gpId)p_(pId)#&#(p #2 id)...#&#(p #n id)<BR>
 * gp_(gpId)p_(pId)c_(cId)<BR>
 * gp_(gpId)p_(pId)c_(cId)#&#(c #2 id)...#&#(c #n id)<BR>
 * <BR>
 * where (gpId/pId/cId) is the resource unique id of that entry and (gp/p/c #n id) are further resource unique ids
 * joined by AGGREGATED_CONTENT_ID_DELIM which together make up an aggregated entry.<BR>
 * <BR>
 * Subclasses provide the data through <B>getRootData</B> and the candidate classes which are scanned for filter and
 * sort fields through <B>getGpPCTreeGridCandidateClasses</B>.<BR>
 * <BR>
 * <B>Aggregation</B>: candidates implementing ITreeGridCandidateAggregationEnabled are grouped by the values of their
 * aggregation fields.  Every group holding more than one candidate is shown as a single entry whose name is built from the
 * name set format entries followed by the size of the group in parenthesis.  Requesting the children of such an entry returns
 * the grouped candidates converted back to their unaggregated form.
 */
public abstract class AbstractLazyTreeGridDataHandler extends BaseGridDataHandler {
    private static final long serialVersionUID = 1L;

    /** Delimiter joining the resource unique ids of aggregated entries.  So a unique id set {3, 6, 9} is submitted as 3#&#6#&#9
     * and split up by this delimiter again when the children of that entry are requested.
     */
    public static final String AGGREGATED_CONTENT_ID_DELIM = "#&#";

    protected static final String DEFAULT_CHILDREN_KEY = "children";

    protected static final String DEFAULT_IDENTIFIER_KEY = "_guid";
    
    protected static final String PARAM_QUERY = "query";
    protected static final String PARAM_ID = "id";

    private enum LEVEL_PREFIX {
        gp(2),
        p(1),
        c(1);

        private int subStringIndex;

        LEVEL_PREFIX(int subStringIndex) {
            this.subStringIndex = subStringIndex;
        }

        /**
         * The number of leading characters handleItemIdRequest cuts from an item id before
         * comparing it with resource unique ids.
         */
        private int getSubStringIndex() {
            return subStringIndex;
        }
    }

    protected static String PARENT_META_ID_KEY = "parentMetaId";

    private static IEvoLogger log = EvoLogger.getLogger();

    /**
     * The delimiter separating the values of the aggregation fields when building the aggregation key of an item.
     */
    protected static final String AGGREGATION_VALUE_DELIM = ":";

    /**
     * LOCK guards only the one-time build of _fieldToClassMapping.
     */
    private final Object LOCK = new Object();

    /** Mapping of the name of a JSON serializable field to the classes declaring it, together with those of their
     * subclasses which are among the scanned candidate classes.
     */
    private Map<String, List<Class<? extends ITreeGridCandidate>>> _fieldToClassMapping;

    /**
     * Grants access to all of the gp, p, and potentially c classes.  These classes will be scanned in order to find the fields used for filtering and sorting.
     * @return Returns the classes which will be scanned and checked for sort and filter fields.
     */
    protected abstract Set<Class<? extends ITreeGridCandidate>> getGpPCTreeGridCandidateClasses();

    /**
     * The root data holds all of the data that is to be served to the client.<BR>
     * <BR>
     * So in a three level tree grid the gp will be returned, the p will exist in the children of each gp and the c
     * will be in the children of each p.<BR>
     * <BR>
     * gp elements have the prefix of 'gp_', the p elements 'p_' and the c elements 'c_'.  A request for the children of a gp
     * is 'gp_(gpId)', for the children of a p 'gp_(gpId)p_(pId)' and for the children of a c 'gp_(gpId)p_(pId)c_(cId)'.<BR>
     * <BR>
     * An aggregated entry of a level is addressed by numerous ids separated via the AGGREGATED_CONTENT_ID_DELIM.
     */
    protected abstract List<? extends ITreeGridCandidate> getRootData();

    /**
     * @return Returns the delimiter which separates the values of the attributes to be aggregated when building the key
     * grouping the items together.<BR>
     * <BR>
     * The default is ':'.
     */
    protected String getAggregationValueDelim() {
        return AGGREGATION_VALUE_DELIM;
    }

    /**
     * @return Returns the delimiter which separates aggregated ids.  This will be used in content ids to separate the
     * units that we wish to aggregate together.<BR>
     * <BR>
     * The default is '#&#'.
     */
    protected String getAggregatedContentIdDelim() {
        return AGGREGATED_CONTENT_ID_DELIM;
    }

    /**
     * Only fields declared directly on classInstance are scanned. Inherited fields are reached
     * because classExistsWithinList walks up the candidate's superclasses. A field name declared
     * in several classes collects all of them in one list, and a class can appear more than once
     * in it.
     */
    private void populateFieldToClassMapping(Class<? extends ITreeGridCandidate> classInstance, Set<Class<? extends ITreeGridCandidate>> subClassSet) {

        Field[] fields = classInstance.getDeclaredFields();

        for (Field field : fields) {

            if (field.isAnnotationPresent(JSONSerializable.class)) {

                List<Class<? extends ITreeGridCandidate>> classMapping = _fieldToClassMapping.get(field.getName());
                if (classMapping == null) {

                    classMapping = new LinkedList<Class<? extends ITreeGridCandidate>>();
                    _fieldToClassMapping.put(field.getName(), classMapping);
                }

                if (subClassSet != null) {

                    classMapping.addAll(subClassSet);
                }

                classMapping.add(classInstance);
            }
        }
    }

    /**
     * Creates the read store keyed by the default identifier.
     */
    @Override
    protected LazyTreeGridQueryReadStore createReadStore(List items, int totalSize, Object[] ids) {

        return new LazyTreeGridQueryReadStore(DEFAULT_IDENTIFIER_KEY, items, totalSize, ids);
    }

    /**
     * Creates the read store for a Collection of items, keyed by the default identifier.  The ids are not passed on to the store.
     */
    protected LazyTreeGridQueryReadStore createReadStore(Collection items, int totalSize, Object[] ids) {

        return new LazyTreeGridQueryReadStore(DEFAULT_IDENTIFIER_KEY, items, totalSize);
    }

    @Override
    protected void sendResults(HttpServletRequest request, HttpServletResponse response, int size, List list, Object[] ids) throws ServletException, IOException {

        QueryReadStore qrs = createReadStore(list, size, ids);
        response.setContentType("application/json");
        PrintWriter out = ServletUtils.getGZIPPrintWriter(request, response);
        out.print(qrs.toJSON(DetailedProperty.class));
        out.flush();
        out.close();
    }

    /**
     * Sends the results for a Collection of items.
     */
    protected void sendResults(HttpServletRequest request, HttpServletResponse response, int size, Collection list, Object[] ids) throws ServletException, IOException {

        QueryReadStore qrs = createReadStore(list, size, ids);
        response.setContentType("application/json");
        PrintWriter out = ServletUtils.getGZIPPrintWriter(request, response);
        out.print(qrs.toJSON(DetailedProperty.class));
        out.flush();
        out.close();
    }

    /**
     * The empty array makes toArray return an Object[], which String.format takes as its argument
     * list.
     */
    private static final Object[] FORMATTER_CASTER = new Object[0];

    private void handleAggregationOfContent(DataRequestPasser dataRP) {

        List<ITreeGridCandidate> aggregationContent = null;
        List<ITreeGridCandidate> candidates = dataRP.getCandidates();

        if (candidates != null && candidates.size() > 0) {

            //If a children request of an item that has been aggregated the uniqueness of the aggregated items can be revealed.
            if (dataRP.isAggregateChildrenRequest()) {

                aggregationContent = new LinkedList<ITreeGridCandidate>();

                for (ITreeGridCandidate candidate : candidates) {

                    // On a children request of an aggregated entry, every candidate must implement
                    // ITreeGridCandidateAggregationEnabled, or this cast throws
                    // ClassCastException.
                    ITreeGridCandidateAggregationEnabled aggregationInstance = ITreeGridCandidateAggregationEnabled.class.cast(candidate);
                    aggregationContent.add(aggregationInstance.convertToUnAggregatedInstance());
                }
            }

            //Must check if the content implements the aggregation.  If it does not then we can just display the normal content.
            else {

                ITreeGridCandidate firstCandidate = candidates.get(0);

                // Only the first candidate's type is checked. The casts below throw
                // ClassCastException if a later candidate does not implement the interface.
                if (firstCandidate instanceof ITreeGridCandidateAggregationEnabled) {

                    aggregationContent = new LinkedList<ITreeGridCandidate>();
                    ITreeGridCandidateAggregationEnabled firstAggregationInstance = ITreeGridCandidateAggregationEnabled.class.cast(firstCandidate);

                    //Build the format used for the name of the aggregated nodes.
                    List<Object> nameSetFormatEntries = new LinkedList<Object>(firstAggregationInstance.getNameSetFormatEntries());
                    StringBuilder nameSetFormatter = new StringBuilder();
                    int location = 1;
                    // This loop only counts the entries. For N entries the format becomes "%1$s
                    // %2$s ... %N$s (%(N+1)$d)", so entries "A" and "B" with a group of 3 give "A
                    // B (3)".
                    for (Object o : nameSetFormatEntries) {

                        nameSetFormatter.append(new StringBuilder("%").append(location).append("$s ").toString());
                        location++;
                    }

                    nameSetFormatter.append(new StringBuilder("(%").append(location).append("$d)").toString());

                    // The getters and the new aggregated instance both come from the first
                    // candidate's class. For a candidate that is not an instance of it, invoke
                    // throws and that field is left out of the candidate's key.
                    Class<?> fieldAggregationClass = firstAggregationInstance.getClass();

                    Set<String> fieldAggregations = firstAggregationInstance.getAggregationFields();
                    Map<String, Method> fieldAggregationToMethod = new HashMap<String, Method>();

                    for (String fieldAggregation : fieldAggregations) {

                        fieldAggregationToMethod.put(fieldAggregation, BeanUtils.getPropertyGetter(fieldAggregationClass, fieldAggregation));
                    }

                    //The candidates are assumed to be a collection of ITreeGridCandidateAggregationEnabled.  Therefore all of these are instances of this.
                    Map<Object, List<ITreeGridCandidate>> aggregationMapping = new HashMap<Object, List<ITreeGridCandidate>>();

                    for (ITreeGridCandidate candidate : candidates) {

                        ITreeGridCandidateAggregationEnabled aggregationInstance = ITreeGridCandidateAggregationEnabled.class.cast(candidate);

                        // The key is each readable field value followed by the delimiter, in the
                        // iteration order of fieldAggregations. For example, values "x" and 5 give
                        // "x:5:", and a null value appends "null". Candidates with equal keys form
                        // one group.
                        StringBuilder aggregatedValue = new StringBuilder();

                        for (String fieldAggregation : fieldAggregations) {

                            Method fieldAggregationMethod = fieldAggregationToMethod.get(fieldAggregation);

                            try {

                                Object aggregationValue = fieldAggregationMethod.invoke(aggregationInstance);
                                aggregatedValue.append(aggregationValue);
                                aggregatedValue.append(getAggregationValueDelim());
                            }

                            catch (Exception e) {

                                //Aggregation field not readable on the candidate so skip it.
                            }
                        }

                        String aggregationValueKey = aggregatedValue.toString();

                        List<ITreeGridCandidate> aggregationList = aggregationMapping.get(aggregationValueKey);

                        if (aggregationList == null) {

                            aggregationList = new LinkedList<ITreeGridCandidate>();
                            aggregationMapping.put(aggregationValueKey, aggregationList);
                        }

                        aggregationList.add(candidate);
                    }

                    // Groups come out in HashMap key order, so the order set by handleSortRequest
                    // is not kept in the result.
                    for (Object key : aggregationMapping.keySet()) {

                        List<ITreeGridCandidate> aggregationListing = aggregationMapping.get(key);

                        //Just add it in if only one is present
                        if (aggregationListing.size() == 1) {

                            aggregationContent.add(aggregationListing.get(0));
                        }

                        //Multiple for a given attribute value exist and therefore a single aggregated entry must be generated.
                        else {

                            // The ids are joined with no trailing delimiter, so 3, 6 and 9 give
                            // "3#&#6#&#9". handleDataRequest splits this id again when the entry's
                            // children are requested.
                            StringBuilder idBuilder = new StringBuilder();

                            for (int i = 0; i < aggregationListing.size() - 1; i++) {

                                ITreeGridCandidate candidate = aggregationListing.get(i);
                                idBuilder.append(candidate.getResourceUniqueId());
                                idBuilder.append(getAggregatedContentIdDelim());
                            }

                            idBuilder.append(aggregationListing.get(aggregationListing.size() - 1).getResourceUniqueId());

                            try {

                                // This needs an accessible no-argument constructor on the first
                                // candidate's class. Any exception in this block leaves the whole
                                // group out of the result.
                                Object aggregationInstance = fieldAggregationClass.newInstance();
                                ITreeGridCandidateAggregationEnabled castedAGI = ITreeGridCandidateAggregationEnabled.class.cast(aggregationInstance);
                                castedAGI.setResourceUniqueId(idBuilder.toString());
                                // The entry is flagged as having children so that it can be
                                // expanded into the grouped candidates.
                                castedAGI.setChildren(true);
                                // The parent is the id taken from parentMetaId, or null for a top
                                // level request.
                                castedAGI.setParentUniqueId(dataRP.getParentAttrId());

                                //The number of elements in the group is added as the last format entry and removed again once the name is created.
                                int count = aggregationListing.size();
                                // The shared entries list gets the count only for this format
                                // call, and it is removed right after so the next group starts
                                // from the same entries.
                                nameSetFormatEntries.add(count);
                                castedAGI.setName(String.format(nameSetFormatter.toString(), nameSetFormatEntries.toArray(FORMATTER_CASTER)));
                                nameSetFormatEntries.remove(nameSetFormatEntries.size() - 1);

                                aggregationContent.add(castedAGI);
                            }

                            catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }

        //Only change the candidates if not null.
        if (aggregationContent != null) {

            // aggregationContent is still null when candidates is null or empty, or when the first
            // candidate is not aggregation enabled, and the list is then kept as is.
            dataRP.setCandidates(aggregationContent);
        }
    }

    @Override
    protected void handlePost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {

        // The mapping is built once, by the first request, under LOCK so that concurrent first
        // requests cannot build it twice. Later requests only read it.
        synchronized (LOCK) {

            if (_fieldToClassMapping == null) {

                //Create the field mappings to the classes that hold them.
                _fieldToClassMapping = new HashMap<String, List<Class<? extends ITreeGridCandidate>>>();

                //A mapping containing all of the super classes of a given class if present.
                Map<Class<? extends ITreeGridCandidate>, Set<Class<?>>> superClassMappingSet = new HashMap<Class<? extends ITreeGridCandidate>, Set<Class<?>>>();

                List<Class<? extends ITreeGridCandidate>> gpPCTreeGridCandidateList = new LinkedList<Class<? extends ITreeGridCandidate>>(getGpPCTreeGridCandidateClasses());

                //Sift through the gp, p, c classes so that all of the candidates present can have their fields gathered.
                for (int i = 0; i < gpPCTreeGridCandidateList.size(); i++) {

                    Class<? extends ITreeGridCandidate> candidateClass = gpPCTreeGridCandidateList.get(i);

                    //A sub class set must be added to this candidate class so that it can display fields that are within its sub classes
                    Set<Class<? extends ITreeGridCandidate>> subClassSet = new HashSet<Class<? extends ITreeGridCandidate>>();

                    //Check backwards through the classes listed before this one for sub classes of it
                    for (int j = i - 1; j > -1; j--) {

                        Class<? extends ITreeGridCandidate> possCandidateSubClass = gpPCTreeGridCandidateList.get(j);

                        //Check the mapping to see if this possible candidate has been added before.  If it has not been added before then its super classes must be gathered.
                        Set<Class<?>> supClassSet = null;

                        // Each class's superclass set is built once and cached, so later outer
                        // iterations reuse it. The set holds the class itself as well.
                        if ((supClassSet = superClassMappingSet.get(possCandidateSubClass)) == null) {

                            supClassSet = new HashSet<Class<?>>();
                            supClassSet.add(possCandidateSubClass);
                            superClassMappingSet.put(possCandidateSubClass, supClassSet);

                            //Walk up the super classes and gather all of them into that set.  This set is kept so that sub classes can be compared
                            //with respect to their super classes.
                            try {

                                // asSubclass throws ClassCastException at the first superclass
                                // that does not implement ITreeGridCandidate, at the latest at
                                // Object. That exception is what ends the loop, so the null test
                                // never stops it.
                                for (Class<? extends ITreeGridCandidate> supClass = possCandidateSubClass.getSuperclass().asSubclass(ITreeGridCandidate.class); supClass != null; supClass = supClass.getSuperclass().asSubclass(ITreeGridCandidate.class)) {

                                    supClassSet.add(supClass);
                                }
                            }

                            //Just stop, not all of the super classes will implement ITreeGridCandidate.  The walk ends at the first one that cannot be cast.
                            catch (ClassCastException e) {
                            }
                        }

                        //Has this possible subClass been said to have this class as its super class?
                        if (supClassSet.contains(candidateClass)) {

                            subClassSet.add(possCandidateSubClass);
                        }
                    }

                    // Only classes that come before candidateClass in the iteration order of
                    // getGpPCTreeGridCandidateClasses are checked as subclasses. A subclass that
                    // comes after its superclass is therefore not added to that superclass's field
                    // mappings.
                    populateFieldToClassMapping(candidateClass, subClassSet);
                }
            }
        }

        req.getParameter(PARENT_META_ID_KEY);
        String itemId = req.getParameter(PARAM_ID);

        // An item id request skips filtering, sorting and aggregation.
        if (itemId != null) {

            List<ITreeGridCandidate> candidates = handleItemIdRequest(req, resp, itemId);
            handleSnipSend(req, resp, candidates);
        }

        else {

            DataRequestPasser dataRP = handleDataRequest(req, resp);
            List<ITreeGridCandidate> candidates = dataRP.getCandidates();
            // Filtering and sorting change the candidates list in place. Aggregation runs after
            // them so that groups are built from the filtered list. Aggregation may replace the
            // list, hence it is read again from dataRP.
            handleFilterRequest(req, resp, candidates);
            handleSortRequest(req, resp, candidates);
            handleAggregationOfContent(dataRP);
            handleSnipSend(req, resp, dataRP.getCandidates());
        }
    }

    /**
     * Snips the results in order to aid with the size of the requested items.  As well as sending those results.
     */
    protected void handleSnipSend(HttpServletRequest req, HttpServletResponse resp, List<ITreeGridCandidate> dataContent) throws ServletException, IOException {
        // The row count and ids are taken before snipResults, so they describe the full result
        // rather than the part that is returned.
        int numRows = dataContent.size();
        List<String> ids = new LinkedList<String>();

        for (ITreeGridCandidate candidate : dataContent) {

            ids.add(candidate.getResourceUniqueId());
        }

        dataContent = snipResults(req, dataContent);
        sendResults(req, resp, numRows, dataContent, ids.toArray());
    }

    /**
     * Handles the id based request and returns it <B>without</B> sending it out to the user.
     */
    protected List<ITreeGridCandidate> handleItemIdRequest(HttpServletRequest req, HttpServletResponse resp, String itemId) throws ServletException, IOException {

        // Returns at most one entry, the first match in tree order. An unmatched id or an unknown
        // prefix yields an empty list.
        List<? extends ITreeGridCandidate> rootData = getRootData();
        List<ITreeGridCandidate> dataEntry = new LinkedList<ITreeGridCandidate>();

        String itemIdStrippedOfPrefix = null;

        //Try to obtain the specific element
        if (itemId.startsWith(LEVEL_PREFIX.gp.toString())) {

            itemIdStrippedOfPrefix = itemId.substring(LEVEL_PREFIX.gp.getSubStringIndex());

            //See if this matches one of the gp levels
            for (ITreeGridCandidate gp : rootData) {

                if (gp.getResourceUniqueId().equals(itemIdStrippedOfPrefix)) {

                    dataEntry.add(gp);
                    break;
                }
            }
        }

        else if (itemId.startsWith(LEVEL_PREFIX.p.toString())) {

            itemIdStrippedOfPrefix = itemId.substring(LEVEL_PREFIX.p.getSubStringIndex());

            //See if this matches one of the p levels
            for (ITreeGridCandidate gp : rootData) {

                List<ITreeGridCandidate> parents = gp.getChildrenList();

                boolean isFound = false;

                for (ITreeGridCandidate p : parents) {

                    if (p.getResourceUniqueId().equals(itemIdStrippedOfPrefix)) {

                        dataEntry.add(p);
                        isFound = true;
                        break;
                    }
                }

                if (isFound) {

                    break;
                }
            }
        }

        else if (itemId.startsWith(LEVEL_PREFIX.c.toString())) {

            itemIdStrippedOfPrefix = itemId.substring(LEVEL_PREFIX.c.getSubStringIndex());

            //See if this matches one of the c levels
            for (ITreeGridCandidate gp : rootData) {

                List<ITreeGridCandidate> parents = gp.getChildrenList();

                boolean isFound = false;

                for (ITreeGridCandidate p : parents) {

                    List<ITreeGridCandidate> childrens = p.getChildrenList();

                    for (ITreeGridCandidate c : childrens) {

                        if (c.getResourceUniqueId().equals(itemIdStrippedOfPrefix)) {

                            dataEntry.add(c);
                            isFound = true;
                            break;
                        }
                    }

                    if (isFound) {

                        break;
                    }
                }

                if (isFound) {

                    break;
                }
            }
        }

        return dataEntry;
    }

    /**
     * Sorts the content by the requested sort field.
     */
    protected void handleSortRequest(HttpServletRequest req, HttpServletResponse resp, List<ITreeGridCandidate> dataContent) throws ServletException, IOException {

        String sortField = req.getParameter("sort");

        if (sortField != null) {

            //Remove the - so that we can check for the field.
            String directionRemovedSortField = sortField;

            // The '-' is removed only for the field lookup. sortList still gets the full
            // sortField.
            if (sortField.charAt(0) == '-') {

                directionRemovedSortField = sortField.substring(1);
            }

            //Now that the direction hint has been removed look up the classes holding this field.
            if (dataContent.size() > 0) {

                List<Class<? extends ITreeGridCandidate>> treeGridCandidatesHoldingTheField = _fieldToClassMapping.get(directionRemovedSortField);

                //Just guess based on the first class
                ITreeGridCandidate firstClass = dataContent.get(0);

                // Only the first candidate's class is checked, and sortList is given that class
                // for the whole list. The field must be declared on that class or on one of its
                // superclasses.
                if (classExistsWithinList(firstClass, treeGridCandidatesHoldingTheField)) {

                    sortList(firstClass.getClass(), dataContent, sortField);
                }
            }
        }
    }

    /**
     * Filters the content based on the requested field.  Entries will be removed from the data content list if neither they nor their lower levels match.
     */
    protected void handleFilterRequest(HttpServletRequest req, HttpServletResponse resp, List<ITreeGridCandidate> dataContent) throws ServletException, IOException {

        String filter = req.getParameter("filter");

        if (filter != null) {

            JSONObject filterObj = JSONObject.parse(filter);

            String fieldName = (String) filterObj.get("fieldName");

            //If no field is specified then it is just assumed that the name parameter was submitted
            if (fieldName == null) {

                fieldName = "name";
            }

            //If the query is a number it is normalized to its double representation.
            String query = filterObj.get("query").toString();

            // For example "5" becomes "5.0", while non-numeric queries stay as they are. This has
            // to happen before getPattern, which reads the query from filterObj.
            try {

                double parsedQuery = Double.parseDouble(query);
                filterObj.put("query", new Double(parsedQuery).toString());
                query = filterObj.get("query").toString();
            }

            catch (NumberFormatException e) {
            }

            Pattern queryPattern = getPattern(filterObj);

            // A field name missing from the mapping gives null. No candidate can then match, so
            // when a pattern exists every candidate is removed.
            List<Class<? extends ITreeGridCandidate>> treeGridCandidatesHoldingTheField = _fieldToClassMapping.get(fieldName);

            if (queryPattern != null && dataContent.size() > 0) {

                Iterator<ITreeGridCandidate> candidateI = dataContent.iterator();

                while (candidateI.hasNext()) {

                    ITreeGridCandidate candidate = candidateI.next();

                    if (!entryExistWithinLowerLevels(candidate, queryPattern, fieldName, treeGridCandidatesHoldingTheField)) {

                        candidateI.remove();
                    }
                }
            }
        }
    }

    /**
     * The walk goes from the candidate's class up to Object, because the mapping holds the
     * declaring classes and the earlier listed subclasses, while the candidate may be a further
     * subclass. A null list gives false.
     */
    private boolean classExistsWithinList(ITreeGridCandidate candidate, List<Class<? extends ITreeGridCandidate>> classListWhichHoldsTheField) {

        if (classListWhichHoldsTheField != null) {

            //Now get its class
            Class<?> candidateClass = candidate.getClass();

            //Walk up the class hierarchy looking for a class which holds the field
            do {

                if (classListWhichHoldsTheField.contains(candidateClass)) {

                    return true;
                }
            }
            while ((candidateClass = candidateClass.getSuperclass()) != null);
        }

        return false;
    }

    /**
     * This is a depth-first search that stops at the first match. A candidate is kept if it or any
     * descendant matches. A candidate whose class does not hold the field is not matched itself,
     * but its children are still searched.
     */
    private boolean entryExistWithinLowerLevels(ITreeGridCandidate candidate, Pattern queryPattern, String fieldName, List<Class<? extends ITreeGridCandidate>> candidatesWhichHoldsTheFilterField) {

        if (classExistsWithinList(candidate, candidatesWhichHoldsTheFilterField)) {

            //Get the filter method
            Method filterMethod = BeanUtils.getPropertyGetter(candidate.getClass(), fieldName);
            boolean matched = isMatching(filterMethod, candidate, queryPattern);

            if (matched) {

                return true;
            }
        }

        List<ITreeGridCandidate> childrens = candidate.getChildrenList();

        if (childrens != null) {

            for (ITreeGridCandidate childCandidate : childrens) {

                if (entryExistWithinLowerLevels(childCandidate, queryPattern, fieldName, candidatesWhichHoldsTheFilterField)) {

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The brackets are character sets, not groups. The gp id runs up to the first 'p', '_', '(',
     * ')', '?' or ':'. The p id runs up to the first 'c' or one of the same symbols. The c id
     * takes letters and digits, and further such ids joined by AGGREGATED_CONTENT_ID_DELIM. find() with ^ matches from the start and ignores any trailing
     * text. For example "gp_12p_34c_56" gives groups "12", "34" and "56", and "gp_3#&#6#&#9" gives
     * group 1 "3#&#6#&#9".
     */
    protected static final Pattern GP_P_C_ID_QUERY_PATTERN = Pattern.compile("^gp_([^(?:p_)]+)(?:p_([^(?:c_)]+))?(?:c_([a-zA-Z0-9]+(?:" + Pattern.quote(AGGREGATED_CONTENT_ID_DELIM) + "[a-zA-Z0-9]+)*))?");

    /**
     * Carries the parent id and the aggregate flag from handleDataRequest to
     * handleAggregationOfContent. The candidate list may be replaced there by the aggregated one.
     */
    private class DataRequestPasser {

        private final String _parentAttrId;
        private final boolean _isAggregateChildrenRequest;
        private List<ITreeGridCandidate> _candidates;

        private DataRequestPasser(String parentAttrId, boolean isAggregateChildrenRequest, List<ITreeGridCandidate> candidates) {

            _candidates = candidates;
            _parentAttrId = parentAttrId;
            _isAggregateChildrenRequest = isAggregateChildrenRequest;
        }

        private String getParentAttrId() {

            return _parentAttrId;
        }

        private boolean isAggregateChildrenRequest() {

            return _isAggregateChildrenRequest;
        }

        private List<ITreeGridCandidate> getCandidates() {

            return _candidates;
        }

        private void setCandidates(List<ITreeGridCandidate> candidates) {

            _candidates = candidates;
        }
    }

    /**
     * @return Returns the candidates which matched for the given request.  Does not send out the data.
     */
    protected DataRequestPasser handleDataRequest(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {

        List<? extends ITreeGridCandidate> rootData = getRootData();
        List<ITreeGridCandidate> dataContent = new LinkedList<ITreeGridCandidate>();

        //The aggregation of folders.
        List<String> aggregatedFilterChildrens = null;

        //The parent attribute id.  This determines where lower levels are broken off at.
        String parentIdSet = null;

        //Path to the parent whose children are requested, of the form gp_X, gp_Xp_X or gp_Xp_Xc_X where X is a gp, p, or c id.
        //The last id may hold several ids joined by the aggregated content id delimiter when an aggregated entry is requested.
        String parentMetaId = req.getParameter(PARENT_META_ID_KEY);

        //When there is no parent this is the top level, otherwise find it.
        if (parentMetaId == null) {

            //This must be the top level so just add the elements; however, make sure not to add in children.
            for (ITreeGridCandidate candidate : rootData) {

                // Sets the children flag from the current children list, which changes the root
                // data objects themselves.
                List<ITreeGridCandidate> childrenList = candidate.getChildrenList();
                candidate.setChildren(childrenList != null && childrenList.size() > 0);

                dataContent.add(candidate);
            }
        }

        //Parent exists so do some searching to find parent's content to view
        else {

            //Remove any white space
            parentMetaId = parentMetaId.trim();

            List<? extends ITreeGridCandidate> entryRequests = null;

            //Check which levels of the path are present.
            Matcher gpPCMatcher = GP_P_C_ID_QUERY_PATTERN.matcher(parentMetaId);

            if (gpPCMatcher.find()) {

                String gpId = null;
                String pId = null;
                String cId = null;

                //We know that there is a gp and p parent which are deterministic and a c which is not.  So c is the only one which we must bother checking.
                if (gpPCMatcher.group(3) != null) {

                    //gp_(id)p_(id)c_(id) means that these top 2 levels are deterministic and we must get the children off of the cId.
                    gpId = gpPCMatcher.group(1);
                    pId = gpPCMatcher.group(2);
                    cId = gpPCMatcher.group(3);

                    parentIdSet = cId;

                    //Aggregation aggregatedFilterChildrens
                    String[] aggregatedValues = cId.split(getAggregatedContentIdDelim());

                    if (aggregatedValues.length > 1) {

                        aggregatedFilterChildrens = Arrays.asList(aggregatedValues);
                    }

                    gpSearch:
                    for (ITreeGridCandidate gp : rootData) {

                        if (gp.getResourceUniqueId().equals(gpId)) {

                            //Search through the parents to find the correct one
                            List<ITreeGridCandidate> pList = gp.getChildrenList();

                            //We need to find the children of this child.
                            for (ITreeGridCandidate p : pList) {

                                if (p.getResourceUniqueId().equals(pId)) {

                                    //The aggregated cs are children of the p so just include all of them.
                                    if (aggregatedFilterChildrens != null) {

                                        // For an aggregated c entry, the candidates are all
                                        // children of the p, narrowed below to the listed ids.
                                        entryRequests = p.getChildrenList();
                                        break gpSearch;
                                    }

                                    else {

                                        List<ITreeGridCandidate> cList = p.getChildrenList();

                                        for (ITreeGridCandidate c : cList) {

                                            if (c.getResourceUniqueId().equals(cId)) {

                                                entryRequests = c.getChildrenList();
                                                break gpSearch;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                //gp_(id)p_(id) and p is deterministic and will use the p as the parent id to send back.
                else if (gpPCMatcher.group(2) != null) {

                    gpId = gpPCMatcher.group(1);
                    pId = gpPCMatcher.group(2);

                    parentIdSet = pId;

                    //Aggregation aggregatedFilterChildrens
                    String[] aggregatedValues = pId.split(getAggregatedContentIdDelim());

                    if (aggregatedValues.length > 1) {

                        aggregatedFilterChildrens = Arrays.asList(aggregatedValues);
                    }

                    //Search through the root data and find the gp
                    gpSearch:
                    for (ITreeGridCandidate gp : rootData) {

                        if (gp.getResourceUniqueId().equals(gpId)) {

                            //When aggregated we just want all of the children of the gp.
                            if (aggregatedFilterChildrens != null) {

                                // For an aggregated p entry, the candidates are all children of
                                // the gp, narrowed below to the listed ids.
                                entryRequests = gp.getChildrenList();
                                break;
                            }

                            else {

                                List<ITreeGridCandidate> pList = gp.getChildrenList();

                                for (ITreeGridCandidate p : pList) {

                                    if (p.getResourceUniqueId().equals(pId)) {

                                        entryRequests = p.getChildrenList();
                                        break gpSearch;
                                    }
                                }
                            }
                        }
                    }
                }

                //gp_(id) means that the gpId is deterministic and that we are looking to find all of the children of it.
                else if (gpPCMatcher.group(1) != null) {

                    gpId = gpPCMatcher.group(1);

                    parentIdSet = gpId;

                    //Aggregation aggregatedFilterChildrens
                    String[] aggregatedValues = gpId.split(getAggregatedContentIdDelim());

                    if (aggregatedValues.length > 1) {

                        aggregatedFilterChildrens = Arrays.asList(aggregatedValues);
                    }

                    //Not aggregated so get the children of the matching gp.
                    if (aggregatedFilterChildrens == null) {

                        for (ITreeGridCandidate gp : rootData) {

                            if (gp.getResourceUniqueId().equals(gpId)) {

                                entryRequests = gp.getChildrenList();
                                break;
                            }
                        }
                    }

                    //The root data is the gp level so just use it.
                    else {

                        // The children of an aggregated gp entry are the grouped gp entries
                        // themselves. They are narrowed below to the listed ids and converted back
                        // by handleAggregationOfContent.
                        entryRequests = rootData;
                    }
                }
            }

            //Add all of the requested children to the result list.
            if (entryRequests != null) {

                // When no parent matched, entryRequests stays null and the result is empty. When
                // parentMetaId does not match the pattern at all, parentIdSet is null as well.
                for (ITreeGridCandidate childCandidate : entryRequests) {

                    //If we are dealing with a aggregate only add the entries which are part of that aggregation
                    if (aggregatedFilterChildrens == null || aggregatedFilterChildrens.contains(childCandidate.getResourceUniqueId())) {

                        dataContent.add(childCandidate);

                        List<ITreeGridCandidate> childrenList = childCandidate.getChildrenList();
                        childCandidate.setChildren(childrenList != null && childrenList.size() > 0);
                    }
                }
            }
        }

        //At this point the data will be ready to be transferred.
        return new DataRequestPasser(parentIdSet, aggregatedFilterChildrens != null, dataContent);
    }
}
