package com.ibm.tsm.gui.rest;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.devices.DeviceCmdsProcessor;
import com.ibm.tsm.command.domains.MgmtClassCmdsProcessor;
import com.ibm.tsm.command.model.RegisterNodeParams;
import com.ibm.tsm.gui.logic.DataRetrieval;

import java.util.ArrayList;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

// this class handles REST requests at /servers and generates a JSON or XML response with the requested data. 
@Path("/servers")
@Consumes({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML, MediaType.TEXT_PLAIN})
public class ServersResource {

	// JAX-RS injects the request headers. Every handler passes them on so the reply format follows
	// the request's media types.
	@Context HttpHeaders headers;
	
	// client type flags for decommissioning (registered client vs virtual machine client) 
	private final int REG_CLIENT = 0, VM_CLIENT = 1;

	// in response to a REST GET command
	@GET
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	public Response getServers(@Context UriInfo uriInfo) {
		// LIST_FMT is given the item name and the collection name, together with the request type
		// and the absolute request path.
		ApiFormatData fmtData = new ApiFormatData(
				ApiUtils.FormatType.LIST_FMT,
				"server",
				"servers",
				ApiUtils.requestType.GET_SERVERS,
				uriInfo.getAbsolutePath().toString());
		
		// The lambda defers the server query, so the data is fetched inside processGetRequest and
		// not when the lambda is built.
		GetRequestRetrievalCall func = () -> {
			return DataRetrieval.getServers();
		};
		// These column names are handed to processGetRequest as time values. Calls with no time
		// columns pass null instead.
		ArrayList<String> timeVals = new ArrayList <String>();
		timeVals.add("SUROCC_TIMESTAMP");
		timeVals.add("FE_TIMESTAMP");
		return ApiUtils.processGetRequest(func, headers, fmtData, timeVals);
	}
	
	// in response to a REST GET command
	// request for details of specific server
	@Path("/{server}/details")	
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	@GET
	public Response serverDetail(@PathParam("server") String server, 
								 @Context UriInfo uriInfo) {
		// SINGLETON_FMT is used for a single detail record rather than a list.
		ApiFormatData fmtData = new ApiFormatData(
				ApiUtils.FormatType.SINGLETON_FMT,
				"serverdetail",
				"serverdetails", 
				ApiUtils.requestType.GET_SERVER_DETAIL,
				uriInfo.getAbsolutePath().toString());
				
		GetRequestRetrievalCall func = () -> {
			return DataRetrieval.getServerDetail(server); 
		};
		ArrayList<String> timeVals = new ArrayList <String>();
		timeVals.add("SUROCC_TIMESTAMP");
		timeVals.add("FE_TIMESTAMP");
		return ApiUtils.processGetRequest(func, headers, fmtData, timeVals);
	}

	// in response to a REST GET command
	// request for list of all clients on server
	@Path("/{server}/clients/")
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	@GET
	public Response getServerClients(@PathParam("server") String server, 
			 						 @Context UriInfo uriInfo) {
		ApiFormatData fmtData = new ApiFormatData(
				ApiUtils.FormatType.LIST_FMT,
				"client",
				"clients", 
				ApiUtils.requestType.GET_SERVER_CLIENTS,
				uriInfo.getAbsolutePath().toString());
		
		GetRequestRetrievalCall func = () -> {
			return DataRetrieval.getServerClients(server);
		};
		ArrayList<String> timeVals = new ArrayList <String>();
		// Client listings carry registration, password-set and last-access times instead of the
		// server timestamps.
		timeVals.add("REG_TIME");
		timeVals.add("PWSET_TIME");
		timeVals.add("LASTACC_TIME");
		return ApiUtils.processGetRequest(func, headers, fmtData, timeVals);				
	}

	// in response to a REST GET command
	// request for details of specific client of server
	@Path("/{server}/clients/{client}/details")
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	@GET
	public Response getClientDetails(@PathParam("server") String server, 
			 						 @PathParam("client") String client,
			 					     @Context UriInfo uriInfo) {	
		ApiFormatData fmtData = new ApiFormatData(
				ApiUtils.FormatType.SINGLETON_FMT,
				"clientdetail",
				"clientdetails",
				ApiUtils.requestType.GET_CLIENT_DETAIL,
				uriInfo.getAbsolutePath().toString());

		GetRequestRetrievalCall func = () -> {	
			return DataRetrieval.getCliDetail(server, client); 
		};
		return ApiUtils.processGetRequest(func, headers, fmtData, null);
	}

