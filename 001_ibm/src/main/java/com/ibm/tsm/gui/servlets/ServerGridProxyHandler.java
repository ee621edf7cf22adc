/*
 * Runs two queries supplied by the client against the named server through
 * CommandFacade.getProxyGridData and returns the first items array as grid rows. sqlItems gives
 * the page of rows. sqlIds gives the full ID list, which also sets the total row count, and that
 * query is skipped when optimizeSqlIds is present. When the facade is not in REAL mode and the
 * session asks for it, a MockCommandFacade adds extra columns to the rows before sendResults
 * writes the reply.
 */
package com.ibm.tsm.gui.servlets;

import com.ibm.evo.util.UserSession;
import com.ibm.json.java.JSONArray;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.mock.MockCommandFacade;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Server Grid Data handler that does the processing when a server grid needs to get its data
 * 
 *  This class gets called when stores of type 'ServerGridProxyHandler' get used in a mainpage
 */
@SuppressWarnings("serial")
@WebServlet(urlPatterns = {"/ServerGridProxyHandler/*"})
public class ServerGridProxyHandler extends BaseServerGridDataHandler {
	private static final long serialVersionUID = 1L;

	@SuppressWarnings("unchecked")
	@Override
	protected void handlePost(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
		
		try {

			String primaryKey = request.getParameter("primaryKey");
			Object[] ids = null;
			String sqlIds = request.getParameter("sqlIds");
			String optimizeSqlIds = request.getParameter("optimizeSqlIds"); 
			String sqlItems = request.getParameter("sqlItems");
			String serverName = request.getParameter("serverName");
			// The facade mode and the session attribute are read once up front. Both must be set
			// for the mock columns to be added later.
			CommandFacade.Mode facadeMode = CommandFacade.getMode();
			// Mock columns to add to the grid data when not running against a real system
			String addMockToGrid = (String) UserSession.getInstance().attr("addMockToGrid");

			// A missing items array becomes an empty array, so later steps always get a non-null
			// list.
			JSONArray rows = JSONUtils.getFirstItemsArray(
            		CommandFacade.getInstance().getProxyGridData(serverName, sqlItems).toString());
			if(rows == null) {
				rows = new JSONArray();
			}

			int numRows = Integer.parseInt(request.getParameter("numRows"));
			// With optimizeSqlIds, ids stays null and the numRows parameter is trusted. Otherwise
			// the total is the number of IDs from sqlIds.
			if (optimizeSqlIds == null) {				
				JSONArray idArray = JSONUtils.getFirstItemsArray(
						CommandFacade.getInstance().getProxyGridData(serverName, sqlIds).toString());
				if(idArray == null) {
					idArray = new JSONArray();
				}
				ids = getIDs(idArray, primaryKey);
				numRows = ids.length;
			}
			// Mock columns are added after the IDs and count are computed, so they change only the
			// returned row content and not the paging totals.
			if (facadeMode != CommandFacade.Mode.REAL && addMockToGrid != null && !addMockToGrid.equalsIgnoreCase("NONE")) {
				MockCommandFacade mock = new MockCommandFacade();
				rows = mock.addColumnsToProxyGridData(addMockToGrid, rows);
			}
						
			sendResults(request, response, rows, numRows, ids, primaryKey);
		} catch (final Exception e) {
			ServerGridDataHandler.sendErrorResults(request, response, e);
		}
	}
}
