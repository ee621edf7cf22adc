/*
 * Buffers the whole response body in memory and, on close, gzips it in one pass and writes it out;
 * since nothing is sent earlier, the Content-Length is the exact compressed size.
 */
package com.ibm.evo.util.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

import javax.servlet.http.HttpServletResponse;

/**
 * Buffers a response body and, on close, sends it gzipped with its Content-Encoding and
 * Content-Length headers.
 */
public class BufferedGZIPOutputStream extends OutputStream
{
    private final HttpServletResponse response;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private boolean closed = false;

    public BufferedGZIPOutputStream(HttpServletResponse response) throws IOException
    {
        this.response = response;
    }

    @Override
    public void write(int b) throws IOException
    {
        buffer.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException
    {
        buffer.write(b, off, len);
    }

    @Override
    public void flush() throws IOException
    {
        // nothing goes out before close, so that the headers can still be set
    }

    @Override
    public void close() throws IOException
    {
        if (closed)
        {
            return;
        }
        // Set before the work starts, so a second close returns at once and the body is not sent
        // twice.
        closed = true;
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(zipped))
        {
            // Closing the GZIP stream at the end of the try writes its trailer, so zipped.size()
            // below counts the full compressed body.
            buffer.writeTo(gz);
        }
        // The headers are set before any body byte is written.
        response.setHeader("Content-Encoding", "gzip");
        response.setContentLength(zipped.size());
        OutputStream out = response.getOutputStream();
        zipped.writeTo(out);
        out.close();
    }
}
