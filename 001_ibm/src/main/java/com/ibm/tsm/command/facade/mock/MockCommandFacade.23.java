package com.ibm.tsm.command.facade.mock;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.logging.AJLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Mock implementation of ICommandFacade. Each advice method here may answer from a mapped mock
 * file, and otherwise runs the matching body method.
 */
public class MockCommandFacade implements ICommandFacade {

    /**
     * Directory the body methods read their fixed file names from. It is separate from the
     * directory the advice methods take from MockProperties.
     */
    private String pathToMockDir = null;

	/**
	 * Static join point part passed to AJLogger so the before, after-returning and after-throwing
	 * entries for getMaintSchedules share one identity.
	 */
	private static JoinPoint.StaticPart ajc$tjp_145;
	/**
	 * Same role as above, for getScheduleDetails.
	 */
	private static JoinPoint.StaticPart ajc$tjp_149;

	/**
	 * Advice for getAlertConfig. Mock data is returned only when MockProperties is present, the
	 * call has no arguments and getFileName maps the method name to a file. In every other case
	 * the body method runs.
	 */
	private static final Object getAlertConfig_aroundBody237$advice(MockCommandFacade ajc$this, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure aroundClosure, JoinPoint jp) {
		Object rtnValue = null;
		
		MockProperties mockProperties = CommandFacade.getMockProperties();

		//set to true so the command facade can be used
		boolean proceed = true;
		Signature signature = jp.getSignature();
		// The log tag names the return shape this advice handles, here rtnsJSONArray.
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", 
						signature.getDeclaringType().getName() + "." + signature.getName());
		// args holds one entry per parameter of the intercepted method, and its length alone
		// decides whether mock data may be used.
		Object args[] = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);

		//mock properties file exists and args equal 0 for this method, then return mock data
		if (mockProperties != null && args.length == 0) {
			String fName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProperties, signature.getName());
			// A null file name means no mock file is mapped to this method name, so proceed stays
			// true.
			if(fName != null){
				//mock data was found so turn off proceed
				proceed = false;				
				// proceed is already false at this point, so even a null result read from the mock
				// file is returned as is and the body method is not run.
				rtnValue = MockUtils.getTsmJSONArray(fName, mockProperties.getPathToMockDir());
			}
		} 
		
		if(proceed == true){
			rtnValue = getAlertConfig_aroundBody236(ajc$this, thisJoinPoint);
		} 
		
		return rtnValue;
	}

	private static final JSONString getNotificationAdmins_aroundBody238(MockCommandFacade ajc$this, String alertTrigger, JoinPoint jp) {
		return null;
	}
    
	/**
	 * getNotificationAdmins takes one argument, so args.length is 1 and the mock lookup never
	 * runs; the body method's result is always returned.
	 */
	private static final Object getNotificationAdmins_aroundBody239$advice(MockCommandFacade ajc$this, String alertTrigger, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure aroundClosure, JoinPoint jp) {
		Object rtnValue = null;
		
		MockProperties mockProperties = CommandFacade.getMockProperties();

		//set to true so the command facade can be used
		boolean proceed = true;
		Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", 
						signature.getDeclaringType().getName() + "." + signature.getName());
		Object args[] = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);

		//mock properties file exists and args equal 0 for this method, then return mock data
		if (mockProperties != null && args.length == 0) {
			String fName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProperties, signature.getName());
			if(fName != null){
				//mock data was found so turn off proceed
				proceed = false;				
				rtnValue = MockUtils.getTsmJSONString(fName, mockProperties.getPathToMockDir());
			}
		} 
		
		if(proceed == true){
			rtnValue = getNotificationAdmins_aroundBody238(ajc$this, alertTrigger, thisJoinPoint);
		} 
		
		return rtnValue;
	}

	/**
	 * Builds an object whose "p" entry holds the schedules and "c" entry holds the scripts from
	 * maint_schedules.json. A null table object gives two empty arrays instead, so both keys are
	 * always present.
	 */
	private static final JSONObject getMaintSchedules_aroundBody240(MockCommandFacade ajc$this, JoinPoint jp) {
		try
		{
		    AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_145, jp);
		    JSONObject results = new JSONObject();
		    JSONObject tables = MockUtils.getTsmJSONObject("maint_schedules.json", ajc$this.pathToMockDir);
		    JSONArray schedules = null, scripts = null;

		    if (tables != null)
		    {
		        // A value under either key that is not a JSONArray throws ClassCastException,
		        // which the catch block logs and rethrows.
		        schedules = (JSONArray) tables.get("schedules");
		        scripts = (JSONArray) tables.get("scripts");
		        schedules = JSONUtils.getFirstItemsArray(schedules);
		        scripts = JSONUtils.getFirstItemsArray(scripts);
		    } else
		    {
		        schedules = new JSONArray();
		        scripts = new JSONArray();
		    }

		    results.put("p", schedules);
		    results.put("c", scripts);

		    // Reached only on success; failures are logged by the after-throwing call instead.
		    AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(results, ajc$tjp_145);
		    return results;
		}
		catch (Throwable throwable)
		{
		  AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_145);
		  // The original throwable is rethrown after logging, so callers see the same failure.
		  throw throwable;
		}
	}
	
	/**
	 * Advice for getMaintSchedules, which takes no arguments, so a mapped mock file can replace
	 * the body method here.
	 */
	private static final Object getMaintSchedules_aroundBody241$advice(MockCommandFacade ajc$this, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure aroundClosure, JoinPoint jp) {
		Object rtnValue = null;
		
		MockProperties mockProperties = CommandFacade.getMockProperties();

		//set to true so the command facade can be used
		boolean proceed = true;
		Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", 
						signature.getDeclaringType().getName() + "." + signature.getName());
		Object args[] = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);

		//mock properties file exists and args equal 0 for this method, then return mock data
		if (mockProperties != null && args.length == 0) {
			String fName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProperties, signature.getName());
			if(fName != null){
				//mock data was found so turn off proceed
				proceed = false;				
				rtnValue = MockUtils.getTsmJSONObject(fName, mockProperties.getPathToMockDir());
				// The mock result is logged before it is returned, whether or not the file gave a
				// value.
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + rtnValue);
			}
		} 
		
		if(proceed == true){
			rtnValue = getMaintSchedules_aroundBody240(ajc$this, thisJoinPoint);
		} 
		
		return rtnValue;
	}

	/**
	 * selectedScheds is not used, and every call reads selected_schedules.json.
	 */
	private static final JSONArray getSelectedClientSchedules_aroundBody242(MockCommandFacade ajc$this, String[] selectedScheds, JoinPoint jp) {
		return MockUtils.getTsmJSONArray("selected_schedules.json", ajc$this.pathToMockDir);
	}

	/**
	 * The call carries one argument, so the mock branch is skipped and this always delegates to
	 * the body method.
	 */
	private static final Object getSelectedClientSchedules_aroundBody243$advice(MockCommandFacade ajc$this, String[] selectedScheds, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure aroundClosure, JoinPoint jp) {
		Object rtnValue = null;
		
		MockProperties mockProperties = CommandFacade.getMockProperties();

		//set to true so the command facade can be used
		boolean proceed = true;
		Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", 
						signature.getDeclaringType().getName() + "." + signature.getName());
		Object args[] = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);

		//mock properties file exists and args equal 0 for this method, then return mock data
		if (mockProperties != null && args.length == 0) {
			String fName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProperties, signature.getName());
			if(fName != null){
				//mock data was found so turn off proceed
				proceed = false;				
				rtnValue = MockUtils.getTsmJSONArray(fName, mockProperties.getPathToMockDir());
			}
		} 
		
		if(proceed == true){
			rtnValue = getSelectedClientSchedules_aroundBody242(ajc$this, selectedScheds, thisJoinPoint);
		} 
		
		return rtnValue;
	}

	/**
	 * serverName and selected are not used, so the result depends only on
	 * membership_dialog_scheds.json.
	 */
	private static final JSONArray getSelectedClientsMemberships_aroundBody244(MockCommandFacade ajc$this, String serverName, String[] selected, JoinPoint jp) {
		return MockUtils.getTsmJSONArray("membership_dialog_scheds.json", ajc$this.pathToMockDir);
	}
	
	/**
	 * Two arguments keep args non-empty, so this always delegates to the body method.
	 */
	private static final Object getSelectedClientsMemberships_aroundBody245$advice(MockCommandFacade ajc$this, String serverName, String[] selected, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure aroundClosure, JoinPoint jp) {
		Object rtnValue = null;
		
		MockProperties mockProperties = CommandFacade.getMockProperties();

		//set to true so the command facade can be used
		boolean proceed = true;
		Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", 
						signature.getDeclaringType().getName() + "." + signature.getName());
		Object args[] = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);

		//mock properties file exists and args equal 0 for this method, then return mock data
		if (mockProperties != null && args.length == 0) {
			String fName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProperties, signature.getName());
			if(fName != null){
				//mock data was found so turn off proceed
				proceed = false;				
				rtnValue = MockUtils.getTsmJSONArray(fName, mockProperties.getPathToMockDir());
			}
		} 
		
		if(proceed == true){
			rtnValue = getSelectedClientsMemberships_aroundBody244(ajc$this, serverName, selected, thisJoinPoint);
		} 
		
		return rtnValue;
	}

	/**
	 * parent_ID is not used, and every call reads membership_dialog_nodes.json.
	 */
	private static final JSONString getCliAssNodes_aroundBody246(MockCommandFacade ajc$this, String parent_ID, JoinPoint jp) {
		return MockUtils.getTsmJSONString("membership_dialog_nodes.json", ajc$this.pathToMockDir);
	}
	
	/**
	 * One argument keeps the mock branch from running, so the body method always supplies the
	 * result.
	 */
	private static final Object getCliAssNodes_aroundBody247$advice(MockCommandFacade ajc$this, String parent_ID, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure aroundClosure, JoinPoint jp) {
		Object rtnValue = null;
		
		MockProperties mockProperties = CommandFacade.getMockProperties();

		//set to true so the command facade can be used
		boolean proceed = true;
		Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", 
						signature.getDeclaringType().getName() + "." + signature.getName());
		Object args[] = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
	
		//mock properties file exists and args equal 0 for this method, then return mock data
		if (mockProperties != null && args.length == 0) {
			String fName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProperties, signature.getName());
			if(fName != null){
				//mock data was found so turn off proceed
				proceed = false;				
				rtnValue = MockUtils.getTsmJSONString(fName, mockProperties.getPathToMockDir());
			}
		} 
		
		if(proceed == true){
			rtnValue = getCliAssNodes_aroundBody246(ajc$this, parent_ID, thisJoinPoint);
		} 
		
		return rtnValue;
	}

	/**
	 * Returns client_sched_details.json for any serverName and parent_ID, with entry, return and
	 * failure logged through AJLogger.
	 */
	private static final JSONObject getScheduleDetails_aroundBody248(MockCommandFacade ajc$this, String serverName, String parent_ID, JoinPoint jp) {
		try
		{
		    AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_149, jp);
		    JSONObject details = MockUtils.getTsmJSONObject("client_sched_details.json", ajc$this.pathToMockDir);
		    AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(details, ajc$tjp_149);
		    return details;
		}
		catch (Throwable throwable)
		{
		  AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_149);
		  throw throwable;
		}
	}
	
	/**
	 * Two arguments keep the mock branch from running, so the result always comes from the body
	 * method, including its AJLogger entries.
	 */
	private static final Object getScheduleDetails_aroundBody249$advice(MockCommandFacade ajc$this, String serverName, String parent_ID, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure aroundClosure, JoinPoint jp) {
		Object rtnValue = null;
		
		MockProperties mockProperties = CommandFacade.getMockProperties();

		//set to true so the command facade can be used
		boolean proceed = true;
		Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", 
						signature.getDeclaringType().getName() + "." + signature.getName());
		Object args[] = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);

		//mock properties file exists and args equal 0 for this method, then return mock data
		if (mockProperties != null && args.length == 0) {
			String fName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProperties, signature.getName());
			if(fName != null){
				//mock data was found so turn off proceed
				proceed = false;				
				rtnValue = MockUtils.getTsmJSONObject(fName, mockProperties.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + rtnValue);
			}
		} 
		
		if(proceed == true){
			rtnValue = getScheduleDetails_aroundBody248(ajc$this, serverName, parent_ID, thisJoinPoint);
		} 
		
		return rtnValue;
	}

	private static final JSONString getStoragePoolStatus_aroundBody250(MockCommandFacade ajc$this, String serverName, String storagePoolName, JoinPoint jp) {
		return null;
	}
	
	/**
	 * Two arguments keep the mock branch from running, so the body method's result is always
	 * returned.
	 */
	private static final Object getStoragePoolStatus_aroundBody251$advice(MockCommandFacade ajc$this, String serverName, String storagePoolName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure aroundClosure, JoinPoint jp) {
		Object rtnValue = null;
		
		MockProperties mockProperties = CommandFacade.getMockProperties();

		//set to true so the command facade can be used
		boolean proceed = true;
		Signature signature = jp.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", 
						signature.getDeclaringType().getName() + "." + signature.getName());
		Object args[] = jp.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);

		//mock properties file exists and args equal 0 for this method, then return mock data
		if (mockProperties != null && args.length == 0) {
			String fName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProperties, signature.getName());
			if(fName != null){
				//mock data was found so turn off proceed
				proceed = false;				
				rtnValue = MockUtils.getTsmJSONString(fName, mockProperties.getPathToMockDir());
			}
		} 
		
		if(proceed == true){
			rtnValue = getStoragePoolStatus_aroundBody250(ajc$this, serverName, storagePoolName, thisJoinPoint);
		} 
		
		return rtnValue;
	}

	/**
	 * Every parameter, including reportType, is ignored. The getTsmJson result for
	 * stgCapacityConfig.json is wrapped in a JSONString.
	 */
	private static final JSONString getStgCapacityConfig_aroundBody252(MockCommandFacade ajc$this, String serverName, String stgPoolName, int reportType, String stgCommand, JoinPoint jp) {
		return new JSONString(ajc$this.getTsmJson("stgCapacityConfig.json"));
	}
}
