/*
 * Describes one stored report row, keyed by its name, with its scheduling, delivery, builder and
 * last-send fields. It also carries a JSON array of dataset rows tied from this report's ID to
 * their REPORTID column. The type can be given either as a ReportTypes value or as text, which
 * ReportTypes.fromString converts.
 */
package com.ibm.tsm.command.reports;

import com.ibm.json.java.JSONArray;
import com.ibm.tsm.gui.reports.ReportStatus;
import com.ibm.tsm.gui.reports.ReportTypes;
import com.ibm.tsm.persistance.TableBean;
import com.ibm.tsm.persistance.annotation.Identity;
import com.ibm.tsm.persistance.annotation.OneToMany;

import java.util.Date;

/*
 * Row definition of a stored report, with its datasets joined from the dataset table.
 */
public class ReportsBean extends TableBean {
	private static final long serialVersionUID = 3461914037169605676L;
	
	@Identity
	private String name;
	private ReportTypes type;
	/**
	 * These flags are Boolean objects, so each can hold null as well as true or false.
	 */
	private Boolean includeDate;
	private Boolean enabled;
	private String recipients;
	private Date lastSendDate;
	private ReportStatus lastStatus;
	private String schedule;
	private String servers;
	private String reportBuilderConfig;
	private String builder;
	/**
	 * Links this report to DatasetTable rows whose REPORTID equals this report's ID; the rows are
	 * held as a JSONArray, not as typed DatasetBean objects.
	 */
	@OneToMany(target=DatasetTable.class,from="ID" ,to="REPORTID")
	private JSONArray dataset;

	public String getReportBuilderConfig() {
		return reportBuilderConfig;
	}
	public void setReportBuilderConfig(String reportBuilderConfig) {
		this.reportBuilderConfig = reportBuilderConfig;
	}
	public String getBuilder() {
		return builder;
	}
	public void setBuilder(String builder) {
		this.builder = builder;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public ReportTypes getType() {
		return type;
	}
	/**
	 * This overload takes text and converts it with ReportTypes.fromString, so the field keeps the
	 * enum type while callers may pass a string.
	 */
	public void setType(String type) {
		this.type = ReportTypes.fromString(type);
	}
	public void setType(ReportTypes type) {
		this.type=type;
	}
	public Boolean getIncludeDate() {
		return includeDate;
	}
	public void setIncludeDate(Boolean includeDate) {
		this.includeDate = includeDate;
	}

	public Boolean getEnabled() {
		return enabled;
	}
	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}
	public String getRecipients() {
		return recipients;
	}
	public void setRecipients(String recipients) {
		this.recipients = recipients;
	}
	public Date getLastSendDate() {
		return lastSendDate;
	}
	/**
	 * The Date reference is stored as given, not copied, so later changes to that object show
	 * through getLastSendDate.
	 */
	public void setLastSendDate(Date lastrunDate) {
		this.lastSendDate = lastrunDate;
	}
	public ReportStatus getLastStatus() {
		return lastStatus;
	}
	public void setLastStatus(ReportStatus lastStatus) {
		this.lastStatus = lastStatus;
	}
	public String getSchedule() {
		return schedule;
	}
	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}
	public String getServers() {
		return servers;
	}
	public void setServers(String servers) {
		this.servers = servers;
	}
	public JSONArray getDataset() {
		return dataset;
	}
	public void setDataset(JSONArray dataset) {
		this.dataset = dataset;
	}
	
}
