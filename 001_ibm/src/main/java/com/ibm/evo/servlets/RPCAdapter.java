/*
 * Handles JSON remote-procedure calls sent by POST. doPost sets the JSON response headers and
 * answers requests that isAuthenticated refuses with 401 and a fixed message. For accepted
 * requests it lets setCookies run, reads the whole body, parses it with generateRequestFromJSON
 * and passes the result to executeRPC. Parse failures and RPCException both become an RPCResponse
 * carrying error messages, so the client still gets a JSON body. Subclasses supply the
 * authentication and cookie steps and may override parsing.
 */
package com.ibm.evo.servlets;

import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.evo.rpc.RPCException;
import com.ibm.evo.rpc.RPCRequest;
import com.ibm.evo.rpc.RPCResponse;
import com.ibm.evo.util.ServletUtils;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class RPCAdapter extends HttpServlet {
    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_RPC);
            
	
	/**
	 * The body is empty, so no servlet configuration is read at start-up.
	 */
	public void init(ServletConfig config) throws ServletException 
	{}
	
	protected void doPost(HttpServletRequest request, HttpServletResponse response) 
	   			throws ServletException, IOException
	{
		// Set before getReader is called, because the request encoding must be fixed before the
		// body is read.
		request.setCharacterEncoding("utf-8");
		// Set the response content type, filename and some response headers
		response.setContentType("application/json; charset=UTF-8; filename=rpcResponse.txt");
		response.addHeader("Content-Disposition", "attachment; filename=rpcResponse.txt");
		response.addHeader("X-Content-Type-Options", "nosniff");
		// The content type and headers are set before the writer is obtained.
		PrintWriter out = ServletUtils.getGZIPPrintWriter(request, response);
		
		if (! isAuthenticated(request, response)) {
			response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
			out.println("{\"message\": \"Not Authorized\"}");
			out.flush();
			out.close();
			return;
		}
        
        // Runs only for authenticated requests, before the body is read.
        setCookies(request, response);
		
		RPCResponse rpcResponse = null;
        BufferedReader reader = request.getReader();
		StringBuffer sb = new StringBuffer();
		String line = null;
		// Lines are joined without separators, so the line breaks in the body are dropped.
		while((line = reader.readLine()) != null) {
			sb.append(line);
		}
		
		String jsonObject = sb.toString();
		
		try {
			RPCRequest rpcRequest = generateRequestFromJSON(jsonObject);
			// A null from parsing is reported as an error message in the response, not as an
			// exception, and the raw body goes to the FFDC log.
			if( rpcRequest == null )
			{
			    logger.logFFDC("RPCAdapter", "doPost", "RPCRequest was not able to be parsed. ERROR: The JSON provided is incorrect or is not parsable. JSON: " + sb.toString());
			    rpcResponse = new RPCResponse();
			    rpcResponse.addMessage("ERROR: The JSON provided is incorrect or is not parsable.");
			}
			else{
			    rpcResponse = executeRPC(rpcRequest);
			}
		}catch(RPCException e){
		    logger.logException(e);
		    rpcResponse = new RPCResponse();
		    rpcResponse.addMessage("ERROR: The JSON provided is incorrect or is not parsable.");
		    rpcResponse.addMessage(e.toString());
		}

		// The exclude list set in executeRPC decides which fields toJSON leaves out.
		if(rpcResponse != null)
			out.println(rpcResponse.toJSON(rpcResponse.getAnnotationExclude()));
		
		out.flush();
		out.close();
	}
	
    /* 
     * Used to determine if request has been authenticated.
     */
    protected abstract boolean isAuthenticated(HttpServletRequest request, HttpServletResponse response)
    				throws ServletException, IOException;
    
    /* 
     * Sets cookies on the response.
     */
    protected abstract void setCookies(HttpServletRequest request, HttpServletResponse response)
    				throws ServletException, IOException;
    				
	/**
	 * Attempts to create the object and invoke the method associated with the RPCRequest.
	 * 
	 * @param rpcRequest the RPCRequest (typically created from the call-back from the form with JSON)
	 * @return an RPCResponse with the result and/or any messages.
	 */
	private RPCResponse executeRPC(RPCRequest rpcRequest)
	{
		RPCResponse rpcResponse = new RPCResponse();
		Object result = null;
		try {
			// A failed invoke leaves result null and records "internalError" and the exception as
			// messages. The null result is still set below.
			result = rpcRequest.invoke();
		} catch (RPCException e) {
            logger.logException(e);
            rpcResponse.addMessage("internalError");
			rpcResponse.addMessage(e);
		}
		// When the invoked method returns its own RPCResponse, that response is sent as it is,
		// without the messages or annotation handling below.
		if(result instanceof RPCResponse)
		{
			rpcResponse = (RPCResponse)result;
		}
		else 
		{
	        /* log message if in debug */
	        if(rpcResponse.hasMessages()) {
	            for(Object message : rpcResponse.getMessages())
	            {
	                logger.debug(message.toString());
	            }
	        }
			rpcResponse.setResult(result);
			try{
                Method method = rpcRequest.getMethod();
                // The method's JSONSerializable ignore list becomes the exclude list that doPost
                // passes to toJSON. Any exception here is logged, and the response is still
                // returned with no exclude list.
                if(method.isAnnotationPresent(JSONSerializable.class)){
                    rpcResponse.setAnnotationExclude(method.getAnnotation(JSONSerializable.class).ignore());
                }	            
			}catch(Exception e){
			    logger.logException(e);
			}
		
		}
		
		return rpcResponse;
	}
	
	/**
	 * Parses the JSON into an RPCRequest.
	 */
	protected RPCRequest generateRequestFromJSON(String jsonObject)
	throws RPCException 
	{		
		// Overridable parsing hook; doPost treats a null return as unparsable JSON.
		return RPCRequest.parse(jsonObject);	
	}
	

	private static final long serialVersionUID = 1L;
}
