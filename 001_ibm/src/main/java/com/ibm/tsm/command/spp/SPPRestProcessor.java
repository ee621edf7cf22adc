package com.ibm.tsm.command.spp;

import com.ibm.evo.util.UserAuthInfo;
import com.ibm.evo.util.UserSession;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.TsmRestException;
import com.ibm.tsm.command.spp.exception.SPPAuthenticationException;
import com.ibm.tsm.command.spp.exception.SPPInvalidSessionException;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.SpCustomKeyManager;
import com.ibm.tsm.logging.LogSensitiveCmd;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.rest.client.CertRetrievalTruststore;
import com.tivoli.dsm.adminapi.util.TrustStoreManager;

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
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * Class that handles REST call to the SPP API.
 * 
 */
public class SPPRestProcessor {
	private static OCLogger logger;
	private static OCLogger cmdsLogger;

	static {
		logger = OCLogger.getLogger(OCLogGroups.OC_CONNECT);
		cmdsLogger = OCLogger.getLogger(OCLogGroups.OC_COMMAND);
	}
	/**
	 * This is a relative file name, resolved against the working directory of the process.
	 */
	public static final String SPP_TRUSTSTORE = "spp-truststore.jks";
	public static final Integer DEFAULT_SSL_PORT = 443;
	private static final String SPP_REST_SOCKET_FACTORY = "SPP_REST_SERVICE_SOCKET_FACTORY";
	/**
	 * 300000 ms is 5 minutes. It applies to both the connect timeout and the read timeout.
	 */
	private static final int REST_CLIENT_TIMEOUT = 300000;
	private static final String TLS_V_1_2 = "TLSv1.2";
	private static final String HEADER_AUTHORIZATION = "Authorization";
	public static final String GET = "GET";
	public static final String PUT = "PUT";
	public static final String POST = "POST";
	public static final String DELETE = "DELETE";

	/**
	 * Open an SSL connection to a system and retrieve session token.
	 * 
	 * @param baseURL the system to connect to
	 * @param authInfo the credentials to authenticate with
	 * @return String the session token
	 */

	public static String sessionRequest(String baseURL, @LogSensitiveCmd UserAuthInfo authInfo) {
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("user-agent", "tsmJAVA-REST-Client");
		headers.put("accept", "application/json");
		headers.put("content-type", "application/json");
		// The value has the form "BASIC <base64(user:password)> ". For example, user "u" and
		// password "p" give "BASIC dTpw ".
		headers.put(HEADER_AUTHORIZATION, String.format("%s %s ", "BASIC",
				new String(Base64.getEncoder().encodeToString((authInfo.getUsername() + ":" + authInfo.getPassword()).getBytes()))));
		String jsonString = httpRequest(baseURL, POST, null, null, headers);
		Object sessionId;
		try {
			JSONObject sessionResult = JSONObject.parse(jsonString);
			// The token must come back under "sessionid". A response without it fails instead of
			// returning null.
			sessionId = sessionResult.get("sessionid");
			if (sessionId == null) {
				throw new TsmRestException("Unable to obtain session on " + baseURL);
			}
		} catch (IOException e) {
			logger.logException(e, "Invalid session object returned");
			throw new TsmRestException("Invalid session object returned " + baseURL);
		}
		// The value is returned through toString(), whatever JSON type it was parsed as.
		return sessionId.toString();
	}

