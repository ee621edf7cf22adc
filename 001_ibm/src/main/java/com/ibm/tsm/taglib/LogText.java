/*
 * Writes the tag's text attribute to the shared servlet logger, using the jspName attribute as the
 * method label.
 */
package com.ibm.tsm.taglib;

import java.io.IOException;

import javax.servlet.jsp.JspException;

/**
 * Logs Text
 */
public class LogText extends BaseTsmTag
{
	private String jspName;
	private String text;

	public void setJspName(String value)
	{
		jspName = value;
	}

	public void setText(String value)
	{
		text = value;
	}

	public void doTag() throws JspException, IOException
	{
		logger.text(this, jspName, text);
	}
}
