/*
 * Stand-in for the backup server's admin API client (com.tivoli.dsm.adminapi); not the real
 * library. This class holds the data of the stand-in's server.
 */
package com.tivoli.dsm.adminapi.stub;

import com.tivoli.dsm.adminapi.api.DsmServerInfoBean;

import org.h2.tools.RunScript;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.LinkedHashSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The tables of the stand-in's server, in an embedded H2 database in DB2 mode. They are loaded
 * from the SQL script that the system property {@value #DATA_PROPERTY} names, or else from the
 * stand-in's own script default-data.sql (a resource next to this class). When the property
 * names another script than the one loaded, the tables are loaded afresh from it.
 *
 * <p>Besides the tables a caller selects from, the stand-in reads two itself: ADMINS (ADMIN_NAME,
 * PASSWORD, LOCKED, and {@value #PASSWORD_EXPIRED}, MFA_REQUIRED, {@value #MFA_PASSCODE} and
 * {@value #LDAP_PASSWORD_DAYS} where the script has them) for sign-on and
 * (SYSTEM_PRIV, POLICY_PRIV, STORAGE_PRIV, OPERATOR_PRIV, CLIENT_OWNER) for QUERY ADMIN, and the
 * first row of STATUS (SERVER_NAME, VERSION, RELEASE, LEVEL, SUBLEVEL, PLATFORM, and SERVER_HLA
 * and SERVER_LLA where the script has them) and SERVERS (SERVER_NAME, and VRMF, HL_ADDRESS and
 * LL_ADDRESS where the script has them) for the servers and their information. The admin commands
 * change ADMINS, the scratchpad commands SCRATCHPAD (MAJOR, MINOR, SUBJECT, LINE, DATA, and
 * UPDATOR, UPDATED and EXPIRE where the script has them), the administrative schedule commands
 * ADMIN_SCHEDULES (SCHEDULE_NAME and the columns the script has) and the monitor settings
 * commands the columns of TSM_MON_SETTINGS that the script has (SET REPLSERVER that of STATUS). A command that starts a
 * background process adds it, ended, to SUMMARY (see {@link #runProcess(String)}).
 *
 * <p>The database knows the server's functions INTEGER(x) and INT(x), BIGINT(x), DOUBLE(x) and FLOAT(x)
 * (see {@link #integer(BigDecimal)}), and a SELECT may write = as ==.
 */
public final class ServerData
{
    /** The system property that names the SQL script to load instead of the default one. */
    public static final String DATA_PROPERTY = "adminapi.stub.data";

    /** The column of ADMINS whose value Yes marks the admin's password as expired; optional. */
    public static final String PASSWORD_EXPIRED = "PASSWORD_EXPIRED";

    /** The column of ADMINS that holds the passcode of an admin with multi-factor sign-on; optional. */
    public static final String MFA_PASSCODE = "MFA_PASSCODE";

    /** The column of ADMINS that holds the days until the admin's LDAP password expires; optional. */
    public static final String LDAP_PASSWORD_DAYS = "LDAP_PASSWORD_DAYS";

    private static final String DEFAULT_SCRIPT = "default-data.sql";
    private static final String URL = "jdbc:h2:mem:adminapi-stub;MODE=DB2;DB_CLOSE_DELAY=-1";

    private static ServerData instance = null;

    private final Connection conn;
    private String loadedScript = null;

    /** An administrator as the sign-on sees it. */
    public static final class Admin
    {
        private final String password;
        private final boolean locked;
        private final boolean expired;
        private final String mfaRequired;
        private final String mfaPasscode;
        private final int ldapPasswordDays;

        Admin(String password, boolean locked, boolean expired, String mfaRequired, String mfaPasscode,
                int ldapPasswordDays)
        {
            this.password = password;
            this.locked = locked;
            this.expired = expired;
            this.mfaRequired = mfaRequired;
            this.mfaPasscode = mfaPasscode;
            this.ldapPasswordDays = ldapPasswordDays;
        }

        public String getPassword()
        {
            return password;
        }

        public boolean isLocked()
        {
            return locked;
        }

        public boolean isExpired()
        {
            return expired;
        }

        /** The admin's multi-factor sign-on: Yes (a passcode), Transitional (to enrol), else none. */
        public String getMfaRequired()
        {
            return mfaRequired;
        }

        public String getMfaPasscode()
        {
            return mfaPasscode;
        }

        /** The days until the admin's LDAP password expires; 0 for none. */
        public int getLdapPasswordDays()
        {
            return ldapPasswordDays;
        }
    }

    private ServerData() throws SQLException
    {
        conn = DriverManager.getConnection(URL);
    }

    /**
     * Returns the server's data, loading the tables first when no script is loaded yet or the
     * property now names another script.
     */
    public static synchronized ServerData get() throws SQLException, IOException
    {
        if (instance == null)
        {
            instance = new ServerData();
        }
        String script = System.getProperty(DATA_PROPERTY);
        String wanted = (script != null) ? script : DEFAULT_SCRIPT;
        if (!wanted.equals(instance.loadedScript))
        {
            instance.load(script);
            instance.loadedScript = wanted;
        }
        return instance;
    }

    private void load(String script) throws SQLException, IOException
    {
        try (Statement st = conn.createStatement())
        {
            st.execute("DROP ALL OBJECTS");
            st.execute("CREATE ALIAS INTEGER FOR \"" + ServerData.class.getName() + ".integer\"");
            st.execute("CREATE ALIAS INT FOR \"" + ServerData.class.getName() + ".integer\"");
            st.execute("CREATE ALIAS BIGINT FOR \"" + ServerData.class.getName() + ".bigint\"");
            st.execute("CREATE ALIAS DOUBLE FOR \"" + ServerData.class.getName() + ".toDouble\"");
            st.execute("CREATE ALIAS FLOAT FOR \"" + ServerData.class.getName() + ".toDouble\"");
        }
        if (script != null)
        {
            try (Reader in = new FileReader(script, StandardCharsets.UTF_8))
            {
                RunScript.execute(conn, in);
            }
        }
        else
        {
            InputStream res = ServerData.class.getResourceAsStream(DEFAULT_SCRIPT);
            if (res == null)
            {
                throw new IOException("Resource not found: " + DEFAULT_SCRIPT);
            }
            try (Reader in = new InputStreamReader(res, StandardCharsets.UTF_8))
            {
                RunScript.execute(conn, in);
            }
        }
        RestService.start(this, conn);
    }

    /**
     * The server's SQL function INTEGER(x), created in the database as the alias INTEGER: the
     * whole part of a number, or of a text that holds one; NULL for NULL. A value outside the
     * range of INTEGER is an error.
     */
    public static Integer integer(BigDecimal value)
    {
        return (value == null) ? null : value.toBigInteger().intValueExact();
    }

    /** The server's SQL function BIGINT(x), as INTEGER(x) with the range of BIGINT. */
    public static Long bigint(BigDecimal value)
    {
        return (value == null) ? null : value.toBigInteger().longValueExact();
    }

    /** The server's SQL functions DOUBLE(x) and FLOAT(x): the value as a double; NULL for NULL. */
    public static Double toDouble(BigDecimal value)
    {
        return (value == null) ? null : value.doubleValue();
    }

    /**
     * Runs a SELECT as given on the server of that name and returns its rows, each keyed by the
     * upper-case column label in the order of the columns, which are added to header. A DATE, TIME
     * or TIMESTAMP value is a LocalDate, LocalTime or LocalDateTime (with a time zone, an
     * OffsetTime or OffsetDateTime), the value of a column of type JSON is a {@link JsonText.Json},
     * and any other value is as the driver gives it. On a server of SERVERS other than the one of
     * STATUS, STATUS answers that server's SERVER_NAME, VERSION, RELEASE, LEVEL and SUBLEVEL, and
     * its HL_ADDRESS and LL_ADDRESS as SERVER_HLA and SERVER_LLA where the tables have them; all
     * other tables are shared.
     */
    public synchronized List<Map<String, Object>> select(String sql, List<String> header, String serverName)
            throws SQLException
    {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        DsmServerInfoBean hub = status();
        DsmServerInfoBean server = (hub == null || hub.getServerName().equalsIgnoreCase(serverName)) ? null
                : definedServer("SERVER_NAME", serverName);
        conn.setAutoCommit(false);
        try (Statement st = conn.createStatement())
        {
            if (server != null)
            {
                update("STATUS", Map.of("SERVER_NAME", server.getServerName(), "VERSION", server.getVersion(),
                        "RELEASE", server.getRelease(), "LEVEL", server.getLevel(), "SUBLEVEL", server.getSublevel()), "1 = 1");
                if (columns("STATUS").containsAll(List.of("SERVER_HLA", "SERVER_LLA"))
                        && columns("SERVERS").containsAll(List.of("HL_ADDRESS", "LL_ADDRESS")))
                {
                    try (PreparedStatement ps = conn.prepareStatement("UPDATE STATUS SET (SERVER_HLA, SERVER_LLA) = "
                            + "(SELECT HL_ADDRESS, LL_ADDRESS FROM SERVERS WHERE SERVER_NAME = ? FETCH FIRST 1 ROW ONLY)"))
                    {
                        ps.setString(1, serverName);
                        ps.executeUpdate();
                    }
                }
            }
            // the server's SQL takes == for =, and its DAYOFWEEK counts from Sunday = 1 (H2's
            // follows the JVM's locale)
            try (ResultSet rs = st.executeQuery(sql.replace("==", "=")
                    .replaceAll("(?i)\\bDAYOFWEEK\\(([^()]*)\\)", "(MOD(ISO_DAY_OF_WEEK($1), 7) + 1)")))
            {
                ResultSetMetaData md = rs.getMetaData();
                int count = md.getColumnCount();
                List<String> names = new ArrayList<String>();
                for (int i = 1; i <= count; i++)
                {
                    names.add(md.getColumnLabel(i).toUpperCase(Locale.ROOT));
                }
                header.addAll(names);
                while (rs.next())
                {
                    Map<String, Object> row = new LinkedHashMap<String, Object>();
                    for (int i = 1; i <= count; i++)
                    {
                        row.put(names.get(i - 1), value(rs, md, i));
                    }
                    rows.add(row);
                }
            }
        }
        finally
        {
            // the server's own STATUS row is put back
            conn.rollback();
            conn.setAutoCommit(true);
        }
        return rows;
    }

    private static Object value(ResultSet rs, ResultSetMetaData md, int column) throws SQLException
    {
        Object value;
        switch (md.getColumnType(column))
        {
            case Types.DATE:
                value = rs.getObject(column, LocalDate.class);
                break;
            case Types.TIME:
                value = rs.getObject(column, LocalTime.class);
                break;
            case Types.TIMESTAMP:
                value = rs.getObject(column, LocalDateTime.class);
                break;
            default:
                if ("JSON".equals(md.getColumnTypeName(column)))
                {
                    String text = rs.getString(column);
                    value = (text == null) ? null : new JsonText.Json(text);
                }
                else
                {
                    value = rs.getObject(column);
                }
        }
        return value;
    }

    /** Returns the administrator of that name (ignoring case), or null when there is none. */
    public synchronized Admin findAdmin(String adminName) throws SQLException
    {
        Admin admin = null;
        StringBuilder sql = new StringBuilder("SELECT PASSWORD, LOCKED");
        for (String column : new String[] { PASSWORD_EXPIRED, "MFA_REQUIRED", MFA_PASSCODE, LDAP_PASSWORD_DAYS })
        {
            sql.append(", ").append(hasAdminsColumn(column) ? column : "NULL");
        }
        try (PreparedStatement ps = conn.prepareStatement(sql + " FROM ADMINS WHERE UPPER(ADMIN_NAME) = ?"))
        {
            ps.setString(1, adminName == null ? null : adminName.toUpperCase(Locale.ROOT));
            try (ResultSet rs = ps.executeQuery())
            {
                if (rs.next())
                {
                    admin = new Admin(rs.getString(1), isYes(rs.getString(2)), isYes(rs.getString(3)), rs.getString(4),
                            rs.getString(5), rs.getInt(6));
                }
            }
        }
        return admin;
    }

    /**
     * Returns the privilege columns SYSTEM_PRIV, POLICY_PRIV, STORAGE_PRIV, OPERATOR_PRIV and
     * CLIENT_OWNER of the administrator of that name (ignoring case), or of every administrator in
     * the order of their names when the name is null; each row keyed by column.
     */
    public synchronized List<Map<String, String>> adminPrivileges(String adminName) throws SQLException
    {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        String sql = "SELECT SYSTEM_PRIV, POLICY_PRIV, STORAGE_PRIV, OPERATOR_PRIV, CLIENT_OWNER FROM ADMINS"
                + (adminName == null ? "" : " WHERE UPPER(ADMIN_NAME) = ?") + " ORDER BY ADMIN_NAME";
        try (PreparedStatement ps = conn.prepareStatement(sql))
        {
            if (adminName != null)
            {
                ps.setString(1, adminName.toUpperCase(Locale.ROOT));
            }
            try (ResultSet rs = ps.executeQuery())
            {
                ResultSetMetaData md = rs.getMetaData();
                while (rs.next())
                {
                    Map<String, String> row = new LinkedHashMap<String, String>();
                    for (int i = 1; i <= md.getColumnCount(); i++)
                    {
                        row.put(md.getColumnLabel(i).toUpperCase(Locale.ROOT), rs.getString(i));
                    }
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /**
     * Sets a new password for the administrator of that name (ignoring case) and clears its
     * expiry mark and its days until the LDAP password expires, where ADMINS has them.
     */
    public synchronized void updatePassword(String adminName, String newPassword) throws SQLException
    {
        Map<String, String> values = new LinkedHashMap<String, String>();
        values.put("PASSWORD", newPassword);
        if (hasAdminsColumn(PASSWORD_EXPIRED))
        {
            values.put(PASSWORD_EXPIRED, "No");
        }
        if (hasAdminsColumn(LDAP_PASSWORD_DAYS))
        {
            values.put(LDAP_PASSWORD_DAYS, null);
        }
        updateAdmin(adminName, values);
    }

    /** Adds a row to ADMINS with the given values, keyed by column. */
    public synchronized void registerAdmin(Map<String, String> values) throws SQLException
    {
        insert("ADMINS", values);
    }

    /** Sets the given columns of the administrator of that name (ignoring case). */
    public synchronized void updateAdmin(String adminName, Map<String, String> values) throws SQLException
    {
        update("ADMINS", values, "UPPER(ADMIN_NAME) = ?", adminName.toUpperCase(Locale.ROOT));
    }

    /** Removes the administrator of that name (ignoring case). */
    public synchronized void removeAdmin(String adminName) throws SQLException
    {
        try (PreparedStatement ps = conn.prepareStatement("DELETE FROM ADMINS WHERE UPPER(ADMIN_NAME) = ?"))
        {
            ps.setString(1, adminName.toUpperCase(Locale.ROOT));
            ps.executeUpdate();
        }
    }

    /**
     * Adds a line of a scratchpad entry to SCRATCHPAD, stamped with the updator, the time and
     * whether it expires (EXPIRE 1, else 0) where the table has those columns. Answers false and
     * adds nothing when the entry has that line already.
     */
    public synchronized boolean defineScratchpadLine(String major, String minor, String subject, int line,
            String data, String updator, boolean expire) throws SQLException
    {
        boolean exists = count("SCRATCHPAD", "MAJOR = ? AND MINOR = ? AND SUBJECT = ? AND LINE = ?", major, minor,
                subject, line) > 0;
        if (!exists)
        {
            Map<String, Object> values = new LinkedHashMap<String, Object>();
            values.put("MAJOR", major);
            values.put("MINOR", minor);
            values.put("SUBJECT", subject);
            values.put("LINE", line);
            values.put("DATA", data);
            Set<String> columns = columns("SCRATCHPAD");
            if (columns.contains("UPDATOR"))
            {
                values.put("UPDATOR", updator);
            }
            if (columns.contains("UPDATED"))
            {
                values.put("UPDATED", LocalDateTime.now());
            }
            if (columns.contains("EXPIRE"))
            {
                values.put("EXPIRE", expire ? 1 : 0);
            }
            insert("SCRATCHPAD", values);
        }
        return !exists;
    }

    /** Removes every line of a scratchpad entry from SCRATCHPAD; answers the number of lines removed. */
    public synchronized int deleteScratchpadEntry(String major, String minor, String subject) throws SQLException
    {
        try (PreparedStatement ps = conn.prepareStatement(
                "DELETE FROM SCRATCHPAD WHERE MAJOR = ? AND MINOR = ? AND SUBJECT = ?"))
        {
            ps.setString(1, major);
            ps.setString(2, minor);
            ps.setString(3, subject);
            return ps.executeUpdate();
        }
    }

    /**
     * Sets the given columns, keyed by column, in every row of TSM_MON_SETTINGS and of STATUS that
     * has them; columns neither table has are left out.
     */
    public synchronized void updateSettings(Map<String, String> values) throws SQLException
    {
        for (String table : new String[] { "TSM_MON_SETTINGS", "STATUS" })
        {
            Map<String, String> known = new LinkedHashMap<String, String>(values);
            known.keySet().retainAll(columns(table));
            update(table, known, "1 = 1");
        }
    }

    /**
     * Defines (define true) or updates the administrative schedule of that name (ignoring case) in
     * ADMIN_SCHEDULES, with the given columns, keyed by column; columns the table does not have are
     * left out. Answers false and changes nothing when a schedule of that name exists already
     * (define) or does not exist (update).
     */
    public synchronized boolean applyAdminSchedule(boolean define, String name, Map<String, String> values)
            throws SQLException
    {
        boolean exists = count("ADMIN_SCHEDULES", "UPPER(SCHEDULE_NAME) = ?", name.toUpperCase(Locale.ROOT)) > 0;
        Map<String, String> known = new LinkedHashMap<String, String>(values);
        known.keySet().retainAll(columns("ADMIN_SCHEDULES"));
        if (define && !exists)
        {
            known.put("SCHEDULE_NAME", name.toUpperCase(Locale.ROOT));
            insert("ADMIN_SCHEDULES", known);
        }
        else if (!define && exists)
        {
            update("ADMIN_SCHEDULES", known, "UPPER(SCHEDULE_NAME) = ?", name.toUpperCase(Locale.ROOT));
        }
        return define != exists;
    }

    /**
     * Runs a background process that ends at once: answers the next process number, above the
     * highest NUMBER of SUMMARY and PROCESS_NUM of PROCESSES, and adds the process to SUMMARY as
     * ended successfully now (NUMBER, ACTIVITY, START_TIME, END_TIME and SUCCESSFUL YES, where the
     * table has those columns).
     */
    public synchronized int runProcess(String activity) throws SQLException
    {
        int number = Math.max(highest("SUMMARY", "NUMBER"), highest("PROCESSES", "PROCESS_NUM")) + 1;
        LocalDateTime now = LocalDateTime.now();
        Map<String, Object> values = new LinkedHashMap<String, Object>();
        values.put("NUMBER", number);
        values.put("ACTIVITY", activity);
        values.put("START_TIME", now);
        values.put("END_TIME", now);
        values.put("SUCCESSFUL", "YES");
        values.keySet().retainAll(columns("SUMMARY"));
        if (!values.isEmpty())
        {
            insert("SUMMARY", values);
        }
        return number;
    }

    /** Adds a row to the table with the given values, keyed by column. */
    private void insert(String table, Map<String, ?> values) throws SQLException
    {
        String sql = "INSERT INTO " + table + " (" + String.join(", ", values.keySet()) + ") VALUES ("
                + String.join(", ", Collections.nCopies(values.size(), "?")) + ")";
        try (PreparedStatement ps = conn.prepareStatement(sql))
        {
            int i = 1;
            for (Object value : values.values())
            {
                ps.setObject(i++, value);
            }
            ps.executeUpdate();
        }
    }

    /**
     * Sets the given columns, keyed by column, in the rows of the table where the condition holds
     * for the arguments; nothing when there are no columns.
     */
    private void update(String table, Map<String, ?> values, String condition, Object... args) throws SQLException
    {
        if (!values.isEmpty())
        {
            StringBuilder sql = new StringBuilder("UPDATE ").append(table).append(" SET ");
            for (String column : values.keySet())
            {
                sql.append(column).append(" = ?, ");
            }
            sql.setLength(sql.length() - 2);
            sql.append(" WHERE ").append(condition);
            try (PreparedStatement ps = conn.prepareStatement(sql.toString()))
            {
                int i = 1;
                for (Object value : values.values())
                {
                    ps.setObject(i++, value);
                }
                for (Object arg : args)
                {
                    ps.setObject(i++, arg);
                }
                ps.executeUpdate();
            }
        }
    }

    /** The number of rows of the table where the condition holds for the arguments. */
    private int count(String table, String condition, Object... args) throws SQLException
    {
        try (PreparedStatement ps = conn.prepareStatement("SELECT COUNT(*) FROM " + table + " WHERE " + condition))
        {
            for (int i = 0; i < args.length; i++)
            {
                ps.setObject(i + 1, args[i]);
            }
            try (ResultSet rs = ps.executeQuery())
            {
                return rs.next() ? rs.getInt(1) : 0;
            }
        }
    }

    /** The highest value of the column in the table; 0 when the table, the column or a value is missing. */
    private int highest(String table, String column) throws SQLException
    {
        int highest = 0;
        if (columns(table).contains(column))
        {
            try (Statement st = conn.createStatement();
                 ResultSet rs = st.executeQuery("SELECT MAX(" + column + ") FROM " + table))
            {
                if (rs.next())
                {
                    highest = rs.getInt(1);
                }
            }
        }
        return highest;
    }

    private boolean hasAdminsColumn(String column) throws SQLException
    {
        try (ResultSet rs = conn.getMetaData().getColumns(null, null, "ADMINS", column))
        {
            return rs.next();
        }
    }

    /** The names of the columns of the table; none when there is no such table. */
    private Set<String> columns(String table) throws SQLException
    {
        Set<String> columns = new LinkedHashSet<String>();
        try (ResultSet rs = conn.getMetaData().getColumns(null, null, table, null))
        {
            while (rs.next())
            {
                columns.add(rs.getString("COLUMN_NAME"));
            }
        }
        return columns;
    }

    private static boolean isYes(String value)
    {
        return value != null && value.trim().equalsIgnoreCase("YES");
    }

    /**
     * Returns the server info of the server at that address: of a row of SERVERS whose HL_ADDRESS
     * (ignoring case) and LL_ADDRESS are those, else of the first row of STATUS when its
     * SERVER_HLA and SERVER_LLA are those or STATUS has no such columns; null when there is none.
     */
    public synchronized DsmServerInfoBean serverAt(String host, int port) throws SQLException
    {
        DsmServerInfoBean server = null;
        if (columns("SERVERS").containsAll(List.of("HL_ADDRESS", "LL_ADDRESS")))
        {
            server = definedServer("UPPER(HL_ADDRESS) = UPPER(?) AND LL_ADDRESS", host, String.valueOf(port));
        }
        if (server == null)
        {
            boolean atHub = !columns("STATUS").containsAll(List.of("SERVER_HLA", "SERVER_LLA"))
                    || count("STATUS", "UPPER(SERVER_HLA) = UPPER(?) AND SERVER_LLA = ?", host, String.valueOf(port)) > 0;
            server = atHub ? status() : null;
        }
        return server;
    }

    /**
     * The server info of the first row of SERVERS where the condition holds for the values, with
     * the name SERVER_NAME, the version of VRMF (v.r.m.f, where SERVERS has it) and the platform of
     * STATUS; null when there is no such row, or no such table or column.
     */
    private DsmServerInfoBean definedServer(String condition, String... values) throws SQLException
    {
        DsmServerInfoBean server = null;
        Set<String> columns = columns("SERVERS");
        if (columns.contains("SERVER_NAME"))
        {
            try (PreparedStatement ps = conn.prepareStatement("SELECT SERVER_NAME, "
                    + (columns.contains("VRMF") ? "VRMF" : "NULL") + " FROM SERVERS WHERE " + condition + " = ?"))
            {
                for (int i = 0; i < values.length; i++)
                {
                    ps.setString(i + 1, values[i]);
                }
                try (ResultSet rs = ps.executeQuery())
                {
                    if (rs.next())
                    {
                        int[] vrmf = new int[4];
                        String[] parts = (rs.getString(2) == null) ? new String[0] : rs.getString(2).split("\\.");
                        for (int i = 0; i < parts.length && i < vrmf.length; i++)
                        {
                            vrmf[i] = Integer.parseInt(parts[i].trim());
                        }
                        DsmServerInfoBean hub = status();
                        server = new DsmServerInfoBean(0, rs.getString(1), vrmf[0], vrmf[1], vrmf[2], vrmf[3],
                                (hub == null) ? null : hub.getPlatform(), 0);
                    }
                }
            }
        }
        return server;
    }

    /** Whether the data has a server of that name: the one of STATUS (ignoring case) or one of SERVERS. */
    public synchronized boolean hasServer(String serverName) throws SQLException
    {
        DsmServerInfoBean hub = status();
        return (hub != null && hub.getServerName().equalsIgnoreCase(serverName)) || definedServer("SERVER_NAME", serverName) != null;
    }

    /** Returns the server info of the first row of STATUS, or null when the table is empty. */
    public synchronized DsmServerInfoBean status() throws SQLException
    {
        DsmServerInfoBean status = null;
        try (Statement st = conn.createStatement();
             ResultSet rs = st.executeQuery(
                     "SELECT SERVER_NAME, VERSION, RELEASE, LEVEL, SUBLEVEL, PLATFORM FROM STATUS"))
        {
            if (rs.next())
            {
                status = new DsmServerInfoBean(0, rs.getString(1), rs.getInt(2), rs.getInt(3), rs.getInt(4),
                        rs.getInt(5), rs.getString(6), 0);
            }
        }
        return status;
    }
}
