/*
 * Stand-in for the backup server's admin API client (com.tivoli.dsm.adminapi); not the real
 * library. This class reads the certificates that the stand-in ships.
 */
package com.tivoli.dsm.adminapi.stub;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

/**
 * The two self-signed key pairs in the resource stub-certs.p12 (made once with keytool): "server",
 * the certificate the stand-in's server presents in an SSL handshake (of the admin API and of its
 * REST service), and "default", the console's own certificate that TrustStoreManager installs as
 * the default certificate.
 */
public final class StubCertificates
{
    private static final String RESOURCE = "stub-certs.p12";
    private static final char[] RESOURCE_PASSWORD = "stubcerts".toCharArray();
    private static final String SERVER_ALIAS = "server";
    private static final String DEFAULT_ALIAS = "default";

    private static KeyStore store = null;

    private StubCertificates()
    {
    }

    private static synchronized KeyStore store() throws KeyStoreException
    {
        if (store == null)
        {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            InputStream res = StubCertificates.class.getResourceAsStream(RESOURCE);
            if (res == null)
            {
                throw new KeyStoreException("Resource not found: " + RESOURCE);
            }
            try (InputStream in = res)
            {
                ks.load(in, RESOURCE_PASSWORD);
            }
            catch (IOException | GeneralSecurityException e)
            {
                throw new KeyStoreException("Cannot read " + RESOURCE, e);
            }
            store = ks;
        }
        return store;
    }

    /** The certificate chain that the stand-in's server presents. */
    public static X509Certificate[] serverChain() throws KeyStoreException
    {
        Certificate[] chain = store().getCertificateChain(SERVER_ALIAS);
        X509Certificate[] result = new X509Certificate[chain.length];
        for (int i = 0; i < chain.length; i++)
        {
            result[i] = (X509Certificate) chain[i];
        }
        return result;
    }

    /** The key pair and certificate that the stand-in's server presents. */
    public static KeyStore.PrivateKeyEntry serverEntry() throws KeyStoreException
    {
        return entry(SERVER_ALIAS);
    }

    /** The console's default key pair and its self-signed certificate. */
    public static KeyStore.PrivateKeyEntry defaultEntry() throws KeyStoreException
    {
        return entry(DEFAULT_ALIAS);
    }

    private static KeyStore.PrivateKeyEntry entry(String alias) throws KeyStoreException
    {
        try
        {
            return (KeyStore.PrivateKeyEntry) store().getEntry(alias, new KeyStore.PasswordProtection(RESOURCE_PASSWORD));
        }
        catch (GeneralSecurityException e)
        {
            throw new KeyStoreException("Cannot read the key " + alias + " of " + RESOURCE, e);
        }
    }
}
