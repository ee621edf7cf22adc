package com.ibm.tsm.scheduler.jobs;

/**
 * A collection of different types of Jobs to be registered with IOC.
 */
public enum JobTypes
{
	/** A simple job. */
	SIMPLE,

	/**
	 * A report job.
	 */
	REPORT;
	
	/**
	 * Returns JobTypes based on the string name.
	 * 
	 * @param type the string name
	 * @return JobTypes
	 */
	public static JobTypes fromString(String type)
	{
		// A null type throws IllegalArgumentException with its own message.
		if (type == null)
		{
			throw new IllegalArgumentException("Input argment; type equals null");
		}
		for (JobTypes jobType : JobTypes.values())
		{
			// Matching is exact and case-sensitive against the constant name: "REPORT" matches but
			// "report" throws.
			if (type.equals(jobType.name()))
			{
				return jobType;
			}
		}
		throw new IllegalArgumentException("Input argment; unknown type - " + type);
	}
}
