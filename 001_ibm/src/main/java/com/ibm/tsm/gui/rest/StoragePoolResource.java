package com.ibm.tsm.gui.rest;

import com.ibm.tsm.gui.logic.DataRetrieval;
import com.ibm.tsm.gui.rest.ApiUtils.FormatType;
import com.ibm.tsm.gui.rest.ApiUtils.requestType;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

/**
 * The REST API for Storage Pools
 */
@Path("/storagepools")
public class StoragePoolResource {
	
	//variable representing HTTP headers
	@Context
	HttpHeaders headers;

	/**
	 * Processes the GET request (/storagepools)
	 * MediaTypes handled are application/json and application/xml
	 * This method returns a list of all storage pools on the system the API is run on
	 */
	@GET
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	public Response getStoragePools(@Context UriInfo uriInfo) throws Exception {
		// The singular and plural names become the element wrappers when the XML formatters wrap
		// the output; the request type and absolute request path travel with them.
		ApiFormatData fmtData = new ApiFormatData(FormatType.LIST_FMT, "storagepool", "storagepools", requestType.GET_STORAGEPOOLS, uriInfo.getAbsolutePath().toString());
		// Nothing is fetched here; the pool lookup runs only when processGetRequest calls the
		// lambda.
		GetRequestRetrievalCall func = () -> DataRetrieval.getAllStgpools();

		return ApiUtils.processGetRequest(func, this.headers, fmtData, null);
	}

}
