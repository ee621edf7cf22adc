/*
 * Stand-in for the backup server's admin API client (com.tivoli.dsm.adminapi); not the real
 * library.
 */
package com.tivoli.dsm.adminapi.util;

import com.tivoli.dsm.adminapi.stub.StubCertificates;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A JKS trust store file, read when the manager is made and written by saveTrustStore. A file
 * that does not exist yet starts as an empty store.
 *
 * <p>The "default" certificate is the console's own key pair and self-signed certificate. The
 * stand-in installs the one it ships (see {@link StubCertificates}); updateDefaultKeyStore puts it
 * back, for example when the one in the store has expired.
 */
public class TrustStoreManager
{
    private static final Logger LOG = Logger.getLogger("com.tivoli.dsm.adminapi");

    private final String file;
    private final char[] password;
    private final KeyStore store;

    public TrustStoreManager(String file, String password) throws KeyStoreException
    {
        this.file = file;
        this.password = (password == null) ? null : password.toCharArray();
        this.store = KeyStore.getInstance("JKS");
        try
        {
            File f = new File(file);
            if (f.exists())
            {
                try (InputStream in = new FileInputStream(f))
                {
                    store.load(in, this.password);
                }
            }
            else
            {
                store.load(null, null);
            }
        }
        catch (IOException | NoSuchAlgorithmException | CertificateException e)
        {
            throw new KeyStoreException("Cannot read the trust store " + file, e);
        }
    }

    /**
     * Makes the trust store file with the default certificate under the alias, and returns its
     * absolute path, or null when it could not be made.
     */
    public static String createTrustStore(String alias, String file, String password)
    {
        String path = null;
        try
        {
            TrustStoreManager manager = new TrustStoreManager(file, password);
            manager.updateDefaultKeyStore(alias, password);
            path = new File(file).getAbsolutePath();
        }
        catch (KeyStoreException | InvalidKeyException | CertificateException | SignatureException
                | NoSuchAlgorithmException | NoSuchProviderException | IOException e)
        {
            LOG.log(Level.WARNING, "Cannot create the trust store " + file, e);
        }
        return path;
    }

    KeyStore getKeyStore()
    {
        return store;
    }

    public boolean isCertificateChainInStore(String alias) throws KeyStoreException
    {
        return store.containsAlias(alias);
    }

    /** Whether the certificate under the alias is the self-signed default that the stand-in installs. */
    public boolean isCertificateIBMSeflSigned(String alias) throws KeyStoreException
    {
        boolean result = false;
        X509Certificate cert = (X509Certificate) store.getCertificate(alias);
        if (cert != null)
        {
            X509Certificate shipped = (X509Certificate) StubCertificates.defaultEntry().getCertificate();
            result = cert.getSubjectX500Principal().equals(cert.getIssuerX500Principal())
                    && cert.getSubjectX500Principal().equals(shipped.getSubjectX500Principal());
        }
        return result;
    }

    /** Whether the certificate under the alias is valid today. */
    public boolean checkCertValid(String alias) throws KeyStoreException
    {
        boolean valid = false;
        X509Certificate cert = (X509Certificate) store.getCertificate(alias);
        if (cert != null)
        {
            try
            {
                cert.checkValidity();
                valid = true;
            }
            catch (CertificateExpiredException | CertificateNotYetValidException e)
            {
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Puts the default key pair and certificate under the alias, with the key protected by the
     * password, after checking the certificate's self-signature, and writes the store.
     */
    public void updateDefaultKeyStore(String alias, String keyPassword) throws KeyStoreException,
            InvalidKeyException, CertificateException, SignatureException, NoSuchAlgorithmException,
            NoSuchProviderException, IOException
    {
        KeyStore.PrivateKeyEntry entry = StubCertificates.defaultEntry();
        X509Certificate cert = (X509Certificate) entry.getCertificate();
        cert.verify(cert.getPublicKey());
        store.setKeyEntry(alias, entry.getPrivateKey(), keyPassword.toCharArray(), entry.getCertificateChain());
        saveTrustStore();
    }

    /** Adds the chain as trusted certificates: the first under the alias, its issuers under alias_caN. */
    public void addX509CertificateChain(String alias, X509Certificate[] chain) throws KeyStoreException
    {
        for (int i = 0; i < chain.length; i++)
        {
            store.setCertificateEntry((i == 0) ? alias : alias + "_ca" + i, chain[i]);
        }
    }

    public void saveTrustStore() throws KeyStoreException, NoSuchAlgorithmException, CertificateException,
            IOException
    {
        try (OutputStream out = new FileOutputStream(file))
        {
            store.store(out, password);
        }
    }
}
