package com.ibm.tsm.gui.reports;

/**
 * Possible statuses of a report. These should be used with reports.
 */
public enum ReportStatus
{

	SUCCESS, FAILED, WARNING, RUNNING;

	/**
	 * Needs an exact, case-sensitive match on the constant name; null or an unknown name throws
	 * IllegalArgumentException.
	 */
	public static ReportStatus fromString(final String type)
	{
		if (type == null)
		{
			throw new IllegalArgumentException("Input argment; type equals null");
		}

		for (ReportStatus jts : ReportStatus.values())
		{
			if (type.equals(jts.name()))
			{
				return jts;
			}
		}

		throw new IllegalArgumentException("Input argment; unknown type - " + type);

	}

}
