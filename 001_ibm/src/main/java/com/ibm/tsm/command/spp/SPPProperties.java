package com.ibm.tsm.command.spp;

import com.ibm.evo.util.UserAuthInfo;
import com.ibm.evo.util.UserSession;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.manage.TsmServerProperties;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.utils.TsmDirectories;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Optional;
import java.util.Properties;

public class SPPProperties {
	
	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_CONTROL);

	private static final String SPP_DIR = "spp";
	
	private Properties props = new Properties();
	private String fileName;
	public static final String SPP_MONITOR_PSWD = "SPP_SERVER_ADMIN_PASSWORD";
	
	private static final String HOST = "HOST";
	private static final String PORT = "PORT";
	private static final String USE_OC_CREDS = "USER_OC_CREDS";
	private static final String MONITOR_USER = "MONITOR_USER";
	private static final String MONITOR_PW = "MONITOR_PW";
	private String serverName;
	/**
	 * This is held per cached instance, so it is shared by everything in the same user session.
	 */
	private Optional<String> sessionId = Optional.empty();
	private static final Object getServerLock = new Object();
	
	/**
	 * Constructor
	 * @param serverName
	 */
	private SPPProperties(String serverName) {
		this.serverName = serverName;
		// This is a relative path, so it resolves against the process working directory, as in
		// "spp/<serverName>.properties".
		this.fileName = SPP_DIR + File.separator + serverName + ".properties"; //Constructor for SPPProperties instances
		// A missing or unreadable file leaves the properties empty, which isEmpty() reports.
		load();
	}
	


    /**
	 * Gets an instance of SPPProperties
	 * @param sppServerName
	 * @return SPPProperties instance for provided server name
	 */
	public static SPPProperties getServerInstance(String sppServerName) {
		UserSession session = UserSession.getInstance();
		// Instances are cached as user-session attributes keyed by the bare server name, so each
		// session loads a server's file at most once.
		Object activeSppServer = session.attr(sppServerName);
		if (activeSppServer == null) {
			// The lock is shared by every server name and session. The attribute is read again
			// inside it because another thread may have stored an instance after the first check.
			synchronized(getServerLock) { //Ensure creation of one properties object per sppServer at a time.
				activeSppServer = session.attr(sppServerName);
				if (activeSppServer == null) {
					logger.logInfo("No active SPP server found, loading definition for " + sppServerName);
					activeSppServer = new SPPProperties(sppServerName);
					session.attr(sppServerName, activeSppServer);
				}
			}
		}
		return (SPPProperties) activeSppServer;
	}
	
	/**
	 * Reads the properties file from a file path defined by class 
	 * variables and populates them in a java Properties object of the class 
	 */
	public void load() {
		// create a new file object with the property file relative path
		File propsFile = new File(fileName);
	
		if ( propsFile.exists() ) {
		
			try {
				
				InputStream in = new FileInputStream(fileName);
				props.load(in);
				in.close();
				
			} catch (IOException e) {
				logger.logException(e,"Unable to read spp properties file " + propsFile.getAbsolutePath());
			} 
		
		}
				
	}
	
	
	/**
	 * Writes out the class properties to a file
	 */	
	public void saveProperties() {
	
		File propsFile = new File(fileName);
		
		// if the file does not exist, create a new empty one
		if ( !propsFile.exists() ) {
			
			try {
				
				// The parent is always the spp directory, because fileName contains a separator.
				propsFile.getParentFile().mkdirs();
				propsFile.createNewFile();
				
			} catch (IOException e) {
				logger.logException(e, "Unable to create new spp properties file");		
			}
		}
		
		// write the properties to the file name specified
		try ( OutputStream propsFileOS = new FileOutputStream(propsFile)){
			props.store(propsFileOS, "SPP Server Properties File" );
			// Permissions are reapplied after every store.
			TsmDirectories.updatePermissions(propsFile);
		} catch ( IOException ioe ) {
			logger.logException(ioe , "ERROR: Exception " + propsFile.getAbsolutePath() + " save");
		}
	}
	
	/**
	 * @return true if the SPP server properties contain no data
	 */
	public boolean isEmpty() {
		return props.isEmpty();
	}
	
	/**
	 * Retrieves all files with ".properties" extension from spp sub-directory.
	 * @return Optional<File[]> from spp subdirectory
	 */
	public static Optional<File[]> getPropertyFiles() {
		// This stays empty when the spp directory is missing or is not a directory.
		Optional files = Optional.empty();
		File dir = new File(SPP_DIR);
		if (dir.exists() && dir.isDirectory()) {
			FileFilter fileFilter = file -> {
				return (file.isFile() && file.getName().endsWith(".properties"));
			};

			files = Optional.of(dir.listFiles(fileFilter));
		}

		return files;
	}
	
	/**
	 * Attempts to delete the property file associated with the SPP server
	 * @return Boolean deletion operation status
	 */
	public Boolean deletePropertyFile() {
		// A file that is already absent counts as successfully deleted.
		Boolean status = Boolean.TRUE;
		// create a new file object with the property file relative path
		File propsFile = new File(fileName);
		if(propsFile.exists()) {
			status = propsFile.delete();
		}
		return status;
	}

	/**
	 * @return String registered host name of server
	 */
	public String getHost() {
		return props.getProperty(HOST);
	}	
	
	/**
	 * @param host String
	 */	
	public void setHost(String host) {
		props.setProperty(HOST, host);
	}	
	
	/**
	 * @return String registered port of the server 
	 */
	public String getPort() {
		return props.getProperty(PORT);
	}	
	
	/**
	 * @param port String
	 */	
	public void setPort(String port) {
		props.setProperty(PORT, port);
	}	
	
	/**
	 * @return String indicates whether Tsm ocgui credentials should be used
	 */
	public String getUseOcCreds() {
		return props.getProperty(USE_OC_CREDS);
	}	
	
	/**
	 * @param useOcCreds String
	 */	
	public void setUseOcCreds(String useOcCreds) {
		props.setProperty(USE_OC_CREDS, useOcCreds);
	}	
	
	/**
	 * @return String Username for spp server
	 */
	public String getMonitorUser() {
		return props.getProperty(MONITOR_USER);
	}	
	
	/**
	 * @param monitorUser String
	 */	
	public void setMonitorUser(String monitorUser) {
		props.setProperty(MONITOR_USER, monitorUser);
	}	
	
	
	/**
	 * @return String Password for spp server
	 */
	public String getMonitorPW() {
		String decodedPwd = props.getProperty(MONITOR_PW);
		if (decodedPwd != null && !decodedPwd.isEmpty()) {
			// The monitor user is passed here at read time, just as it is when encoding. Absent or
			// empty values are returned unchanged.
			decodedPwd = TsmServerProperties.decodePassword(decodedPwd, SPP_MONITOR_PSWD,
					getMonitorUser());
		}
		return decodedPwd;
	}
	
	/**
	 * @param monitorPw String
	 */	
	public void setMonitorPw(String monitorPw) {
		// The current monitor user is passed to the encoder, so set the user before the password.
		// Null or empty values are stored without encoding.
		if (monitorPw != null && !monitorPw.isEmpty()) {
			monitorPw = TsmServerProperties.encodePassword(monitorPw, SPP_MONITOR_PSWD,
					getMonitorUser());
		}
		props.setProperty(MONITOR_PW, monitorPw);
	}	

	/**
	 * @return String spp server name
	 */
	public String getServerName() {
		return serverName;
	}
	
	/**
	 * @return Optional String spp session id value
	 */
	public Optional<String> getSessionId() {
		return sessionId;
	}	
	
	/**
	 * @param sessionId Optional String
	 */	
	public void setSessionId(Optional<String> sessionId) {
		this.sessionId = sessionId;
	}
	
	/**
	 * @return UserAuthInfo returns the spp username and password
	 */
	public UserAuthInfo getSPPCreds() { 
		UserAuthInfo authInfo = new UserAuthInfo() {
			private static final long serialVersionUID = 1L;
		};
		
		// Anything other than "true" in any case, including an absent key, yields false, so the
		// monitor credentials are used.
		Boolean useOCCred = Boolean.valueOf(getUseOcCreds());
		if (useOCCred) {
			authInfo.setUsername(ConnectionManager.getUserAuthInfo().getUsername());
			authInfo.setPassword(ConnectionManager.getUserAuthInfo().getPassword());
		} else {
			authInfo.setUsername(getMonitorUser());
			authInfo.setPassword(getMonitorPW());
		} 
		
		return authInfo;
	}	
}
