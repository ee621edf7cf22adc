package com.ibm.evo.rpc;

import com.ibm.evo.json.CoercionFailedException;
import com.ibm.evo.json.JSONAble;
import com.ibm.evo.json.JSONConverter;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.evo.json.helpers.CoercionHelper;
import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.evo.util.UserSession;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.gui.authentication.CheckRBS;
import com.ibm.tsm.gui.authentication.ITsmUserAuthInfo;
import com.ibm.tsm.gui.rpc.dependencies.AllDependencies;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.tivoli.dsm.adminapi.util.ApiUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * A request that is sent to the server from a client. The server executes the
 * method that is specified in the request.
 * 
 */
public class RPCRequest extends JSONAble {

    private static final long serialVersionUID = 1L;

    public static final String LOGGING_KEY = "log";
    public static final String USAGELOG_KEY = "guiUsage";

    @JSONSerializable
    protected String methodClazz;
    @JSONSerializable
    protected String methodName;
    @JSONSerializable
    protected Object[] methodArgs;

    protected Method _method = null;
    protected Object[] _coercedMethodArgs;

    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_RPC);

    /** The classes of the RPC namespaces, the only ones a request may name. */
    private static final Set<String> RPC_CLASSES = new AllDependencies().getClasses().stream()
            .map(DependencySet.ClassWrapper::getClazz).collect(Collectors.toSet());
    

    /**
     * Get the method that needs to be executed for this request. If arguments
     * need to be coerced to specific types, then the overloaded method version
     * will also be resolved.
     */
    public Method getMethod() throws SecurityException, NoSuchMethodException, ClassNotFoundException {
        if (this._method == null) {
            int argsCount = (this.methodArgs == null ? 0 : this.methodArgs.length);
            Class<?> clazz = this.getClazz();

            // loop through all the methods, looking for one that has a matching
            // name and argument count
            this._coercedMethodArgs = new Object[argsCount];
            for (Method m : clazz.getMethods()) {
                Class<?>[] types = m.getParameterTypes();
                if (m.getName().equals(this.methodName) && (types.length == argsCount)) {

                    // attempt to coerce arguments to match the formal method
                    // signature
                    boolean coercionFailed = false;
                    try {
                        for (int i = 0; i < types.length; i++) {
                            Class<?> targetType = types[i];

                            // coerce otherwise we'll have to reflectively
                            // coerce prior to invoking method
                            Object convertedArg;
                            convertedArg = CoercionHelper.coerceObject(this.methodArgs[i], targetType);
                        
                            this._coercedMethodArgs[i] = convertedArg;
                        }
                    } catch (CoercionFailedException cfe) {
                    	coercionFailed = true;
                    }

                    // check to see if we actually have a legit method
                    if (coercionFailed == false) {
                        this._method = m;
                        break;
                    }
                }
            }

            if (this._method == null) {
                throw new NoSuchMethodException("There is no such method named '" + this.methodName + "' with the specified arguments");
            }

        }

        return this._method;
    }

    /** Get the class that needs to be loaded for this request. */
    public Class<?> getClazz() throws ClassNotFoundException {
        if (!RPC_CLASSES.contains(this.methodClazz)) {
            throw new ClassNotFoundException(this.methodClazz + " is not an RPC namespace");
        }
        return Class.forName(this.methodClazz);
    }

    /**
     * Invoke the method and return the value the method returns. Any exceptions
     * that are thrown by the method will be re-thrown as an RPCException.
     */
    public Object invoke() throws RPCException {
        try {
            Method method = this.getMethod();
            if (method == null) {
                throw new NoSuchMethodException();
            }

            this.checkAccess(method);
            Object classInstance = this.getClassInstance();
            Class<?> rpcClazz = getClazz();

            boolean isConfigUserRestricted = false;
            
            // TODO: handle roles/accessProfile with rbs
            String role;
            if (method.isAnnotationPresent(CheckRBS.class)) {
            	role = method.getAnnotation(CheckRBS.class).role();
            	isConfigUserRestricted = method.getAnnotation(CheckRBS.class).isConfigUserRestricted();
            }
            else if (rpcClazz.isAnnotationPresent(CheckRBS.class)) {
            	role = rpcClazz.getAnnotation(CheckRBS.class).role();
            	isConfigUserRestricted = rpcClazz.getAnnotation(CheckRBS.class).isConfigUserRestricted();
            }
            else {
            	role = null;
            }

            if (role != null) {
                UserSession userSess = UserSession.getInstance();
                ITsmUserAuthInfo ua = (ITsmUserAuthInfo) userSess.getUserAuthInfo();
                if(!Arrays.stream(ua.getRoles()).anyMatch(o -> role.equals(o))) {
                	throw new RPCException("User does not have expected privelege of: " + role);
                }

                if (isConfigUserRestricted && ua.isConfigurationUser()) {
                    throw new RPCException("This function can not be accessed during a configuration session. Please log out and try again.");
                }

            }

            // invoke the REST JSON service method and get the result
            Object result = null;
            try {
                if (method.isAnnotationPresent(IgnoreLogging.class)) {
                    result = method.invoke(classInstance, this._coercedMethodArgs);
                }
                else {
                    if (logger.isLogging()) {
                        String logString = "";
                        if (this.methodArgs != null) {
                            String[] argsArray = JSONConverter.toJSON(methodArgs).replace("\"", "").split(",");
                            logString = Arrays.toString(ApiUtils.maskCmdPassword(argsArray));
                        }
                        logger.debug("Entering RPC method: %s, Arguments: %s", this.methodName, logString);
                    }
                    result = method.invoke(classInstance, this._coercedMethodArgs);
                    
                    if (logger.isLogging()) {
                        logger.debug("Exited RPC method: %s, Result: %s", this.methodName, result );
                    }
                }
            }
            catch (NullPointerException e) {
                throw new NullPointerException("RPC Method is not static, and Object instance was null.");
            }

            return result;
        }
        catch (InvocationTargetException e) {
            logger.logException(e);
            Throwable cause = e.getCause();
            if (cause instanceof RPCException) {
                throw (RPCException) cause;
            }
            else {
                throw new RPCException(e.getCause());
            }
        }
        catch (Exception e) {
            logger.logException(e);
            throw new RPCException(e);
        }
    }

    /**
     * Allows subclasses to return an instance to invoke the method on instead
     * of invoking it statically.
     */
    protected Object getClassInstance() throws RPCException {
        return null;
    }

    /**
     * Allows subclasses to deny access to a method by throwing an
     * RPCException.
     */
    protected void checkAccess(@SuppressWarnings("unused") Method method) throws RPCException {
        // do nothing...
    }

    /** Parse a JSON string into an RPCRequest object. */
    public static RPCRequest parse(String json) throws RPCException {
        RPCRequest obj = null;
        if (json != null) {
            JSONObject jsonObj = null;
            try {
                jsonObj = JSONObject.parse(json);
                
                postParseProcessing(jsonObj);
                obj = (RPCRequest) JSONConverter.toObject(jsonObj);
            }
            catch (Exception e) {
                // the request may carry credentials, so its content is not logged
                logger.logException(e, "Could not parse JSON string");
                throw new RPCException(e);
            }
        }
        return obj;
    }
    
    /**
     * Additional processing to the {@link JSONObject} before converting to a concrete class. 
     * Directly modifies the underlying {@code jsonObj}.
     */
    protected static void postParseProcessing(JSONObject jsonObj) {
        Object logObj = jsonObj.get(LOGGING_KEY);
        if (logObj != null && logObj instanceof String) {
            String log = (String) logObj;
            System.out.println("Client>" + log);
            logger.debug("Client>" + log);
            jsonObj.remove(LOGGING_KEY);
        }
        
        Object usageLogObj = jsonObj.get(USAGELOG_KEY);
        if(usageLogObj != null && usageLogObj instanceof JSONArray){
            JSONArray usageLog = (JSONArray)usageLogObj;
            logger.debug("CLIENT USAGE: %s", usageLog);
            jsonObj.remove(USAGELOG_KEY);
        }
    }

    @Override
    public String toString() {
        return "[RPCRequest; methodClazz=" + this.methodClazz + ", methodName=" + this.methodName + ", # args="
                + ((this.methodArgs == null) ? 0 : this.methodArgs.length) + "]";
    }

    // /////////////////////////////////////////////////////////////////////////
    // get/set methods
    // /////////////////////////////////////////////////////////////////////////
    /**
     * Get the methodClazz.
     */
    public String getMethodClazz() {
        return this.methodClazz;
    }

    /**
     * Set the methodClazz.
     */
    public void setMethodClazz(String methodClazz) {
        this.methodClazz = methodClazz;
    }

    /**
     * Get the methodName.
     */
    public String getMethodName() {
        return this.methodName;
    }

    /**
     * Set the methodName.
     */
    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    /**
     * Get the methodArgs.
     */
    public Object[] getMethodArgs() {
        return this.methodArgs;
    }

    /**
     * Set the methodArgs.
     */
    public void setMethodArgs(Object... methodArgs) {
        this.methodArgs = methodArgs;
    }

}
