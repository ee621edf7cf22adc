/*
 * Drives the grid endpoints of the running web application over HTTP as a page would, with ADMIN
 * signed in once for all cases, and decodes the JSON each one answers. Most cases go through
 * grid(), which POSTs form fields and requires a 200 JSON answer holding an items array, and
 * through column(), which turns one field of every row into a list string for comparison. The
 * filter cases call BaseGridRPC through app.rpc and share the filters the server keeps, so the
 * case that counts all filters depends on what the others leave behind. The cleanup case writes
 * filter rows straight into the database named by WebAppServer.STAND_IN_DB over JDBC and then runs
 * the job in this JVM.
 */
package com.ibm.tsm.webapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.gui.jobs.GridFilterCleanupJob;
import com.ibm.tsm.gui.rpc.handlers.BaseGridRPC;
import com.tivoli.dsm.adminapi.stub.ServerData;

import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The grids of the pages of the running web application: the data handlers the page's grids POST
 * to (/QueryReadStoreCache, /ServerGridDataHandler, /ServerGridProxyHandler, ...), which answer
 * a dojo QueryReadStore, the CSV export of a grid (/GridExport) and the filters of the grids, with
 * the stand-in hub of grid-data.sql and ADMIN signed in.
 */
public class WebAppGridTest
{
    private static WebAppServer app;

    @BeforeAll
    public static void startAndSignIn() throws Exception
    {
        // The second argument names the SQL script the server's data comes from.
        app = WebAppServer.start(WebAppGridTest.class, "grid-data.sql");
        // Setup runs in this order: the hub is configured, ADMIN signs in, then the gui page is
        // loaded as a browser would before any grid request; the sign-in counts as done only when
        // it answers a 302 redirect.
        app.configureHub();
        assertEquals(302, app.signIn(WebAppServer.ADMIN, WebAppServer.PASSWORD).statusCode());
        app.get("gui");
    }

    @AfterAll
    public static void stop() throws Exception
    {
        app.stop();
    }

    @Test
    public void queryReadStoreCacheAnswersTheDataMethodOfTheUrlFilteredAndSorted() throws Exception
    {
        // Fields are name and value pairs in turn; the filter's "*" matches every name and the
        // leading minus of "-ADMIN_NAME" sorts descending, which is why the expected names run in
        // reverse alphabetical order.
        JSONObject store = grid("QueryReadStoreCache/grid/getSystemAdminIds", "server", "SERVER1", "primaryKey",
                "ADMIN_NAME", "filter", "{\"query\":\"*\"}", "sort", "-ADMIN_NAME");

        // the admins with system privilege: ADMIN and the hub's monitoring admin of the configuration
        assertEquals("ADMIN_NAME", store.get("identifier"));
        // numRows is read through Number, since the JSON parser picks the Java number type, and
        // widened to long before comparing with 2L.
        assertEquals(2L, ((Number) store.get("numRows")).longValue());
        assertEquals("[IBM-OC-HUB1, ADMIN]", column(store, "ADMIN_NAME"));
    }

    @Test
    public void queryReadStoreCacheAnswersAllRowsOfAGridWithoutFilter() throws Exception
    {
        // Without filter or sort fields the answer still holds both system admins; the body is the
        // failure message so a wrong count shows what came back.
        JSONObject store = grid("QueryReadStoreCache/grid/getSystemAdminIds", "server", "SERVER1", "primaryKey",
                "ADMIN_NAME");

        assertEquals(2L, ((Number) store.get("numRows")).longValue(), store.toString());
    }

    @Test
    public void queryReadStoreCacheMatchesAFilterStartingWithAStarAsText() throws Exception
    {
        JSONObject store = grid("QueryReadStoreCache/grid/getSystemAdminIds", "server", "SERVER1", "primaryKey",
                "ADMIN_NAME", "filter", "{\"query\":\"*ADMIN*\"}");

        // the store's trailing * is the wildcard, the leading one is text that no admin's name starts with
        assertEquals(0L, ((Number) store.get("numRows")).longValue(), store.toString());
    }

    @Test
    public void serverGridDataHandlerAnswersTheStaticMethodOfTheUrl() throws Exception
    {
        // The path's last two segments name a class and one of its methods; sort "ID" is
        // ascending, so 1311 comes before 4512.
        JSONObject store = grid("ServerGridDataHandler/com.ibm.tsm.gui.logic.DataRetrieval/getAlertConfig", "primaryKey",
                "ID", "sort", "ID");

        assertEquals("[1311, 4512]", column(store, "ID"));
        assertEquals("SERVER", ((JSONObject) items(store).get(0)).get("CATEGORY"));
    }

