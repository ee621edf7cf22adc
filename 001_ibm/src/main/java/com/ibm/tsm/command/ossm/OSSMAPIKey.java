package com.ibm.tsm.command.ossm;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.gui.connections.manage.TsmServerProperties;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.utils.TsmDirectories;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Optional;
import java.util.Properties;

/**
 * Reads and stores the API key for the OSSM.
 */
public class OSSMAPIKey {

    /**
     * The logger to log messages or exceptions
     */
    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_CONTROL);

    public static final String OSSM_CONFIG_DIR = ".ossm";

    /**
     * Relative path, resolved against the process working directory, so the file sits under an
     * "ossm" folder there.
     */
    private static final String OC_OSSM_KEY_FILE = "ossm" + File.separator + "ossm.properties";

    private static final String CONTROL_AGENT_KEY_FILE = "rootkey.csv";

    private static final String OSSM_CONFIG_FILE = "config_primary.json";

    /**
     * Constant used to encode and decode the stored key
     */
    private static final String ENC_CONST = "ENC_CONST_PLACEHOLDER";

    private static final String OSSM_USER = "OSSM_USER";

    /**
     * @return API key for the OSSM
     */
    public static Optional<String> getOSSMControlAgentKey() {
        // The control agent's secret path holds its key file
        String secretPath = getSecretPath();
        // For example, a secret path "/x/secrets" gives "/x/secrets" + separator + "rootkey.csv".
        String controlAgentKeyFilePath = new StringBuffer(secretPath).append(File.separator).append(CONTROL_AGENT_KEY_FILE).toString();
        Properties props = new Properties();

        // Get the file
        File propsFile = new File(controlAgentKeyFilePath);
        // A missing key file leaves the properties empty, so the result is empty. A missing or
        // incomplete config file instead throws OSSMException from getSecretPath.
        if (propsFile.exists()) {
            InputStream is = null;
            try {
                is = new FileInputStream(controlAgentKeyFilePath);
                props.load(is);
                is.close();
            } catch (IOException e) {
                logger.logException(e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        // Ignore errors closing the stream.
                    }
                }
            }
        }
        // Look for OSSM key
        return Optional.ofNullable((String)props.get("OSSMAPIKey"));
    }

    /**
     * @return API key for the OSSM
     */
    public static Optional<String> getOCOSSMKey() {
        Properties props = new Properties();

        // Get the file
        File propsFile = new File(OC_OSSM_KEY_FILE);
        if (propsFile.exists()) {
            try {
                InputStream is = new FileInputStream(OC_OSSM_KEY_FILE);
                props.load(is);
                is.close();
            } catch (IOException e) {
                logger.logException(e);
            }
        }
        // Look for OSSM key
        Optional<String> key = Optional.empty();
        // The stored value is encoded with ENC_CONST and OSSM_USER in saveOCOSSMKey, so changing
        // either constant makes keys saved earlier unreadable.
        Optional<String> encKey = Optional.ofNullable((String)props.get("OSSMAPIKey"));
        if (encKey.isPresent()) {
            key = Optional.of(TsmServerProperties.decodePassword(encKey.get(), ENC_CONST, OSSM_USER));
        }
        return key;
    }

    /**
     * Stores the API key, encoded, in the OC's OSSM properties file so that it can be used in the future.
     */
    public static void saveOCOSSMKey(String key) {
        // A fresh Properties object means the file is rewritten with only the OSSMAPIKey entry,
        // and any other entries in it are dropped.
        Properties props = new Properties();
        String encodedPassword = TsmServerProperties.encodePassword(key, ENC_CONST, OSSM_USER);
        props.put("OSSMAPIKey", encodedPassword);
        File propsFile = new File(OC_OSSM_KEY_FILE);
        if (!propsFile.exists()) {
            try {
                // Create directory
                propsFile.getParentFile().mkdirs();
                propsFile.createNewFile();
            } catch (IOException e) {
                logger.logException(e, "Unable to create new ossm properties file");
            }
        }
        // This still runs if creating the file failed above. Any write error is only logged, so
        // callers cannot tell whether the key was saved.
        try (OutputStream propsFileOS = new FileOutputStream(propsFile)) {
            props.store(propsFileOS, "OSSM Properties File");
            // Permissions are applied after the key has been written.
            TsmDirectories.updatePermissions(propsFile);
        } catch (IOException ioe) {
            logger.logException(ioe, "ERROR: Exception " + propsFile.getAbsolutePath() + " save");
        }
    }

    /**
     * Tries to get the API key for the OSSM from the control agent and saves it when found. Otherwise the key
     * saved by the OC is used.
     * @return the API key, if any
     */
    public static Optional<String> get() {
        // The control agent key takes precedence and is copied into the OC file on every call. The
        // OC copy is used only when the control agent has no key. An OSSMException from reading
        // the config file propagates without falling back.
        Optional<String> controlAgentKey = getOSSMControlAgentKey();
        if (controlAgentKey.isPresent()) {
            // Save key and move on
            saveOCOSSMKey(controlAgentKey.get());
        } else {
            logger.logInfo("Unable to find key in the control agent.");
            // We did not find the control agent key.
            controlAgentKey = getOCOSSMKey();
            logger.logInfo("Found key in ossm.propperties->" + controlAgentKey.isPresent());
        }
        return controlAgentKey;
    }

    private static String getSecretPath() {
        JSONObject ossmConfig = readCAConfigFile();
        // A missing "pod" object is treated as empty, so it ends in the same "secret path" error
        // as a missing or empty "secret_path".
        JSONObject controlAgent = Optional.ofNullable((JSONObject)ossmConfig.get("pod")).orElse(new JSONObject());
        String secretPath = Optional.ofNullable(controlAgent.get("secret_path")).orElse("").toString();
        if (secretPath.isEmpty()) {
            throw new OSSMException("Unable to find secret path");
        }
        return secretPath;
    }

    public static JSONObject readCAConfigFile() {
        String userPath = OSSMCmdsProcessor.getOSSMInstanceUserPath();
        // For example, "/home/u" gives "/home/u/.ossm/config_primary.json".
        String configFile = userPath + File.separator + OSSM_CONFIG_DIR + File.separator + OSSM_CONFIG_FILE;
        File file = new File(configFile);
        if (file.exists()) {
            InputStream is = null;
            try {
                is = new FileInputStream(file);
                // The top-level JSON value is cast to an object, so the config file must hold a
                // JSON object.
                JSONObject result = (JSONObject)JSONObject.parse(is);
                return result;
            } catch (IOException e) {
                logger.logInfo("Unable to parse config file " + configFile);
                throw new OSSMException(e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                }
            }
        } else {
            // Never returns null. A missing file throws the same way a parse failure does.
            logger.logInfo("Unable to find config file " + configFile);
            throw new OSSMException("Unable to find config file " + configFile);
        }
    }
}
