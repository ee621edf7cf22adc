/*
 * Shares one lazily created OC_REPORTS table object and adds two reads: one report by id with its
 * dataset rows attached, and the list of report names.
 */
package com.ibm.tsm.command.reports;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.persistance.Table;

public class ReportsTable extends Table{
	public static final String TABLE_NAME="OC_REPORTS";
	private static final ReportsBean TABLE_DEFINITION= new ReportsBean();
	private static ReportsTable instance = null;
	
	private static final String DATASET = "DATASET";
	
	private ReportsTable() {
		super(TABLE_NAME, TABLE_DEFINITION);
	}
	public static synchronized ReportsTable getInstance() {
		if (instance == null) {
			instance = new ReportsTable();
		}
		return instance;
	}
	
	public JSONObject getReportDetails(Integer reportId){
		JSONObject report=instance.get(reportId);
		// Fetches dataset rows with a REPORTID filter built from the id (id 7 gives "REPORTID=7")
		// and adds them to the report under the DATASET key.
		report.put(DATASET,DatasetTable.getInstance().query(null, "REPORTID="+reportId));
		
		return report;
	}
	
	public JSONArray getReportNames(){
		return instance.query("name",null);
	}
}
