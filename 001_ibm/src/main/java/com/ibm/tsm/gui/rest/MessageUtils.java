package com.ibm.tsm.gui.rest;

import com.ibm.json.java.JSONObject;

import java.util.ArrayList;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static helpers that build the JSON or XML message bodies returned by the REST
 * resources. Every body built here is wrapped under the "Message" envelope.
 */
public class MessageUtils extends WebApplicationException

{
   private static final String ENVELOPE = "Message";

   public static final String INVALID_PARAMS = "Invalid input parameter";
   public static final String MISSING_PARAMS = "Missing required parameter";
   public static final String MISSING_PASSWORD = "Missing password";
   public static final String INVALID_ENVELOPE = "The envelope is incorrect. Should be: ";
   public static final String XML_HEADER = "[application/xml]";

   protected static enum MessageType {
                                      INPUT, SERVER, EXCEPTION, PARAMS, CREATED
   }

   // Establish the logger
   private static final Logger logger = LoggerFactory.getLogger(RestApiExceptionHandler.class);

   /*
    * messageBuilder
    * Move the JSON message from TSM or the exception message to the JSONObject result
    * if weread the error from TSM there is a Messagefordev and Messageforuser.
    * 
    * @param JSONObject, the JSON message from TSM
    * 
    * @param String, the Exception message for Internal
    * 
    * @rparam HTTP Headers, we need to check if the body needs to be in JSON or XML.
    * 
    * @param messageType specifies the type of messageBuilder() being called.
    * 
    * @param String, not used; the output is always under the Message envelope
    * 
    * @Return Response that always contain the headers & HTTPStatus and a JSON/XML in the body.
    */
   public static Response messageBuilder(JSONObject jsonMessage,
                                         String stringMessage,
                                         HttpHeaders headers,
                                         MessageType type,
                                         String paramName)
   {
      // Dispatches on the message type to build the body. The status is then read back from inside
      // the "Message" envelope, so every builder used here must wrap its output under ENVELOPE.
      // The caller's paramName is never passed on.
      logger.info("messageBuilder()");
      int httpStatus = 500;
      JSONObject jsonObj = new JSONObject();
      if (type == MessageType.INPUT)
         jsonObj = messageOutput(jsonMessage, ENVELOPE);
      else if (type == MessageType.SERVER)
         jsonObj = messageServer(jsonMessage, ENVELOPE);
      else if (type == MessageType.EXCEPTION)
         jsonObj = messageExceptionOutput(stringMessage, ENVELOPE);
      else if (type == MessageType.PARAMS)
         jsonObj = messageInputParams(stringMessage, ENVELOPE);
      else if (type == MessageType.CREATED)
         jsonObj = messagePostCreated(jsonMessage, stringMessage);
      else
         return Response.status(Response.Status.INTERNAL_SERVER_ERROR).build(); // Should not hit this case
      // Get the HTTPStatus to use per messageBuilder call Ex: 409,200, 400, etc
      httpStatus =  (Integer) ((JSONObject) jsonObj.get(ENVELOPE)).get("HTTPStatus");
      // The list's string form must be exactly "[application/xml]", a single application/xml
      // entry. Any other Accept list gets JSON, including one that also names application/json.
      if (headers.getAcceptableMediaTypes().toString().equals(XML_HEADER)) {
         try {
            String xml = ApiUtils.jsonToXml(jsonObj);
            xml = ApiUtils.xmlHelper(xml, ENVELOPE, ENVELOPE);
            return Response.status(httpStatus).entity(xml).build();
         } catch (Exception e) {
            // If XML conversion fails, the client gets a bare 500 with no body, whatever status
            // the message carried.
            logger.error(e.getMessage());
            return Response.serverError().build();
         }
      }
      return Response.status(httpStatus).entity(jsonObj.toString()).build();
   }

   // Create the Json output for the body from a log
   private static JSONObject messageOutput(JSONObject message, String paramName) {
      JSONObject jsonObj = new JSONObject();
      // The message must carry an "s" entry, or toString() throws. Any "s" value containing "E"
      // maps to 409 Conflict; every other value maps to 200.
      jsonObj.put("Messagefordev", message.get((String) "def" != null ? "def":"na"));
      if (message.get("s").toString().contains("E"))
         jsonObj.put("HTTPStatus", Response.Status.CONFLICT.getStatusCode());
      else
         jsonObj.put("HTTPStatus", Response.Status.OK.getStatusCode());
      // if rparamName is set we need the output to be in JSON under that Location
      jsonObj = ApiUtils.outputWrapper(paramName, jsonObj);
      return jsonObj;
   }

 // Create the Json output for the body from a log
   private static JSONObject messageServer(JSONObject message, String paramName) {
      // Same as messageOutput, but it also copies the "n" entry into "RC".
      JSONObject jsonObj = new JSONObject();
      jsonObj.put("RC", message.get((String) "n" != null ? "n":"na"));
      jsonObj.put("Messagefordev", message.get((String) "def" != null ? "def":"na"));
      if (message.get("s").toString().contains("E"))
         jsonObj.put("HTTPStatus", Response.Status.CONFLICT.getStatusCode());
      else
         jsonObj.put("HTTPStatus", Response.Status.OK.getStatusCode());
      // if rparamName is set we need the output to be in JSON under that Location
      jsonObj = ApiUtils.outputWrapper(paramName, jsonObj);
      return jsonObj;
   }

