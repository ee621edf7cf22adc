/*
 * Stand-in for the backup server's admin API client (com.tivoli.dsm.adminapi); not the real
 * library. It answers from local data instead of a server.
 */
package com.tivoli.dsm.adminapi.api;

import com.tivoli.dsm.adminapi.logging.APILogGroups;
import com.tivoli.dsm.adminapi.logging.APILoggingManager;
import com.tivoli.dsm.adminapi.stub.JsonText;
import com.tivoli.dsm.adminapi.stub.ServerData;
import com.tivoli.dsm.adminapi.stub.StubCertificates;
import com.tivoli.dsm.adminapi.util.AdminException;
import com.tivoli.dsm.adminapi.util.ApiUtils;
import com.tivoli.dsm.adminapi.util.KeyStoreUtils;
import com.tivoli.dsm.adminapi.util.TrustStoreManager;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.function.IntSupplier;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A session with the backup server. The sessions of this stand-in talk to the servers of one
 * local database whose tables come from a SQL script (see {@link ServerData}: the system property
 * {@value ServerData#DATA_PROPERTY} names the script, else the stand-in's default-data.sql): the
 * server of STATUS and those of SERVERS, which share all tables but STATUS.
 *
 * <ul>
 * <li>Sign-on checks the admin id and password against the ADMINS table: 0 when they match, 35
 * for an unknown admin or a wrong password, 33 for an admin whose LOCKED column is YES, 36 for an
 * admin whose PASSWORD_EXPIRED column is YES. logonAndUpdatePassword with the right password sets
 * the new one, clears that mark and answers 0; an empty new password answers 44 (too short). An
 * admin whose MFA_REQUIRED is Yes or Transitional sends its passcode (column MFA_PASSCODE) as the
 * password's last six characters: with the right one the sign-on answers 0, the admin is enrolled
 * (MFA_REQUIRED Yes) and its server information holds a handstamp, which stands in for the
 * passcode at the admin's later loginHandstamp; a wrong one answers 35. Without a passcode or
 * handstamp, Yes answers 226, and Transitional signs on with an otpauth:// URI to enrol in the
 * server information. An admin with days left in LDAP_PASSWORD_DAYS answers 43 with those days in
 * the server information; a new password clears them. The session is with the server at host and
 * port (see {@link ServerData#serverAt}), whose name and version the server information tells; an
 * address where no server is, or data that cannot be loaded, answers 205 (no connection). Identify
 * and the events receiver answer the server at the address the same way.</li>
 * <li>An SSL connect to a server presents the certificate the stand-in ships. It goes on only when that
 * certificate is in the trust store set with setTrustStoreCreds/setTrustStoreName; otherwise the
 * answer is 222, and openConnectionForCertificate adds it to the trust store and completes the
 * connect.</li>
 * <li>execute runs each SELECT in the database and answers its rows, or 11 with a message and the
 * header with no rows when none match; on a server of SERVERS, STATUS answers that server's name
 * and version. The admin commands the program sends change ADMINS: REGISTER ADMIN name pw (10 when
 * the admin exists), UPDATE ADMIN name [pw], LOCK ADMIN, UNLOCK ADMIN, REMOVE ADMIN and GRANT AUTH
 * name CL=SYS (11 when the admin is unknown); their options CONTACT, EMAILADDRESS and FORCEPWRESET
 * set CONTACT, EMAIL_ADDRESS and PASSWORD_EXPIRED, others are ignored. QUERY ADMIN [name] answers
 * a row per admin (the named one, else all; 11 when none) whose column 23311 lists the admin's
 * privileges as [{"val":{"id":...}}]: 23440 system, 23441 policy, 23442 storage, 23443 operator,
 * 23548 client owner, each for its ADMINS column when set and not No; its options (FORMAT=...)
 * are ignored. The scratchpad commands the program sends change SCRATCHPAD: DEFINE
 * SCRATCHPADENTRY major minor subject LINE=n DATA="..." [EXPIRE=YES|NO] adds the line (quotes in
 * the data doubled; 10 when the entry has that line) with UPDATOR the signed-on admin and UPDATED
 * now, and DELETE SCRATCHPADENTRY (or SCRATCHPAD) major minor subject removes all lines of the
 * entry (11 when it has none); a word with spaces comes in quotes. DEFINE SCHEDULE name
 * TYPE=ADMINISTRATIVE option=value ... adds the schedule to ADMIN_SCHEDULES (10 when it exists),
 * and UPDATE SCHEDULE name TYPE=ADMINISTRATIVE option=value ... sets its columns (11 when it does
 * not exist): each option sets the column of its name (CMD sets COMMAND) where the table has it.
 * The SET commands of the monitor settings
 * that the program reads back set their column of TSM_MON_SETTINGS, and SET REPLSERVER [name] the
 * TARGET_REPL_SERVER_NAME of STATUS (see {@link #SETTING_COLUMNS};
 * STATUSATRISKINTERVAL TYPE=AP|VM|SY|OB INTERVAL=n and STATUSSKIPASFAILURE value TYPE=AP|VM|SY set
 * INT_ATRISK_... and USE_SKIPF_... of the type), where the table has it; no value, or an empty
 * one, sets NULL. The commands whose background process the program follows (REPLICATE NODE,
 * BACKUP DB, BACKUP STGPOOL, MIGRATE STGPOOL, RECLAIM STGPOOL, DEACTIVATE DATA) run as a process
 * that ends at once: the process gets the next number, which the result answers as its process
 * number (that of the last such command), and is added to SUMMARY as ended successfully, with its
 * verb and object as ACTIVITY.
 * Any other command answers 0. A command other than SELECT that answers 0 answers
 * the message 9020 (severity I), and a QUERY its rows after it (none but those of QUERY ADMIN);
 * error messages have severity E. A leading routing prefix "NAME:" is removed and the command
 * runs on the server of that name (on the same data), as is the no-log marker ConnUtils
 * appends; routed to a name that is no server of the data, it answers 4 with an error, as does
 * PING SERVER of such a name, with the message 1705 (no connection).</li>
 * <li>Every command received is written to the java.util.logging logger
 * "com.tivoli.dsm.adminapi" (passwords masked) and kept for tests, see
 * {@link #receivedCommands()}.</li>
 * <li>The events receiver delivers no events; it blocks until it is closed or cancelled.</li>
 * </ul>
 */
public class DsmAdminAPI
{
    private static final Logger LOG = Logger.getLogger("com.tivoli.dsm.adminapi");

    private static final int RC_OK = 0;
    private static final int RC_SQL_ERROR = 3;
    /** A command that failed: routed to a server that the data does not have, or a ping of one. */
    private static final int RC_FAILED = 4;
    private static final int RC_EXISTS = 10;
    private static final int RC_NO_MATCH = 11;
    private static final int RC_LOCKED = 33;
    private static final int RC_BAD_CREDENTIALS = 35;
    private static final int RC_EXPIRED = 36;
    private static final int RC_LDAP_EXPIRING = 43;
    private static final int RC_PASSWORD_TOO_SHORT = 44;
    private static final int RC_PASSCODE_NEEDED = 226;
    private static final int RC_NO_CONNECTION = 205;
    private static final int RC_CERT_NOT_TRUSTED = 222;
    private static final int RC_CERT_MISMATCH = 223;

    /** The message of PING SERVER that the program reads as a connection that failed. */
    private static final String MSG_PING_FAILED = "1705";

    /** The stand-in's own message numbers; callers only act on other numbers. */
    private static final String MSG_NO_MATCH = "9000";
    private static final String MSG_SQL_ERROR = "9001";
    private static final String MSG_ADMIN_EXISTS = "9002";
    private static final String MSG_NO_ADMIN = "9003";
    private static final String MSG_ENTRY_EXISTS = "9004";
    private static final String MSG_NO_ENTRY = "9005";
    private static final String MSG_SCHEDULE_EXISTS = "9006";
    private static final String MSG_NO_SCHEDULE = "9007";
    private static final String MSG_NO_SERVER = "9008";
    private static final String MSG_DONE = "9020";

    /** The severities of the stand-in's messages, as callers test them (E marks an error). */
    private static final String SEVERITY_ERROR = "E";
    private static final String SEVERITY_INFO = "I";

    private static final String NOLOG_MARKER = " $$TSM_NOLOGCMD$$";
    private static final Pattern ROUTED = Pattern.compile("^\\s*(\\([^)]*\\)|[^\\s:()]+):\\s*(.*)$", Pattern.DOTALL);
    private static final Pattern ADMIN_CMD = Pattern.compile(
            "^\\s*(?:(REGISTER|UPD(?:ATE)?|LOCK|UNLOCK|REMOVE)\\s+ADMIN|GRANT\\s+AUTH)(?:\\s+(.*))?$",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern QUERY = Pattern.compile("^\\s*QUERY\\s", Pattern.CASE_INSENSITIVE);
    private static final Pattern PING_SERVER = Pattern.compile("^\\s*PING\\s+SERVER\\s+(\\S+)\\s*$", Pattern.CASE_INSENSITIVE);
    private static final Pattern QUERY_ADMIN = Pattern.compile("^\\s*QUERY\\s+ADMIN(?:\\s+(.*))?$",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    /** The column of QUERY ADMIN that lists the privileges, and the ids it lists for the columns of ADMINS. */
    private static final String PRIVILEGES_COLUMN = "23311";
    private static final String[][] PRIVILEGE_IDS = { { "SYSTEM_PRIV", "23440" }, { "POLICY_PRIV", "23441" },
            { "STORAGE_PRIV", "23442" }, { "OPERATOR_PRIV", "23443" }, { "CLIENT_OWNER", "23548" } };
    /** A word of an admin command, quoted or not, or an option KEY=value. */
    private static final Pattern ARG = Pattern.compile("(?:(\\w+)=)?(\"[^\"]*\"|'[^']*'|[^\\s\"']+)");
    /** The options of REGISTER ADMIN and UPDATE ADMIN that set a column of ADMINS. */
    private static final Map<String, String> OPTION_COLUMNS = Map.of("CONTACT", "CONTACT", "EMAILADDRESS",
            "EMAIL_ADDRESS", "FORCEPWRESET", ServerData.PASSWORD_EXPIRED);

    private static final Pattern DEFINE_SCRATCHPAD = Pattern.compile(
            "^\\s*DEFINE\\s+SCRATCHPADENTRY\\s+(.*?)\\s+LINE=(\\d+)\\s+DATA=\"((?:[^\"]++|\"\")*+)\"(?:\\s+EXPIRE=(\\w+))?\\s*$",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern DELETE_SCRATCHPAD = Pattern.compile("^\\s*DELETE\\s+SCRATCHPAD(?:ENTRY)?\\s+(.*)$",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    /** DEFINE or UPDATE SCHEDULE, and its operands; an administrative schedule when they hold TYPE=A... */
    private static final Pattern SCHEDULE_CMD = Pattern.compile("^\\s*(DEFINE|UPDATE)\\s+SCHEDULE\\s+(.*)$",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern ADMIN_TYPE = Pattern.compile("(?:^|\\s)TYPE=A", Pattern.CASE_INSENSITIVE);
    /** The options of an administrative schedule that set a column of ADMIN_SCHEDULES of another name. */
    private static final Map<String, String> SCHEDULE_COLUMNS = Map.of("CMD", "COMMAND");
    /** A command that starts a background process, and its verb and object. */
    private static final Pattern PROCESS_CMD = Pattern.compile(
            "^\\s*(REPLICATE\\s+NODE|BACKUP\\s+(?:DB|STGPOOL)|MIGRATE\\s+STGPOOL|RECLAIM\\s+STGPOOL|DEACTIVATE\\s+DATA)(?:\\s|$)",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern SET_SETTING = Pattern.compile(
            "^\\s*SET\\s+(MONITORINGADMIN|STATUSREFRESHINTERVAL|ALERTUPDATEINTERVAL|ALERTACTIVEDURATION"
                    + "|ALERTINACTIVEDURATION|ALERTCLOSEDDURATION|STATUSMONITOR|ALERTMONITOR|ALERTEMAILSMTPHOST"
                    + "|ALERTEMAILSMTPPORT|MONITOREDSERVERGROUP|STATUSATRISKINTERVAL|STATUSSKIPASFAILURE|STATUSRETENTION"
                    + "|SECURITYNOTIF|REPLSERVER)(?:\\s+(.*))?$",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    /** The column of TSM_MON_SETTINGS (of STATUS for REPLSERVER) that each SET command of one value sets. */
    private static final Map<String, String> SETTING_COLUMNS = Map.ofEntries(
            Map.entry("MONITORINGADMIN", "MON_ADMIN"), Map.entry("STATUSREFRESHINTERVAL", "STATUS_INTERVAL"),
            Map.entry("ALERTUPDATEINTERVAL", "ALERT_INTERVAL"), Map.entry("ALERTACTIVEDURATION", "ACTIVE_DURATION"),
            Map.entry("ALERTINACTIVEDURATION", "INACTIVE_DURATION"), Map.entry("ALERTCLOSEDDURATION", "CLOSED_DURATION"),
            Map.entry("STATUSMONITOR", "MONITOR_STATUS"), Map.entry("ALERTMONITOR", "MONITOR_ALERT"),
            Map.entry("ALERTEMAILSMTPHOST", "SMTP_HOST"), Map.entry("ALERTEMAILSMTPPORT", "SMTP_PORT"),
            Map.entry("MONITOREDSERVERGROUP", "MON_GROUP"), Map.entry("STATUSRETENTION", "STATUS_RETENTION"),
            Map.entry("SECURITYNOTIF", "SECNOTIF_STATUS"), Map.entry("REPLSERVER", "TARGET_REPL_SERVER_NAME"));
    /** The column suffix of each TYPE= of STATUSATRISKINTERVAL and STATUSSKIPASFAILURE, by its first two letters. */
    private static final Map<String, String> SETTING_TYPES = Map.of("AP", "APP", "VM", "VM", "SY", "SYSTEM", "OB",
            "OBJECTCL");

    /** The length of the passcode that ends the password of an admin with multi-factor sign-on. */
    private static final int PASSCODE_LENGTH = 6;
    /** The handstamps given at sign-ons with a passcode, and the admins they were given to. */
    private static final Map<String, String> handstamps = new ConcurrentHashMap<String, String>();

    /** The number of received commands kept for {@link #receivedCommands()}. */
    private static final int KEPT_COMMANDS = 1000;
    private static final LinkedList<String> received = new LinkedList<String>();

    private String trustStoreFile = null;
    private String trustStorePassword = null;

    private boolean signedOn = false;
    private String signedOnAdmin = null;
    private DsmServerInfoBean serverInfo = null;
    private DsmServerInfoBean eventsServerInfo = null;
    private DsmServerInfoBean identifyInfo = null;
    private X509Certificate[] handshakeChain = null;
    private String handshakeHost = null;
    private int handshakePort = 0;
    private IntSupplier pendingConnect = null;
    private volatile CountDownLatch eventsOpen = null;

    public DsmAdminAPI()
    {
    }

    /**
     * Returns the commands received by all sessions, oldest first, as they were sent (the last
     * {@value #KEPT_COMMANDS}).
     */
    public static List<String> receivedCommands()
    {
        synchronized (received)
        {
            return Collections.unmodifiableList(new ArrayList<String>(received));
        }
    }

    /** The stand-in answers in JSON only. */
    public void setJsonFormat(boolean jsonFormat)
    {
    }

    /** The stand-in has no network, so there is no timeout to extend. */
    public void setExtendedTimeout(int minutes)
    {
    }

    public void setTrustStoreCreds(String storeFile, String storePassword)
    {
        this.trustStoreFile = storeFile;
        this.trustStorePassword = storePassword;
    }

    public void setTrustStoreName(String storeFile)
    {
        this.trustStoreFile = storeFile;
    }

    // ---------------------------------------------------------------------------------------
    // Sign-on

    public int login(String host, int port, String admin, String password)
    {
        return signOn("login", host, port, admin, password, null, null);
    }

    public int loginSSL(String host, int port, boolean tls12Only, String admin, String password)
    {
        return sslConnect(host, port, () -> signOn("loginSSL", host, port, admin, password, null, null));
    }

    /** A handstamp that a sign-on with a passcode gave this admin stands in for the passcode. */
    public int loginHandstamp(String host, int port, boolean tls12Only, String admin, String password,
            String newPassword, String handstamp)
    {
        return sslConnect(host, port, () -> signOn("loginHandstamp", host, port, admin, password, newPassword, handstamp));
    }

    public int logonAndUpdatePassword(String host, int port, String admin, String password, String newPassword)
    {
        return signOn("logonAndUpdatePassword", host, port, admin, password, newPassword, null);
    }

    public int logonAndUpdatePasswordSSL(String host, int port, boolean tls12Only, String admin, String password,
            String newPassword)
    {
        return sslConnect(host, port, () -> signOn("logonAndUpdatePasswordSSL", host, port, admin, password, newPassword, null));
    }

    public void logoff()
    {
        signedOn = false;
        APILoggingManager.log(APILogGroups.API_SESSION, "logoff", "signed off");
    }

    public DsmServerInfoBean getServerInfo()
    {
        return serverInfo;
    }

    // ---------------------------------------------------------------------------------------
    // Certificates

    /** The certificate chain presented by the last SSL connect, or null before one. */
    public X509Certificate[] getHandshakeCertChain()
    {
        return (handshakeChain == null) ? null : handshakeChain.clone();
    }

    /**
     * After an SSL connect answered 222, adds the presented certificate to the trust store and
     * completes that connect.
     */
    public int openConnectionForCertificate(String trustStorePw)
    {
        if (pendingConnect == null)
        {
            return RC_NO_CONNECTION;
        }
        int rc = addToTrustStore(handshakeHost, handshakePort, handshakeChain, trustStorePw);
        if (rc == RC_OK)
        {
            rc = pendingConnect.getAsInt();
            pendingConnect = null;
        }
        return rc;
    }

    /**
     * Adds the certificate of the server to the trust store when its SHA-256 fingerprint (hex)
     * is the given one; 223 when it is not.
     */
    public int saveCertificate(String sha256raw, String host, int port, String adminPw, String trustStorePw)
    {
        int rc;
        try
        {
            X509Certificate[] chain = StubCertificates.serverChain();
            String fingerprint = toHex(MessageDigest.getInstance("SHA-256").digest(chain[0].getEncoded()));
            if (fingerprint.equalsIgnoreCase(sha256raw))
            {
                rc = addToTrustStore(host, port, chain, trustStorePw);
            }
            else
            {
                rc = RC_CERT_MISMATCH;
            }
        }
        catch (GeneralSecurityException e)
        {
            LOG.log(Level.WARNING, "saveCertificate failed", e);
            rc = RC_CERT_MISMATCH;
        }
        APILoggingManager.log(APILogGroups.API_SESSION, "saveCertificate", "host " + host + ":" + port + " rc " + rc);
        return rc;
    }

    // ---------------------------------------------------------------------------------------
    // Identify

    public int startIdentify(String host, int port)
    {
        return identify(host, port);
    }

    public int startSSLIdentify(String host, int port, boolean tls12Only)
    {
        return sslConnect(host, port, () -> identify(host, port));
    }

    public DsmServerInfoBean getIdentifyInfo()
    {
        return identifyInfo;
    }

    public void endIdentify()
    {
        identifyInfo = null;
    }

    // ---------------------------------------------------------------------------------------
    // Events

    public int openEventsReceiver(String host, int port, String admin, String password)
    {
        return openEvents("openEventsReceiver", host, port, admin, password);
    }

    public int openEventsReceiverSSL(String host, int port, boolean tls12Only, String admin, String password)
    {
        return sslConnect(host, port, () -> openEvents("openEventsReceiverSSL", host, port, admin, password));
    }

    public DsmServerInfoBean getEventsServerInfo()
    {
        return eventsServerInfo;
    }

    /**
     * Receives events for the listener until the receiver is closed or cancelled, or the thread
     * is interrupted. The stand-in's server sends no events.
     */
    public void startEventsReceiver(IEventListener listener)
    {
        CountDownLatch open = eventsOpen;
        if (open != null)
        {
            APILoggingManager.log(APILogGroups.API_SESSION, "startEventsReceiver", "receiving events");
            try
            {
                open.await();
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
            }
            APILoggingManager.log(APILogGroups.API_SESSION, "startEventsReceiver", "stopped receiving events");
        }
    }

    public void closeEventsReceiver()
    {
        stopEvents();
    }

    public void cancelEventsReceiver()
    {
        stopEvents();
    }

    // ---------------------------------------------------------------------------------------
    // Commands

    /**
     * Runs the commands in order and answers one JSON text per command. The return code is that
     * of the first command that did not answer 0, else 0.
     */
    public DsmResultBean execute(DsmExecuteBean bean)
    {
        String[] commands = bean.getCommands();
        for (String cmd : commands)
        {
            LOG.info("Received command: " + ApiUtils.maskCmdPassword(cmd));
            synchronized (received)
            {
                received.add(cmd);
                if (received.size() > KEPT_COMMANDS)
                {
                    received.removeFirst();
                }
            }
        }

        if (!signedOn)
        {
            return new DsmResultBean(RC_NO_CONNECTION, 0, new String[0]);
        }

        ServerData data;
        try
        {
            data = ServerData.get();
        }
        catch (SQLException | IOException e)
        {
            LOG.log(Level.SEVERE, "Cannot load the data of the stand-in's server", e);
            return new DsmResultBean(RC_NO_CONNECTION, 0, new String[0]);
        }

        int rc = RC_OK;
        int processNum = 0;
        String[] results = new String[commands.length];
        for (int i = 0; i < commands.length; i++)
        {
            int cmdRc;
            String cmd = commands[i];
            if (cmd.endsWith(NOLOG_MARKER))
            {
                cmd = cmd.substring(0, cmd.length() - NOLOG_MARKER.length());
            }
            Matcher routed = ROUTED.matcher(cmd);
            String target = (serverInfo == null) ? null : serverInfo.getServerName();
            if (routed.matches())
            {
                cmd = routed.group(2);
                target = routed.group(1);
            }

            String verb = cmd.stripLeading();
            Matcher ping = PING_SERVER.matcher(cmd);
            String unreached = unreachedServer(data, routed.matches() ? target : null, ping.matches() ? ping.group(1) : null);
            if (unreached != null)
            {
                cmdRc = RC_FAILED;
                results[i] = unreached;
            }
            else if (verb.length() > 6 && verb.regionMatches(true, 0, "SELECT", 0, 6) && Character.isWhitespace(verb.charAt(6)))
            {
                try
                {
                    List<String> header = new ArrayList<String>();
                    List<Map<String, Object>> rows = data.select(cmd, header, target);
                    if (rows.isEmpty())
                    {
                        cmdRc = RC_NO_MATCH;
                        results[i] = JsonText.messageAndItems(MSG_NO_MATCH, SEVERITY_ERROR, "No rows match the SELECT.", header, rows);
                    }
                    else
                    {
                        cmdRc = RC_OK;
                        results[i] = JsonText.items(rows);
                    }
                }
                catch (SQLException e)
                {
                    cmdRc = RC_SQL_ERROR;
                    results[i] = JsonText.message(MSG_SQL_ERROR, SEVERITY_ERROR, e.getMessage());
                }
            }
            else
            {
                Matcher adminCmd = ADMIN_CMD.matcher(cmd);
                Matcher queryAdmin = QUERY_ADMIN.matcher(cmd);
                Matcher defineScratchpad = DEFINE_SCRATCHPAD.matcher(cmd);
                Matcher deleteScratchpad = DELETE_SCRATCHPAD.matcher(cmd);
                Matcher setSetting = SET_SETTING.matcher(cmd);
                Matcher processCmd = PROCESS_CMD.matcher(cmd);
                Matcher scheduleCmd = SCHEDULE_CMD.matcher(cmd);
                boolean adminSchedule = scheduleCmd.matches() && ADMIN_TYPE.matcher(scheduleCmd.group(2)).find();
                try
                {
                    List<Map<String, Object>> rows = Collections.<Map<String, Object>>emptyList();
                    if (queryAdmin.matches())
                    {
                        rows = queryAdmin(data, queryAdmin);
                        cmdRc = rows.isEmpty() ? RC_NO_MATCH : RC_OK;
                    }
                    else if (defineScratchpad.matches())
                    {
                        List<String> keys = words(defineScratchpad.group(1));
                        cmdRc = data.defineScratchpadLine(keys.get(0), keys.get(1), keys.get(2),
                                Integer.parseInt(defineScratchpad.group(2)), defineScratchpad.group(3).replace("\"\"", "\""),
                                signedOnAdmin, "YES".equalsIgnoreCase(defineScratchpad.group(4))) ? RC_OK : RC_EXISTS;
                    }
                    else if (deleteScratchpad.matches())
                    {
                        List<String> keys = words(deleteScratchpad.group(1));
                        cmdRc = (data.deleteScratchpadEntry(keys.get(0), keys.get(1), keys.get(2)) > 0) ? RC_OK : RC_NO_MATCH;
                    }
                    else if (setSetting.matches())
                    {
                        data.updateSettings(setting(setSetting));
                        cmdRc = RC_OK;
                    }
                    else if (adminSchedule)
                    {
                        cmdRc = applyAdminSchedule(data, scheduleCmd);
                    }
                    else if (processCmd.lookingAt())
                    {
                        processNum = data.runProcess(processCmd.group(1).toUpperCase(Locale.ROOT).replaceAll("\\s+", " "));
                        cmdRc = RC_OK;
                    }
                    else
                    {
                        cmdRc = adminCmd.matches() ? applyAdminCommand(data, adminCmd) : RC_OK;
                    }
                    if (cmdRc == RC_EXISTS && defineScratchpad.matches())
                    {
                        results[i] = JsonText.message(MSG_ENTRY_EXISTS, SEVERITY_ERROR, "The scratchpad entry has that line already.");
                    }
                    else if (cmdRc == RC_NO_MATCH && deleteScratchpad.matches())
                    {
                        results[i] = JsonText.message(MSG_NO_ENTRY, SEVERITY_ERROR, "The scratchpad entry does not exist.");
                    }
                    else if (cmdRc == RC_EXISTS && adminSchedule)
                    {
                        results[i] = JsonText.message(MSG_SCHEDULE_EXISTS, SEVERITY_ERROR, "The schedule is already defined.");
                    }
                    else if (cmdRc == RC_NO_MATCH && adminSchedule)
                    {
                        results[i] = JsonText.message(MSG_NO_SCHEDULE, SEVERITY_ERROR, "The schedule does not exist.");
                    }
                    else if (cmdRc == RC_EXISTS)
                    {
                        results[i] = JsonText.message(MSG_ADMIN_EXISTS, SEVERITY_ERROR, "The administrator is already registered.");
                    }
                    else if (cmdRc == RC_NO_MATCH)
                    {
                        results[i] = JsonText.message(MSG_NO_ADMIN, SEVERITY_ERROR, "The administrator is not registered.");
                    }
                    else if (QUERY.matcher(cmd).lookingAt())
                    {
                        results[i] = JsonText.messageAndItems(MSG_DONE, SEVERITY_INFO, "Command completed.", rows);
                    }
                    else
                    {
                        results[i] = JsonText.message(MSG_DONE, SEVERITY_INFO, "Command completed.");
                    }
                }
                catch (SQLException e)
                {
                    cmdRc = RC_SQL_ERROR;
                    results[i] = JsonText.message(MSG_SQL_ERROR, SEVERITY_ERROR, e.getMessage());
                }
            }
            APILoggingManager.log(APILogGroups.API_COMMAND, "execute", "rc " + cmdRc + ": " + ApiUtils.maskCmdPassword(commands[i]));
            if (rc == RC_OK)
            {
                rc = cmdRc;
            }
        }
        return new DsmResultBean(rc, processNum, results);
    }

    // ---------------------------------------------------------------------------------------
    // Helpers

    /**
     * Presents the stand-in's certificate when a server of the data is at the address (else
     * answers 205); when the trust store holds it, goes on with the connect, otherwise keeps the
     * connect for openConnectionForCertificate and answers 222.
     */
    private int sslConnect(String host, int port, IntSupplier connect)
    {
        int rc;
        try
        {
            if (ServerData.get().serverAt(host, port) == null)
            {
                return RC_NO_CONNECTION;
            }
            handshakeChain = StubCertificates.serverChain();
            handshakeHost = host;
            handshakePort = port;
        }
        catch (KeyStoreException | SQLException | IOException e)
        {
            LOG.log(Level.SEVERE, "Cannot read the stand-in's certificate or data", e);
            return RC_NO_CONNECTION;
        }
        if (isTrusted())
        {
            pendingConnect = null;
            rc = connect.getAsInt();
        }
        else
        {
            pendingConnect = connect;
            rc = RC_CERT_NOT_TRUSTED;
        }
        APILoggingManager.log(APILogGroups.API_SESSION, "sslConnect", "host " + host + ":" + port + " rc " + rc);
        return rc;
    }

    private boolean isTrusted()
    {
        boolean trusted = false;
        if (trustStoreFile != null)
        {
            try
            {
                TrustStoreManager store = new TrustStoreManager(trustStoreFile, trustStorePassword);
                trusted = KeyStoreUtils.verifyCertificatesMatch(handshakeChain, store) == 0;
            }
            catch (KeyStoreException | AdminException e)
            {
                LOG.log(Level.WARNING, "Cannot check the trust store " + trustStoreFile, e);
            }
        }
        return trusted;
    }

    /** Adds the certificate chain of the server at host:port to the trust store, under "host-port". */
    private int addToTrustStore(String host, int port, X509Certificate[] chain, String trustStorePw)
    {
        int rc = RC_CERT_NOT_TRUSTED;
        if (trustStoreFile != null)
        {
            try
            {
                TrustStoreManager store = new TrustStoreManager(trustStoreFile, trustStorePw);
                store.addX509CertificateChain(host + "-" + port, chain);
                store.saveTrustStore();
                rc = RC_OK;
            }
            catch (GeneralSecurityException | IOException e)
            {
                LOG.log(Level.WARNING, "Cannot add the certificate to the trust store " + trustStoreFile, e);
            }
        }
        return rc;
    }

    private int signOn(String method, String host, int port, String admin, String password, String newPassword,
            String handstamp)
    {
        int rc;
        signedOn = false;
        signedOnAdmin = null;
        serverInfo = null;
        try
        {
            ServerData data = ServerData.get();
            ServerData.Admin found = data.findAdmin(admin);
            String passcode = passcode(found, password);
            DsmServerInfoBean status = data.serverAt(host, port);
            rc = (status == null) ? RC_NO_CONNECTION
                    : checkAdmin(data, admin, (passcode == null) ? password : found.getPassword());
            int days = (found == null) ? 0 : found.getLdapPasswordDays();
            if (newPassword != null && (rc == RC_OK || rc == RC_EXPIRED))
            {
                rc = newPassword.isEmpty() ? RC_PASSWORD_TOO_SHORT : RC_OK;
                if (rc == RC_OK)
                {
                    data.updatePassword(admin, newPassword);
                    days = 0;
                }
            }
            boolean enrol = false;
            String newHandstamp = null;
            if (rc == RC_OK && usesMfa(found))
            {
                if (passcode != null)
                {
                    rc = passcode.equals(found.getMfaPasscode()) ? RC_OK : RC_BAD_CREDENTIALS;
                    if (rc == RC_OK)
                    {
                        newHandstamp = UUID.randomUUID().toString();
                        handstamps.put(newHandstamp, admin.toUpperCase(Locale.ROOT));
                        // an enrolling admin is enrolled once it signs on with its passcode
                        data.updateAdmin(admin, Map.of("MFA_REQUIRED", "Yes"));
                    }
                }
                else if (handstamp == null || !admin.equalsIgnoreCase(handstamps.get(handstamp)))
                {
                    enrol = found.getMfaRequired().equalsIgnoreCase("TRANSITIONAL");
                    rc = enrol ? RC_OK : RC_PASSCODE_NEEDED;
                }
            }
            if (rc == RC_OK && days > 0)
            {
                rc = RC_LDAP_EXPIRING;
            }
            if (rc == RC_OK || rc == RC_LDAP_EXPIRING)
            {
                if (status != null)
                {
                    String server = status.getServerName();
                    serverInfo = new DsmServerInfoBean(status.getErrorCode(), server, status.getVersion(),
                            status.getRelease(), status.getLevel(), status.getSublevel(), status.getPlatform(), days,
                            enrol ? "otpauth://totp/" + server + ":" + admin.toUpperCase(Locale.ROOT) + "?issuer=" + server : null,
                            newHandstamp);
                }
                signedOn = true;
                signedOnAdmin = admin.toUpperCase(Locale.ROOT);
            }
        }
        catch (SQLException | IOException e)
        {
            LOG.log(Level.SEVERE, "Cannot load the data of the stand-in's server", e);
            rc = RC_NO_CONNECTION;
        }
        APILoggingManager.log(APILogGroups.API_SESSION, method, "admin " + admin + " at " + host + ":" + port + " rc " + rc);
        return rc;
    }

    private int openEvents(String method, String host, int port, String admin, String password)
    {
        int rc;
        try
        {
            ServerData data = ServerData.get();
            DsmServerInfoBean server = data.serverAt(host, port);
            rc = (server == null) ? RC_NO_CONNECTION : checkAdmin(data, admin, password);
            if (rc == RC_OK)
            {
                eventsServerInfo = server;
                eventsOpen = new CountDownLatch(1);
            }
        }
        catch (SQLException | IOException e)
        {
            LOG.log(Level.SEVERE, "Cannot load the data of the stand-in's server", e);
            rc = RC_NO_CONNECTION;
        }
        APILoggingManager.log(APILogGroups.API_SESSION, method, "admin " + admin + " rc " + rc);
        return rc;
    }

    private int identify(String host, int port)
    {
        int rc;
        try
        {
            identifyInfo = ServerData.get().serverAt(host, port);
            rc = (identifyInfo == null) ? RC_NO_CONNECTION : RC_OK;
        }
        catch (SQLException | IOException e)
        {
            LOG.log(Level.SEVERE, "Cannot load the data of the stand-in's server", e);
            rc = RC_NO_CONNECTION;
        }
        return rc;
    }

    private void stopEvents()
    {
        CountDownLatch open = eventsOpen;
        if (open != null)
        {
            open.countDown();
        }
    }

    /** Whether the admin signs on with a passcode: MFA_REQUIRED Yes, or Transitional (to enrol). */
    private static boolean usesMfa(ServerData.Admin found)
    {
        String mfa = (found == null) ? null : found.getMfaRequired();
        return "YES".equalsIgnoreCase(mfa) || "TRANSITIONAL".equalsIgnoreCase(mfa);
    }

    /**
     * The passcode that an admin with multi-factor sign-on sent after its password, as the last
     * six characters; null when the password is not followed by six characters.
     */
    private static String passcode(ServerData.Admin found, String password)
    {
        String known = (found == null) ? null : found.getPassword();
        return (known != null && usesMfa(found) && password != null
                && password.length() == known.length() + PASSCODE_LENGTH && password.startsWith(known))
                ? password.substring(known.length()) : null;
    }

    /**
     * The error that a command answers when it names a server that the data does not have, or
     * null: routed to it (a name, not a list in parentheses), or pinging it with PING SERVER.
     */
    private static String unreachedServer(ServerData data, String routedTo, String pinged)
    {
        String error = null;
        try
        {
            if (routedTo != null && !routedTo.startsWith("(") && !data.hasServer(routedTo))
            {
                error = JsonText.message(MSG_NO_SERVER, SEVERITY_ERROR, "The server " + routedTo + " is not defined.");
            }
            else if (pinged != null && !data.hasServer(pinged))
            {
                error = JsonText.message(MSG_PING_FAILED, SEVERITY_ERROR,
                        "Ping for server " + pinged + " was not able to establish a connection.");
            }
        }
        catch (SQLException e)
        {
            LOG.log(Level.WARNING, "Cannot read the servers of the stand-in's data", e);
        }
        return error;
    }

    private static int checkAdmin(ServerData data, String admin, String password) throws SQLException
    {
        int rc;
        ServerData.Admin found = data.findAdmin(admin);
        if (found == null || found.getPassword() == null || !found.getPassword().equals(password))
        {
            rc = RC_BAD_CREDENTIALS;
        }
        else if (found.isLocked())
        {
            rc = RC_LOCKED;
        }
        else if (found.isExpired())
        {
            rc = RC_EXPIRED;
        }
        else
        {
            rc = RC_OK;
        }
        return rc;
    }

    /**
     * Applies an admin command to ADMINS: 0 when done, 10 when REGISTER ADMIN names a registered
     * admin, 11 when another names an unknown one.
     */
    private static int applyAdminCommand(ServerData data, Matcher adminCmd) throws SQLException
    {
        List<String> words = new ArrayList<String>();
        Map<String, String> values = new LinkedHashMap<String, String>();
        String grantClass = null;
        Matcher arg = ARG.matcher(adminCmd.group(2) == null ? "" : adminCmd.group(2));
        while (arg.find())
        {
            String value = arg.group(2);
            if (value.length() > 1 && (value.charAt(0) == '"' || value.charAt(0) == '\''))
            {
                value = value.substring(1, value.length() - 1);
            }
            String key = (arg.group(1) == null) ? null : arg.group(1).toUpperCase(Locale.ROOT);
            if (key == null)
            {
                words.add(value);
            }
            else if ("CL".equals(key))
            {
                grantClass = value.toUpperCase(Locale.ROOT);
            }
            else if (OPTION_COLUMNS.containsKey(key))
            {
                values.put(OPTION_COLUMNS.get(key), value);
            }
        }
        String verb = (adminCmd.group(1) == null) ? "GRANT" : adminCmd.group(1).toUpperCase(Locale.ROOT);
        String name = words.isEmpty() ? null : words.get(0).toUpperCase(Locale.ROOT);
        String password = (words.size() > 1) ? words.get(1) : null;

        boolean known = data.findAdmin(name) != null;
        int rc = known ? RC_OK : RC_NO_MATCH;
        if (verb.equals("REGISTER"))
        {
            rc = known ? RC_EXISTS : RC_OK;
            if (rc == RC_OK)
            {
                Map<String, String> row = new LinkedHashMap<String, String>();
                row.put("ADMIN_NAME", name);
                row.put("PASSWORD", password);
                row.put("LOCKED", "No");
                row.putAll(values);
                data.registerAdmin(row);
            }
        }
        else if (rc == RC_OK)
        {
            if (verb.startsWith("UPD"))
            {
                if (password != null)
                {
                    values.put("PASSWORD", password);
                }
                data.updateAdmin(name, values);
            }
            else if (verb.equals("LOCK") || verb.equals("UNLOCK"))
            {
                data.updateAdmin(name, Map.of("LOCKED", verb.equals("LOCK") ? "Yes" : "No"));
            }
            else if (verb.equals("REMOVE"))
            {
                data.removeAdmin(name);
            }
            else if (grantClass != null && grantClass.startsWith("SYS"))
            {
                data.updateAdmin(name, Map.of("SYSTEM_PRIV", "Yes"));
            }
        }
        return rc;
    }

    /**
     * Applies DEFINE or UPDATE SCHEDULE name TYPE=ADMINISTRATIVE option=value ... to
     * ADMIN_SCHEDULES: 0 when done, 10 when DEFINE names a defined schedule, 11 when UPDATE names
     * an unknown one.
     */
    private static int applyAdminSchedule(ServerData data, Matcher scheduleCmd) throws SQLException
    {
        Map<String, String> values = new LinkedHashMap<String, String>();
        Matcher arg = ARG.matcher(scheduleCmd.group(2));
        while (arg.find())
        {
            if (arg.group(1) != null)
            {
                String key = arg.group(1).toUpperCase(Locale.ROOT);
                values.put(SCHEDULE_COLUMNS.getOrDefault(key, key), unquote(arg.group(2)));
            }
        }
        boolean define = scheduleCmd.group(1).equalsIgnoreCase("DEFINE");
        return data.applyAdminSchedule(define, words(scheduleCmd.group(2)).get(0), values) ? RC_OK
                : (define ? RC_EXISTS : RC_NO_MATCH);
    }

    /** The words of a command's operands, quoted or not, without their quotes; options KEY=value left out. */
    private static List<String> words(String operands)
    {
        List<String> words = new ArrayList<String>();
        Matcher arg = ARG.matcher(operands);
        while (arg.find())
        {
            if (arg.group(1) == null)
            {
                words.add(unquote(arg.group(2)));
            }
        }
        return words;
    }

    /**
     * The column of TSM_MON_SETTINGS and the value that a SET command of the monitor settings sets;
     * null for no value or an empty one.
     */
    private static Map<String, String> setting(Matcher setSetting)
    {
        String name = setSetting.group(1).toUpperCase(Locale.ROOT);
        String value = null;
        String type = "";
        Matcher arg = ARG.matcher(setSetting.group(2) == null ? "" : setSetting.group(2));
        while (arg.find())
        {
            String key = (arg.group(1) == null) ? "" : arg.group(1).toUpperCase(Locale.ROOT);
            if (key.equals("TYPE"))
            {
                type = arg.group(2).toUpperCase(Locale.ROOT);
            }
            else if (key.isEmpty() || key.equals("INTERVAL"))
            {
                value = unquote(arg.group(2));
            }
        }
        String column;
        if (name.equals("STATUSATRISKINTERVAL") || name.equals("STATUSSKIPASFAILURE"))
        {
            column = (name.equals("STATUSATRISKINTERVAL") ? "INT_ATRISK_" : "USE_SKIPF_")
                    + SETTING_TYPES.get(type.length() < 2 ? type : type.substring(0, 2));
        }
        else
        {
            column = SETTING_COLUMNS.get(name);
        }
        Map<String, String> values = new LinkedHashMap<String, String>();
        values.put(column, (value == null || value.isEmpty()) ? null : value);
        return values;
    }

    private static String unquote(String value)
    {
        return (value.length() > 1 && (value.charAt(0) == '"' || value.charAt(0) == '\''))
                ? value.substring(1, value.length() - 1) : value;
    }

    /**
     * The rows of QUERY ADMIN [name]: one per admin, with the ids of its privileges in
     * {@value #PRIVILEGES_COLUMN}.
     */
    private static List<Map<String, Object>> queryAdmin(ServerData data, Matcher queryAdmin) throws SQLException
    {
        String name = null;
        Matcher arg = ARG.matcher(queryAdmin.group(1) == null ? "" : queryAdmin.group(1));
        while (name == null && arg.find())
        {
            String value = arg.group(2);
            if (arg.group(1) == null)
            {
                name = (value.length() > 1 && (value.charAt(0) == '"' || value.charAt(0) == '\''))
                        ? value.substring(1, value.length() - 1) : value;
            }
        }
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, String> admin : data.adminPrivileges(name))
        {
            List<Object> privileges = new ArrayList<Object>();
            for (String[] privilege : PRIVILEGE_IDS)
            {
                String value = admin.get(privilege[0]);
                if (value != null && !value.trim().isEmpty() && !value.trim().equalsIgnoreCase("NO"))
                {
                    privileges.add(Map.of("val", Map.of("id", privilege[1])));
                }
            }
            rows.add(Map.<String, Object>of(PRIVILEGES_COLUMN, privileges));
        }
        return rows;
    }

    private static String toHex(byte[] bytes)
    {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes)
        {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
