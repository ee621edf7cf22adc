/*
 * JSON object that can also render its entries as a form or query string; HttpRequest uses it for
 * path, query, header and payload values.
 */
package com.ibm.tsm.rest.client;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Extends <code> JSONObject </code> to define and encode the content required in a 
 * HTTP request that delivers content, such as headers/querys/path/payload.
 *
 */
public class RequestParams extends JSONObject{
	
	private static final long serialVersionUID = 1L;
	protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_COMMAND);
	private static String charset = "UTF-8";


	/** 
	 * URL encodes this <code>RequestParams</code> object in the form: paramName=paramValue, joined with the & 
	 * character.
	 * 
	 * @return the encoded payloadParams
	 */
	public String urlEncode() {
		String encodedPayload = "";
		StringBuilder payload = new StringBuilder();

		try {			
			String value;			
			for(Object key : this.keySet()) {				
				// Null values encode as empty, so {a: null, b: "x y"} gives "a=&b=x+y" in keySet
				// order. URLEncoder also escapes keys and turns spaces into plus signs.
				value = (get(key) == null) ? "" : get(key).toString();
				payload.append(URLEncoder.encode(key.toString(), charset)).append("=");
				payload.append(URLEncoder.encode(value, charset)).append("&");
			}

			// Remove last character &
			if (payload.length() > 0) {
				// Drops the "&" added after the last pair; an empty object yields the empty
				// string.
				payload.deleteCharAt(payload.length() - 1);
			}
			encodedPayload = payload.toString();		

		} catch (UnsupportedEncodingException e1) {
			logger.logInfo("RequestParams:encodeParams - Unsupported encoding exception resulting in empty param list");
		}
		
		return encodedPayload;
	}


	/** 
	 * JSON encodes this <code>RequestParams</code> object.
	 * 
	 * @return the encoded payload, or an empty string if serialization fails
	 */
	public String jsonEncode() {
		String payload = "";
		try {
			payload = this.serialize();
		} catch (Exception e) {
			// serialization failure yields an empty payload
		}
		return payload;
	}

}
