/*
 * The limits of each constant are what FieldBase.checkRange enforces and what "*" or a stepped
 * single value spans; for example, "*" in HOUR covers 0 to 23.
 */
package com.ibm.tsm.scheduler.parser;

/**
 * The fields of a cron expression, named as the keys of its JSON text, with the range of values
 * each allows. Day of week is ISO: 1 is Monday and 7 is Sunday. YEAR has no field.
 */
public enum FieldsEnum {
	SECOND(0, 59),
	MINUTE(0, 59),
	HOUR(0, 23),
	DAY_OF_MONTH(1, 31),
	MONTH(1, 12),
	DAY_OF_WEEK(1, 7);
	
	private final int minimum;
	private final int maximum;
	
	private FieldsEnum(int minimum, int maximum) {
		this.minimum = minimum;
		this.maximum = maximum;
	}

	public int getMinimum() {
		return minimum;
	}

	public int getMaximum() {
		return maximum;
	}
}
