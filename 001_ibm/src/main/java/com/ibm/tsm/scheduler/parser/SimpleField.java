/*
 * Keeps FieldBase's validation unchanged, so its elements accept only values, ranges, "*" and "/"
 * steps.
 */
package com.ibm.tsm.scheduler.parser;

/**
 * A field without modifiers: second, minute, hour or month.
 */
public class SimpleField extends FieldBase {
	SimpleField(FieldsEnum field, String content) {
		super(field, content);
	}

	@Override
	public String toString() {
		return "SimpleField [field=" + field + ", elements=" + elements + "]";
	}
}