    @Test
    public void serverGridProxyHandlerAnswersTheSelectsOfThePage() throws Exception
    {
        // sqlItems fetches only the first two rows, while sqlIds selects every node name; two rows
        // come back with three ids and a numRows of 3, though numRows "0" was sent.
        JSONObject store = grid("ServerGridProxyHandler/clients", "serverName", "SERVER1", "primaryKey", "NODE_NAME",
                "sqlItems", "SELECT NODE_NAME, PLATFORM_NAME FROM NODES ORDER BY NODE_NAME FETCH FIRST 2 ROWS ONLY",
                "sqlIds", "SELECT NODE_NAME FROM NODES ORDER BY NODE_NAME", "numRows", "0");

        // the page's rows, and the ids and count of all rows
        assertEquals("[DM_VMWARE, FILESRV1]", column(store, "NODE_NAME"));
        // ids is compared as its JSON text, so the quotes around each name are part of the
        // expected value.
        assertEquals("[\"DM_VMWARE\",\"FILESRV1\",\"WINSRV1\"]", String.valueOf(store.get("ids")));
        assertEquals(3L, ((Number) store.get("numRows")).longValue());
    }

    @Test
    public void serverLazyTreeGridDataHandlerAnswersTheRowsAndTheirCount() throws Exception
    {
        // Here sqlIds is a COUNT query rather than a list of ids; its result, 3, is the numRows
        // answered, and all three rows come back since sqlItems has no row limit.
        JSONObject store = grid("ServerLazyTreeGridDataHandler/clients", "serverName", "SERVER1", "primaryKey",
                "NODE_NAME", "sqlItems", "SELECT NODE_NAME, DOMAIN_NAME FROM NODES ORDER BY NODE_NAME",
                "sqlIds", "SELECT COUNT(*) AS COUNT FROM NODES");

        assertEquals("NODE_NAME", store.get("identifier"));
        assertEquals("[DM_VMWARE, FILESRV1, WINSRV1]", column(store, "NODE_NAME"));
        assertEquals(3L, ((Number) store.get("numRows")).longValue());
    }

    @Test
    public void scheduleMembershipHandlerMarksTheSchedulesOfTheSelectedClients() throws Exception
    {
        // selectedClients is sent twice, one pair per client, as a form sends several chosen
        // values; ASSIGN then reads 2 for DAILY_INCR and 0 for WEEKLY_FULL.
        JSONObject store = grid("ScheduleMembershipHandler/schedules", "serverName", "SERVER1", "primaryKey", "ID",
                "sqlItems", "SELECT ID, SCHEDNAME FROM TSMGUI_SCHCLI_GRID ORDER BY SCHEDNAME", "sqlIds",
                "SELECT ID FROM TSMGUI_SCHCLI_GRID", "numRows", "0", "selectedClients", "FILESRV1",
                "selectedClients", "WINSRV1");

        // both clients run DAILY_INCR (checked), neither runs WEEKLY_FULL (unchecked)
        assertEquals("[DAILY_INCR, WEEKLY_FULL]", column(store, "SCHEDNAME"));
        assertEquals("[2, 0]", column(store, "ASSIGN"));
    }

    @Test
    public void retentionSetContentsGridHandlerAnswersTheObjectsOfTheFileSpaceInTheSet() throws Exception
    {
        // nodeName, fsid and retsetId together pick one file space of one retention set; the one
        // row answered also carries SERVER equal to the serverName sent.
        JSONObject store = grid("RetentionSetContentsGridHandler/contents", "serverName", "SERVER1", "primaryKey",
                "LL_NAME", "nodeName", "FILESRV1", "fsid", "1", "retsetId", "1001");

        JSONArray items = items(store);
        assertEquals(1, items.size(), store.toString());
        JSONObject object = (JSONObject) items.get(0);
        assertEquals("notes.txt", object.get("LL_NAME"));
        assertEquals("/jane/", object.get("HL_NAME"));
        assertEquals("SERVER1", object.get("SERVER"));
    }

