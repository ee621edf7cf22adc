/*
 * Turns change events from the reports table into scheduler events and queues them on the
 * OpsCenterScheduler. update casts its argument to a TableEvent and picks an event by the event's
 * type. ADD gets a full DefineScheduleEvent, UPDATE gets a partial UpdateScheduleEvent holding
 * only the columns present in the row, and DELETE gets a DeleteScheduleEvent. The row helpers each
 * read one column and fill in a default where the value is null. The row itself travels on the
 * event so it can reach the client, and a failure to queue is logged and not rethrown.
 */
package com.ibm.tsm.scheduler.cntl;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.model.ScratchpadEntry;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.events.ISubscriber;
import com.ibm.tsm.gui.reports.ReportUtils;
import com.ibm.tsm.gui.reports.ReportsSPQuery;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.persistance.TableEvent;
import com.ibm.tsm.scheduler.CronExpressionJSON;
import com.ibm.tsm.scheduler.events.DefineScheduleEvent;
import com.ibm.tsm.scheduler.events.DeleteScheduleEvent;
import com.ibm.tsm.scheduler.events.SchedulerEvent;
import com.ibm.tsm.scheduler.events.UpdateScheduleEvent;
import com.ibm.tsm.scheduler.exceptions.OCSchedulerException;
import com.ibm.tsm.scheduler.jobs.JobParameters;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportTableListener implements ISubscriber 
{
    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SCHEDULER);
    
    // reports table ids
    public static final String KEY_ENABLED           = "ENABLED";
    public static final String KEY_SERVERS           = "SERVERS";
    public static final String KEY_NAME              = "NAME";
    public static final String KEY_LASTSENDDATE      = "LASTSENDDATE";
    public static final String KEY_RECIPIENTS        = "RECIPIENTS";
    public static final String KEY_ID                = "ID";
    public static final String KEY_LASTSTATUS        = "LASTSTATUS";
    public static final String KEY_SCHEDULE          = "SCHEDULE";
    public static final String KEY_STATEMENT         = "STATEMENT";
    public static final String KEY_TYPE              = "TYPE";
    public static final String KEY_INCLUDEDATE       = "INCLUDEDATE";

    /**
     * Returned by getTopic; names the event topic this subscriber receives.
     */
    private final String       topic                 = "OC_REPORTS"; 
    private OpsCenterScheduler ocScheduler;

    public ReportTableListener( OpsCenterScheduler ocScheduler)
    {
        this.ocScheduler = ocScheduler;
    }
    
    public String getTopic()
    {
        return topic;
    }
    
    /**
     * Expects a TableEvent, so any other object fails the cast with ClassCastException. Types
     * other than ADD, UPDATE and DELETE leave schedEvt null, and nothing is queued.
     */
    public void update( Object obj)
    {
        String method = "update";
        
        TableEvent   event = (TableEvent)obj;
        JSONObject   row   = event.getRow();
        // The converted id becomes the schedule and job name in every event built here.
        String       ID    = Utils.convertToName(event.getId());
        SchedulerEvent schedEvt = null;

        logger.text( this, method, "event: " + event);

        switch (event.getType())
        {
            case ADD:
                schedEvt = defineSchedule( ID, row);
                break;
                
            case UPDATE:        
                schedEvt = updateSchedule( ID, row);
                break;
                
            case DELETE:
                schedEvt = new DeleteScheduleEvent( ID);
                break;
                
            default:
                break;
        }
        
        logger.text( this, method, "schedEvent: " + schedEvt);
        if (schedEvt != null)
        {
            try
            {
                schedEvt.setData(row);  // used to propagate the update to the client
                ocScheduler.addEvent( schedEvt);
            }
            catch (OCSchedulerException e)
            {
                // Queueing failures are only logged; nothing here undoes the table change that
                // caused the event.
                logException( "update", e, "Failed to add scheduler event");
            }
        }
    }
    
    /**
     * Returns the data of the first scratchpad entry for the report email FROM setting. When no
     * entry exists it logs a warning and returns an empty string. It is called for each newly
     * defined report, so every add runs this query.
     */
    public static String getAdminContact()
    {
        String result = getStringOrNull(ReportsSPQuery.Minor.EMAIL, ReportsSPQuery.Subject.FROM);
        if(result == null)
        {
            logger.logWarn("There is no AdminContact (from) defined for the Reports");
            result = "";
        }
        logger.text( "ReportTableListener", "getAdminContact", "from: " + result);
        return result;
    }
    
    /**
     * Builds the full definition for a new row: enabled defaults to true, the schedule falls back
     * to a daily default, and the job parameters come from getJobParms. NAME and TYPE are read
     * with toString, so the row must carry both.
     */
    private DefineScheduleEvent defineSchedule( String ID, JSONObject row)
    {
        DefineScheduleEvent event = new DefineScheduleEvent(ID);

        event.setEnabled( isEnabled( row));
        event.setDescription( getName( row));
        event.setCronExpression( getCronExpression( row));
        event.setReportType( getReportType( row));
        event.setJobParms( getJobParms( row));
        
        return event;
    }

    /**
     * Only columns present in the row are copied, so untouched fields stay unset on the event. A
     * key present with a null value still counts and sets the helper's default; for example, a
     * null LASTSTATUS becomes "".
     */
    private UpdateScheduleEvent updateSchedule( String ID, JSONObject row)
    {
        String method = "updateSchedule";
        
        UpdateScheduleEvent event = new UpdateScheduleEvent(ID);
        logger.text( this, method, "ID: " + ID);
        logger.text( this, method, "row: " + row);

        if (row.containsKey( KEY_ENABLED)) {
            event.setEnabled( isEnabled( row));
        }
        if (row.containsKey( KEY_NAME)) {
            event.setDescription( getName( row));
        }
        if (row.containsKey( KEY_SCHEDULE)) {
            event.setCronExpression( getCronExpression( row));
        }
        if (row.containsKey( KEY_LASTSTATUS)) {
            event.setLastStatus( getLastStatus( row));
        }
        if (row.containsKey( KEY_LASTSENDDATE)) {
            event.setLastSendDate( getLastSendDate( row));
        }
        
        // Job parameters are set only when at least one parameter column is in the row. The sender
        // address is never part of an update.
        JobParameters parms = containsJobParms( row);
        if (!parms.isEmpty())
        {
            event.setJobParms( parms);
        }
       
        return event;
    }
    
    /**
     * A missing ENABLED means true. Otherwise the value's text goes through Boolean, which gives
     * true only for "true" in any letter case: "TRUE" gives true, while "1" or "yes" give false.
     */
    private boolean isEnabled( JSONObject row)
    {
        boolean enabled = true;
        
        if (row.containsKey( KEY_ENABLED))
        {
            Boolean flag = new Boolean(row.get( KEY_ENABLED).toString());
            logger.text( this, "isEnabled", "enabled: " + flag);
            enabled = flag.booleanValue();
        }
        
        return enabled;

    }

    private String getName( JSONObject row)
    {
        String name = row.get( KEY_NAME).toString();
        logger.text( this, "getName", "name: " + name);
        return name;
    }
    
    private String getReportType( JSONObject row)
    {       
        String reportType = row.get( KEY_TYPE).toString();
        logger.text( this, "getReportType", "reportType: " + reportType);
        return reportType;
    }

    /**
     * A null SCHEDULE, absent or explicitly null, falls back to the expression from
     * CronExpressionJSON.dailyAtTime with "6" and "0". Any other value is used as its text without
     * checks.
     */
    private String getCronExpression( JSONObject row)
    {
        Object schedule = row.get( KEY_SCHEDULE);
        
        String result;
        
        // set default schedule if one was not specified
        if (schedule == null)
        {
            // run this report at 0600
            result = CronExpressionJSON.dailyAtTime("6", "0").toJSON();
        }
        else
        {
            result = schedule.toString();
        }
        
        return result;
    }
    
    /**
     * Parameter map for a new job. Its keys match those set by containsJobParms, plus "from",
     * which only this define path fills from getAdminContact. Missing recipients, statement and
     * include date become "", and missing servers become the main server name.
     */
    private Map<String, Object>
          getJobParms( JSONObject row)
    {
        Map<String, Object> parms = new HashMap<String, Object>();
        
        String reportName       = getName( row);
        String recipients       = getEmailRecipients( row);
        String servers          = getServers( row);
        String statement        = getSelectStatement( row);
        String includeDate      = getIncludeDate( row);
        
        parms.put( "subject",     reportName);
        parms.put( "from",        getAdminContact());
        parms.put( "recipients",  recipients);
        parms.put( "servers",     servers);
        parms.put( "statement",   statement);
        parms.put( "includedate", includeDate);
        
        return parms;
    }
    
    /**
     * Builds the job parameters for an update. Each of the five parameter columns present in the
     * row is copied under its job parameter name, so an empty result means the row touched no job
     * parameter.
     */
    private JobParameters
        containsJobParms( JSONObject row)
    {
        JobParameters parms = new JobParameters();
        
        setParm( KEY_NAME,        row, "subject",     parms);
        setParm( KEY_RECIPIENTS,  row, "recipients",  parms);
        setParm( KEY_SERVERS,     row, "servers",     parms);
        setParm( KEY_STATEMENT,   row, "statement",   parms);
        setParm( KEY_INCLUDEDATE, row, "includedate", parms);
        
        return parms;
    }
    
    /**
     * Copies a column only when its key exists. A present null is stored as "", so the update
     * replaces that parameter instead of leaving it out.
     */
    private void setParm( String key, JSONObject row, String parm, JobParameters parms)
    {
        if (row.containsKey( key))
        {
            Object value = row.get( key);
            parms.put( parm, (value == null ? "" : value));
        }
    }
    
    /**
     * A null or absent SERVERS value defaults to ConnectionManager.getMainServerName(), so a new
     * report runs against the main server.
     */
    private String getServers( JSONObject row)
    {
        Object entry = row.get( KEY_SERVERS);
        
        String result;
        
        if (entry == null)
        {
            result = ConnectionManager.getMainServerName();
        }
        else
        {
            result = entry.toString();
        }
        return result;
    }
    
    /**
     * Null or missing recipients become an empty string; getSelectStatement and getIncludeDate
     * follow the same rule for their columns.
     */
    private String getEmailRecipients( JSONObject row)
    {
        Object  entry      = row.get( KEY_RECIPIENTS);
        
        String  recipients = (entry == null ? "" : entry.toString());
        
        return recipients;
    }
    
    private String getSelectStatement( JSONObject row)
    {
        Object  stmt = row.get( KEY_STATEMENT);
        
        String  selectStatement = (stmt == null ? "" : stmt.toString());
        
        return selectStatement;
    }
    
    private String getIncludeDate( JSONObject row)
    {
        Object  entry = row.get( KEY_INCLUDEDATE);
        String  includeDate = (entry == null ? "" : entry.toString());
        
        return includeDate;
    }
    
    /**
     * Status and send date are read as text, with "" for null; only the update path uses them.
     */
    private String getLastStatus( JSONObject row)
    {
        Object entry = row.get( KEY_LASTSTATUS);
        logger.text( this, "getLastStatus", "status: " + entry);
        
        return (entry == null ? "" : entry.toString());
    }
    
    private String getLastSendDate( JSONObject row)
    {
        Object entry = row.get( KEY_LASTSENDDATE);
        logger.text( this, "getLastSendDate", "date: " + entry);
                
        return (entry == null ? "" : entry.toString());        
    }
    
    /**
     * Logs the FFDC message before the exception, both under the given method name.
     */
    private void logException( final String method, final Throwable e, final String msg)
    {
        logger.logFFDC(this, method, msg);
        logger.logException(this, method, e);
    }
    
    /**
     * Runs a scratchpad query for the given minor and subject. It returns the first entry's data,
     * or null when the query finds no entries; later entries are ignored.
     */
    private static String getStringOrNull(ReportsSPQuery.Minor minor, ReportsSPQuery.Subject subject)
    {
        List<ScratchpadEntry> results = ReportUtils.getScratchpadEntries(new ReportsSPQuery(minor, subject));

        String value = null;
        if(!results.isEmpty())
        {
            value = results.get(0).getData();
        }
        return value;
    }
}
