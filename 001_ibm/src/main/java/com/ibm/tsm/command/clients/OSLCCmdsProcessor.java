/*
 * Fetches a backup client's recent log records, turns them into recommendations, and serves the
 * same records back as activity-log rows. Both recommendation methods find the client's endpoint
 * by running a SELECT on the nodes table through the command facade. They then pull log pages over
 * HTTP and match each record's message code against the recommends table from OSLCFactory. Each
 * stores every record it kept in the shared cache under a per-user key with slidingExpiration.
 * getClientActivityLogs only reads that cache entry, so it returns rows only after a
 * recommendation method has run for the same user. The OSLC path caches parsed JSON records; the
 * BA GUI path signs on for a context id and caches raw text lines, and the reader handles both
 * value types.
 */
package com.ibm.tsm.command.clients;

import com.ibm.cms.client.Client;
import com.ibm.cms.client.ClientException;
import com.ibm.evo.util.IUserAuthInfo;
import com.ibm.evo.util.UserSession;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.servers.ServerCmdsProcessor;
import com.ibm.tsm.gui.cache.CacheManager;
import com.ibm.tsm.gui.cache.CacheTimeSpan;
import com.ibm.tsm.gui.cache.ICache;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.logic.BaseLogic;
import com.ibm.tsm.gui.rpc.handlers.OslcRPC;
import com.ibm.tsm.oslc.OSLCException;
import com.ibm.tsm.oslc.OSLCFactory;
import com.ibm.tsm.rest.client.CommunicationException;
import com.ibm.tsm.rest.client.HttpRequest;
import com.ibm.tsm.rest.client.RestClient;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Optional;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

public class OSLCCmdsProcessor extends BaseCmdsProcessor {

	private static final String className = " " + OSLCCmdsProcessor.class.getSimpleName();

	/**
	 * Chosen for servers later than 7.1.1; it also reads UTILITYURL so the OSLC URI builders can
	 * prefer it over TCP_ADDRESS.
	 */
	private static final String SELECT_CMD_711 = "SELECT UTILITYURL, TCP_ADDRESS " +
	                                             "FROM nodes WHERE NODE_NAME='%s'";

	/**
	 * Rows from this query carry no UTILITYURL, so the URI builders take the TCP_ADDRESS branch.
	 */
	private static final String SELECT_CMD_OLDER = "SELECT TCP_ADDRESS "+  
	                                            "FROM nodes WHERE NODE_NAME='%s'";
	/**
	 * Capacity argument for both LogRecordTreeMap instances; the fetch loops are bounded
	 * separately by MAX_LOGS_FETCHED.
	 */
	private static final int MAX_LOGS = 4000;
	// max logs fetched for the most recent logs when generating recommendations
	private static final int MAX_LOGS_FETCHED = 10000;

	private static final int HOUR = 60*60*1000;
	private static final int _24_HOURS = 24*60*60*1000;
	/**
	 * 72 hours in milliseconds (259,200,000), which still fits in an int; getWhereClause subtracts
	 * it from the current time.
	 */
	private static final int _72_HOURS = 72*60*60*1000;
	private static final CacheTimeSpan slidingExpiration = BaseLogic.ONE_HOUR;
	
	/**
	 * Protocol and port defaults apply when the node has no UTILITYURL or its URL names no port;
	 * DEFAULT_FILE takes the client name as its %s.
	 */
	private static final String DEFAULT_PROTOCOL = "https";
	private static final int DEFAULT_PORT = 9028;
	private static final String DEFAULT_FILE = "/tsmcms/backupSystems/%s/logRecords";
	private static final String ABOUT_FILE = "/tsmcms/about";

	/**
	 * SimpleDateFormat is not thread-safe, so every parse and format on this shared instance runs
	 * inside synchronized (dateFormatter); Z reads and writes offsets such as +0100.
	 */
	private static final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

	/**
	 * The base is the file part of the URL built by getBAClientRestURI; getLogs tries the DM path
	 * first and falls back to the BA path.
	 */
	private static final String BA_CLIENT_REST_API_BASE = "/DpVe/api/";
	private static final String BA_CLIENT_REST_API_GET_LOGS = "ba/CMS/GetLogSection";
	private static final String DM_CLIENT_REST_API_GET_LOGS = "CMS/GetDMLogSection";

