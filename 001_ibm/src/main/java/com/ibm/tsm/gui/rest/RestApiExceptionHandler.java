/*
 * Maps every exception that escapes a JAX-RS resource to a JSON error response. The status comes
 * from a WebApplicationException's response, or is 500 otherwise. A 404 or 405 gets a message
 * built from the injected request's URL and method, and every other status is logged and reported
 * as 500 with the exception's own message. The code and status name go into an ErrorHandling
 * object, whose wrapped JSON becomes the response body.
 */
package com.ibm.tsm.gui.rest;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Provider
public class RestApiExceptionHandler implements ExceptionMapper<Throwable>
{

   // Establish the logger
   private static final Logger logger = LoggerFactory.getLogger(RestApiExceptionHandler.class);

   /**
    * Injected by the runtime for the current request; the messages and log lines read its URL and
    * method.
    */
   @Context
   private HttpServletRequest request;

   @Override
   public Response toResponse(Throwable ex) {
      logger.info("RestapiExceptionHandler()");
      ErrorHandling error = new ErrorHandling();
      // Only web application exceptions carry a response status
      int status = ex instanceof WebApplicationException
                   ? ((WebApplicationException) ex).getResponse().getStatus()
                   : Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
      if (status == 404) {
         logger.error("Incorrect URL: " + request.getRequestURL());
         logger.error(ex.getMessage());
         error.setMessage("Incorrect URL: " + request.getRequestURL());
      }
      else if (status == 405) {
         logger.error("Incorrect Method: " + request.getMethod() + " for URL: " + request.getRequestURL());
         logger.error(ex.getMessage());
         error.setMessage("Incorrect Method: " + request.getMethod() + " for " + request.getRequestURL());
      }
      else {
         logger.error(ex.getMessage());
         logger.error("URL: " + request.getRequestURL());
         logger.error("Method: " + request.getMethod());
         error.setMessage(ex.getMessage());
         // Any other status becomes 500, so for example a 400 or 409 WebApplicationException is
         // returned as 500.
         status = Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
      }
      error.setCode(status);
      // By this point the status is only 404, 405 or 500, all standard codes, so fromStatusCode
      // finds a match.
      error.setHttpStatus(Response.Status.fromStatusCode(status).toString());
      // Json output always is wrapped
      error.setWrapper();
      // Json output always will contain the HTTPStatus & Response Body
      return Response.status(status).entity(error.getJsonError().toString()).type(MediaType.APPLICATION_JSON).build();
   }
}
