/*
 * Describes one REST call (server, method, URL pattern, and path, query, header and payload
 * parameters) and builds the final URL and body from them. The add methods create each parameter
 * set on first use. getRequestUrl fills {name} placeholders from the path parameters and appends
 * the encoded query. encodePayload chooses JSON or form encoding from the Content-Type header. As
 * a Callable, call() passes the request to RestClient.sendHttpRequest and reports the outcome to
 * an optional callback.
 */
package com.ibm.tsm.rest.client;

import com.ibm.evo.util.UserAuthInfo;
import com.ibm.tsm.logging.LogSensitiveCmd;

import java.util.Base64;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 
 * Defines a HTTP request to be sent by {@link RestClient}
 * 
 */
public class HttpRequest implements Callable<HttpResponse>{

	private String serverAddress;
	private RestClient.HTTP_METHOD method;
	private	String urlPattern;	// Appended to the server address, may contain {name} path placeholders
	private RequestParams pathParams;
	private RequestParams queryParams;
	private RequestParams payload;
	private RequestParams headerParams;
	private Locale locale;
	/**
	 * Only stored, read back and printed here; call() itself does not read this flag.
	 */
	private boolean async = false;
	private AsyncHttpRequestCallback asyncCallback = null;
	/* The read timeout in milliseconds, defaults to 10 minutes.*/
	private int timeout;
	/**
	 * 600,000 ms is 10 minutes; both constructors start from this value.
	 */
	public final static int DEFAULT_READ_TIMEOUT = 600_000;  // 10 minutes

	
	public HttpRequest(String serverAddress, RestClient.HTTP_METHOD method, String urlPattern, RequestParams pathParams, RequestParams queryParams, RequestParams payload) {
		super();
		this.serverAddress = serverAddress;
		this.pathParams = pathParams;
		this.queryParams = queryParams;
		this.payload = payload;
		this.method = method;
		this.urlPattern = urlPattern;
		this.locale = Locale.ENGLISH;
		this.timeout = DEFAULT_READ_TIMEOUT;
	}
	
	/**
	 * Leaves the path, query and payload sets null; the add methods create them when first needed.
	 */
	public HttpRequest(String serverAddress, RestClient.HTTP_METHOD method, String urlPattern) {
		super();
		this.serverAddress = serverAddress;
		this.method = method;
		this.urlPattern = urlPattern;
		this.locale = Locale.ENGLISH;
		this.timeout = DEFAULT_READ_TIMEOUT;
	}	
	
	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/**
	 * Joins serverAddress and urlPattern with a single slash unless the address already ends in
	 * one, so "srv" and "v1/{id}" give "srv/v1/{id}". An empty serverAddress combined with a
	 * non-null urlPattern makes charAt throw.
	 */
	public String getRequestUrl() {
		StringBuilder s = new StringBuilder(serverAddress);
		if (urlPattern!=null) {
			if (s.charAt(s.length() - 1) != '/') {
				s.append("/");
			}
			s.append(urlPattern);
		}
		
		// Matches braces around letters and digits only, so {user_id} stays in the URL unchanged.
		// If any placeholder matches while pathParams is null, the lookup below throws
		// NullPointerException.
		Pattern pattern = Pattern.compile("\\{\\p{Alnum}*\\}");
		Matcher matcher = pattern.matcher(s);		
		StringBuffer result = new StringBuffer();
		
		while (matcher.find()) {
			String fieldToSub = matcher.group();
			if (fieldToSub.length() >= 2) {
				fieldToSub = fieldToSub.substring(1, fieldToSub.length() - 1);
				
				String value = pathParams.get(fieldToSub).toString();			
				// quoteReplacement keeps any $ or \ in a value literal. With id=42, "srv/v1/{id}"
				// becomes "srv/v1/42"; values are inserted without URL encoding.
				matcher.appendReplacement(result, Matcher.quoteReplacement(value));
			}
		}
		matcher.appendTail(result);
		
		if (queryParams!=null && !queryParams.isEmpty()) {
			// The query is appended after substitution, so braces inside query values are never
			// treated as placeholders.
			result.append("?").append(queryParams.urlEncode());
		}
		
		return result.toString();
	}

	public RequestParams getPathParams() {
		return pathParams;
	}

	public void setPathParams(RequestParams queryParams) {
		this.pathParams = queryParams;
	}
	
	public RequestParams getQueryParams() {
		return queryParams;
	}

	public void setQueryParams(RequestParams queryParams) {
		this.queryParams = queryParams;
	}

	public RequestParams getPayload() {
		return payload;
	}

	public void setPayload(RequestParams payload) {
		this.payload = payload;
	}

	public RestClient.HTTP_METHOD getMethod() {
		return method;
	}

	public void setMethod(RestClient.HTTP_METHOD method) {
		this.method = method;
	}

	public String getUrlPattern() {
		return urlPattern;
	}
	
