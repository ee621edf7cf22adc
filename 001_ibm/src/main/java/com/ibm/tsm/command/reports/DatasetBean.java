/*
 * Holds one dataset row of a stored report: the owning report's id, a dataset name and its
 * statement text. The report id and name are both marked as identity fields, and the id is linked
 * many-to-one to "ID".
 */
package com.ibm.tsm.command.reports;

import com.ibm.tsm.persistance.TableBean;
import com.ibm.tsm.persistance.annotation.Identity;
import com.ibm.tsm.persistance.annotation.ManyToOne;

public class DatasetBean extends TableBean{

	private static final long serialVersionUID = 1L;
	
	@Identity
	@ManyToOne(name="ID")
	private Integer reportId;
	@Identity
	private String name;
	private String statement;
	
	public Integer getReportId() {
		return reportId;
	}
	public void setReportId(Integer reportId) {
		this.reportId = reportId;
	}
	public String getName(){
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getStatement() {
		return statement;
	}
	public void setStatement(String statement) {
		this.statement = statement;
	}
	
}
