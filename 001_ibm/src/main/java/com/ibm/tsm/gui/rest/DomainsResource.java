/*
 * Serves the domain list as JSON or XML at GET /domains. It describes a list response with domain
 * and domains wrappers and passes a deferred DataRetrieval.getDomainsData call, the injected
 * headers and that description to ApiUtils.processGetRequest.
 */
package com.ibm.tsm.gui.rest;

import com.ibm.tsm.gui.logic.DataRetrieval;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

@Path("/domains")
public class DomainsResource {
	@Context
	HttpHeaders headers;

	@GET
	@Produces({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	// This tells that the method can PRODUCE JSON and XML both.
	public Response getDomains(@Context UriInfo uriInfo) {

		ApiFormatData fmtData = new ApiFormatData(ApiUtils.FormatType.LIST_FMT, "domain", "domains",
				ApiUtils.requestType.GET_ALL_DOMAINS, uriInfo.getAbsolutePath().toString());

		GetRequestRetrievalCall func = () -> DataRetrieval.getDomainsData();

		return ApiUtils.processGetRequest(func, headers, fmtData, null);
	}

}
