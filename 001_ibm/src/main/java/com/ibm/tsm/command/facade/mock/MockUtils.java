package com.ibm.tsm.command.facade.mock;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Random;

/**
 * This class contains some generic utility methods that are useful for mocking.
 *
 */
public class MockUtils {
    /** Use the OC_FACADE log group for the logger */
    private static final OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_FACADE);

    /** Random number generator to get random integers */
    private static final Random generator = new Random();

    /**
     * Reads in the raw JSON data from the specified file in the data directory.
     * Data from this file is read from the disk each time this method is invoked.
     *
     * @param tsmDataType The type of TSM Data (e.g., SERVERS)
     *
     * @return A string representing the raw JSON from the mock file
     *
     * @throws TsmCmdException If there is any error reading in the JSON
     */
    public static String getTsmJson(String tsmDataType, String pathToMockDir) {

        StringBuffer jsonStrings = null;
        // The path is joined by plain concatenation, so pathToMockDir must end with a separator:
        // "data/" + "SERVERS" gives "data/SERVERS", but "data" + "SERVERS" gives "dataSERVERS".
        File mockFile = new File(pathToMockDir + tsmDataType);
        String mockFilePath = mockFile.getPath();
        try (BufferedReader inputStream = new BufferedReader(new FileReader(mockFilePath))) {
            jsonStrings = new StringBuffer();
            // readLine strips line terminators and lines are appended with nothing between them,
            // so the result is the file's lines run together on one line.
            for (String l = null; (l = inputStream.readLine()) != null;) {
                jsonStrings.append(l);
            }
        } catch (Exception e) {
            // Every read failure, including a missing file, is rethrown as TsmCmdException with
            // code 11, so this method never returns null.
            logger.logException(e, "Failure to read mock file, " + mockFilePath);
            throw new TsmCmdException(11, e);
        }

        // An empty file yields an empty string, not an exception.
        return jsonStrings.toString();
    }

    /**
     * Read the mock file for the specified type and return the JSON data within as a {@link JSONObject}.
     * This method returns the same data that is returned in the {@link #getTsmJson(String, String)} method,
     * but rather than a raw string, the result is in the proper JSON format.
     *
     * @param tsmDataType Type of TSM Data (e.g., QUERY_STATUS, SERVERS)
     *
     * @return the JSON data from the mock file as a JSONObject
     * @throws TsmCmdException
     */
    public static JSONObject getTsmJSONObject(String tsmDataType, String pathToMockDir) {
        JSONObject result = null;
        try {
            // Only parse failures are caught here; read failures already arrive from getTsmJson as
            // TsmCmdException with the same code 11.
            result = JSONObject.parse(getTsmJson(tsmDataType, pathToMockDir));
        } catch (IOException ex) {
            logger.logException(ex);
            throw new TsmCmdException(11, ex);
        }
        return result;
    }

    /**
     * Read the mock file for the specified type and return the JSON data within as a {@link JSONArray}.
     * This method returns the same data that is returned in the {@link #getTsmJson(String, String)} method,
     * but rather than a raw string, the result is in the proper JSON format.
     *
     * @param tsmDataType Type of TSM Data (e.g., QUERY_STATUS, SERVERS)
     *
     * @return the JSON array data from the mock file as a JSONArray
     * @throws TsmCmdException
     */
    public static JSONArray getTsmJSONArray(String tsmDataType, String pathToMockDir) {
        JSONArray result = null;
        try {
            result = JSONArray.parse(getTsmJson(tsmDataType, pathToMockDir));
        } catch (IOException ex) {
            logger.logException(ex);
            throw new TsmCmdException(11, ex);
        }
        return result;
    }

    /**
     * Read the mock file for the specified type and return the JSON data within as a {@link JSONString}.
     * This method returns the same data that is returned in the {@link #getTsmJson(String, String)} method,
     * but rather than a raw string, the result is in the proper JSON format.
     *
     * @param tsmDataType Type of TSM Data (e.g., QUERY_STATUS, SERVERS)
     *
     * @return the JSON string data from the mock file as a JSONString
     */
    public static JSONString getTsmJSONString(String tsmDataType, String pathToMockDir) {
        JSONString result = new JSONString(getTsmJson(tsmDataType, pathToMockDir));
        return result;
    }

    /**
     * Set the mock file to the JSONArray passed in
     *
     * @param tsmDataType Type of TSM Data (e.g., QUERY_STATUS, SERVERS)
     * @param pathToMockDir Directory where mockdata is stored
     * @param values The JSON to set
     */
    public static void setTsmJson(String tsmDataType, String pathToMockDir, JSONArray values) {
        File mockFile = new File(pathToMockDir + tsmDataType);
        // Only an existing, writable file is replaced; this method never creates one.
        if (mockFile.exists() && mockFile.canWrite()) {
            //File is good
        } else {
            // A missing or read-only file is logged as a warning and skipped without an exception.
            logger.logWarn("The mock data "+pathToMockDir+tsmDataType+" does not exist or is not writable.");
            return;
        }


        // FileWriter truncates the existing file, so the previous mock data is lost even if the
        // write then fails.
        try (FileWriter fWriter = new FileWriter(mockFile); BufferedWriter outputStream = new BufferedWriter(fWriter)) {
            outputStream.write(values.toString());
            outputStream.flush();
            fWriter.flush();
        } catch (Exception e) {
            // Write failures are only logged, so the caller cannot tell whether the file was
            // updated.
            logger.logException(e, "Failure to write cache file for server : "+mockFile);
        }
    }

    /**
     * Generate a random 1 or 0
     * @return 1 or 0
     */
    public static int coinToss() {
        return generateChoice(2);
    }

    /**
     * Generate a random integer between 0 (inclusive) and count, exclusive
     * @return integer choice
     */
    public static int generateChoice(int count) {
        // count must be positive or nextInt throws IllegalArgumentException; one shared generator
        // serves all callers.
        return generator.nextInt(count);
    }
}
