/*
 * Wraps an HTTP request so that parameter values, the parameter map and single headers are checked
 * against two script patterns each time they are read. A value that matches either pattern is
 * logged by name and returned as null. Array and map lookups keep only the passing values, and a
 * key whose values all fail is dropped. Nothing is cached, so the checks repeat on every call, and
 * the wrapped request itself is never changed.
 */
package com.ibm.tsm.gui.servlets.filters;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * Request wrapper that SecurityFilter puts around each request. It refuses parameter and header
 * values that carry script content: such a value reads as absent (null, or left out of the
 * arrays and the map). The checks are the ones SecurityFilter applies to the encoded URI, on the
 * decoded values.
 */
public class ValidatingHttpRequest extends HttpServletRequestWrapper {

   private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SERVLET);

   /**
    * (?is) makes the match case-insensitive and lets "." cross line breaks. matches() must cover
    * the whole string, hence the leading and trailing ".*". So "<SCRIPT>" on one line and
    * "</script>" on a later line is refused.
    */
   private static final String SCRIPT_TAG = "(?is).*<script>.*</script>.*";
   /**
    * [(=)] matches one character after src: an opening bracket, an equals sign or a closing
    * bracket. javascript may appear anywhere later, so "src=x.javascript" is refused too.
    */
   private static final String SCRIPT_SRC = "(?is).*src[(=)].*javascript.*";

   public ValidatingHttpRequest(HttpServletRequest request) {
      super(request);
   }

   @Override
   public String getParameter(String name) {
      return validate(name, super.getParameter(name));
   }

   @Override
   public String[] getParameterValues(String name) {
      return validate(name, super.getParameterValues(name));
   }

   @Override
   public Map<String, String[]> getParameterMap() {
      // A new map is filled instead of editing the wrapped one, and it is returned unmodifiable,
      // so callers cannot put refused values back.
      Map<String, String[]> params = new HashMap<String, String[]>();
      for (Map.Entry<String, String[]> entry : super.getParameterMap().entrySet()) {
         String[] values = validate(entry.getKey(), entry.getValue());
         if (values != null) {
            params.put(entry.getKey(), values);
         }
      }
      return Collections.unmodifiableMap(params);
   }

   @Override
   public String getHeader(String name) {
      return validate(name, super.getHeader(name));
   }

   private String[] validate(String name, String[] values) {
      if (values == null) {
         return null;
      }
      List<String> valid = new ArrayList<String>();
      for (String value : values) {
         if (validate(name, value) != null) {
            valid.add(value);
         }
      }
      // An array with no passing value becomes null, so a parameter whose values were all refused
      // reads as absent, as it does from getParameter.
      return valid.isEmpty() ? null : valid.toArray(new String[0]);
   }

   private String validate(String name, String value) {
      if (value != null) {
         // spaces are removed first, as SecurityFilter removes the encoded ones from the URI
         String compressed = value.replace(" ", "");
         if (compressed.matches(SCRIPT_TAG) || compressed.matches(SCRIPT_SRC)) {
            // Only the parameter or header name is logged, never the refused value.
            logger.logInfo("Refused value with script content in: " + name);
            return null;
         }
      }
      return value;
   }
}
