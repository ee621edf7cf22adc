/*
 * Connects REST endpoints to a command backend through caller-supplied callbacks. The PUT helpers
 * parse a JSON or XML body and unwrap it from an envelope. They reject quote characters, pass the
 * inner value to the callback, and turn the callback's server reply into a JSONObject or Response
 * through MessageUtils. The GET helper calls its callback and formats the JSONString or JSONArray
 * result with a JSON or XML, list or singleton formatter chosen from the Accept header. Server
 * replies pass through parseServerMessage and serverOutMessage, which peel brackets, drop command
 * routing messages by number and join their "def" texts; other helpers rename XML wrappers,
 * convert timestamps and add LINK URLs.
 */
package com.ibm.tsm.gui.rest;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.gui.connections.ConnectionManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.wink.json4j.utils.XML;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

public class ApiUtils {
	
	/**
	 * The logger is registered under RestApiExceptionHandler's class, so every entry from these
	 * helpers appears under that category rather than ApiUtils.
	 */
	static final private Logger logger = LoggerFactory.getLogger(RestApiExceptionHandler.class);

	// These are command routing message numbers to exclude 
	static private final HashSet<String> commandRoutingMessageNumbers = new HashSet<String>(Arrays.asList("1687", "1688", "1694", "1695", "1696", "1697", "1699")); 


	
	/**
	 * Process a PUT request which requires parameter(s) from a JSON Object with an outer key and inner key values. 
	 * @param datRetFunc the function to return a JSON object containing the put request data.
	 * @param paramName the key to use for the JSONObject. This expects the value to have an inner valuw that's retrievable from the key <paramName> (i.e. for parameter "id", we expect the JSON object to have a value of "params": {"id": <value>}
	 * @param headers the headers for the HTTP request.
	 * @return A JSONObject representing the return message from the server.
	 */
	public static JSONObject processMultiPutRequest(PutRequestRetrievalCall datRetFunc, String paramName, HttpHeaders headers) {
		logger.info("processMultiPutRequest()");
		// With hasParams false no body is parsed or validated, and the callback is always called
		// with null.
		return processMultiPutRequest(datRetFunc, paramName, headers, null, null, false);
	}

	/**
	 * Process a PUT request which requires parameter(s) from JSON Object. 
	 * @param datRetFunc the function to return a JSON object containing the put request data.
	 * @param paramName the key to use for the JSONObject. This expects the value to have an inner valuw that's retrievable from the key <paramName> (i.e. for parameter "id", we expect the JSON object to have a value of "params": {"id": <value>}
	 * @param headers the headers for the HTTP request.
	 * @param envelope the outer envelope string for the JSON input.
	 * @param input the JSON string to be converted to a JSONObject.
	 * @return A JSONObject representing the return message from the server.
	 */
	public static JSONObject processMultiPutRequest(PutRequestRetrievalCall datRetFunc, String paramName, HttpHeaders headers, String envelope, String input) {
		logger.info("processMultiPutRequest()");
		// With hasParams true the input is parsed, unwrapped from the envelope and checked before
		// the value under paramName reaches the callback.
		return processMultiPutRequest(datRetFunc, paramName, headers, envelope, input, true);
	}

