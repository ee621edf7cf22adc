package com.ibm.tsm.scheduler.schedules;

/**
 * Enumeration that describes what should happen to the next start time of a
 * <code>{@link ISchedule}</code> after a failed start attempt.<br>
 * <br>
 * <b>DEFAULT</b> - Default Retry Rule, handled like START_ONCE_NOW <br>
 * <b>START_ONCE_NOW</b> - The job should be started immediately.<br>
 * <b>DO_NOTHING</b> - The next start time becomes the next scheduled time after now.<br>
 * <b>IGNORE_FAILURE</b> - Make no modification to the next start time.
 */

public enum RetryRules {

		/**
		 * Each constant carries the string that fromString matches exactly, including case.
		 */
		DEFAULT("RETRY_RULE_DEFAULT"),
		START_ONCE_NOW("RETRY_RULE_START_ONCE_NOW"),
		DO_NOTHING("RETRY_RULE_DO_NOTHING"),
		IGNORE_FAILURE("RETRY_RULE_IGNORE_FAILURE");
		
		private final String value; 
		
		RetryRules(String value) {
			this.value = value;
		}
		
		/*
		 * Get the RetryRules associated with the string
		 */
		static public RetryRules fromString(String value) {
			if (value != null && value.length() != 0) {
				for (RetryRules rule : RetryRules.values()) {
					if (value.equals(rule.value)) {
						return rule;
					}
				}
			}

			return null;
		}
		
}
