/*
 * Builds hand-written string literals that list the REST endpoints for each resource area, grouped
 * by HTTP method. Each static method returns one named entry of the form "Name": [{"GET": [...],
 * ...}] with no outer braces, so the text parses as JSON only once it is enclosed in an object,
 * and fragments from several methods must be joined with commas. The paths are relative, start
 * with oc/api, and keep placeholders such as {server} and {client} as literal text that nothing
 * here fills in. No method reads or writes state, so they can be called in any order.
 */
package com.ibm.tsm.gui.rest;

public class ResourceUtils {

   /**
    * Combines the top-level GET and POST groups; each group is an array holding a single object
    * that maps an action name to its path.
    */
   public static String getGeneral() throws Exception {
      
      String generalGet = "\"GET\": [{\"clients\": \"oc/api/clients\","
                                     + "\"servers\": \"oc/api/servers\", "
                                     + "\"domains\": \"oc/api/domains\","
                                     + "\"schedules\": \"oc/api/schedules\","
                                     + "\"storagepools\": \"oc/api/storagepools\","
                                     + "\"storagedevices\": \"oc/api/storagedevices\""
                                     + "}]";
      // The POST entries point at the command endpoints; the space after the comma is only
      // whitespace between JSON members.
      String generalPost = "\"POST\": [{\"issueCommand\": \"oc/api/cli/issueCommand\","
                           + " \"issueConfirmedCommand\": \"oc/api/cli/issueConfirmedCommand\""
                           + "}]";
      
      // The ", " between generalGet and generalPost is required so the two groups become sibling
      // members of one object.
      String general = "\"General\": ["
                       + "{"
                       + generalGet
                       + ", "
                       + generalPost
                       + "}]";
      return general;
   }   
   
   /**
    * Client paths need both {server} and {client}, and decommisionvmclient also needs {vm}.
    */
   public static String getClient() throws Exception {
      
      String clientGet = "\"GET\": [{\"detail\": \"oc/api/servers/{server}/clients/{client}/details\","
                         + "\"atrisk\": \"oc/api/servers/{server}/clients/{client}/atrisk\","
                         + "\"filespaces\": \"oc/api/servers/{server}/clients/{client}/filespaces\","                         
                         + "\"filespacedetail\": \"oc/api/servers/{server}/clients/{client}/filespaces/{filespace}/details\""

                         + "}]";
      
      String clientPost = "\"POST\": [{\"registernode\": \"oc/api/servers/{server}/clients\""
                          + "}]";
      
      // The PUT keys do not always equal the last path segment: updatepassword ends in passwords,
      // assignschedule in schedules, and decommisionvmclient in decommisionclient.
      String clientPut = "\"PUT\": [{\"updatepassword\": \"oc/api/servers/{server}/clients/{client}/passwords\","
         					 + "\"lock\": \"oc/api/servers/{server}/clients/{client}/lock\","
         					 + "\"unlock\": \"oc/api/servers/{server}/clients/{client}/unlock\","
         					 + "\"assignschedule\": \"oc/api/servers/{server}/clients/{client}/schedules\","
         					 + "\"decommisionclient\": \"oc/api/servers/{server}/clients/{client}/decommisionclient\","
         					 + "\"decommisionvmclient\": \"oc/api/servers/{server}/clients/{client}/vms/{vm}/decommisionclient\""
         					 + "}]";
      
      // Resulting shape: "Client": [{"GET": [...],"POST": [...],"PUT": [...]}], one object holding
      // all three method groups.
      String client = "\"Client\": ["
                      + "{"
                      + clientGet
                      + ","
                      + clientPost
                      + ","
                      + clientPut
                      + "}]";

      return client;
   }   

   
   /**
    * Returns only a GET group, for example "Server": [{"GET": [{"detail":
    * "oc/api/servers/{server}/details", ...}]}].
    */
   public static String getServer() throws Exception {
      
      String serverGet = "\"GET\": [{\"detail\": \"oc/api/servers/{server}/details\","
                         + "\"clients\": \"oc/api/servers/{server}/clients\","
                         + "\"domains\": \"oc/api/servers/{server}/domains\", "
                         + "\"schedules\": \"oc/api/servers/{server}/schedules\""
                         + "}]";
      
      String server = "\"Server\": ["
                      + "{"
                      + serverGet
                      + "}]";
      return server;
   }   

   /**
    * The first entry is the same server-scoped domains path that getServer also lists.
    */
   public static String getDomain() throws Exception {
      
      String domainGet = "\"GET\": [{\"domains\": \"oc/api/servers/{server}/domains\","
                         + "\"domaindetail\": \"oc/api/servers/{server}/domains/{domain}/details\","
                         + "\"mgmtclasses\": \"oc/api/servers/{server}/domains/{domain}/mgmtclasses\","
                         + "\"mgmtclassdetail\": \"oc/api/servers/{server}/domains/{domain}/mgmtclasses/{mgmtclass}/details\""
                         + "}]";
      String domain = "\"Domain\": ["
                      + "{"
                      + domainGet
                      + "}]";
      return domain;
   }   

   
   /**
    * Both paths need {server} and {domain}; the first also needs {schedule}, and the second needs
    * {client}.
    */
   public static String getSchedule() throws Exception {
      
      String scheduleGet = "\"GET\": [{\"schedule\": \"oc/api/servers/{server}/domains/{domain}/schedules/{schedule}/assignees\","
                           + "\"clientschedule\": \"oc/api/servers/{server}/domains/{domain}/clients/{client}/schedules\""
                           + "}]";
      String schedule = "\"Schedule\": ["
                        + "{"
                        + scheduleGet
                        + "}]";
      return schedule;
   }   

   
   /**
    * A single GET entry whose placeholder is {storagepool}.
    */
   public static String getStoragePool() throws Exception {
   
      String storagePoolGet = "\"GET\": [{\"storagepool\": \"oc/api/servers/{server}/storagepools/{storagepool}/details\""
                              + "}]";
      
      String storagePool = "\"StoragePool\": ["
                           + "{"
                           + storagePoolGet
                           + "}]";
      return storagePool;
   }   
   
   /**
    * The placeholder here is written {storageDevice} with an upper-case D, unlike the
    * all-lower-case placeholders elsewhere.
    */
   public static String getStorageDevice() throws Exception {
      
      String storageDeviceGet = "\"GET\": [{\"detail\": \"oc/api/servers/{server}/storagedevices/{storageDevice}/details\""
                           + "}]";
      
      String storageDevice = "\"StorageDevice\": ["
                             + "{"
                             + storageDeviceGet
                             + "}]";
      return storageDevice;
   }   

   
   /**
    * Alert paths take no placeholders, so like the getGeneral paths they are complete as written.
    */
   public static String getAlerts() throws Exception {
      
      String alertsGet = "\"GET\": [{\"allalerts\": \"oc/api/alerts\","
                         +"\"clientalerts\": \"oc/api/alerts/clients\","
                         + "\"serveralerts\": \"oc/api/alerts/servers\"}]";
      
      // The alerts GET group is wrapped the same way as the other areas, in an array holding one
      // object.
      String alerts = "\"Alerts\": ["
                      + "{"
                      + alertsGet                         
                      + "}]";
      return alerts;
   }   
}