	/**
	 * Process a PUT request which requires parameter(s) from a JSON Object with an outer key and inner key values. 
	 * @param datRetFunc the function to return a Response containing the put request data.
	 * @param wrapperName the key to use for the JSONObject. This expects the value to have an inner value that's retrievable from the key <paramName> (i.e. for parameter "id", we expect the JSON object to have a value of "params": {"id": <value>}
	 * @param headers the headers for the HTTP request.
	 * @param envelope the outer envelope string for the JSON input or null.
	 * @param input the JSON string to be converted to a JSONObject. or null.
	 * @param hasParams whether or not the request has parameters.
	 * @return A JSONObject representing the return message from the server.
	 */
	private static JSONObject processMultiPutRequest(PutRequestRetrievalCall datRetFunc, String wrapperName, HttpHeaders headers, String envelope, String input, boolean hasParams) {
		// Every stage ends in MessageUtils.messageData with its own MessageType: EXCEPTION for
		// thrown errors, INPUT for a body parseJson marked as failed, PARAMS for rejected
		// characters and SERVER for a parsed reply. The first failing stage returns at once.
		logger.info("processMultiPutRequest()");
		String result = "";
		JSONObject jsonObj = new JSONObject();
		JSONObject jsonResult = new JSONObject();
		if(hasParams) {
			try {
				// Headers are passed as null here, so parseJson never converts XML and the body is
				// always read as JSON, unlike the Response-returning variant.
				jsonObj = ApiUtils.parseJson(input, envelope, null);
			}
			catch(Exception e) {
				return MessageUtils.messageData(null, e.getMessage(), headers, MessageUtils.MessageType.EXCEPTION, wrapperName);
			}
			// Check our return to make sure it is not error.
			if(jsonObj.get("s").toString().contains("E")) {
				return MessageUtils.messageData(jsonObj, null, headers, MessageUtils.MessageType.INPUT, wrapperName);
			}
			// Validate the parameters for injection attacks.
			if (! validatePutParams(jsonObj)) {
				return MessageUtils.messageData(null, "Invalid input parameter", headers, MessageUtils.MessageType.PARAMS, wrapperName);
			}
		}
		try {
			// The value under wrapperName is cast to String, so a non-string value throws
			// ClassCastException, which the catch below reports as EXCEPTION. An absent key passes
			// null to the callback.
			result = (hasParams) ? datRetFunc.call((String) jsonObj.get(wrapperName)) : datRetFunc.call(null);
		}
		catch (Exception e) {
			logger.error(e.getMessage());
			return MessageUtils.messageData(null, e.getMessage(), headers, MessageUtils.MessageType.EXCEPTION, wrapperName);
		}
		try {
			// The callback's raw string must have the bracketed array shape that
			// parseServerMessage expects, or the catch below turns the parse error into an
			// EXCEPTION message.
			jsonResult = ApiUtils.parseServerMessage(result);
			return MessageUtils.messageData(jsonResult, null, headers, MessageUtils.MessageType.SERVER, wrapperName);
		}
		catch (Exception e) {
			logger.error(e.getMessage());
			return MessageUtils.messageData(null, e.getMessage(), headers, MessageUtils.MessageType.EXCEPTION, wrapperName);
		}
		
	}


	/**
	 * Process a PUT request which requires no parameters.
	 * @param datRetFunc the function to return a Response containing the put request data.
	 * @param paramName the key to use for the JSONObject. This expects the value to have an inner valuw that's retrievable from the key <paramName> (i.e. for parameter "id", we expect the JSON object to have a value of "params": {"id": <value>}
	 * @param headers the headers for the HTTP request.
	 * @return A Response containing either a JSON response or plain text.
	 */
	public static Response processPutRequest(PutRequestRetrievalCall datRetFunc, String paramName, HttpHeaders headers) {
		logger.info("processPutRequest()");
		// hasParams false: the callback receives null and only its reply is parsed.
		return processPutRequest(datRetFunc, paramName, headers, null, null, false);
	}

	/**
	 * Process a PUT request which requires parameter(s) from an XML or Json representation. 
	 * @param datRetFunc the function to return a Response containing the put request data.
	 * @param paramName the key to use for the JSONObject. This expects the value to have an inner value that's retrievable from the key <paramName> (i.e. for parameter "id", we expect the JSON object to have a value of "params": {"id": <value>} 
	 * @param headers the headers for the HTTP request.
	 * @param envelope the outer envelope string for the JSON input.
	 * @param input the JSON or XML input string for the PUT request.
	 * @return A Response containing either a JSON response or plain text.
	 */
	public static Response processPutRequest(PutRequestRetrievalCall datRetFunc, String paramName, HttpHeaders headers, String envelope, String input) {
		logger.info("processPutRequest()");
		return processPutRequest(datRetFunc, paramName, headers, envelope, input, true);
	}

