/*
 * Trust manager in which every client and server check returns without throwing, so a TLS
 * handshake that uses it completes for whatever certificate chain the peer presents.
 */
package com.ibm.tsm.rest.client;

import java.net.Socket;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedTrustManager;

/**
 * Dummy TrustStore class to retrieve ssl certificate chain from server
 */
public class CertRetrievalTruststore extends X509ExtendedTrustManager {

                private X509Certificate[] chain;

                /**
                 * All six check overrides, including the Socket and SSLEngine variants, have empty
                 * bodies; none throws CertificateException, so no chain is rejected in either
                 * direction.
                 */
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String str, Socket socket) throws CertificateException {
                }

                @Override
                public void checkClientTrusted(X509Certificate[] chain, String str, SSLEngine socket) throws CertificateException {
                } 

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String str, Socket socket) throws CertificateException {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String str, SSLEngine socket) throws CertificateException {
                }

                @Override
                public void checkClientTrusted(X509Certificate[] arg0, String arg1) throws CertificateException {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] arg0, String arg1) throws CertificateException {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                                return null;
                }

}
