package com.ibm.tsm.gui.authentication;

import com.ibm.evo.json.JSONAble;
import com.ibm.evo.json.annotations.JSONSerializable;

/**
 * Administrator information with the privileges the administrator holds on a server.
 */
public class TsmAdminInfo extends JSONAble {

    /**
     * Required because JSONAble is serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field marked JSONSerializable is included in the JSON form. The privilege flags all
     * start false until a setter turns them on.
     */
    @JSONSerializable
    private String adminID = null;

    @JSONSerializable
    private String serverName = null;

    /**
     * Kept separate from the named privilege flags and set through its own setter.
     */
    @JSONSerializable
    private boolean unknownPrivilege = false;

    @JSONSerializable
    private boolean systemPrivilege = false;

    @JSONSerializable
    private boolean policyPrivilege = false;

    @JSONSerializable
    private boolean storagePrivilege = false;

    @JSONSerializable
    private boolean operatorPrivilege = false;

    @JSONSerializable
    private boolean analystPrivilege = false;

    @JSONSerializable
    private boolean nodePrivilege = false;

    /**
     * The admin id has no setter and is fixed here. The server name can be changed later with
     * setServerName.
     */
    public TsmAdminInfo(String adminID, String serverName) {
        this.adminID = adminID;
        this.serverName = serverName;
    }

    /**
     * @return the adminID
     */
    public String getAdminID() {
        return adminID;
    }

    /**
     * @return the serverName
     */
    public String getServerName() {
        return serverName;
    }

    /**
     * @param serverName the serverName to set
     */
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /**
     * @return the unknownPrivilege
     */
    public boolean getUnknownPrivilege() {
        return unknownPrivilege;
    }

    /**
     * @param unknownPrivilege the unknownPrivilege to set
     */
    public void setUnknownPrivilege(boolean unknownPrivilege) {
        this.unknownPrivilege = unknownPrivilege;
    }

    /**
     * @return the systemPrivilege
     */
    public boolean getSystemPrivilege() {
        return systemPrivilege;
    }

    /**
     * @param systemPrivilege the systemPrivilege to set
     */
    public void setSystemPrivilege(boolean systemPrivilege) {
        this.systemPrivilege = systemPrivilege;
    }

    /**
     * @return the policyPrivilege
     */
    public boolean getPolicyPrivilege() {
        return policyPrivilege;
    }

    /**
     * @param policyPrivilege the policyPrivilege to set
     */
    public void setPolicyPrivilege(boolean policyPrivilege) {
        this.policyPrivilege = policyPrivilege;
    }

    /**
     * @return the storagePrivilege
     */
    public boolean getStoragePrivilege() {
        return storagePrivilege;
    }

    /**
     * @param storagePrivilege the storagePrivilege to set
     */
    public void setStoragePrivilege(boolean storagePrivilege) {
        this.storagePrivilege = storagePrivilege;
    }

    /**
     * @return the operatorPrivilege
     */
    public boolean getOperatorPrivilege() {
        return operatorPrivilege;
    }

    /**
     * @param operatorPrivilege the operatorPrivilege to set
     */
    public void setOperatorPrivilege(boolean operatorPrivilege) {
        this.operatorPrivilege = operatorPrivilege;
    }

    /**
     * @return the analystPrivilege
     */
    public boolean getAnalystPrivilege() {
        return analystPrivilege;
    }

    /**
     * @param analystPrivilege the analystPrivilege to set
     */
    public void setAnalystPrivilege(boolean analystPrivilege) {
        this.analystPrivilege = analystPrivilege;
    }

    /**
     * @return the nodePrivilege
     */
    public boolean getNodePrivilege() {
        return nodePrivilege;
    }

    /**
     * @param nodePrivilege the nodePrivilege to set
     */
    public void setNodePrivilege(boolean nodePrivilege) {
        this.nodePrivilege = nodePrivilege;
    }
}