	/**
	 * Process a PUT request which requires parameter(s) or no parameters. No parameters is signaled by hasParams. 
	 * @param datRetFunc the function to return a Response containing the put request data.
	 * @param wrapperName the key to use for the JSONObject. This expects the value to have an inner value that's retrievable from the key <wrapperName> (i.e. for parameter "id", we expect the JSON object to have a value of "params": {"id": <value>}
	 * @param headers the headers for the HTTP request.
	 * @param envelope the outer envelope string or null.
	 * @param input the json input string for the PUT request or null.
	 * @param hasParams whether or not the put call has any parameters or not.
	 * @return A Response containing either a JSON response or plain text.
	 */
	private static Response processPutRequest(PutRequestRetrievalCall datRetFunc, String wrapperName, HttpHeaders headers, String envelope, String input, boolean hasParams) {
		// Same stages as the JSONObject variant, but results are built with
		// MessageUtils.messageBuilder as HTTP Responses.
		logger.info("processPutRequest()");
		String result = "";
		JSONObject jsonObj = new JSONObject();
		JSONObject jsonResult = new JSONObject();
		if(hasParams) {
			try {
				// Headers are passed, so a body whose media subtype is exactly "xml" is converted
				// to JSON before the envelope is looked up.
				jsonObj = ApiUtils.parseJson(input, envelope, headers);
			}
			catch(Exception e) {
				logger.error(e.getMessage());
				return MessageUtils.messageBuilder(null, e.getMessage(), headers, MessageUtils.MessageType.EXCEPTION, wrapperName);
			}
			// Check our return to make sure it is not error.
			if(jsonObj.get("s").toString().contains("E")) {
				return MessageUtils.messageBuilder(jsonObj, null, headers, MessageUtils.MessageType.INPUT, wrapperName);
			}
			// Validate the parameters for injection attacks.
			if (! validatePutParams(jsonObj)) {
				// Unlike the JSONObject variant, rejected characters produce a bare 400 response
				// with no message body.
				return Response.status(Response.Status.BAD_REQUEST).build();
			}

		}
		try {
			// For a worked case, input {"params":{"id":"A"}} with envelope "params" and
			// wrapperName "id" unwraps to {"id":"A","s":"I"} and calls the callback with "A".
			result = (hasParams) ? datRetFunc.call((String) jsonObj.get(wrapperName)) : datRetFunc.call(null);
		}
		catch (Exception e) {
			logger.error(e.getMessage());
			return MessageUtils.messageBuilder(null, e.getMessage(), headers, MessageUtils.MessageType.EXCEPTION, wrapperName);
		}
		try {
			jsonResult = ApiUtils.parseServerMessage(result);
			return MessageUtils.messageBuilder(jsonResult, null, headers, MessageUtils.MessageType.SERVER, wrapperName);
		}
		catch (Exception e) {
			logger.error(e.getMessage());
			return MessageUtils.messageBuilder(null, e.getMessage(), headers, MessageUtils.MessageType.EXCEPTION, wrapperName);
		}
		
	}
	
	/**
	 * Obtain a JSON or XML list or singleton result from the API.
	 * @param datRetFunc the function to return a Response containing the get request data.
	 * @param headers the headers for the HTTP request.
	 * @param fmtData data needed for JsonListFormatter to format JSON output.
	 * @param dateTime names of the name-value pairs in JSONObject that need to be converted to date/time.
	 * @return A Response containing either a JSON response or XML representation.
	 */
	public static Response processGetRequest(GetRequestRetrievalCall datRetFunc, HttpHeaders headers, ApiFormatData fmtData, ArrayList<String> dateTime) {
		// A callback failure becomes a 500 with no body, and the formatter output is returned as a
		// 200 body.
		logger.info("processGetRequest()");
		Object result = null;
		try {
			result = datRetFunc.call();
		}
		catch (Exception e) {
			logger.error(e.getMessage());
			return Response.serverError().build();
		}
		
		// The formatter is chosen before the result type is known, so a mismatch between fmtData's
		// type and the actual result is left to the formatter.
		ApiFormatter fmt = getFormatter(headers, fmtData.getType());
		String responseBody = "";
		try {
			// Only JSONString and JSONArray results are supported. Any other type throws
			// UnsupportedOperationException, which is not an IOException and so propagates out of
			// this method instead of becoming a 500 response.
			if (result instanceof JSONString)
				responseBody = fmt.format((JSONString)result, fmtData, dateTime);
			else if (result instanceof JSONArray)
				responseBody = fmt.format((JSONArray)result, fmtData, dateTime);
			else {
				logger.error("UnsupportedOperationException()");
				throw new UnsupportedOperationException();
			}
		} catch (IOException e) {
			logger.error(e.getMessage());
			return Response.serverError().build();
		}
		

		return Response.ok(responseBody).build();
	}
	
	/**
	 * Get the formatter used by the HTTP request header.
	 * @param headers the headers for the HTTP request.
	 * @param type whether the formatter is to format a singleton or array type.
	 * @return a formatter that either formats JSON or XML singletons or arrays.
	 */
	public static ApiFormatter getFormatter(HttpHeaders headers, FormatType type) {
		logger.info("getFormatter()");
		List<MediaType> acceptableTypes = headers.getAcceptableMediaTypes();
		boolean useJSON = acceptableTypes.contains(MediaType.APPLICATION_JSON_TYPE);
		
		if (type == FormatType.LIST_FMT)
			return useJSON ? new JsonListFormatter() : new XmlListFormatter();
		else
			return useJSON ? new JsonSingletonFormatter() : new XmlSingletonFormatter();
	}
	

