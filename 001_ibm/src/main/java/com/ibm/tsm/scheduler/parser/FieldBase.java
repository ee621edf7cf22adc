/*
 * Parses one field's text into FieldElement objects and answers whether a value matches any of
 * them. The constructor splits the text on commas and parses each part with parseElement, which
 * resolves names, ranges, steps and the L, W and ? forms and checks each number against the
 * FieldsEnum limits. It then passes each element to validateElement, which subclasses may
 * override. matches(int) tries the elements in order through matches(int, FieldElement).
 */
package com.ibm.tsm.scheduler.parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A parsed field: its text split on "," into elements. Values may be numbers or, in the day of
 * week and month fields, three-letter names (MON..SUN, JAN..DEC).
 */
public abstract class FieldBase {
	protected static final String[] MONTH_MODIFIERS = {"L", "W", "?"};
	protected static final String[] WEEK_MODIFIERS = {"L", "?"};
	protected static final String[] INCR_MODIFIERS = {"/", "#"};
	
	/**
	 * A name's index plus one gives its field value, so FRI is 5, SUN is 7 and JUL is 7.
	 */
	private static final List<String> DAYS = Arrays.asList("MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN");
	private static final List<String> MONTHS = Arrays.asList("JAN", "FEB", "MAR", "APR", "MAY", "JUN",
			"JUL", "AUG", "SEP", "OCT", "NOV", "DEC");
	
	protected final FieldsEnum field;
	protected List<FieldElement> elements = new ArrayList<FieldElement>();
	
	/**
	 * Bad text throws IllegalArgumentException.
	 */
	protected FieldBase(FieldsEnum field, String content) {
		this.field = field;
		
		// A part that the split leaves empty, as in "1,,2", gets past this check. fromAltValue
		// then throws NumberFormatException, which is still an IllegalArgumentException.
		if(content == null || content.trim().isEmpty()) {
			throw new IllegalArgumentException("Missing value for " + field);
		}
		
		for(String part : content.split(",")) {
			FieldElement element = parseElement(part.trim());
			// Because this is called from the constructor, an override runs before the subclass's
			// own field initializers have run.
			validateElement(element);
			elements.add(element);
		}
	}
	
