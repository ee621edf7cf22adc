package com.ibm.tsm.command.metadata;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.gui.connections.BaseConnection;
import com.ibm.tsm.gui.utils.FileUtils;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 
 * This class is used to manage the tsm command's metadata.
 * 
 * 
 **/
public class TsmCmdMetaData {
    private static OCLogger logger      = OCLogger.getLogger(OCLogGroups.OC_COMMAND);
    private static final String                   MATE_FILE_DIR  = "jsonCommands/";
    /**
     * Keyed by the "VRMF" value of each top-level JSON file. It is filled once in the static
     * initializer and only read afterwards. A later file with the same VRMF replaces an earlier
     * one.
     */
    final static private ConcurrentMap<String, JSONObject>   _versionMapper = new ConcurrentHashMap<String, JSONObject>();

    static {
        // get the file path
        URL url = TsmCmdMetaData.class.getClassLoader().getResource(MATE_FILE_DIR);
        // With no resource directory the map stays empty, so every lookup in this class returns
        // null.
        if (url == null) {
            logger.logWarn("This may be cuased by tomcat plug-in or rtc tool disfunctional. Please re-build the whole project by using Ant create_war target. Also press F5 to refresh the whole project. If above actions still does not solve the problem, please in Eclipse, right click on web server and choose 'clean'.      --------      Note: this is only for developer phase.  Production phase won't have this issue.");
            logger.logWarn("In case of tomcat: go to <rtc_workspace>/.metadata/.plugins/org.eclipse.wst.server.core/tmp0/wtpwebapps/TSM_GUI/WEB-INF/classes to verify.");
            logger.logWarn("In case of liberty: go to <Liberty_dir>/usr/servers/defaultServer/apps/TSM_GUI.war/WEB-INF/classes to verify.");
            System.out.println("plug-in configuration wrong, for details refer to trace file");

        }
        if (url != null) {
            File dir;
            try {
                // toURI decodes escaped characters such as spaces, while the getPath fallback
                // leaves them percent-encoded.
                dir = new File(url.toURI());
            }
            catch (URISyntaxException ex) {
                dir = new File(url.getPath());
            }

            File[] file = dir.listFiles();
            for (int i = 0; i < file.length; i++) {
                // Only files directly in the directory are read as version indexes. Subdirectories
                // hold the per-command files read by getCommandMeta.
                if (!file[i].isDirectory()) {
                    try {
                        // get file content
                        String content = FileUtils.getFileContent(file[i].getAbsolutePath());
                        // convert the content to json object
                        JSONObject jo = JSONObject.parse(content);
                        // get the vrmf from json object
                        String vrmf = jo.get("VRMF").toString();
                        // put the result into the version map
                        if (vrmf != null) {
                            _versionMapper.put(vrmf, jo);
                        }
                    }
                    catch (Exception ex) {
                        System.out.println(ex);
                    }
                }
            }
        }
    }

    /**
     * 
     * get command list string based on the server version
     * 
     * @param serverConn
     *            Server connection
     * @return the command List, format is JSON string
     **/
    public static String getCommandList(BaseConnection serverConn) {
        // get server vrmf
        String key = serverConn.getTsmServerVRMF().getVRMF();

        // Null when no index file matches the server's VRMF string exactly.
        if (_versionMapper.containsKey(key)) {
            return _versionMapper.get(key).toString();
        }
        return null;
    }

    /**
     * 
     * get command meta data based on connection and command
     * 
     * @param serverConn
     *            Server connection
     * @param command
     *            command name, also the sub directory of the meta file
     * @return the meta data based on the command, format is JSON string
     **/
    public static String getCommandMeta(BaseConnection serverConn, String command) {
        // get server vrmf
        String key = serverConn.getTsmServerVRMF().getVRMF();

        if (_versionMapper.containsKey(key)) {
            try {
                // get the json object from the map by key
                JSONObject jo = _versionMapper.get(key);
                // if command not included in this meta file return null
                if (!((JSONObject) jo.get("commands")).containsKey(command)) {
                    return null;
                }
                // get the matched command meta filename
                String fileName = jo.get("fileName").toString();
                // get the meta file
                String path = MATE_FILE_DIR + command + "/" + fileName;
                // get file content
                return (FileUtils.getFileContent(TsmCmdMetaData.class.getClassLoader()
                        .getResourceAsStream(path)));
            }
            catch (Exception ex) {
                return null;
            }
        }
        return null;
    }

}