	// in response to a REST GET command
	// request for whether a specific server's client is at risk
	@Path("/{server}/clients/{client}/atrisk")
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	@GET
	public Response clientAtRisk(@PathParam("server") String server,
								 @PathParam("client") String client,
								 @Context UriInfo uriInfo) {
		ApiFormatData fmtData = new ApiFormatData(
				ApiUtils.FormatType.SINGLETON_FMT,
				"clientatrisk",
				"clientsatrisk", 
				ApiUtils.requestType.GET_CLIENT_RISK,
				uriInfo.getAbsolutePath().toString());
		
		GetRequestRetrievalCall func = () -> {
			return DataRetrieval.getClientAtRisk(server, client);
		};
		return ApiUtils.processGetRequest(func, headers, fmtData, null);
	}

	// in response to a REST GET command
	// request for all filespaces of a client belonging to a server
	@GET
	@Path("/{servers}/clients/{client}/filespaces")
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	public Response getFilespaces(@PathParam("servers") String servers,
								  @PathParam("client") String client,
								  @Context UriInfo uriInfo) throws Exception {
		ApiFormatData fmtData = new ApiFormatData(
				ApiUtils.FormatType.LIST_FMT,
				"filespace",
				"filespaces",
				ApiUtils.requestType.GET_FILESPACES,
				uriInfo.getAbsolutePath().toString());
		
		GetRequestRetrievalCall func = () -> {
			return DataRetrieval.getFilespacesData(servers, client);
		};
		return ApiUtils.processGetRequest(func, headers, fmtData, null);
	}
	
	// in response to a REST GET command
	// request for details of specific filespace
	@GET
	@Path("/{servers}/clients/{client}/filespaces/{filespace}/details")
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	public Response getFilespacesDetail(@PathParam("servers") String servers, 
									    @PathParam("client") String client,
									    @PathParam("filespace") String filespace,
									    @Context UriInfo uriInfo) {
		ApiFormatData fmtData = new ApiFormatData(
				ApiUtils.FormatType.SINGLETON_FMT,
				"filespacedetail",
				"filespacedetails",
				ApiUtils.requestType.GET_FILESPACE_DETAIL,
				uriInfo.getAbsolutePath().toString());
		
		GetRequestRetrievalCall func = () -> {
			return DataRetrieval.getFilespaceDetail(servers, client, filespace);
		};
		return ApiUtils.processGetRequest(func, headers, fmtData, null);
	}
	