	/**
	 * True when any element matches the value.
	 */
	public boolean matches(int value) {
		for(FieldElement element : elements) {
			if(matches(value, element)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * "*" matches every value, a value only itself, and a range the values from its minimum to its
	 * maximum. With "/" a value or "*" runs up to the field's maximum, and only every step-th value
	 * from the start matches.
	 */
	protected boolean matches(int value, FieldElement element) {
		// Elements that carry L, W or ? never match through this method.
		if(element.getModifier() != null) {
			return false;
		}
		
		// For example, minute "10/15" runs from 10 to 59, so 40 matches (30 % 15 is 0) and 45 does
		// not. "10-30/5" stops at 30, and a bare "7" spans only 7.
		boolean stepped = "/".equals(element.getIncrementModifier());
		int start = element.getMinimum() == null ? field.getMinimum() : element.getMinimum();
		int end;
		
		if(element.getMaximum() != null) {
			end = element.getMaximum();
		} else if(element.getMinimum() == null || stepped) {
			end = field.getMaximum();
		} else {
			end = start;
		}
		
		if(value < start || value > end) {
			return false;
		}
		
		return !stepped || (value - start) % element.getIncrement() == 0;
	}
	
	/**
	 * Fields without modifiers allow only the "/" increment.
	 */
	protected void validateElement(FieldElement element) {
		if(element.getModifier() != null) {
			throw new IllegalArgumentException("Bad modifier: " + element.getModifier());
		}
		
		// "#" is rejected here, so only a field class that overrides this method can accept it.
		if(element.getIncrementModifier() != null && !"/".equals(element.getIncrementModifier())) {
			throw new IllegalArgumentException("Bad increment modifier: " + element.getIncrementModifier());
		}
	}
	
	/**
	 * Returns the number for a value: MON..SUN give 1..7 in the day of week field and JAN..DEC
	 * give 1..12 in the month field. Text that is no number throws NumberFormatException.
	 */
	protected Integer fromAltValue(String value) {
		// Names match in any case, so "fri" works. A name used in the wrong field, such as MON in
		// the month field, falls through to Integer.valueOf and throws.
		String upper = value.toUpperCase();
		
		if(field == FieldsEnum.DAY_OF_WEEK && DAYS.contains(upper)) {
			return DAYS.indexOf(upper) + 1;
		}
		
		if(field == FieldsEnum.MONTH && MONTHS.contains(upper)) {
			return MONTHS.indexOf(upper) + 1;
		}
		
		return Integer.valueOf(value);
	}
	
	private FieldElement parseElement(String text) {
		String base = text;
		String incrementModifier = null;
		Integer increment = null;
		String modifier = null;
		Integer minimum = null;
		Integer maximum = null;
		
		for(String incr : INCR_MODIFIERS) {
			int at = text.indexOf(incr);
			
			if(at != -1) {
				incrementModifier = incr;
				base = text.substring(0, at);
				increment = Integer.valueOf(text.substring(at + 1));
				
				if(increment < 1) {
					throw new IllegalArgumentException("Bad increment: " + text);
				}
				break;
			}
		}
		
		if("?".equals(base)) {
			modifier = base;
		} else if(field == FieldsEnum.DAY_OF_MONTH && base.startsWith("L")) {
			// "L" alone, or "L-n" for n days before the last day
			modifier = "L";
			
			if(base.length() > 1) {
				if(!base.startsWith("L-")) {
					throw new IllegalArgumentException("Bad value: " + text);
				}
				// "L-3" gives a minimum of 3, while "L-0" falls below the day-of-month minimum of
				// 1 and throws.
				minimum = checkRange(Integer.valueOf(base.substring(2)), text);
			}
		} else if((field == FieldsEnum.DAY_OF_WEEK && base.endsWith("L")) || base.endsWith("W")) {
			// "5L" is the last Friday of the month and "15W" the weekday nearest the 15th
			modifier = base.substring(base.length() - 1);
			// The W suffix is accepted in any field here, so "15W" parses everywhere and
			// validateElement decides whether the field allows it.
			minimum = checkRange(fromAltValue(base.substring(0, base.length() - 1)), text);
		} else if(!"*".equals(base)) {
			// Starting the search at index 1 keeps a leading minus from being read as a range
			// sign, so "-5" parses as -5 and fails checkRange. In the day-of-week field, "MON-FRI"
			// gives 1 to 5.
			int dash = base.indexOf('-', 1);
			
			if(dash == -1) {
				minimum = checkRange(fromAltValue(base), text);
			} else {
				minimum = checkRange(fromAltValue(base.substring(0, dash)), text);
				maximum = checkRange(fromAltValue(base.substring(dash + 1)), text);
				
				// Ranges do not wrap around, so "FRI-MON" throws.
				if(minimum > maximum) {
					throw new IllegalArgumentException("Bad range: " + text);
				}
			}
		}
		
		// Modifiers take no increment, and "#" needs a single weekday
		if((incrementModifier != null && modifier != null)
				|| ("#".equals(incrementModifier) && (minimum == null || maximum != null))) {
			throw new IllegalArgumentException("Bad value: " + text);
		}
		
		return new FieldElement(minimum, maximum, modifier, incrementModifier, increment);
	}
	
	private Integer checkRange(Integer value, String text) {
		// Every number is checked against the field's limits, so minute 60 or month 13 throws.
		if(value < field.getMinimum() || value > field.getMaximum()) {
			throw new IllegalArgumentException("Value out of range for " + field + ": " + text);
		}
		
		return value;
	}
}
