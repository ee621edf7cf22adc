/*
 * Splits a colon-separated client ID into its parts, or holds parts given one by one. The string
 * form needs at least seven fields: server first, the name next, and six fixed fields at the end.
 */
package com.ibm.tsm.gui.beans;

import java.util.Arrays;
import java.util.LinkedList;

public class ClientId {

    private String server;
    private String vmOwner;
    private String vmFilespaceId;
    private String name;
    private String clientType;
    private String atRiskStatus;
    private String nodeType;
    private String platform;

    /**
     * Fewer than seven fields throws IllegalArgumentException. String.split drops trailing empty
     * fields, so an ID that ends in empty fields counts as shorter.
     */
    public ClientId(String clientId) {
        String[] idSplit = clientId.split(":");
        if (idSplit.length < 7) {
            throw new IllegalArgumentException("Invalid client ID - " + clientId);
        }
        // the name may itself contain ':' so fields are taken from both ends
        LinkedList<String> llId = new LinkedList<>(Arrays.asList(idSplit));
        // Fields are taken from the end in reverse order: platform, nodeType, clientType,
        // atRiskStatus, vmFilespaceId, vmOwner. For "S:a:b:o:f:r:t:n:p" this gives server S, name
        // "a:b", vmOwner o, vmFilespaceId f, atRiskStatus r, clientType t, nodeType n and platform
        // p. With exactly seven fields nothing is left between server and vmOwner, so the name is
        // an empty string.
        platform = llId.removeLast();
        nodeType = llId.removeLast();
        clientType = llId.removeLast();
        atRiskStatus = llId.removeLast();
        vmFilespaceId = llId.removeLast();
        vmOwner = llId.removeLast();
        server = llId.removeFirst();
        name = String.join(":", llId);
    }

    /**
     * This constructor takes no platform, so platform stays null and has no getter or setter.
     */
    public ClientId(String server, String vmOwner, String vmFilespaceId, String name, String clientType,
            String atRiskStatus, String nodeType) {
        this.server = server;
        this.vmOwner = vmOwner;
        this.vmFilespaceId = vmFilespaceId;
        this.name = name;
        this.clientType = clientType;
        this.atRiskStatus = atRiskStatus;
        this.nodeType = nodeType;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getVmOwner() {
        return vmOwner;
    }

    public void setVmOwner(String vmOwner) {
        this.vmOwner = vmOwner;
    }

    public String getVmFilespaceId() {
        return vmFilespaceId;
    }

    public void setVmFilespaceId(String vmFilespaceId) {
        this.vmFilespaceId = vmFilespaceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getAtRiskStatus() {
        return atRiskStatus;
    }

    public void setAtRiskStatus(String atRiskStatus) {
        this.atRiskStatus = atRiskStatus;
    }

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

}
