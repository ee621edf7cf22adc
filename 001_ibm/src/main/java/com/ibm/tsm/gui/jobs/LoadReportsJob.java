/*
 * Keeps a daily email-report schedule in the scheduler in step with settings read from the reports
 * scratchpad. The singleton runs periodically through AbstractJob. Each run reads the disabled
 * flag, the stored time of day and the last run date, and turns the time of day into an hour and
 * minute for a daily cron expression. It then updates the schedule named DAILY_EMAIL_REPORT or,
 * when none exists, creates it for DailyReportJob with the email parameters. Absent scratchpad
 * values fall back to defaults.
 */
package com.ibm.tsm.gui.jobs;

import com.ibm.tsm.command.model.ScratchpadEntry;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.reports.DailyReportJob;
import com.ibm.tsm.gui.reports.ReportUtils;
import com.ibm.tsm.gui.reports.ReportsSPQuery;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.CronExpressionJSON;
import com.ibm.tsm.scheduler.OCSchedulerManager;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.DatatypeConverter;

public class LoadReportsJob extends AbstractJob {

	private static OCLogger logger = OCLogger
			.getLogger(OCLogGroups.OC_EMAIL_REPORT);

	/**
	 * Lookup key in OCSchedulerManager; because every run uses the same name, later runs update
	 * the one schedule instead of adding another.
	 */
	private static final String SCHED_NAME = "DAILY_EMAIL_REPORT";
	private static final String JOB_CLASSNAME = DailyReportJob.class.getName();

	private static LoadReportsJob instance = null;

	public static synchronized LoadReportsJob getInstance() {
		if (instance == null) {
			instance = new LoadReportsJob();
		}
		return instance;
	}

	/* 86,400,000 milliseconds in 24hrs */
	private static final int interval = 900; // 900 - every 15 minutes
	private static final int initialDelay = 60;

	/**
	 * Both products are computed in int arithmetic; 86,400,000 and 3,600,000 fit within the int
	 * range, so nothing overflows before widening to long.
	 */
	private static final long MILLIS_PER_DAY = 1000 * 60 * 60 * 24;
	private static final long MILLIS_PER_HOUR = 1000 * 60 * 60;

	private LoadReportsJob() {
		super(LoadReportsJob.class.getSimpleName(), interval, initialDelay);
	}

	@Override
	public void run() {

		String method = "run";

		// Returns before any scratchpad or scheduler call while the hub server is unconfigured;
		// the next periodic run checks again.
		if (!ConnectionManager.isServerConfigured()) {
			logger.logInfo("LoadReportsJob: Skipping because the HUB server is not yet configured");
			return;
		}
		logger.logInfo("Loading Schedule for Daily Report");

		try {
			
			/*
			 * Check to see if the schedule is enabled in the REPORTS
			 * scratchpad.
			 */
			
			/*
			 * Then, check to see if this schedule
			 * has already been scheduled in the database.  If not,
			 * then add it.   If it exists, then update it.
			 */

			boolean enabled = isEnabled();
			boolean runNow = false;

			/*
			 * Get the schedule time (time of day for the report to start running)
			 * out of the scratchpad.  If it doesn't exist, just use an 8:00 a.m. default.
			 */
			long tzo = 0;
			long tz = 0;
			
            Calendar calendar = Calendar.getInstance();
            
            Date currentDate = calendar.getTime();
            
            long currentDays     = currentDate.getTime()/MILLIS_PER_DAY;
            long currentMillisOfDay = currentDate.getTime()%MILLIS_PER_DAY;
            
			Date lastRunDate = getLastRunDate();
			
			if (lastRunDate != null) {
				long lastRunDays     = lastRunDate.getTime()/MILLIS_PER_DAY;
			}
			
			if (lastRunDate != null) {
				long lastRunMillisOfDay = lastRunDate.getTime()%MILLIS_PER_DAY;
			}
			
			tzo = calendar.get(Calendar.ZONE_OFFSET);
			long tzo2 = calendar.get(Calendar.DST_OFFSET);
			
			tz = -(tzo + tzo2);
			// Converts the stored local time of day to UTC millis of day; adding one day before
			// the modulus keeps the result non-negative. Example: 8:00 (28,800,000) in a zone one
			// hour ahead of UTC with one hour of daylight saving gives 28,800,000 - 7,200,000 +
			// 86,400,000 = 108,000,000, mod one day 21,600,000, which is 06:00 UTC; 00:30 in that
			// zone gives 81,000,000, which is 22:30 UTC.
			long scheduleTime = (getScheduleTime() + tz + MILLIS_PER_DAY)%MILLIS_PER_DAY;
			
			System.out.println("lastRunDate :" + lastRunDate);
			
			/*
			 * Get the scheduled time in local time into Calendar.  
			 * Add the default timezone offset to adjust for GMT.
			 */
			
			Date stDate = new Date(scheduleTime);
			logger.text(this, method, "adjusted Date: " + stDate);
			
			Calendar cal = Calendar.getInstance();
			// Reading this 1970 instant in the default zone adds the raw zone offset back, so
			// after the correction below the 06:00 UTC example yields 08:00 again; this holds when
			// the zone's raw offset in 1970 equals today's.
			cal.setTime(stDate);
			// The current daylight saving offset was subtracted above; add it back, less any
			// daylight saving the 1970 date itself carries.
			cal.add(Calendar.MILLISECOND, (int) (tzo2 - cal.get(Calendar.DST_OFFSET)));
			
			String expression = repeatsDailyAtTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
			
			Map<String, Object> parms = getReportParms();
			
			// An existing schedule is sent only the enabled flag and the expression; the
			// parameters and last run date reach the scheduler only when the schedule is first
			// created.
			if (OCSchedulerManager.scheduleExists(SCHED_NAME)) {
				boolean updated = OCSchedulerManager.updateSchedule(SCHED_NAME, enabled, expression);
                logger.text(this, method, "Schedule for Daily Report updated: " + updated);
			} else {
				/* if it has never been scheduled before, then add it */
				boolean defined = OCSchedulerManager.scheduleJob(SCHED_NAME, enabled, 
					JOB_CLASSNAME, parms, expression, lastRunDate);
			    logger.text(this, method, "Schedule for Daily Report defined: " + defined);
			}
		} catch (Exception e) {
			// Any failure in reading settings or scheduling is logged and ends this run; the next
			// periodic run starts over.
			logException(method, e, "Problem running LoadReportsJob");
		}
	}
	
