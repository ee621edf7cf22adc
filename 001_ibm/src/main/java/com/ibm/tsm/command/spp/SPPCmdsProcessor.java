package com.ibm.tsm.command.spp;

import static com.ibm.tsm.command.spp.SPP_API_Operation.COMBINATION_OPERATION.COUNT;

import com.ibm.evo.json.JSONString;
import com.ibm.evo.util.DaemonThreadFactory;
import com.ibm.evo.util.UserAuthInfo;
import com.ibm.evo.util.UserSession;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.TsmRestException;
import com.ibm.tsm.command.servers.ConfigServerCmds;
import com.ibm.tsm.command.spp.SPP_API_Filter.COMBINATION_FILTERS;
import com.ibm.tsm.command.spp.SPP_API_Filter.FILTERS;
import com.ibm.tsm.command.spp.SPP_API_Filter.FILTER_OPERATOR;
import com.ibm.tsm.command.spp.exception.SPPInvalidSessionException;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * This is a static class intended to present a basis of convenience calls for the SPP REST Client. It directly
 * provides business specific methods to perform SPP automated actions.
 */
public class SPPCmdsProcessor
{

    protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_FACADE);

    private static final String OC_MONITOR_ROLE = "OC_MONITOR_ROLE";
    public static final String ACTIVE_SERVER_SESSION_KEY = "activeSPPServer"; // Used to show which server is currently
                                                                              // being accessed
    private static final String EST_SESSION = "/api/endeavour/session";
    private static final String GET_JOBS = "/api/endeavour/job";
    private static final String GET_STORAGE_STATS = "/api/storage/stats";
    private static final String GET_STORAGE = "/api/storage";
    private static final String GET_JOB_SESSION_STATS = "/api/endeavour/jobsession/stats";
    private static final String GET_JOB_SESSION = "/api/endeavour/jobsession";
    private static final String GET_PROTECTION_COVERAGE = "/api/spec/coverage";
    private static final String ROLES = "/api/security/role";
    private static final String USERS = "/api/security/user";
    private static final String POLICY_VM = "/api/endeavour/catalog/recovery/hypervisorvm";
    private static final String POLICY_APP_DB = "/api/endeavour/catalog/recovery/applicationdatabase";
    private static final String POLICIES = "/ngp/slapolicy";
    /**
     * This is the same path as POLICY_APP_DB. It is used here for the protected-application count.
     */
    private static final String PROTECTED_APP_CATALOG = "/api/endeavour/catalog/recovery/applicationdatabase";
    private static final String APP_CATALOG = "/api/endeavour/catalog/application/database";
    /**
     * This is the same path as POLICY_VM. It is used here for the protected-VM count.
     */
    private static final String PROTECTED_VM_CATALOG = "/api/endeavour/catalog/recovery/hypervisorvm";
    private static final String VM_CATALOG = "/api/endeavour/catalog/hypervisor/vm";
    private static final String JOB_LOG = "/api/endeavour/log/job";
    private static final String CLOUD = "/api/cloud";

    /**
     * Using this as a cap for large pages.
     */
    private static final Long LARGE_PAGE_SIZE = 3000L;

    /**
     * The cached pool creates threads on demand and reuses idle ones. The threads are daemons, so
     * they do not keep the JVM alive at shutdown.
     */
    private static ExecutorService asycRequestProcessor = Executors
                                                                   .newCachedThreadPool(new DaemonThreadFactory(
                                                                                                                "SPP Rest Client - Async Request Handler"));

    /**
     * Builds the URL used to establish a session on an SPP server.
     * 
     * @param host The hostname/ip of the SPP Server.
     * @param port The secure port number
     * @return The URL of the session endpoint
     */
    public static String getEstablishSessionURL(String host, String port)
    {
        return String.format("https://%s:%s", host, port) + EST_SESSION;
    }

    /**
     * Retrieves session information, and if it does not already exist, it will establish a new session.
     * 
     * @param sppServerName The name of the SPP Server-specific property file
     * @return An instance of SPPProperties, which will contain the session metadata
     */
    public static SPPProperties getSessionInfo(String sppServerName)
    {
        SPPProperties sppServer = SPPProperties.getServerInstance(sppServerName);
        Optional<String> sessionId = sppServer.getSessionId();
        // The fast path skips the lock whenever a session id is already cached.
        if (!sessionId.isPresent())
        {
            // The lock is on the server instance itself, so concurrent callers for the same server
            // wait here and only one of them sends the login request.
            synchronized(sppServer)
            {
                // This re-reads the id inside the lock because another thread may have stored a
                // session while this one was waiting. Without the re-check, each waiting thread
                // would log in again and overwrite the id.
                sessionId = sppServer.getSessionId();
                if (!sessionId.isPresent())
                {
                    logger.logInfo("No session found, establishing session for " + sppServerName);
                    String url = getEstablishSessionURL(sppServer.getHost(), sppServer.getPort().toString());
                    UserAuthInfo auth = sppServer.getSPPCreds();
                    sessionId = Optional.of(SPPRestProcessor.sessionRequest(url, auth));
                    // The new id is stored on the instance so later calls reuse it until
                    // executeCmd clears it after an invalid-session response.
                    sppServer.setSessionId(sessionId);
                }
            }
        }
        return sppServer;
    }

    /**
     * Retrieves the items beyond the first large page of a query.
     * 
     * @param jsonString JSON from HTTP response as String
     * @param sppServerName The name of the SPP Server-specific property file
     * @param query The path of the queried endpoint
     * @param queryParams Map of query params sent on first query
     */
    private static JSONArray getMoreQueryResults(String jsonString, String sppServerName, String query, HashMap<String, String> queryParams)
    {
        JSONArray resultsArray = new JSONArray();

        // The total comes from the first page's response, not from a new request.
        Long totalItems = (Long) parseSPPResult(jsonString).get("total");

        /**
         * If the total exceeds the first page, request the remaining items starting after the first page.
         */
        if (totalItems > LARGE_PAGE_SIZE)
        {
            // This asks for the reported remainder plus 100 extra slots, starting right after the
            // first page. For example, a total of 3250 gives pageSize 350 (3250 - 3000 + 100) and
            // pageStartIndex 3000.
            Long remainingPageSize = totalItems - LARGE_PAGE_SIZE + 100;
            // This writes into the caller's map, so any filter from the first query is kept and
            // the caller sees the changed paging values afterwards.
            queryParams.put("pageSize", remainingPageSize.toString());
            queryParams.put("pageStartIndex", LARGE_PAGE_SIZE.toString());
            jsonString = executeCmd(sppServerName, query, "GET", queryParams, null);
            // Results are read from "sessions", so this follow-up only fits endpoints that return
            // their items under that key.
            resultsArray = (JSONArray) parseSPPResult(jsonString).get("sessions");
        }

        return resultsArray;
    }

    /**
     * Set useful data and make it reasonably usable to the front end.
     * 
     * @param session The session object we are doing the cleanup/massaging of data
     */
    private static void setSessionFields(JSONObject session)
    {
        Long duration = (Long) session.get("duration");
        if (duration != null)
        {
            // Milliseconds become whole seconds, rounded half up. For example, 1500 becomes 2 and
            // 1499 becomes 1.
            session.put("duration", Math.round(duration.doubleValue() / 1000));
        }
        String subPolicyType = (String) session.get("subPolicyType");
        String type = (String) session.get("type");
        // Recovery does not have the subPolicyType, so we need to pre-populate it with type
        if (subPolicyType == null)
        {
            // When both fields are absent, subPolicyType stays null.
            session.put("subPolicyType", type);
        }

        Long start = (Long) session.get("start");

        if (start != null)
        {
            JSONObject startTime = new JSONObject();
            // Integer division truncates. For example, a start of 1699 ms gives secs 1.
            startTime.put("secs", start / 1000);
            startTime.put("type", 0);
            startTime.put("tzo", 0);
            session.put("startTime", startTime);
        }

        JSONObject properties = (JSONObject) session.get("properties");

        Long success = null;
        Long failed = null;
        Long skipped = null;
        Long total = null;

        if (properties != null)
        {
            // statistics can be an array with 0 or many items
            JSONArray statisticsArr = (JSONArray) properties.get("statistics");

            if (statisticsArr != null && statisticsArr.size() > 0)
            {
                // Only the first statistics entry is used, and any further entries are ignored. An
                // empty array leaves all four counters null.
                JSONObject statistics = (JSONObject) statisticsArr.get(0);

                if (statistics != null)
                {
                    success = (Long) statistics.get("success");
                    failed = (Long) statistics.get("failed");
                    skipped = (Long) statistics.get("skipped");
                    total = (Long) statistics.get("total");
                }
            }
        }

        // Each policy has different values for number of items. Show -1 if not applicable.
        int nullValue = ("catalog".equals(type) || "maintenance".equals(type)) ? -1 : 0;

        // intValue keeps only the low 32 bits of a counter larger than the int range.
        session.put("success", success != null ? success.intValue() : nullValue);
        session.put("failed", failed != null ? failed.intValue() : nullValue);
        session.put("skipped", skipped != null ? skipped.intValue() : nullValue);
        session.put("total", total != null ? total.intValue() : nullValue);

    }

    /**
     * Returns a list of all jobs
     * 
     * @param sppServerName The name of the SPP Server-specific property file
     * @param filterName The name of the filter to apply to the query
     * @return JSONArray of the SPP server response
     */
    public static JSONArray getJobSessions(String sppServerName, String filterName)
    {
        HashMap<String, String> queryParams = new HashMap<String, String>();
        if (filterName != null)
        {
            // valueOf throws IllegalArgumentException for a name that is not a COMBINATION_FILTERS
            // constant. A null filterName just leaves the query unfiltered.
            COMBINATION_FILTERS combination = COMBINATION_FILTERS.valueOf(filterName);
            queryParams.put("filter", combination.toString());
        }
        queryParams.put("pageSize", SPPCmdsProcessor.LARGE_PAGE_SIZE.toString());

        String jsonString = executeCmd(sppServerName, GET_JOB_SESSION, "GET", queryParams, null);
        JSONArray jobSessions = (JSONArray) parseSPPResult(jsonString).get("sessions");

        //check for extra pages
        if (jobSessions.size() == LARGE_PAGE_SIZE.longValue())
        {
            // The first response is passed along so the follow-up can read "total" from it. The
            // follow-up items are appended after the first page.
            jobSessions.addAll(getMoreQueryResults(jsonString, sppServerName, GET_JOB_SESSION, queryParams));
        }

        //calculate extra values
        for (Object session : jobSessions)
        {
            setSessionFields((JSONObject) session);
        }

        return jobSessions;
    }

    /**
     * Returns a list of all schedules
     * 
     * @param sppServerName The name of the SPP Server-specific property file
     * @param expectedItemsCount The number of schedules expected, used to size the page
     * @return JSONArray of the SPP server response
     */
    public static JSONArray getSchedules(String sppServerName, String expectedItemsCount)
    {
        HashMap<String, String> queryParams = new HashMap<String, String>();

        Long pageSize = LARGE_PAGE_SIZE;
        // parseLong throws NumberFormatException for a null or non-numeric count. Counts above
        // 2980 widen the page to count + 100. For example, 2990 gives 3090, while 100 keeps the
        // default 3000.
        if (Long.parseLong(expectedItemsCount) > LARGE_PAGE_SIZE - 20)
        {
            pageSize = Long.parseLong(expectedItemsCount) + 100;
        }
        queryParams.put("pageSize", pageSize.toString());

        String jsonString = executeCmd(sppServerName, GET_JOBS, "GET", queryParams, null);
        JSONObject jobsResult = parseSPPResult(jsonString);

        JSONArray schedules = (JSONArray) jobsResult.get("jobs");

        //calculate extra values
        for (Object s : schedules)
        {
            JSONObject session = (JSONObject) s;
            setScheduleFields(session);
        }

        return schedules;
    }

    /**
     * Set useful data and make it reasonably usable to the front end.
     * 
     * @param session The schedule object we are doing the cleanup/massaging of data
     */
    private static void setScheduleFields(JSONObject session)
    {
        Long duration = (Long) session.get("lastSessionDuration");
        if (duration != null)
        {
            // This rounds to whole seconds, as in setSessionFields.
            session.put("lastSessionDuration", Math.round(duration.doubleValue() / 1000));
        }
        Long start = (Long) session.get("nextFireTime");
        if (start != null)
        {
            JSONObject startTime = new JSONObject();
            // The same millisecond-to-seconds conversion as for session start times applies to
            // both schedule timestamps. The field is replaced in place by the object.
            startTime.put("secs", start / 1000);
            startTime.put("type", 0);
            startTime.put("tzo", 0);
            session.put("nextFireTime", startTime);
        }
        start = (Long) session.get("lastRunTime");
        if (start != null)
        {
            JSONObject startTime = new JSONObject();
            startTime.put("secs", start / 1000);
            startTime.put("type", 0);
            startTime.put("tzo", 0);
            session.put("lastRunTime", startTime);
        }
    }

    /**
     * Returns the user with the given name if it exists
     * 
     * @param sppServerName The name of the SPP Server-specific property file
     * @param userName The name of the user to look up
     * @return Match for the given user name
     */
    public static Optional<JSONObject> getUser(String sppServerName, String userName)
    {
        SPP_API_Filter filter = new SPP_API_Filter("name", FILTER_OPERATOR.EQUALS, userName);
        HashMap<String, String> queryParams = new HashMap<String, String>();
        // The single filter is wrapped in brackets to form the JSON array the filter parameter
        // carries.
        queryParams.put("filter", new StringBuilder("[").append(filter.toString()).append("]").toString());

        String jsonString = executeCmd(sppServerName, USERS, "GET", queryParams, null);
        JSONObject result = parseSPPResult(jsonString);

        JSONArray users = (JSONArray) result.get("users");
        // Matching here ignores case. Every returned user must carry a name, because toString is
        // called on it.
        Optional<JSONObject> opt = users.stream()
                                        .filter((user) -> userName
                                                                  .equalsIgnoreCase(((JSONObject) user).get("name")
                                                                                                       .toString()))
                                        .findFirst();
        return opt;
    }

    /**
     * Returns a summary of jobsession data
     * 
     * @param sppServerName The name of the SPP Server-specific property file
     * @param filterName The name of the filter to apply to the query
     * @return JSONObject of the SPP server response
     */
    public static JSONObject getJobSessionStats(String sppServerName, String filterName)
    {
        HashMap<String, String> queryParams = new HashMap<String, String>();
        if (filterName != null)
        {
            COMBINATION_FILTERS combination = COMBINATION_FILTERS.valueOf(filterName);
            queryParams.put("filter", combination.toString());
        }

        String jsonString = executeCmd(sppServerName, GET_JOB_SESSION_STATS, "GET", queryParams, null);
        JSONObject stats = parseSPPResult(jsonString);
        return stats;
    }

    /**
     * Returns a summary of jobsession data across different job types
     * 
     * @param sppServerName The name of the SPP Server-specific property file
     * @param timeRangeFilter The time-range to cap our query with
     * @return JSONObject of the SPP server response
     */
    public static JSONObject getJobHistoryStats(String sppServerName, String timeRangeFilter)
    {
        JSONObject result = new JSONObject();

        // The user session is captured on the calling thread and handed to each worker, because
        // the pooled threads run outside this request.
        UserSession httpSession = UserSession.getInstance();
        Callable<JSONObject> totalStats = () -> {
            return getJobSessionStats(sppServerName, timeRangeFilter);
        };
        // All five stats requests are submitted before any result is awaited, so they run
        // concurrently on the shared pool.
        Future<JSONObject> totalStatsFuture = asycRequestProcessor.submit(new SPPRequestWorkerThread(httpSession,
                                                                                                     totalStats));
        Callable<JSONObject> backupStats = () -> {
            // Each prefixed name, e.g. "BACKUP_" + timeRangeFilter, must itself be a
            // COMBINATION_FILTERS constant, or valueOf fails inside that worker and the failure
            // surfaces from get() below.
            return getJobSessionStats(sppServerName, "BACKUP_" + timeRangeFilter);
        };
        Future<JSONObject> backupStatsFuture = asycRequestProcessor.submit(new SPPRequestWorkerThread(httpSession,
                                                                                                      backupStats));
        Callable<JSONObject> restoreStats = () -> {
            return getJobSessionStats(sppServerName, "RESTORE_" + timeRangeFilter);
        };
        Future<JSONObject> restoreStatsFuture = asycRequestProcessor.submit(new SPPRequestWorkerThread(httpSession,
                                                                                                       restoreStats));
        Callable<JSONObject> invStats = () -> {
            return getJobSessionStats(sppServerName, "INV_" + timeRangeFilter);
        };
        Future<JSONObject> invStatsFuture = asycRequestProcessor.submit(new SPPRequestWorkerThread(httpSession,
                                                                                                   invStats));
        Callable<JSONObject> maintStats = () -> {
            return getJobSessionStats(sppServerName, "MAINT_" + timeRangeFilter);
        };
        Future<JSONObject> maintStatsFuture = asycRequestProcessor.submit(new SPPRequestWorkerThread(httpSession,
                                                                                                     maintStats));
        try
        {
            // Each get() blocks in turn. The first failure leaves this loop, and requests still
            // running are not cancelled.
            result.put("total", totalStatsFuture.get());
            result.put("backup", backupStatsFuture.get());
            result.put("restore", restoreStatsFuture.get());
            result.put("inv", invStatsFuture.get());
            result.put("maint", maintStatsFuture.get());
        }
        catch (ExecutionException | InterruptedException e)
        {
            // A TsmRestException thrown inside a worker is unwrapped, so callers see the same
            // exception type as for a direct call. Anything else is wrapped.
            if (e.getCause() instanceof TsmRestException)
            {
                throw (TsmRestException) e.getCause();
            }
            else
            {
                throw new TsmRestException(e);
            }
        }

        return result;
    }

    /**
     * Returns the global system statistics for a SPP server
     * 
     * @param sppServerName The name of the SPP Server-specific property file
     * @return JSONObject of the SPP server response containing stats
     */
    public static JSONObject getStorageStats(String sppServerName)
    {
        String jsonString = executeCmd(sppServerName, GET_STORAGE_STATS, "GET", null, null);
        JSONObject stats = parseSPPResult(jsonString);
        return stats;
    }

    /**
     * Returns the details of all vsnap storages
     * 
     * @param sppServerName The name of the SPP Server-specific property file
     * @return JSONArray of vsnaps of the SPP server response containing stats
     */
    public static JSONArray getDiskStorage(String sppServerName)
    {
        JSONObject stats = getStorageStats(sppServerName);

        JSONArray availableStorageListDefault = new JSONArray(0);
        // A missing list in the stats response is treated as empty.
        List<JSONObject> available = (List<JSONObject>) Optional.ofNullable(stats.get("availableStorage"))
                                                                .orElse(availableStorageListDefault);
        // toMap throws IllegalStateException if two entries in one list share a storageId.
        Map<Object, JSONObject> availableStorage = available.stream().collect(Collectors.toMap((JSONObject s) -> {
            return s.get("storageId");
        }, Function.identity()));

        JSONArray unavailableStorageListDefault = new JSONArray(0);
        List<JSONObject> unavailable = (List<JSONObject>) Optional.ofNullable(stats.get("unavailableStorage"))
                                                                  .orElse(unavailableStorageListDefault);
        Map<Object, JSONObject> unavailableStorage = unavailable.stream()
                                                                .collect(Collectors.toMap((JSONObject s) -> {
                                                                    return s.get("storageId");
                                                                }, Function.identity()));

        JSONArray fullStorageListDefault = new JSONArray(0);
        List<JSONObject> full = (List<JSONObject>) Optional.ofNullable(stats.get("fullStorage"))
                                                           .orElse(fullStorageListDefault);
        Map<Object, JSONObject> fullStorage = full.stream().collect(Collectors.toMap((JSONObject s) -> {
            return s.get("storageId");
        }, Function.identity()));

        HashMap<String, String> queryParams = new HashMap<String, String>();
        // The vsnap filter is wrapped in brackets so the query parameter is a JSON array holding
        // one filter.
        queryParams.put("filter",
                        new StringBuilder("[").append(FILTERS.STORAGE_TYPE_VSNAP.getFilter().toString()).append("]")
                                              .toString());
        String jsonString = executeCmd(sppServerName, GET_STORAGE, "GET", queryParams, null);
        JSONObject diskStorage = parseSPPResult(jsonString);

        JSONArray disksListDefault = new JSONArray(0);
        JSONArray disks = (JSONArray) Optional.ofNullable(diskStorage.get("storages")).orElse(disksListDefault);

        for (Object d : disks)
        {
            JSONObject disk = (JSONObject) d;
            Object storageId = disk.get("storageId");

            JSONObject storage;
            // Precedence is full, then unavailable, then available. A full storage still counts as
            // available (1). A disk found in none of the lists is also marked available, with null
            // ratios.
            if (fullStorage.get(storageId) != null)
            {
                storage = fullStorage.get(storageId);
                // This writes into the stats entry itself, and the value is then copied onto the
                // disk.
                storage.put("available", 1);
            }
            else if (unavailableStorage.get(storageId) != null)
            {
                storage = unavailableStorage.get(storageId);
                storage.put("available", 0);
            }
            else if (availableStorage.get(storageId) != null)
            {
                storage = availableStorage.get(storageId);
                storage.put("available", 1);
            }
            else
            {
                storage = new JSONObject();
                storage.put("available", 1);
            }

            disk.put("compressionRatio", storage.get("compressionRatio"));
            disk.put("deduplicationRatio", storage.get("deduplicationRatio"));
            disk.put("available", storage.get("available"));

            // links is removed from each returned disk and must be present. Only its site title
            // survives, as siteName.
            JSONObject links = (JSONObject) disk.remove("links");

            JSONObject siteDefault = new JSONObject();
            JSONObject site = (JSONObject) Optional.ofNullable(links.get("site")).orElse(siteDefault);
            // A disk with no site, or a site without a title, gets an empty siteName.
            String siteName = Optional.ofNullable(site.get("title")).map(Object::toString).orElse("");
            disk.put("siteName", siteName);
        }

        return disks;
    }

    /**
     * Returns the protection policies stats for a SPP server
     * 
     * @param sppServerName The name of the SPP Server-specific property file
     * @return JSONObject of the SPP server response containing stats
     */
    public static JSONObject getPoliciesSummary(String sppServerName)
    {
        JSONObject result = new JSONObject();

        HashMap<String, String> queryParams = new HashMap<String, String>();
        queryParams.put("action", "aggregate");

        JSONArray groupBy = new JSONArray(1);
        // Counts are grouped by storage profile name, giving one count per profile.
        groupBy.add("protectionInfo.storageProfileName");

        JSONObject body = new JSONObject();
        // The same aggregate body is sent to both the application and the VM catalog.
        body.put("op", COUNT.toJsonArray());
        body.put("group", groupBy);

        String jsonString = executeCmd(sppServerName,
                                       SPPCmdsProcessor.POLICY_APP_DB,
                                       "POST",
                                       queryParams,
                                       body.toString());
        JSONObject appDbPolicies = parseSPPResult(jsonString);

        jsonString = executeCmd(sppServerName, SPPCmdsProcessor.POLICY_VM, "POST", queryParams, body.toString());
        JSONObject vmPolicies = parseSPPResult(jsonString);

        HashMap<String, String> policyParams = new HashMap<String, String>();
        // Only "total" is read from the policy list, so the page size does not affect the result.
        policyParams.put("pageSize", SPPCmdsProcessor.LARGE_PAGE_SIZE.toString());

        jsonString = executeCmd(sppServerName, SPPCmdsProcessor.POLICIES, "GET", policyParams, null);
        JSONObject policies = parseSPPResult(jsonString);

        result.put("appDbPolicySourceCounts", appDbPolicies.get("results"));
        result.put("vmPolicySourceCounts", vmPolicies.get("results"));
        result.put("totalPolicies", policies.get("total"));

        return result;
    }

    /**
     * Returns the cloud targets for a SPP server
     * 
     * @param sppServerName The name of the SPP Server-specific property file
     * @return JSON string of the SPP server response containing cloud targets
     */
    public static JSONString getCloudDevices(String sppServerName)
    {
        String jsonString = executeCmd(sppServerName, CLOUD, "GET", null, null);
        // The raw response text is wrapped without parsing, so invalid JSON is not detected here.
        JSONString json = new JSONString(jsonString);
        return json;
    }

    /**
     * Returns the policies for a SPP server
     * 
     * @param sppServerName The name of the SPP Server-specific property file
     * @return JSON string of the SPP server response containing policies
     */
    public static JSONString getPolicies(String sppServerName)
    {
        HashMap<String, String> policyParams = new HashMap<String, String>();
        policyParams.put("pageSize", SPPCmdsProcessor.LARGE_PAGE_SIZE.toString());

        String jsonString = executeCmd(sppServerName, SPPCmdsProcessor.POLICIES, "GET", policyParams, null);
        JSONString policies = new JSONString(jsonString);
        return policies;
    }

    /**
     * Returns the job logs for a job session for an SPP server
     * 
     * @param sppServerName The name of the SPP Server-specific property file
     * @param jobSessionId The id of the job session whose logs are requested
     * @return JSON string of the SPP server response containing job logs
     */
    public static JSONString getJobSessionLogs(String sppServerName, String jobSessionId)
    {

        // The session id replaces the ${jobsessionId} placeholder in the filter text as-is.
        String filter = COMBINATION_FILTERS.JOB_SESSION_LOGS.toString().replace("${jobsessionId}", jobSessionId);
        HashMap<String, String> queryParams = new HashMap<String, String>();
        queryParams.put("filter", filter);
        queryParams.put("pageSize", SPPCmdsProcessor.LARGE_PAGE_SIZE.toString());

        String jsonString = executeCmd(sppServerName, JOB_LOG, "GET", queryParams, null);
        JSONString result = new JSONString(jsonString);
        return result;
    }

    /**
     * Returns the protection coverage summary for a SPP server.
     * 
     * @param sppServerName The name of the SPP Server-specific property file
     * @return JSON string of the SPP server response containing policy coverage
     */
    public static JSONString getProtectionCoverage(String sppServerName)
    {
        String jsonString = executeCmd(sppServerName, GET_PROTECTION_COVERAGE, "GET", null, null);
        JSONString json = new JSONString(jsonString);
        return json;
    }

    /**
     * Returns the protection coverage summary for a SPP server, falling back to the aggregation summary if the
     * coverage request fails.
     * 
     * @param sppServerName The name of the SPP Server-specific property file
     * @return JSON string of the SPP server response containing policy coverage
     */
    public static JSONString getProtectionSummary(String sppServerName)
    {
        JSONString result;
        try
        {
            result = getProtectionCoverage(sppServerName);
        }
        catch (Exception e)
        {
            // Any exception from the coverage request, not only REST errors, switches to the
            // catalog-count summary. A failure in the fallback propagates to the caller.
            JSONObject pa = getProtectionAggregation(sppServerName);
            result = new JSONString(pa.toString());
        }
        return result;
    }

    /**
     * Returns the protection coverage summary for a SPP server, built from catalog aggregations.
     * 
     * @param sppServerName The name of the SPP Server-specific property file
     * @return JSONObject containing policy coverage stats
     */
    public static JSONObject getProtectionAggregation(String sppServerName)
    {
        JSONObject result = new JSONObject();

        HashMap<String, String> queryParams = new HashMap<String, String>();
        queryParams.put("action", "aggregate");
        JSONObject body = new JSONObject();
        // The same params map and body are read by all four workers. Nothing writes to them after
        // submission.
        body.put("op", COUNT.toJsonArray());

        UserSession httpSession = UserSession.getInstance();
        Callable<String> protectedAppsReq = () -> {
            return executeCmd(sppServerName, PROTECTED_APP_CATALOG, "POST", queryParams, body.toString());
        };
        Future<String> protectedAppsFuture = asycRequestProcessor.submit(new SPPRequestWorkerThread(httpSession,
                                                                                                    protectedAppsReq));
        Callable<String> totalAppsReq = () -> {
            return executeCmd(sppServerName, APP_CATALOG, "POST", queryParams, body.toString());
        };
        Future<String> totalAppsFuture = asycRequestProcessor.submit(new SPPRequestWorkerThread(httpSession,
                                                                                                totalAppsReq));
        Callable<String> protectedVMsReq = () -> {
            return executeCmd(sppServerName, PROTECTED_VM_CATALOG, "POST", queryParams, body.toString());
        };
        Future<String> protectedVMsFuture = asycRequestProcessor.submit(new SPPRequestWorkerThread(httpSession,
                                                                                                   protectedVMsReq));
        Callable<String> totalVMsReq = () -> {
            return executeCmd(sppServerName, VM_CATALOG, "POST", queryParams, body.toString());
        };
        Future<String> totalVMsFuture = asycRequestProcessor.submit(new SPPRequestWorkerThread(httpSession,
                                                                                               totalVMsReq));

        try
        {
            String jsonString = protectedAppsFuture.get();
            JSONObject protectedApps = parseSPPResult(jsonString);

            jsonString = totalAppsFuture.get();
            JSONObject totalApps = parseSPPResult(jsonString);

            jsonString = protectedVMsFuture.get();
            JSONObject protectedVMs = parseSPPResult(jsonString);

            jsonString = totalVMsFuture.get();
            JSONObject totalVMs = parseSPPResult(jsonString);

            // The aggregate response must hold at least one result. Only the first result's count
            // is read.
            Function<JSONObject, Long> getCountHelper = (parseResult) -> {
                JSONArray results = (JSONArray) parseResult.get("results");
                JSONObject countObject = (JSONObject) results.get(0);
                // A result without a count is treated as 0.
                Long count = Optional.ofNullable((Long) countObject.get("count")).orElse(new Long(0));
                return count;
            };

            // For example, total 10 and covered 7 give unprotectedResources 3. failedResources is
            // always 0 here.
            BiFunction<Long, Long, JSONObject> createStatObject = (total, covered) -> {
                JSONObject stat = new JSONObject();
                stat.put("failedResources", 0);
                stat.put("protectedResources", covered);
                stat.put("totalResources", total);
                stat.put("unprotectedResources", total - covered);
                return stat;
            };

            Long totalVmCount = getCountHelper.apply(totalVMs);
            Long protectedVmCount = getCountHelper.apply(protectedVMs);
            JSONObject vmStats = createStatObject.apply(totalVmCount, protectedVmCount);
            vmStats.put("type", "vm");

            Long totalAppCount = getCountHelper.apply(totalApps);
            Long protectedAppCount = getCountHelper.apply(protectedApps);
            JSONObject appStats = createStatObject.apply(totalAppCount, protectedAppCount);
            appStats.put("type", "db");

            // The "all" entry sums the VM and application counts. For example, VMs 10/7 and apps
            // 4/4 give 14/11.
            JSONObject allStats = createStatObject.apply(totalVmCount + totalAppCount,
                                                         protectedVmCount + protectedAppCount);
            allStats.put("type", "all");
            
            JSONArray stats = new JSONArray(3);
            stats.add(vmStats);
            stats.add(appStats);
            stats.add(allStats);
            result.put("stats", stats);
        }
        catch (ExecutionException | InterruptedException e)
        {
            if (e.getCause() instanceof TsmRestException)
            {
                throw (TsmRestException) e.getCause();
            }
            else
            {
                throw new TsmRestException(e);
            }
        }

        return result;
    }

    /**
     * Returns aggregated jobs and operations summary for a SPP server
     * 
     * @param sppServerName The name of the SPP Server-specific property file
     * @return JSONObject containing running jobs, active resources and schedule counts
     */
    public static JSONObject getJobsAndOperationsStats(String sppServerName)
    {
        JSONObject result = new JSONObject();

        UserSession httpSession = UserSession.getInstance();
        Callable<JSONObject> jobSessionStatsCmd = () -> {
            // name() passes the constant's name, because getJobSessionStats looks the filter up by
            // name.
            return getJobSessionStats(sppServerName, COMBINATION_FILTERS.TIME_4_HOURS.name());
        };
        Future<JSONObject> jobSessionStats = asycRequestProcessor.submit(new SPPRequestWorkerThread(httpSession,
                                                                                                    jobSessionStatsCmd));

        Callable<JSONArray> activeResourcesAppCmd = () -> {
            return getJobSessions(sppServerName, COMBINATION_FILTERS.ACTIVE_RESOURCES_APPLICATION.name());
        };
        Future<JSONArray> activeResourcesApp = asycRequestProcessor.submit(new SPPRequestWorkerThread(httpSession,
                                                                                                      activeResourcesAppCmd));

        Callable<JSONArray> activeResourcesVmCmd = () -> {
            return getJobSessions(sppServerName, COMBINATION_FILTERS.ACTIVE_RESOURCES_VM.name());
        };
        Future<JSONArray> activeResourcesVm = asycRequestProcessor.submit(new SPPRequestWorkerThread(httpSession,
                                                                                                     activeResourcesVmCmd));

        HashMap<String, String> queryParams = new HashMap<String, String>();
        // Only the "total" field of the job list is used, so a single-item page is enough.
        queryParams.put("pageSize", "1");

        Callable<String> schedulesCmd = () -> {
            return executeCmd(sppServerName, SPPCmdsProcessor.GET_JOBS, "GET", queryParams, null);
        };
        Future<String> schedules = asycRequestProcessor.submit(new SPPRequestWorkerThread(httpSession, schedulesCmd));

        try
        {
            result.put("running", jobSessionStats.get().get("running"));
            result.put("activeResources",
                       activeResourcesApp.get().size() + activeResourcesVm.get().size());
            JSONObject jobsResult = parseSPPResult(schedules.get());
            result.put("schedules", jobsResult.get("total"));
        }
        catch (InterruptedException | ExecutionException e)
        {
            e.printStackTrace();
            if (e.getCause() instanceof TsmRestException)
            {
                throw (TsmRestException) e.getCause();
            }
            else
            {
                throw new TsmRestException(e);
            }
        }

        return result;
    }

    /**
     * Returns the list of active application and vm resources inside jobs
     * 
     * @param sppServerName The name of the SPP Server-specific property file
     * @return JSONArray of the SPP server response containing all active resources
     */
    public static JSONArray getActiveResources(String sppServerName)
    {
        JSONArray activeResourcesApp = getJobSessions(sppServerName,
                                                      COMBINATION_FILTERS.ACTIVE_RESOURCES_APPLICATION.name());

        JSONArray activeResourcesVm = getJobSessions(sppServerName, COMBINATION_FILTERS.ACTIVE_RESOURCES_VM.name());

        JSONArray result = new JSONArray();
        // VM sessions come first, followed by application sessions. The two requests run one after
        // the other.
        result.addAll(activeResourcesVm);
        result.addAll(activeResourcesApp);

        return result;
    }

    /**
     * Returns the OC Monitor Role if it exists
     * 
     * @param sppServerName The name of the SPP Server-specific property file
     * @return Match for the predefined OC monitor role name
     */
    public static Optional<JSONObject> getMonitorRole(String sppServerName)
    {
        SPP_API_Filter filter = new SPP_API_Filter("name", FILTER_OPERATOR.EQUALS, OC_MONITOR_ROLE);
        HashMap<String, String> queryParams = new HashMap<String, String>();
        queryParams.put("filter", new StringBuilder("[").append(filter.toString()).append("]").toString());

        String jsonString = executeCmd(sppServerName, ROLES, "GET", queryParams, null);
        JSONObject result = parseSPPResult(jsonString);

        JSONArray roles = (JSONArray) result.get("roles");
        // The role name check ignores case. Every returned role must carry a name.
        Optional<JSONObject> opt = roles.stream()
                                        .filter((role) -> OC_MONITOR_ROLE
                                                                         .equalsIgnoreCase(((JSONObject) role).get("name")
                                                                                                              .toString()))
                                        .findFirst();
        return opt;
    }

    /**
     * Creates a new monitoring role for the Operations Center
     * 
     * @param sppServerName The name of the SPP Server-specific property file
     * @return result of monitor role creation
     */
    public static JSONObject createMonitiorRole(String sppServerName)
    {
        JSONObject body = new JSONObject();
        body.put("name", OC_MONITOR_ROLE);
        body.put("description", "Monitoring role used by the Spectrum Protect Operations Center");
        // The permission ids come from SPP_Monitor_Role.getMonitorRoles.
        body.put("permissionIds", SPP_Monitor_Role.getMonitorRoles());

        String jsonString = executeCmd(sppServerName, ROLES, "POST", null, body.toString());
        JSONObject result = parseSPPResult(jsonString);

        return result;
    }

    /**
     * Creates a new user for the Operations Center and sets the permssion role for the user
     * 
     * @param sppServerName The name of the SPP Server-specific property file
     * @param authInfo The username:password credentials used by the OC to auth through the SPP server
     * @param roleId The role we want to grant to the user
     * @return result of user creation
     */
    public static JSONObject createMonitorUser(String sppServerName, UserAuthInfo authInfo, String roleId)
            throws IOException
    {

        JSONObject body = new JSONObject();
        body.put("name", authInfo.getUsername());
        body.put("password", authInfo.getPassword());
        body.put("type", "NATIVE_USER");
        // The permissions array holds one entry granting roleId on the resource pool given here.
        // JSONArray.parse is what can throw the declared IOException.
        body.put("permissions",
                 JSONArray.parse(String.format("[{\"resourcePoolId\": \"%s\", \"roleIds\": [\"%s\"]}]",
                                               "1001",
                                               roleId)));

        String jsonString = executeCmd(sppServerName, USERS, "POST", null, body.toString());
        JSONObject result = parseSPPResult(jsonString);

        return result;
    }

    /**
     * This method will get all SPP Server names currently entered in the OC
     * 
     * @return JSONArray of SPP server names. This could be empty if none are entered yet.
     */
    public static JSONArray getSPPServers()
    {
        JSONArray sppServers = new JSONArray();
        Optional<File[]> propFiles = SPPProperties.getPropertyFiles();
        // With no property files the result is an empty array.
        if (propFiles.isPresent())
        {
            for (File file : propFiles.get())
            {
                // The server name is the file name with ".properties" removed. replace removes
                // every occurrence, not only the suffix.
                sppServers.add(file.getName().replace(".properties", ""));
            }
        }
        return sppServers;
    }

    /**
     * This will delete the property file of the given SPP server
     * 
     * @param sppServerName The name of the SPP Server that we want to delete
     * @return The result of the property file deletion
     */
    public static Boolean deleteSPPServer(String sppServerName)
    {
        SPPProperties props = SPPProperties.getServerInstance(sppServerName);
        // This removes only the server's property file.
        return props.deletePropertyFile();
    }

    /**
     * This method validates and gets json data from a json string.
     * 
     * @param jsonString The string we want to read into a json object
     * @return JSONObject data from the jsonString given
     */
    private static JSONObject parseSPPResult(String jsonString)
    {

        JSONObject result;
        try
        {
            // Invalid JSON is logged and rethrown as TsmRestException, so callers deal with one
            // exception type.
            result = JSONObject.parse(jsonString);
        }
        catch (IOException e)
        {
            logger.logException(e, "Received invalid JSON from SPP.");
            throw new TsmRestException(e);
        }
        return result;
    }

    /**
     * This is the main function that handles performing a SPP command to the SPP server
     * 
     * @param sppServerName The name of the SPP Server-specific property file
     * @param urlPattern String with the base uri for a specific query (with leading '/')
     * @param method String with the method used by the request. Example: GET, POST, ...
     * @param queryParams The params applied in the query string
     * @param body The content body sent in the request
     * @return Returns the response from the SPP REST API endpoint
     */
    private static String executeCmd(String sppServerName,
                                     String urlPattern,
                                     String method,
                                     HashMap<String, String> queryParams,
                                     String body)
    {
        // Calls through this overload get one automatic session re-establishment on an
        // invalid-session response.
        return executeCmd(sppServerName, urlPattern, method, queryParams, body, true);
    }

    /**
     * This is the main function that handles performing a SPP command to the SPP server
     * 
     * @param sppServerName The name of the SPP Server-specific property file
     * @param urlPattern String with the base uri for a specific query (with leading '/')
     * @param method String with the method used by the request. Example: GET, POST, ...
     * @param queryParams The params applied in the query string
     * @param body The content body sent in the request
     * @param retry Whether to reestablish the session and retry once if the session is invalid
     * @return Returns the response from the SPP REST API endpoint
     */
    private static String executeCmd(String sppServerName,
                                     String urlPattern,
                                     String method,
                                     HashMap<String, String> queryParams,
                                     String body,
                                     boolean retry)
    {
        // This may log in first when no session is cached.
        SPPProperties sessInfo = SPPCmdsProcessor.getSessionInfo(sppServerName);
        String baseUrl = String.format("https://%s:%s", sessInfo.getHost(), sessInfo.getPort());
        String url = baseUrl + urlPattern;
        String sessionId = sessInfo.getSessionId().orElse("");
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("user-agent", "tsmJAVA-REST-Client");
        headers.put("accept", "application/json");
        headers.put("content-type", "application/json");
        headers.put("x-endeavour-sessionid", sessionId);
        // Each request asks the server not to record it in the audit log.
        headers.put("x-endeavour-auditrequest", "false");

        try
        {
            // A SPPInvalidSessionException from the request leads to the retry below. Other
            // exceptions pass straight through.
            String result = SPPRestProcessor.httpRequest(url, method, queryParams, body, headers);
            return result;
        }
        catch (SPPInvalidSessionException e)
        {
            if (retry)
            {
                logger.logWarn("Invalid session, attempting to reestablish session on " + sppServerName);
                // Clearing the cached id on the shared server instance makes the next
                // getSessionInfo call, from this or any other thread, log in again and store a new
                // id.
                SPPProperties.getServerInstance(sppServerName).setSessionId(Optional.empty());
                // The retry passes retry=false, so a second invalid-session response is rethrown
                // rather than looping. Any other failure from the request is not retried at all.
                return executeCmd(sppServerName, urlPattern, method, queryParams, body, false);
            }
            else
            {
                throw e;
            }
        }

    }

    /**
     * This is a convenience method for retrieving the ssl certificate for a host/port
     * 
     * @param host The host name or IP address
     * @param port The port location of the service
     * @return Returns the Certificate Data in JSON
     */
    public static JSONObject retrieveSPPCertificate(String host, Integer port)
    {
        // The certificate fetched from the host is reshaped by
        // ConfigServerCmds.formatCertificateObject.
        return ConfigServerCmds.formatCertificateObject(SPPRestProcessor.retrieveCertificate(host, port));
    }

    /**
     * This is a convenience method for saving the SPP certificate
     * 
     * @param host The host name or IP address
     * @param port The port location of the service
     * @param certificate The certificate data in JSON
     * @return Returns true if successful, else false
     */
    public static Boolean saveSPPCertificate(String host, Integer port, JSONObject certificate)
    {
        return SPPRestProcessor.saveCertificate(host, port, certificate);
    }

}