	/**
	 * Common end-of-method code for xml supporting endpoints
	 * @param objToParse
	 * @param singularWrapper
	 * @param pluralWrapper
	 * @return
	 * @throws IOException
	 */
	static String xmlHelper(String objToParse, String singularWrapper, String pluralWrapper) throws IOException {
		// Renames the generic "jsonObject" elements from the XML conversion. For example, with
		// plural "items" and singular "item",
		// "<jsonObject><items><jsonObject><a>1</a></jsonObject></items></jsonObject>" loses its
		// <items> tags, then the first and last "jsonObject" become "items", and the inner ones
		// become "item", giving "<items><item><a>1</a></item></items>". Wrapper names go into
		// replaceAll as regular expressions.
		logger.info("xmlHelper()");
		String tmpA = objToParse.replaceAll("<".concat(pluralWrapper).concat(">"), ""); 
		String tmpB = tmpA.replaceAll("</".concat(pluralWrapper).concat(">"), "");
		// The first "jsonObject" is taken to be the outermost opening tag and the last occurrence
		// its closing tag; only those two get the plural name.
		String tmpC = tmpB.replaceFirst("jsonObject", pluralWrapper);
		int last = tmpC.lastIndexOf("jsonObject");
		String tmpD = (last < 0) ? tmpC : new StringBuilder(tmpC).replace(last,last+"jsonObject".length(),pluralWrapper).toString();
		String tmp1 = tmpD.replaceAll("jsonObject", singularWrapper);
		// Any <list> wrapper tags are removed last, after the renaming.
		String tmp2 = tmp1.replaceAll("<list>", "");
		return tmp2.replaceAll("</list>", "");
	}

	/**
	 * The message that was received needs two parsing steps.
	 * WARNING: the received message may have invalid JSON
	 * @param serverMessage the message from the server.
	 * @return a JSONObject containing a parsed version of serverMessage
	 * @throws Exception if serverMessage can't be parsed for uknown reason.
	 */
	public static JSONObject  parseServerMessage(String serverMessage) throws Exception{
		// Peels one bracket level only when the text contains "[[" anywhere, so "[[a,b]]" is
		// parsed as the array "[a,b]" and a plain "[a,b]" is parsed as is.
		logger.info("parseServerMessage()");
		JSONArray jsonArray = new JSONArray();
		if (serverMessage.contains("[[")) {
			jsonArray =JSONArray.parse(serverMessage.substring(1, serverMessage.length() - 1));
		}
		else {
			jsonArray = JSONArray.parse(serverMessage); 
		}
		
		// Filter out the command routing messages.
		Collection<JSONObject> filtered = (Collection) ((List) jsonArray).stream().filter(message -> {
			JSONObject msgObj = (((JSONObject) message).get("msg") != null) ? (JSONObject)((JSONObject) message).get("msg") : new JSONObject();
			Object msgNumber = (msgObj.get("n") != null) ? msgObj.get("n"): "";
			return !ApiUtils.commandRoutingMessageNumbers.contains(msgNumber.toString());
		}).collect(Collectors.toCollection(JSONArray::new));
		
		
		// The result object comes from the first element of the unfiltered array, with its first
		// seven characters and final character cut before parsing. An empty array makes get(0)
		// throw.
		String result = jsonArray.get(0).toString();
		JSONObject jsonResult = JSONObject.parse(result.substring(7, result.length() - 1));
		String serverOutMessage = serverOutMessage((JSONArray) (Object) filtered);
		// Any "def" already in the first element is overwritten by the joined descriptions of the
		// filtered messages.
		jsonResult.put("def", serverOutMessage);
		return jsonResult;
	}
	
	/**
	 * WARNING: the received message may have invalid JSON and some
	 * of the messages in here will need to be filtered out.
	 * @param serverOutMessages an array of JSONobjects containing messages from the server.
	 * @return a concatenated string of all the embedded message descriptions
	 * @throws an exception if serverOutMessages can't be successfully parsed.
	 */
	public static String serverOutMessage(JSONArray serverOutMessages) throws Exception{
		// Each element's string form loses its first seven characters and last character before
		// parsing, and the "def" texts are joined with no separator. An empty array returns "",
		// and an element without "def" throws on toString.
		logger.info("serverOutMessage()");
		String outMessage = "";
		for(Object temp: serverOutMessages) {
			String array = temp.toString();
			JSONObject tempObj = JSONObject.parse(array.substring(7, array.length() -1));
			outMessage = outMessage + tempObj.get("def").toString();
		}
		return outMessage;
	}
	
	/**
	 * WARNING: the received message may have invalid JSON and some
	 * of the messages in here will need to be filtered out.
	 * @param serverMessage a singular concatenated string of message descriptions from the server.
	 * @return a concatenated string of all the embedded message descriptions
	 * @throws an exception if serverMessage can't be successfully parsed.
	 */
	public static String serverOutMessage(String serverMessage) throws Exception{
		logger.info("serverOutMessage()");
		// Unlike parseServerMessage, this always strips the first and last characters without
		// checking for "[[", so the input must carry the extra bracket pair.
		JSONArray jsonArray = JSONArray.parse(serverMessage.substring(1, serverMessage.length() -1));
		String outMessage = "";
		for(Object temp: jsonArray) {
			String array = temp.toString();
			JSONObject tempObj = JSONObject.parse(array.substring(7, array.length() -1));
			outMessage = outMessage + tempObj.get("def").toString();
		}
		return outMessage;
	}

