/*
 * Wraps the first X509ExtendedKeyManager that a KeyManagerFactory offers and forwards every
 * key-manager call to it, writing a log line through one shared logger before each call. The
 * constructor picks the delegate once and fails if there is none, so every other method can assume
 * it is set. The two alias-listing methods pass the caller's issuers through unchanged.
 */
package com.ibm.tsm.gui.connections;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.net.Socket;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedKeyManager;

/*
 * Delegates to the first X509ExtendedKeyManager of the factory; the issuer list
 * is ignored when choosing an alias.
 */
public class SpCustomKeyManager extends X509ExtendedKeyManager {
	protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_CONNECT);
	/**
	 * Set only in the constructor and never reassigned, so it is non-null for any instance that
	 * was built.
	 */
	private X509ExtendedKeyManager theKeyManager;

	/*
	 * This is the only public constructor.
	 */
	public SpCustomKeyManager(KeyManagerFactory parent) throws NoSuchProviderException {
		// The loop stops at the first match, so with managers [A, X1, X2] where X1 and X2 are
		// X509ExtendedKeyManager, X1 becomes the delegate.
		KeyManager[] mgrs = parent.getKeyManagers();
		for (int i = 0; i < mgrs.length; i++) {
			if (mgrs[i] instanceof X509ExtendedKeyManager) {
				this.theKeyManager = (X509ExtendedKeyManager) mgrs[i];
				logger.text(this, "X509ExtendedKeyManager", "found trustmanager");
				return;
			}
			
		}
		// Reached only when no element matched, so the field is still null and construction fails;
		// an empty array also takes this path.
		if (theKeyManager == null) {
			throw new NoSuchProviderException("No X509ExtendedKeyManager exists in defaultKeyManager?!");
		}
	}

	@Override
	public String chooseEngineClientAlias(String[] keyType, Principal[] issuers, SSLEngine engine) {
		// Reads keyType.length for the log line, so a null keyType array throws
		// NullPointerException before the delegate is asked.
		logger.text(this, "chooseEngineClientAlias", "keytype length is " + keyType.length);
		return theKeyManager.chooseEngineClientAlias(keyType, null, engine);
	}

	@Override
	public String chooseEngineServerAlias(String keyType, Principal[] issuers, SSLEngine engine) {
		logger.text(this, "chooseEngineServerAlias", "keytype is " + keyType);
		return theKeyManager.chooseEngineServerAlias(keyType, null, engine);
	}

	@Override
	public String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket) {
		logger.text(this, "chooseClientAlias", "keyTypes is " + keyType.length);
		return theKeyManager.chooseClientAlias(keyType, null, socket);
	}

	@Override
	public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
		logger.text(this, "chooseServerAlias", "keytype: " + keyType);
		return theKeyManager.chooseServerAlias(keyType, null, socket);
	}

	@Override
	public X509Certificate[] getCertificateChain(String alias) {
		logger.text(this,"getCertificateChain","alias is " + alias);
		return theKeyManager.getCertificateChain(alias);
	}

	@Override
	public String[] getClientAliases(String keyType, Principal[] issuers) {
		logger.text(this, "getClientAliases","keytype: " + keyType);
		// Unlike the alias-choosing methods, this passes the issuers on to the delegate.
		return theKeyManager.getClientAliases(keyType, issuers);
	}

	@Override
	public PrivateKey getPrivateKey(String key) {
		logger.text(this, "getPrivateKey","key is " + key);
		return theKeyManager.getPrivateKey(key);
	}

	@Override
	public String[] getServerAliases(String keyType, Principal[] issuers) {
		logger.text(this, "getServerAliases", "keytype: " + keyType);
		return theKeyManager.getServerAliases(keyType, issuers);
	}
}
