/*
 * Wraps a REST service, whose instances are described by OSSMProperties, into static calls for
 * volumes, snapshots, pools, keys, proxies and instance status. Volume, snapshot and pool calls
 * build a relative HttpRequest, and runRequest(request, default) rebinds it to the first
 * configured instance under BASE_URL. Key, status and proxy calls address one given instance
 * through getURL. Those calls end in the six-argument runRequest, which adds bearer or basic auth,
 * sends the request, turns a 404 into a default body, retries once on 401 when allowed and passes
 * the body through fixJson. Shared state is a per-instance JWT map, a 90-second key cache, session
 * attributes and a thread pool that getOssms uses to poll servers in parallel.
 */
package com.ibm.tsm.command.ossm;

import com.ibm.evo.json.JSONString;
import com.ibm.evo.rpc.RPCException;
import com.ibm.evo.util.DaemonThreadFactory;
import com.ibm.evo.util.UserSession;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.command.servers.ConfigServerCmds;
import com.ibm.tsm.gui.cache.CacheManager;
import com.ibm.tsm.gui.cache.CacheTimeSpan;
import com.ibm.tsm.gui.cache.ICache;
import com.ibm.tsm.gui.rpc.handlers.HeartbeatRPC;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.rest.client.CommunicationException;
import com.ibm.tsm.rest.client.HttpRequest;
import com.ibm.tsm.rest.client.HttpResponse;
import com.ibm.tsm.rest.client.RestClient;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.ws.rs.core.Response;

public class OSSMCmdsProcessor extends BaseCmdsProcessor {
	

	protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_FACADE);
	/**
	 * Daemon threads run the per-server status probes of getOssms concurrently and do not keep the
	 * JVM alive; the pool grows to as many threads as there are servers polled at once.
	 */
	private static ExecutorService asyncRequestProcessor = Executors.newCachedThreadPool(new DaemonThreadFactory("OSSMCmdsProcessor - Async Request Handler"));
	private static String OSSM_TOKEN = "ossmToken";
	private static String BASE_URL = "api/v1beta/";
	
	private static final String API_KEY_HEADER = "x-api-key";
	private static final String AS_USER_HEADER = "X-As-User";
	
	private static final Pattern versionPattern = Pattern.compile("((\\d+\\.){3}\\d+)");
	
	/**
	 * Responses from this endpoint and from KEYS_ENDPOINT are masked in the log, since they carry
	 * tokens and key material.
	 */
	private static final String AUTH_ENDPOINT = BASE_URL + "auth";
	private static final String KEY_ENDPOINT = BASE_URL + "internal/registration/key/{keyId}";
	private static final String KEYS_ENDPOINT = BASE_URL + "internal/registration/key";
	private static final String POOLS_ENDPOINT = "pool";
	private static final String POOL_ENDPOINT = "pool/{poolId}";
	private static final String POOL_DIRS_ENDPOINT = "pool/{poolId}/stgdir";
	private static final String PROXIES_ENDPOINT = BASE_URL + "proxy";
	private static final String SNAPSHOTS_ENDPOINT = "snapshot";
	private static final String SNAPSHOT_ENDPOINT = "snapshot/{snapshotId}";
	private static final String STATUS_ENDPOINT = BASE_URL + "status";
	private static final String VOLUMES_ENDPOINT = "volume";
	private static final String VOLUME_SNAPSHOT_ENDPOINT = "volume/{volId}/snapshot";
	private static final String VOLUME_PATH_ENDPOINT = "volume/{volId}/path";
	
	/**
	 * Returned in place of a body when no instance is configured or the service answers 404.
	 */
	private static final String EMPTY_ARRAY = "[]";
	private static final String EMPTY_OBJECT = "{}";
	
	/**
	 * Reuses an existing clone volume of the snapshot if there is one; otherwise it creates a
	 * clone and returns that clone's paths. The ids are compared as strings, so a numeric
	 * snapshot_id 42 matches "42".
	 */
	public static JSONString getPathsBySnapshot(String snapshotId) {
		Optional<JSONObject> snapshotClone = getSnapshotClones().stream()
				.filter(clone -> {
					String cloneId = Optional.ofNullable(clone.get("snapshot_id")).orElse("").toString();
					return cloneId.equals(snapshotId);
				})
				.findFirst();
		if (snapshotClone.isPresent()) {
			String volId = Optional.ofNullable(snapshotClone.get().get("id")).orElse("").toString();
			return getPaths(volId);
		} else {
			
			// The clone name is derived from the snapshot id, e.g. snapshot 42 gives
			// "snapshot_clone-42". Once created, later calls find the clone through
			// getSnapshotClones and do not create another.
			String name = "snapshot_clone-" + snapshotId;
			String cloneResult = createSnapshotClone(name, snapshotId).toString();
			try {
				JSONObject clone = JSONObject.parse(cloneResult);
				String volId = Optional.ofNullable(clone.get("id")).orElse("").toString();
				return getPaths(volId);	
			} catch (java.io.IOException e) {
				logger.logException(e, "Unable to parse result JSON " + cloneResult);
				throw new RPCException(e);
			}
		}
	}
	
	/**
	 * Lists the paths of one volume; with no instance, or on 404, the result is "[]".
	 */
	public static JSONString getPaths(String volId) {
		
		HttpRequest request = new HttpRequest(BASE_URL, RestClient.HTTP_METHOD.GET, VOLUME_PATH_ENDPOINT);
		request.addPathParam("volId", volId);
		return new JSONString(runRequest(request, EMPTY_ARRAY));
	}
	
	public static JSONString getSnapshot(String snapshotId) {
		HttpRequest request = new HttpRequest(BASE_URL, RestClient.HTTP_METHOD.GET, SNAPSHOT_ENDPOINT);
		request.addPathParam("snapshotId", snapshotId);
		return new JSONString(runRequest(request, EMPTY_OBJECT));
	}
	
	/**
	 * The snapshot name joins epoch milliseconds and the volume id, e.g. "<millis>-7", so two
	 * calls within the same millisecond produce the same name.
	 */
	public static JSONString createSnapshot(String volId) {
		
		HttpRequest request = new HttpRequest(BASE_URL, RestClient.HTTP_METHOD.POST, VOLUME_SNAPSHOT_ENDPOINT);
		request.addPathParam("volId", volId);
		request.addPayloadParam("snapshot_name", new Date().getTime() + "-" + volId);
		logger.logInfo(request.toString());
		return new JSONString(runRequest(request));
	}
	
	/**
	 * snapshotId must be a decimal integer string, because new BigInteger throws
	 * NumberFormatException on anything else, before any request is sent.
	 */
	public static JSONString createSnapshotClone(String name, String snapshotId) {
		HttpRequest request = new HttpRequest(BASE_URL, RestClient.HTTP_METHOD.POST, VOLUMES_ENDPOINT);
		request.addPayloadParam("name", name);
		request.addPayloadParam("volume_type", "filesystem");
		request.addPayloadParam("snapshot_id", new BigInteger(snapshotId));
		return new JSONString(runRequest(request));
	}
	
	/**
	 * Fetches every volume and keeps those whose is_clone is true; a volume without the field
	 * counts as not a clone.
	 */
	public static List<JSONObject> getSnapshotClones() {
		String volumes = getVolumes().toString();
		List<JSONObject> allVols;
		try {
			allVols = JSONArray.parse(volumes);
		} catch (java.io.IOException e) {
			logger.logException(e, "Unable to parse result JSON " + volumes);
			throw new RPCException(e);
		}
		List<JSONObject> clones = allVols.stream()
			.filter(volume -> {
				Boolean isClone = Optional.ofNullable((Boolean)volume.get("is_clone")).orElse(false);
				return isClone;
			})
			.collect(Collectors.toList());
		
		return clones;
	}
	
	public static JSONString getVolumes() {
		
		HttpRequest request = new HttpRequest(BASE_URL, RestClient.HTTP_METHOD.GET, VOLUMES_ENDPOINT);
		return new JSONString(runRequest(request, EMPTY_ARRAY));
	}
	
	
	public static JSONString createVolume(String name, String poolId) {
		
		HttpRequest request = new HttpRequest(BASE_URL, RestClient.HTTP_METHOD.POST, VOLUMES_ENDPOINT);
		request.addPayloadParam("name", name);
		request.addPayloadParam("volume_type", "filesystem");
		request.addPayloadParam("pool_id", new BigInteger(poolId));
		return new JSONString(runRequest(request));
	}
		
	/**
	 * Places the volume in the first pool that getOSSMPools returns, so only pools with a node
	 * name qualify. With none of them, RPCException is thrown.
	 */
	public static JSONString createTPVolume(String name) {
		
		Optional<JSONObject> pool = getOSSMPools().stream().findFirst();
		if (pool.isPresent()) {
			String poolId = pool.get().get("pool_id").toString();
			return createVolume(name, poolId);
		} else {
			throw new RPCException("no pools found");
		}
		
	}
	
	public static JSONString getSnapshots() {
		
		HttpRequest request = new HttpRequest(BASE_URL, RestClient.HTTP_METHOD.GET, SNAPSHOTS_ENDPOINT);
		return new JSONString(runRequest(request, EMPTY_ARRAY));
	}
	
	/**
	 * Only "yes" or "y" in any case passes through unchanged; anything else, null included, is
	 * sent as "no". For example "Y" stays "Y" and "true" becomes "no". The call returns true
	 * whenever runRequest does not throw, which includes a 404.
	 */
	public static Boolean removePool(String poolId, String hardreset) {
		if (!"yes".equalsIgnoreCase(hardreset) && !"y".equalsIgnoreCase(hardreset)) {
			hardreset = "no";
		}
		HttpRequest request = new HttpRequest(BASE_URL, RestClient.HTTP_METHOD.DELETE, POOL_ENDPOINT);
		request.addPathParam("poolId", poolId);
		request.addQueryParam("hardreset", hardreset);
		runRequest(request);
		return true;
	}

	/**
	 * Posts with no payload, and returns true unless runRequest throws.
	 */
	public static Boolean addPool(String poolId) {
		HttpRequest request = new HttpRequest(BASE_URL, RestClient.HTTP_METHOD.POST, POOL_ENDPOINT);
		request.addPathParam("poolId", poolId);
		runRequest(request);
		return true;
	}
	
	/**
	 * Issues one directory request per pool, one after another, and adds the parsed list to each
	 * pool object under "dirs".
	 */
	public static List<JSONObject> getOSSMPoolInfo() {
		List<JSONObject> pools = getOSSMPools();
		for (JSONObject pool : pools) {
			String poolId = Optional.ofNullable(pool.get("pool_id")).orElse("").toString();
			JSONString dirs = getStoragePoolDirectories(poolId);
			List<JSONObject> parsed;
			try {
				parsed = JSONArray.parse(dirs.toString());
			} catch (java.io.IOException e) {
				logger.logException(e, "Unable to parse result JSON " + pools);
				throw new RPCException(e);
			}
			pool.put("dirs", parsed);
		}
		return pools;
	}
	
	public static JSONString getStoragePoolDirectories(String poolId) {
		
		HttpRequest request = new HttpRequest(BASE_URL, RestClient.HTTP_METHOD.GET, POOL_DIRS_ENDPOINT);
		request.addPathParam("poolId", poolId);
		return new JSONString(runRequest(request, EMPTY_ARRAY));
	}
	
	/**
	 * Keeps only pools whose node_credential.sp_pool_node is non-empty; a pool without
	 * node_credential is checked against an empty object and is dropped.
	 */
	public static List<JSONObject> getOSSMPools() {
		
		JSONString pools = getStoragePools();
		List<JSONObject> parsed;
		try {
			parsed = JSONArray.parse(pools.toString());
		} catch (java.io.IOException e) {
			logger.logException(e, "Unable to parse result JSON " + pools);
			throw new RPCException(e);
		}
		List<JSONObject> gatewayPools = parsed.stream()
			.filter(pool -> {
				JSONObject node = (JSONObject) Optional.ofNullable(pool.get("node_credential")).orElse(new JSONObject());
				String nodeName = Optional.ofNullable(node.get("sp_pool_node")).orElse("").toString();
				return !nodeName.isEmpty();
			})
			.collect(Collectors.toList());
		
		return gatewayPools;
	}
	
	public static JSONString getStoragePools() {
		
		HttpRequest request = new HttpRequest(BASE_URL, RestClient.HTTP_METHOD.GET, POOLS_ENDPOINT);
		
		return new JSONString(runRequest(request, EMPTY_ARRAY));
	}
	
	
	private static String getGatewayToken() throws CommunicationException {
		String token = Optional.ofNullable(UserSession.getInstance().attr(OSSM_TOKEN)).orElse("").toString();
		if (token.isEmpty()) {
			token = authenticate(null, "");
		}
		return token;
	}
	
	/**
	 * Posts to the auth endpoint with the key in the X-As-User header. It goes through the
	 * two-argument runRequest, so it uses basic auth and gets no 401 retry, and it returns the
	 * response's token_string.
	 */
	private static String authenticate(OSSMProperties ossm, String apiKey) {
		HttpRequest request = new HttpRequest(getURL(ossm), RestClient.HTTP_METHOD.POST, AUTH_ENDPOINT);
		request.addHeaderParam(AS_USER_HEADER, apiKey);
		String result = runRequest(request, ossm);
		JSONObject json;
		try {
			json = JSONObject.parse(result);
		} catch (java.io.IOException e) {
			logger.logException(e, "Unable to parse result JSON");
			throw new RPCException(e);
		}
		String jwtToken = json.get("token_string").toString();
		return jwtToken;
	}
	
	private static String getURL(OSSMProperties ossm) {
		return "https://" + ossm.getHost() + ":" + ossm.getPort();
	}
	
	/**
	 * With an empty default, a 404 or an unconfigured instance gives "".
	 */
	private static String runRequest(HttpRequest request) {
		return runRequest(request, "");
	}
	
	/**
	 * Runs a request built on BASE_URL on the instance the session works with, the first one
	 * configured. With none configured, or on a 404, the answer is the given default.
	 */
	private static String runRequest(HttpRequest request, String defaultIfNoneFound) {
		// Only the first configured id is used, even when several instances exist.
		JSONArray ids = OSSMProperties.getOssmIds();
		if (ids.isEmpty()) {
			return defaultIfNoneFound;
		}
		OSSMProperties ossm = OSSMProperties.getOssmInstance(ids.get(0).toString());
		// Only the method, URL pattern, path and query params and payload are carried over, and
		// the pattern gets the BASE_URL prefix; authentication is added later in the six-argument
		// overload.
		HttpRequest ossmRequest = new HttpRequest(getURL(ossm), request.getMethod(), BASE_URL + request.getUrlPattern(),
				request.getPathParams(), request.getQueryParams(), request.getPayload());
		return runRequest(ossmRequest, ossm, Optional.of(defaultIfNoneFound));
	}
	
	/**
	 * Basic auth, no default (a 404 gives ""), no retry, errors logged.
	 */
	private static String runRequest(HttpRequest request, OSSMProperties ossm) {
		return runRequest(request, ossm, Optional.empty(), Optional.empty(), false, false);
	}
	
	/**
	 * Basic auth with a caller-supplied 404 default, no retry.
	 */
	private static String runRequest(HttpRequest request, OSSMProperties ossm, Optional<String> defaultIfNoneFound) {
		return runRequest(request, ossm, Optional.empty(), defaultIfNoneFound, false, false);
	}
	
	/**
	 * Bearer auth for the given API key, with one retry on 401.
	 */
	private static String runRequest(HttpRequest request, OSSMProperties ossm, String apiKey) {
		return runRequest(request, ossm, Optional.of(apiKey), Optional.empty(), true, false);
	}
	
	/**
	 * Bearer auth with one retry on 401 and the given 404 default.
	 */
	private static String runRequest(HttpRequest request, OSSMProperties ossm, String apiKey, String defaultIfNoneFound) {
		return runRequest(request, ossm, Optional.of(apiKey), Optional.of(defaultIfNoneFound), true, false);
	}
	
	/**
	 * Central sender: apiKey selects bearer or basic auth, defaultIfNoneFound is the body for a
	 * 404, retry allows one re-authentication on 401, and nolog suppresses the logging of other
	 * failures.
	 */
	private static String runRequest(HttpRequest request, OSSMProperties ossm, Optional<String> apiKey, Optional<String> defaultIfNoneFound, Boolean retry, Boolean nolog) {
		HttpResponse result;
		try {
			
			
			if (apiKey.isPresent()) {
				// The JWT comes from the instance's per-key map and is fetched through
				// authenticate on first use.
				String jwtToken = getJwt(ossm, apiKey.get()); 
	
				request.addBearerAuthHeader(jwtToken);
			} else {
				request.addBasicAuthHeader(ossm.getOSSMCreds());
			}
			
			result = RestClient.sendHttpRequest(request);
				
			if (!request.getUrlPattern().endsWith(AUTH_ENDPOINT) && !request.getUrlPattern().endsWith(KEYS_ENDPOINT)) {
				logger.logInfo("Control Agent response -> " + result.getResult());
			} else {
				logger.logInfo("Control Agent response -> ********");
			}
			// A literal "null" body is raised as a 404 so that the catch below maps it to the
			// default.
			if ("null".equalsIgnoreCase(result.getResult())) {
				throw new CommunicationException(CommunicationException.COMMUNICATION_ERROR_TYPE.INVALID_RESPONSE, "null response from control agent", Response.Status.NOT_FOUND.getStatusCode());
			}
		} catch (CommunicationException e) {
			// On 401 with retry allowed, the cached JWT for this key is dropped, and the request
			// is resent once with retry false. A second 401 then falls through and is thrown.
			if (e.getHttpReturnCode() == Response.Status.UNAUTHORIZED.getStatusCode() && retry) {
				
				logger.logInfo("Invalid session, attempting to reestablish session with control agent");
				
				ossm.getJwts().remove(apiKey.orElse(""));
				
				return runRequest(request, ossm, apiKey, defaultIfNoneFound, false, false);

			} else if (e.getHttpReturnCode() == Response.Status.NOT_FOUND.getStatusCode()){
				return defaultIfNoneFound.orElse("");
				
			} else if (!nolog) {
				logger.logException(e);
			}
			// Every other failure is wrapped in OSSMException with the CommunicationException as
			// its cause; getOssms relies on that cause to classify instances.
			throw new OSSMException(e);
		}
		
		// Quotes bare numeric id values so that callers see them as strings.
		return fixJson(result.getResult());
	}
	
	/**
	 * Resolves the server's high-level address through the GetServerStatus select, then fetches
	 * and formats the TLS certificate presented at host:port and adds the host used.
	 */
	public static JSONObject retrieveOSSMCertificate(String server, Integer port) {
		String host = Optional.ofNullable(getFirstObjectFromItemsArray(server, TsmSelectFactory.getSelectCommand("GetServerStatus")).get("SERVER_HLA")).orElse("").toString();
		X509Certificate cert = RestClient.retrieveCertificate(host, port);
		JSONObject certJson = ConfigServerCmds.formatCertificateObject(cert);
		certJson.put("host", host);
		return certJson;
	}
	/**
	 * The path is read from a scratchpad row; an absent or empty value raises OSSMException
	 * instead of returning "".
	 */
	public static String getOSSMInstanceUserPath() {
		String cmd = "select data from scratchpad where MAJOR='ossm_info' and MINOR='config' and SUBJECT='instance_path'";
		JSONObject result  = BaseCmdsProcessor.getFirstObjectFromItemsArray(cmd);
		String path = Optional.ofNullable(result.get("DATA")).orElse("").toString();
		logger.logInfo("Path found in scratchpad->"+path);
		if (path.isEmpty()) {
			throw new OSSMException("No instance path found in scratchpad");
		}
		return path;
	}
	/**
	 * Reads mount_agent.agent_path from the config file and returns "" when either level is
	 * missing.
	 */
	public static String getOSSMBinaryPath() {
		JSONObject configFile = OSSMAPIKey.readCAConfigFile();
		logger.logInfo("config file->"+configFile);
		JSONObject mountObject = Optional.ofNullable((JSONObject)configFile.get("mount_agent")).orElse(new JSONObject());
		logger.logInfo("mount object->"+mountObject);
		String path = Optional.ofNullable(mountObject.get("agent_path")).orElse("").toString();
		logger.logInfo("Binary path->"+path);
		
		return  path;
	}
	
	//Quotes unquoted values of id fields
	private static String fixJson(String json) {
		if (json == null || json.isEmpty() || json.equalsIgnoreCase("null")) {
			return json;
		}
		// Tokenizing on single spaces means a key and its value are only paired when exactly one
		// space separates them. Any key whose name ends in "id" qualifies, e.g. "pool_id": 12,
		// becomes "pool_id": "12",.
		String[] split = json.split(" ");
		int index = 0;
		for (String word : split) {
			if (word != null && !word.isEmpty() && word.endsWith("id\":")) {
				String val = split[index+1];
				// Values already quoted are left as they are. Trailing commas, closing braces and brackets
				// stay outside the added quotes.
				if (!val.startsWith("\"")) {
					// The bare value is cut at the first comma, brace or bracket, and the rest is
					// re-attached after the quotes: "12}]" gives head "12" and becomes "\"12\"}]".
					String head = val.split("[,}\\]]")[0];
					split[index+1] = "\"" + head + "\"" + val.substring(head.length());
				}
			}
			index++;
		}
		return String.join(" ", split);
	}
	
	/**
	 * Deletes the instance's property file, clears its "OSSM_<id>" session attribute and forces
	 * the instance table to refresh.
	 */
	public static Boolean removeOssm(String ossmId) {
		OSSMProperties ossm = OSSMProperties.getOssmInstance(ossmId);
		ossm.deletePropertyFile();
		UserSession session = UserSession.getInstance();
		session.attr("OSSM_" + ossmId, null);
		HeartbeatRPC.ossmTableRefresh(true);
		return true;
	}
	
	
	/**
	 * Always fetches keys fresh (useCache false) and flattens registration and API keys into table
	 * rows. Registration keys map each key to its creation time, while API keys are objects that
	 * carry hostname, key and revoked.
	 */
	public static JSONArray getOssmKeys(String ossmId) {
		OSSMProperties ossm = OSSMProperties.getOssmInstance(ossmId);
		JSONObject keys = getKeys(ossm, false);
		
		JSONObject registrationKeys = (JSONObject) Optional.ofNullable(keys.get("registration_keys")).orElse(new JSONObject());
		JSONObject apiKeys = (JSONObject) Optional.ofNullable(keys.get("api_keys")).orElse(new JSONObject());
		
		BiFunction<String,JSONObject,JSONArray> getRows = (type, keysObj) -> {
			JSONArray rows = new JSONArray();
			try {
				if ("api".equals(type)) {
					int i = 0;
					for (Object key : keysObj.values()) {
						JSONObject row = new JSONObject();
						// An int plus a String concatenates, so ids run "1registration",
						// "2registration" and "1api", numbered separately per type.
						row.put("id", ++i + type);
						String hostKey = Optional.ofNullable(((JSONObject) key).get("hostname")).orElse("").toString();
						row.put("sppHost", hostKey);
						row.put("created", ((JSONObject) key).get("created"));
						row.put("type", type);
						row.put("key", ((JSONObject) key).get("key"));
						
						// Zero date indicates key is active, any other value implies revoked
						int statusKey = "0001-01-01T00:00:00Z".equals(((JSONObject) key).get("revoked")) ? 0 : 1;
						row.put("status", statusKey);
						rows.add(row);
					}
					return rows;
				}
				int i = 0;
				for (Object key : keysObj.keySet()) {
					JSONObject row = new JSONObject();
					row.put("id", ++i + type);
					row.put("sppHost", "");
					row.put("created", keysObj.get(key));
					row.put("type", type);
					row.put("key", key);
					row.put("status", -7);
					rows.add(row);
				}
			} catch (Exception e) {
				logger.logException(e);
			}
			return rows;
		};
		JSONArray result = new JSONArray();
		result.addAll(getRows.apply("registration", registrationKeys));
		result.addAll(getRows.apply("api", apiKeys));
		return result;
	}
	
	public static JSONArray getOssms() {
		// Probes one instance per server that has an address. Rows of unreachable instances
		// without real credentials are dropped, and the other rows carry a status code.
		JSONArray servers = getFirstItemsArray(TsmSelectFactory.getSelectCommand("available_server_names"));
		List<Callable<JSONObject>> callables = new ArrayList<Callable<JSONObject>>();
		for (Object server : servers) {
			final String serverName = Optional.ofNullable(((JSONObject) server).get("NAME")).orElse("").toString();
			String address = Optional.ofNullable(getFirstObjectFromItemsArray(serverName, TsmSelectFactory.getSelectCommand("GetServerStatus")).get("SERVER_HLA")).orElse("").toString();
			if (address.isEmpty()) {
				logger.logInfo("No url found for server " + serverName);
				continue;
			}
			// Instance ids derive from the lowercased server name, e.g. server "SRV1" gives
			// "ossm-srv1".
			final OSSMProperties ossm = OSSMProperties.getOssmInstance("ossm-" + serverName.toLowerCase(), false);
			// A random UUID serves as placeholder user and password when no monitor user is set;
			// later, a 401 with the user still equal to it marks the instance as unmonitored
			// rather than as having bad credentials.
			final String bogus = UUID.randomUUID().toString();
			if (ossm.getMonitorUser() == null) {
				//Set creds and default port
				ossm.setMonitorUser(bogus);
				ossm.setMonitorPw(bogus);
				ossm.setPort("3337");
			}
			// The host is refreshed from the server select on every call, even when the instance
			// was already configured.
			ossm.setHost(address);
			Callable<JSONObject> retrieveStatus = () -> {
				JSONObject row = new JSONObject();
				row.put("id", ossm.getId());
				row.put("host", ossm.getHost());
				row.put("port", ossm.getPort());
				
				try {
					
					// getStatus neither retries nor logs failures, and a 404 yields "{}".
					String statusResponse = getStatus(ossm);
					JSONObject json = JSONObject.parse(statusResponse);
					OSSMStatus status = new OSSMStatus(json);
					row.put("status", 0);
					row.put("numProxies", status.getNumProxies());
					row.put("SERVER", status.getSpServerName());
					JSONArray hostNames = new JSONArray();
					for (String sppIdentifier : status.getSppIdentifiers()) {
						// Each identifier's API key is resolved to a hostname through the cached
						// key list.
						hostNames.add(getSppHostName(ossm, status.getApiKey(sppIdentifier)));
					}
					row.put("sppHosts", hostNames);
				} catch (OSSMException oe) {
					// Only an OSSMException caused by a CommunicationException fills in the
					// status; any other cause leaves just id, host and port in the row.
					if (oe.getCause() instanceof CommunicationException) {
						row.put("numProxies", "");
						row.put("SERVER", serverName);
						row.put("sppHosts", "");
						CommunicationException ce = (CommunicationException) oe.getCause();
						if (ce.getHttpReturnCode() == Response.Status.UNAUTHORIZED.getStatusCode()) {
							if (bogus.equals(ossm.getMonitorUser())) {
								row.put("status", 1);
								logger.logInfo("Unmonitored OSSM " + ossm.getId());
							} else {
								row.put("status", 2);
								logger.logInfo("Invalid credentials for monitored OSSM " + ossm.getId());
							}
						} else if (bogus.equals(ossm.getMonitorUser())) {
							// An emptied row is filtered out after invokeAll, so an instance that
							// only has placeholder credentials and fails with anything but 401 is
							// not listed.
							row.clear(); //Skip this OSSM
						} else {
							row.put("status", 3);
							logger.logInfo("Offline OSSM " + ossm.getId());
						}
					}
				} catch (Exception e) {
					logger.logException(e,"Unexpected exception retrieving status for OSSM " + ossm.getId());
				}
				return row;
			};
			callables.add(retrieveStatus);
		}
		JSONArray result = new JSONArray();
		try {
			// invokeAll waits for every probe, and the futures keep the order of the callables. An
			// ExecutionException stops collection, and the rows gathered so far are returned.
			List<Future<JSONObject>> rows = asyncRequestProcessor.invokeAll(callables);
			for (Future<JSONObject> future : rows) {
				JSONObject row = future.get();
				if (!row.isEmpty()) {
					result.add(row);
				}
			}
		} catch (InterruptedException e) {
			logger.logException(e);
		} catch (ExecutionException e) {
			logger.logInfo("Execution exception retrieving OSSMs");
		}
		
		return result;
	}
	
	/**
	 * Uses the cached key list and queries proxies once per active API key, with that key's JWT.
	 * The rows of all keys are merged into a single array and tagged with the key's hostname.
	 */
	public static JSONArray getOssmProxies(String ossmId) {
		OSSMProperties ossm = OSSMProperties.getOssmInstance(ossmId);
		JSONObject keys = getKeys(ossm, true);
		JSONObject apiKeys = (JSONObject) Optional.ofNullable(keys.get("api_keys")).orElse(new JSONObject());
		JSONArray result = new JSONArray();
		for (Object keyProps : apiKeys.values()) {
			JSONObject apiKey = (JSONObject) keyProps;
			String hostName = Optional.ofNullable(apiKey.get("hostname")).orElse("").toString();
			String key = Optional.ofNullable(apiKey.get("key")).orElse("").toString();
			String revoked = Optional.ofNullable(apiKey.get("revoked")).orElse("").toString();
			//Only get active keys
			if ("0001-01-01T00:00:00Z".equals(revoked)) {
				String response = getProxies(ossm, key);
				List<JSONObject> proxies;
				try {
					proxies = JSONArray.parse(response);
				} catch (java.io.IOException e) {
					logger.logException(e, "Unable to parse ossm proxies result JSON");
					throw new RPCException(e);
				}
				List<JSONObject> rows = proxies.stream()
					.map(proxy -> {
						// A proxy with no status is treated as 3, so it gets offline_ma; statuses
						// 0 and 1 are left unmarked.
						Long status = (Long) Optional.ofNullable(proxy.get("status")).orElse(new Long(3));
						if (status > 1) {
							proxy.put("offline_ma", "-7");
						}
						JSONObject node = (JSONObject) Optional.ofNullable(proxy.get("node")).orElse(new JSONObject());
						String nodeName = Optional.ofNullable(node.get("sp_pool_node")).orElse("").toString();
						proxy.put("node", nodeName);
						String lastSynced = Optional.ofNullable(proxy.get("last_sync_time")).orElse("").toString();
						if ("0001-01-01T00:00:00Z".equalsIgnoreCase(lastSynced)) {
							proxy.put("last_sync_time", "");
						}
						String name = Optional.ofNullable(proxy.get("name")).orElse("").toString();
						String id = Optional.ofNullable(proxy.get("id")).orElse("").toString();
						// Ids are made unique across proxies by joining name and id, e.g. "px" and
						// 5 become "px-5".
						proxy.put("id", name + "-" + id);
						proxy.put("sppHost", hostName);
						String version = Optional.ofNullable(proxy.get("version")).orElse("").toString();
						Matcher m = versionPattern.matcher(version);
						if (m.find()) {
							version = m.group(0);
						}
						proxy.put("VERSIONL2", "000," + version);
						return proxy;
					})
					.collect(Collectors.toList());
				result.addAll(rows);
			}
		}
		return result;
	}
	
	/**
	 * Posts to the key list endpoint with basic auth; a 404 yields "{}". The keys table is
	 * refreshed whatever the response holds.
	 */
	public static JSONString createRegistrationKey(String ossmId) {
		OSSMProperties ossm = OSSMProperties.getOssmInstance(ossmId);
		HttpRequest request = new HttpRequest(getURL(ossm), RestClient.HTTP_METHOD.POST, KEYS_ENDPOINT);
		request.addBasicAuthHeader(ossm.getOSSMCreds());
		String response = runRequest(request, ossm, Optional.of(EMPTY_OBJECT));
		//Force refresh of the keys table
		HeartbeatRPC.ossmKeysTableRefresh(ossmId, true);
		return new JSONString(response);
	}
	
	public static Boolean deleteOssmKey(String ossmId, String keyId) {
		
		OSSMProperties ossm = OSSMProperties.getOssmInstance(ossmId);
		HttpRequest request = new HttpRequest(getURL(ossm), RestClient.HTTP_METHOD.DELETE, KEY_ENDPOINT);
		request.addBasicAuthHeader(ossm.getOSSMCreds());
		try {
			// The key is URL-encoded before it goes into the path, e.g. "a/b" becomes "a%2Fb", so
			// that characters in the key cannot split the path.
			request.addPathParam("keyId", URLEncoder.encode(keyId, StandardCharsets.UTF_8.toString()));
		} catch (UnsupportedEncodingException e) {
			logger.logException(e);
			throw new RPCException("Unable to encode key");
		}
		runRequest(request, ossm, Optional.of(""));
		//Force refresh of the keys table
		HeartbeatRPC.ossmKeysTableRefresh(ossmId, true);
		return true;
	}
	
	/**
	 * The 30-second timeout bounds each parallel probe in getOssms. Retry is off because basic
	 * auth has no token to refresh, and logging is off because unreachable instances are expected
	 * there.
	 */
	public static String getStatus(OSSMProperties ossm) {
		
		HttpRequest request = new HttpRequest(getURL(ossm), RestClient.HTTP_METHOD.GET, STATUS_ENDPOINT);
		request.addBasicAuthHeader(ossm.getOSSMCreds());
		request.setTimeout(30*1000);

		return runRequest(request, ossm, Optional.empty(), Optional.of("{}"), false, true);
		
	}
	
	/**
	 * Any failure to load the keys is swallowed, and an unknown key or a missing hostname gives
	 * "".
	 */
	private static String getSppHostName(OSSMProperties ossm, String apiKey) {
		JSONObject keysJson = new JSONObject();
		try {
			keysJson = getKeys(ossm, true);
		} catch (Exception e) {
			logger.logInfo("Unable to obtain hostname for OSSM " + ossm.getId());
		}
		JSONObject apiKeys = (JSONObject) Optional.ofNullable(keysJson.get("api_keys")).orElse(new JSONObject());
		JSONObject keyProps = (JSONObject) Optional.ofNullable(apiKeys.get(apiKey)).orElse(new JSONObject());
		String hostName = Optional.ofNullable(keyProps.get("hostname")).orElse("").toString();
		return hostName;
	}
	
	/**
	 * Cached per instance under "ossmKeys_<id>". With useCache false, or when the cached object is
	 * missing or empty, the keys are fetched again and the cache entry is overwritten.
	 */
	private static JSONObject getKeys(OSSMProperties ossm, boolean useCache) {
		ICache cache = CacheManager.DEFAULT;
		
		JSONObject keys = (JSONObject) Optional.ofNullable(cache.get("ossmKeys_" + ossm.getId())).orElse(new JSONObject());
		if (keys.isEmpty() || !useCache) {
			HttpRequest request = new HttpRequest(getURL(ossm), RestClient.HTTP_METHOD.GET, KEYS_ENDPOINT);
			String response = runRequest(request, ossm, Optional.of(EMPTY_OBJECT));
			
			try {
				keys = JSONObject.parse(response);
			} catch (java.io.IOException e) {
				logger.logException(e, "Unable to parse ossm keys result JSON");
				throw new RPCException(e);
			}
			JSONObject apiKeys = (JSONObject) Optional.ofNullable(keys.get("api_keys")).orElse(new JSONObject());
			//Do not cache secrets in json object
			for (Object keyProps : apiKeys.values()) {
				((JSONObject) keyProps).remove("secret");
			}
			//Cached keys expire after 90 seconds
			cache.put("ossmKeys_" + ossm.getId(), keys, null, new CacheTimeSpan(90, TimeUnit.SECONDS), null);
		}
		return keys;
	}
	
	/**
	 * Goes through the API-key overload, so it is sent with a bearer JWT and one 401 retry; a 404
	 * yields "[]".
	 */
	private static String getProxies(OSSMProperties ossm, String apiKey) {
		
		HttpRequest request = new HttpRequest(getURL(ossm), RestClient.HTTP_METHOD.GET, PROXIES_ENDPOINT);
		return runRequest(request, ossm, apiKey, EMPTY_ARRAY);
	}
	
	/**
	 * JWTs are held in the instance's map keyed by API key. The first use authenticates and stores
	 * the token, and runRequest removes it after a 401 so the next call fetches a new one.
	 */
	private static String getJwt(OSSMProperties ossm, String apiKey) {
		
		String jwt = ossm.getJwts().get(apiKey);
		if (jwt == null) {
			jwt = authenticate(ossm, apiKey);
			ossm.getJwts().put(apiKey, jwt);
		}
		return jwt;
	}
}
