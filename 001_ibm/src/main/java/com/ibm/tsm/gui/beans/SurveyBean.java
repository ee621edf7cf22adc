/*
 * Abstract JSON bean for surveys: subclasses supply getURL, toString returns the toJSON output,
 * and a shared static logger is available to subclasses.
 */
package com.ibm.tsm.gui.beans;

import com.ibm.evo.json.JSONAble;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

public abstract class SurveyBean
extends JSONAble {
  
  /**
	 * default serial version UID
	 */
	private static final long serialVersionUID = 1L;

	protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SCRATCHPAD);
	
	public static String SURVEY_ID = "IBM_SPOC_SURVEY";
  
  @Override
  public String toString() {
      return toJSON();
  }
  
  public abstract String getURL();
  
  @Override
  public boolean equals(Object other) {
    return false;
  }
}
