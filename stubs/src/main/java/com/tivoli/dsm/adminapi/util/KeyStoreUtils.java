/*
 * Stand-in for the backup server's admin API client (com.tivoli.dsm.adminapi); not the real
 * library.
 */
package com.tivoli.dsm.adminapi.util;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.X509Certificate;

/**
 * Compares certificate chains with the content of a trust store.
 */
public final class KeyStoreUtils
{
    /** The answer of verifyCertificatesMatch when no certificate of the chain is in the store. */
    private static final int NOT_IN_STORE = 1;

    private KeyStoreUtils()
    {
    }

    /**
     * Returns 0 when the store holds a certificate of the chain (the server's own or one of its
     * issuers), otherwise a non-zero value.
     *
     * @throws AdminException when there is no chain to compare
     */
    public static int verifyCertificatesMatch(X509Certificate[] chain, TrustStoreManager store)
            throws AdminException, KeyStoreException
    {
        if (chain == null || chain.length == 0)
        {
            throw new AdminException("No certificate chain to verify");
        }
        KeyStore ks = store.getKeyStore();
        for (X509Certificate cert : chain)
        {
            if (ks.getCertificateAlias(cert) != null)
            {
                return 0;
            }
        }
        return NOT_IN_STORE;
    }
}
