/*
 * Sends HTTP requests to a REST service over HttpURLConnection and turns the outcome into an
 * HttpResponse or a CommunicationException; it also fetches a host's TLS certificate. A
 * synchronous call runs getConnection to set the method, timeout and headers, then
 * writeToConnection to send any payload, then reads the status and either the body or the error
 * body through readInputStream. An asynchronous call hands the request itself to a shared static
 * thread pool and returns its Future. All methods are static and share only the logger, the pool
 * and the protocol name.
 */
package com.ibm.tsm.rest.client;

import com.ibm.evo.util.DaemonThreadFactory;
import com.ibm.tsm.command.facade.TsmRestException;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.ws.rs.core.Response;

public class RestClient {

    /**
     * Each constant's name() is passed unchanged to setRequestMethod and to the log line, so the
     * names must stay valid HTTP verbs.
     */
    public enum HTTP_METHOD {GET, POST, PUT, DELETE}

    /**
     * Every asynchronous request shares this pool. A cached pool reuses idle threads and creates
     * new ones when all are busy, so concurrent submissions are not queued behind each other.
     */
    private static ExecutorService asycRequestProcessor =   Executors.newCachedThreadPool(new DaemonThreadFactory("Rest Client - Async Request Handler"));
    protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_COMMAND);

    /**
     * Protocol name for the SSLContext built for each HTTPS connection; retrieveCertificate uses
     * its own literal and does not read this field.
     */
    private static String TLS_PROTOCOL = "TLSv1.2";

    /**
     * Sends the provided HTTP request and returns its response.
     *
     * @param request Request object which contains all information about the rest request such as the IP address and request/response content.
     * @return HTTPResponse containing the response
     * @throws CommunicationException
     */

    public static HttpResponse sendHttpRequest(HttpRequest request) throws CommunicationException {

        HttpURLConnection urlConnection = null;
        // Every path either assigns this or throws, so the method never returns null.
        HttpResponse response = null;

        try {

            String strUrl = request.getRequestUrl();
            logger.logInfo(new StringBuilder().append("Sending Command: URL:")
                            .append(request.getMethod().name())
                            .append(":")
                            .append(strUrl)
                            .toString());
            // Stays empty unless the status is 200 or 201, so a 204 response yields an
            // HttpResponse whose result is the empty string.
            String result = new String();
            URL url = new URL(strUrl);
            // The connection must be fully configured before writeToConnection opens its output
            // stream, because HttpURLConnection sends the request line and headers at that point
            // and rejects later header changes.
            urlConnection = getConnection(url, request);

            writeToConnection(urlConnection, request);

            // For requests without a payload, this call is what actually connects and sends the
            // request.
            int responseCode = urlConnection.getResponseCode();

            if (responseCode == Response.Status.OK.getStatusCode() || responseCode == Response.Status.CREATED.getStatusCode()) {
                result = readInputStream(urlConnection.getInputStream());
            }

            // Any other status, for example 404 or 500, reads the error body, logs it and throws
            // with the code attached. Callers therefore only get an HttpResponse for 200, 201 or
            // 204.
            if (responseCode != Response.Status.OK.getStatusCode() && responseCode != Response.Status.CREATED.getStatusCode() && responseCode != Response.Status.NO_CONTENT.getStatusCode()) {
                String errorMessage = readInputStream(urlConnection.getErrorStream());
                logger.logInfo (new StringBuilder().append("HTTP response code=").append(responseCode)
                    .append(" HTTP response message=").append(urlConnection.getResponseMessage()).append("  ")
                    .append(errorMessage).toString());

                throw new CommunicationException(CommunicationException.COMMUNICATION_ERROR_TYPE.UNSUCCESSFUL_HTTP_RC, errorMessage, responseCode);
            }

            response = new HttpResponse(request.getUrlPattern(), urlConnection.getHeaderFields(), responseCode, result);

        } catch (MalformedURLException e) {
            // MalformedURLException, SSLHandshakeException and SocketTimeoutException are all
            // IOException subclasses, so they must be caught before the generic clause to get
            // their own error types; a handshake failure still maps to READ_WRITE.
            throw new CommunicationException(CommunicationException.COMMUNICATION_ERROR_TYPE.BAD_REQUEST, e);
        } catch(SSLHandshakeException e) {
            throw new CommunicationException(CommunicationException.COMMUNICATION_ERROR_TYPE.READ_WRITE, e);
        }
        catch(java.net.SocketTimeoutException e){
            // A read that runs past the timeout set in getConnection ends here and is reported as
            // TIMEOUT.
            logger.logInfo("RestClient: IO Exception: A read time out occured waiting for response");
            throw new CommunicationException(CommunicationException.COMMUNICATION_ERROR_TYPE.TIMEOUT, e);
        }
        catch(IOException e){
            throw new CommunicationException(CommunicationException.COMMUNICATION_ERROR_TYPE.READ_WRITE, e);
        }

        return response;

    }


    /**
     * HttpRequest is submitted as a Callable, so the pool thread runs whatever its call method
     * does. Failures reach the caller as an ExecutionException from Future.get.
     */
    public static Future<HttpResponse> sendAsyncHttpRequest(HttpRequest request) {

        Future<HttpResponse> asyncResult = asycRequestProcessor.submit(request);

        return asyncResult;
    }


    /**
     * Reads the REST API response input stream in to a string.
     *
     * @param inputStream the response input stream from the REST API.
     * @return String result of the input stream.
     * @throws CommunicationException
     */
    private static String readInputStream(InputStream inputStream) throws CommunicationException {

        // Lines are appended without separators, so a body of "a\nb" comes back as "ab".
        StringBuffer response = new StringBuffer();

        // getErrorStream can return null when the server sent no body; that case yields an empty
        // string rather than an exception.
        if (inputStream!=null) {
            // Closing the reader also closes the connection's stream.
            try (BufferedReader responseInput = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                String line;

                while ((line = responseInput.readLine()) != null) {
                    response.append(line);
                }

            } catch (IOException e) {
                throw new CommunicationException(CommunicationException.COMMUNICATION_ERROR_TYPE.READ_WRITE, e, "Unable to read response from rest api");
            }
        }
        return response.toString();
    }


    /**
     * Writes a the selected paramaters in JSON format to the provided URL Connection.
     *
     * @param urlConnection HttpURLConnection the URL connection object to write the data out to.
     * @throws SSLHandshakeException
     * @throws CommunicationException
     */
    private static void writeToConnection(HttpURLConnection urlConnection, HttpRequest request) throws SSLHandshakeException, CommunicationException {

        // Matches setDoOutput in getConnection: requests without a payload never open the output
        // stream.
        if (!request.deliversPayload()) {
            return;
        }


        OutputStream out = null;

        try {

            // Content-Length counts UTF-8 bytes, not characters, so one "é" in the payload adds
            // two to the length.
            byte[] payload = request.encodePayload().getBytes(StandardCharsets.UTF_8);

            // Must be set before getOutputStream, which commits the headers.
            urlConnection.setRequestProperty("Content-Length", Integer.toString(payload.length));
            out = new BufferedOutputStream(urlConnection.getOutputStream());
            out.write(payload);
            out.flush();
            out.close();
        } catch (SSLHandshakeException e) {
            throw e;
        } catch (IOException e) {
            throw new CommunicationException(CommunicationException.COMMUNICATION_ERROR_TYPE.READ_WRITE, e, "Unable to write json form encoded data");
        } finally {
            // Covers the case where write or flush threw before the close above ran; a failure to
            // close here is only logged.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    logger.debug("RestClient - Unable to close write stream");
                }
            }
        }
    }


    /**
     * Creates/Fetches a URL connection to the dm server.
     *
     * @param url URL the URL of the DM server address + method to call.
     * @param request Request object which contains information about the request, the server and content
     * @return HttpURLConnection the URL connection to the server.
     * @throws CommunicationException
     */
    private static HttpURLConnection getConnection(URL url, HttpRequest request) throws CommunicationException {
        HttpURLConnection urlConnection = null;

        try {
            // openConnection does not connect yet, so every setting below still takes effect.
            urlConnection = (HttpURLConnection) url.openConnection();

            // Only https URLs get the custom socket factory and host name verifier; plain http
            // connections skip SSL setup entirely.
            if (urlConnection instanceof HttpsURLConnection) {
                setIgnoreCertificateIssues((HttpsURLConnection) urlConnection);
            }

            urlConnection.setRequestMethod(request.getMethod().name());
            // The value is in milliseconds, and 0 means reads have no limit.
            urlConnection.setReadTimeout(request.getTimeout());

            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(request.deliversPayload());

            // Locale.toString gives values such as en_US.
            urlConnection.setRequestProperty("Content-Language", request.getLocale().toString());
            urlConnection.setRequestProperty("Accept-Charset", StandardCharsets.UTF_8.name());
                // These are applied after the fixed headers, so a header param named
                // Content-Language or Accept-Charset replaces them. Entries whose key or value is
                // not a String are skipped silently.
                if (request.getHeaderParams()!=null){
                for(Object key: request.getHeaderParams().keySet()) {
                    if (key!=null && key instanceof String) {
                        Object param = request.getHeaderParams().get(key);
                        if (param!=null && param instanceof String) {
                            urlConnection.setRequestProperty((String) key, (String) param);
                        }
                    }
                }
            }
            urlConnection.setUseCaches(false);

        } catch (IOException e) {
            // IOException here comes from openConnection or setRequestMethod; the two SSL
            // exceptions come from setIgnoreCertificateIssues.
            throw new CommunicationException(CommunicationException.COMMUNICATION_ERROR_TYPE.CONNECTION, e, "Unable to create connection with Rest Service");
        } catch (NoSuchAlgorithmException e) {
            throw new CommunicationException(CommunicationException.COMMUNICATION_ERROR_TYPE.SSL_SETUP, e, "No such algorithm exception during SSL setup");
        } catch (KeyManagementException e) {
            throw new CommunicationException(CommunicationException.COMMUNICATION_ERROR_TYPE.SSL_SETUP, e, "Key Management exception during SSL setup");
        }

        return urlConnection;
    }

    /**
     * Trusts all certificates, regardless of their validity, and accepts any host name.
     *
     * @param httpsConnection
     * @throws NoSuchAlgorithmException
     * @throws KeyManagementException
     */
    private static void setIgnoreCertificateIssues(HttpsURLConnection httpsConnection) throws NoSuchAlgorithmException, KeyManagementException {


        // A new SSLContext is built for each connection with CertRetrievalTruststore as its only
        // trust manager and no key managers, so no client certificate is offered.
        TrustManager[] trustAllCerts = {new CertRetrievalTruststore()};
        SSLContext sslContext = SSLContext.getInstance(TLS_PROTOCOL);
        sslContext.init(null, trustAllCerts, new SecureRandom());

        httpsConnection.setSSLSocketFactory(sslContext.getSocketFactory());
        httpsConnection.setHostnameVerifier(new HostnameVerifier() {
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        });
    }

    /**
     * Opens a TLS socket to host and port, completes a handshake with CertRetrievalTruststore as
     * the trust manager, and returns the first peer certificate, which in TLS is the server's own.
     * Every failure is logged and surfaces as the unchecked TsmRestException. A null port fails at
     * port.toString() with a NullPointerException, which the final clause wraps.
     */
    public static X509Certificate retrieveCertificate(String host, Integer port) {
        Certificate cert = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");

            CertRetrievalTruststore savingTrustStore = new CertRetrievalTruststore();
            // A null SecureRandom lets the context use its default source.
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
                logger.logException(ex, new StringBuilder().append("Bad Host URL: ").append(host).toString());
                throw new TsmRestException(ex);
            } catch (UnknownHostException ex) {
                logger.logException(ex, new StringBuilder().append("Unknown Host: ").append(host).toString());
                throw new TsmRestException(ex);
            } finally {
                // Closing the socket can throw IOException, which the outer IOException clause
                // handles.
                if (socket != null) {
                    socket.close();
                }
            }
        } catch (IOException ex) {

            logger.logException(ex, new StringBuilder().append("Exception Accessing Host: ").append(host).toString());
            throw new TsmRestException(ex);

        } catch (NoSuchAlgorithmException ex) {

            logger.logException(ex, new StringBuilder().append("SSL Algorithm Problem for Host: ").append(host).toString());
            throw new TsmRestException(ex);

        } catch (KeyManagementException ex) {

            logger.logException(ex, new StringBuilder().append("SSL Key Problem for Host: ").append(host).toString());
            throw new TsmRestException(ex);

        } catch (Exception ex) {

            // Without this check, a TsmRestException from the inner clauses would be logged a
            // second time and wrapped again.
            if (ex instanceof TsmRestException) {
                throw ex;
            }
            logger.logException(ex, new StringBuilder().append("Unexpected exception accessing Host: ").append(host).toString());
            throw new TsmRestException(ex);
        }

        // This also covers the case where no peer certificates arrived: cert stays null, null is
        // not an instance, and the method throws instead of returning null.
        if (!(cert instanceof X509Certificate)) {
            String errStr = "Invalid certificate. The certificate is not a X509Certificate.";
            logger.logWarn(errStr);
            throw new TsmRestException(errStr);
        }

        return (X509Certificate) cert;
    }
}
