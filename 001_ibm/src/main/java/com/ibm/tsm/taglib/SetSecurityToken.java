/*
 * Makes sure the HTTP session holds a generated token under "xtoken", creating it only on first
 * use so that every later page in the same session sees the same value.
 */
package com.ibm.tsm.taglib;

import com.ibm.tsm.gui.authentication.SecurityToken;

import java.io.IOException;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

/**
 * Sets Security Token in httpSession
 */
public class SetSecurityToken extends BaseTsmTag
{
	public void doTag() throws JspException, IOException
	{
		PageContext pageContext = (PageContext) this.getJspContext();
		HttpSession session = pageContext.getSession();
		String xtoken = (String) session.getAttribute("xtoken");

		if (xtoken == null)
		{
			xtoken = SecurityToken.generate();

			session.setAttribute("xtoken", xtoken);

			logger.text(this, "doTag", "Generated SecurityToken");
		}
		else
		{
			logger.text(this, "doTag", "Token exists!");
		}
	}
}