	// in response to a REST PUT command
	// request to update a specific client
	@PUT
	@Path("/{server}/clients/{client}")
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	public Response putClientUpdate(@PathParam("server") String server, 
								    @PathParam("client") String client, 
								    String input) {
		String envelope = "updateClient";
		JSONObject jsonObj = new JSONObject(), jsonSched = new JSONObject(), jsonOutput = new JSONObject();
		ArrayList <Integer> functionList = new ArrayList <Integer>();
		ArrayList <JSONObject> messageJson = new ArrayList <JSONObject>();
		PutRequestRetrievalCall func = null;
		// Status starts at 0 and each step passes the running value back through
		// highestHttpStatus, so the combined reply carries the highest status of all steps run.
		int status = 0, functionality;
		boolean lock = false, decommission = false;

		// validate input and return exception if formatted improperly
		try {
			// A parse failure stops the request with an EXCEPTION message, so none of the update
			// steps run.
			jsonObj = ApiUtils.parseJson(input, envelope, headers);
		} catch (Exception e) {
			jsonOutput = MessageUtils.messageData(null, e.getMessage(), headers, MessageUtils.MessageType.EXCEPTION, envelope); 
			status = MessageUtils.highestHttpStatus(jsonOutput, status, envelope);
			messageJson.add(jsonOutput);
			return MessageUtils.messageBuilderMultiFunc(headers, status, messageJson);
		}
		
		// return input error if parsing flagged an error in the input
		if (jsonObj.get("s").toString().contains("E")) {
			jsonOutput = MessageUtils.messageData(jsonObj, null, headers, MessageUtils.MessageType.INPUT, envelope);
			status = MessageUtils.highestHttpStatus(jsonOutput, status, envelope);
			messageJson.add(jsonOutput);
			return MessageUtils.messageBuilderMultiFunc(headers, status, messageJson);
		}

		if (jsonObj.containsKey("password")) {
			functionList.add(1);
		}

		if (jsonObj.containsKey("schedule")) {
			jsonSched = (JSONObject)jsonObj.get("schedule");
			// The schedule object is taken out before the request is wrapped. Without this, the
			// password and lock steps would receive the nested schedule in their input.
			jsonObj.remove("schedule");
			functionList.add(2);
		}

		if (jsonObj.containsKey("lock")) {
			// Only "yes", in any case, locks. Any other value, including "no" or an empty string,
			// queues an unlock.
			if (jsonObj.get("lock").toString().equalsIgnoreCase("yes")) {
				lock = true;
			}
			functionList.add(3);
		}

		if (jsonObj.containsKey("decommission")) {
			// Only "yes", in any case, decommissions. Any other value still queues step 4, but
			// that step then does nothing.
			if (jsonObj.get("decommission").toString().equalsIgnoreCase("yes")){
				decommission = true;
			}
			functionList.add(4);
		}
		
		// The remaining fields are wrapped in the "updateClient" envelope once. The password and
		// lock steps both receive this same text.
		jsonObj = ApiUtils.outputWrapper(envelope,  jsonObj);

		// Every case removes the head entry, so each queued step runs exactly once, in the order
		// password, schedule, lock, decommission. This order is fixed by the checks above,
		// whatever order the keys had in the request. A new case must also remove index 0 or this
		// loop never ends.
		while (!functionList.isEmpty()) {
			functionality = functionList.get(0);
			switch (functionality) {
			case 1: 
				func = s -> DataRetrieval.putUpdatePassword(server, client, s).getValue();

				// update client's password
				jsonOutput = ApiUtils.processMultiPutRequest(func, "password", headers, envelope, jsonObj.toString());
				// The password step adds its outcome to the combined reply and to the running
				// status.
				status = MessageUtils.highestHttpStatus(jsonOutput, status, "password");
				messageJson.add(jsonOutput);
				functionList.remove(0);
				break;
			case 2: 
				// The domain is read before the wrapping on the next line replaces jsonSched with
				// the enveloped copy.
				String domain = jsonSched.get("domain").toString();
				jsonSched = ApiUtils.outputWrapper(envelope, jsonSched);

				func = s -> DataRetrieval.putSchedule(server, domain, client, s).getValue();

				// set defined schedule for client
				jsonOutput = ApiUtils.processMultiPutRequest(func, "schedule", headers, envelope, jsonSched.toString());				
				status = MessageUtils.highestHttpStatus(jsonOutput, status, "schedule");
				messageJson.add(jsonOutput);
				functionList.remove(0);
				break;
			case 3:
				if (lock) {
					func = s -> DataRetrieval.putLockClient(server, client).getValue();
				} else {
					func = s -> DataRetrieval.putUnlockClient(server, client).getValue();
				}

				// lock/unlock client
				jsonOutput = ApiUtils.processMultiPutRequest(func, "lock", headers, envelope, jsonObj.toString());
				status = MessageUtils.highestHttpStatus(jsonOutput, status, "lock");				
				messageJson.add(jsonOutput);
				functionList.remove(0);
				break;
			case 4: 
				// No input body is passed here. The 0 handed to putDecommissionClient is the
				// REG_CLIENT value, with no VM name.
				if (decommission) {
					func = s -> DataRetrieval.putDecommissionClient(server, client, null, 0).getValue();
					jsonOutput = ApiUtils.processMultiPutRequest(func, "decommission", headers);
					status = MessageUtils.highestHttpStatus(jsonOutput, status, "decommission");
					messageJson.add(jsonOutput);
				}
				functionList.remove(0);				
				break;
			}
		}
		return MessageUtils.messageBuilderMultiFunc(headers, status, messageJson);
	}
	
