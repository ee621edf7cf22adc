/*
 * Scratchpad query fixed to the email reports major key, with the minor and subject given as enums
 * whose names become the stored key strings. The one-argument constructor defaults the minor to
 * EMAIL, matching the entries ReportsSPEntry writes.
 */
package com.ibm.tsm.gui.reports;

import com.ibm.tsm.command.model.ScratchpadQuery;

public class ReportsSPQuery extends ScratchpadQuery {

	/** Scratchpad Major */
	public static final String MAJOR_EMAIL_REPORTS = "EMAILREPORTS";

	/** Scratchpad Minor */
	public static final String MINOR_EMAIL = "EMAIL";
	public static final String MINOR_LASTRUN = "LASTRUN";

	/** Scratchpad Subject */
	public static final String SUBJECT_DISABLED = "DISABLED";
	public static final String SUBJECT_DATE = "DATE";
	public static final String SUBJECT_FROM = "FROM";
	public static final String SUBJECT_SUBJECT = "SUBJECT";
	public static final String SUBJECT_RECIPIENTS = "RECIPIENTS";
	public static final String SUBJECT_SCHEDULETIME = "SCHEDULETIME";
	public static final String SUBJECT_INCLUDEDATE = "INCLUDEDATE";
	public static final String SUBJECT_BACKUPSUCCESSRATE = "BACKUPSUCCESSRATE";
	public static final String SUBJECT_SERVERAVAILABILITY = "SERVERAVAILABILITY";

	public enum Minor{

		EMAIL,
		LASTRUN;
	};

	/**
	 * Each constant's name() is the scratchpad subject string, so renaming one changes which
	 * stored rows are read or written; the SUBJECT_ string constants repeat the same spellings.
	 */
	public enum Subject{
		DISABLED,
		DATE,
		FROM,
		SUBJECT,
		RECIPIENTS,
		SCHEDULETIME,
		INCLUDEDATE,
		BACKUPSUCCESSRATE,
		SERVERAVAILABILITY
	};

	public ReportsSPQuery(ReportsSPQuery.Minor minor, ReportsSPQuery.Subject subject)
	{
		 super(MAJOR_EMAIL_REPORTS, minor.name(), subject.name());
	}

	public ReportsSPQuery(ReportsSPQuery.Subject subject)
	{
		super(MAJOR_EMAIL_REPORTS, MINOR_EMAIL, subject.name());
	}

}
