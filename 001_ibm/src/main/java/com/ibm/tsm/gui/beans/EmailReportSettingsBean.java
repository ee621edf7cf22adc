/*
 * Holds the email report settings and applies part of them to a server. The SMTP host and port
 * setters precompute the SET command text. execute then saves the sender address as a scratchpad
 * entry and, only if that succeeds, runs the two prepared SET commands on the named server. The
 * subject, recipients, send time and disabled flag are only stored and reported by toString;
 * execute does not use them.
 */
package com.ibm.tsm.gui.beans;

import com.ibm.evo.json.JSONAble;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.reports.ReportsSPEntry;
import com.ibm.tsm.gui.reports.ReportsSPQuery;

public class EmailReportSettingsBean extends JSONAble {

    private static final long serialVersionUID = -6999839120872647408L;
    
    /**
     * Templates filled by the host and port setters; the host is placed inside single quotes,
     * while the port is formatted as a decimal integer.
     */
    private static final String SET_HOST = "SET ALERTEMAILSMTPHOST '%s'";
    private static final String SET_PORT = "SET ALERTEMAILSMTPPORT %d";
    
    private boolean disabled = false;
    private String from;
    private String subject;
    private boolean subjectIncludeDate;
    private String recipients;
    private int sendTime;
    private String serverAddress;
    private int serverPort;
    /**
     * Prepared command text, replaced only by setServerAddress and setServerPort. The setters must
     * run before execute for these commands to carry values.
     */
    private String setHostCmd = "";
    private String setPortCmd = "";
    
    
    /**
     * Two ordered steps. The FROM scratchpad entry is saved first, and the host and port commands
     * run only when that save reports OK. The returned result is the scratchpad result on failure,
     * otherwise the command result.
     */
    public TSMCommandResults execute(ICommandFacade facade, String serverName) {
        //first save our from address, then set the SMTP host and port
        ReportsSPEntry entry = new ReportsSPEntry(ReportsSPQuery.Subject.FROM);
        entry.setData(from);
        TSMCommandResults result = facade.saveScratchpadEntry(entry);
        if(result.isOK()) {
            String[] cmds = new String[] {setHostCmd, setPortCmd};
            result = facade.executeCommands(serverName, cmds);
        }
        return result;
    }
    
    
    /**
     * @return the disabled
     */
    public boolean isDisabled() {
        return disabled;
    }
    
    /**
     * @param disabled
     *            the disabled to set
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
    
    /**
     * @return the from
     */
    public String getFrom() {
        return from;
    }
    
    /**
     * @param from
     *            the from to set
     */
    public void setFrom(String from) {
        this.from = from;
    }
    
    /**
     * @return the subject
     */
    public String getSubject() {
        return subject;
    }
    
    /**
     * @param subject
     *            the subject to set
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }
    
    /**
     * @return the subjectIncludeDate
     */
    public boolean isSubjectIncludeDate() {
        return subjectIncludeDate;
    }
    
    /**
     * @param subjectIncludeDate
     *            the subjectIncludeDate to set
     */
    public void setSubjectIncludeDate(boolean subjectIncludeDate) {
        this.subjectIncludeDate = subjectIncludeDate;
    }
    
    /**
     * @return the serverAddress
     */
    public String getServerAddress() {
        return serverAddress;
    }
    
    /**
     * @param serverAddress
     *            the serverAddress to set
     */
    public void setServerAddress(String serverAddress) {
        // Rejects an address containing a single or double quote by throwing
        // IllegalArgumentException, so the value cannot end the quoted argument in SET_HOST. A
        // null address passes this check.
        if (serverAddress != null
                && (serverAddress.indexOf('\'') >= 0 || serverAddress.indexOf('"') >= 0)) {
            throw new IllegalArgumentException("Invalid server address");
        }
        this.serverAddress = serverAddress;
        // Rebuilt on every call. For address smtp1 this gives SET ALERTEMAILSMTPHOST 'smtp1', and
        // a null address is formatted as the text null.
        setHostCmd = String.format(SET_HOST, serverAddress);
    }
    
    /**
     * @return the serverPort
     */
    public int getServerPort() {
        return serverPort;
    }
    
    /**
     * @param serverPort
     *            the serverPort to set
     */
    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
        // For port 25 this gives SET ALERTEMAILSMTPPORT 25. The value is not range-checked, so
        // zero or a negative port is formatted as given.
        setPortCmd = String.format(SET_PORT, serverPort);
    }
    
    /**
     * @return the recipients
     */
    public String getRecipients() {
        return recipients;
    }
    
    /**
     * @param recipients
     *            the recipients to set
     */
    public void setRecipients(String recipients) {
        this.recipients = recipients;
    }
    
    /**
     * @return the sendTime
     */
    public int getSendTime() {
        return sendTime;
    }
    
    /**
     * @param sendTime
     *            the sendTime to set
     */
    public void setSendTime(int sendTime) {
        this.sendTime = sendTime;
    }
    
    @Override
    public String toString() {
        return new StringBuilder("EmailReportSettingsBean [")
                .append("disabled=").append(disabled)
                .append(", from=").append(from)
                .append(", subject=").append(subject)
                .append(", subjectIncludeDate=").append(subjectIncludeDate)
                .append(", recipients=").append(recipients)
                .append(", sendTime=").append(sendTime)
                .append(", serverAddress=").append(serverAddress)
                .append(", serverPort=").append(serverPort)
                .append(", setHostCmd=").append(setHostCmd)
                .append(", setPortCmd=").append(setPortCmd)
                .append("]").toString();
    }
    
}
