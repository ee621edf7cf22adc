package com.ibm.tsm.scheduler.jobs;

import com.ibm.json.java.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A key/value set that can be used to add various amounts of parameters and meta-data to a Job.
 * This information will be available to the Job through the JobRunDetails.
 *
 */
public class JobParameters extends HashMap<String, Object> implements Serializable
{
	private static final long serialVersionUID = 6644179563671327196L;

	/**
	 * Creates empty parameters with an initial capacity of 15.
	 */
	public JobParameters()
	{
		// An initial capacity of 15 only sizes the table; it is not a limit.
		super(15);
	}

	/**
	 * Shallow copy constructor.
	 * 
	 * @param pm
	 *            the parameters to copy
	 */
	public JobParameters(JobParameters pm)
	{
		// Keys and values are shared with pm, so a changed value object shows through both maps.
		super(pm);
	}
	
	/**
	 * Instantiates a new job parameters.
	 * 
	 * @param map
	 *            the map
	 */
	@SuppressWarnings("unchecked")
	public JobParameters(final JSONObject map)
	{
		super(15);
		if (map != null)
		{
			for (final Object elem : map.keySet())
			{
				// Every key and value must be a String, or this throws ClassCastException. A null
				// map gives empty parameters.
				final String key = (String) elem;
				final String value = (String) map.get(key);
				put(key, value);
			}
		}
	}

	/**
	 * Instantiates a new job parameters.
	 * 
	 * @param map
	 *            the map
	 */
	public JobParameters(final Map<String, Object> map)
	{
		super(15);
		if (map != null)
		{
			for (final Entry<String, Object> entry : map.entrySet())
			{
				put(entry.getKey(), entry.getValue());
			}
		}
	}

	/**
	 * Helper Method to return String.
	 * 
	 * @param key
	 *            the Key value
	 * @return the string
	 */
	public String getString(final String key)
	{
		// A missing key or a null value returns null. A value that is not a String throws
		// ClassCastException.
		final Object obj = get(key);
		String str = null;

		try
		{
			str = (String) obj;
		}
		catch (final Exception e)
		{
			throw new ClassCastException("Identified object is not a String");
		}
		return str;
	}
	
	/**
	 * Only a shallow copy of this of JobParameters.
	 * 
	 * @return a clone
	 */
	public JobParameters shallowCopy()
	{		
		return new JobParameters(this);
	}
}