	/**
	 * Validation of POST and PUT input parameters.
	 * This is a basic check for illegal characters, not a thorough filtering/vetting.
	 * @param input
	 * @return true if all params don't contain any illegal character(s).
	 */
	public static boolean validatePutParams(JSONObject input) {
		// Returns false on the first value that contains a single quote or its URL-encoded form
		// "%27". Nested objects and arrays are checked through their string form, so a quote
		// anywhere inside them also fails; null values become "null" and pass, and an empty object
		// returns true.
		logger.info("validatePutParams()");
        String[] VALUES_TO_FILTER = {"'", "%27"};
        // Enumerate our values for detecting illegal chars.
        Collection<Object> c = input.values();
        Iterator<Object> itr = c.iterator();
        while(itr.hasNext()) {
        	String next = String.valueOf(itr.next());
        	for(String val: VALUES_TO_FILTER) {
            	if (next.contains(val)) 
            		return false;
        	}
        }
        return true;
	}
	
	/** 
	 * Wraps the specified JSONObject in the specified wrapper name. 
	 * @param wrapper the name to wrap the data under
	 * @param input the input object to wrap
	 * @return a JSONObject with a single field of name wrapper (and value input), somewhat similar to a map
	 */
	public static JSONObject outputWrapper(String wrapper, JSONObject input) {
		// Builds a new object; input itself is stored as the single value, not copied.
		logger.info("outputWrapper()");
		JSONObject json = new JSONObject();
		json.put(wrapper, input);
		return json;
	}
	
	/**
	 * parseJson(String input, String envelope, HttpHeaders headers)
	 * @param input a string either in JSON or XML form
	 * @param envelope the outer envelope
	 * @param headers the headers for the request from which input is derived (or null)
	 * @return a JSONObject containing the parsed JSON string, or a JSONObject with the error description in "def"
	 * @throws IOException, SAXException if the XML input can't be converted to JSON.
	 */
	public static JSONObject parseJson(String input, String envelope, HttpHeaders headers) throws IOException, SAXException{
		// XML conversion runs outside the try, so its IOException or SAXException reaches the
		// caller, while every later failure is reported in the returned object with "s" set to
		// "E".
		logger.info("parseJson()");
		JSONObject jsonObj = new JSONObject();
		if(headers != null && headers.getMediaType().getSubtype().equals("xml")) 
			input = xmlToJsonInput(input); 
		try {
			jsonObj = JSONObject.parse(input);
			// On a wrong envelope the outer parsed object is returned with "def" and "s" added, so
			// callers see an INPUT error instead of an exception.
			if(! jsonObj.containsKey(envelope)) {
				jsonObj.put("def", "The envelope is incorrect. Should be: " + envelope);
				jsonObj.put("s", "E");
				return jsonObj;
			}
			
			// The envelope's value is reparsed from its string form; a value that is not a JSON
			// object fails here and lands in the catch.
			jsonObj = JSONObject.parse(jsonObj.get(envelope).toString()); 
			
			// "I" marks success and overwrites any "s" key the client sent inside the envelope.
			jsonObj.put("s", "I");
			return jsonObj;
		}
		catch(Exception e){
			logger.error(e.getMessage());
			// jsonObj may still hold the outer parsed object or be empty, depending on where the
			// failure happened, and the error is added to whichever it is.
			jsonObj.put("def", e.getMessage());
			jsonObj.put("s", "E");
			return jsonObj;
		}

	}
	
	/**
	 * When using wink IncomingData as input, that data can only be a JSON string. So
	 * see check for XML, extract it, and convert it to JSON.
	 * @param xml
	 * @return String of Json representing the parsed XML document
	 * @throws IOException, a SAXException or a Stream read exception 
	 */
	protected static String xmlToJsonInput(String xml) throws IOException, org.xml.sax.SAXException {
		logger.info("xmlToJsonInput()");
		// String.getBytes() with no argument encodes with the platform default charset before Wink
		// parses the XML.
		String json2 = XML.toJson(new ByteArrayInputStream(xml.getBytes()));
		return json2;

	}
	
