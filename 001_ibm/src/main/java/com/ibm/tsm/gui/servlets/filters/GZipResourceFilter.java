/*
 * Compresses responses for .js, .css, .htm and .html requests with gzip when the client's
 * Accept-Encoding header mentions gzip. doFilter wraps the response, runs the rest of the chain
 * against the wrapper, and then calls finishResponse so the gzip stream is closed and its trailer
 * written. Inside the wrapper, the writer and every stream from getOutputStream feed one shared
 * GZIPOutputStream that sits on the real response stream. Clients without gzip get the unwrapped
 * response.
 */
package com.ibm.tsm.gui.servlets.filters;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.zip.GZIPOutputStream;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.WriteListener;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * This class is used to gzip all html, css and js assets resources
 */
@WebFilter(urlPatterns = { "*.js", "*.css", "*.htm", "*.html" })
public final class GZipResourceFilter implements Filter 
{
   private static final String ACCEPT_ENCODING_KEY = "Accept-Encoding";

   /**
    * Class overrides the get outputstream and getwriter methods
    * to ensure the response output gets compressed 
    */
   private final class GZIPResponseWrapper extends HttpServletResponseWrapper 
   {
      
      private PrintWriter _printWriter = null;
      private String _contentType;
      private String _characterEncoding;
      private final GZIPOutputStream _outPutStream;

      private GZIPResponseWrapper(HttpServletResponse response) throws IOException 
      {
         super(response);
         
         // The header is added at construction, before the chain writes anything, so it is sent
         // even when the body stays empty.
         response.addHeader("Content-Encoding", "gzip");
         // Initial value only; the writer reads the charset in effect when it is first built.
         _characterEncoding = response.getCharacterEncoding();
         // The real output stream is fetched once here; later getOutputStream calls on the wrapper
         // never reach the underlying response again.
         _outPutStream = new GZIPOutputStream(response.getOutputStream());
      }

      @Override
      public synchronized PrintWriter getWriter() throws IOException 
      {
         // The writer is built once and reused, with autoflush on println, printf and format.
         if (_printWriter == null) 
         {
            // The charset in effect at this moment is used, so a charset set before the first
            // getWriter call takes effect and later changes do not.
            _characterEncoding = getCharacterEncoding();
            OutputStreamWriter streamWriter = new OutputStreamWriter(_outPutStream, _characterEncoding);
            _printWriter = new PrintWriter(streamWriter, true);
         }
         
         return _printWriter;
      }
      
      @Override
      public String toString()
      {
         return _outPutStream.toString();
      }

      @Override
      public ServletOutputStream getOutputStream()
      {
         // Each call returns a new adapter, but all of them write into the same gzip stream as the
         // writer does.
         return new ServletOutputStream()
         {
            @Override
            public void write(int numBytes) throws IOException
            {
               _outPutStream.write(numBytes);
            }

            @Override
            public void write(byte[] bytes) throws IOException
            {
               _outPutStream.write(bytes);
            }

            @Override
            public void write(byte[] bytes, int off, int len) throws IOException {

               _outPutStream.write(bytes, off, len);
            }

            public boolean isReady() {

               return true;
            }

            // isReady always reports true, so the listener is told right away that writing is
            // possible; an IOException from it becomes an AssertionError.
            public void setWriteListener(WriteListener writeListener) {

               try {
                  writeListener.onWritePossible();
               } catch (IOException e) {

                  throw new AssertionError(); 
               }
            }
         };
      }

      /**
       * A length set by the servlet would count uncompressed bytes and would not match the gzip
       * body, so it is dropped.
       */
      @Override
      public void setContentLength(int contentLength)
      {
         //do nothing. Wrapper cannot take content length
      }

      @Override
      public void setContentType(String contentType)
      {
         super.setContentType(contentType);
         _contentType = contentType;
      }

      /**
       * Returns only a type set through this wrapper; it is null until setContentType is called on
       * it.
       */
      public String getContentType()
      {
         return _contentType;
      }
      
      /**
       * Flushes the gzip stream rather than the wrapped response's buffer.
       */
      @Override
      public void flushBuffer() throws IOException
      {
         _outPutStream.flush();
      }

      /**
       * Closing the PrintWriter closes its OutputStreamWriter and then the gzip stream, which
       * writes the gzip trailer. Without a writer, the gzip stream is closed directly.
       * IOExceptions are swallowed, so a failed close is not reported.
       */
      public void finishResponse() 
      {
         try 
         {
            if (_printWriter != null) 
            {
               _printWriter.close();
            } 
            else 
            {
               if (_outPutStream != null) 
               {
                  _outPutStream.close();
               }
            }
         } 
         catch (IOException e) 
         {
            //ignore any IOExceptions
         }
      }
   }

   @Override
   public void destroy() {}

   @Override
   public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {

      if ( response instanceof HttpServletResponse) {

         HttpServletResponse httpResponse = HttpServletResponse.class.cast(response);
         HttpServletRequest  httpRequest  = HttpServletRequest.class.cast(request);

         String encoding = httpRequest.getHeader(ACCEPT_ENCODING_KEY);
         
         // A plain substring test: any header containing gzip, such as "deflate, gzip", selects
         // compression.
         if (null != encoding && encoding.indexOf("gzip") != -1)  {            

            GZIPResponseWrapper wrappedResponse = new GZIPResponseWrapper(httpResponse);
            chain.doFilter(httpRequest, wrappedResponse);
            // Runs only when the chain returns normally; an exception from the chain skips the
            // close.
            wrappedResponse.finishResponse();

         } else  {
            chain.doFilter(request, response);
         }
      }
   }

   @Override
   public void init(FilterConfig config) throws ServletException {}
}
