package com.ibm.tsm.gui.grid;

import com.ibm.json.java.JSONObject;

/**
 * Filter storage contract; GridFilterStore.getInstance() supplies CommandFacade as the
 * implementation. Most results are typed Object, so callers depend on what the implementation
 * returns. GridFilterCleanupJob calls trimGridFilters hourly with a limit of 1000 and logs only a
 * positive count.
 */
public interface IGridFilterStore {
	
	/**
	 * Returns all of the filters for all the grids
	 * 
	 * @return
	 */
	public Object getAllFilters();
	
	/**
	 * Returns all of the filters associated with a single grid
	 * 
	 * @param gridName Name of the grid to retrieve the filters
	 * @return
	 */
	public Object getAllFilters(String gridName);
	
	/**
	 * Retrieves a single filter for the specified grid
	 * 
	 * @param gridName
	 * @param filterName
	 * 
	 * @return
	 */
	public Object getFilter(String gridName, String filterName);
	
	/**
	 * Saves the specified filter for the specified grid
	 * 
	 * @param gridName
	 * @param filterName
	 * @param filter
	 * 
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public Object saveFilter(String gridName, String filterName, JSONObject filter);
	
	/**
	 * Reduces the number of saved grid filters
	 * @param size The new number of entries
	 * @return The number of filters removed
	 */
	public int trimGridFilters(int size);
	
	/**
	 * Deletes the specified filter for the specified grid
	 * 
	 * @param gridName
	 * @param filterName
	 * 
	 * @return
	 */
	public Object deleteGridFilter(String gridName, String filterName);

	/**
	 * Deletes all of the filters for all the grids
	 * 
	 * @return
	 */
	public Object deleteAllGridFilters();
}
