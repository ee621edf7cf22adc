/*
 * Holds a job's JobProperties and keeps a copy of its name, which alone decides equality and hash
 * code. Two containers with the same job name therefore match in sets and maps, whatever their
 * properties.
 */
package com.ibm.tsm.scheduler.store;

import com.ibm.tsm.scheduler.jobs.JobParameters;
import com.ibm.tsm.scheduler.jobs.JobProperties;

/**
 * JobContainer is used to contain job data.
 *
 */

public class JobContainer {

	private String jobName;

	private JobProperties jobProperties;

	//     Constructors

	JobContainer(JobProperties jobProperties) {
		this.jobProperties = jobProperties;
		this.jobName = jobProperties.getName();
	}

	//     Getters & Setters

	public String getJobName()
	{
		return jobName;
	}

	/**
	 * Re-reads the name from the new properties so the cached key follows them. A different name
	 * would change hashCode, so a container already held in a hash collection would no longer be
	 * found there.
	 */
	public void setJobProperties(JobProperties jobProperties) {
		this.jobProperties = jobProperties;
		this.jobName = jobProperties.getName();
	}

	public JobProperties getJobProperties()
	{
		return jobProperties;
	}
	
	
	

	/**
	 * Writes the parameters into the current properties object; the name and hash code stay as
	 * they were.
	 */
	public void setJobParameters(JobParameters newParms)
	{
		jobProperties.setJobParameters(newParms);
	}
	
	public boolean equals(Object obj) {
		boolean equal = false;
		
		if (obj instanceof JobContainer) {
			JobContainer other = (JobContainer) obj;
			if (other.jobName.equals(this.jobName)) {
				equal = true;
			}
		}
		
		return equal;
			
	}
	
	public int hashCode() {
		return jobName.hashCode();
	}
	
}