	/**
	 * When processing XML as input, we assume Map parameters <x,y> for "" 
	 * are boolean values.
	 * @param jsonObj a JSON object
	 * @return a JSONObject with all "true" values converted to empty strings, or jsonObj itself if it has no true value
	 * @throw and IOException if json can't be formatted as a JSONObject
	 */
	public static JSONObject checkXmlParameters(JSONObject jsonObj) throws IOException {
		logger.info("checkXmlParameters()");
		// Only a top-level Boolean true triggers the rewrite. The whole serialized text then has
		// every occurrence of "true" replaced with an empty JSON string, so {"verbose":true}
		// becomes {"verbose":""}; otherwise the same instance is returned.
		if (jsonObj.containsValue(true)) { //Assume its XML
			String temp = jsonObj.toString().replaceAll("true", "\"\"");
			jsonObj = JSONObject.parse(temp);
		}
		return jsonObj;
	}

	/**
	 * Converts a JSONObject to an XML string. The object is enveloped in elements "jsonObject".  
	 * @param json a JSON object
	 * @return an XML string
	 * @throws IOException, SAXException
	 * @see XML.class
	 */
	protected static String jsonToXml(JSONObject json) throws IOException,org.xml.sax.SAXException {
		logger.info("jsonToXml()");
		// Round-trips through the serialized JSON text, using the platform default charset for the
		// bytes.
		return XML.toXml(new ByteArrayInputStream(json.toString().getBytes()));

	}

	/** 
	 * Format Json.clone() objs whose names are in dtNames as 
	 * string representations of dates or times per their type.
	 * The returned object is a copy of jsonObj.  
	 * @param jsonObj a JSON Object
	 * @param dtNames an array with names for values in jsonObj that are to be represented as dates or times
	 * @return a JSONObject
	 * @throws UnsupportedOperationException, IOException
	 */
	public static JSONObject formatDateTime(JSONObject jsonObj, ArrayList<String> dtNames) throws IOException {
		// With null dtNames the input instance itself is returned unchanged; otherwise the
		// converted values go into a clone and jsonObj is only read.
		logger.info("formatDateTime()");
		if (dtNames == null )
			return jsonObj;
		
		JSONObject jObj2 = (JSONObject)jsonObj.clone();
		
		Iterator<String> itr = dtNames.iterator();
		while (itr.hasNext()) {
			// look up that object in jobj, and reformat time if the entry exists
			String dtName = itr.next();
			// Names missing from the object or mapped to null are skipped, not reported.
			if (! jsonObj.containsKey(dtName))
				continue;
			Object val = jsonObj.get(dtName);
			if (val == null)
				continue;
			
			// Each value must parse as a JSON object with a "type" field; "0" holds epoch "secs"
			// and offset "tzo", "1" a "date" string and "2" a "time" string.
			JSONObject timeJ = JSONObject.parse(val.toString());
			String timeType = timeJ.get("type").toString();
			String timeStr = "";
			
			if (timeType.equals("0")) {
				long secs = Long.parseLong(timeJ.get("secs").toString());
				long tzo= Long.parseLong(timeJ.get("tzo").toString());
				// secs plus tzo seconds becomes milliseconds. Adding the JVM zone offset makes
				// Date.toString print the UTC wall clock of that instant. For example, secs 0 and
				// tzo 3600 give 3,600,000 ms; on a UTC+2 JVM getTimezoneOffset is -120, shifting
				// by -7,200,000 ms, and toString prints 01:00.
				Date newDate = new Date((secs + tzo) * 1000);
				newDate = new Date(newDate.getTime() + (newDate.getTimezoneOffset() * 60000));
				timeStr = newDate.toString();
			} 
			else if (timeType.equals("1")) {
				timeStr = timeJ.get("date").toString();
			}
			else if (timeType.equals("2")) {
				timeStr = timeJ.get("time").toString();
			}
			else 
				throw new UnsupportedOperationException();
			
			// The converted string replaces the original nested object under the same name.
			jObj2.remove(dtName);
			jObj2.put(dtName, timeStr); 
		}
		
		return jObj2;
	}
	
	
	/**
	 * Output formats supported by getFormatter().
	 */
	public enum FormatType {
		LIST_FMT,
		SINGLETON_FMT
	}

