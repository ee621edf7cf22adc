/*
 * Contract for receiving usage records, batched as one JSON array per call.
 */
package com.ibm.evo.util.log;

import com.ibm.json.java.JSONArray;

public interface IUsageLogger {
  public void logUsage(JSONArray usageLog);
}