    @Test
    public void ruleClientsChooserGridHandlerAnswersTheMembersOfTheRetentionRule() throws Exception
    {
        // pattern "{}" is an empty JSON object, and sort "NAME" puts FILESRV1 before WINSRV1.
        JSONObject store = grid("RuleClientsChooserGridHandler/members", "server", "SERVER1", "primaryKey", "ID",
                "gridDataBean", "retentionRuleMembersGrid", "panelInstanceID", "retrule-panel-1", "clientRule",
                "RETRULE1", "filterType", "allClients", "pattern", "{}", "sort", "NAME");

        // WINSRV1 by name, FILESRV1 through the rule's pattern
        assertEquals("[FILESRV1, WINSRV1]", column(store, "NAME"));
        assertEquals("FILESRV*", ((JSONObject) items(store).get(0)).get("MEMBER_PATTERN"));
    }

    @Test
    public void tieringSubruleClientsGridHandlerAnswersTheClientsWithTheirTiering() throws Exception
    {
        // tierDelay 30 and parentTargetPool TAPEPOOL are the rule's own values, which the rows
        // outside a subrule show, while FILESRV1's row shows DISKPOOL and 7.
        JSONObject store = grid("TieringSubruleClientsGridHandler/overview", "serverName", "SERVER1", "primaryKey", "ID",
                "gridDataBean", "tieringClientsOverviewGrid", "panelInstanceID", "tiering-panel-1", "firstLoad", "true",
                "parentRuleName", "TIERRULE", "tierType", "TIERBYAGE", "tierDelay", "30", "parentTargetPool",
                "TAPEPOOL", "ruleType", "1");

        // FILESRV1 is in the subrule FASTSUB and tiers as it says; the others tier as the rule says
        assertEquals("[DM_VMWARE, FILESRV1, WINSRV1]", column(store, "NAME"));
        // column() would print a null as "null", so the two outer rows carry empty SUBRULE
        // strings.
        assertEquals("[, FASTSUB, ]", column(store, "SUBRULE"));
        assertEquals("[TAPEPOOL, DISKPOOL, TAPEPOOL]", column(store, "TGTPOOL"));
        assertEquals("[30, 7, 30]", column(store, "TIERDELAY"));
    }

    @Test
    public void gridExportAnswersTheCsvOfThePageAsAnAttachment() throws Exception
    {
        // The CSV uses CRLF line ends, and the body must come back exactly as posted.
        String csv = "NODE_NAME,PLATFORM_NAME\r\nFILESRV1,Linux x86-64\r\n";

        HttpResponse<String> export = app.post("GridExport", "csv", csv, "filename", "clients");

        assertEquals(200, export.statusCode());
        assertEquals(csv, export.body());
        // Only the start of Content-Type is checked, so parameters after the filename still pass.
        assertTrue(export.headers().firstValue("Content-Type").orElse("").startsWith("text/csv; filename=clients.csv"));
        assertEquals("attachment; filename=clients.csv",
                export.headers().firstValue("Content-Disposition").orElse(null));
    }

    @Test
    public void aGridRequestNamingAnUnknownDataMethodIsAnsweredWithTheError() throws Exception
    {
        // Naming a data method that does not exist still gets a 200; the failure shows only in the
        // clazz field of the JSON body.
        HttpResponse<String> response = app.post("QueryReadStoreCache/grid/getNoSuchData", "server", "SERVER1");

        // the page's store reads the error of the call, which names no details outside development
        assertEquals(200, response.statusCode());
        assertEquals("com.ibm.evo.rpc.RPCException", JSONObject.parse(response.body()).get("clazz"), response.body());
    }

    @Test
    public void aGridRequestWithoutTheSecurityTokenIsRefused() throws Exception
    {
        // The request is built with app.send rather than app.post and carries no security token,
        // while it keeps the Referer and the form content type a page sends.
        HttpResponse<String> response = app.send(HttpRequest.newBuilder(app.uri("ServerGridProxyHandler/clients"))
                .header("Referer", app.uri("gui").toString()).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("serverName=SERVER1&numRows=0")));

