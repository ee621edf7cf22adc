/*
 * Exposes the shared RPC adapter servlet at /RPCAdapter and narrows its authentication check so
 * that a call passes only when AuthenticationHandler finds the request both secure and
 * authenticated. The cookie hook has an empty body, so no cookies are set here.
 */
package com.ibm.tsm.gui.servlets;

import com.ibm.evo.servlets.RPCAdapter;
import com.ibm.tsm.gui.authentication.AuthenticationHandler;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet(name = "RPCAdapter", urlPatterns = { "/RPCAdapter" })
public class TsmRPCAdapter extends RPCAdapter {

   private static final long serialVersionUID = 1L;

   @Override
   protected boolean isAuthenticated(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {

      // The && short-circuits, so isAuthenticated, which also gets the response, is never reached
      // for a request that is not secure.
      if (AuthenticationHandler.isSecureRequest(req)
            && AuthenticationHandler.isAuthenticated(req, resp)) {
         return true;
      }

      return false;
   }

   @Override
   protected void setCookies(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
   }

}
