/*
 * Writes each formatted event, plus a line separator, to a file that is opened on the first write,
 * and counts the bytes written in size. Before a write that would pass maxFileSize kilobytes,
 * rotate shifts the numbered files and reopens the file empty. Handler.process calls write while
 * holding this object's lock, and open and close take the same lock.
 */
package com.ibm.tsm.log;

import com.ibm.log.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Writes each formatted LogEvent as a line to a file. The file is opened on the first event,
 * and its directory is created if needed.
 *
 * <p>When the next event would take the file over the maximum size, the file is rotated: it is
 * renamed to name.1, an existing name.1 to name.2 and so on, the oldest of the maxFiles files is
 * dropped, and a new file is started under the same name.
 */
public class FileHandler extends Handler {

  private static final long serialVersionUID = 1L;

  private String fileName;
  private Charset encoding = Charset.defaultCharset();
  private boolean appending = false;
  private int maxFiles = 1;
  private int maxFileSize = 0;
  /**
   * This field is transient, so a deserialized handler has no stream and reopens the file on its
   * next write, which also resets size.
   */
  private transient OutputStream out;
  private long size;

  public FileHandler() {
  }

  /**
   * Sets the name of the file to write. A relative name is taken from the working directory.
   */
  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  /**
   * Gets the path of the file being written.
   */
  public String getWorkingName() {
    return new File(fileName).getAbsolutePath();
  }

  /**
   * Sets the character encoding of the file, such as "UTF8".
   */
  public void setEncoding(String encoding) {
    this.encoding = Charset.forName(encoding);
  }

  /**
   * Sets whether an existing file is added to when it is opened, rather than replaced.
   */
  public void setAppending(boolean appending) {
    this.appending = appending;
  }

  /**
   * Sets the number of files kept, the file being written included. At 1 or less, the file is
   * started again when it is full.
   */
  public void setMaxFiles(int maxFiles) {
    this.maxFiles = maxFiles;
  }

  /**
   * Sets the maximum size of each file, in kilobytes. At 0 or less, the file is not rotated.
   */
  public void setMaxFileSize(int maxFileSize) {
    this.maxFileSize = maxFileSize;
  }

  public synchronized void open() throws IOException {
    File file = new File(fileName);
    // Resolving the absolute path gives a parent even for a bare name such as "app.log", whose own
    // parent would be null.
    File dir = file.getAbsoluteFile().getParentFile();

    if (dir != null) {
      dir.mkdirs();
    }
    out = new FileOutputStream(file, appending);
    // When appending, the count starts from the existing file length, so old content counts toward
    // rotation. Otherwise the stream has just emptied the file.
    size = appending ? file.length() : 0;
  }

  public synchronized void close() {
    if (out != null) {
      try {
        out.close();
      }
      catch (IOException e) {
        System.err.println(getClass().getName() + ": could not close " + fileName + ": " + e);
      }
      out = null;
    }
  }

  @Override
  protected void write(String text) throws IOException {
    byte[] bytes = (text + System.lineSeparator()).getBytes(encoding);

    if (out == null) {
      open();
    }
    // The size > 0 test lets an event bigger than the limit go into an empty file instead of
    // rotating again, and 1024L keeps the product a long. Example: with a 1 KB limit, size 1000
    // and a 100-byte event give 1100 > 1024, so the file rotates first.
    if (maxFileSize > 0 && size > 0 && size + bytes.length > maxFileSize * 1024L) {
      rotate();
    }
    out.write(bytes);
    out.flush();
    size += bytes.length;
  }

  private void rotate() throws IOException {
    close();

    // Renames run from the highest number down, so no file is replaced before it has moved. With
    // maxFiles 3, app.log.1 becomes app.log.2, then app.log becomes app.log.1. At 1 or less
    // nothing is renamed and the file is just emptied.
    for (int i = maxFiles - 1; i > 0; i--) {
      File from = new File((i == 1) ? fileName : fileName + "." + (i - 1));
      File to = new File(fileName + "." + i);

      if (from.exists()) {
        to.delete();
        from.renameTo(to);
      }
    }
    out = new FileOutputStream(fileName, false);
    size = 0;
  }

}
