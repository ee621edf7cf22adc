package com.ibm.tsm.command.facade;

import com.ibm.evo.util.IUserAuthInfo;
import com.ibm.evo.util.UserSession;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.SpCustomKeyManager;
import com.ibm.tsm.gui.connections.TsmServerInfo;
import com.ibm.tsm.gui.connections.manage.TsmServerProperties;
import com.ibm.tsm.gui.connections.receiver.EventsThread;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * BaseRestProcessor Class.
 */

public class BaseRestProcessor
{
    protected static OCLogger logger;
    private   static OCLogger cmdsLogger;

    private static final String REST_SERVER_URL;
    private static Integer RESTPORT;
    
    // constants
    private static final String PROTOCOL                = "https://";
    /**
     * Session attribute key under which makeUrlSecure caches the socket factory.
     */
    private static final String REST_SOCKET_FACTORY     = "REST_SERVICE_SOCKET_FACTORY";
    /**
     * 300000 ms is five minutes. It applies to both the connect and the read timeout.
     */
    private static final int    REST_CLIENT_TIMEOUT     = 300000;
    private static final String TLS_V_1_2               = "TLSv1.2";
    private static final String HEADER_AUTHORIZATION    = "Authorization";
    private static final String RESTPATH                = "/protect/";
    
    /**
     * Constant for GET Method.
     */
    public static final String GET                      = "GET";                // read data
    
    /**
     * Constant for Update Method.
     */
    public static final String PUT                      = "PUT";                // update data
    
    /**
     * Constant for POST Method.
     */
    public static final String POST                     = "POST";               // insert data
    
    /**
     * Constant for DELETE Method.
     */
    public static final String DELETE                   = "DELETE";             // delete data
    
    /**
     * Runs once at class load. The server URL and RESTPORT are fixed from the main server info at
     * that moment, so a later change of server or port is not picked up.
     */
    static
    {
        // Initialize Logger
        logger     = OCLogger.getLogger(OCLogGroups.OC_FACADE);
        cmdsLogger = OCLogger.getLogger(OCLogGroups.OC_COMMAND);
        
        // Get Server URL
        REST_SERVER_URL = getRestServerURL();
    }


    /**
     * Make the HTTP request.
     *
     * <p>This method will perform a REST API call.</p>
     *
     * @param baseURL The unique portion of the URL, prefix portion is likely servername & port
     * @param httpMethod The HTTP method type
     * 
     * @return A String, Json structure
     */
    public static String httpRequest(String baseURL, String httpMethod)
    {
        return httpRequest(baseURL, httpMethod, null, null);
    }


    /**
     * Make the HTTP request.
     *
     * <p>This method will perform a REST API call.</p>
     *
     * @param baseURL The unique portion of the URL, prefix portion is likely servername & port
     * @param httpMethod The HTTP method type
     * @param queryParams The query parameters
     * 
     * @return A String, Json structure
     */
    public static String httpRequest(String baseURL, String httpMethod, HashMap<String,String> queryParams)
    {
        return httpRequest(baseURL, httpMethod, queryParams, null);
    }


    /**
     * Make the HTTP request.
     *
     * <p>This method will perform a REST API call.</p>
     *
     * @param baseURL The unique portion of the URL, prefix portion is likely servername & port
     * @param httpMethod The HTTP method type
     * @param body The HTTP body
     * 
     * @return A String, Json structure
     */
    public static String httpRequest(String baseURL, String httpMethod, String body)
    {
        return httpRequest(baseURL, httpMethod, null, body);
    }


