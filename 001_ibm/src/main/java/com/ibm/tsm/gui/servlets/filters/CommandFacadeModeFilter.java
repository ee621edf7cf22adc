package com.ibm.tsm.gui.servlets.filters;

import com.ibm.evo.util.UserSession;
import com.ibm.tsm.command.facade.CommandFacade;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpServletRequest;

@WebFilter(filterName = "CommandFacadeModeFilter", urlPatterns = { "/RPCAdapter", "/*" })
public class CommandFacadeModeFilter implements Filter {

   @Override
   public void destroy() {
   }
   
   /**
    * Retrieve the value of the "datamode" parameter from the session or request,
    * and set the mode of the CommandFacade accordingly.
    * @see Filter#doFilter
    */
   @Override
   public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain chain) throws IOException, ServletException
   {
      if ( servletRequest instanceof HttpServletRequest) {
         // get datamode property value from session or request
         CommandFacade.Mode mode = (CommandFacade.Mode)UserSession.getInstance().attr("datamode");
         if (null == mode) { // not in session; check request
            String dataType = servletRequest.getParameter("datamode");
            String addMockToGrid = servletRequest.getParameter("addMockToGrid");
            // Precedence is session, then request parameter, then the context init parameter.
            if (dataType == null) { // not in request; use init param
               dataType = servletRequest.getServletContext().getInitParameter("datamode");
            }
            mode = CommandFacade.Mode.fromString(dataType);
            
            // store datamode property value into session (for subsequent requests)
            UserSession sess = UserSession.getInstance();
            // Stored even when it came from the init parameter, so this lookup runs once per
            // session.
            sess.attr("datamode", mode);
            
            // store addMockToGrid property value into session, if present
            if (mode != CommandFacade.Mode.REAL && addMockToGrid != null)
               sess.attr("addMockToGrid", addMockToGrid);
         }
         
         // now explicitly set datamode property value, overriding any existing set value
         CommandFacade.setMode(mode);
      }
      
      // call next filter
      chain.doFilter(servletRequest, servletResponse);
   }

   @Override
   public void init(FilterConfig fConfig) throws ServletException {
   }

}
