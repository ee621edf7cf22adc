/*
 * Serves a GET on /schedules, below the /api application path, and returns the schedule list as
 * JSON or XML. The method only describes the request, then hands it to ApiUtils.processGetRequest
 * together with the injected headers.
 */
package com.ibm.tsm.gui.rest;

import com.ibm.tsm.gui.logic.DataRetrieval;

import java.util.ArrayList;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

@Path("/schedules")
@Consumes({ "application/json", "application/xml", "text/plain" })
public class SchedulesResource
{

   // Allows to insert contextual objects into the class, e.g. ServletContext,
   // Request, Response, UriInfo
   @Context
   HttpHeaders headers;

   @GET
   @Produces({ "application/json", "application/xml" })
   public Response getAllSchedules(@Context UriInfo uriInfo) {
      // The format settings are the list format, "schedule" and "schedules" as names, the
      // GET_SCHEDULES request type, and the absolute request URI.
      ApiFormatData fmtData = new ApiFormatData(ApiUtils.FormatType.LIST_FMT,
                                                "schedule",
                                                "schedules",
                                                ApiUtils.requestType.GET_SCHEDULES,
                                                uriInfo.getAbsolutePath().toString());
      // The lambda defers the DataRetrieval call until processGetRequest invokes it.
      GetRequestRetrievalCall func = () -> DataRetrieval.getSchedulesList();

      // dtList names START_TIME as the one field passed for processGetRequest's own handling.
      ArrayList<String> dtList = new ArrayList<String>();
      dtList.add("START_TIME");
      return ApiUtils.processGetRequest(func, headers, fmtData, dtList);
   }
}
