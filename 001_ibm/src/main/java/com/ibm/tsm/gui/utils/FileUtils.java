package com.ibm.tsm.gui.utils;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

public class FileUtils {
    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_UTILS);
    
    /**
     * Get the last bytes of the file as text.
     * @param file
     * @param bytes
     * @return The lines found in the last bytes of the file
     */
	public static String tail(File file, int bytes){
		StringBuilder sb = new StringBuilder();

        // On an IOException the text gathered so far, possibly empty, is returned.
        try {
            RandomAccessFile fileHandler = new RandomAccessFile(file, "r");
            // The start clamps at 0, so a file shorter than the requested bytes is read whole.
            // Seeking mid-file usually makes the first line partial.
            long fileLength = Math.max(0L, fileHandler.length() - bytes);
            fileHandler.seek(fileLength);
            String line = null;
            // RandomAccessFile.readLine maps each byte to one char, so multi-byte text is not
            // decoded.
            while ((line = fileHandler.readLine()) != null) {
            	// Line ends become '\n', and a final newline is added even if the file lacked one.
            	sb.append(line).append('\n');
            }
            fileHandler.close();

        } catch (IOException e) {
        }
        return sb.toString();
	}
    
    /**
    * Get the content of the file as text.
    * @param absolutePath
    * @return The content of the file in a string format
    */
    public static String getFileContent(String absolutePath){
        File file = new File(absolutePath);
        if (file != null && file.exists()) {
        try {
            StringBuffer fileData = new StringBuffer("");
            BufferedReader reader = new BufferedReader(
                    new FileReader(file));
            String currLine = null;
            while ((currLine = reader.readLine()) != null) {
                // Lines whose first non-blank character is '#' are skipped. Kept lines are joined
                // with no separator, so line breaks are lost.
                if (!currLine.trim().startsWith("#")) {
                    fileData.append(currLine);
                    }
                }
                reader.close();
                return fileData.toString();
            } catch (IOException e) {
                logger.logException(e);
            }

        }
        // Null means the file is missing or could not be read.
        return null;
    }
    
    /**
     * Get the content of the file as text from an input stream
     * 
     * @param in
     *          Stream to read data.
     * @return String with the content of the file.
     */
    public static String getFileContent(InputStream in) {
        if (in != null) {
        try {
            StringBuffer fileData = new StringBuffer("");
            // Bytes are decoded with the platform default charset.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String currLine = null;
            while ((currLine = reader.readLine()) != null) {
                if (!currLine.trim().startsWith("#")) {
                    fileData.append(currLine);
                    }
                }
                // Closing the reader also closes the caller's stream.
                reader.close();
                return fileData.toString();
            } catch (IOException e) {
                logger.logException(e);
            }

        }
        return null;
    }
}
