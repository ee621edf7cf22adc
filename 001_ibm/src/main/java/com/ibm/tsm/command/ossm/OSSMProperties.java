package com.ibm.tsm.command.ossm;

import com.ibm.evo.util.UserAuthInfo;
import com.ibm.evo.util.UserSession;
import com.ibm.json.java.JSONArray;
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
import java.util.HashMap;
import java.util.Optional;
import java.util.Properties;

public class OSSMProperties {

    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_CONTROL);
    private Properties props = new Properties();
    private String id;
    private String fileName;
    HashMap<String, String> jwts = new HashMap<String, String>();
    private static final String OSSM_DIR = "ossm";
    public static final String OSSM_MONITOR_PSWD = "OSSM_SERVER_ADMIN_PASSWORD";

    private static final String HOST = "HOST";
    private static final String PORT = "PORT";
    private static final String MONITOR_USER = "MONITOR_USER";
    private static final String MONITOR_PW = "MONITOR_PW";
    private static final Object getServerLock = new Object();

    public static OSSMProperties getOssmInstance(String id) {
        return getOssmInstance(id, true);
    }

    /**
     * Retrieve an OSSMProperties object for the provided id. If none is cached
     * in the session, a new one is loaded from its properties file.
     * 
     * @param id Server ID
     * @param cacheNew whether a newly loaded object is stored in the session
     * @return OSSMProperties
     */
    public static OSSMProperties getOssmInstance(String id, boolean cacheNew) {
        UserSession session = UserSession.getInstance();
        Object activeOssm = session.attr("OSSM_" + id);
        if (activeOssm == null) {
            // The lock is static, so loads for all sessions and all ids run one at a time.
            synchronized (getServerLock) {
                activeOssm = session.attr("OSSM_" + id);
                if (activeOssm == null) {
                    logger.logInfo("No active ossm server found, loading definition for " + id);
                    activeOssm = new OSSMProperties(id);
                    // With cacheNew false, every call reads the file again and returns a new
                    // object.
                    if (cacheNew) {
                        session.attr("OSSM_" + id, activeOssm);
                    }
                }
            }
        }
        return (OSSMProperties) activeOssm;
    }

    /**
     * Loading happens in the constructor, so a missing file yields an instance with no properties.
     */
    private OSSMProperties(String id) {
        this.id = id;
        this.fileName = resolveFileName(id);
        load();
    }

    private static String resolveFileName(String id) {
        File baseDir = new File(OSSM_DIR);
        File propsFile = new File(baseDir, id + ".properties");
        try {
            String basePath = baseDir.getCanonicalPath() + File.separator;
            // Canonical paths resolve ".." and links, so an id such as "../x" that would land
            // outside the ossm directory is rejected; the trailing separator also rejects a
            // sibling such as "ossm2".
            if (!propsFile.getCanonicalPath().startsWith(basePath)) {
                throw new IllegalArgumentException("Invalid ossm server id: " + id);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Invalid ossm server id: " + id, e);
        }
        // The path is relative, so it resolves against the process working directory, like the
        // check above.
        return OSSM_DIR + File.separator + id + ".properties";
    }

    /**
     * Loads the OSSM config from the ossm/&lt;id&gt;.properties file
     * 
     */
    public void load() {
        File propsFile = new File(fileName);
        // A missing file leaves props empty, so isEmpty() is true; read errors are logged, not
        // thrown.
        if (propsFile.exists()) {
            try {
                InputStream in = new FileInputStream(fileName);
                props.load(in);
                in.close();
            } catch (IOException e) {
                logger.logException(e, "Unable to read ossm properties file " + propsFile.getAbsolutePath());
            }
        }
    }

    /**
     * Saves the properties to ossm/&lt;id&gt;.properties.
     */
    public void saveProperties() {
        File propsFile = new File(fileName);
        if (!propsFile.exists()) {
            try {
                // A failure to create the file is only logged; the write below is still attempted.
                propsFile.getParentFile().mkdirs();
                propsFile.createNewFile();
            } catch (IOException e) {
                logger.logException(e, "Unable to create new ossm properties file");
            }
        }
        try (OutputStream propsFileOS = new FileOutputStream(propsFile);) {
            props.store(propsFileOS, "OSSM Properties File");
            // Permissions are applied after the store, once the file holds its content.
            TsmDirectories.updatePermissions(propsFile);
        } catch (IOException ioe) {
            logger.logException(ioe,
                    "ERROR: Exception " + propsFile.getAbsolutePath() + " save");
        }
    }

    /**
     * Checks if the properties are empty
     * 
     * @return true if empty, false if not
     */
    public boolean isEmpty() {
        return props.isEmpty();
    }

    /**
     * Returns the property files in the ossm directory
     * 
     * @return Optional of the files, empty if the directory does not exist
     */
    public static Optional<File[]> getPropertyFiles() {
        Optional<File[]> result = Optional.empty();
        File sppDir = new File(OSSM_DIR);
        if (sppDir.exists() && sppDir.isDirectory()) {
            File[] files = sppDir.listFiles((file) -> {
                return file.isFile() && file.getName().endsWith(".properties");
            });
            result = Optional.of(files);
        }
        return result;
    }
    /**
     * Deletes this server's properties file
     */
    public Boolean deletePropertyFile() {
        Boolean result = true;
        File propsFile = new File(fileName);
        if (propsFile.exists()) {
            // Returns true when no file exists, so deleting twice still reports success.
            result = propsFile.delete();
        }
        return result;
    }

    /**
     * Returns OSSM IP or Hostname
     * 
     * @return String
     */
    public String getHost() {
        return props.getProperty(HOST);
    }

    /**
     * Sets OSSM IP or Hostname.
     * 
     * @param host String
     */
    public void setHost(String host) {
        props.setProperty(HOST, host);
    }

    /**
     * Returns Port Number
     * 
     * @return String
     */
    public String getPort() {
        return props.getProperty(PORT);
    }

    /**
     * Sets Port
     * 
     * @param port
     */
    public void setPort(String port) {
        props.setProperty(PORT, port);
    }

    /**
     * Returns Monitor user
     * 
     * @return String
     */
    public String getMonitorUser() {
        return props.getProperty(MONITOR_USER);
    }

    /**
     * Sets Monitor user
     * 
     * @param monitorUser
     */
    public void setMonitorUser(String monitorUser) {
        props.setProperty(MONITOR_USER, monitorUser);
    }

    /**
     * 
     * @return OSSM monitor password
     */
    public String getMonitorPW() {
        String pw = props.getProperty(MONITOR_PW);
        // Null and empty values are returned without decoding.
        if (pw != null && !pw.isEmpty()) {
            pw = TsmServerProperties.decodePassword(pw, OSSM_MONITOR_PSWD,
                    getMonitorUser());
        }
        return pw;
    }

    /**
     * 
     * @param monitorPw OSSM monitor password
     */
    public void setMonitorPw(String monitorPw) {
        // Encoding is passed the current monitor user, and getMonitorPW passes the user at read
        // time; set the user before the password so both calls see the same value.
        if (monitorPw != null && !monitorPw.isEmpty()) {
            monitorPw = TsmServerProperties.encodePassword(monitorPw, OSSM_MONITOR_PSWD,
                    getMonitorUser());
        }
        // Properties rejects null values, so a null password throws NullPointerException; an empty
        // one is stored as is.
        props.setProperty(MONITOR_PW, monitorPw);

    }

    /**
     * Retrieves OSSM server ID
     * 
     * @return String
     */
    public String getId() {
        return id;
    }

    public static JSONArray getOssmIds() {
        JSONArray ossms = new JSONArray();
        Optional<File[]> propFiles = getPropertyFiles();
        if (propFiles.isPresent()) {
            for (File file : propFiles.get()) {
                // The shared "ossm.properties" file is not a server definition and is skipped.
                if (!"ossm.properties".equals(file.getName())) {
                    // Every ".properties" occurrence is removed, e.g. "srv1.properties" gives
                    // "srv1".
                    ossms.add(file.getName().replace(".properties", ""));
                }
            }
        }
        return ossms;
    }

    public UserAuthInfo getOSSMCreds() {
        UserAuthInfo auth = new UserAuthInfo() {
            private static final long serialVersionUID = 1L;

        };
        auth.setUsername(this.getMonitorUser());
        // The password is decoded at call time, so the credentials reflect the properties as they
        // are now.
        auth.setPassword(this.getMonitorPW());
        return auth;
    }

    /**
     * Returns the jwt map
     * 
     * @return HashMap containing the jwts
     */
    public HashMap<String, String> getJwts() {
        // Returns the live map; changes made by callers show in this instance.
        return this.jwts;
    }

    /**
     * Sets the jwt map
     * 
     * @param jwts
     */
    public void setJwts(HashMap<String, String> jwts) {
        this.jwts = jwts;
    }

}
