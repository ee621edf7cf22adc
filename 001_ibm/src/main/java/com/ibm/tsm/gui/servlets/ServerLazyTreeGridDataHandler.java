/*
 * Serves one level of rows for a lazily loaded tree grid. It runs sqlItems through the command
 * facade for the rows and sqlIds for a single count row. It then serializes both through a
 * LazyTreeGridQueryReadStore, so unlike the flat grid handlers it does not go through sendResults
 * or processResults.
 */
package com.ibm.tsm.gui.servlets;

import com.ibm.evo.json.annotations.DetailedProperty;
import com.ibm.evo.rpc.dojo.LazyTreeGridQueryReadStore;
import com.ibm.evo.rpc.dojo.QueryReadStore;
import com.ibm.evo.util.ServletUtils;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.facade.CommandFacade;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Server Grid Data handler that does the processing when a server grid needs to get its data
 * 
 *  This class gets called when stores of type 'ServerLazyTreeGridDataHandler' get used in a mainpage
 */
@SuppressWarnings("serial")
@WebServlet(urlPatterns = {"/ServerLazyTreeGridDataHandler/*"})
public class ServerLazyTreeGridDataHandler extends BaseServerGridDataHandler {
	private static final long serialVersionUID = 1L;

	@SuppressWarnings({ "unchecked" })
	@Override
	protected void handlePost(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
		try {

			String primaryKey = request.getParameter("primaryKey");
			// The ID list is always empty here, and the total comes only from the COUNT query.
			Object[] ids = new Object[0];
			String sqlIds = request.getParameter("sqlIds");
			String sqlItems = request.getParameter("sqlItems");
			String serverName = request.getParameter("serverName");

			JSONArray rows = JSONUtils.getFirstItemsArray(
					CommandFacade.getInstance().getProxyGridData(serverName, sqlItems).toString());
			if (rows == null) {
				rows = new JSONArray();
			}

			JSONObject count = JSONUtils.getFirstObjectFromItemsArray(
					CommandFacade.getInstance().getProxyGridData(serverName, sqlIds));
			// The sqlIds query is expected to return one object whose COUNT value is a Long. For
			// example, COUNT = 42 gives numRows 42. No object gives 0, and a missing COUNT value
			// fails the cast or unboxing and is reported by the catch block.
			int numRows = count != null ? ((Long) count.get("COUNT")).intValue() : 0;

			sendNodes(request, response, numRows, rows, ids, primaryKey);
		} catch (Exception e) {
			ServerGridDataHandler.sendErrorResults(request, response, e);
		}

	}

	// The store is serialized with DetailedProperty.class passed to toJSON, and the JSON is
	// written through ServletUtils' writer after the content type has been set.
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void sendNodes(final HttpServletRequest request, final HttpServletResponse response, final int numRows, final List nodes, final Object[] ids, final String primaryKey) throws ServletException, IOException {
		QueryReadStore qrs = new LazyTreeGridQueryReadStore(primaryKey, nodes, numRows, ids);
		response.setContentType("application/json");
		PrintWriter out = ServletUtils.getGZIPPrintWriter(request, response);	
		out.print(qrs.toJSON(DetailedProperty.class));
		out.flush();
		out.close();
	}
}
