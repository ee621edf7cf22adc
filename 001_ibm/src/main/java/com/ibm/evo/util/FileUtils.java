/*
 * Static file helpers for servlets. They stream a file to an HTTP response as a download, delete a
 * file after a delay on one shared scheduler thread, pack files into a ZIP archive, copy a file
 * and test whether a path exists. The download and ZIP methods copy in 16 KB chunks and close
 * their streams in finally blocks. writeFile logs I/O errors instead of throwing them, while
 * createZipFile and copyFile pass them to the caller.
 */
package com.ibm.evo.util;

import com.ibm.evo.util.log.EvoLogger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

public class FileUtils {

	/**
	 * Sends the file to the client as an attachment
	 * @param response
	 * @param file
	 */
	public static void writeFile(HttpServletResponse response, File file) {
		response.setContentType("application/octet-stream");
		response.setHeader("Content-disposition", "attachment; filename=" + file.getName());

		// Empty values override any caching headers set earlier on this response.
		response.setHeader("Cache-Control", "");
		response.setHeader("Pragma", "");

		ServletOutputStream sos = null;
		FileInputStream in = null;
		try {
			sos = response.getOutputStream();
			in = new FileInputStream(file);
			byte[] buffer = new byte[16384];
			// Copy the data in chunks
			int length;
			// read returns -1 at end of file; the loop also stops on 0, which a FileInputStream
			// returns only for an empty buffer.
			while ((length = in.read(buffer)) > 0) {
				sos.write(buffer, 0, length);
			}
			sos.flush();
		} catch (IOException io) {
			// Errors are logged and not rethrown, so the caller cannot tell whether the client got
			// the whole file; a failure after some bytes were written leaves a partial download.
			EvoLogger.getLogger().logException(io);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					EvoLogger.getLogger().logException(e);
				}
			}
			if (sos != null) {
				try {
					sos.close();
				} catch (Exception e) {
					EvoLogger.getLogger().logException(e);
				}
			}
		}
	}

	/**
	 * One scheduler thread, created through DaemonThreadFactory, runs all delayed deletions one
	 * after another.
	 */
	private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory("FileUtils"));

	/**
	 * Deletes the file after the given number of minutes
	 * @param file
	 * @param minutes
	 */
	public static void scheduleDelete(final File file, long minutes) {
		// Existence is checked when the task runs, not when it is scheduled; the delete result and
		// any exception are ignored. A minutes value of zero or less runs the task as soon as the
		// thread is free.
		scheduler.schedule(new Runnable() {
			public void run() {
				if (file.exists()) {
					try {
						file.delete();
					} catch (Exception e) {
					}
				}
			}
		}, minutes, TimeUnit.MINUTES);
	}

	/**
	 * Creates a ZIP file containing the given files
	 * @param zipFile
	 * @param files
	 * @throws IOException
	 */
	public static void createZipFile(File zipFile, List<File> files) throws IOException {
		byte[] buffer = new byte[16384];
		FileOutputStream os = null;
		BufferedOutputStream bos = null;
		ZipOutputStream zos = null;
		EvoLogger.getLogger().logDebug("Creating ZIP file: " + zipFile.getPath());
		// The streams are opened before the try, so if FileOutputStream fails there is nothing to
		// close and the exception goes straight to the caller.
		os = new FileOutputStream(zipFile);
		bos = new BufferedOutputStream(os);
		zos = new ZipOutputStream(bos);

		try {
			for (File file : files) {
				BufferedInputStream in = new BufferedInputStream(new FileInputStream(file));
				EvoLogger.getLogger().logDebug("Adding file to ZIP: " + file.getPath());
				// An entry is named by the file name alone, without its directory. Two inputs with
				// the same name in different folders therefore give a duplicate entry, which
				// ZipOutputStream rejects with a ZipException.
				zos.putNextEntry(new ZipEntry(file.getName()));

				int len;
				try {
					while ((len = in.read(buffer)) > 0) {
						zos.write(buffer, 0, len);
					}
				} finally {
					try {
						in.close();
					} catch (Exception e) {
					}
				}
				zos.closeEntry();
			}
		} finally {
			// Closing the ZipOutputStream writes the archive's central directory and closes the
			// streams beneath it, so the later closes are repeats. Errors from all three closes
			// are ignored.
			if (zos != null) {
				try {
					zos.close();
				} catch (Exception e) {
				}
			}
			if (bos != null) {
				try {
					bos.close();
				} catch (Exception e) {
				}
			}
			if (os != null) {
				try {
					os.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Utility method to copy a file
	 * @param src
	 * @param dest
	 * @throws IOException
	 */
	public static void copyFile(File src, File dest) throws IOException {
		InputStream in = new FileInputStream(src);
		// The destination is created, or truncated if it exists, when it is opened; the copy then
		// runs in 1 KB chunks.
		OutputStream out = new FileOutputStream(dest);
		byte[] buf = new byte[1024];
		int len;
		while ((len = in.read(buf)) > 0) {
			out.write(buf, 0, len);
		}
		in.close();
		out.close();
	}
	
	/**
	 * Check if a file exists
	 * @param path
	 * @return true if the file exists
	 */
	public static boolean exists(String path) {
		// Also true for directories, not only regular files.
		File file = new File(path);
		return file.exists();
	}
}