	//	in response to a REST PUT command
	// request to update a specific client's password
	@Deprecated
	@PUT
	@Path("/{server}/clients/{client}/passwords")
	public Response updatePassword(@PathParam("server") String server, 
									@PathParam("client") String client, 
									String input) {
		PutRequestRetrievalCall func = s -> {
			return DataRetrieval.putUpdatePassword(server, client, s).getValue();
		};
		// The input must arrive in the "updatepassword" envelope. updateClient uses "updateClient"
		// for the same password change.
		return ApiUtils.processPutRequest(func, "password", headers, "updatepassword", input);
	}

	// in response to a REST PUT command
	// request to decommission a specific client
	@Deprecated
	@PUT
	@Path("/{server}/clients/{client}/decommissionclient")
	public Response decommissionClient(@PathParam("server") String server, 
									   @PathParam("client") String client) {
		PutRequestRetrievalCall func = noparams -> {
			// null and 0 select the client itself, 0 being the REG_CLIENT value.
			return DataRetrieval.putDecommissionClient(server, client, null, 0).getValue();
		};
		return ApiUtils.processPutRequest(func, "decommission", headers);
	}

	//	in response to a REST PUT command
	// request to decommission a specific virtual machine
	@PUT
	@Path("/{server}/clients/{client}/vms/{vm}/decommissionclient")
	public Response decommissionClient(@PathParam("server") String server, 
			   						   @PathParam("client") String client,
									   @PathParam("vm") String vm) {
		PutRequestRetrievalCall func = noparams -> {
			// VM_CLIENT tells putDecommissionClient to act on the named VM of this client, not on
			// the client itself.
			return DataRetrieval.putDecommissionClient(server, client, vm, VM_CLIENT).getValue();
		};
		return ApiUtils.processPutRequest(func, "decommissionvm", headers);
	}


	// in response to a REST PUT command
	// request to lock a client
	@Deprecated
	@PUT
	@Path("{server}/clients/{client}/lock")
	public Response lockClient(@PathParam("server") String server, 
							   @PathParam("client") String client) {
		PutRequestRetrievalCall func = noparams -> {
			return DataRetrieval.putLockClient(server, client).getValue();
		};
		return ApiUtils.processPutRequest(func, "lock", headers);
	}
	
	// in response to a REST PUT command
	// request to unlock a client
	@Deprecated
	@PUT
	@Path("/{server}/clients/{client}/unlock")
	public Response unlockClient(@PathParam("server") String server, 
								 @PathParam("client") String client) {
		PutRequestRetrievalCall func = noparams -> {
			return DataRetrieval.putUnlockClient(server, client).getValue();
		};
		return ApiUtils.processPutRequest(func, "unlock", headers);
	}
	
