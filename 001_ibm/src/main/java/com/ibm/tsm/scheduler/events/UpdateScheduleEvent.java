/*
 * Records the parts of a schedule that an update touches. Each overridden setter stores its value
 * in the inherited field and raises a matching flag. Callers can then apply only what changed.
 * isScheduleChanged groups the enable, description and cron flags, and isStatusChanged groups the
 * two status fields. Status fields count as changed whenever they are non-null, and job parameters
 * count as changed whenever the map is non-empty.
 */
package com.ibm.tsm.scheduler.events;

import com.ibm.tsm.scheduler.jobs.JobParameters;

public class UpdateScheduleEvent extends BaseScheduleEvent
{	
	/**
	 * Flags start false and no method clears them, so a setter call marks the field changed even
	 * when it sets the same value again.
	 */
	private boolean enableChanged = false;
	private boolean descriptionChanged = false;
	private boolean cronExpressionChanged = false;
	/**
	 * Null means no status update, so passing null to setLastStatus makes isLastStatusChanged and
	 * isStatusChanged report no change.
	 */
	private String lastStatus = null;
	private String lastSendDate = null;
	/**
	 * Starts empty, so isJobParmsChanged is false until entries are added to this map or a
	 * non-empty map replaces it.
	 */
	private JobParameters jobParms = new JobParameters();
	
	public UpdateScheduleEvent(String name)
	{
		super(name, Type.UPDATE);
	}
	
	public boolean isScheduleChanged()
	{
		if (enableChanged || descriptionChanged || 
			cronExpressionChanged)
		{
			return true;
		}
		
		return false;
	}

	public boolean isStatusChanged()
	{
		if (lastStatus != null || lastSendDate != null)
		{
			return true;
		}
		
		return false;
	}

	public boolean isEnableChanged()
	{
		return enableChanged;
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
		this.enableChanged = true;
	}

	public boolean isDescriptionChanged()
	{
		return descriptionChanged;
	}

	@Override
	public void setDescription(String description)
	{
		this.description = description;
		this.descriptionChanged = true;
	}

	public boolean isCronExpressionChanged()
	{
		return cronExpressionChanged;
	}

	@Override
	public void setCronExpression(String cronExpression)
	{
		this.cronExpression = cronExpression;
		this.cronExpressionChanged = true;
	}

	public boolean isJobParmsChanged()
	{
		return !jobParms.isEmpty();
	}

	/**
	 * Replaces the whole map, and an empty map still reads as unchanged.
	 */
	public void setJobParms(JobParameters jobParms)
	{
		this.jobParms = jobParms;
	}
	
	@Override
	public JobParameters getJobParms()
	{
		return jobParms;
	}

	public String getLastStatus()
	{
		return lastStatus;
	}
	
	public void setLastStatus(String lastStatus)
	{
		this.lastStatus = lastStatus;
	}
	
	public boolean isLastStatusChanged()
	{
		if (lastStatus != null)
		{
			return true;
		}
		
		return false;
	}
	
	public String getLastSendDate()
	{
		return lastSendDate;
	}
	
	public boolean isLastSendDateChanged()
	{
		if (lastSendDate != null)
		{
			return true;
		}
		
		return false;
	}

	public void setLastSendDate(String lastSendDate)
	{
		this.lastSendDate = lastSendDate;
	}

	@Override
	public String toString()
	{
		return "UpdateScheduleEvent [enableChanged=" + enableChanged + ", descriptionChanged="
				+ descriptionChanged + ", cronExpressionChanged=" + cronExpressionChanged
				+ ", lastStatus=" + lastStatus + ", lastSendDate=" + lastSendDate + ", jobParms="
				+ jobParms + ", enabled=" + enabled + ", description=" + description
				+ ", cronExpression=" + cronExpression + ", reportType=" + reportType + ", name="
				+ name + ", type=" + type + ", data=" + data + "]";
	}
}
