/*
 * Resolves job class names to IJob subtypes with a class loader fixed at construction. Lookups
 * made later from other threads still use the loader of the thread that created the object.
 */
package com.ibm.tsm.scheduler.cntl;

import com.ibm.tsm.scheduler.jobs.IJob;

/**
 * Loads job classes by name through the context class loader of the thread that built it (the
 * web application's loader).
 */
public class OCSClassLoader
{
	private final ClassLoader loader;

	public OCSClassLoader()
	{
		loader = Thread.currentThread().getContextClassLoader();
	}

	/**
	 * A class that is not a job throws ClassCastException.
	 */
	public Class<? extends IJob> loadClass(String name) throws ClassNotFoundException
	{
		// Passing true runs the class's static initializers when it loads.
		return Class.forName(name, true, loader).asSubclass(IJob.class);
	}
}
