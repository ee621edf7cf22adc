package com.ibm.tsm.gui.grid;

import com.ibm.tsm.command.facade.CommandFacade;

/**
 * Provides storage and retrieval for Grid filters
 * 
 */

public class GridFilterStore {
	
	/**
	 * Storage mechanism employed to store the grid filters
	 * 
	 */
	public enum Mode {SCRATCHPAD, DISK};
	
	/**
	 * Returns CommandFacade's instance as the filter store; this class itself holds no state.
	 */
	public static IGridFilterStore getInstance() {
		return CommandFacade.getInstance();
	}
	
	private GridFilterStore() {
		
	}
}
