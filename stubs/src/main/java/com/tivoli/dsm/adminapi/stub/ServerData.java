/*
 * Stand-in for the backup server's admin API client (com.tivoli.dsm.adminapi); not the real
 * library. This class holds the data of the stand-in's server.
 */
package com.tivoli.dsm.adminapi.stub;

import org.h2.tools.RunScript;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The tables of the stand-in's server, in an embedded H2 database in DB2 mode. They are loaded
 * from the SQL script that the system property {@value #DATA_PROPERTY} names, or else from the
 * stand-in's own script default-data.sql (a resource next to this class). When the property
 * names another script than the one loaded, the tables are loaded afresh from it.
 *
 * <p>Besides the tables a caller selects from, the stand-in reads two itself: ADMINS (ADMIN_NAME,
 * PASSWORD, LOCKED, and {@value #PASSWORD_EXPIRED} where the script has it) for sign-on and
 * (SYSTEM_PRIV, POLICY_PRIV, STORAGE_PRIV, OPERATOR_PRIV, CLIENT_OWNER) for QUERY ADMIN, and the
 * first row of STATUS (SERVER_NAME, VERSION, RELEASE, LEVEL, SUBLEVEL, PLATFORM) for the server
 * information. The admin commands change ADMINS.
 */
public final class ServerData
{
    /** The system property that names the SQL script to load instead of the default one. */
    public static final String DATA_PROPERTY = "adminapi.stub.data";

    /** The column of ADMINS whose value Yes marks the admin's password as expired; optional. */
    public static final String PASSWORD_EXPIRED = "PASSWORD_EXPIRED";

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

        Admin(String password, boolean locked, boolean expired)
        {
            this.password = password;
            this.locked = locked;
            this.expired = expired;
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
    }

    /** The row of STATUS that describes the server. */
    public static final class Status
    {
        private final String serverName;
        private final int version;
        private final int release;
        private final int level;
        private final int sublevel;
        private final String platform;

        Status(String serverName, int version, int release, int level, int sublevel, String platform)
        {
            this.serverName = serverName;
            this.version = version;
            this.release = release;
            this.level = level;
            this.sublevel = sublevel;
            this.platform = platform;
        }

        public String getServerName()
        {
            return serverName;
        }

        public int getVersion()
        {
            return version;
        }

        public int getRelease()
        {
            return release;
        }

        public int getLevel()
        {
            return level;
        }

        public int getSublevel()
        {
            return sublevel;
        }

        public String getPlatform()
        {
            return platform;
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
    }

    /**
     * Runs a SELECT as given and returns its rows, each keyed by the upper-case column label in
     * the order of the columns. A DATE, TIME or TIMESTAMP value is a LocalDate, LocalTime or
     * LocalDateTime (with a time zone, an OffsetTime or OffsetDateTime), the value of a column
     * of type JSON is a {@link JsonText.Json}, and any other value is as the driver gives it.
     */
    public synchronized List<Map<String, Object>> select(String sql) throws SQLException
    {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        try (Statement st = conn.createStatement(); ResultSet rs = st.executeQuery(sql))
        {
            ResultSetMetaData md = rs.getMetaData();
            int count = md.getColumnCount();
            while (rs.next())
            {
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                for (int i = 1; i <= count; i++)
                {
                    row.put(md.getColumnLabel(i).toUpperCase(Locale.ROOT), value(rs, md, i));
                }
                rows.add(row);
            }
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
        String expired = hasAdminsColumn(PASSWORD_EXPIRED) ? PASSWORD_EXPIRED : "NULL";
        try (PreparedStatement ps = conn.prepareStatement(
                "SELECT PASSWORD, LOCKED, " + expired + " FROM ADMINS WHERE UPPER(ADMIN_NAME) = ?"))
        {
            ps.setString(1, adminName == null ? null : adminName.toUpperCase(Locale.ROOT));
            try (ResultSet rs = ps.executeQuery())
            {
                if (rs.next())
                {
                    admin = new Admin(rs.getString(1), isYes(rs.getString(2)), isYes(rs.getString(3)));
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
     * expiry mark, where ADMINS has one.
     */
    public synchronized void updatePassword(String adminName, String newPassword) throws SQLException
    {
        Map<String, String> values = new LinkedHashMap<String, String>();
        values.put("PASSWORD", newPassword);
        if (hasAdminsColumn(PASSWORD_EXPIRED))
        {
            values.put(PASSWORD_EXPIRED, "No");
        }
        updateAdmin(adminName, values);
    }

    /** Adds a row to ADMINS with the given values, keyed by column. */
    public synchronized void registerAdmin(Map<String, String> values) throws SQLException
    {
        String sql = "INSERT INTO ADMINS (" + String.join(", ", values.keySet()) + ") VALUES ("
                + String.join(", ", Collections.nCopies(values.size(), "?")) + ")";
        try (PreparedStatement ps = conn.prepareStatement(sql))
        {
            int i = 1;
            for (String value : values.values())
            {
                ps.setString(i++, value);
            }
            ps.executeUpdate();
        }
    }

    /** Sets the given columns of the administrator of that name (ignoring case). */
    public synchronized void updateAdmin(String adminName, Map<String, String> values) throws SQLException
    {
        if (!values.isEmpty())
        {
            StringBuilder sql = new StringBuilder("UPDATE ADMINS SET ");
            for (String column : values.keySet())
            {
                sql.append(column).append(" = ?, ");
            }
            sql.setLength(sql.length() - 2);
            sql.append(" WHERE UPPER(ADMIN_NAME) = ?");
            try (PreparedStatement ps = conn.prepareStatement(sql.toString()))
            {
                int i = 1;
                for (String value : values.values())
                {
                    ps.setString(i++, value);
                }
                ps.setString(i, adminName.toUpperCase(Locale.ROOT));
                ps.executeUpdate();
            }
        }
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

    private boolean hasAdminsColumn(String column) throws SQLException
    {
        try (ResultSet rs = conn.getMetaData().getColumns(null, null, "ADMINS", column))
        {
            return rs.next();
        }
    }

    private static boolean isYes(String value)
    {
        return value != null && value.trim().equalsIgnoreCase("YES");
    }

    /** Returns the first row of STATUS, or null when the table is empty. */
    public synchronized Status status() throws SQLException
    {
        Status status = null;
        try (Statement st = conn.createStatement();
             ResultSet rs = st.executeQuery(
                     "SELECT SERVER_NAME, VERSION, RELEASE, LEVEL, SUBLEVEL, PLATFORM FROM STATUS"))
        {
            if (rs.next())
            {
                status = new Status(rs.getString(1), rs.getInt(2), rs.getInt(3), rs.getInt(4), rs.getInt(5),
                        rs.getString(6));
            }
        }
        return status;
    }
}