	//	in response to a REST POST command
	// request to register a client
	@POST
	@Path("/{server}/clients")
	public Response registerClient(@PathParam("server") String server, 
								   String input) throws Exception {
		String envelope = "registerclient";
		JSONObject jsonObj = new JSONObject(), jsonResult = new JSONObject();
		// Optional settings are set only when present and non-empty, so anything left out keeps
		// the defaults of RegisterNodeParams.
		RegisterNodeParams newClient = new RegisterNodeParams(); 
		boolean requiredMissing, scheduleFlag = false;
		Response assocSched = null;
		
		// validate input and return exception if formatted improperly
		try {
			jsonObj = ApiUtils.parseJson(input, envelope, headers);
		} catch (Exception e) {
			return MessageUtils.messageBuilder(null, e.getMessage(), headers, MessageUtils.MessageType.EXCEPTION, envelope); 
		}

		// return input error if parsing flagged an error in the input
		if (jsonObj.get("s").toString().contains("E")) {
			return MessageUtils.messageBuilder(jsonObj, null, headers, MessageUtils.MessageType.INPUT, envelope);
		}
		
		// XML input is converted first because the required-parameter checks below read the same
		// keys as for JSON input.
		if (headers.getMediaType().getSubtype().equals("xml")) {
			// convert XML input parameters for the checks below
			jsonObj = ApiUtils.checkXmlParameters(jsonObj);
		}

		// return error if required parameters are missing from input
		requiredMissing = jsonObj.get("name").toString().isEmpty() || jsonObj.get("authentication").toString().isEmpty() ||
						  jsonObj.get("domain").toString().isEmpty() || jsonObj.get("contact").toString().isEmpty() ||
						  jsonObj.get("email").toString().isEmpty(); 
		if (requiredMissing) {
			return MessageUtils.messageBuilder(null, "Missing required parameter", headers, MessageUtils.MessageType.PARAMS, envelope);
		}

		// The match is a case-sensitive substring test. A password is demanded only for methods
		// containing "local", yet it is set on the client below in every case, even when empty.
		if (jsonObj.get("authentication").toString().contains("local")) {
			// verify there is a password if Local is set for authentication method
			if (jsonObj.get("password").toString().isEmpty()) {
				return  MessageUtils.messageBuilder(null, "Missing password", headers, MessageUtils.MessageType.PARAMS, envelope);
			}     
		}

		// set required input values
		newClient.setNode_name(jsonObj.get("name").toString());
		newClient.setPassword(jsonObj.get("password").toString());
		newClient.setAuthentication(jsonObj.get("authentication").toString());
		newClient.setDomain(jsonObj.get("domain").toString());
		newClient.setContact(jsonObj.get("contact").toString());
		newClient.setEmailaddress(jsonObj.get("email").toString());
		// The schedule is only noted here. It is defined after registration succeeds, because it
		// needs the client to exist.
		if (jsonObj.get("schedule") != null && !jsonObj.get("schedule").toString().isEmpty()) {
			scheduleFlag = true;
		}
		// set for optional input values 
		if (jsonObj.get("optionset") != null && !jsonObj.get("optionset").toString().isEmpty()) {
			newClient.setCloptset(jsonObj.get("optionset").toString());
		}
		if (jsonObj.get("deduplication") != null && !jsonObj.get("deduplication").toString().isEmpty()) {
			newClient.setDeduplication(jsonObj.get("deduplication").toString());
		}
		if (jsonObj.get("sslrequied") != null && !jsonObj.get("sslrequied").toString().isEmpty()) {
			newClient.setSslrequired(jsonObj.get("sslrequied").toString());
		}
		if (jsonObj.get("sessioninitiation") != null && !jsonObj.get("sessioninitiation").toString().isEmpty()) {
			newClient.setSessioninitiation(jsonObj.get("sessioninitiation").toString());
		}

		// register client using given parameters
		String result = DataRetrieval.postRegisterClient(server, newClient).getValue();
		jsonResult = ApiUtils.parseServerMessage(result);
		
		// The server reply is parsed into the same "s" form as the input, so an "E" here means the
		// register command failed on the server.
		if (jsonResult.get("s").toString().contains("E")) {
			// return error if the server message contains an error
			return MessageUtils.messageBuilder(jsonResult, null, headers, MessageUtils.MessageType.SERVER, envelope);
		}

		// When a schedule was given, the response is the one from the schedule step, not the
		// CREATED message. A schedule failure is therefore reported even though the client is
		// already registered.
		if (scheduleFlag) {
			// build the schedule request as a JSON object so the schedule name is escaped
			JSONObject scheduleParams = new JSONObject(), scheduleRequest = new JSONObject();
			scheduleParams.put("schedule", jsonObj.get("schedule").toString());
			scheduleRequest.put("defineschedule", scheduleParams);
			String jsonSchedule = scheduleRequest.toString();

			// call function that associates schedules with clients
			assocSched = defineSchedule(server, jsonObj.get("domain").toString(), jsonObj.get("name").toString(), jsonSchedule);
			// Only the status and entity of the schedule response are copied into the reply.
			return Response.status(assocSched.getStatus()).entity(assocSched.getEntity()).build();
		}
		return MessageUtils.messageBuilder(jsonResult, null, headers, MessageUtils.MessageType.CREATED, envelope);
	}

	// in response to a REST GET command
	// request for list of domains on server
	@GET
	@Path("/{server}/domains")
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	public Response getServerDomains(@PathParam("server") String serverName,
									 @Context UriInfo uriInfo) {
		ApiFormatData fmtData = new ApiFormatData(
				ApiUtils.FormatType.LIST_FMT,
				"domain",
				"domains",
				ApiUtils.requestType.GET_SERVER_DOMAINS,
				uriInfo.getAbsolutePath().toString());
		
		GetRequestRetrievalCall func = () -> {
			return DataRetrieval.getServerDomains(serverName);
		};	
		return ApiUtils.processGetRequest(func, headers, fmtData, null);
	}

