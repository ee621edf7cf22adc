/*
 * Scratchpad entry fixed to the "EMAILREPORTS" major key, with minor and subject taken from
 * ReportsSPQuery enum names; the one-argument form uses minor "EMAIL".
 */
package com.ibm.tsm.gui.reports;

import com.ibm.tsm.command.model.ScratchpadEntry;

public class ReportsSPEntry extends ScratchpadEntry {
	private static final long serialVersionUID = 3002449020152994664L;

	public ReportsSPEntry(ReportsSPQuery.Minor minor, ReportsSPQuery.Subject subject)
	{
		 super("EMAILREPORTS", minor.name(), subject.name());
	}

	public ReportsSPEntry(ReportsSPQuery.Subject subject)
	{
		super("EMAILREPORTS", "EMAIL", subject.name());
	}

}
