/*
 * Builds the survey address for one language by joining fixed query pairs with the language passed
 * to the constructor. For example, "en" places lang=en after the offering id, then the product
 * type, test flag, trial user and long version pairs, in that order.
 */
package com.ibm.tsm.gui.beans;

/**
 * Holding the data for loading "OPF" branded survey.
 *
 */
public class OPFSurveyBean extends SurveyBean {
    
	private static final long serialVersionUID = 1L;
	private static final String MAIN_URL = "https://survey.medallia.eu/?";
	private static final String CONTEXT_ROOT = "ibm-onprem-offering";
	private static final String OFFERING_ID_KEY = "&offeringId";
	private static final String LANG_KEY ="&lang";
	private static final String PRODUCT_TYPE = "&productType=2";
	private static final String TRAIL_USER = "&trialUser=No";
	private static final String LONG_VERSION ="&longVersion=Yes";
	private static final String TEST_FLAG ="&testFlag=No";
	//Medallia survey offering id
	public static final String  OFFERING_ID_VALUE = "5725W99";
	//Number of days until show again
	public static final String SUBSEQUENT_DAYS_UNTIL_SHOW_AGAIN = "90";
	public static final String INITIAL_DAYS_UNTIL_SHOW = "30";
	
	private String langValue;
	
	public OPFSurveyBean(String lang) {
		this.langValue=lang;
	}
	
	/**
	 * A private no-argument constructor leaves langValue null, so the URL would then carry the
	 * text null.
	 */
	@SuppressWarnings("unused")
	private OPFSurveyBean() {}

	@Override
	public String getURL() {
		// Form and return the OPF medallia url
		return new StringBuilder(MAIN_URL).append(CONTEXT_ROOT).append(OFFERING_ID_KEY).append("=").append(OFFERING_ID_VALUE).append(LANG_KEY).append("=")
				.append(langValue).append(PRODUCT_TYPE).append(TEST_FLAG).append(TRAIL_USER).append(LONG_VERSION).toString();
	}
}
