/*
 * Stand-in for the backup server's admin API client (com.tivoli.dsm.adminapi); not the real
 * library. Its output differs from the real library's, so it reads only what it wrote itself.
 */
package com.tivoli.dsm.adminapi.session.encryption;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES encryption of buffers in place, keeping their length (DES in CFB8 mode, with the chain
 * value as the initial vector).
 */
public class DesCipher
{
    /** The mode value of cipherData that encrypts; any other value decrypts. */
    private static final int ENCRYPT = 1;
    private static final int FAILED = -1;

    public DesCipher()
    {
    }

    /**
     * Makes an 8-byte DES key from the secret (the first 8 bytes of its SHA-256 digest).
     *
     * @return 0 when done
     */
    public int encryptKey(byte[] secret, byte[] key)
    {
        try
        {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(secret);
            System.arraycopy(digest, 0, key, 0, 8);
            return 0;
        }
        catch (GeneralSecurityException e)
        {
            return FAILED;
        }
    }

    /**
     * Encrypts (mode 1) or decrypts (mode 0) the first len bytes of buf in place.
     *
     * @param key the 8-byte key as two big-endian ints
     * @param chain the initial vector as two big-endian ints
     * @return 0 when done
     */
    public int cipherData(int mode, int[] key, int[] chain, byte[] buf, int len)
    {
        try
        {
            Cipher cipher = Cipher.getInstance("DES/CFB8/NoPadding");
            cipher.init((mode == ENCRYPT) ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                    new SecretKeySpec(toBytes(key), "DES"), new IvParameterSpec(toBytes(chain)));
            byte[] out = cipher.doFinal(buf, 0, len);
            System.arraycopy(out, 0, buf, 0, len);
            return 0;
        }
        catch (GeneralSecurityException e)
        {
            return FAILED;
        }
    }

    private static byte[] toBytes(int[] pair)
    {
        byte[] bytes = new byte[8];
        for (int i = 0; i < 2; i++)
        {
            bytes[i * 4] = (byte) (pair[i] >>> 24);
            bytes[i * 4 + 1] = (byte) (pair[i] >>> 16);
            bytes[i * 4 + 2] = (byte) (pair[i] >>> 8);
            bytes[i * 4 + 3] = (byte) pair[i];
        }
        return bytes;
    }
}
