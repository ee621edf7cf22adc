/*
 * Publishes session and configuration details as page-scope attributes for the JSP to read: the
 * build version, the effective locale, the active toggle names and, for a user with auth info,
 * roles and days until password expiry.
 */
package com.ibm.tsm.taglib;

import com.ibm.evo.json.JSONConverter;
import com.ibm.evo.util.UserSession;
import com.ibm.json.java.JSONArray;
import com.ibm.tsm.gui.authentication.ITsmUserAuthInfo;
import com.ibm.tsm.utils.Toggles;

import java.io.IOException;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

/**
 * Sets various pageContext attributes
 * 
 */
public class SetAttributes extends BaseTsmTag
{
	public void doTag() throws JspException, IOException
	{
		PageContext pageContext = (PageContext) this.getJspContext();

		UserSession userSession = UserSession.getInstance();
		ITsmUserAuthInfo info =  (ITsmUserAuthInfo) userSession.getUserAuthInfo();

		pageContext.setAttribute("version", version);
		pageContext.setAttribute("effectiveLocale", UserSession.getEffectiveLocale().toString());

		// A null toggle list still yields an empty JSON array, so "toggles" is always set.
		List<Toggles> lst = Toggles.getToggled();
		JSONArray jsonArray = new JSONArray();

		if (lst != null)
		{
			for (Toggles t : lst)
			{
				jsonArray.add(t.getToggleName());
			}
		}

		pageContext.setAttribute("toggles", JSONConverter.toJSON(jsonArray));

		// Without auth info, userRoles and daysTillPassExp stay unset, so pages must handle them
		// being missing.
		if (info != null)
		{
			pageContext.setAttribute("userRoles", JSONConverter.toJSON(info.getRoles()));
			pageContext.setAttribute("daysTillPassExp", info.getDaysTillPassExp());
		}

		logger.text(this, "doTag", "version: " + version);
	}
}
