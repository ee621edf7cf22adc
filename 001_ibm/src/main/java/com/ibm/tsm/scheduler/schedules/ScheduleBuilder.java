/*
 * Collects schedule settings and then builds a cron Schedule from them in create(). getInstance
 * validates the expression up front, so instantiate treats a later parse failure as impossible.
 * create applies the end time before the start time: setEndTime checks against the time the
 * Schedule was constructed, and setStartTime then checks the builder's start time against that end
 * time.
 */
package com.ibm.tsm.scheduler.schedules;

import com.ibm.tsm.scheduler.parser.ExpressionParser;

import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

/**
 * <p>
 * A <code>ScheduleBuilder</code> is used to instantiate <code>{@link ISchedule}</code>
 * s.
 * 
 */

public class ScheduleBuilder {

	private String name;
	private boolean enabled;
	private String description;
	private Date lastRunDate;
	private Date startTime = new Date();
	private Date endTime;
	private int priority = ISchedule.DEFAULT_PRIORITY;
	private String jobName;
	private RetryRules retryRule = RetryRules.DEFAULT;
	
	private ISchedule schedule = null;

	private String cronExpression;
	private TimeZone timeZone = null;

	/**
	 * Private so that every builder goes through getInstance and its expression check.
	 */
	private ScheduleBuilder(String expression, TimeZone tz) {
		cronExpression = expression;
		timeZone = tz;
		this.enabled = true;
	}

	public static ScheduleBuilder getInstance(String expression, TimeZone tz) throws ParseException {
		ExpressionParser.validateExpression(expression);
		return new ScheduleBuilder(expression, tz);
	}

	public static ScheduleBuilder getInstance(String expression) throws ParseException {
		return getInstance(expression, TimeZone.getDefault());
	}
	public ISchedule create() {
		this.schedule = instantiate();
		schedule.setDescription(description);
		schedule.setLastRunTime(lastRunDate);
		schedule.setEndTime(endTime);
		schedule.setRetryRule(retryRule);
		
		// A random UUID is used because Schedule.setName rejects a null name.
		if(name == null) {
			name = UUID.randomUUID().toString();
		}
		schedule.setName(name);
		// Skipped when null because Schedule.setJobName throws on null or blank names.
		if (jobName != null) {
			schedule.setJobName(jobName);
		}
		schedule.setPriority(priority);
		schedule.setEnabled(enabled);
		schedule.setStartTime(startTime);
	
		return schedule;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}
	
	public void setLastRunDate(Date lastRunDate) {
		this.lastRunDate = lastRunDate;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public void setJobName(String name) {
		this.jobName = name;
	}
	public void setRetryRule(RetryRules rule) {
		this.retryRule = rule;	
	}
	private ISchedule instantiate() {
		Schedule cs = new Schedule();
		try {
			// The expression first takes the constructor's default zone; setTimeZone below then
			// replaces it with the builder's zone.
			cs.setCronExpression(cronExpression);
		} catch (ParseException e) {
			throw new RuntimeException("CronExpression '" + cronExpression + "' is invalid which should not be possible, please report");
		}            
		cs.setTimeZone(timeZone);
		return cs;
	}
}
