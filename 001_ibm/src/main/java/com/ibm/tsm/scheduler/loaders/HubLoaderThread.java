package com.ibm.tsm.scheduler.loaders;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.model.ScratchpadEntry;
import com.ibm.tsm.command.model.ScratchpadQuery;
import com.ibm.tsm.command.reports.ReportsTable;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.reports.ReportTypes;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.CronExpressionJSON;
import com.ibm.tsm.scheduler.cntl.OCSClassLoader;
import com.ibm.tsm.scheduler.cntl.OpsCenterScheduler;
import com.ibm.tsm.scheduler.cntl.ReportTableListener;
import com.ibm.tsm.scheduler.cntl.Utils;
import com.ibm.tsm.scheduler.jobs.IJob;
import com.ibm.tsm.scheduler.jobs.JobParameters;
import com.ibm.tsm.scheduler.jobs.JobProperties;
import com.ibm.tsm.scheduler.jobs.JobTypes;
import com.ibm.tsm.scheduler.schedules.ISchedule;
import com.ibm.tsm.scheduler.schedules.RetryRules;
import com.ibm.tsm.scheduler.schedules.ScheduleBuilder;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.bind.DatatypeConverter;

import org.apache.commons.lang.exception.ExceptionUtils;

/**
 * Thread to load schedules associated with Hub Server Reports.  <br><br>
 */
