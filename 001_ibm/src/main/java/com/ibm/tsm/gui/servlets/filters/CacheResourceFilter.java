/*
 * Adds no-cache headers to HTTP responses before passing the request down the filter chain. A
 * debug flag read once in init turns the headers off for the whole application.
 */
package com.ibm.tsm.gui.servlets.filters;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class is used to prevent browser from caching the server
 * responses.
 */
public class CacheResourceFilter implements Filter {

   private static final String HEADER_PRAGMA_KEY = "Pragma";
   private static final String HEADER_CACHE_CONTROL_KEY = "Cache-Control";
   /**
    * Static, so every instance of this filter shares the value set by the latest init call.
    */
   private static boolean bypassCache = false;

   /**
    * Only the exact value "1" bypasses the headers; a missing parameter or any other value, such
    * as "true", keeps them.
    */
   @Override
   public void init(FilterConfig config) throws ServletException {
      // extract the debug flag from the config
      bypassCache = "1".equals(config.getServletContext().getInitParameter("debug"));
   }

   @Override
   public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain chain) throws IOException, ServletException
   {
      if ( servletRequest instanceof HttpServletRequest) {
         if ( servletResponse instanceof HttpServletResponse && !bypassCache) {
               HttpServletResponse _httpResponse = (HttpServletResponse) servletResponse;
               
               // The headers are added before the chain runs, so they are in place before
               // downstream code can commit the response. addHeader appends, so Cache-Control goes
               // out as three separate values.
               _httpResponse.addHeader(HEADER_PRAGMA_KEY, "no-cache");
               _httpResponse.addHeader(HEADER_CACHE_CONTROL_KEY, "no-store");
               _httpResponse.addHeader(HEADER_CACHE_CONTROL_KEY, "no-cache");
               _httpResponse.addHeader(HEADER_CACHE_CONTROL_KEY, "must-revalidate,expires=0;public");
         }
         chain.doFilter(servletRequest, servletResponse);
      }
   }

   @Override
   public void destroy() {
      
   }
}
