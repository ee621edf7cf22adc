/*
 * Carries up to four string keys, or a server name plus a RegisterNodeParams object, that say what
 * to retrieve. Values are set once through the constructors and only read back through getters.
 * getKeySuffix joins whichever string keys are non-null into one suffix.
 */
package com.ibm.tsm.command.facade;

import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.tsm.command.model.RegisterNodeParams;

public class RetrieveParms 
{
	private String serverName;//key 1
	private String objectName;//key 2
	private String thirdName;//key 3
	private String fourthName;//key 4
	private RegisterNodeParams input;  //special case where the input itself is the key
	
	public RetrieveParms() 
	{
		// Delegates to the three-argument constructor, so every key, fourthName and input stay
		// null.
		this(null,null, null);	
	}
	
	public RetrieveParms(String serverName)
	{
		this(serverName,null, null);
	}
	
	public RetrieveParms(String serverName, String objectName)
	{
		this(serverName, objectName, null);
	}
	
	public RetrieveParms(String serverName, String objectName,@IgnoreLogging String thirdName)
	{
		this.serverName=serverName;
		this.objectName=objectName;
		this.thirdName = thirdName;
	}
	
	/**
	 * The other keys stay null, so getKeySuffix returns just the server part for this instance;
	 * input never enters the suffix.
	 */
	public RetrieveParms(String serverName, RegisterNodeParams input) {
		this.serverName = serverName;
		this.input = input;
	}
	
	/**
	 * The 4 parmeter constructor is to be used when 4 keys are needed
	 * @param serverName
	 * @param objectName
	 * @param thirdName
	 * @param fourthName
	 */
	public RetrieveParms(String serverName, String objectName, String thirdName, String fourthName)
	{
		this.serverName=serverName;
		this.objectName=objectName;
		this.thirdName = thirdName;
		this.fourthName = fourthName;
	}
	
	public String getServerName()
	{
		return serverName;
		
	}
	
	public String getObjectName()
	{
		return objectName;
		
	}
	
	public String getThirdName()
	{
		return thirdName;
	}
	
	public String getFourthName() {
		return fourthName;
	}
	
	public RegisterNodeParams getNodeParams() {
		return input;
	}
	
	public String getKeySuffix()
	{
		// Appends each non-null key in fixed order, each prefixed with an underscore. For server
		// "S1", object null and third "T" this gives "_S1_T", so a skipped key leaves no empty
		// slot. With all keys null the result is the empty string.
		StringBuffer suffix = new StringBuffer();
		
		if (serverName != null) {
			suffix.append("_").append(serverName);
		}
		if (objectName != null) {
			suffix.append("_").append(objectName);
		}		
		if (thirdName != null) {
			suffix.append("_").append(thirdName);
		}	
		if (fourthName != null) {
			suffix.append("_").append(fourthName);
		}
			
		return suffix.toString();
	}
}