	/**
	 * Enum for use with addDataLink().  This represents the different cases
	 * for adding links based on the contents to the first JSONObject argument.
	 * We support each "detail" endpoint of the API (e.g. /server/id/detail)
	 */
	public enum requestType {
		GET_SERVERS,
		GET_CLIENTS,
		GET_SERVER_DETAIL,
		GET_SERVER_CLIENTS,
		GET_CLIENT_DETAIL,
		GET_CLIENT_RISK,
		GET_FILESPACES,
		GET_FILESPACE_DETAIL,
		GET_SCHEDULES,
		GET_SCHEDULE_ASSIGNEES,
		GET_SERVER_SCHEDULES,
		/**
		 * GET_CLIENT_SCHEDULE is the one constant for which addDataLink adds no LINK.
		 */
		GET_CLIENT_SCHEDULE,
		GET_STORAGEPOOLS,
		GET_STORAGEPOOL_DETAIL,
		GET_STORAGEDEVICE,
		GET_STORAGEDEVICE_DETAIL,
		GET_ALL_DOMAINS,
		GET_SERVER_DOMAINS,
		GET_DOMAIN_DETAIL,
		GET_MGMTCLASSES,
		GET_MGMTCLASSES_DETAIL,
		GET_ALL_ALERTS,
		GET_CLIENT_ALERTS,
		GET_SERVER_ALERTS
	};

	
	/**
	 * Adds a link to the object obj, for indicating the object's location in the API.
	 * @param obj a JSON object
	 * @param baseURL the base url of the API
	 * @param type the type of the request from which obj was obtained
	 * @return a JSONObject containing obj with the additional name/value pair "LINK" indicating the API location of the data in obj
	 */
	public static JSONObject addDataLink(JSONObject obj, String baseURL, requestType type) {
		// Mutates obj in place and returns the same instance. Each case reads its named fields
		// with toString, so a missing field throws NullPointerException.
		logger.info("addDataLink()");
		if (type == null)
			return obj;
		
		String ourFullURL = "";
		// ourFullURL always ends with "/", so names can be appended directly; an empty baseURL
		// throws here.
		if (baseURL.charAt(baseURL.length() - 1) != '/')
			ourFullURL = baseURL.concat("/");
		else
			ourFullURL = baseURL;
		
		// Keeps baseURL up to and including "/oc/api/": "oc/api/" is seven characters, plus one
		// for the leading slash. For example, "/x/oc/api/servers" has the match at index 2, so
		// substring(0, 10) gives "/x/oc/api/".
		String ourRootURL = baseURL.substring(0, baseURL.indexOf("/oc/api/") + "oc/api/".length() + 1 );
			
		String theLink = "";
		switch(type) {
		case GET_SERVERS: 
			String serverName = obj.get("NAME").toString();
			theLink = ourFullURL.concat(serverName);
			break;
		
		case GET_CLIENTS:
		case GET_CLIENT_RISK:
			// add to the root
			serverName = obj.get("SERVER").toString();
			String clientName = obj.get("NAME").toString();
			// Client links are built from the root, not the request URL, so lists reached through
			// any path point to the canonical servers/<server>/clients/<name> location.
			theLink = ourRootURL.concat("servers/").concat(serverName).concat("/clients/").concat(clientName);
			break;
			
		case GET_SERVER_DETAIL:
		case GET_CLIENT_DETAIL:
		case GET_FILESPACE_DETAIL:
		case GET_STORAGEPOOL_DETAIL:
		case GET_STORAGEDEVICE_DETAIL:
		case GET_MGMTCLASSES_DETAIL:
			// strip a trailing "/details/"
			theLink = ourFullURL;
			
			// Drops the nine-character "/details/" suffix, so ".../servers/S1/details/" links to
			// ".../servers/S1". A full URL shorter than nine characters throws.
			if (theLink.substring(theLink.length() -9).equals("/details/"))
				theLink = ourFullURL.substring(0, theLink.length() - 9);
			break;
			
		case GET_SERVER_CLIENTS:
            clientName = obj.get("NODE_NAME").toString();
            theLink = ourFullURL.concat(clientName);
			break;
		case GET_FILESPACES:
			String filespaceName = obj.get("NAME").toString();
			theLink = ourFullURL.concat(filespaceName);
			break;
		case GET_SCHEDULES: 
			serverName = obj.get("SERVER_NAME").toString();
			String domainName = obj.get("DOMAIN_NAME").toString();
			String scheduleName = obj.get("SCHEDULE_NAME").toString();
			theLink = ourRootURL.concat("servers/").concat(serverName).concat("/domains/").concat(domainName).concat("/schedules/").concat(scheduleName).concat("/assignees/");
			break;
		case GET_SCHEDULE_ASSIGNEES: 
			clientName = obj.get("NAME").toString();
			// Cuts the request URL at "/domains/", so
			// ".../servers/S1/domains/D/schedules/X/assignees/" yields
			// ".../servers/S1/clients/<name>". A URL without "/domains/" makes indexOf return -1
			// and substring throw.
			String newBase = ourFullURL.substring(0, ourFullURL.indexOf("/domains/"));
			theLink = newBase.concat("/clients/").concat(clientName);
			break;
		case GET_SERVER_SCHEDULES:
			serverName = obj.get("SERVER").toString();
			domainName = obj.get("DOMAIN_NAME").toString();
			scheduleName = obj.get("SCHEDULE_NAME").toString();
			theLink = ourRootURL.concat("servers/").concat(serverName).concat("/domains/").concat(domainName).concat("/schedules/").concat(scheduleName);
			break;
		case GET_CLIENT_SCHEDULE: // no link is added for a client's schedule
			break;

		case GET_STORAGEPOOLS: 
			serverName = obj.get("SERVER").toString();
			String storagePoolName = obj.get("NAME").toString();
			theLink = ourRootURL.concat("servers/").concat(serverName).concat("/storagepools/").concat(storagePoolName);
			break;
		case GET_STORAGEDEVICE: 
			serverName = obj.get("SERVER").toString();
			String storageDeviceName = obj.get("NAME").toString();
			theLink = ourRootURL.concat("servers/").concat(serverName).concat("/storagedevices/").concat(storageDeviceName);
			break;
		case GET_ALL_DOMAINS: 
		case GET_SERVER_DOMAINS:  
		case GET_DOMAIN_DETAIL:
			serverName = obj.get("SERVER").toString();
			domainName = obj.get("NAME").toString();
			theLink = ourRootURL.concat("servers/").concat(serverName).concat("/domains/").concat(domainName);
			break;
		case GET_MGMTCLASSES:
			String mgmtclassName = obj.get("CLASS_NAME").toString();
			theLink = ourFullURL.concat(mgmtclassName);
			break;
		case GET_ALL_ALERTS:
		case GET_CLIENT_ALERTS:
		case GET_SERVER_ALERTS:
			// Alert entries link to the request URL itself rather than to a per-alert location.
			theLink = ourFullURL;
			break;
		}
		
		// An empty link, as in GET_CLIENT_SCHEDULE, leaves obj without a LINK key.
		if (theLink.length() > 0) 
			obj.put("LINK", theLink);
		
		return obj;
	}
	
