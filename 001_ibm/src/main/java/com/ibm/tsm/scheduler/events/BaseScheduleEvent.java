/*
 * Holds the settings shared by report schedule events: enabled flag, description, cron expression,
 * report type and the job's parameters. The report type arrives as text and is parsed when set.
 * Job parameters start as an empty JobParameters rather than null.
 */
package com.ibm.tsm.scheduler.events;

import com.ibm.tsm.gui.reports.ReportTypes;
import com.ibm.tsm.scheduler.jobs.JobParameters;

import java.util.Map;

/**
 * Settings of a report schedule and its job carried by a define or update event.
 */
public class BaseScheduleEvent extends SchedulerEvent
{
	protected boolean enabled = false;
	protected String description = null;
	protected String cronExpression = null;
	protected ReportTypes reportType = null;
	private JobParameters jobParms = new JobParameters();

	protected BaseScheduleEvent(final String name, final Type type)
	{
		super(name, type);
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getCronExpression()
	{
		return cronExpression;
	}

	public void setCronExpression(String cronExpression)
	{
		this.cronExpression = cronExpression;
	}

	public ReportTypes getReportType()
	{
		return reportType;
	}

	/**
	 * The type is the report table's TYPE text; an unknown type throws IllegalArgumentException.
	 */
	public void setReportType(String reportType)
	{
		this.reportType = ReportTypes.fromString(reportType);
	}

	public JobParameters getJobParms()
	{
		return jobParms;
	}

	public void setJobParms(Map<String, Object> jobParms)
	{
		// Replaces the whole parameter set rather than merging the new values into the old ones.
		this.jobParms = new JobParameters(jobParms);
	}
}
