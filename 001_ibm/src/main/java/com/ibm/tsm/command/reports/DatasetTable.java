/*
 * Lazily creates one shared table object for OC_REPORTS_DATASET, described by a blank DatasetBean;
 * getInstance is synchronized so that concurrent first calls construct it only once.
 */
package com.ibm.tsm.command.reports;

import com.ibm.tsm.persistance.Table;

public class DatasetTable extends Table {
	public static final String TABLE_NAME="OC_REPORTS_DATASET";

	private static final DatasetBean TABLE_DEFINITION= new DatasetBean();
	private static DatasetTable instance = null;

	private DatasetTable() {
		super(TABLE_NAME, TABLE_DEFINITION);
	}
	public static synchronized DatasetTable getInstance() {
		if (instance == null) {
			instance = new DatasetTable();
		}
		return instance;
	}

}
