/*
 * Turns an AuthenticationTicket into a Base64 string and back, using Java serialization and a
 * process-wide DESede key. encrypt writes 8 random bytes followed by the serialized ticket,
 * encrypts the whole buffer and Base64-encodes it; decrypt decodes, decrypts, skips those 8 bytes
 * and deserializes. The key file sits in the keyDir given on first use, and later calls keep the
 * cached key whatever directory they pass. Both methods log failures through EvoLogger and return
 * a value instead of throwing.
 */
package com.ibm.evo.util.security;

import com.ibm.evo.util.log.EvoLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Base64;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class AuthenticationUtils {
	
	private enum Algorithm { HmacMD5, DESede }
	
	private static final Random random = new Random();
	private static final int HEADER_LENGTH = 8;
	private static final String ENCRYPTION_KEYFILE = "encryption.key";
	private static SecretKey encryptionKey;
	
	// The encryptionKey is loaded from the key file once per process, or generated and saved if the file is missing.
	private static synchronized SecretKey getEncryptionKey(File keyDir) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException{
		// This check runs inside the synchronized method, so concurrent first calls read or create
		// the key file only once.
		if (encryptionKey == null) {
			File keyFile = new File(keyDir, ENCRYPTION_KEYFILE);
			if (keyFile.exists()) {
				// Reading an existing key.
				byte[] keyBytes = readFileAsBytes(keyFile);
				// DESedeKeySpec reads the first 24 bytes and throws InvalidKeyException if the
				// file is shorter.
				KeySpec ks = new DESedeKeySpec(keyBytes);
				SecretKeyFactory skf = SecretKeyFactory.getInstance(Algorithm.DESede.toString());
				encryptionKey = skf.generateSecret(ks);
				
			} else {
				// Generating a new key.
				EvoLogger.getLogger().logDebug("Generating encryption key file: {0}", keyFile.getPath());
				encryptionKey = generateAndSaveKey(Algorithm.DESede, keyFile);
			}
		}
		return encryptionKey;
	}
	
	private static SecretKey generateAndSaveKey(Algorithm algorithm, File keyFile) throws NoSuchAlgorithmException, IOException{
		KeyGenerator kg = KeyGenerator.getInstance(algorithm.toString());
		SecretKey key = kg.generateKey();

		FileOutputStream fos = new FileOutputStream(keyFile);
		// Writes the raw encoded key, the same form that readFileAsBytes later passes to
		// DESedeKeySpec.
		fos.write(key.getEncoded());
		fos.close();
		
		return key;
	}
	
	private static byte[] readFileAsBytes(File file) throws IOException{
		DataInputStream dis = new DataInputStream(new FileInputStream(file));
		byte[] bytes = new byte[(int) file.length()];
		dis.readFully(bytes);
		dis.close();
		return bytes;
	}
	
	public static String encrypt(AuthenticationTicket ticket, File keyDir) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] encryptedBytes = new byte[0];
		try {
			// Writing out a random header so that equal tickets do not yield the same DESede byte pattern.
			byte[] rnd = new byte[HEADER_LENGTH];
			random.nextBytes(rnd);
			baos.write(rnd);

			// The object stream adds its own header after the random bytes, and close flushes
			// everything into baos before toByteArray.
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(ticket);
			oos.close();
			baos.close();
			Cipher cipher = Cipher.getInstance(Algorithm.DESede.toString());
			cipher.init(Cipher.ENCRYPT_MODE, getEncryptionKey(keyDir));
			encryptedBytes = cipher.doFinal(baos.toByteArray());
		} catch (Exception e) {
			EvoLogger.getLogger().logException(e, "Problem encrypting AuthenticationTicket");
		}
		// A failure leaves encryptedBytes as a zero-length array, so the method still returns a
		// String rather than null or an exception.
		return Base64.getEncoder().encodeToString(encryptedBytes);
	}
	
	public static AuthenticationTicket decrypt(String encrypted, File keyDir){
		AuthenticationTicket ticket = null;
		try {
			byte[] encryptedBytes = Base64.getDecoder().decode(encrypted);
			Cipher cipher = Cipher.getInstance(Algorithm.DESede.toString());
			cipher.init(Cipher.DECRYPT_MODE, getEncryptionKey(keyDir));
			byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
			
			ByteArrayInputStream bais = new ByteArrayInputStream(decryptedBytes);
			// Skips the 8 random bytes written by encrypt, so ObjectInputStream starts at its own
			// stream header.
			bais.skip(HEADER_LENGTH);
			
			ObjectInputStream ois = new ObjectInputStream(bais);
			ticket = (AuthenticationTicket)ois.readObject();
		} catch (Exception e) {
			EvoLogger.getLogger().logException(e, "Problem decrypting AuthenticationTicket");
		}
		// Null on any failure, such as a different key, bad Base64, bad padding or an incompatible
		// class.
		return ticket;
	}
}