    /**
     * Make the HTTP request.
     *
     * <p>This method will perform a REST API call.</p>
     *
     * @param baseURL The unique portion of the URL, prefix portion is likely servername & port
     * @param httpMethod The HTTP method type
     * @param queryParams The query parameters
     * @param body The HTTP body
     *
     * @return A String, Json structure
     */
    public static String httpRequest(String baseURL, String httpMethod, HashMap<String,String> queryParams, String body)
    {
        StringBuffer     responseJson   = new StringBuffer();
        // Always replaced by a real status before it is logged, since every failure path throws
        // first.
        int              responseStatus = -999;

        URL url = buildURL(REST_SERVER_URL + baseURL, queryParams);
        
        String threadName = "";
        // The thread name is read only while command logging is on. Requests from the events
        // thread are not logged.
        if (cmdsLogger.isLogging())
        {
            threadName = Thread.currentThread().getName();
            if (!threadName.equals(EventsThread.EVENTS_THREAD_NAME))
            {
                cmdsLogger.debug("EXECREST command - Method:"+httpMethod+" URL: "+url.toString()+" Body: "+body+"\n");
            }
        }
        
        IUserAuthInfo ourUserAuthInfo = null;
        String        userName        = null;
        String        password        = null;
        HttpURLConnection con         = null;

        ourUserAuthInfo = ConnectionManager.getUserAuthInfo();
        
        // The user name is sent upper-cased. The password is sent as stored.
        userName = ourUserAuthInfo.getUsername().toUpperCase();
        password = ourUserAuthInfo.getPassword();
        
        try
        {
            con = (HttpURLConnection) url.openConnection();
            
            // Check if this needs to be secured
            if (con instanceof HttpsURLConnection)
            {
                // Add the secure protocol
                makeUrlSecure((HttpsURLConnection) con, UserSession.getInstance());
            }

            con.setRequestProperty("user-agent", "tsmJAVA-REST-Client");
            con.setRequestProperty("accept", "application/json");
            con.addRequestProperty("accept", "text/plain");
            con.setRequestProperty("content-type", "application/json");
            con.setReadTimeout(REST_CLIENT_TIMEOUT);
            con.setConnectTimeout(REST_CLIENT_TIMEOUT);

            con.setRequestMethod(httpMethod);
            // Basic authentication: Base64 of "USER:password", encoded with the platform default
            // charset.
            con.setRequestProperty(HEADER_AUTHORIZATION,
                            String.format("%s %s ",
                                            "BASIC",
                                            new String(Base64.getEncoder().encodeToString((userName + ":" + password).getBytes()))));


            // Request body
            if (body != null)
            {
                // Must be set before connect(); getOutputStream() on a connection without output
                // enabled throws.
                con.setDoOutput(true);
            }

            con.connect();

            // The body is written after connect() but before getResponseCode(), because reading
            // the status completes the request.
            if (body != null)
            {
                OutputStreamWriter out = new OutputStreamWriter(con.getOutputStream());

                out.write(body);
                out.flush();
                out.close();
            }

            responseStatus = con.getResponseCode();
            
            // Error code
            if (responseStatus < 200 || responseStatus >= 300)
            {
                // report error
                logHeaders(con);
                
                // Grab the error text
                InputStream es = con.getErrorStream();

                if (es != null)
                {
                    try (BufferedReader in = new BufferedReader(new InputStreamReader(es, StandardCharsets.UTF_8)))
                    {
                        String inputLine = null;

                        // readLine() drops line terminators, so multi-line bodies are joined
                        // without separators.
                        while ((inputLine = in.readLine()) != null)
                        {
                            responseJson.append(inputLine);
                        }
                    }
                }

                // assemble useful error message
                String errorMessage = String.format("Could not %s data on %s: httpStatus: %d, httpResponse: %s", con.getRequestMethod(), con.getURL(), con.getResponseCode(), con.getResponseMessage());

                logger.logWarn("REST error message: "+errorMessage);
                logger.logWarn("REST error response: "+responseJson);

                throw new TsmRestException(errorMessage, responseJson.toString());
            }

            InputStream es = con.getInputStream();

            if (es != null)
            {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(es, StandardCharsets.UTF_8)))
                {
                    String inputLine = null;

                    while ((inputLine = in.readLine()) != null)
                    {
                        responseJson.append(inputLine);
                    }
                }
            }

        }
        catch (TsmRestException tre)
        {
            // If the cause is null this was probably thrown by us, so wrap it.
            // Otherwise, rethrow it as is.
            if (tre.getCause() == null)
                throw new TsmRestException(tre);
            else
                throw tre;
        }
        catch (ConnectException e)
        {
            // A refused connection is reported with the REST port so the message can point at it.
            throw new TsmRestException(e, "adminRestApiNotConnected", new String[] {RESTPORT.toString()}, "common", true);
        }
        catch (SSLHandshakeException e)
        {
            throw new TsmRestException(e, "adminRestSSLHandshakeFailed", new String[] {RESTPORT.toString()}, "common", true);
        }
        catch (Exception e)
        {
            // Every other failure, including IOException from the streams, is wrapped so callers
            // only see TsmRestException.
            throw new TsmRestException(e);
        }
        finally
        {
            // close the connection
            con.disconnect();
        }
        
        // When logging was off at entry, threadName is still "", so a response is logged if
        // logging has since been turned on.
        if (cmdsLogger.isLogging() && !threadName.equals(EventsThread.EVENTS_THREAD_NAME))
        {
            cmdsLogger.debug("EXECREST command responseStatus: "+responseStatus+" JSON: "+responseJson.toString()+"\n");
        }

        return responseJson.toString();
    }

    /**
     * Make a connection secure.
     *
     * @param httpsCon
     * @param us
     */
    private static void makeUrlSecure(HttpsURLConnection httpsCon, UserSession us)
    {
        // Get the socket factory
        SSLSocketFactory sf = null;
        
        if (us == null)
        {
            // create a new socket factory without caching
            sf = buildSocketFactory();
        }
        else
        {
            // check for a cached socket factory
            sf = (SSLSocketFactory) us.attr(REST_SOCKET_FACTORY);

            if (sf == null)
            {
                // create a new socket factory and cache it
                sf = buildSocketFactory();
    
                us.attr(REST_SOCKET_FACTORY, sf);
            }
        }
        
        httpsCon.setSSLSocketFactory(sf);
    }

    /**
     * @return The socket factory built from the trust store
     * @throws TsmRestException
     */
    private static SSLSocketFactory buildSocketFactory() throws TsmRestException
    {
        SSLSocketFactory sf = null;

        // keystore used in the https connection
        KeyStore keystore;
        
        try
        {
            keystore = KeyStore.getInstance("JKS");
            
            try (FileInputStream fis = new FileInputStream(TsmServerProperties.getTrustStoreName()))
            {
                // The trust store password opens the store. The same store is passed to
                // initKeyManagerFactory, so it also serves any client key.
                keystore.load(fis, ConnectionManager.getTrustStorePassword().toCharArray());
            }
            catch (IOException ioe)
            {
                // An unreadable file or a wrong password both arrive as IOException and are
                // reported with the store name.
                throw new TsmRestException(ioe, 215, new String[] {TsmServerProperties.getTrustStoreName()}, false);
            }
    
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            
            tmf.init(keystore);
    
            KeyManager[] km = null;
            KeyManagerFactory kmf = initKeyManagerFactory(keystore);
            if (kmf != null)
            {
                km = new KeyManager[]{new SpCustomKeyManager(kmf)};
            }

            SSLContext sslcontext = SSLContext.getInstance(TLS_V_1_2);
    
            sslcontext.init(km, tmf.getTrustManagers(), null);
    
            sf = sslcontext.getSocketFactory();
        }
        catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | KeyManagementException | CertificateException ke)
        {
            throw new TsmRestException(ke, 216, null, false);
        }
        
        return sf;
    }

    /**
     * @param ks
     * @return The initialized key manager factory, or null on failure
     */
    private static KeyManagerFactory initKeyManagerFactory(KeyStore ks)
    {
        KeyManagerFactory kmf = null;

        try
        {
            kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, ConnectionManager.getTrustStorePassword().toCharArray());
        }
        catch (NoSuchAlgorithmException | KeyStoreException | UnrecoverableKeyException ke)
        {
            // Failure is only logged, never thrown, so a store without a usable key still allows
            // server-authenticated TLS.
            logger.logException(KeyManagerFactory.class, "initKeyManagerFactory", ke);
            kmf = null;
        }

        return kmf;
    }

    /**
     * Construct the server url string.
     *
     * @return A String
     */
    private static String getRestServerURL()
    {
        TsmServerInfo serverInfo = ConnectionManager.getMainServerInfo();
        // RESTPORT is set here as a side effect. The ConnectException and SSLHandshakeException
        // handlers rely on it being set by the time any request runs.
        RESTPORT = serverInfo.getServerRestPort();

        return PROTOCOL + serverInfo.getServerHLA() + ":" + RESTPORT + RESTPATH;
    }
    
    /**
     * Construct the fully qualified URL.
     *
     * @param baseURL    The base of the URL - does NOT include query string
     * @param queryParams The query params that will be part of the URL.  This will be
     *                   encoded and included in the returned URL.
     * 
     * @return The actual URL that will be called.
     */
    private static URL buildURL(String baseURL, HashMap<String,String> queryParams)
    {
        URL url = null;
        
        try
        {
            StringBuilder queryStr = new StringBuilder();
    
            // build the query string
            if (queryParams != null)
            {
                for (Map.Entry<String,String> e : queryParams.entrySet()) 
                {
                    if (queryStr.length() > 0) 
                        queryStr.append("&");
                    
                    // Only values are URL-encoded, so keys must already be URL-safe. URLEncoder
                    // turns a space into '+', so {"name":"a b"} gives "?name=a+b". HashMap gives
                    // no fixed parameter order.
                    queryStr.append(e.getKey())
                            .append("=")
                            .append(URLEncoder.encode(e.getValue(), "UTF-8"));
                }
                
                // append the encoded query string to the base
                url = new URL(baseURL + "?" + queryStr);
            }
            else
            {
                // there was no query string so return the original base
                url = new URL(baseURL);
            }
        }
        catch (MalformedURLException e)
        {
            // On a malformed URL this returns null after logging.
            logger.logWarn("Invalid URL: baseURL='"+baseURL+"'; queryParams='"+queryParams+"'");
        }
        catch (UnsupportedEncodingException uee)
        {
            // will never happen
        }

        return url;
    }
    
    /**
     * Dumps every response header at debug level to help diagnose failed requests.
     */
    private static void logHeaders(HttpURLConnection con)
    {
        Map<String,List<String>> headers = con.getHeaderFields();
        
        if (headers != null)
        {
            for (String key : headers.keySet()) 
            {
                List<String> h = headers.get(key);

                if (h != null)
                {
                    for (String s : h) 
                    {
                        // HttpURLConnection reports the status line under a null key, so one entry
                        // may show "null".
                        logger.debug("Header: %s Value: %s", key, s);
                    }
                }
            }
        }
    }
}
// EOF
