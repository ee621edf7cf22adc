/*
 * Serves retention set contents to a grid: handlePost reads the server, node, fsid and retention
 * set id parameters, fetches the matching rows as a stream from CommandFacade, and hands it to the
 * stream form of processResults keyed by the primaryKey parameter. Any exception is reported
 * through ServerGridDataHandler.sendErrorResults.
 */
package com.ibm.tsm.gui.servlets;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.CommandFacade;

import java.io.IOException;
import java.util.stream.Stream;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet(urlPatterns = { "/RetentionSetContentsGridHandler/*" })
public class RetentionSetContentsGridHandler extends BaseServerGridDataHandler {
	private static final long serialVersionUID = 5788407684328220523L;

	@Override
	protected void handlePost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		try {
			String primaryKey = request.getParameter("primaryKey");
			String serverName = request.getParameter("serverName");
			String nodeName = request.getParameter("nodeName");
			String fsid = request.getParameter("fsid");
			String retsetId = request.getParameter("retsetId");
			
			Stream<JSONObject> resultStream = CommandFacade.getInstance().getRetentionSetContents(serverName, nodeName, fsid, retsetId);
			
			// The stream is consumed once, inside processResults.
			processResults(request, response, resultStream, primaryKey);
		} catch (Exception e) {
			ServerGridDataHandler.sendErrorResults(request, response, e);
		}
	}
}
