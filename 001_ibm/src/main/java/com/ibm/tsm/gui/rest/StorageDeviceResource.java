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
 * The REST API for Storage Devices
 */
@Path("/storagedevices")
public class StorageDeviceResource {

	//Variable to hold HTTP headers
	@Context
	HttpHeaders headers;

	/**
	 * Processes the GET request (/storagedevices)
	 * MediaTypes handled are application/json and application/xml
	 * This method retrieves all storage devices
	 */
	@GET
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	public Response getStorageDevices(@Context UriInfo uriInfo) throws Exception {
		
		// The singular and plural names become the element wrappers when the XML formatters wrap
		// the output; the request type and absolute request path travel with them.
		ApiFormatData fmtData = new ApiFormatData(FormatType.LIST_FMT, "storagedevice", "storagedevices", requestType.GET_STORAGEDEVICE, uriInfo.getAbsolutePath().toString());
		// Nothing is fetched here; the device lookup runs only when processGetRequest calls the
		// lambda.
		GetRequestRetrievalCall func = () -> DataRetrieval.getDevices();

		return ApiUtils.processGetRequest(func, this.headers, fmtData, null);
	}

}