	// in response to a REST GET command
	// request for details of specific domain on server
	@GET
	@Path("/{server}/domains/{domain}/details")
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	public Response getDomainDetails(@PathParam("server") String serverName,
									 @PathParam("domain") String domainName,
									 @Context UriInfo uriInfo) {
		ApiFormatData fmtData = new ApiFormatData(
				ApiUtils.FormatType.SINGLETON_FMT,
				"domaindetail",
				"domaindetails",
				ApiUtils.requestType.GET_DOMAIN_DETAIL,
				uriInfo.getAbsolutePath().toString());
		
		GetRequestRetrievalCall func = () -> {
			return DataRetrieval.getDomainDetails(serverName, domainName);
		};
		return ApiUtils.processGetRequest(func, headers, fmtData, null);
	}
	
	// in response to a REST GET command
	// request for list of management classes on specific domain of server
	@GET
	@Path("/{server}/domains/{domain}/mgmtclasses")
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	public Response getManagementClassesByDomain(@PathParam("server") String serverName,
											     @PathParam("domain") String domainName,
										         @Context UriInfo uriInfo) {
		ApiFormatData fmtData = new ApiFormatData(
				ApiUtils.FormatType.LIST_FMT,
				"mgmtclass",
				"mgmtclasses",
				ApiUtils.requestType.GET_MGMTCLASSES,
				uriInfo.getAbsolutePath().toString());

		GetRequestRetrievalCall func = () -> {
			// The list query and the detail query below both pass "ACTIVE", so both read
			// management classes from the same set.
			return DataRetrieval.getMgmtclassDetails(serverName, domainName, "ACTIVE"); 
		};
		return ApiUtils.processGetRequest(func, headers, fmtData, null);
	}

	// in response to a REST GET command
	// request for details of specific management class on a domain of server
	@GET
	@Path("/{server}/domains/{domain}/mgmtclasses/{mgmtclass}/details")
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	public Response getManagementClassDetails(@PathParam("server") String serverName,
											  @PathParam("domain") String domainName,
											  @PathParam("mgmtclass") String mgmtclassName,
											  @Context UriInfo uriInfo) {
		ApiFormatData fmtData = new ApiFormatData(
				ApiUtils.FormatType.SINGLETON_FMT,
				"mgmtclassdetail",
				"mgmtclassdetails", 
				ApiUtils.requestType.GET_MGMTCLASSES_DETAIL,
				uriInfo.getAbsolutePath().toString());
		
		GetRequestRetrievalCall func = () -> {
			// Unlike the other handlers, this one goes straight to MgmtClassCmdsProcessor, which
			// also takes the class name.
			return new MgmtClassCmdsProcessor().getMgmtclassDetails(serverName, domainName, "ACTIVE", mgmtclassName);
		};
		return ApiUtils.processGetRequest(func, headers, fmtData, null);
	}

	// in response to a REST GET command
	// request for list of clients of a schedule for a specific domain on server
	@GET
	@Path("/{server}/domains/{domain}/schedules/{schedule}/assignees")
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	public Response getClientScheduleAssignees(@PathParam("server") String server, 
								 	    	   @PathParam("domain") String domain, 
								 	    	   @PathParam("schedule") String schedule, 
								 	    	   @Context UriInfo uriInfo) {
		ApiFormatData fmtData = new ApiFormatData(
				ApiUtils.FormatType.LIST_FMT,
				"assignee",
				"assignees",
				ApiUtils.requestType.GET_SCHEDULE_ASSIGNEES,
				uriInfo.getAbsolutePath().toString());

		GetRequestRetrievalCall func = () -> {
			return DataRetrieval.getClientScheduleAssignees(server, domain, schedule);
		};
		return ApiUtils.processGetRequest(func, headers, fmtData, null);
	}

