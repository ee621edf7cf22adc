/*
 * Holds a lazily built singleton whose construction parses ClientRecommendations.json from the
 * classpath into a static JSONObject, which getRecommends then returns. getInstance is
 * synchronized, so concurrent first calls build and parse only once. The static helpers need no
 * instance: one loads the matching properties bundle for a locale, the other builds a per-user
 * cache key.
 */
package com.ibm.tsm.oslc;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * OSLCFactory<br>
 * Used to hold singletons
 */
public class OSLCFactory {
  
  /**
   * SimpleDateFormat pattern with a numeric zone, for example 2000-01-31T13:05:00+0100.
   */
  public static final String ISO_8601_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
  
  private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_OSLC);
  
  private static final String CLIENT_RECOMMENDATIONS_JSON = "/com/ibm/tsm/oslc/ClientRecommendations.json";
  private static final String CLIENT_RECOMMENDATIONS_RSBUNDLE = "com.ibm.tsm.oslc.ClientRecommendations";
  private static final String KEY_SUFFIX="_OSLC_LOGS";
  
  private static OSLCFactory instance = null;
  /**
   * Static and set only by the constructor, so it stays null until getInstance has succeeded once.
   */
  private static JSONObject recommends = null;
  
  public static synchronized OSLCFactory getInstance() throws IOException {
    if ( instance == null ) {
      instance = new OSLCFactory();
    }
    return instance;
  }
  
  private OSLCFactory() throws IOException {
    // try-with-resources closes the stream even when parsing fails; an IOException leaves instance
    // null, so a later getInstance call tries again.
    try (final InputStream fin = OSLCFactory.class.getResourceAsStream(CLIENT_RECOMMENDATIONS_JSON)) {
      recommends = JSONObject.parse(fin);
      logger.text(this, "OSLCFactory", "recommends: "+recommends);
    }
  }
  
  public JSONObject getRecommends() {
    return recommends;
  }
  
  public static ResourceBundle getResourceBundle(final Locale locale) {
    return PropertyResourceBundle.getBundle(CLIENT_RECOMMENDATIONS_RSBUNDLE, locale);
  }
  
  /**
   * Example: "alice" gives "USER_ALICE_OSLC_LOGS"; a null userName throws NullPointerException.
   */
  public static String getCacheKey(final String userName){
    return "USER_"+userName.toUpperCase()+KEY_SUFFIX;
  }

}