	/**
	 * Open an SSL connection to a system and perform an HTTP query
	 * 
	 * @param baseURL the URL to query
	 * @param httpMethod the HTTP query method
	 * @param queryParams query tokens
	 * @param body the request body
	 * @param headers the request headers
	 * @return the response text
	 */
	public static String httpRequest(String baseURL, String httpMethod, HashMap<String, String> queryParams, String body,
			Map<String, String> headers) {

		StringBuffer responseJson = new StringBuffer();
		URL url = buildURL(baseURL, queryParams);
		InputStream inputStream = null;
		InputStream errorStream = null;
		HttpURLConnection httpConnection = null;
		try {

			httpConnection = (HttpURLConnection) url.openConnection();

			/***
			 * initialize the socket to specify protocol
			 */
			if (httpConnection instanceof HttpsURLConnection) {
				// Only https URLs get the custom socket factory and host name verifier. Plain http
				// connections are left unchanged.
				makeUrlSecure((HttpsURLConnection) httpConnection, UserSession.getInstance());
			}

			if (headers != null) {
				for (Map.Entry<String, String> header : headers.entrySet()) {
					httpConnection.setRequestProperty(header.getKey(), header.getValue());
				}
			}

			httpConnection.setReadTimeout(REST_CLIENT_TIMEOUT);
			httpConnection.setConnectTimeout(REST_CLIENT_TIMEOUT);
			httpConnection.setRequestMethod(httpMethod);

			if (body != null) {
				// setDoOutput and the request properties must be set before connect(). Setting
				// them afterwards throws IllegalStateException.
				httpConnection.setDoOutput(true);
			}

			cmdsLogger.debugCmd("SPPRestProcessor", url.toString(), "Body:", body, true);

			httpConnection.connect();

			// The body is written only after connect(), and must be fully written before
			// getResponseCode() sends the request.
			if (body != null) {
				OutputStreamWriter out = new OutputStreamWriter(httpConnection.getOutputStream());
				out.write(body);
				out.flush();
				out.close();
			}

			// check the response code
			int responseStatus = httpConnection.getResponseCode();
			// Any status outside 200–299 is an error, including 1xx and 3xx responses.
			boolean isErrorResponse = (responseStatus < 200) || (responseStatus >= 300);
			if (isErrorResponse) {
				errorStream = httpConnection.getErrorStream();

				if (null != errorStream) {
					// Lines are joined without separators. This is fine for JSON, but line breaks
					// in an error text are lost.
					try (BufferedReader responseInputTrw = new BufferedReader(new InputStreamReader(errorStream, StandardCharsets.UTF_8))) {
						String line;
						while ((line = responseInputTrw.readLine()) != null) {
							responseJson.append(line);
						}
					}
				}

				String errorMessage = String.format("Could not %s data on %s: httpStatus: %d, httpResponse: %s",
						httpConnection.getRequestMethod(), httpConnection.getURL(), httpConnection.getResponseCode(),
						httpConnection.getResponseMessage());
				logger.logWarn("REST error message: " + errorMessage);
				logger.logWarn("REST error response: " + responseJson);
				throw getSPPException(errorMessage, responseJson.toString());

			} else {

				inputStream = httpConnection.getInputStream();
				if (null != inputStream) {
					try (BufferedReader responseInputTrw = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
						String line;
						while ((line = responseInputTrw.readLine()) != null) {
							responseJson.append(line);
						}
					}

				}

			}

		} catch (ConnectException e) {
			// url.getPort() is -1 when the URL has no explicit port.
			throw new TsmRestException(e, "adminRestApiNotConnected", new String[] { Integer.valueOf(url.getPort()).toString() },
					"common", true);
		} catch (SSLHandshakeException ssle) {
			throw new TsmRestException(ssle, "adminRestSSLHandshakeFailed", new String[] { Integer.valueOf(url.getPort()).toString() },
					"common", true);
		} catch (Exception e) {
			// The exception thrown from the error branch is rethrown as is. This keeps
			// SPPAuthenticationException and SPPInvalidSessionException recognisable to callers.
			if (e instanceof TsmRestException)
				throw (TsmRestException) e;

			throw new TsmRestException(e);
		} finally {
			// need to close the connection
			if (httpConnection != null) {
				// Runs on every path, including the error branch, which throws.
				httpConnection.disconnect();
			}
		}

		cmdsLogger.debugCmd("SPPCmdsProcessor", url.toString(), " Result:", responseJson.toString(), true);

		return responseJson.toString();
	}

