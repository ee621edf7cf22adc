/*
 * Builds the JSON text of SPP REST query filters. Each SPP_API_Filter is one property, operator
 * and value triple that becomes a JSON object, and the nested enums name ready-made single filters
 * and whole filter arrays. COMBINATION_FILTERS goes through the private filters and since helpers,
 * which wrap several triples into one JSONArray. since also stamps a start time counted back from
 * the clock. Callers only read toString, and no state is held beyond the final fields.
 */
package com.ibm.tsm.command.spp;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.util.function.Supplier;

/**
 * A filter of an SPP REST query. {@link #toString()} gives one filter object in JSON, which
 * callers wrap in a JSON array to form the "filter" query parameter:
 * <pre>{"property":"name","op":"=","value":"admin"}</pre>
 */
public class SPP_API_Filter
{
    /**
     * Operators of a filter, by the text the REST API takes.
     */
    public enum FILTER_OPERATOR
    {
        /**
         * The constant's text is sent as the "op" of a filter object, so it must be the operator
         * string the REST API expects, not the Java name.
         */
        EQUALS("="),
        GREATER_THAN_OR_EQUALS(">=");

        private final String op;

        private FILTER_OPERATOR(String op)
        {
            this.op = op;
        }

        public String getOp()
        {
            return op;
        }
    }

    /**
     * Single filters.
     */
    public enum FILTERS
    {
        /** Disk storage of type vsnap. */
        STORAGE_TYPE_VSNAP(new SPP_API_Filter("type", FILTER_OPERATOR.EQUALS, "vsnap"));

        /**
         * Built once when the enum loads and handed to every caller; the filter's fields are
         * final, so the shared instance never changes.
         */
        private final SPP_API_Filter filter;

        private FILTERS(SPP_API_Filter filter)
        {
            this.filter = filter;
        }

        public SPP_API_Filter getFilter()
        {
            return filter;
        }
    }

    /**
     * Milliseconds, to match System.currentTimeMillis in since: HOUR is 3,600,000 and DAY is
     * 86,400,000.
     */
    private static final long HOUR = 60L * 60L * 1000L;
    private static final long DAY = 24L * HOUR;

    /**
     * Values of the "type" property of a job session, which since uses to narrow the time filters
     * to one job type.
     */
    private static final String JOB_TYPE_BACKUP = "protection";
    private static final String JOB_TYPE_RESTORE = "recovery";
    private static final String JOB_TYPE_INVENTORY = "catalog";
    private static final String JOB_TYPE_MAINTENANCE = "maintenance";

    /**
     * Filters made of several filters. {@link #toString()} gives the whole "filter" parameter, a
     * JSON array. The time filters select the job sessions that started in the last hours or days
     * before the call, the prefixed ones (BACKUP_, RESTORE_, INV_, MAINT_) only those of one job
     * type.
     */
    public enum COMBINATION_FILTERS
    {
        /** The log entries of one job session; ${jobsessionId} is replaced by the session id. */
        JOB_SESSION_LOGS(() -> filters(new SPP_API_Filter("jobsessionId", FILTER_OPERATOR.EQUALS, "${jobsessionId}"))),
        /** Running application backup sessions. */
        ACTIVE_RESOURCES_APPLICATION(() -> filters(new SPP_API_Filter("status", FILTER_OPERATOR.EQUALS, "RUNNING"),
                new SPP_API_Filter("subPolicyType", FILTER_OPERATOR.EQUALS, "application"))),
        /** Running virtual machine backup sessions. */
        ACTIVE_RESOURCES_VM(() -> filters(new SPP_API_Filter("status", FILTER_OPERATOR.EQUALS, "RUNNING"),
                new SPP_API_Filter("subPolicyType", FILTER_OPERATOR.EQUALS, "hypervisor"))),

        /**
         * For example, when called at 100,000,000 ms this gives start >= 85,600,000, as 4 * HOUR
         * is 14,400,000.
         */
        TIME_4_HOURS(() -> since(4 * HOUR, null)),
        BACKUP_TIME_4_HOURS(() -> since(4 * HOUR, JOB_TYPE_BACKUP)),
        RESTORE_TIME_4_HOURS(() -> since(4 * HOUR, JOB_TYPE_RESTORE)),
        INV_TIME_4_HOURS(() -> since(4 * HOUR, JOB_TYPE_INVENTORY)),
        MAINT_TIME_4_HOURS(() -> since(4 * HOUR, JOB_TYPE_MAINTENANCE)),

        TIME_24_HOURS(() -> since(DAY, null)),
        BACKUP_TIME_24_HOURS(() -> since(DAY, JOB_TYPE_BACKUP)),
        RESTORE_TIME_24_HOURS(() -> since(DAY, JOB_TYPE_RESTORE)),
        INV_TIME_24_HOURS(() -> since(DAY, JOB_TYPE_INVENTORY)),
        MAINT_TIME_24_HOURS(() -> since(DAY, JOB_TYPE_MAINTENANCE)),

        TIME_7_DAYS(() -> since(7 * DAY, null)),
        BACKUP_TIME_7_DAYS(() -> since(7 * DAY, JOB_TYPE_BACKUP)),
        RESTORE_TIME_7_DAYS(() -> since(7 * DAY, JOB_TYPE_RESTORE)),
        INV_TIME_7_DAYS(() -> since(7 * DAY, JOB_TYPE_INVENTORY)),
        MAINT_TIME_7_DAYS(() -> since(7 * DAY, JOB_TYPE_MAINTENANCE));

        /** Built on each call, so that the time filters count back from the time of the call. */
        private final Supplier<JSONArray> filters;

        private COMBINATION_FILTERS(Supplier<JSONArray> filters)
        {
            this.filters = filters;
        }

        @Override
        public String toString()
        {
            // The supplier runs anew on each call, so two calls some time apart give different
            // start values; caching the string would stop the window from moving.
            return filters.get().toString();
        }
    }

    private final String property;
    private final FILTER_OPERATOR operator;
    private final String value;

    public SPP_API_Filter(String property, FILTER_OPERATOR operator, String value)
    {
        this.property = property;
        this.operator = operator;
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    private JSONObject toJSONObject()
    {
        // The value is always put as a string, even for the millisecond start times, since since
        // passes it through String.valueOf.
        JSONObject filter = new JSONObject();
        filter.put("property", property);
        filter.put("op", operator.getOp());
        filter.put("value", value);
        return filter;
    }

    @Override
    public String toString()
    {
        return toJSONObject().toString();
    }

    @SuppressWarnings("unchecked")
    private static JSONArray filters(SPP_API_Filter... filters)
    {
        // The capacity is the count of filters; no filters give an empty array "[]".
        JSONArray array = new JSONArray(filters.length);
        for (SPP_API_Filter filter : filters)
        {
            array.add(filter.toJSONObject());
        }
        return array;
    }

    /**
     * @param range how far back from now, in milliseconds
     * @param jobType the job type, or null for all types
     * @return the filters of the job sessions of the type that started within the range
     */
    private static JSONArray since(long range, String jobType)
    {
        // The start property must be at or after now minus range, so only sessions begun within
        // the window match.
        SPP_API_Filter start = new SPP_API_Filter("start", FILTER_OPERATOR.GREATER_THAN_OR_EQUALS,
                String.valueOf(System.currentTimeMillis() - range));
        // Without a job type only the start filter is sent, so sessions of every type match.
        if (jobType == null)
        {
            return filters(start);
        }
        return filters(start, new SPP_API_Filter("type", FILTER_OPERATOR.EQUALS, jobType));
    }
}
