package com.ibm.tsm.scheduler.jobs;

import java.io.Serializable;

/**
 * definitions (name, type, job class, description, parameters) for a specific Job
 * @see com.ibm.tsm.scheduler.jobs.JobParameters
 *
 */
public class JobProperties implements Cloneable, Serializable
{
	/** The Constant serialVersionUID. */
	private static final long	serialVersionUID	= 4173826226753933823L;

	/** The name, must be unique */
	private String name;

	/** The job type */
	private JobTypes jobType;

	/** The job class */
	private Class<? extends IJob> jobClass;

	/** Description of a job. */
	private String description = "";

	/** Key/Value Properties for this Job. */
	private JobParameters jobParameters;

	/**
	 * Creates a Job with a Job type and job class to support the Job and this JobProperty.
	 * 
	 * @param jobType
	 *            the Job Type
	 * @param jobClass
	 *            the Job class
	 */
	public JobProperties(final JobTypes jobType, final Class<? extends IJob> jobClass)
	{
		// The generic bound is checked again at runtime because raw types or unchecked casts can
		// get past it. jobType is not checked and may be null.
		if (jobClass == null)
		{
			throw new IllegalArgumentException("Job class is null");
		}
		else if (!IJob.class.isAssignableFrom(jobClass))
		{
			throw new IllegalArgumentException("Job class does not implement IJob");
		}

		this.jobType = jobType;
		this.jobClass = jobClass;
	}

	/**
	 * Gets the Job name.
	 * 
	 * @return the Job name
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * The Job name must be unique and not null.
	 * 
	 * @param jobname
	 *            the Job name
	 */
	public void setName(final String jobname)
	{	
		// Rejects null, empty and whitespace-only names, so a name like "  " fails. A valid name
		// is stored as given, without trimming.
		if (jobname == null || jobname.trim().length() == 0)
		{
			throw new IllegalArgumentException("Job name is null or empty");
		}
		this.name = jobname;
	}

	/**
	 * Returns the the description of a Job instance.
	 * 
	 * @return the description of the Job
	 */
	public String getDescription()
	{
		return description;
	}

	/**
	 * Sets a description for a Job instance.
	 * 
	 * @param description
	 *            the new description of a Job
	 */
	public void setDescription(final String description)
	{
		this.description = description;
	}

	/**
	 * Gets the Job type associated with a Job specified by JobType class.
	 * 
	 * @return JobType The Job Type
	 */
	public JobTypes getJobType()
	{
		return jobType;
	}

	/**
	 * Gets the Job instance class.
	 * 
	 * @return jobClass The class that must run the Job
	 */
	public Class<? extends IJob> getJobClass()
	{
		return jobClass;
	}

	/**
	 * Gets the Job parameters.
	 * 
	 * @return The parameters for a Job
	 */
	public JobParameters getJobParameters()
	{
		// Created on first access, so this never returns null, even after setJobParameters(null).
		if (jobParameters == null)
		{
			jobParameters = new JobParameters();
		}
		return jobParameters;
	}

	/**
	 * Sets the Job parameters.
	 * 
	 * @param jobParameters
	 *            the Job Parameters for a Job
	 */
	public void setJobParameters(final JobParameters jobParameters)
	{
		this.jobParameters = jobParameters;
	}

	@Override
	public boolean equals(final Object obj)
	{
		// Equality uses only the name. If either name is unset the result is false, so unnamed
		// instances never compare equal.
		if (!(obj instanceof JobProperties))
		{
			return false;
		}

		final JobProperties op = (JobProperties) obj;
		if (op.getName() == null || this.name == null)
		{
			return false;
		}
		else if (!op.getName().equals(this.name))
		{
			return false;
		}

		return true;
	}

	@Override
	public int hashCode()
	{
		// name is unset until setName() is called
		return getName() == null ? 0 : getName().hashCode();
	}

	@Override
	public Object clone()
	{
		JobProperties o;
		try
		{
			// super.clone() cannot fail here because the class implements Cloneable. The parameter
			// map is copied so that clones can add or remove keys on their own; the values are
			// still shared.
			o = (JobProperties) super.clone();
			if (jobParameters != null)
			{
				o.jobParameters = jobParameters.shallowCopy();
			}
		}
		catch (final CloneNotSupportedException e)
		{
			throw new IncompatibleClassChangeError("Not Cloneable.");
		}
		return o;
	}

	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder();
		sb.append("JobProperties [name=");
		sb.append(name);
		sb.append(", jobClass=");
		sb.append(jobClass);
		sb.append(", description=");
		sb.append(description);
		sb.append(", jobParameters=");
		sb.append(jobParameters);
		sb.append("]");
		return sb.toString();
	}
}
