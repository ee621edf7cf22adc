/*
 * Holds the jobs and schedules a subclass has loaded and pushes them into an OpsCenterScheduler.
 * buildJobJSON and buildScheduleJSON turn JSON objects into JobProperties and ISchedule values,
 * with blank strings treated as absent and defaults filled in. The protected lists loadedJobs and
 * loadedSchedules are the state shared between the code that fills them and scheduleJobs.
 * scheduleJobs defines every job first and then adds or replaces each schedule by name. validate
 * checks that a job and a schedule refer to each other by name.
 */
package com.ibm.tsm.scheduler.loaders;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.cntl.OCSClassLoader;
import com.ibm.tsm.scheduler.cntl.OpsCenterScheduler;
import com.ibm.tsm.scheduler.cntl.Utils;
import com.ibm.tsm.scheduler.exceptions.ItemExistsException;
import com.ibm.tsm.scheduler.exceptions.OCSchedulerException;
import com.ibm.tsm.scheduler.jobs.IJob;
import com.ibm.tsm.scheduler.jobs.JobParameters;
import com.ibm.tsm.scheduler.jobs.JobProperties;
import com.ibm.tsm.scheduler.jobs.JobTypes;
import com.ibm.tsm.scheduler.schedules.ISchedule;
import com.ibm.tsm.scheduler.schedules.RetryRules;
import com.ibm.tsm.scheduler.schedules.ScheduleBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public abstract class ProcessorBase {
	private static final String XSD_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
	
	protected static OCLogger logger 	= OCLogger.getLogger(OCLogGroups.OC_SCHEDULER);
	/**
	 * Static, so one formatter is used by every instance. No time zone is set on it, so start_time
	 * and end_time are read in the JVM default zone, not the schedule's time_zone.
	 */
	protected static final SimpleDateFormat dateFormat  = new SimpleDateFormat(XSD_DATE_FORMAT);
	/**
	 * Resolves the job_class name in buildJobJSON.
	 */
	protected OCSClassLoader ocsClassLoader = null;
	
	/**
	 * Read by scheduleJobs through the unmodifiable views from getLoadedJobs and
	 * getLoadedSchedules.
	 */
	protected List<JobProperties> loadedJobs = new LinkedList<JobProperties>(); 
	protected List<ISchedule> loadedSchedules = new LinkedList<ISchedule>();
	
	/**
	 * @param ocsClassLoader The requesting application's class loader
	 * 
	 */
	public ProcessorBase(OCSClassLoader ocsClassLoader) {
		this.ocsClassLoader = ocsClassLoader;
	}
	
	/**
	 * Schedules a list of scheduling objects on the scheduler. It is assumed that
	 * if a scheule of that name already exists, then an update to the schedule is
	 * intended.
	 * 
	 * @param scheduler The scheduler assoated with the OC Scheduling component. 
	 * 
	 * @throws OCSchedulerException
	 * 
	 */
	public void scheduleJobs(OpsCenterScheduler scheduler) throws OCSchedulerException {
		String method = "scheduleJobs";
		
		// The loops iterate copies taken here. The copies are shallow, so a start time set below
		// also changes the schedule held in loadedSchedules.
		List<JobProperties> jobs = new LinkedList<JobProperties>(this.getLoadedJobs());
		List<ISchedule> schedules = new LinkedList<ISchedule>(this.getLoadedSchedules());
		
		logger.logInfo("Adding " + jobs.size() + " jobs, " + schedules.size() + " schedules.");
		
		// All jobs are defined before any schedule is added or updated.
		for(JobProperties jobProps : jobs) {
			logger.logInfo("Job: " + jobProps);
			scheduler.defineJob(jobProps);
		}
		
		for(ISchedule schedule : schedules) {
			String scheduleName = schedule.getName();
			String jobName      = schedule.getJobName();
			
			logger.logInfo("Schedule: " + schedule);
			
			// A schedule with no start time starts now.
			if(schedule.getStartTime() == null) {
				schedule.setStartTime(new Date());
			}
			
			ISchedule existing = scheduler.getSchedule(scheduleName);
			
			// A schedule with the same name is always replaced. A different job name only logs a
			// warning and does not stop the update.
			if(existing != null) {
				if(!existing.getJobName().equals(jobName)) {
					logger.logWarn("Possible duplicately named schedules ("+scheduleName +") in jobs file");
				}
				
				logger.text(this, method, "Update Schedule: " + scheduleName + " for job: " + jobName);
				// Replace the existing schedule with the new...
				scheduler.updateSchedule(scheduleName, schedule);
			} else {
				logger.text(this, method, "Add Schedule: " + scheduleName + " for job: " + jobName);
				
				// If the schedule appears between getSchedule and this call, the
				// ItemExistsException is logged and the loop goes on with the next schedule.
				try {
					scheduler.scheduleJob(schedule);
				}catch(ItemExistsException e) {
					logger.text(this, method, "Add schedule: " + scheduleName + " for job: " + jobName + " failed, schedule already exists");
				}
			}
		}
	}
	
	/**
	 * Returns a list of the loaded jobs.
	 * 
	 * @return An unmodifiable list of JobProperties
	 */
	protected List<JobProperties> getLoadedJobs() {
		return Collections.unmodifiableList(this.loadedJobs);
	}
	
	/**
	 * Returns a list of the loaded schedules.
	 * 
	 * @return An unmodifiable list of ISchedule objects
	 */
	protected List<ISchedule> getLoadedSchedules() {
		return Collections.unmodifiableList(this.loadedSchedules);
	}
	
	/**
	 * Validates that this job and this schedule make sense together. This 
	 * ensures that the name of this job is the same as the schedule's name
	 * and the job name held by the schedule.
	 * 
	 * @param jobProps The job properties to validate.
	 * @param schedule The schedule to validate.
	 */
	protected void validate(JobProperties jobProps, ISchedule schedule) throws ParseException {
		// Both checks ignore case, so a job "Backup" passes with a schedule named "BACKUP". The
		// error offset is -1 because there is no position in any input text.
		if(!jobProps.getName().equalsIgnoreCase(schedule.getName())) {
			logger.logFFDC(this, "validate", jobProps + " >> " + schedule);
			throw new ParseException("Job name must be same as schedule name", -1);
		}
		
		if(!jobProps.getName().equalsIgnoreCase(schedule.getJobName())) {
			logger.logFFDC(this, "validate", jobProps + " >> " + schedule);
			throw new ParseException("Job name in schedule does not match job name in job defintion", -1);
		}
		
	}
	
	/**
	 * Missing or blank string attributes become null. A job_class that the class loader cannot
	 * find throws ClassNotFoundException. If job_parms is absent, null parameters are passed to
	 * Utils.buildJob.
	 */
	protected JobProperties buildJobJSON(JSONObject job) throws ClassNotFoundException {
		JobParameters jobParameters = null;
		
		String name = getPreparedString("name", job);
		String description = getPreparedString("description", job);
		String job_type = getPreparedString("job_type", job);
		String jobClassName = getPreparedString("job_class", job);
		
		@SuppressWarnings("unchecked")
		Class<? extends IJob> klass = ocsClassLoader.loadClass(jobClassName);
		JSONObject jobParms = (JSONObject) job.get("job_parms");
		
		JobTypes jobType = JobTypes.fromString(job_type);
		
		if(jobParms != null) {
			jobParameters = new JobParameters((Map<String, Object>) jobParms);
		}
			
		return Utils.buildJob(name, jobType, description, klass, jobParameters);
	}
	
	protected ISchedule buildScheduleJSON(JSONObject schedule) throws ParseException {
		ScheduleBuilder builder = null;
		
		String name = getPreparedString("name", schedule);
		boolean enabled = getBoolean("enabled", schedule);
		String description = getPreparedString("description", schedule);
		String retry_rule = getPreparedString("retry_rule", schedule);
		String sPriority = getPreparedString("priority", schedule);
		String jobName = getPreparedString("job_name", schedule);
		String start_time = getPreparedString("start_time", schedule);
		String end_time = getPreparedString("end_time", schedule);
		
		// An absent or blank priority becomes 5. Text that is not a number makes Integer.valueOf
		// throw NumberFormatException rather than ParseException.
		int priority = sPriority == null ? 5 : Integer.valueOf(sPriority);
		// A blank start time means now, and a blank end time means no end time.
		Date startTime = (start_time == null || start_time.length() == 0) ? new Date() : dateFormat.parse(start_time);
		Date endTime = (end_time == null || end_time.length() == 0) ? null : dateFormat.parse(end_time);
		RetryRules retryRule = RetryRules.DEFAULT;
		
		// An unrecognised retry_rule name is rejected. An absent one keeps RetryRules.DEFAULT.
		if(retry_rule != null && retry_rule.length() != 0) {
			retryRule = RetryRules.fromString(retry_rule);
			if(retryRule == null) {
				throw new ParseException("Bad RetryRule '" + retry_rule + "', for schedule: " + name, -1);
			}
		}
		
		// cron_expression is a nested JSON object and is handed to the builder as its JSON text.
		JSONObject cronExpression = (JSONObject) schedule.get("cron_expression");
		
		String time_zone = getPreparedString("time_zone", schedule);
		// No time_zone gives a null zone. An unknown ID gives GMT, because TimeZone.getTimeZone
		// falls back to it.
		TimeZone tz = (time_zone == null) ? null : TimeZone.getTimeZone(time_zone);
		
		builder = ScheduleBuilder.getInstance(cronExpression.toString(), tz);
		
		builder.setName(name);
		builder.setEnabled(enabled);
		builder.setDescription(description);
		builder.setJobName(jobName);
		builder.setStartTime(startTime);
		builder.setEndTime(endTime);
		builder.setPriority(priority);
		builder.setRetryRule(retryRule);
		
		return builder.create();
	}
	
	/**
	 * Trims the value and maps whitespace-only text to null, so " x " becomes "x" and "  " becomes
	 * null. A non-string value makes the cast throw ClassCastException.
	 */
	private String getPreparedString(String attribute, JSONObject obj) {
		String str = (String) obj.get(attribute);
		
		if(str != null) {
			str = str.trim();
		}
		
		if(str != null && str.length() == 0) {
			str = null;
		}
		
		return str;
	}
	
	/**
	 * A missing attribute reads as false.
	 */
	private Boolean getBoolean(String attribute, JSONObject obj) {
		Boolean b = (Boolean) obj.get(attribute);
		
		if(b == null) {
			b = new Boolean(false);
		}
		
		return b;
	}
}
