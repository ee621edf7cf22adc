/*
 * Positional parameter: only its value is rendered, and a null value renders as empty text.
 */
package com.ibm.tsm.command.model.builder;

public class PositionalParm extends CmdParameter
{
	public PositionalParm(String mName, String mValue)
	{
		super(TYPE_POSITIONAL, mName, mValue);
	}
}
