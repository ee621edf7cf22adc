package com.ibm.tsm.gui.rest;

/**
 * This class holds all the information needed to determine how to format the
 * data.
 *
 */
public class ApiFormatData {

	private ApiUtils.FormatType type;
	private String singularWrapperName;
	private String pluralWrapperName;
	private ApiUtils.requestType request;
	private String path;
	
	/**
	 * 
	 * Returns ApiFormatData object
	 * @param type of format (List, Single, etc)
	 * @param singularWrapper singular wrapper name
	 * @param pluralWrapper plural wrapper name
	 * @param reqType type of request - from the requestType enum
	 * @param path get absolute path from uriInfo and send
	 */
	public ApiFormatData(ApiUtils.FormatType type, String singularWrapper, String pluralWrapper, ApiUtils.requestType reqType, String path){
		this.type = type;
		this.singularWrapperName = singularWrapper;
		this.pluralWrapperName = pluralWrapper;
		this.request = reqType;
		this.path = path;
	}
	
	public ApiUtils.FormatType getType() {
		return type;
	}
	public String getSingularWrapperName() {
		return singularWrapperName;
	}
	public String getPluralWrapperName() {
		return pluralWrapperName;
	}
	/**
	 * Returns the request type given as reqType, not the FormatType; getType returns that.
	 */
	public ApiUtils.requestType getFormatType() {
		return request;
	}
	/**
	 * Absolute request URI that formatters pass to ApiUtils.addDataLink.
	 */
	public String getPath() {
		return path;
	}
}
