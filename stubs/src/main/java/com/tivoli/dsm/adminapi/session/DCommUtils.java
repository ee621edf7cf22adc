/*
 * Stand-in for the backup server's admin API client (com.tivoli.dsm.adminapi); not the real
 * library.
 */
package com.tivoli.dsm.adminapi.session;

/**
 * Byte helpers.
 */
public final class DCommUtils
{
    private DCommUtils()
    {
    }

    /** Reads four bytes from the offset as a big-endian int. */
    public static int GetFour(byte[] buf, int offset)
    {
        return ((buf[offset] & 0xff) << 24) | ((buf[offset + 1] & 0xff) << 16) | ((buf[offset + 2] & 0xff) << 8)
                | (buf[offset + 3] & 0xff);
    }
}
