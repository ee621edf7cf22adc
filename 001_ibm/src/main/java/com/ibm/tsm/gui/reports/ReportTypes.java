/*
 * Maps each report type to the fully qualified class name of the job that runs it. fromString
 * matches the exact, case-sensitive constant name and throws IllegalArgumentException for null or
 * unknown input.
 */
package com.ibm.tsm.gui.reports;

public enum ReportTypes {
	OPERATIONS(JobNames.DAILY_JOB),
	LICENSING(JobNames.LICENSING_JOB),
	CUSTOM(JobNames.CUSTOM_JOB);

	private String reportClass;

	private ReportTypes(String reportClass) {
		this.reportClass = reportClass;
	}

	public String getReportClass() {
		return this.reportClass;
	}

	public static ReportTypes fromString(final String type) {
		if (type == null) {
			throw new IllegalArgumentException("Input argment; type equals null");
		}

		for (ReportTypes jts : ReportTypes.values()) {
			if (type.equals(jts.name())) {
				return jts;
			}
		}

		throw new IllegalArgumentException("Input argment; unknown type - " + type);
	}
	
	/**
	 * use a nested class for class names
	 */
	private static class JobNames {
		public static final String DAILY_JOB = DailyReportJob.class.getName();
		public static final String LICENSING_JOB = WeeklyLicenceJob.class.getName();
		public static final String CUSTOM_JOB = CustomReportJob.class.getName();
	}
}
