/*
 * Writes one request parameter into the page, HTML-escaped, and falls back to a default given as a
 * tag attribute when the parameter is absent.
 */
package com.ibm.tsm.taglib;

import com.ibm.tsm.gui.utils.TsmStringUtils;

import java.io.IOException;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * Gets a Request Parameter value and outputs it
 */
public class GetRequestParm extends BaseTsmTag
{
	private String parmName;
	private String defaultValue;

	public void setParmName(String value)
	{
		parmName = value;
	}

	public void setDefault(String value)
	{
		defaultValue = value;
	}

	public void doTag() throws JspException, IOException
	{
		PageContext pageContext = (PageContext) this.getJspContext();
		JspWriter out = this.getJspContext().getOut();
		ServletRequest request = pageContext.getRequest();

		String parmValue = request.getParameter(parmName);

		// An empty parameter such as ?x= is not null, so it prints as empty rather than the
		// default; the default itself is printed as given, without escaping.
		out.print(parmValue == null ? defaultValue : TsmStringUtils.escapeHTML(parmValue));

		logger.text(this, "doTag", "GetRequestParm: " + parmValue);
	}
}