	/**
	 * Output from the main server, matched case-insensitively, is returned untouched. For any
	 * other server the command routing messages are dropped and the rest is re-wrapped, and any
	 * parse failure returns an empty string instead of throwing.
	 */
	public static String formatIssueCommand(final String cmdOutput, final String server) {
		
		JSONArray jArr = new JSONArray();
		if(server.equalsIgnoreCase(ConnectionManager.getMainServerName()))
		{
			return cmdOutput;
		}
		// For other servers, drop the command routing messages
		try {
			// Assumes one extra bracket pair around the array, so "[[a,b]]" is parsed as "[a,b]".
			final String peeled = cmdOutput.substring(1, cmdOutput.length() - 1);
			System.out.println(peeled);
			jArr = JSONArray.parse(peeled);
		} catch (final IOException e) {
			e.printStackTrace();
			return "";
		}

		Iterator itr = jArr.iterator();
		final ArrayList<String> outputItems = new ArrayList<>();
		while(itr.hasNext()){
			final String nextItem = itr.next().toString();
			JSONObject nextObj = new JSONObject();
			boolean ignore = false;

			try {
				// Each element is reparsed from its string form; an element that is not a JSON
				// object fails the whole call with "".
				nextObj = JSONObject.parse(nextItem);
			} catch (final IOException e) {
				e.printStackTrace();
				return "";
			}

			if(nextObj.containsKey("msg")){
				try {
					final JSONObject msgObj = JSONObject.parse(nextObj.get("msg").toString());
					// These are the same numbers as commandRoutingMessageNumbers, compared here
					// one by one.
					if(msgObj.containsKey("n") && ((msgObj.get("n").toString().equals("1699")) || (msgObj.get("n").toString().equals("1687")) 
						|| (msgObj.get("n").toString().equals("1688")) || (msgObj.get("n").toString().equals("1694")) 
						|| (msgObj.get("n").toString().equals("1697")) || (msgObj.get("n").toString().equals("1696")) 
						|| (msgObj.get("n").toString().equals("1695")))){
						ignore = true;
					}
				} catch (final IOException e) {
					e.printStackTrace();
					return "";
				}
			}

			if(!ignore)
				outputItems.add(nextItem);
		}

		final String comma = ",";
		// Kept items are joined with commas inside double brackets, restoring the input's outer
		// shape. If every item is dropped the result is "[[]]".
		String outputStr = "[[";
		for(int i = 0; i < outputItems.size(); i++){
			if(i != 0)
				outputStr = outputStr.concat(comma);
			outputStr = outputStr.concat(outputItems.get(i));
		}
		outputStr = outputStr.concat("]]");
		return outputStr;
	}
}
