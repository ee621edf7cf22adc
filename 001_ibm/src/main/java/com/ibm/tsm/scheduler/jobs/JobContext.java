package com.ibm.tsm.scheduler.jobs;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Provide a Map of information for a particular Job using the JobRunDetails information. A Job can
 * add information on-the-fly to the JobContext. This JobContext is only available within a Job
 * thread and is used by Job methods to share information related to a single execution thread.
 * Information must be explicitly added by the methods as needed.
 */
public class JobContext
{
	/**
	 * Context for one job run. Values are stored by name and may be of any type.
	 */
	protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SCHEDULER);
	/** Map object that keeps track of the job run details. */
	public Map<String, Object> map;

	public JobContext()
	{
		map = new HashMap<String, Object>();
	}

	/**
	 * Add the Job run details information to the context.
	 * 
	 * @param jobRunDetail
	 *            the job run detail Object
	 */
	public void addJobRunDetails(final JobRunDetails jobRunDetail)
	{
		// Copies the run parameters into this map. Later put() calls change only the context, not
		// the JobRunDetails parameters; the values themselves are shared.
		for (final String key : jobRunDetail.getJobParameters().keySet())
		{
			map.put(key, jobRunDetail.getJobParameters().get(key));
		}
	}

	/**
	 * Put dynamic information into the Job run details information.
	 * 
	 * @param name
	 *            the name of the object to add
	 * @param value
	 *            the value as an object to add
	 */
	public void put(final String name, final Object value)
	{
		map.put(name, value);
	}

	/**
	 * Get the value of the specified name.
	 * 
	 * @param name
	 *            the name of the object to retrieve
	 * @param <T>
	 *            expected Object
	 * @return the <T> (by cast) of the Object
	 */
	@SuppressWarnings("unchecked")
	public <T> T get(final String name)
	{
		// Unchecked cast: a value of the wrong type fails with ClassCastException only where the
		// caller assigns it. An unknown name returns null.
		final T obj = (T) map.get(name);
		return obj;
	}
}
