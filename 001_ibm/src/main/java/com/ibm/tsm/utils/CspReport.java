package com.ibm.tsm.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet(name = "CspReport", urlPatterns = { "/csp-report" })
public class CspReport extends HttpServlet
{

	private static final long serialVersionUID = 1L;
	private static final String CSP_REPORT_FILE = "csp_report.txt";
	// A report is cut at 64 KiB, and no report is added once the file holds 10 MiB.
	private static final int MAX_REPORT_LENGTH = 64 * 1024;
	private static final long MAX_FILE_LENGTH = 10 * 1024 * 1024;

    public CspReport() 
    {
        super();
    }


	@AJTrace
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{

		//
		// Read the POST request body & append it
		// to the output file, both within their limits
		//
		response.addHeader("Content-Disposition", "attachment; filename=" + CSP_REPORT_FILE);
		response.addHeader("X-Content-Type-Options", "nosniff");

		try (ServletInputStream inputStream = request.getInputStream())
		{
			int chr;
			StringBuffer content = new StringBuffer();

			while (content.length() < MAX_REPORT_LENGTH && (chr = inputStream.read()) != -1)
			{

				content.append((char) chr);
			}

			if (new File(CSP_REPORT_FILE).length() < MAX_FILE_LENGTH)
			{
				try (FileWriter fileWriter = new FileWriter(CSP_REPORT_FILE, true))
				{

					fileWriter.write(content.toString());
					fileWriter.flush();
				}
			}
		}
	}
}
