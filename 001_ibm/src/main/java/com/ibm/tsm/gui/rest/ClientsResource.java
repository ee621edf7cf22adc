package com.ibm.tsm.gui.rest;

import com.ibm.tsm.gui.logic.DataRetrieval;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

/**
 * Same pattern as the other resources: a deferred DataRetrieval call plus format settings go to
 * processGetRequest.
 */
@Path("/clients")
@Consumes({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML, MediaType.TEXT_PLAIN })
//This tells that this class can CONSUME JSON, XML and plain text.
public class ClientsResource {

	@Context
	HttpHeaders	headers;

	// This is GET request for all clients.

	@GET
	@Produces({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	// This tells that the method can PRODUCE JSON and XML both.
	public Response getAllClients(@Context UriInfo uriInfo) {

		// Output keys become "clients" and "clients_count"; an empty result yields "{}".
		ApiFormatData fmtData = new ApiFormatData(ApiUtils.FormatType.LIST_FMT, "client", "clients",
				ApiUtils.requestType.GET_CLIENTS, uriInfo.getAbsolutePath().toString());

		GetRequestRetrievalCall func = () -> DataRetrieval.getAllClients();

		return ApiUtils.processGetRequest(func, headers, fmtData, null);
	}

}
