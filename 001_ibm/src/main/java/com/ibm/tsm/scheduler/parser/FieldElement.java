/*
 * Holds the parsed pieces of one element as nullable values. FieldBase.parseElement builds it, the
 * package-private constructor keeps its creation inside this package, and FieldBase.matches and
 * ExpressionParser read it.
 */
package com.ibm.tsm.scheduler.parser;

/**
 * One comma-separated part of a field: "*", "?", a value, a range "a-b", either with a "/step", a
 * weekday with "#n", or a value with the "L" or "W" modifier ("L", "L-2", "5L", "15W").
 */
public class FieldElement {
	private Integer minimum = null;
	private Integer maximum = null;
	private String modifier = null;
	private String incrementModifier = null;
	private Integer increment = null;
	
	FieldElement(Integer minimum, Integer maximum, String modifier, String incrementModifier, Integer increment) {
		this.minimum = minimum;
		this.maximum = maximum;
		this.modifier = modifier;
		this.incrementModifier = incrementModifier;
		this.increment = increment;
	}

	/**
	 * Null for "*", "?" and a bare "L".
	 */
	public Integer getMinimum() {
		return minimum;
	}

	/**
	 * Set only for a range.
	 */
	public Integer getMaximum() {
		return maximum;
	}

	/**
	 * "L", "W" or "?", otherwise null.
	 */
	public String getModifier() {
		return modifier;
	}

	/**
	 * "/" or "#", otherwise null.
	 */
	public String getIncrementModifier() {
		return incrementModifier;
	}

	/**
	 * Set only when there is an increment modifier, and then always at least 1, as parseElement
	 * checks. It is the step for "/" and the number after "#".
	 */
	public Integer getIncrement() {
		return increment;
	}

	@Override
	public String toString() {
		return "FieldElement [minimum=" + minimum + ", maximum=" + maximum + ", modifier=" + modifier
				+ ", incrementModifier=" + incrementModifier + ", increment=" + increment + "]";
	}
}