public class HubLoaderThread extends ProcessorBase implements Runnable {
    //Logging
    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SCHEDULER);

    //Data Fields
    private OpsCenterScheduler scheduler;
    /**
     * Applied to the executor's worker thread at the start of every run, so that run's log lines
     * carry this name.
     */
    private String             name           = "HubLoaderThread";
    private String             from;
    private String             hubServerName;
    /**
     * Set only after load and scheduleJobs both finish without throwing. While false, every
     * periodic run tries the load again; once true, each run only logs.
     */
    private boolean            loaded         = false;

    //Fields pertaining to the ScratchPad retrieval of lastSend date.
    private String major   = "OC_REPORTS";
    /**
     * With the report ID as the minor key, major and subject select the scratchpad entry that
     * holds a report's last send date.
     */
    private String subject = "LASTSENDDATE";

    //CONSTRUCTORS
    /**
     * Constructor for the HubLoaderThread
     * @param scheduler The Scheduler object used to queue the jobs defined to the Hub server
     * @param ocsClassLoader The ClassLoader that hubServer jobs Classes will be loaded through.
     */
    public HubLoaderThread(OpsCenterScheduler scheduler, OCSClassLoader ocsClassLoader) {
        super(ocsClassLoader);
        this.scheduler = scheduler;
    }

    /**
     * Invoked periodically.  This Thread will load the schedules defined at the Hub Server
     * OpsCenter.  If it's previously been loaded, or the ConnectionManager is not yet configured,
     * then this instance of the run() method is a no-op.<br>
     */
    public void run() {
        final String method = "run";
        Thread.currentThread().setName(name);
        logger.text(this, method, "starting: " + name);
        // When the hub is not configured the run does nothing and loaded stays false, so the next
        // scheduled run checks again.
        if(!ConnectionManager.isServerConfigured()){
            logger.logInfo("HubServerLoader: Skipping because the HUB server is not yet configured");
        }else if (!loaded){
            try {
                load();
                // Scheduling happens only after every row has been processed. If either step
                // throws, loaded stays false and the next run repeats the whole load.
                scheduleJobs(scheduler);
                logger.text(this, method, "All Jobs/Schedules: " + scheduler.getAllJobsAndSchedules());
                loaded = true;
            } catch (Exception e) {
                // Catching every exception keeps it out of the executor. An exception escaping a
                // scheduleWithFixedDelay task would cancel all later runs.
                logger.logException(this, method, e);
            }
        }else{
            logger.text(this, method, "already loaded");
        }
    }

    /**
     * Method initiates the load process.  This method while attempt to cronvert Reports defined at the 
     * MAIN Hub Server instance to OpsCenter Jobs and Schedules.
     * @throws Exception
     */
    public void load () throws Exception{
        final String method = "load";
        boolean done = false;
        int tries = 0;
        // Read once per load. getServers falls back to this name when a report lists no servers.
        hubServerName = ConnectionManager.getMainServerName();
        logger.text(this, method, "hubServer: " + hubServerName);
        // Only TsmCmdException is retried. With tries > 5 the loop gives up on the sixth failure,
        // after five 2-second sleeps (10 s in total). Giving up rethrows the last exception, so
        // the caller leaves loaded false.
        while (!done){
            try {
                // Fetched on every attempt. getJobParms copies it into each job's "from"
                // parameter.
                from = ReportTableListener.getAdminContact();                                 //We need this for the 'from' field of a report/job.
                logger.text(this, method, "from: " + from);
                JSONArray reportsTable = ReportsTable.getInstance().table();
                Iterator<?> it = reportsTable.iterator();
                while (it.hasNext()){
                    JSONObject row = (JSONObject) it.next();
                    // A ParseException skips only this row. ClassNotFoundException and unchecked
                    // exceptions are not caught here or retried, so they end the whole load.
                    try {
                        process(row);
                    } catch (ParseException pe) {
                        logger.logWarn("Job will be skipped - Unable to parse job:" + row); 
                        logger.debug(ExceptionUtils.getFullStackTrace(pe));
                    }
                }
                done = true;
            } catch (TsmCmdException tce) {
                logger.logException(this, method, tce);
                if (++tries >5) throw tce;
                else Thread.sleep(2000);
            }
        }
    }
    /**
     * Parses the input Report JSON object, builds the appropriate Job and Schedule Define instances, and adds them to the
     * lisst of Jobs and Schedules that have been loaded.
     * @param row JSON object representation of the OpsCenter Report definition rows retrived from the HUB server.
     * @throws ClassNotFoundException
     * @throws ParseException
     */
    private void process(JSONObject row) throws ClassNotFoundException, ParseException {
        String method = "process";
        logger.text(this, method, "row:" + row);
        JobProperties jobProps = buildJob(row);
        logger.text(this, method, "Parsed job definition: " + jobProps);
        //Build and verify the schedule object for this job definition
        ISchedule schedule = buildSchedule(row);
        logger.text(this, method, "Parsed schedule definition: " + schedule);

        //Validate this job/schedule definition pair. If all is good, then add it
        //to the set currently loaded.
        validate(jobProps, schedule);
        // Reached only when validate returns normally. Each job and its schedule are added in the
        // same step.
        loadedJobs.add(jobProps);
        loadedSchedules.add(schedule);        
    }

    /**
     * Transforms the Row into a JobProperties object instance.
     * @param row JSON object representation of the OpsCenter Report definition rows retrived from the HUB server.
     * @return JobProperties instance representing the report JSON object
     * @throws ClassNotFoundException
     * @throws ParseException
     */
    private JobProperties buildJob(JSONObject row) throws ClassNotFoundException,
    ParseException {
        JobParameters jobParameters = null;
        JobTypes jobType = JobTypes.REPORT;                                               // all jobs read from the Hub Server are Reports.
        // The numeric ID becomes the identifier shared by the job and its schedule. NAME is kept
        // separately as the display name.
        String id     = Utils.convertToName(getRequiredInteger("ID", row));                                // All jobs MUST have a name that is unique for the HUB server.
        String name   = getRequiredAttribute("NAME", row);                                     // All jobs MUST have a unique name for the OpsCenter server.
        String type   = getRequiredAttribute("TYPE", row);                                     // All jobs read from the Hub Server are Reports.
        ReportTypes reportType = ReportTypes.fromString(type);                                 // Determine the Report subtype
        String jobClassName = reportType.getReportClass();
        // An unknown class throws ClassNotFoundException, which aborts the whole load instead of
        // skipping the row.
        Class<? extends IJob> klass = ocsClassLoader.loadClass(jobClassName);	                 // Load the OpsCenter Job 'worker' Class for this Report Type.

        JSONObject jobParms = getJobParms(row, reportType);                                            // Retrieve the job parameters for this report.
        if (jobParms!=null) {                                  // Now if that was a success,
            jobParameters = new JobParameters((Map<String, Object>) jobParms);	                                   // Build an instance of the JobParameters Class.
        }
        return Utils.buildJob(id, jobType, name, klass, jobParameters);                        // Create and initialize a Job definition.
    }

    /**
     * build a schedule definition from the properties of the input row parameter
     * @param row JSON object representation of the OpsCenter Report definition rows retrived from the HUB server.
     * @return Schedule object instance.
     * @throws ParseException if the schedule cannot be built.
     */
    private ISchedule buildSchedule(JSONObject row) throws ParseException {
        ScheduleBuilder builder = null;
        String  id       = Utils.convertToName(getRequiredInteger("ID", row));
        String  name     = getRequiredAttribute("NAME", row);
        boolean enabled  = isEnabled(row, name);
        String  retry_rule = getAttribute("retry_rule",row);
        String  sPriority = getAttribute("priority",row);
        String  start_time = getAttribute("start_time",row);
        String  end_time = getAttribute("end_time",row);
        // Defaults to 5 when absent. A non-numeric value throws NumberFormatException, which is
        // not a ParseException, so the per-row catch does not skip it.
        int      priority = sPriority==null?5:Integer.valueOf(sPriority);
        // An absent or empty start time means now. Unparseable text throws ParseException, and the
        // row is skipped.
        Date     startTime = start_time==null || start_time.length()==0?new Date():dateFormat.parse(start_time);
        // An absent or empty end time is passed to the builder as null.
        Date     endTime  = end_time==null || end_time.length()==0?null:dateFormat.parse(end_time);
        RetryRules retryRule = RetryRules.DEFAULT;
        // Queries the scratchpad once per report, before the retry rule is checked.
        Date lastSendDate = getLastSendDate(row,name);

        // An absent or empty rule keeps DEFAULT. A name that RetryRules does not recognise rejects
        // the row.
        if (retry_rule!=null && retry_rule.length()!=0) {
            retryRule = RetryRules.fromString(retry_rule);
            if (retryRule == null) {
                throw new ParseException("Bad RetryRule '" + retry_rule + "', for schedule: " + name, -1);
            }
        }

        String cronExpression = getCronExpression(row, name);
        String time_zone = getAttribute("time_zone", row);
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise. An absent attribute
        // passes a null zone to the builder.
        TimeZone tz = time_zone == null ? null : TimeZone.getTimeZone(time_zone);

        builder = ScheduleBuilder.getInstance(cronExpression, tz);
        // The schedule's name and job name are both the report ID, which ties this schedule to the
        // job that buildJob created for the same row.
        builder.setName(id);
        builder.setEnabled(enabled);
        builder.setDescription(name);
        builder.setJobName(id);
        builder.setStartTime(startTime);
        builder.setEndTime(endTime);
        builder.setPriority(priority);
        builder.setRetryRule(retryRule);
        builder.setLastRunDate(lastSendDate);
        return builder.create();
    }

    /**
     * Convenience method to return a required Report definition attribute
     * @param name The name of the value to be retrieved
     * @param row The JSON Object (representing a row at the Hub Server Master) the variable is being pulled from
     * @return    value of the variable            
     * @throws    ParseException thrown if the attribute is not defined in the row.
     */
    private String getRequiredAttribute(String name, JSONObject row) throws ParseException {
        // A present value that is not a String throws ClassCastException rather than
        // ParseException.
        String value = (String)row.get(name);
        if (value == null) {
            ParseException pe = new ParseException("Missing attribute: " + name, -1);
            logger.logException(pe, "Required Attribute");
            throw pe;
        }
        return value;
    }

    /**
     * Convenience method to return a required Report definition attribute that is expressed as a Long in the JSONObject
     * @param name  The name of the value being retrieved
     * @param row   The JSON Object (representing a row at the Hub Server Master) the variable is being pulled from
     * @return      The String value converted from the Long value of the JSON object 
     * @throws      ParseException thrown if the attribute is not defined in the row.
     */
    private String getRequiredInteger(String name, JSONObject row) throws ParseException {
        // The value must be a Long. Any other type throws ClassCastException rather than
        // ParseException.
        Long value = (Long)row.get(name);
        if (value == null) {
            ParseException pe = new ParseException("Missing attribute: " + name, -1);
            logger.logException(pe, "Required Attribute");
            throw pe;
        }
        return value.toString();
    }

    /**
     * Convenience method to return an optional Report definition attribute that may not be defined.
     * @param name The name of the value to be retrieved
     * @param row The JSON Object (representing a row at the Hub Server Master) the variable is being pulled from
     * @return The value being pulled from the Hub Server row 
     */
    private String getAttribute(String name, JSONObject row) {
        // Returns null when the key is absent. An empty string is returned unchanged, and each
        // caller decides how to treat it.
        String value = (String)row.get(name);
        return value;
    }

    /**
     * Build a simple JSON object to hold the report parms for this particular job.
     * @param row       JSON object representation of the OpsCenter Report definition rows retrived from the HUB server.
     * @param reportType  Report type specified in the supplied row object             
     * @return     JSONObject representing the job parameters for this OpsCenter report.
     * @throws     ParseException
     */
    private JSONObject getJobParms(JSONObject row, ReportTypes reportType) throws ParseException{
        JSONObject result = new JSONObject();
        String   reportName      = getRequiredAttribute("NAME", row);                 
        String   recipients      = getEmailRecipients(row, reportName);
        String   servers         = getServers(row, reportName);
        String   statement       = getSelectStatement(row, reportName, reportType);
        String   includeDate     = getIncludeDate(row, reportName);

        // The report's NAME is used as the email subject.
        result.put("subject", reportName);
        result.put("from", from);
        result.put("recipients", recipients);
        result.put("servers", servers);
        result.put("statement", statement);
        result.put("includedate", includeDate);

        return result;
    }

    /**
     * The recipient(s) for the report email. This field is a comma separated list of email accounts.  If nothing is  
     * specified as recipient(s), then an empty String is returned.         
     * @param  row  JSON object representation of the OpsCenter Report definition rows retrived from the HUB server.   
     * @param  name Name of the report    
     * @return The recipient(s) for the report email
     */
    private String getEmailRecipients(JSONObject row, String name) {
        String result = getAttribute("RECIPIENTS",row);
        if (result == null) {
            logger.logWarn("There are no recipients defined for the Report: " + name);
            result = "";
        }
        return result;
    } 

    /**
     * The server(s) to generate the report information for. This field is a comma separated list of server names.  
     * If nothing is specified as server(s), then the Hub Server's name is used.  
     * @param  row  JSON object representation of the OpsCenter Report definition rows retrived from the HUB server.  
     * @param  name Name of the report    
     * @return  The servers to create the report information for
     */
    private String getServers(JSONObject row, String name) {
        String result = getAttribute("SERVERS", row);
        if (result == null) {
            logger.logWarn("There are no servers defined for the Report: " + name);
            // With no SERVERS attribute, the report covers only the hub server itself.
            result = hubServerName;
        }
        return result;
    } 

    /**
     * The date of the data included in the report. Default is yes (YES).  If nothing is specified, then return default value as yes.
     * @param   row  JSON object representation of the OpsCenter Report definition rows retrived from the HUB server.
     * @param   name Name of the report
     * @return  yes or no meaning include the date in the report.
     */
    private String getIncludeDate(JSONObject row, String name) {
        String result = getAttribute("INCLUDEDATE", row);
        if (result == null) {
            logger.logWarn("There is no INCLUDEDATE defined for the Report: " + name);
            result = "YES";
        }
        return result;
    } 

    /**
     * The select statement of the report in text.   
     * @param  row  JSON object representation of the OpsCenter Report definition rows retrived from the HUB server.
     * @param  name Name of the report
     * @return  The SELECT statement in text 
     */
    private String getSelectStatement(JSONObject row, String name, ReportTypes type) {
        String result = getAttribute("STATEMENT", row);
        if (result == null) {
            // A missing statement is warned about only for CUSTOM reports. Other types receive an
            // empty statement without a warning.
            if(type==ReportTypes.CUSTOM)
                logger.logWarn("No SELECT STATEMENT defined for the Report: " + name);
            result = "";
        }
        return result;
    } 

    /**
     * Convenience method to process the CRON expression of the report into the style needed to feed the Schedule's builder.
     * @param  row  JSON object representation of the OpsCenter Report definition rows retrived from the HUB server.
     * @param  name Name of the report
     * @return The Cron Expression.
     */
    private String getCronExpression(JSONObject row, String name) {
        String result = getAttribute("SCHEDULE", row);
        if (result == null) {
            logger.logWarn("No CRON Expression defined for the Report: " + name);
            // A missing SCHEDULE attribute falls back to a built-in daily expression instead of
            // rejecting the row.
            result = CronExpressionJSON.dailyAtTime("6","0").toJSON();
        }
        return result;
    } 

    /**
     * Method determines if a report schedule is enabled at the HUB Server, and set it's OpsCenter Job/Schedule enabled status appropriately.
     * @param  row  JSON object representation of the OpsCenter Report definition rows retrived from the HUB server.
     * @param name  Name of the report
     * @return True if the report is determined to be enabled.  False otherwise.
     */
    private boolean isEnabled(JSONObject row, String name) {
        boolean enabled = true;
        String enabledAttr = getAttribute("ENABLED",row);
        // Only a case-insensitive "true" enables the schedule. An absent attribute or any other
        // text, such as "yes" or "1", disables it, and the same message is logged in every case.
        if (enabledAttr==null || !enabledAttr.equalsIgnoreCase("true")) {
            logger.logInfo("Schedule is explicitly disabled for Report: " + name);
            enabled = false;
        }
        return enabled;
    }

    /**
     * Method queries the ScratchPad to retrieve the data for the LASTSENDDATE entry for this report.
     * @param  row  JSON object representation of the OpsCenter Report definition rows retrived from the HUB server.
     * @param name  Name of the report
     * @return the last send date, or null if none is recorded or it cannot be parsed
     * @throws ParseException
     */
    private Date getLastSendDate(JSONObject row, String name) throws ParseException {
        final String method="getLastSendDate";
        String minor = getRequiredInteger("ID",row);
        ScratchpadQuery query = new ScratchpadQuery(major,minor,subject);
        ICommandFacade facade = CommandFacade.getInstance();
        Date lastSend = null;
        String ts = null;
        List<ScratchpadEntry> entries = facade.getScratchpadEntries(query);
        // Only the first matching entry is read, even if the query returns several.
        if(!entries.isEmpty()){
            ts = entries.get(0).getData();
        }
        if( ts != null ){
            try{
                // The data is expected in XML Schema dateTime form. Bad text is logged, the date
                // stays null, and the report still loads.
                Calendar parsed = DatatypeConverter.parseDateTime(ts);
                lastSend = parsed.getTime();
            }catch(IllegalArgumentException ex){
                logException(method, ex, "Error parsing lastSendDate");
            }
        }        
        logger.text(this, method, "lastSendDate: id"+minor+" value: "+lastSend);
        return lastSend;
    }

    /**
     * Logs an FFDC message followed by the exception.
     * @param method     String containing the name of the method being logged
     * @param e          The Exception being logged
     * @param msg        Caller's FFDC message
     */
    private void logException(String method, Throwable e, String msg) {
        logger.logFFDC(this, method, msg);
        logger.logException(this, method, e);
    }
}
