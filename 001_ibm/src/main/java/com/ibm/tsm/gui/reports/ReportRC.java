package com.ibm.tsm.gui.reports;

/**
 * Return codes for reporting
 */
public enum ReportRC {
	/**
	 * The report jobs send mail only on OK; every other value marks why a report was skipped or
	 * failed.
	 */
	OK,
	BAD_CONFIG,
	NO_SMTP_HOST,
	NO_RECIPIENTS,
	SQL_UNAVAILABLE,
	SQL_ERROR,
	SEND_ERROR,
	UNEXPECTED_ERROR;
}