	/** 
	 * Builds the activity log rows from the log records cached for the current user.
	 */
	public static JSONArray getClientActivityLogs(String serverName, String clientName) {
		UserSession us = UserSession.getInstance();
		IUserAuthInfo auth = us.getUserAuthInfo();

		ICache cache = CacheManager.DEFAULT;
		// Same per-user key the recommendation methods write under, so this reads whatever the
		// last of those calls cached for this user.
		String cacheKey = OSLCFactory.getCacheKey(auth.getUsername()); 
		JSONArray result = new JSONArray();
		try {
			// A cached value of another type fails this cast, and the Throwable handler below
			// rethrows that as an OSLCException.
			LogRecordTreeMap ht = (LogRecordTreeMap) cache.get(cacheKey);
			if (ht != null) {
				result = new JSONArray(ht.size());
				// Starts true and is never cleared in the loop, so every non-null cache hit is
				// reversed before it is returned.
				boolean isLegacyCMS = true;
				Iterator<?> itr = ht.keySet().iterator();
				while (itr.hasNext()) {
					String key = (String) itr.next();
					Object object = ht.get(key);

					// JSON values are cached by getClientRecommendations; String values come from
					// the BA GUI path and carry no separate date.
					if (object instanceof JSONObject) {
						JSONObject lr = (JSONObject) ht.get(key);			
						JSONObject logRecord = new JSONObject();
						Date currentDate = null;
						long offset = 0;
						String date = (String) lr.get("date");
						String subject = (String) lr.get("subject");
						String description = (String) lr.get("description");
						try
						{
							synchronized (dateFormatter) {
								currentDate = dateFormatter.parse(date);
							}
							// The offset is computed for the parsed instant in the JVM default
							// time zone, not taken from the string; e.g. a zone offset of
							// 3,600,000 ms plus a DST offset of 3,600,000 ms gives tzo 7200
							// seconds.
							Calendar cal = new GregorianCalendar();
							cal.setTime(currentDate);
							// get the zone and daylight offset
							offset = (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET))/1000;
						}
						catch(ParseException e)
						{
							// An unparsable date leaves currentDate null, so the row is still
							// added with an empty DATE_TIME.
							logger.logException(e);
						}
						if (currentDate != null) {
							JSONObject dtObject = new JSONObject();
							dtObject.put("type", 0);
							// Epoch seconds, truncated by integer division of the millisecond
							// time.
							dtObject.put("secs", (currentDate.getTime() / 1000));
							dtObject.put("tzo", offset);
							logRecord.put("DATE_TIME", dtObject);
						} else {
							logRecord.put("DATE_TIME", "");
						}
						// A missing subject or description is concatenated as the text null.
						logRecord.put("MESSAGE", subject + " " + description);
						result.add(logRecord);

					} else {
						isLegacyCMS = true;
						String s = (String) ht.get(key);
						JSONObject logRecord = new JSONObject();
						logRecord.put("DATE_TIME", "");
						logRecord.put("MESSAGE", s);
						result.add(logRecord);
					}
				}
				// Reverse the order of the collected rows
				if (isLegacyCMS) {
					Collections.reverse(result);
				}
			} else
			{
				// A cache miss is logged and an empty array is returned rather than an error.
				logger.logFFDC(className, "getClientActivityLogs", "Couldn't get logs from cache: " + cacheKey);
			}
		} catch (Throwable t) {
			throw new OSLCException(t);
		}
		return result;
	}
	

	/**
	 * Pages through the client's OSLC log records from the last 72 hours, caches them for
	 * getClientActivityLogs and returns one recommendation per distinct matching subject.
	 */
	public static JSONArray getClientRecommendations(String serverName, String clientName) {

		UserSession us = UserSession.getInstance();
		IUserAuthInfo auth = us.getUserAuthInfo();

		int recordCount = 0;
		ICache cache = CacheManager.DEFAULT;
		boolean done = false;
		HashMap<String, JSONObject> elements = new HashMap<String, JSONObject>();
		LogRecordTreeMap logs = new LogRecordTreeMap(MAX_LOGS);

		try {

			ResourceBundle bundle = OSLCFactory.getResourceBundle(UserSession.getEffectiveLocale());
			JSONObject recommends = OSLCFactory.getInstance().getRecommends();
			String uri = getProviderURI(serverName, clientName);
			Client opc;
			// A non-empty handstamp is sent as the credential in place of the password.
			if ((auth.getHandstamp()!=null) && (auth.getHandstamp().isEmpty() == false)) {				
				opc = new Client(auth.getUsername(), auth.getHandstamp());
			} else {				
				opc = new Client(auth.getUsername(), auth.getPassword());
			}

			// The filter value is only a timestamp, 72 hours before now, in dateFormatter's
			// pattern.
			String where = getWhereClause();
			HashMap<String, String> queryParams = new HashMap<String, String>();
			queryParams.put("filter", where);

			URL url = opc.buildURL(uri, queryParams);
			// Follows nextPage links until the server sends none or the record cap is passed.
			while (!done) {
				JSONObject logResponse = JSONObject.parse(opc.httpGet(url));
				JSONArray lrs = (JSONArray) logResponse.get("logRecords");
				String nextPage = (String) logResponse.get("nextPage");
				
				for (int i = 0; i < lrs.size(); i++) {

					JSONObject lr = (JSONObject) lrs.get(i);
					String subject = (String) lr.get("subject");
		
					// Keys are the zero-padded arrival index (000000, 000001, ...), so string
					// order of keys matches fetch order.
					logs.put(String.format("%06d",recordCount),lr);	
					// Get recommendations if the subject matches
					JSONObject rec = (JSONObject) recommends.get(subject);

					if (rec != null) {

						// Only the first record with a given subject creates an entry; later
						// records with that subject are skipped.
						if (elements.get(subject) == null) {
							elements.put(subject, newRecommendation(rec, bundle));
						}

					}	
					// The increment happens before the test, so the cap trips on the 10,001st
					// record, which has already been stored under key 010000.
					if (++recordCount > MAX_LOGS_FETCHED) {
						done = true;
						logger.text(className, "getClientRecommendations", "fetched max Records: "+MAX_LOGS_FETCHED);
						break;
					}

				}
				// After the cap trips, done stays true, so setting url here does not start another
				// page.
				if (nextPage != null) {
					url = new URL(nextPage);
				} else done = true;		
			}		
			// Reached only when every page was read without an exception, so a failed fetch leaves
			// the user's earlier cache entry in place.
			cache.put(OSLCFactory.getCacheKey(auth.getUsername()), logs, null, slidingExpiration, null);			

		} catch (OSLCException e) {
			logger.logException(e);
			throw e;
		} catch (ClientException ce) {
			// If the about endpoint answers with tsm:version, the failure is reported as code -2
			// instead of wrapping the ClientException.
			if(checkBackLevel(serverName, clientName)) {
				OSLCException e = new OSLCException(-2);
				logger.logException(e);
				throw e;
			} else {
				logger.logException(ce);
				throw new OSLCException(ce);
			}
		} catch (Exception e) {
			logger.logException(e);
			throw new OSLCException(e);
		}

		return elements2Array(elements);
	}
	
	

	/**
	 * Signs on to the BA client REST API, reads the error log as text pages, rebuilds records from
	 * the lines, caches them and returns recommendations for AN message codes found in the lines.
	 */
	public static JSONArray getClientRecommendationsBAGUI(String serverName, String clientName) {

		UserSession us = UserSession.getInstance();
		IUserAuthInfo auth = us.getUserAuthInfo();

		ICache cache = CacheManager.DEFAULT;
		HashMap<String, JSONObject> elements = new HashMap<String, JSONObject>();
		LogRecordTreeMap logs = new LogRecordTreeMap(MAX_LOGS);
		try {

			ResourceBundle bundle = OSLCFactory.getResourceBundle(UserSession.getEffectiveLocale());
			JSONObject recommends = OSLCFactory.getInstance().getRecommends();	
			String uri = getBAClientRestURI(serverName, clientName);
			String referer = getReferer();
			String contextId = getBAClientContextId(clientName, uri, referer);
			
			// Equals the lines value getLogs requests; a shorter page means the end of the log was
			// reached.
			int intMaxPageSize = 1000;
			int recordCount = 0;
			int lineCount = 0;
			
			// Tested only between pages, so the final count can pass MAX_LOGS_FETCHED by up to one
			// page of records.
			while (recordCount < MAX_LOGS_FETCHED) {					
				String logsPage = getLogs(uri, clientName, referer, contextId, lineCount);
				// \R splits on any line break, including \r\n.
				String[] lines = logsPage.split("\\R");
				// The running line total becomes startLine for the next request.
				lineCount += lines.length;
				for (String line : lines) {
					// Every line is scanned, so a code on a continuation line still yields a
					// recommendation; a line without a code gives an empty string, which is looked
					// up like any key.
					String subject = findANMessageCode(line);
					JSONObject rec = (JSONObject) recommends.get(subject);
					if (rec != null) { //  Get recommendations if the subject matches
						if (elements.get(subject) == null) {						
							elements.put(subject, newRecommendation(rec, bundle));
						}
					}	
					if (line != null && !line.isEmpty())
					{
						// Here keys start at 000001 because the counter is incremented before use.
						if (Character.isDigit(line.charAt(0))) {
							// This is the start of a new record, so add to our existing records
							logs.put(String.format("%06d",++recordCount),line);
						} else {
							// A non-digit line that carries an AN code is kept as its own record.
							if (subject == null || subject.isEmpty()) {
								// line is a continuation of previous record
								String idx = String.format("%06d", recordCount);								
								// A continuation line before any record finds recordCount 0 and is
								// stored under 000000 with nothing before it.
								String previous = Optional.ofNullable(logs.get(idx)).orElse("").toString();
								line = previous + line; // append this line to last log record  
								logs.put(idx, line);															
							} else { // new log entry without a timestamp
								logs.put(String.format("%06d",++recordCount),line);
							}
						}
					}
				}							
				
				// If we reach the max number of logs per fetch, request next set.
				if (lines.length < intMaxPageSize) {
					// E.g. a full 1000-line page requests the next page from startLine 1000, while
					// a 999-line page ends the loop.
					break; // done
				}
			}
			cache.put(OSLCFactory.getCacheKey(auth.getUsername()), logs, null, slidingExpiration, null);							
		} catch (OSLCException e) {
			logger.logException(e);
			throw e;
		} catch (Exception e) {
			logger.logException(e);
			throw new OSLCException(e);
		}
		return elements2Array(elements);
	}

	/**
	 * Returns the first space-separated token that is wholly an AN code, e.g. ANS1228E; a token
	 * with trailing punctuation such as ANS1228E: does not match, and no match gives an empty
	 * string.
	 */
	private static String findANMessageCode(String line) {
		String result = "";
		Pattern p = Pattern.compile("^((AN[A-Z])\\d+[EIWS])");
		for (String message: line.split(" ")) {
			if (p.matcher(message).matches()) {
				result = message;
				break;
			}
		}
		return result.trim();
	}

	/**
	 * True only when the about endpoint responds with tsm:version; any exception, including one
	 * from the URI lookup, yields false. The Client here is built without credentials.
	 */
	private static boolean checkBackLevel(String serverName, String clientName) {
		try {
			String uri = getAboutURI(serverName, clientName);
			Client opc = new Client();
			URL url = opc.buildURL(uri);
			JSONObject aboutResponse = JSONObject.parse(opc.httpGet(url));

			if (aboutResponse.get("tsm:version") != null) {
				return true;
			}
			else return false;		
		}
		catch (Exception e) {
			return false;
		}
	}

	private static String getProviderURI(String serverName, String clientName) {
		URL u = null;
		String command = getSelectCmd(serverName, clientName);

		ICommandFacade tsmCmd = CommandFacade.getInstance();
		TSMCommandResults tsmResults = tsmCmd.executeCommand(serverName, command);
		if (tsmResults.getErrorCode() == 0) {

			JSONArray resultsArray = JSONUtils.getFirstItemsArray(tsmResults.getFirstResultAsString());
			JSONObject clientInfo = (JSONObject) resultsArray.get(0);

			if (clientInfo == null) {
				throw new OSLCException(-1, serverName);
			}
			logger.text(OslcRPC.class.getName(), "getProviderURI", "clientInfo: " + clientInfo);
			String utilityURL = (String) clientInfo.get("UTILITYURL");
			String protocol = DEFAULT_PROTOCOL;
			String host = null;
			String file = String.format(DEFAULT_FILE, clientName);
			int port = DEFAULT_PORT;

			if (utilityURL != null) {

				try {
					URL url = new URL(utilityURL);
					protocol = url.getProtocol();
					host = url.getHost();
					port = (url.getPort() == -1) ? DEFAULT_PORT : url.getPort();
				} catch (MalformedURLException mfu) {
					throw new OSLCException(2, utilityURL);
				}

			} else {
				host = (String) clientInfo.get("TCP_ADDRESS");
				if (host == null)
					throw new OSLCException(1, clientName);
			}

			// Only http or https on a port from 1 to 65535 is accepted; anything else, e.g. an ftp
			// UTILITYURL, is reported as code 2.
			if ((protocol.equalsIgnoreCase("http") || protocol.equalsIgnoreCase("https")) && (port > 0 && port <= 65535)) {

				try {
					u = new URL(protocol, host, port, file);
				} catch (MalformedURLException e) {
					throw oslcMalformedURL(protocol, host, port, file);
				}

			} else {
				throw oslcMalformedURL(protocol, host, port, file);
			}

		} else {
			logger.logFFDC(OslcRPC.class.getName(), "getProviderURI", Arrays.toString(tsmResults.getTsmSvrMsgs().toArray()));
			throw new OSLCException(3, serverName);
		}

		return (u != null) ? u.toString() : "null";
	}
		
	
	/**
	 * Same lookup as getProviderURI but ending in the about path; checkBackLevel discards any
	 * exception it throws.
	 */
	private static String getAboutURI(String serverName, String clientName) {
		URL u = null;
		String command = getSelectCmd(serverName, clientName);

		ICommandFacade tsmCmd = CommandFacade.getInstance();
		TSMCommandResults tsmResults = tsmCmd.executeCommand(serverName, command);
		if (tsmResults.getErrorCode() == 0) {

			JSONArray resultsArray = JSONUtils.getFirstItemsArray(tsmResults.getFirstResultAsString());
			JSONObject clientInfo = (JSONObject) resultsArray.get(0);

			if (clientInfo == null) {
				throw new OSLCException(-1, serverName);
			}
			logger.text(OslcRPC.class.getName(), "getProviderURI", "clientInfo: " + clientInfo);
			String utilityURL = (String) clientInfo.get("UTILITYURL");
			String protocol = DEFAULT_PROTOCOL;
			String host = null;
			// With no arguments String.format returns ABOUT_FILE unchanged.
			String file = String.format(ABOUT_FILE);
			int port = DEFAULT_PORT;

			if (utilityURL != null) {

				try {
					URL url = new URL(utilityURL);
					protocol = url.getProtocol();
					host = url.getHost();
					port = (url.getPort() == -1) ? DEFAULT_PORT : url.getPort();
				} catch (MalformedURLException mfu) {
					throw new OSLCException(2, utilityURL);
				}

			} else {
				host = (String) clientInfo.get("TCP_ADDRESS");
				if (host == null)
					throw new OSLCException(1, clientName);
			}

			if ((protocol.equalsIgnoreCase("http") || protocol.equalsIgnoreCase("https")) && (port > 0 && port <= 65535)) {

				try {
					u = new URL(protocol, host, port, file);
				} catch (MalformedURLException e) {
					throw oslcMalformedURL(protocol, host, port, file);
				}

			} else {
				throw oslcMalformedURL(protocol, host, port, file);
			}

		} else {
			logger.logFFDC(OslcRPC.class.getName(), "getProviderURI", Arrays.toString(tsmResults.getTsmSvrMsgs().toArray()));
			throw new OSLCException(3, serverName);
		}

		return (u != null) ? u.toString() : "null";
	}

	/**
	 * A missing key yields the text ERROR: followed by the key, so the gap shows in the output
	 * instead of failing the request.
	 */
	private static Object getString(ResourceBundle bundle, String key) {
		String s;
		if (bundle.containsKey(key)) {
			s  = bundle.getString(key); 
		} else {
			s = "ERROR: " + key;
		}
		return s;

	}

	/**
	 * Order follows HashMap iteration, not the order in which subjects were first seen.
	 */
	private static JSONArray elements2Array(HashMap<String, JSONObject> elements) {

		JSONArray result = new JSONArray();
		for (Iterator<String> itr = elements.keySet().iterator(); itr.hasNext();) {
			String key = itr.next();
			result.add(elements.get(key));
		}

		return result;
	}

	private static String getWhereClause() {

		Date then = new Date();
		then.setTime(then.getTime() - _72_HOURS);
		
		synchronized (dateFormatter) {
			return dateFormatter.format(then);
		}
	}

	/**
	 * Copies id and status as they are and resolves the three text fields through the bundle for
	 * the session locale.
	 */
	private static JSONObject newRecommendation(JSONObject r, ResourceBundle bundle) {

		JSONObject rec = new JSONObject();
		rec.put("id", r.get("id"));
		rec.put("status", r.get("status"));
		rec.put("problem", getString(bundle, (String) r.get("problem")));
		rec.put("description", getString(bundle, (String) r.get("description")));
		rec.put("recommendation", getString(bundle, (String) r.get("recommendation")));
		return rec;

	}
	
	/**
	 * Puts every part into the code 2 message, e.g. protocol=ftp; host=h1; port=21;
	 * file=/tsmcms/about.
	 */
	private static OSLCException oslcMalformedURL(String protocol, String host, int port, String file) {
		String fmt = "protocol=%s; host=%s; port=%s; file=%s";
		return new OSLCException(2, 
				String.format(fmt,protocol, host, port, file));
	}

	/**
	 * The 7.1.1 comparison decides whether UTILITYURL can be selected at all.
	 */
	private static String getSelectCmd(String serverName, String clientName) {
		String cmd;
		if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_7_1_1)) {
			cmd = SELECT_CMD_711;
		} else {
			cmd = SELECT_CMD_OLDER;
		}
		// quotes in the node name are doubled so it stays inside the SQL literal
		return String.format(cmd, clientName == null ? null : clientName.replace("'", "''"));
	}

	public static String getBAClientRestURI(String serverName, String clientName) {
		URL u = null;
		String command = "select URL, TCP_ADDRESS from nodes where NODE_NAME='%s'";
		
		ICommandFacade tsmCmd = CommandFacade.getInstance();
		// quotes in the node name are doubled so it stays inside the SQL literal
		TSMCommandResults tsmResults = tsmCmd.executeCommand(serverName,
				String.format(command, clientName == null ? null : clientName.replace("'", "''")));
		if (tsmResults.getErrorCode() == 0) {

			JSONArray resultsArray = JSONUtils.getFirstItemsArray(tsmResults.getFirstResultAsString());
			JSONObject clientInfo = (JSONObject) resultsArray.get(0);

			if (clientInfo == null) {
				throw new OSLCException(-1, serverName);
			}
			logger.text(OslcRPC.class.getName(), "getProviderURI", "clientInfo: " + clientInfo);
			String utilityURL = Optional.ofNullable(clientInfo.get("URL")).orElse("").toString();
			
			String protocol = DEFAULT_PROTOCOL;
			String host = null;
			String file = BA_CLIENT_REST_API_BASE;
			int port = 9081;
			
			if (utilityURL.endsWith("bagui") || utilityURL.endsWith("bagui/")) {
				 
				try {
					URL url = new URL(utilityURL);
					protocol = url.getProtocol();
					host = url.getHost();
					port = (url.getPort() == -1) ? port : url.getPort();
				} catch (MalformedURLException mfu) {
					throw new OSLCException(2, utilityURL);
				}

			} else {
				host = (String) clientInfo.get("TCP_ADDRESS");
				if (host == null)
					throw new OSLCException(1, clientName);
			}

			if ((protocol.equalsIgnoreCase("http") || protocol.equalsIgnoreCase("https")) && (port > 0 && port <= 65535)) {

				try {
					u = new URL(protocol, host, port, file);
				} catch (MalformedURLException e) {
					throw oslcMalformedURL(protocol, host, port, file);
				}

			} else {
				throw oslcMalformedURL(protocol, host, port, file);
			}

		} else {
			logger.logFFDC(OslcRPC.class.getName(), "getProviderURI", Arrays.toString(tsmResults.getTsmSvrMsgs().toArray()));
			throw new OSLCException(3, serverName);
		}

		// Yields an empty string where the OSLC builders yield the text null.
		return (u != null) ? u.toString() : "";
	}

	private static String getReferer() {
		ServerCmdsProcessor scp = new ServerCmdsProcessor();
		String hostname = "0.0.0.0";
		try {
			JSONObject srvProps = JSONObject.parse(scp.getServerProperties(ConnectionManager.getMainServerName()).toString());
			hostname = Optional.ofNullable(srvProps.get("SERVER_HLA")).orElse("0.0.0.0").toString();
		} catch (IOException e) {
			logger.logException(e);
		}
		return String.format("https://%s:11090/oc", hostname);
	}

	/**
	 * Returns the contextId that getLogs sends as X-FLR-contextId; any statusRC other than 0
	 * throws an OSLCException with statusMessage, or an empty message if that is absent.
	 */
	private static String getBAClientContextId(String clientName, String uri, String referer) throws IOException, CommunicationException {  
		UserSession us = UserSession.getInstance();
		IUserAuthInfo auth = us.getUserAuthInfo();
		final String BA_SIGN_ON_REQUEST = "ba/signon";
        HttpRequest signonRequest = new HttpRequest(uri,RestClient.HTTP_METHOD.POST, BA_SIGN_ON_REQUEST);
        signonRequest.addQueryParam("api-version", "1.1.0");
        signonRequest.addHeaderParam("Referer", referer);
        signonRequest.addHeaderParam("Accept", "application/json");
        signonRequest.addHeaderParam("Content-Type", "application/json");
        signonRequest.addPayloadParam("nodeAdminId", auth.getUsername());
        // Same credential choice as getClientRecommendations: a non-empty handstamp wins over the
        // password.
        if ((auth.getHandstamp()!=null) && (auth.getHandstamp().isEmpty() == false)) {            
        	signonRequest.addPayloadParam("password", auth.getHandstamp());
        } else {            
        	signonRequest.addPayloadParam("password", auth.getPassword()); 
        }
        signonRequest.addPayloadParam("httpPort", "1581");
        signonRequest.addPayloadParam("nodeId", clientName);
        
        JSONObject jobj = JSONObject.parse(RestClient.sendHttpRequest(signonRequest).getResult()); 
        
        String statusRC = Optional.ofNullable(jobj.get("statusRC")).orElse("").toString();
        if (statusRC.equals("0")) {     
        	String contextID = jobj.get("contextId").toString();
        	return contextID;
        }
        String errorString = Optional.ofNullable(jobj.get("statusMessage")).orElse("").toString();
        OSLCException exc = new OSLCException(errorString);
  
        throw exc;
	}

	private static String getLogs(String uri, String clientName, String referer, String contextId, int startLine) throws IOException, CommunicationException {

		// Try DM first, then BA if that fails
		return getLogs(uri, clientName, referer, contextId, startLine, true);
	}

	/**
	 * With retry true it asks for the node's DM error log; on failure it calls itself once with
	 * retry false for the BA error log, which takes no node, and that answer or its error is
	 * final.
	 */
	private static String getLogs(String uri, String clientName, String referer, String contextId, int startLine, boolean retry) throws IOException, CommunicationException {

		HttpRequest request = new HttpRequest(uri,RestClient.HTTP_METHOD.POST, (retry) ? DM_CLIENT_REST_API_GET_LOGS : BA_CLIENT_REST_API_GET_LOGS);
		request.addHeaderParam("Referer", referer);
		request.addHeaderParam("Accept", "application/json");
		request.addHeaderParam("Content-Type", "application/json");
		request.addHeaderParam("X-FLR-contextId", contextId);
		if (retry) {
			request.addPayloadParam("node", clientName);
		}
		request.addPayloadParam("infoType", (retry) ? "DMERRORLOG" : "BAERRORLOG");
		// Page size that getClientRecommendationsBAGUI compares against intMaxPageSize.
		request.addPayloadParam("lines", 1000);
		request.addPayloadParam("startLine", startLine);


		// Starts empty so a communication failure leaves statusRC empty and falls through to the
		// BA retry instead of throwing.
		JSONObject jobj = new JSONObject();
		try {
			jobj  = JSONObject.parse(RestClient.sendHttpRequest(request).getResult());
		} catch (CommunicationException ce) {
			logger.logInfo("Unable to retrieve logs at " + request.getRequestUrl());
			logger.logException(ce);
		}

		String statusRC = Optional.ofNullable(jobj.get("statusRC")).orElse("").toString();
		if (statusRC.equals("0")) {
			String fileContents = jobj.get("fileContents").toString();
			return fileContents;
		}
		if (retry) {
			return getLogs(uri, clientName, referer, contextId, startLine, false);
		}	
		String errorString = Optional.ofNullable(jobj.get("statusMessage")).orElse("").toString();
		OSLCException exc = new OSLCException(errorString);

		throw exc;
	}



}
