package com.ibm.tsm.gui.utils;

import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.TsmServerInfo;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class LoginUtils {

    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SERVLET);
    private static final String LOGIN_TEXT_FILE = "loginText.html";
    
    /**
     * @return the logger
     */
    public static OCLogger getLogger() {
        return logger;
    }

    /**
     * @return hub addresses
     */
    public static String getHubInfo() {
        TsmServerInfo serverInfo = ConnectionManager.getMainServerInfo();
        // Callers get an empty string, not null, when there is no main server.
        if (serverInfo == null)
            return "";
        // Formatted as "HLA:LLA".
        return serverInfo.getServerHLA() + ":" + serverInfo.getServerLLA();
    }

    /**
     * @return Get the build number.
     */
    public static String getBuildNumber(){
        return "20220901-0600";
    }
    
    /**
     * Gets the optional text that needs to be included in login page
     * @return the text, or null if there is none
     */
    public static String getLoginTextContent() {
    	// A relative name resolves against the process working directory.
    	File cPath = new File(LOGIN_TEXT_FILE);
    	StringBuffer content = new StringBuffer();
    	if (cPath.exists()) {
    		FileInputStream fis = null;
    		try {
				fis = new FileInputStream(cPath); 
				int ichar;
				// Each byte becomes one char, so multi-byte characters are not decoded.
				while ((ichar = fis.read()) != -1)
	                content.append((char) ichar);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (fis != null) fis.close();
				} catch (IOException e) {
				}
			}
    	}
    	// A missing or empty file gives null. After a read error, whatever was read before it is
    	// returned.
    	return content.length()==0 ? null : content.toString();
    }
}