	// in response to a REST GET command
	// get specific client's schedule to which it is assigned
	@GET
	@Path("/{server}/domains/{domain}/clients/{client}/schedules")
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	public Response getClientSchedule(@PathParam("server") String server, 
									@PathParam("domain") String domain, 
									@PathParam("client") String client, 
									@Context UriInfo uriInfo) throws Exception {
		ApiFormatData fmtData = new ApiFormatData(
				ApiUtils.FormatType.LIST_FMT,
				"clientschedule",
				"clientschedules",
				ApiUtils.requestType.GET_CLIENT_SCHEDULE,
				uriInfo.getAbsolutePath().toString());

		ArrayList <String> timeVals = new ArrayList <String>();
		// Only the schedule start time is passed as a time value.
		timeVals.add("START_TIME");

		GetRequestRetrievalCall func = () -> {
			return DataRetrieval.getClientSchedule(server, domain, client);
		}; 
		return ApiUtils.processGetRequest(func, headers, fmtData, timeVals);	
	}

	// in response to a REST PUT command
	// assigns a schedule to a specific client
	@PUT
	@Path("/{server}/domains/{domain}/clients/{client}/schedules")
	public Response defineSchedule(@PathParam("server") String server, 
								   @PathParam("domain") String domain, 
								   @PathParam("client") String client, 
								   String input) {
		PutRequestRetrievalCall func = s -> {
			return DataRetrieval.putSchedule(server, domain, client, s).getValue();
		};
		// registerClient calls this same method, which is why its schedule body uses the
		// "defineschedule" envelope.
		return ApiUtils.processPutRequest(func, "schedule", headers, "defineschedule", input);
	}

	// in response to a REST GET command
	// gets details of specific storage device on server
	@GET
	@Path("/{server}/storagedevices/{storageDevice}/details")
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	public Response getStorageDeviceDetails(@PathParam("server") String server, 
										    @PathParam("storageDevice") String storageDevice, 
										    @Context UriInfo uriInfo) throws Exception {
		ApiFormatData fmtData = new ApiFormatData(
				ApiUtils.FormatType.SINGLETON_FMT,
				"storagedevicedetail",
				"storagedevicedetails",
				ApiUtils.requestType.GET_STORAGEDEVICE_DETAIL,
				uriInfo.getAbsolutePath().toString());

		GetRequestRetrievalCall func = () -> {
			// Device details come from DeviceCmdsProcessor, not from DataRetrieval.
			return DeviceCmdsProcessor.getRestAPIDeviceProperties(server, storageDevice);
		};
		return ApiUtils.processGetRequest(func, headers, fmtData, null);
	}
	
	// in response to a REST GET command
	// gets details of specific storage pool on server
	@GET
	@Path("/{server}/storagepools/{storagepool}/details")
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	public Response getStoragePoolDetail(@PathParam("server") String server,
										 @PathParam("storagepool") String storagePool, 
										 @Context UriInfo uriInfo) throws Exception {
		ApiFormatData fmtData = new ApiFormatData(
				ApiUtils.FormatType.SINGLETON_FMT,
				"storagepooldetail",
				"storagepooldetails",
				ApiUtils.requestType.GET_STORAGEPOOL_DETAIL,
				uriInfo.getAbsolutePath().toString());

		GetRequestRetrievalCall func = () -> {
			 return DataRetrieval.getStoragePoolInfo(server, storagePool); 
		};
		return ApiUtils.processGetRequest(func, headers, fmtData, null);
	}

	// in response to a REST GET command
	// gets list of all schedules on a particular server
	@GET
	@Path("/{server}/schedules")
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	public Response getServerSchedules(@PathParam("server") String serverName,
									   @Context UriInfo uriInfo) {
		ApiFormatData fmtData = new ApiFormatData(
				ApiUtils.FormatType.LIST_FMT,
				"schedule",
				"schedules",
				ApiUtils.requestType.GET_SERVER_SCHEDULES,
				uriInfo.getAbsolutePath().toString());
		
		GetRequestRetrievalCall func = () ->  {
			return DataRetrieval.getServerSchedules(serverName);
		};
		ArrayList <String> timeVals = new ArrayList <String>();
		// Schedule listings pass three time columns: start date, start time and change time.
		timeVals.add("STARTDATE");
		timeVals.add("CHG_TIME");
		timeVals.add("STARTTIME");
		return ApiUtils.processGetRequest(func, headers, fmtData, timeVals);
	} 
}
