/*
 * Fetches the certificate that a TLS server presents and writes it to a file in PEM form.
 * saveCertificate parses the URL into a host and port and passes them to retrieveCertificate. That
 * method opens a TLS socket whose context has a CertRetrievalTruststore as its only trust manager,
 * completes the handshake and returns the first peer certificate. saveCertificate then
 * Base64-encodes the certificate's encoded bytes between the BEGIN and END marker lines. Both
 * methods log every failure and report it as a false or null result instead of throwing.
 */
package com.ibm.evo.util.security.ssl;

import com.ibm.evo.util.log.EvoLogger;
import com.ibm.tsm.rest.client.CertRetrievalTruststore;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.Base64;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Helper class to manage dynamically retrieving SSL certificate from given server
 */
public class CertificateUtils {
    private static String BEGIN_CERTIFICATE = "-----BEGIN CERTIFICATE-----";
    private static String END_CERTIFICATE = "-----END CERTIFICATE-----";
    private static int DEFAULT_SSL_PORT = 443;

    /**
     * Saves SSL cert of server located at 'url' to 'file'
     * 
     * @param url URL of server to retrieve cert from
     * @param file File object for place to save the cert
     * @return true if cert was retrieved and saved, false if some failure
     */
    public static boolean saveCertificate(String url, File file) {

        // Every exception is caught below, so callers only ever see a boolean and must check the
        // log for the cause.
        try {
            EvoLogger.getLogger().logDebug("Retrieving SSL cert from URL: " + url); //$NON-NLS-1$
            URI uri = new URI(url);
            String host = uri.getHost();
            // A URL with no authority part has no host. For example, a bare "server" parses as a
            // relative path and getHost() returns null.
            if (host == null) {
                EvoLogger.getLogger().logDebug("Host is null, returning false"); //$NON-NLS-1$
                return false;
            }
            int port = uri.getPort();
            if (port == -1) {
                EvoLogger.getLogger().logDebug("Port could not be parsed, setting to default SSL port"); //$NON-NLS-1$
                port = DEFAULT_SSL_PORT;
            }
            Certificate cert = retrieveCertificate(uri.getHost(), port);
            // A null here means the failure was already logged inside retrieveCertificate.
            if (cert == null) return false;

            // FileWriter replaces any existing file content and uses the platform default charset.
            Writer writer = new FileWriter(file);
            writer.write(BEGIN_CERTIFICATE);
            writer.write("\r\n");
            // The basic encoder inserts no line breaks, so the whole certificate body is written
            // as one line rather than wrapped lines.
            String encodedString = Base64.getEncoder().encodeToString(cert.getEncoded());
            writer.write(encodedString);
            writer.write("\r\n");
            // No line break follows the END marker.
            writer.write(END_CERTIFICATE);
            writer.close();
            return true;
        } catch (URISyntaxException e) {
            EvoLogger.getLogger().logException(e, "Invalid URL:" + url); //$NON-NLS-1$
        } catch (IOException e) {
            EvoLogger.getLogger().logException(e, "Could not save file to:" + file); //$NON-NLS-1$
        } catch (CertificateEncodingException e) {
            EvoLogger.getLogger().logException(e, "Problem encoding the certificate"); //$NON-NLS-1$
        } catch (Exception e) {
            EvoLogger.getLogger().logException(e, "Unexpected exception retrieving certificate"); //$NON-NLS-1$
        }
        return false;
    }

    /**
     * Obtain SSL certificate of the specified host and port from the server. Communicates with the server over
     * SSL and collects the SSL certificate.
     * 
     * @param host FQH of the host
     * @param port port to contact on that host
     * @return Certificate object from host
     */
    private static Certificate retrieveCertificate(String host, int port) {

        // Stays null on every failure path, which is how the caller detects failure.
        Certificate cert = null;

        try {

            SSLContext context = SSLContext.getInstance("TLS"); //$NON-NLS-1$
            CertRetrievalTruststore sts = new CertRetrievalTruststore();
            // Only the trust manager is supplied. The null key managers and null random source
            // leave both to the provider's defaults.
            context.init(null, new TrustManager[] {sts}, null);
            SSLSocketFactory factory = context.getSocketFactory();

            EvoLogger.getLogger().logDebug("Retrieving certificate from {0}:{1}", host, port); //$NON-NLS-1$
            SSLSocket socket = (SSLSocket) factory.createSocket(host, port);
            try {
                // The handshake must complete before the session holds the server's certificates.
                // Handshake failures are logged here with an SSL-specific message, while other
                // socket errors reach the outer handlers.
                socket.startHandshake();
                Certificate[] certificates = socket.getSession().getPeerCertificates();
                if (certificates != null && certificates.length > 0) {
                    EvoLogger.getLogger().logDebug("Certificate retrieved", host, port); //$NON-NLS-1$
                    // In TLS the server's own certificate comes first, followed by the chain
                    // toward its issuer, so only the leaf is kept.
                    cert = certificates[0];
                } else {
                    EvoLogger.getLogger().logDebug("No peer certificates available"); //$NON-NLS-1$
                }
                socket.close();
            } catch (SSLException e) {
                EvoLogger.getLogger().logException(e, "SSL Error, unable to retrieve certificate"); //$NON-NLS-1$
            }
        } catch (MalformedURLException e) {
            // MalformedURLException and UnknownHostException are IOException subclasses. They must
            // be caught before the general IOException handler for their specific messages to
            // apply.
            EvoLogger.getLogger().logException(e, "Bad Host URL: " + host); //$NON-NLS-1$
        } catch (UnknownHostException e) {
            EvoLogger.getLogger().logException(e, "Unknown Host: " + host); //$NON-NLS-1$
        } catch (IOException e) {
            EvoLogger.getLogger().logException(e, "Exception Accessing Host: " + host); //$NON-NLS-1$
        } catch (NoSuchAlgorithmException e) {
            EvoLogger.getLogger().logException(e, "SSL Algorithm Problem for Host: " + host); //$NON-NLS-1$
        } catch (KeyManagementException e) {
            EvoLogger.getLogger().logException(e, "SSL Key Problem for Host: " + host); //$NON-NLS-1$
        } catch (Exception e) {
            EvoLogger.getLogger().logException(e, "Unexpected exception accessing Host: " + host); //$NON-NLS-1$
        }
        return cert;
    }

}