   /**
    * A null or empty message is reported as "na". The status is always 500.
    */
   private static JSONObject messageExceptionOutput(String message, String paramName) {
      JSONObject jsonObj = new JSONObject();
      jsonObj.put("Messagefordev", message == null || message.isEmpty() ? "na":message);
      jsonObj.put("HTTPStatus", Response.Status.INTERNAL_SERVER_ERROR.getStatusCode());
      // if rparamName is set we need the output to be in JSON under that Location
      jsonObj = ApiUtils.outputWrapper(paramName, jsonObj);
      return jsonObj;
   }

   /**
    * The message is stored as given, so a null message yields a null "Messagefordev". The status
    * is always 400.
    */
   private static JSONObject messageInputParams(String message, String paramName) {
      JSONObject jsonObj = new JSONObject();
      jsonObj.put("Messagefordev", message);
      jsonObj.put("HTTPStatus", Response.Status.BAD_REQUEST.getStatusCode());
      // if rparamName is set we need the output to be in JSON under that Location
      jsonObj = ApiUtils.outputWrapper(paramName, jsonObj);
      return jsonObj;
   }

   /**
    * Always wraps under ENVELOPE and returns 201. "Messagefordev2" is added only when
    * stringMessage is not null.
    */
   private static JSONObject messagePostCreated(JSONObject jsonMessage, String stringMessage) {
      JSONObject jsonObj = new JSONObject();
      jsonObj.put("RC", jsonMessage.get((String) "n" != null ? "n":"na"));
      jsonObj.put("Messagefordev", jsonMessage.get((String) "def" != null ? "def":"na"));
      if (stringMessage != null)
         jsonObj.put("Messagefordev2", stringMessage);
      jsonObj.put("HTTPStatus", Response.Status.CREATED.getStatusCode());
      // json is always wrapped in envelope
      jsonObj = ApiUtils.outputWrapper(ENVELOPE, jsonObj);
      return jsonObj;
   }

   /**
    * Merges several per-function results into one "Message" envelope and sends it with the status
    * the caller supplies. An empty list yields an empty envelope.
    */
   public static Response messageBuilderMultiFunc(HttpHeaders headers,
                                                  int highestHttpStatus,
                                                  ArrayList<JSONObject> list)
   {
      logger.info("messageBuilderMultiFunc()");
      JSONObject jsonObj = new JSONObject();
      for (JSONObject jsonTemp : list) {
         // Each element must hold exactly one key that maps to a JSONObject. Only the first key is
         // read. The inner object is re-keyed under that name, so a repeated key keeps only the
         // later element.
         String key = (String) jsonTemp.keySet().iterator().next();
         jsonTemp = (JSONObject) jsonTemp.get(key.toString());
         jsonObj.put(key, jsonTemp);
      }
      // json is always wrapped in envelope
      jsonObj = ApiUtils.outputWrapper(ENVELOPE, jsonObj);
      // Intercept and convert to XML
      if (headers.getAcceptableMediaTypes().toString().equals(XML_HEADER)) {
         try {
            // If it is an XML request convert the output to XML
            String xml = ApiUtils.jsonToXml(jsonObj);
            xml = ApiUtils.xmlHelper(xml, ENVELOPE, ENVELOPE);
            return Response.status(highestHttpStatus).entity(xml).build();
         } catch (Exception e) {
            logger.error(e.getMessage());
            return Response.serverError().build();
         }
      }
      return Response.status(highestHttpStatus).entity(jsonObj.toString()).build();
   }

   /**
    * Builds the same bodies as messageBuilder but returns the JSON object without a response. This
    * lets callers combine several results. Here paramName is honoured for every type except
    * CREATED. An unrecognised type falls back to a 500 body with "na".
    */
   public static JSONObject messageData(JSONObject jsonMessage,
                                        String stringMessage,
                                        HttpHeaders headers,
                                        MessageType type,
                                        String paramName)
   {
      if (type == MessageType.INPUT)
         return messageOutput(jsonMessage, paramName);
      else if (type == MessageType.SERVER)
         return messageServer(jsonMessage, paramName);
      else if (type == MessageType.EXCEPTION)
         return messageExceptionOutput(stringMessage, paramName);
      else if (type == MessageType.PARAMS)
         return messageInputParams(stringMessage, paramName);
      else if (type == MessageType.CREATED)
         return messagePostCreated(jsonMessage, stringMessage);
      else
         return messageExceptionOutput(null, paramName);
   }

   /**
    * Puts the whole given object under "RC" inside the "Message" envelope.
    */
   public static JSONObject messageCombine(JSONObject jsonMessage) {
      JSONObject jsonObj = new JSONObject();
      jsonObj.put("RC", jsonMessage);
      // json is always wrapped in envelope
      jsonObj = ApiUtils.outputWrapper(ENVELOPE, jsonObj);
      return jsonObj;
   }

   // Get the highest HTTPStatus
   public static int highestHttpStatus(JSONObject jsonMessage, int currentStatus, String functionName) {
      // jsonMessage must hold functionName mapped to an object with an Integer "HTTPStatus". The
      // larger status wins, and a tie keeps currentStatus. For example, current 200 and entry 409
      // give 409.
      int httpStatus = (Integer) ((JSONObject) jsonMessage.get(functionName)).get("HTTPStatus");
      if (currentStatus >= httpStatus)
         return currentStatus;
      else
         return httpStatus;
   }

}