	/**
	 * make the URL connection secure by using a customized trust manager
	 * This will allow us to make https calls to servers that have self-signed certificates installed.
	 * The socket factory is cached in the user session.
	 *
	 * @param httpsConnection the URL connection that needs to be secured
	 * @param current the current session, (note this may be null)
	 */
	private static void makeUrlSecure(HttpsURLConnection httpsConnection, UserSession current) {

		SSLSocketFactory socketFactory = null;
		if (current == null) {
			socketFactory = buildSocketFactory();
		} else {
			// The socket factory is built once per user session, rebuilt when a certificate is
			// saved, and reused from the session attribute. Without a session, a new factory is
			// built on every request.
			socketFactory = (SSLSocketFactory) current.attr(SPP_REST_SOCKET_FACTORY);
			if (socketFactory == null) {
				socketFactory = buildSocketFactory();
				current.attr(SPP_REST_SOCKET_FACTORY, socketFactory);
			}
		}
		// create host name verifier
		// we are going to allow communication through servers whose certificates are self signed,
		// as long as the certificate was stored in the truststore for that host
		HostnameVerifier hostVerifier = new HostnameVerifier() {
			public boolean verify(String hostname, SSLSession session) {
				// The standard host name check runs first. The truststore lookup is only the
				// fallback when that check rejects the host.
				if (HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)) {
					return true;
				}
				return isCertificateStoredForHost(hostname, session);
			}
		};
		httpsConnection.setHostnameVerifier(hostVerifier);
		httpsConnection.setSSLSocketFactory(socketFactory);
	}

	/**
	 * Check whether the peer certificate of the session is stored in the SPP truststore
	 * under an alias (host name + port) that belongs to the given host.
	 *
	 * @param hostname the host name of the connection
	 * @param session the SSL session
	 * @return true if the certificate was stored for this host
	 */
	private static boolean isCertificateStoredForHost(String hostname, SSLSession session) {
		try {
			Certificate[] peerCerts = session.getPeerCertificates();
			if (hostname == null || peerCerts == null || peerCerts.length == 0) {
				return false;
			}
			// The truststore is reloaded from disk on every check, so certificates saved after the
			// socket factory was cached still count here.
			KeyStore keystore = KeyStore.getInstance("JKS");
			try (FileInputStream fis = new FileInputStream(SPP_TRUSTSTORE)) {
				keystore.load(fis, ConnectionManager.getTrustStorePassword().toCharArray());
			}
			Enumeration<String> aliases = keystore.aliases();
			while (aliases.hasMoreElements()) {
				String alias = aliases.nextElement();
				// Aliases are written by saveCertificate as host + "-" + port, so the last '-'
				// splits off the port. "my-host-443" yields "my-host", which keeps hyphenated host
				// names intact. sep > 0 skips aliases that start with '-' or have no '-' at all.
				int sep = alias.lastIndexOf('-');
				// Only the leaf certificate (peerCerts[0]) is compared, and host names are
				// compared ignoring case. The port part of the alias is not checked.
				if (sep > 0 && alias.substring(0, sep).equalsIgnoreCase(hostname)
						&& peerCerts[0].equals(keystore.getCertificate(alias))) {
					return true;
				}
			}
		} catch (IOException | GeneralSecurityException e) {
			// Any load or certificate failure is logged and treated as "not stored", so
			// verification then returns false.
			logger.logException(e, "Unable to verify host certificate for " + hostname);
		}
		return false;
	}

	/**
	 * Build the SSLSocketFactory from the SPP truststore file. This trust store must have been
	 * populated before any calls will succeed.
	 *
	 * @return <code>SSLSocketFactory</code>
	 */
	private static SSLSocketFactory buildSocketFactory() throws TsmRestException {
		KeyStore keystore;
		try {
			keystore = KeyStore.getInstance("JKS");

			try (FileInputStream fis = new FileInputStream(SPP_TRUSTSTORE)) {
				keystore.load(fis, ConnectionManager.getTrustStorePassword().toCharArray());
			} catch (IOException ioe) {
				throw new TsmRestException(ioe, 215, new String[] { SPP_TRUSTSTORE }, false);
			}

			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(keystore);
			KeyManager[] keyManagers = null;
			// If the key manager factory cannot be built, null key managers are passed to
			// SSLContext.init.
			KeyManagerFactory kmf = initKeyManagerFactory(keystore);
			if (null != kmf) {
				keyManagers = new KeyManager[] { new SpCustomKeyManager(kmf) };
			}
			// The context is pinned to TLSv1.2, and retrieveCertificate uses the same protocol.
			SSLContext sslcontext = SSLContext.getInstance(TLS_V_1_2);
			sslcontext.init(keyManagers, tmf.getTrustManagers(), null);
			return sslcontext.getSocketFactory();
		} catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | KeyManagementException | CertificateException ke) {
			throw new TsmRestException(ke, 216, null, false);
		}
	}

	/**
	 * Initialize a key manager factory for the socket layer if we have a keystore.
	 * 
	 * @param keyStore The keystore to initialize the key manager factory.
	 * @return The key manager factory (if one could be created).
	 */
	private static KeyManagerFactory initKeyManagerFactory(KeyStore keyStore) {
		KeyManagerFactory kmf = null;
		try {
			KeyManagerFactory instance = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			instance.init(keyStore, ConnectionManager.getTrustStorePassword().toCharArray());
			kmf = instance;
		} catch (NoSuchAlgorithmException | KeyStoreException | UnrecoverableKeyException ke) {
			logger.logException(ke, "initKeyManagerFactory Could not initialize key manager.");
		}
		return kmf;
	}

	/**
	 * Build a URL from base and query parameters
	 * 
	 * @param baseURL the URL
	 * @param queryParams the query parameters
	 * @return URL
	 */
	private static URL buildURL(String baseURL, HashMap<String, String> queryParams) {
		URL url = null;
		try {
			StringBuilder queryStr = new StringBuilder();
			if (queryParams == null) {
				url = new URL(baseURL);
			} else {
				Iterator<Map.Entry<String, String>> it = queryParams.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry<String, String> e = it.next();
					if (queryStr.length() > 0) {
						queryStr.append("&");
					}
					// Only values are form-encoded as UTF-8, where a space becomes '+'; keys are
					// appended as given. {"name":"a b"} gives "?name=a+b". Parameter order follows
					// HashMap iteration order.
					queryStr.append(e.getKey()).append("=").append(URLEncoder.encode(e.getValue(), "UTF-8"));
				}
				url = new URL(baseURL + "?" + queryStr);
			}
		} catch (MalformedURLException e) {
			logger.logWarn("Invalid URL: baseURL='" + baseURL + "'; queryParams='" + queryParams + "'");
		} catch (UnsupportedEncodingException e) {

		}
		return url;
	}

	/*
	 * Since this comes over from our engine, we can get an errorResponse that looks like this:
	 * { "details": [],
	 * "errorCode": "FST0002E",
	 * "id": "XSBAuthenticationException",
	 * "message": "Unable to authenticate: Either username <user> or password <password> is not valid.",
	 * "message-language": "en_US",
	 * "status": "401" ...
	 * }
	 */
	private static TsmRestException getSPPException(String errorMessage, String errorResponse) {

		String errorType = "";
		try {
			JSONObject error = JSONObject.parse(errorResponse);
			// An unparsable body or a missing "id" leaves errorType empty, and the default case
			// then applies.
			errorType = (error.get("id") != null) ? error.get("id").toString() : "";
		} catch (IOException e) {
			logger.logException(e);
		}
		// errorType is never null here, so the switch on a String cannot fail.
		switch (errorType) {
		case "XSBAuthenticationException":
			return new SPPAuthenticationException(errorMessage, errorResponse);
		case "XSBSessionDoesNotExistException":
			return new SPPInvalidSessionException(errorMessage, errorResponse);
		default:
			return new TsmRestException(errorMessage, errorResponse);
		}
	}

	/*
	 * This method will get the certificate that exists on the server and then the client will validate that with their local
	 * cert store and will then be able to say yeah this is valid and add it to truststore or no this isn't valid.
	 *
	 * @Behavior NOTE: This does log failures AND then throws an exception.
	 */
	public static X509Certificate retrieveCertificate(String host, Integer port) {
		Certificate cert = null;

		// A null port falls back to 443.
		if (port == null) {
			logger.logInfo("Setting to default SSL port");
			port = DEFAULT_SSL_PORT;
		}
		try {
			SSLContext sslContext = SSLContext.getInstance(SPPRestProcessor.TLS_V_1_2);
			CertRetrievalTruststore savingTrustStore = new CertRetrievalTruststore();
			sslContext.init(null, new TrustManager[] { savingTrustStore }, null);
			SSLSocketFactory factory = sslContext.getSocketFactory();
			logger.logInfo(String.format("Retrieving certificate from %s:%s", host, port.toString()));

			SSLSocket socket = null;
			try {
				socket = (SSLSocket) factory.createSocket(host, port);
				socket.startHandshake();
				Certificate[] certs = socket.getSession().getPeerCertificates();

				if (certs != null && certs.length > 0) {
					logger.logInfo(String.format("Certificate retrieved from %s:%s", host, port));
					cert = certs[0];
				} else {
					logger.logInfo("No peer certificates available");
				}
			} catch (SSLException ex) {
				logger.logException(ex, "SSL Error, unable to retrieve certificate");
				throw new TsmRestException(ex);
			} catch (MalformedURLException ex) {
				logger.logException(ex, "Bad Host URL: " + host);
				throw new TsmRestException(ex);
			} catch (UnknownHostException ex) {
				logger.logException(ex, "Unknown Host: " + host);
				throw new TsmRestException(ex);
			} finally {
				if (socket != null) {
					socket.close();
				}
			}
		} catch (IOException ex) {
			logger.logException(ex, "Exception Accessing Host: " + host);
			throw new TsmRestException(ex);
		} catch (NoSuchAlgorithmException ex) {
			logger.logException(ex, "SSL Algorithm Problem for Host: " + host);
			throw new TsmRestException(ex);
		} catch (KeyManagementException ex) {
			logger.logException(ex, "SSL Key Problem for Host: " + host);
			throw new TsmRestException(ex);
		} catch (Exception ex) {
			// The inner catch blocks have already logged and wrapped their exceptions. Rethrowing
			// here keeps them from being logged again and wrapped a second time.
			if (ex instanceof TsmRestException) {
				throw ex;
			}
			logger.logException(ex, "Unexpected exception accessing Host: " + host);
			throw new TsmRestException(ex);
		}

		// A null certificate (no peer certificates) also fails this test, so that case ends in an
		// exception too.
		if (!(cert instanceof X509Certificate)) {
			logger.logWarn("Invalid certificate. The certificate is not a X509Certificate.");
			throw new TsmRestException("Invalid certificate. The certificate is not a X509Certificate.");
		}

		return (X509Certificate) cert;
	}

	/*
	 * This method takes the X509 certificate and changes it into a truststore alias of the
	 * host name + port. This allows the truststore to know which host certificate it is a part of.
	 */
	public static Boolean saveCertificate(String host, Integer port, JSONObject certificate) {
		// The certificate is fetched fresh from the server. That way the saved certificate is the
		// one currently presented, and it must match the fingerprint the caller accepted.
		X509Certificate cert = retrieveCertificate(host, port);
		try {
			// The fingerprint is the SHA-256 of the DER encoding, as uppercase hex. It must equal
			// "sha256raw" exactly, so a lowercase or colon-separated value, or a non-String value,
			// counts as a mismatch.
			String hostCertSha256 = DigestUtils.sha256Hex(cert.getEncoded()).toUpperCase();
			Object certToAcceptSha256 = certificate.get("sha256raw");
			if (!hostCertSha256.equals(certToAcceptSha256)) {
				logger.logWarn("Stored SHA256 value does not match new SHA256 value. Server must have changed!");
				throw new TsmRestException("Stored SHA256 value does not match new SHA256 value. Server must have changed!");
			}
			TrustStoreManager sppTruststore = new TrustStoreManager(SPP_TRUSTSTORE, ConnectionManager.getTrustStorePassword());
			// The alias format host-port must stay in step with the parsing in
			// isCertificateStoredForHost. For example, host "spp-a" and port 443 give "spp-a-443".
			sppTruststore.addX509CertificateChain(host + "-" + port, new X509Certificate[] { cert });
			sppTruststore.saveTrustStore();
			UserSession current = UserSession.getInstance();
			if (current != null) {
				current.attr(SPP_REST_SOCKET_FACTORY, buildSocketFactory());
			}
		} catch (CertificateEncodingException ex) {
			logger.logException(ex, "Failed to get sha256 from cert");
			throw new TsmRestException(ex);
		} catch (CertificateException | KeyStoreException | NoSuchAlgorithmException | IOException ex) {
			logger.logException(ex, "Unable to save cert in " + SPP_TRUSTSTORE);
			throw new TsmRestException(ex);
		}
		return Boolean.TRUE;
	}

}
