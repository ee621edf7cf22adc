/*
 * Accepts plain-text commands by POST under cli and returns JSON text. The two paths without a
 * server return the DataRetrieval result's toString directly. The two {server} variants also pass
 * the server name to DataRetrieval and send the result string through ApiUtils.formatIssueCommand
 * with that name. The issueConfirmedCommand paths call DataRetrieval's confirmed variant.
 */
package com.ibm.tsm.gui.rest;

import com.ibm.tsm.gui.logic.DataRetrieval;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("cli")
public class CliResource {

	@Path("/issueCommand")
	@Consumes(MediaType.TEXT_PLAIN)
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public String postIssueCommand(String cmd) throws Exception {
		return DataRetrieval.postIssueCommand(cmd).toString();
	}

	@Path("/issueConfirmedCommand")
	@Consumes(MediaType.TEXT_PLAIN)
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public String postIssueConfirmedCommand(String cmd) throws Exception {
		return DataRetrieval.postIssueConfirmedCommand(cmd).toString();
	}

	@Path("/issueCommand/{server}")
	@Consumes(MediaType.TEXT_PLAIN)
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public String postIssueCommandToServer(String cmd, @PathParam("server") String serverName) throws Exception {

		// Each handler declares throws Exception, so a failure in DataRetrieval or the formatter
		// is not caught here.
		return ApiUtils.formatIssueCommand(DataRetrieval.postIssueCommand(cmd, serverName).toString(), serverName);
	}

	@Path("/issueConfirmedCommand/{server}")
	@Consumes(MediaType.TEXT_PLAIN)
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public String postIssueConfirmedCommandToServer(String cmd, @PathParam("server") String serverName)
			throws Exception {

		return ApiUtils.formatIssueCommand(DataRetrieval.postIssueConfirmedCommand(cmd, serverName).toString(),
				serverName);
	}
}
