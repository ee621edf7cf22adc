/*
 * Builds the schedule grid for a set of selected clients and marks each schedule row with a
 * tri-state ASSIGN value. It first loads every client association into a set of
 * "scheduleId:client" keys, then loads the schedule rows from the sqlItems query. For each row it
 * checks every selected client against that set. The row count and ID list come from a separate
 * sqlIds query unless optimizeSqlIds is present. The rows are returned through the inherited
 * sendResults.
 */
package com.ibm.tsm.gui.servlets;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.selects.TsmSelectFactory;

import java.io.IOException;
import java.util.HashSet;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * ScheduleMembershipHandler returns schedule rows with a tri-state ASSIGN value for use by the
 * Schedule Membership panel. Each row is checked to determine if it is associated with all, some,
 * or none of the selected clients.
 */
@WebServlet(urlPatterns = { "/ScheduleMembershipHandler/*" })
public class ScheduleMembershipHandler extends BaseServerGridDataHandler {
	private static final long serialVersionUID = 1L;
	
	// Tri-state checkbox values
	private static final int TRISTATE_CB_FALSE = 0;
	// ASSIGN is set to MIXED when at least one selected client is associated with the schedule and
	// at least one is not.
	private static final int TRISTATE_CB_MIXED = 1;
	private static final int TRISTATE_CB_ON = 2;

	@Override
	protected void handlePost(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
		try {
			String primaryKey = request.getParameter("primaryKey");
			Object[] ids = null;
			String sqlIds = request.getParameter("sqlIds");
			String optimizeSqlIds = request.getParameter("optimizeSqlIds");
			String sqlItems = request.getParameter("sqlItems");
			String serverName = request.getParameter("serverName");
			String selectedClients[] = request.getParameterValues("selectedClients");

			// Start by processing all client associations, storing all
			// association id values in a set

			String command = TsmSelectFactory.getSelectCommand(
					"getClientAssociations",
					serverName);
			JSONArray associations = JSONUtils.getFirstItemsArray(
					CommandFacade.getInstance().getProxyGridData(null, command).toString());
			if (associations == null) {
				associations = new JSONArray();
			}
			// Holding the association IDs in a hash set makes each membership test a constant-time
			// lookup instead of a scan of the associations array.
			HashSet<String> associationsSet = new HashSet<String>();
			for (Object association : associations) {
				String id = (String) ((JSONObject) association).get("ID");
				associationsSet.add(id);
			}

			JSONArray rows = JSONUtils.getFirstItemsArray(
					CommandFacade.getInstance().getProxyGridData(null, sqlItems).toString());
			if (rows == null) {
				rows = new JSONArray();
			}

			// For each row loop thru the selected clients, looking for membership in some, all or none.

			for (Object eachRow : rows) {
				JSONObject row = (JSONObject) eachRow;

				boolean yesMember = false;
				boolean noMember = false;

				// The loop stops as soon as both flags are true, because further clients cannot
				// change a mixed result. If selectedClients is empty, both flags stay false and
				// the row gets FALSE. If the parameter is missing, the loop throws and the catch
				// block reports the error.
				for (String selectedClient : selectedClients) {
					// The lookup key is the row ID, a colon, and the client name. For example, row
					// ID S1 and client NODE_A are looked up as "S1:NODE_A", which must match an ID
					// returned by the association query.
					if (associationsSet.contains((String) (row.get(
							"ID"))
							+ ":" + 
							selectedClient)) {
						yesMember = true;
						if (noMember) 
							break;
					} else {
						noMember = true;
						if (yesMember) 
							break;
					}					
				}

				// yes and no together gives MIXED (1), yes alone gives ON (2), and no match for
				// any client gives FALSE (0).
				if (yesMember && noMember) {
					row.put("ASSIGN", TRISTATE_CB_MIXED);
				} else if (yesMember) {
					row.put("ASSIGN", TRISTATE_CB_ON);
				} else {
					row.put("ASSIGN", TRISTATE_CB_FALSE);
				}

			}

			// numRows must be a parseable integer. A missing or bad value raises
			// NumberFormatException, which the catch block reports.
			int numRows = Integer.parseInt(request.getParameter("numRows"));

			// Without optimizeSqlIds, the full ID list is fetched and its length replaces numRows.
			// With it, ids stays null and the client's numRows is used as given.
			if (optimizeSqlIds == null) {
				JSONArray idArray = JSONUtils.getFirstItemsArray(
						CommandFacade.getInstance().getProxyGridData(null, sqlIds).toString());
				if (idArray == null) {
					idArray = new JSONArray();
				}
				ids = getIDs(idArray, primaryKey);
				numRows = ids.length;
			}
			sendResults(request, response, rows, numRows, ids, primaryKey);
		} catch (final Exception e) {
			ServerGridDataHandler.sendErrorResults(request, response, e);
		}
	}
}
