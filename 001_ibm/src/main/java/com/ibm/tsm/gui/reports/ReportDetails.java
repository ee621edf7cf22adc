package com.ibm.tsm.gui.reports;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Mail settings for a report run plus its result code and the names of failed queries.
 */
public class ReportDetails {
	private List<String> emailAddresses;
	private	String smtpHost;
	private	int smtpPort;
	private ReportRC reportRC;
	private List<String> reportQueryErrorName;  // list of queries that had 'cannotretrieve' error
	
	public ReportDetails() {
		// The no-argument form defaults to BAD_CONFIG, so the jobs, which send only on OK, will
		// not send.
		this(null, null, 999999); // set default smtpPort to non-standard number
		this.reportRC = ReportRC.BAD_CONFIG; // set default RC
	}
	
	public ReportDetails(List<String> emailAddresses, String smtpHost, long smtpPort) {
		this.emailAddresses = emailAddresses;
		this.smtpHost = smtpHost;
		// Narrowed from long to int; values outside the int range wrap.
		this.smtpPort = (int)smtpPort;
		this.reportRC = ReportRC.OK;
		// A shared empty list that cannot be modified; addQueryWithError replaces it on the first
		// add.
		this.reportQueryErrorName = Collections.emptyList(); 
	}
	
	// queries used by email reports encounter an error - those error names are stored and can be retrieved via this method
	public List<String> getQueriesWithError() {
		return this.reportQueryErrorName;
	}
	
	/**
	 * Add the name of a report query that had an error
	 * @param name the query name
	 */
	public void addQueryWithError(String name) {
		// Swaps the empty placeholder for a modifiable list, because adding to the placeholder
		// would throw.
		if (this.reportQueryErrorName.isEmpty()) {
			this.reportQueryErrorName = new ArrayList<String>();
		}
		this.reportQueryErrorName.add(name);
	}

	/**
	 * @return the reportRC
	 */
	public ReportRC getReportRC() {
		return reportRC;
	}

	/**
	 * @param reportRC the reportRC to set
	 */
	public void setReportRC(ReportRC reportRC) {
		this.reportRC = reportRC;
	}

	/**
	 * @return the emailAddresses
	 */
	public List<String> getEmailAddresses() {
		return emailAddresses;
	}

	/**
	 * @return the smtpHost
	 */
	public String getSmtpHost() {
		return smtpHost;
	}
	
	/**
	 * @return the smtpPort
	 */
	public int getSmtpPort() {
		return smtpPort;
	}

	@Override
	public String toString() {
		return new StringBuilder("ReportDetails [emailAddresses=").append(emailAddresses)
				.append(", smtpHost=").append(smtpHost).append(", smtpPort=").append(smtpPort)
				.append(", reportRC=").append(reportRC).append("]").toString();
	}
}
