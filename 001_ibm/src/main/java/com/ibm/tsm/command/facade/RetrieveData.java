package com.ibm.tsm.command.facade;

import java.util.concurrent.Callable;

/**
 * A generic Callable class that can be used to retrieve a type of data from one or more TSM servers
 * 
 */
public class RetrieveData<T> implements Callable<T> {
	private RetrieveType type;
	private RetrieveParms parms;
	
	/**
	 * Constructor - used when no parameters are necessary for retrieval
	 * @param type
	 */
	public RetrieveData(RetrieveType type){
		// parms is passed on as null, so type.execute receives null and must handle it when this
		// constructor is used.
		this(type, null);
	}
	
	/**
	 * Constructor
	 * @param type
	 * @param parms
	 */
	public RetrieveData(RetrieveType type, RetrieveParms parms){
		this.type = type;
		this.parms = parms;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T call() throws Exception {
		// This cast is unchecked because T is erased at runtime. If execute returns some other
		// type, nothing fails here; the ClassCastException appears later, where the caller assigns
		// the result to its own type.
		T result = (T) type.execute(parms);
		return result;
	}
	
}
