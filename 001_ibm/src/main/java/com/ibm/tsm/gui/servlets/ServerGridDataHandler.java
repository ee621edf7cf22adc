/*
 * Runs a grid data method that is named in the request path and returns its rows as grid JSON. The
 * URL is split into segments, the class named by the fourth segment is loaded, and its public
 * no-argument method named by the fifth segment is found. That method is called only if it is
 * static and returns a JSONArray. The result goes to processResults, keyed by the primaryKey
 * parameter, or by "id" when that parameter is absent. sendErrorResults is public and static, so
 * the other grid handlers use it to reply with a JSON-encoded RPCException.
 */
package com.ibm.tsm.gui.servlets;

import com.ibm.evo.json.JSONConverter;
import com.ibm.evo.rpc.RPCException;
import com.ibm.evo.util.ServletUtils;
import com.ibm.json.java.JSONArray;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Server Grid Data handler that does the processing when a server grid needs to get its data
 * 
 *  This class gets called when stores of type 'ServerGridDataHandler' get used in a mainpage
 */
@WebServlet(urlPatterns = {"/ServerGridDataHandler/*"})
public class ServerGridDataHandler extends BaseServerGridDataHandler {
    private static final long serialVersionUID = 1L;

    private static OCLogger log = OCLogger
            .getLogger(OCLogGroups.OC_SERVLET);
    
	// Used to call the function 
	static final Class<?>[] EMPTY_CLASS_ARGUMENT  = new Class[0];
	static final Object[]   EMPTY_OBJECT_ARGUMENT = new Object[0];
	
	// When the request omits this parameter, handlePost falls back to DEFAULT_PRIMARY_KEY.
	static final String PARAM_PRIMARY_KEY = "primaryKey";
	static final String DEFAULT_PRIMARY_KEY = "id";

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.tsm.gui.servlets.BaseServerGridDataHandler#handlePost(javax.servlet
     * .http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    protected void handlePost(final HttpServletRequest req,
            final HttpServletResponse resp) throws ServletException, IOException {
        log.logInfo("Url " + req.getRequestURI());

        // This url is /{context}/ServerGridDataHandler/{class}/{method}
        // Where class = the fully qualified class name and
        // method = the java method of that class to call.
        String[] url = req.getRequestURI().split("/");

        // Need 4 paths at the least
        if (url.length < 5) {
            // This check runs before the try block, so a short URL propagates out of handlePost as
            // an exception and is not turned into a JSON error reply.
            throw new IllegalStateException(
                    "The service requires at least 4 paths within the url");
        }

        try {
            // For the URI /oc/ServerGridDataHandler/com.x.Rows/list, split gives "", "oc",
            // "ServerGridDataHandler", "com.x.Rows" and "list", so url[3] is the class and url[4]
            // is the method. Passing false to forName means loading the class does not run its
            // static initializers.
            final Class<?> classInstance = Class.forName(url[3], false, ServerGridDataHandler.class.getClassLoader());
            final Method method = classInstance.getMethod(url[4], EMPTY_CLASS_ARGUMENT);
            // Only static methods returning a JSONArray are accepted. This lets invoke use a null
            // target and lets the result be cast below without a ClassCastException.
            if (!Modifier.isStatic(method.getModifiers())
                    || !JSONArray.class.isAssignableFrom(method.getReturnType())) {
                throw new IllegalArgumentException("Not a grid data method: " + url[3] + "." + url[4]);
            }

            // Execute 'method' on the class
            JSONArray result = (JSONArray) method.invoke(null, EMPTY_OBJECT_ARGUMENT);
			// The primary key tells processResults which row field identifies each item.
			String primaryKey = req.getParameter(PARAM_PRIMARY_KEY);
			if(primaryKey == null) {
            	primaryKey = DEFAULT_PRIMARY_KEY;
			}

			processResults(req, resp, result, primaryKey);
        } catch (final Exception e) {
            sendErrorResults(req, resp, e);
        }
    }

    /**
     * An error occured, send the RPC exception details to JSON
     * 
     * @param request
     * @param response
     * @param e
     * @throws ServletException
     * @throws IOException
     */
    public static void sendErrorResults(final HttpServletRequest request, final HttpServletResponse response, final Exception e) throws ServletException, IOException {

    	// Method.invoke wraps any exception thrown by the grid method in
    	// InvocationTargetException. That wrapper is unwrapped so the client sees the method's own
    	// RPCException, or the real cause wrapped in a new one. Any other exception is wrapped
    	// directly.
    	log.logException(e);

        // By default, an internal exception happened
        RPCException error;

        if (e instanceof RPCException) {
            error = (RPCException) e;
        } else if (e instanceof InvocationTargetException) {
			Throwable cause = e.getCause();
			if (cause instanceof RPCException) {
				error = (RPCException) cause;
			} else {
				error = new RPCException(e.getCause());
			}
        } else {
            error = new RPCException(e);
        }

        // The content type is set before the writer is obtained, so it takes effect before any
        // body is written.
        response.setContentType("application/json");

        final PrintWriter out = ServletUtils.getGZIPPrintWriter(request, response);
        out.print(JSONConverter.toJSON(error, null));
        out.flush();
        out.close();
    }
}
