/*
 * Holds one server's connection details for JSON serialization, built from a name, version,
 * platform and a TsmServerProperties object. The constructor copies address, port, admin ID, REST
 * and SSL settings from the properties and derives an encryption code from the two SSL flags.
 * Fields with @JSONSerializable are the ones marked for JSON; the password and the boolean flags
 * carry no such mark. The spoke sets start empty and can be replaced through setters.
 */
package com.ibm.tsm.gui.connections;

import com.ibm.evo.json.JSONAble;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.tsm.gui.connections.manage.SpokeServerEntry;
import com.ibm.tsm.gui.connections.manage.TsmServerProperties;

import java.util.HashSet;
import java.util.Set;

public class TsmServerInfo extends JSONAble {

    private static final long serialVersionUID = -8818529139467652807L;

    /**
     * Codes stored in encryptionProtocol; these are static but not final.
     */
    private static int NO_ENCRYPTION = 0; // No encryption method has been used
    private static int SSL = 1; // Use SSL only
    private static int TLS12ONLY = 2; // Use TLS12 only

    @JSONSerializable
    private String serverName = null;
    @JSONSerializable
    private String platform = null;
    @JSONSerializable
    private String version = null;
    @JSONSerializable
    private String serverHLA = null;
    @JSONSerializable
    private int serverLLA = 1500;
    /**
     * The constructor does not set this, so it stays 8443 unless setServerRestPort is called.
     */
    @JSONSerializable
    private int serverRestPort = 8443;
    /**
     * Holds "YES" or "NO" as a string form of useSSL; the constructor sets both from the same
     * props.usesSSL() call.
     */
    @JSONSerializable
    private String usesSSL = "NO";
    @JSONSerializable
    private int encryptionProtocol = TsmServerInfo.TLS12ONLY;
    @JSONSerializable
    private String connected = "NO";
    @JSONSerializable
    private String adminID = null;
    @JSONSerializable
    private int numSpokes = 0;
    @JSONSerializable
    private boolean isRestEnabled = false;

    /**
     * Neither flag is annotated; the constructor replaces both true defaults from the properties.
     */
    private boolean useSSL = true;
    private boolean useTLS12Only = true;

    private String password = null;

    @JSONSerializable
    private Set<SpokeServerEntry> availableServers;

    @JSONSerializable
    private Set<SpokeServerEntry> unavailableServers;

    public String getServerHLA() {
        return serverHLA;
    }

    public int getServerLLA() {
        return serverLLA;
    }

    public int getServerRestPort() {
        return serverRestPort;
    }
    
    public void setServerRestPort(int serverRestPort) {
        this.serverRestPort = serverRestPort;
    }

    public String getUsesSSL() {
        return usesSSL;
    }

    /**
     * Returns the boolean flag, while getUsesSSL returns the "YES"/"NO" string.
     */
    public boolean usesSSL() {
        return (useSSL);
    }

    public int getEncryptionProtocol() {
        return encryptionProtocol;
    }
    
    public void setEncryptionProtocol(int encryptionProtocol) {
        this.encryptionProtocol = encryptionProtocol;
    }

    public boolean usesTLS12Only() {
        return (useTLS12Only);
    }

    public String getAdminID() {
        return adminID;
    }

    public String getAdminPassword() {
        return password;
    }

    @IgnoreLogging
    public void setAdminPassword(String passwd) {
        this.password = passwd;
    }

    public String getServerName() {
        return serverName;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVersion() {
        return version;
    }

    public void setConnected(boolean isConnected) {
        // Stores the flag as "YES" or "NO", matching the string style of usesSSL.
        this.connected = isConnected ? "YES" : "NO";
    }

    public String getConnected() {
        return connected;
    }

    public int getNumSpokes() {
        return numSpokes;
    }

    public void setNumSpokes(int numSpokes) {
        this.numSpokes = numSpokes;
    }

    public Set<SpokeServerEntry> getAvailableServers() {
        return availableServers;
    }

    public void setAvailableServers(Set<SpokeServerEntry> sl) {
        // Keeps the passed set itself, replacing the empty set the constructor created.
        this.availableServers = sl;
    }

    public Set<SpokeServerEntry> getUnavailableServers() {
        return unavailableServers;
    }

    public void setUnavailableServers(Set<SpokeServerEntry> sl) {
        this.unavailableServers = sl;
    }

    public boolean getIsRestEnabled() {
        return isRestEnabled;
    }

    public TsmServerInfo(String serverName, String version, String platform, TsmServerProperties props) {
        this.serverName = serverName;
        this.version = version;
        this.platform = platform;
        this.serverHLA = props.getServerAddress();
        this.serverLLA = props.getServerPort();
        this.adminID = props.getPushAdminID();
        this.usesSSL = (props.usesSSL()) ? "YES" : "NO";
        this.useSSL = props.usesSSL();
        this.useTLS12Only = props.usesTLS12Only();
        // The TLS flag counts only with SSL on: SSL and TLS12 both true gives 2, SSL alone gives
        // 1, and SSL off gives 0 even if TLS12 is true.
        this.encryptionProtocol = useTLS12Only && useSSL 
                                    ? TLS12ONLY 
                                    : useSSL ? SSL : NO_ENCRYPTION;
        this.isRestEnabled = props.isRestEnabled();
        // Both sets start empty rather than null, so readers can iterate them without a null check
        // until a setter replaces them.
        this.availableServers = new HashSet<SpokeServerEntry>();
        this.unavailableServers = new HashSet<SpokeServerEntry>();
    }
}