	/**
	 * The Content-Type lookup is case-sensitive. Only the exact value
	 * "application/x-www-form-urlencoded" selects form encoding; any other value, including one
	 * with a charset suffix, falls back to JSON. With no payload the result is the empty string.
	 */
	public String encodePayload() {
		String result = "";
		if (payload != null) {
			String contentType = "application/json";
			if (this.headerParams != null) {
				contentType = Optional.ofNullable(this.headerParams.get("Content-Type")).orElse("application/json").toString();
			}
			switch (contentType) {
				case "application/json"						:	result = payload.jsonEncode();
														break;
				case "application/x-www-form-urlencoded"	:	result = payload.urlEncode();
														break;
				default										:	result = payload.jsonEncode();
			}
		}
		return result;
	}
	
	public void setUrlPattern(String urlPattern) {
		this.urlPattern = urlPattern;
	}
	
	public void addPathParam(String key, Object value){
		if(this.pathParams == null){
			this.pathParams = new RequestParams();
		}
		this.pathParams.put(key, value);
	}
	
	public void addHeaderParam(String key, Object value){
		if(this.headerParams == null){
			this.headerParams = new RequestParams();
		}
		this.headerParams.put(key, value);
	}

	/**
	 * Stores "BASIC " followed by Base64 of "username:password" (user "a" and password "b" encode
	 * "a:b"), replacing any earlier Authorization header. A null username becomes the text "null"
	 * through String.valueOf.
	 */
	public void addBasicAuthHeader(@LogSensitiveCmd UserAuthInfo authInfo) {
		String basic = String.format("%s %s ","BASIC",
				new String ( Base64.getEncoder().encodeToString(new StringBuilder(String.valueOf(authInfo.getUsername())).append(":").append(authInfo.getPassword()).toString().getBytes())));
		addHeaderParam("Authorization", basic);
	}
	
	public void addBearerAuthHeader(@LogSensitiveCmd String token) {
		addHeaderParam("Authorization", new StringBuilder("Bearer ").append(token).toString() );
	}
	
	public void addQueryParam(String key, Object value){
		if(this.queryParams == null){
			this.queryParams = new RequestParams();
		}
		this.queryParams.put(key, value);
	}
	
	public void addPayloadParam(String key, Object value){
		if(this.payload == null){
			this.payload = new RequestParams();
		}
		this.payload.put(key, value);
	}
	
	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}
		
	/**
	 * True only for POST or PUT with at least one payload entry; a payload set on GET or DELETE
	 * counts as not delivered.
	 */
	public boolean deliversPayload() {
		if (payload == null 
				|| payload.size() == 0 
				|| !(method == RestClient.HTTP_METHOD.POST 
					|| method == RestClient.HTTP_METHOD.PUT)) {
			return false;
		}
		return true;
	}


	public boolean isAsync() {
		return async;
	}

	public void setAsync(boolean async) {
		this.async = async;
	}

	public AsyncHttpRequestCallback getAsyncCallback() {
		return asyncCallback;
	}

	public void setAsyncCallback(AsyncHttpRequestCallback asyncCallback) {
		this.asyncCallback = asyncCallback;
	}

	public RequestParams getHeaderParams() {
		return headerParams;
	}

	public void setHeaderParams(RequestParams headerParams) {
		this.headerParams = headerParams;
	}

	/**
	 * The callback receives the response body, or null if no response came back. On failure it
	 * receives the exception, which is then rethrown so the caller or a Future still sees it. If
	 * invoke itself throws, handleException runs as well, with the result already received.
	 */
	@Override
	public HttpResponse call() throws Exception {
		HttpResponse httpResponse = null;
		AsyncHttpRequestCallback callback = getAsyncCallback();
		try {
			httpResponse = RestClient.sendHttpRequest(this);
			if (callback != null) {
				callback.invoke(this, (httpResponse == null) ? null : httpResponse.getResult());
			}
		}
		catch (Exception e) {
			if (callback != null) {
				callback.handleException(e, this, (httpResponse == null) ? null : httpResponse.getResult());
			}
			throw e;
		}
		return httpResponse;
	}
	
	@Override
	public String toString() {
		// Don't dump auth header contents to trace
		RequestParams hdr = this.headerParams;
		// Masks Authorization and x-api-key on clones, so the headers held by the request keep
		// their real values.
		if (hdr != null && hdr.get("Authorization") != null) {
			hdr = (RequestParams)this.headerParams.clone();
			hdr.put("Authorization", "***************");
		}
		if (hdr != null && hdr.get("x-api-key") != null) {
			hdr = (RequestParams)hdr.clone();
			hdr.put("x-api-key", "***************");
		}
		return "HttpRequest [serverAddress=" + serverAddress + ", method=" + method + ", urlPattern=" + urlPattern
				+ ", pathParams=" + pathParams + ", queryParams=" + queryParams + ", payload=" + payload
				+ ", headerParams=" + hdr + ", locale=" + locale + ", async=" + async + "]";
	}

}
