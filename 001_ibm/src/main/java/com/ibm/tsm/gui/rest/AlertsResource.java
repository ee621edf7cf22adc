/*
 * Serves three read-only alert lists under /alerts: all alerts, client alerts and server alerts.
 * Each handler builds an ApiFormatData for a list response with its wrapper names, request kind
 * and the absolute request URI. It wraps the matching DataRetrieval call in a lambda and returns
 * what ApiUtils.processGetRequest builds from that lambda, the injected headers and the format
 * data.
 */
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

@Path("/alerts")
@Consumes({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML, MediaType.TEXT_PLAIN })
// This tells that the class can CONSUME JSON, XML and plain text.
public class AlertsResource {
	// The JAX-RS runtime injects these request headers, and every handler here passes them on to
	// processGetRequest.
	@Context
	HttpHeaders headers;
	
	@GET
	@Produces({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response getAllAlerts(@Context UriInfo uriInfo) {

		ApiFormatData fmtData = new ApiFormatData(ApiUtils.FormatType.LIST_FMT, "alert", "alerts",
				ApiUtils.requestType.GET_ALL_ALERTS, uriInfo.getAbsolutePath().toString());

		// The lambda only holds the lookup; DataRetrieval is reached when its call() runs, not
		// when the lambda is created.
		GetRequestRetrievalCall func = () -> DataRetrieval.getAllAlerts();
	
		return ApiUtils.processGetRequest(func, headers, fmtData, null);
	}

	@GET
	@Path("/clients")
	@Produces({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response getClientsAlerts(@Context UriInfo uriInfo) {

		ApiFormatData fmtData = new ApiFormatData(ApiUtils.FormatType.LIST_FMT, "clientalert", "clientalerts",
				ApiUtils.requestType.GET_CLIENT_ALERTS, uriInfo.getAbsolutePath().toString());

		GetRequestRetrievalCall func = () -> DataRetrieval.getClientAlerts();

		return ApiUtils.processGetRequest(func, headers, fmtData, null);
	}

	@GET
	@Path("/servers")
	@Produces({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response getServersAlerts(@Context UriInfo uriInfo) {

		// Unlike the other two handlers, the singular and plural wrapper names here are both
		// serveralerts.
		ApiFormatData fmtData = new ApiFormatData(ApiUtils.FormatType.LIST_FMT, "serveralerts", "serveralerts",
				ApiUtils.requestType.GET_SERVER_ALERTS, uriInfo.getAbsolutePath().toString());

		GetRequestRetrievalCall func = () -> DataRetrieval.getServerAlerts();

		return ApiUtils.processGetRequest(func, headers, fmtData, null);
	}

}
