/*
 * Keyword parameter: rendered as name=value, and dropped when its value is null or empty.
 */
package com.ibm.tsm.command.model.builder;

public class KeywordParm extends CmdParameter
{
	public KeywordParm(String mName, String mValue)
	{
		super(TYPE_KEYWORD, mName, mValue);
	}
}
