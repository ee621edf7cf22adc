/*
 * Exposes the upper-cased username of the expired account stored in the user session under
 * "_EXPIRED_ACCOUNT_" to the page as "expiredID".
 */
package com.ibm.tsm.taglib;

import com.ibm.evo.util.UserSession;
import com.ibm.tsm.gui.authentication.ExpiredAccountInfo;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

public class SetExpiredID extends BaseTsmTag
{
	public void doTag() throws JspException, IOException
	{
		PageContext pageContext = (PageContext) this.getJspContext();

		UserSession userSession = UserSession.getInstance();
		ExpiredAccountInfo exp = (ExpiredAccountInfo) userSession.attr("_EXPIRED_ACCOUNT_");
		String expired = (exp != null) ? exp.getUsername().toUpperCase() : null;

		// When no expired account is recorded, the attribute is left unset rather than set to
		// null.
		if (exp != null)
		{
			pageContext.setAttribute("expiredID", expired);
		}

		logger.text(this, "doTag", "ID: " + expired);
	}
}
