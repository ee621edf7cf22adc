package com.ibm.tsm.command.selects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.tivoli.dsm.adminapi.api.DsmAdminAPI;
import com.tivoli.dsm.adminapi.api.DsmExecuteBean;
import com.tivoli.dsm.adminapi.api.DsmResultBean;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.SAXParserFactory;

import org.junit.jupiter.api.Test;

public class SelectsTest
{
    /** The return code of the admin API stand-in for a SELECT its database cannot run. */
    private static final int RC_SQL_ERROR = 3;

    /** A format specifier of a command, with its argument index if it has one. */
    private static final Pattern SPECIFIER = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");

    @Test
    public void anUnknownSelectIdIsRefused()
    {
        // the factory uses the lookup result without a check (TsmSelectFactory.getSelectCommand)
        assertThrows(NullPointerException.class, () -> TsmSelectFactory.getSelectCommand("no_such_select", "x"));
    }

    @Test
    public void everySelectOfTheFileRunsOnTheDefaultData() throws Exception
    {
        SelectsHandler handler = new SelectsHandler();
        try (InputStream in = TsmSelectFactory.class.getResourceAsStream("tsmselects.xml"))
        {
            SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
        }

        // Arguments that are pieces of SQL, as their callers build them; the other arguments are
        // filled with 1.
        Map<String, Object[]> sqlArguments = new HashMap<String, Object[]>();
        sqlArguments.put("client_status_l2header", new Object[] {
                "SELECT 0 AS APPLATRISK FROM SYSIBM.SYSDUMMY1", "SELECT 0 AS WARNING FROM SYSIBM.SYSDUMMY1",
                "SELECT 1 AS SYSATRISK FROM SYSIBM.SYSDUMMY1", "SELECT 0 AS WARNING FROM SYSIBM.SYSDUMMY1",
                "SELECT 1 AS VMATRISK FROM SYSIBM.SYSDUMMY1", "SELECT 0 AS WARNING FROM SYSIBM.SYSDUMMY1",
                "SELECT 0 AS OBJCLATRISK FROM SYSIBM.SYSDUMMY1", "SELECT 0 AS WARNING FROM SYSIBM.SYSDUMMY1" });
        String days = TsmSelectFactory.getSelectCommand("NasClientActivityOver2Weeks-dependency-2-week-dates");
        String nasBackups = TsmSelectFactory.getSelectCommand("NasClientActivityOver2Weeks-dependency-summary-rows", "NAS1");
        sqlArguments.put("NasClientActivityOver2Weeks-Part1", new Object[] { days, nasBackups });
        sqlArguments.put("NasClientActivityOver2Weeks-Part2", new Object[] { days, nasBackups });
        sqlArguments.put("NasClientActivityOver2Weeks-Part3", new Object[] { days, "NAS1", "SPOKE1" });
        sqlArguments.put("api_get_clients_atrisk", new Object[] { "", "", " AND STATUS <> 6 AND STATUS <> 7 ", "1", "1" });
        sqlArguments.put("report_client_details", new Object[] { "T.STATUS > 0", "T.STATUS > 0", "T.STATUS > 0", "T.STATUS > 0" });
        sqlArguments.put("ReplRecentHistoryStep2", new Object[] { "(27,31)" });
        sqlArguments.put("reportbuilder_pools_filteredBy_server", new Object[] { "'SERVER1','SPOKE1'" });

        String previousData = System.clearProperty("adminapi.stub.data");
        List<String> failures = new ArrayList<String>();
        try
        {
            DsmAdminAPI api = new DsmAdminAPI();
            assertEquals(0, api.login("localhost", 1500, "ADMIN", "admin-pw"));
            for (String id : new TreeSet<String>(handler.getStatements().keySet()))
            {
                Object[] args = sqlArguments.containsKey(id) ? sqlArguments.get(id)
                        : sampleArguments(handler.getStatements().get(id).getCommand());
                String command = args.length == 0 ? TsmSelectFactory.getSelectCommand(id)
                        : TsmSelectFactory.getSelectCommand(id, args);
                DsmResultBean result = api.execute(new DsmExecuteBean(3, new String[] { command }, false));
                if (result.getErrorCode() == RC_SQL_ERROR)
                {
                    failures.add(id + ": " + result.getJSONResultList()[0]);
                }
            }
        }
        finally
        {
            if (previousData != null)
            {
                System.setProperty("adminapi.stub.data", previousData);
            }
        }
        assertEquals("[]", failures.toString());
    }

    /** One argument for each specifier of the command: 1 for %d, "1" for %s. */
    private static Object[] sampleArguments(String command)
    {
        List<Object> args = new ArrayList<Object>();
        int ordinary = 0;
        Matcher m = SPECIFIER.matcher(command);
        while (m.find())
        {
            if (m.group(2).equals("%"))
            {
                continue;
            }
            int index = (m.group(1) != null) ? Integer.parseInt(m.group(1)) - 1 : ordinary++;
            while (args.size() <= index)
            {
                args.add(null);
            }
            args.set(index, m.group(2).equals("d") ? (Object) Integer.valueOf(1) : "1");
        }
        return args.toArray();
    }
}
