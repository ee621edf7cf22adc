/*
 * Shows optional login-page text from loginText.html, resolved against the process working
 * directory, wrapped in a loginText div; getLoginTextContent returns null when the file is missing
 * or yields no text, and doTag then prints nothing.
 */
package com.ibm.tsm.taglib;

import com.ibm.tsm.gui.utils.TsmStringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

public class ShowLoginText extends BaseTsmTag
{
	private static final String LOGIN_TEXT_FILE = "loginText.html";

	public void doTag() throws JspException, IOException
	{
		String str = getLoginTextContent();

		if (str != null)
		{
			logger.text(this, "doTag", "have text");
			JspWriter out = this.getJspContext().getOut();
			// The text is HTML-escaped, so any markup in the file shows as literal characters.
			out.print("<div class='loginText'>" + TsmStringUtils.escapeHTML(str) + "</div>");
		}
	}

	private String getLoginTextContent()
	{
		File cPath = new File(LOGIN_TEXT_FILE);
		BufferedReader in = null;
		StringBuffer loginText = new StringBuffer();

		if (cPath.exists())
		{
			String content;

			try
			{
				// Read the content of the file as UTF8
				in = new BufferedReader(new InputStreamReader(new FileInputStream(cPath), "UTF8"));
				while ((content = in.readLine()) != null)
				{
					// readLine strips line terminators, so lines run together with no separator;
					// after a read error the text gathered so far is still returned.
					loginText.append(content);
				}
			}
			catch (IOException e)
			{
				logger.logException(e);
			}
			finally
			{
				try
				{
					if (in != null)
						in.close();
				}
				catch (IOException e)
				{
					logger.logException(e);
				}
			}
		}
		else
			logger.text(this, "doTag", "File not found: " + cPath.getAbsolutePath());

		return (loginText.length() == 0) ? null : loginText.toString();
	}
}
