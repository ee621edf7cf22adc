/*
 * Serves help at GET /help. getResource joins the ResourceUtils fragments into one JSON text
 * inside [{ }] and parses it into a JSONArray. getHelp passes that work as a deferred call, with a
 * singleton format description, to ApiUtils.processGetRequest.
 */
package com.ibm.tsm.gui.rest;

import com.ibm.json.java.JSONArray;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

@Path ( "/help" )
public class HelpResource {
	
	@Context
	HttpHeaders	headers;

    public JSONArray getResource() throws Exception {
   
		JSONArray json = new JSONArray();
		
		// The fragments are joined with commas inside a single object, so each must be valid
		// member text for the parse to succeed.
		String main = "[{"
		+ ResourceUtils.getGeneral() + ","
		+ ResourceUtils.getClient() + ","
		+ ResourceUtils.getServer() + ","
		+ ResourceUtils.getDomain() + ","
		+ ResourceUtils.getSchedule() + ","
		+ ResourceUtils.getAlerts() + ","
		+ ResourceUtils.getStoragePool() + ","
		+ ResourceUtils.getStorageDevice()
		+ "}]";
		
		json = JSONArray.parse(main);

        return json;
    }
	
	@GET
	@Produces({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response getHelp(@Context UriInfo uriInfo) {
		// The request type is null here, while the list resources pass one from
		// ApiUtils.requestType.
		ApiFormatData fmtData = new ApiFormatData(ApiUtils.FormatType.SINGLETON_FMT, "help", "help",
				null, uriInfo.getAbsolutePath().toString());
		
		GetRequestRetrievalCall func = () -> getResource();

		return ApiUtils.processGetRequest(func, headers, fmtData, null);
		
	}

}