        assertEquals(401, response.statusCode());
    }

    @Test
    public void gridSaveFilterKeepsTheFilterToReadBack() throws Exception
    {
        JSONObject filter = new JSONObject();
        filter.put("query", "FILESRV*");

        // saveFilter takes the grid id, the filter's key and the filter object, in that order.
        app.rpc(BaseGridRPC.class, "saveFilter", "clientsGrid", "my clients", filter);

        JSONArray filters = (JSONArray) app.rpc(BaseGridRPC.class, "getFilter", "clientsGrid", "my clients").get("result");
        assertEquals(1, filters.size(), filters.toString());
        // DATA holds the filter as a JSON string, so it is parsed back before being compared with
        // the object saved.
        assertEquals(filter, JSONObject.parse((String) ((JSONObject) filters.get(0)).get("DATA")));
    }

    @Test
    public void gridGetAllFiltersKeepsTheFiltersOfTwoGridsUnderOneKeyApart() throws Exception
    {
        JSONObject clients = new JSONObject();
        clients.put("query", "FILESRV*");
        JSONObject alerts = new JSONObject();
        alerts.put("query", "ANR*");
        // Both filters share the key "mine" under different grid ids, so only GRIDID tells them
        // apart.
        app.rpc(BaseGridRPC.class, "saveFilter", "clientsGrid", "mine", clients);
        app.rpc(BaseGridRPC.class, "saveFilter", "alertsGrid", "mine", alerts);

        JSONArray all = (JSONArray) app.rpc(BaseGridRPC.class, "getAllFilters").get("result");
        // removed again before the checks: the cleanup case counts all filters
        app.rpc(BaseGridRPC.class, "deleteFilter", "clientsGrid", "mine");
        app.rpc(BaseGridRPC.class, "deleteFilter", "alertsGrid", "mine");

        // Collectors.toMap throws IllegalStateException on a duplicate key, so two "mine" rows for
        // one grid would also fail the case.
        Map<Object, Object> mine = ((List<?>) all).stream().map(f -> (JSONObject) f)
                .filter(f -> "mine".equals(f.get("FILTERKEY")))
                .collect(Collectors.toMap(f -> f.get("GRIDID"), f -> f.get("DATA")));
        // DATA is compared with each filter's toString, so the stored text must equal the object's
        // own serialization.
        assertEquals(Map.of("clientsGrid", clients.toString(), "alertsGrid", alerts.toString()), mine);
    }

    @Test
    public void gridFilterCleanupRemovesTheOldestFiltersAboveTheLimit() throws Exception
    {
        // 1001 filters of a day ago, "filter 1" the oldest: one more than the job keeps
        ServerData.get();
        try (Connection db = DriverManager.getConnection(WebAppServer.STAND_IN_DB); Statement insert = db.createStatement())
        {
            // SYSTEM_RANGE(1, 1001) yields X from 1 to 1001; row X gets the key "filter X" and an
            // UPDATED of a day ago plus X seconds, so "filter 1" is the oldest and "filter 1001"
            // the newest.
            insert.executeUpdate("INSERT INTO SCRATCHPAD (MAJOR, MINOR, SUBJECT, LINE, DATA, UPDATED) SELECT 'IBMOCGRIDFILTER', "
                    + "'trimGrid', 'filter ' || X, 1, '{}', DATEADD('SECOND', X, DATEADD('DAY', -1, CURRENT_TIMESTAMP)) "
                    + "FROM SYSTEM_RANGE(1, 1001)");
        }

        // as the scheduler of the application runs it
        GridFilterCleanupJob.getInstance().run();

        JSONArray all = (JSONArray) app.rpc(BaseGridRPC.class, "getAllFilters").get("result");
        // 1000 filters remain, and the one asserted gone is "filter 1", the oldest of the batch.
        assertEquals(1000, all.size());
        assertTrue(all.stream().noneMatch(f -> "filter 1".equals(((JSONObject) f).get("FILTERKEY"))));
    }

    /** POSTs a grid's request as its page does and answers the QueryReadStore. */
    private static JSONObject grid(String path, String... fields) throws Exception
    {
        // The body is the failure message, so a failing case shows what the server answered.
        HttpResponse<String> response = app.post(path, fields);
        assertEquals(200, response.statusCode(), response.body());
        // The media type is compared only up to the first semicolon, so a charset parameter is
        // allowed.
        assertEquals("application/json", response.headers().firstValue("Content-Type").orElse("").split(";")[0]);
        JSONObject store = JSONObject.parse(response.body());
        // A missing items key fails here, before any case reads rows.
        assertTrue(store.containsKey("items"), response.body());
        return store;
    }

    private static JSONArray items(JSONObject store)
    {
        return (JSONArray) store.get("items");
    }

    /** The values of the column in the rows of the store, as a list. */
    private static String column(JSONObject store, String column)
    {
        // Values keep the order of the rows in items, and List.toString joins them with ", "
        // inside brackets, giving for example [DM_VMWARE, FILESRV1].
        List<Object> values = new ArrayList<Object>();
        for (Object row : items(store))
        {
            values.add(((JSONObject) row).get(column));
        }
        return values.toString();
    }
}