	/**
	 * Get the time for the report to be executed.
	 * 
	 * @return the time of day in milliseconds
	 */
	private long getScheduleTime() {

		String method = "getScheduleTime";
		
		List<ScratchpadEntry> results = ReportUtils
				.getScratchpadEntries(new ReportsSPQuery(
						ReportsSPQuery.Subject.SCHEDULETIME));

		// 28,800,000 ms is 8 hours after midnight; it stays when there is no entry or the entry is
		// not a number, since parseLong throws before time is assigned.
		long time = 28800000L; /* 8:00 default */

		if (!results.isEmpty()) {
			try {
				time = Long.parseLong(results.get(0).getData());
				
				Date stTime = new Date(time);
			    logger.text(this, method, "not adjusted: " + stTime);
				
			} catch (NumberFormatException nfe) {
				logException(method, nfe, "Error parsing start time");
			}
		}

		return time;

	}
	
	private Date getLastRunDate() {
	
		Date lastRun = null;	
		String result = getStringOrNull(ReportsSPQuery.Minor.LASTRUN, ReportsSPQuery.Subject.DATE);
		if (result != null) {
			try {
				// Expects an XML Schema dateTime string; a malformed one is logged and null is
				// returned, which run then hands to scheduleJob.
				Calendar parsed = DatatypeConverter.parseDateTime(result);
				lastRun = parsed.getTime();
			} catch (IllegalArgumentException ex) {
				logException("getLastRunDate", ex, "Error parsing lastRun time");
			}
		}
		return lastRun;
			
	}

	private boolean isEnabled() {

		boolean enabled = true;

		List<ScratchpadEntry> results = ReportUtils
				.getScratchpadEntries(new ReportsSPQuery(
						ReportsSPQuery.Subject.DISABLED));

		// Only a first entry equal to YES, ignoring letter case, disables the schedule; no entry
		// or any other value keeps it enabled.
		if (!results.isEmpty() && results.get(0).getData()
				.equalsIgnoreCase("YES")) {
			logger.logInfo("The Daily Report schedule is explicitly disabled");
			enabled = false;
		}

		return enabled;

	}

	/**
	 * These four keys form the parameters a newly created schedule gets; missing email settings
	 * become empty strings, except includedate, which defaults to YES.
	 */
	private Map<String, Object> getReportParms() {
		
		Map<String, Object> parms = new HashMap<String, Object>();
		
		parms.put("subject"   , getSubject());
		parms.put("recipients", getEmailRecipients());
		parms.put("from",       getAdminContact());
		parms.put("includedate",getIncludeDate());
		
		return parms;
		
	}
	
	private String getEmailRecipients() {

		String result = getStringOrNull(ReportsSPQuery.Minor.EMAIL, ReportsSPQuery.Subject.RECIPIENTS);
		if (result == null) {
			logger.logWarn("There are no recipients defined for the DailyReportJob");
			result = "";
		}

		return result;

	}
	
	private String getAdminContact() {

		String result = getStringOrNull(ReportsSPQuery.Minor.EMAIL, ReportsSPQuery.Subject.FROM);
		if (result == null) {
			logger.logWarn("There is no AdminContact (from) defined for the DailyReportJob");
			result = "";
		}
		logger.text(this, "getAdminContact", "from: " + result);

		return result;

	}
	
	private String getSubject() {

		String result = getStringOrNull(ReportsSPQuery.Minor.EMAIL, ReportsSPQuery.Subject.SUBJECT);
		if (result == null) {
			logger.logWarn("There is no Subject defined for the DailyReportJob");
			result = "";
		}
		logger.text(this, "getSubject", "from: " + result);

		return result;

	}
	
	private String getIncludeDate() {

		String result = getStringOrNull(ReportsSPQuery.Minor.EMAIL, ReportsSPQuery.Subject.INCLUDEDATE);
		if (result == null) {
			logger.logWarn("There is no INCLUDEDATE defined for the DailyReportJob");

			result = "YES";
		}

		return result;

	}
	
	/**
	 * Yields the data of the first matching scratchpad entry, or null when there is none; each
	 * caller picks its own default for null.
	 */
	private String getStringOrNull(ReportsSPQuery.Minor minor, ReportsSPQuery.Subject subject) {

		List<ScratchpadEntry> results = ReportUtils
			.getScratchpadEntries(new ReportsSPQuery(minor, subject));

		String value = null;
		
		if (!results.isEmpty())
			value = results.get(0).getData();
		
		return value;
		
	}

	private String repeatsDailyAtTime(int hour, int minute) {

		final String method = "repeatsDailyAtTime";
		CronExpressionJSON expr = CronExpressionJSON.dailyAtTime(hour, minute);
		
	    logger.text(this, method, "Hour: " + hour);
	    logger.text(this, method, "Minute: " + minute);
	    logger.text(this, method, "cronExpression: " + expr.toJSON());
	    
		return expr.toJSON();
	}
	
	private void logException (String method, Throwable e, String msg) {

		logger.logFFDC(this, method, msg);
		logger.logException(this, method, e);
	
	}
}
