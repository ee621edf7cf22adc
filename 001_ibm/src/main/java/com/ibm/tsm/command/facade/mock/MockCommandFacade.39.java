package com.ibm.tsm.command.facade.mock;
import com.ibm.tsm.command.facade.ICommandFacade;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Mock implementation of ICommandFacade.
 */
public class MockCommandFacade implements ICommandFacade {
/**
 * Each field holds one JoinPoint.StaticPart, the fixed description of one method-execution join
 * point in this class: its kind, its signature and its source location. The number after
 * "ajc$tjp_" is only an index and follows neither method order nor line order. The fields are
 * static because a signature does not depend on which instance runs the method. Each field stays
 * null until ajc$preClinit() assigns it, so nothing may read one before that.
 */
private static JoinPoint.StaticPart ajc$tjp_0;
private static JoinPoint.StaticPart ajc$tjp_1;
/**
 * The fields are sorted by the suffix as a string (0, 1, 10, 11, ... 2, 20), not as a number. New
 * entries belong in that same string order so that an index can be found by scanning.
 */
private static JoinPoint.StaticPart ajc$tjp_10;
private static JoinPoint.StaticPart ajc$tjp_11;
private static JoinPoint.StaticPart ajc$tjp_12;
private static JoinPoint.StaticPart ajc$tjp_13;
private static JoinPoint.StaticPart ajc$tjp_14;
private static JoinPoint.StaticPart ajc$tjp_15;
private static JoinPoint.StaticPart ajc$tjp_16;
private static JoinPoint.StaticPart ajc$tjp_17;
private static JoinPoint.StaticPart ajc$tjp_18;
private static JoinPoint.StaticPart ajc$tjp_19;
private static JoinPoint.StaticPart ajc$tjp_2;
private static JoinPoint.StaticPart ajc$tjp_20;
private static JoinPoint.StaticPart ajc$tjp_21;
private static JoinPoint.StaticPart ajc$tjp_22;
private static JoinPoint.StaticPart ajc$tjp_23;
private static JoinPoint.StaticPart ajc$tjp_24;
private static JoinPoint.StaticPart ajc$tjp_25;
private static JoinPoint.StaticPart ajc$tjp_26;
private static JoinPoint.StaticPart ajc$tjp_27;
private static JoinPoint.StaticPart ajc$tjp_28;
private static JoinPoint.StaticPart ajc$tjp_29;
private static JoinPoint.StaticPart ajc$tjp_3;
private static JoinPoint.StaticPart ajc$tjp_30;
private static JoinPoint.StaticPart ajc$tjp_31;
private static JoinPoint.StaticPart ajc$tjp_32;
private static JoinPoint.StaticPart ajc$tjp_33;
private static JoinPoint.StaticPart ajc$tjp_34;
private static JoinPoint.StaticPart ajc$tjp_35;
private static JoinPoint.StaticPart ajc$tjp_36;
private static JoinPoint.StaticPart ajc$tjp_37;
private static JoinPoint.StaticPart ajc$tjp_38;
private static JoinPoint.StaticPart ajc$tjp_39;
private static JoinPoint.StaticPart ajc$tjp_4;
private static JoinPoint.StaticPart ajc$tjp_40;
private static JoinPoint.StaticPart ajc$tjp_41;
private static JoinPoint.StaticPart ajc$tjp_42;
private static JoinPoint.StaticPart ajc$tjp_43;
private static JoinPoint.StaticPart ajc$tjp_44;
private static JoinPoint.StaticPart ajc$tjp_45;
private static JoinPoint.StaticPart ajc$tjp_46;
private static JoinPoint.StaticPart ajc$tjp_47;
private static JoinPoint.StaticPart ajc$tjp_48;
private static JoinPoint.StaticPart ajc$tjp_49;
private static JoinPoint.StaticPart ajc$tjp_5;
private static JoinPoint.StaticPart ajc$tjp_50;
private static JoinPoint.StaticPart ajc$tjp_51;
private static JoinPoint.StaticPart ajc$tjp_52;
private static JoinPoint.StaticPart ajc$tjp_53;
private static JoinPoint.StaticPart ajc$tjp_54;
private static JoinPoint.StaticPart ajc$tjp_55;
private static JoinPoint.StaticPart ajc$tjp_56;
private static JoinPoint.StaticPart ajc$tjp_57;
private static JoinPoint.StaticPart ajc$tjp_58;
private static JoinPoint.StaticPart ajc$tjp_59;
private static JoinPoint.StaticPart ajc$tjp_6;
private static JoinPoint.StaticPart ajc$tjp_60;
private static JoinPoint.StaticPart ajc$tjp_61;
private static JoinPoint.StaticPart ajc$tjp_62;
private static JoinPoint.StaticPart ajc$tjp_63;
private static JoinPoint.StaticPart ajc$tjp_64;
private static JoinPoint.StaticPart ajc$tjp_65;
private static JoinPoint.StaticPart ajc$tjp_66;
private static JoinPoint.StaticPart ajc$tjp_67;
private static JoinPoint.StaticPart ajc$tjp_68;
private static JoinPoint.StaticPart ajc$tjp_69;
private static JoinPoint.StaticPart ajc$tjp_7;
private static JoinPoint.StaticPart ajc$tjp_70;
private static JoinPoint.StaticPart ajc$tjp_71;
private static JoinPoint.StaticPart ajc$tjp_72;
private static JoinPoint.StaticPart ajc$tjp_73;
private static JoinPoint.StaticPart ajc$tjp_74;
private static JoinPoint.StaticPart ajc$tjp_75;
private static JoinPoint.StaticPart ajc$tjp_8;
private static JoinPoint.StaticPart ajc$tjp_9;

/**
 * Builds every StaticPart once and stores it in its static field. It takes nothing and returns
 * nothing, so its whole effect is the assignments below. No assignment reads another field, so
 * their order does not matter. A second call would replace each field with a new object for the
 * same join point, and code that compares StaticParts by identity would then see a mismatch.
 */
private static void ajc$preClinit() {
    // The Factory is told the source file name and the lexical class, and every StaticPart made
    // from it reports both. The class literal follows a rename of the class, but the file name is
    // a plain string and stays as written until it is edited here.
    Factory factory = new Factory("MockCommandFacade.java", MockCommandFacade.class);
    // The makeSJP arguments are the join-point kind, then the signature, then a line number.
    // "method-execution" marks the running of the method body, not a call site. The makeMethodSig
    // arguments are: modifiers, method name, declaring type, parameter types, parameter names,
    // declared exceptions, return type. getProperties takes no arguments and declares no
    // exceptions, so those three slots are empty. 305 is the line number reported in this join
    // point's source location.
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.tsm.command.facade.mock.MockProperties"), 305);
    // Parameter types and names are parallel lists: the first type goes with the first name. Here
    // java.lang.String is paired with tsmDataType.
    ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTsmJson", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "tsmDataType", "", "java.lang.String"), 313);
    ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 385);
    // The trailing number is a plain literal. It does not move when lines are added or removed
    // above the method, so the reported location only stays right if this value is kept in step
    // with the method's position.
    ajc$tjp_100 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBookmarkRecords", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 1393);
    ajc$tjp_101 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "monAdminLocked", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "boolean", "unlock", "", "com.ibm.json.java.JSONObject"), 1399);
    // Array types use the JVM binary form, not Java source syntax. "[Ljava.lang.String;" is
    // String[], here as the return type of getSpokeServerNames.
    ajc$tjp_102 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSpokeServerNames", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "[Ljava.lang.String;"), 1409);
    ajc$tjp_103 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMonitorSettings", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 1416);
    ajc$tjp_104 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMonitorAtRiskSettings", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 1433);
    ajc$tjp_105 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDevclasses", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1450);
    ajc$tjp_106 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAllDeviceClassesWithStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1456);
    // Primitive types are written as bare keywords ("boolean"), while boxed types use the full
    // class name. The two are different types in a signature.
    ajc$tjp_107 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCurrentServerTime", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONObject"), 1462);
    ajc$tjp_108 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCopyPools", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1473);
    ajc$tjp_109 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStoragePools", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1479);
    ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTasksL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 391);
    ajc$tjp_110 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPrimaryPools", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1485);
    ajc$tjp_111 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getS3ObjectPrimaryPools", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONObject"), 1491);
    // Several parameters are joined with ":" in both lists, and the two lists must match in count
    // and order. In this case five String types line up with serverName, storagePoolName,
    // duration, lowMigrate and isReclaim. Adding, removing or reordering a parameter in the method
    // means editing both lists the same way.
    ajc$tjp_112 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "migrateStoragePool", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String", "serverName:storagePoolName:duration:lowMigrate:isReclaim", "", "com.ibm.tsm.command.TSMCommandResults"), 1497);
    ajc$tjp_113 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "reclaimStoragePool", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "serverName:storagePoolName:duration:lowMigrate", "", "com.ibm.tsm.command.TSMCommandResults"), 1513);
    ajc$tjp_114 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "backupStoragePool", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "serverName:storagePool:targetPool:processCount", "", "com.ibm.tsm.command.TSMCommandResults"), 1558);
    ajc$tjp_115 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "backupDB", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:devclass:bkupType", "", "com.ibm.tsm.command.TSMCommandResults"), 1573);
    ajc$tjp_116 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaultCopyPool", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:storagePoolName", "", "com.ibm.evo.json.JSONString"), 1580);
    ajc$tjp_117 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaultBackupDevclass", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1588);
    ajc$tjp_118 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerActiveTasks", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1600);
    ajc$tjp_119 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerCompletedTasks", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONArray"), 1606);
    ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientReplL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 397);
    ajc$tjp_120 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProcessStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:int", "serverName:processID", "", "com.ibm.evo.json.JSONString"), 1612);
    ajc$tjp_121 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProcHistory", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:int", "serverName:processID", "", "com.ibm.evo.json.JSONString"), 1619);
    // The same binary array form is used for parameters. "[Ljava.lang.String;" paired with cmds
    // means addClient takes a String[] as its second argument.
    ajc$tjp_122 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addClient", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:[Ljava.lang.String;", "serverName:cmds", "", "com.ibm.tsm.command.TSMCommandResults"), 1626);
    ajc$tjp_123 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateClientAtRiskInterval", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:int", "serverName:clientName:vmFsid:type:interval", "", "com.ibm.tsm.command.TSMCommandResults"), 1633);
    // This entry and the next describe two overloads of getAddClientDomains. Only the parameter
    // list and return type set them apart: one takes a single String and returns JSONString, the
    // other takes four arguments and returns JSONArray.
    ajc$tjp_124 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAddClientDomains", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1641);
    // Boolean here is the boxed java.lang.Boolean, not the primitive. For an overload, the type
    // list must match the declaration exactly, or the signature describes a method that does not
    // exist.
    ajc$tjp_125 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAddClientDomains", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.Boolean:java.lang.String:java.lang.Boolean", "srcServer:checkTarget:tgtServer:isAddObjectClient", "", "com.ibm.json.java.JSONArray"), 1647);
    ajc$tjp_126 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAddClientNASDomains", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1653);
    ajc$tjp_127 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSvrInfoAddClient", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:boolean", "serverName:includeServers", "", "com.ibm.json.java.JSONObject"), 1659);
    // getAuthorityLevel is also overloaded. The two-argument form (serverName, adminID) has this
    // entry, and the one-argument form has the next. Both return TsmAdminInfo, so here the
    // parameter lists alone keep the two signatures apart.
    ajc$tjp_128 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAuthorityLevel", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:adminID", "", "com.ibm.tsm.gui.authentication.TsmAdminInfo"), 1666);
    ajc$tjp_129 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAuthorityLevel", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.tsm.gui.authentication.TsmAdminInfo"), 1673);
    ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getQBasicNodes", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 406);
    ajc$tjp_130 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAddClientSchedules", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.evo.json.JSONString"), 1680);
    ajc$tjp_131 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAddClientOptionSets", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1687);
    ajc$tjp_132 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAddClientPolicyDomains", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONArray"), 1694);
    ajc$tjp_133 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientBackupNowSchedule", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "server:clientName", "", "com.ibm.json.java.JSONObject"), 1701);
    ajc$tjp_134 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "backupClient", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String", "server:domainName:clientName:action:options:objects", "", "com.ibm.tsm.command.TSMCommandResults"), 1707);
    ajc$tjp_135 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isScheduled", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "[Ljava.lang.String;", "clients", "", "com.ibm.json.java.JSONObject"), 1713);
    ajc$tjp_136 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isClientBackupAvailable", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "[Ljava.lang.String;", "clients", "", "com.ibm.json.java.JSONObject"), 1719);
    // Every type is written as a fully qualified name, TsmObjectType included. These are plain
    // strings, so the import statements at the top of the file do not apply to them.
    ajc$tjp_137 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "objectExists", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:com.ibm.tsm.utils.TsmObjectType", "serverName:name:type", "", "com.ibm.json.java.JSONObject"), 1728);
    ajc$tjp_138 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientSessionAlive", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 1735);
    ajc$tjp_139 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAlertActivityLogs", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:alertID", "", "com.ibm.json.java.JSONObject"), 1741);
    ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registerNode", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:com.ibm.tsm.command.model.RegisterNodeParams", "serverName:input", "", "com.ibm.tsm.command.TSMCommandResults"), 421);
    ajc$tjp_140 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isConfigAlertEnable", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 1747);
    ajc$tjp_141 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAlertConfig", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONArray"), 1753);
    ajc$tjp_142 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNotificationAdmins", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "alertTriggerName", "", "com.ibm.evo.json.JSONString"), 1759);
    ajc$tjp_143 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateAlertTrigger", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:com.ibm.tsm.gui.beans.UpdateAlertTriggerBean", "serverName:bean", "", "com.ibm.tsm.command.TSMCommandResults"), 1765);
    ajc$tjp_144 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getConnectionsInfo", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.tsm.gui.connections.TsmServerInfo"), 1772);
    ajc$tjp_145 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMaintSchedules", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 1779);
    ajc$tjp_146 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSelectedClientSchedules", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "[Ljava.lang.String;", "selectedScheds", "", "com.ibm.json.java.JSONArray"), 1807);
    ajc$tjp_147 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSelectedClientsMemberships", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:[Ljava.lang.String;", "serverName:selectedClients", "", "com.ibm.json.java.JSONArray"), 1813);
    ajc$tjp_148 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCliAssNodes", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "parent_ID", "", "com.ibm.evo.json.JSONString"), 1819);
    ajc$tjp_149 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getScheduleDetails", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:parent_ID", "", "com.ibm.json.java.JSONObject"), 1825);
    ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServersNames", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 428);
    ajc$tjp_150 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStoragePoolBean", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:storagePoolName", "", "com.ibm.tsm.gui.beans.StoragePoolBean"), 1831);
    ajc$tjp_151 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStoragePoolStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:storagePoolName", "", "com.ibm.evo.json.JSONString"), 1837);
    ajc$tjp_152 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStgCapacityConfig", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:int:java.lang.String", "serverName:storagePoolName:poolType:stgType", "", "com.ibm.evo.json.JSONString"), 1843);
    ajc$tjp_153 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStoragePoolCountType", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:storagePoolName", "", "com.ibm.json.java.JSONArray"), 1849);
    ajc$tjp_154 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVolumeCount", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:storagePoolName", "", "com.ibm.evo.json.JSONString"), 1859);
    ajc$tjp_155 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDirectoryCount", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:storagePoolName", "", "com.ibm.evo.json.JSONString"), 1865);
    ajc$tjp_156 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapeDriveCount", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:libraryName", "", "com.ibm.evo.json.JSONString"), 1871);
    ajc$tjp_157 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStgruleClientCount", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:ruleName", "", "com.ibm.evo.json.JSONString"), 1877);
    ajc$tjp_158 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStorageActivityOver2Weeks", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:stgpoolName", "", "com.ibm.json.java.JSONObject"), 1883);
    ajc$tjp_159 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCloudPoolActivityOver2Weeks", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:stgpoolName", "", "com.ibm.json.java.JSONObject"), 1889);
    ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServersForReports", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 434);
    // getAllFilters has a no-argument overload here and a one-argument (gridId) overload in the
    // next entry. Both declare java.lang.Object as the return type.
    ajc$tjp_160 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAllFilters", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "java.lang.Object"), 1895);
    ajc$tjp_161 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAllFilters", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "gridId", "", "java.lang.Object"), 1901);
    ajc$tjp_162 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFilter", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "gridId:filterKey", "", "java.lang.Object"), 1907);
    ajc$tjp_163 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "saveFilter", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:com.ibm.json.java.JSONObject", "gridId:filterKey:filterData", "", "java.lang.Object"), 1913);
    // An int parameter and an int return are both written with the primitive keyword.
    ajc$tjp_164 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "trimGridFilters", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "int", "keepLimit", "", "int"), 1919);
    ajc$tjp_165 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteGridFilter", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "gridId:filterKey", "", "java.lang.Object"), 1925);
    ajc$tjp_166 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteAllGridFilters", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "java.lang.Object"), 1932);
    ajc$tjp_167 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPolicyGeneral", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.evo.json.JSONString"), 1939);
    ajc$tjp_168 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPolicyRetention", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.evo.json.JSONString"), 1945);
    ajc$tjp_169 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isObjectDomain", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "boolean"), 1951);
    ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServers", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 440);
    ajc$tjp_170 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isExistingDomain", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "boolean"), 1957);
    ajc$tjp_171 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPolicyList", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.evo.json.JSONString"), 1963);
    ajc$tjp_172 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPolicyExpirationOver2Weeks", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.json.java.JSONObject"), 1970);
    // Return types carry no generic arguments. getScratchpadEntries is recorded as returning the
    // raw java.util.List.
    ajc$tjp_173 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getScratchpadEntries", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "com.ibm.tsm.command.model.ScratchpadQuery", "query", "", "java.util.List"), 1976);
    ajc$tjp_174 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "saveScratchpadEntry", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "com.ibm.tsm.command.model.ScratchpadEntry", "entry", "", "com.ibm.tsm.command.TSMCommandResults"), 1982);
    ajc$tjp_175 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteScratchpadEntry", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "com.ibm.tsm.command.model.ScratchpadEntry", "entry", "", "com.ibm.tsm.command.TSMCommandResults"), 1988);
    ajc$tjp_176 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientL3Type", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 1994);
    ajc$tjp_177 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSvrInfoCrtClientSched", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:boolean", "serverName:includeServers", "", "com.ibm.json.java.JSONObject"), 2000);
    ajc$tjp_178 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientsInDomain", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:domainName:clientType", "", "com.ibm.evo.json.JSONString"), 2006);
    ajc$tjp_179 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientSchedInfo", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:boolean", "serverName:domainName:schedName:needDCNodes", "", "com.ibm.json.java.JSONObject"), 2012);
    ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLicenseServers", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 446);
    // domSchedCount takes a String[] of selected items and returns a JSONObject.
    ajc$tjp_180 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "domSchedCount", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "[Ljava.lang.String;", "selectedItems", "", "com.ibm.json.java.JSONObject"), 2018);
    ajc$tjp_181 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTargetNodesInDomain", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.json.java.JSONObject"), 2026);
    ajc$tjp_182 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEmailSummaryData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 2036);
    ajc$tjp_183 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEmailLicenseData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 2043);
    ajc$tjp_184 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEmailDetailData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 2058);
    ajc$tjp_185 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEmailNotificationAdmins", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONArray"), 2065);
    ajc$tjp_186 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientActivityLogs", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.json.java.JSONArray"), 2072);
    ajc$tjp_187 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientRecommendations", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.json.java.JSONArray"), 2091);
    ajc$tjp_188 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUsersList", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONArray"), 2110);
    ajc$tjp_189 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUserDetails", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "adminName", "", "com.ibm.evo.json.JSONString"), 2116);
    ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerConnectInfo", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONObject"), 452);
    ajc$tjp_190 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDetailedUsersList", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONArray"), 2137);
    ajc$tjp_191 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addManagementClass", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "com.ibm.tsm.gui.beans.AddManagementClassBean", "bean", "", "com.ibm.tsm.command.TSMCommandResults"), 2143);
    ajc$tjp_192 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isMgmtclassDefined", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "serverName:domainName:policysetName:mgmtClassName", "", "com.ibm.json.java.JSONObject"), 2150);
    ajc$tjp_193 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "editPolicySet", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "com.ibm.tsm.gui.beans.EditPolicySetBean", "bean", "", "com.ibm.tsm.command.TSMCommandResults"), 2157);
    ajc$tjp_194 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "activatePolicySet", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "com.ibm.tsm.gui.beans.ActivatePolicySetBean", "bean", "", "com.ibm.tsm.command.TSMCommandResults"), 2164);
    ajc$tjp_195 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplicationPairs", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONArray"), 2172);
    ajc$tjp_196 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplicationL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2284);
    ajc$tjp_197 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplicationSummary", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "srcServer:tgtServer", "", "com.ibm.evo.json.JSONString"), 2302);
    ajc$tjp_198 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplicationQueue", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "sourceServer:targetServer", "", "com.ibm.json.java.JSONObject"), 2317);
    ajc$tjp_199 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRecentHistory", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "sourceServer:targetServer", "", "com.ibm.json.java.JSONObject"), 2337);
    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHubServerData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 322);
    ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerActivityOver2Weeks", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONObject"), 459);
    ajc$tjp_200 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAverageRateOver2Weeks", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "sourceServer:targetServer", "", "com.ibm.evo.json.JSONString"), 2357);
    ajc$tjp_201 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDataReplicatedOver2Weeks", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "sourceServer:targetServer", "", "com.ibm.evo.json.JSONString"), 2366);
    ajc$tjp_202 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFrontEndCapacity", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 2372);
    ajc$tjp_203 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSUROccupancy", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2387);
    ajc$tjp_204 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "serverPairConnection", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "com.ibm.tsm.gui.beans.ServerPairConnectionBean", "input", "", "com.ibm.tsm.gui.beans.GenericBean"), 2393);
    ajc$tjp_205 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "verifyServersConnectivity", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "server1:server2", "", "com.ibm.tsm.command.servers.ConnectStatus"), 2399);
    ajc$tjp_206 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerReplicationInfo", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "sourceServer", "", "com.ibm.json.java.JSONObject"), 2405);
    ajc$tjp_207 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasCustomReplicationSchedules", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "boolean"), 2420);
    ajc$tjp_208 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplicationNodes", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "sourceServer:targetServer", "", "com.ibm.json.java.JSONArray"), 2426);
    ajc$tjp_209 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientCounts", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 2444);
    ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCmdMetaData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:command", "", "com.ibm.evo.json.JSONString"), 476);
    ajc$tjp_210 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSTGPoolDirectories", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONArray"), 2451);
    ajc$tjp_211 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapePoolsForOffload", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 2458);
    ajc$tjp_212 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientsReplicationState", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "[Ljava.lang.String;", "selectedClients", "", "com.ibm.json.java.JSONObject"), 2464);
    ajc$tjp_213 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientsTargetState", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "[Ljava.lang.String;", "selectedClients", "", "com.ibm.json.java.JSONObject"), 2469);
    ajc$tjp_214 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplicationState", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "server:client", "", "boolean"), 2474);
    ajc$tjp_215 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isCleanupSupported", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "[Ljava.lang.String;", "selectedClients", "", "com.ibm.json.java.JSONObject"), 2479);
    ajc$tjp_216 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateClientReplication", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:boolean", "serverName:clientName:setValue", "", "com.ibm.tsm.command.TSMCommandResults"), 2485);
    ajc$tjp_217 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAllsrvServerPairStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "srcServer:tgtServer", "", "com.ibm.evo.json.JSONString"), 2492);
    ajc$tjp_218 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkNodeAddClient", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:boolean", "serverName:nodeName:checkTargetServer", "", "com.ibm.json.java.JSONObject"), 2498);
    ajc$tjp_219 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "testNAS", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:int:java.lang.String:java.lang.String", "serverName:fileAddress:port:user:password", "", "com.ibm.json.java.JSONObject"), 2504);
    ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCommandList", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 489);
    ajc$tjp_220 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientServerPairStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:nodeName", "", "com.ibm.evo.json.JSONString"), 2510);
    ajc$tjp_221 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 2516);
    ajc$tjp_222 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPolicyDomainsList", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONArray"), 2522);
    ajc$tjp_223 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateClientDecommission", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:int", "serverName:nodeName:clientName:vmFsid", "", "com.ibm.tsm.command.TSMCommandResults"), 2528);
    ajc$tjp_224 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerDetail", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONArray"), 2534);
    ajc$tjp_225 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientAtRisk", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "server:client", "", "com.ibm.evo.json.JSONString"), 2540);
    ajc$tjp_226 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFilespaceDetail", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:clientName:filespace", "", "com.ibm.evo.json.JSONString"), 2546);
    ajc$tjp_227 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getScheduleList", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2552);
    ajc$tjp_228 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientScheduleAssignees", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:domainName:schedName", "", "com.ibm.evo.json.JSONString"), 2558);
    ajc$tjp_229 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientSchedule", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:domainName:clientName", "", "com.ibm.evo.json.JSONString"), 2564);
    ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:nodeName:vmOwner", "", "com.ibm.evo.json.JSONString"), 502);
    ajc$tjp_230 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putSchedule", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "serverName:domainName:clientName:scheduleName", "", "com.ibm.evo.json.JSONString"), 2570);
    ajc$tjp_231 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putUpdatePassword", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:clientName:password", "", "com.ibm.evo.json.JSONString"), 2576);
    ajc$tjp_232 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "issueFreeFormCommand", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:command", "", "com.ibm.evo.json.JSONString"), 2582);
    ajc$tjp_233 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "issueFreeFormConfirmedCommand", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:command", "", "com.ibm.evo.json.JSONString"), 2588);
    ajc$tjp_234 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putLockClient", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 2594);
    ajc$tjp_235 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putUnlockClient", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 2600);
    ajc$tjp_236 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "testDirectory", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:directory", "", "com.ibm.json.java.JSONObject"), 2606);
    // Parameter names are stored exactly as given. This one is "servername", while other entries
    // use "serverName".
    ajc$tjp_237 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStoragePoolInfo", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "servername:storagePoolName", "", "com.ibm.evo.json.JSONString"), 2615);
    ajc$tjp_238 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDbInformation", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONObject"), 2621);
    ajc$tjp_239 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCliDetail", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 2627);
    ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVmAtriskInterval", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:int", "serverName:nodeName:fsid", "", "com.ibm.evo.json.JSONString"), 508);
    ajc$tjp_240 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReports", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONArray"), 2633);
    ajc$tjp_241 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCustomReportDetails", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "int", "reportID", "", "com.ibm.json.java.JSONArray"), 2648);
    ajc$tjp_242 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDashboardData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONArray"), 2663);
    ajc$tjp_243 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDevicesAll", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2670);
    ajc$tjp_244 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapeLibrariesAll", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2677);
    // The method name is matched exactly, case included. "LibraryExistsOnServer" starts with a
    // capital letter and has to be written that way.
    ajc$tjp_245 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "LibraryExistsOnServer", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:libraryName", "", "com.ibm.evo.json.JSONString"), 2684);
    ajc$tjp_246 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapeDrivesAll", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:libraryName", "", "com.ibm.json.java.JSONArray"), 2690);
    ajc$tjp_247 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapeL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2696);
    ajc$tjp_248 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServersAvailability", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONArray"), 2702);
    ajc$tjp_249 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientsL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2708);
    ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNodeAtriskInterval", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:nodeName", "", "com.ibm.evo.json.JSONString"), 514);
    ajc$tjp_250 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPoliciesL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2714);
    ajc$tjp_251 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDevicesL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2720);
    ajc$tjp_252 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProcessesL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2726);
    ajc$tjp_253 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProcesses", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2733);
    ajc$tjp_254 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReportsL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2740);
    ajc$tjp_255 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStoragePoolsSummaryData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 2746);
    ajc$tjp_256 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDevicesSummaryData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 2752);
    ajc$tjp_257 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientsCapacitySummary", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 2757);
    ajc$tjp_258 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDomainsCapacitySummary", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 2763);
    ajc$tjp_259 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStoragePoolsCapacitySummary", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 2769);
    ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 520);
    ajc$tjp_260 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStorageL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2775);
    // This is the no-argument getDomainsData. Its String-argument overload sits far away under
    // index 65, because entries are sorted by index and not by method name.
    ajc$tjp_261 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDomainsData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2781);
    ajc$tjp_262 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMainServerInfo", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 2788);
    ajc$tjp_263 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getConvertDependencies", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONObject"), 2794);
    ajc$tjp_264 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPoliciesToUpdate", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONArray"), 2809);
    ajc$tjp_265 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getActivedPoliciesToUpdate", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONArray"), 2815);
    ajc$tjp_266 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPoliciesWithChanges", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONArray"), 2821);
    ajc$tjp_267 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteDamagedData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.tsm.command.TSMCommandResults"), 2827);
    ajc$tjp_268 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "retryConvert", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:boolean", "serverName:poolName:runImmediatly", "", "com.ibm.tsm.command.TSMCommandResults"), 2833);
    ajc$tjp_269 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasTOCDestination", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "boolean"), 2839);
    ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "sourceServer:targetServer", "", "com.ibm.json.java.JSONObject"), 526);
    ajc$tjp_270 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasEligibleTOCDestinationPools", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "boolean"), 2845);
    ajc$tjp_271 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getConvertSchedule", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONObject"), 2851);
    ajc$tjp_272 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getConvertStatistics", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONObject"), 2857);
    ajc$tjp_273 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLastActivedPolicySet", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.json.java.JSONObject"), 2863);
    ajc$tjp_274 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLastActivedPolicySetByActiveDest", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:domainName:poolName", "", "com.ibm.json.java.JSONObject"), 2869);
    // testCloud is recorded with an int return and five String parameters. The password is one of
    // them, but only its name and type go into the signature, not its value.
    ajc$tjp_275 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "testCloud", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String", "serverName:url:type:user:password", "", "int"), 2875);
    ajc$tjp_276 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapeDeviceClassesWithStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 2882);
    ajc$tjp_277 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isContainerCopyReady", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONObject"), 2888);
    ajc$tjp_278 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContainerCopyConfiguration", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONObject"), 2894);
    ajc$tjp_279 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAllAlerts", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2900);
    ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServiceProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.evo.json.JSONString"), 532);
    ajc$tjp_280 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientAlerts", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2906);
    ajc$tjp_281 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerAlerts", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2912);
    ajc$tjp_282 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasTapeDevices", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "boolean"), 2918);
    ajc$tjp_283 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerClients", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 2924);
    ajc$tjp_284 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerSchedules", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 2930);
    ajc$tjp_285 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStoragePoolWizardPrerequisites", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONObject"), 2936);
    ajc$tjp_286 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "validateCloudCredentials", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:validateCloudCmd", "", "com.ibm.tsm.command.TSMCommandResults"), 2942);
    ajc$tjp_287 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDeploymentStatusCounts", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2948);
    ajc$tjp_288 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStorageRules", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2953);
    ajc$tjp_289 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStorageCopyRules", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 2959);
    ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getS3ObjectServiceProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.evo.json.JSONString"), 538);
    ajc$tjp_290 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStorageRulesL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2965);
    ajc$tjp_291 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStorageRule", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "server:ruleName", "", "com.ibm.evo.json.JSONString"), 2971);
    // The sixth makeMethodSig argument lists the declared exceptions, here java.lang.Exception.
    // The return type is the raw java.util.stream.Stream, with no element type. The grid-data
    // methods that return a Stream all declare this exception the same way.
    ajc$tjp_292 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplicationSubruleMembersGridData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:com.ibm.json.java.JSONObject", "panelInstanceID:serverName:ruleName:viewType:pattern", "java.lang.Exception", "java.util.stream.Stream"), 2981);
    ajc$tjp_293 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplicationSubruleCandidateMemberGridData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "panelInstanceID:gridMode:serverName:ruleName", "java.lang.Exception", "java.util.stream.Stream"), 3001);
    ajc$tjp_294 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplicationStgruleClients", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "server:ruleName:action", "", "com.ibm.json.java.JSONArray"), 3019);
    ajc$tjp_295 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLastDisplayedSurveyDialog", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "adminID:browserLang", "", "com.ibm.json.java.JSONObject"), 3033);
    ajc$tjp_296 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSecurityAlerts", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 3045);
    ajc$tjp_297 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSecurityL2HeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 3082);
    ajc$tjp_298 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSecurityAlertHistoryOver2Weeks", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 3088);
    ajc$tjp_299 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSecurityAlertDetailBackupHistory", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "server:clientName:vmOwner", "", "com.ibm.json.java.JSONObject"), 3103);
    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHubServerInfo", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 331);
    ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDeviceProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:deviceName", "", "com.ibm.evo.json.JSONString"), 544);
    ajc$tjp_300 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionRulesL2", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 3118);
    ajc$tjp_301 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionRule", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "server:ruleName", "", "com.ibm.evo.json.JSONString"), 3123);
    ajc$tjp_302 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionRuleFrequencies", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 3138);
    ajc$tjp_303 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionPools", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "server", "", "com.ibm.json.java.JSONArray"), 3154);
    ajc$tjp_304 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionMembersGridData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:com.ibm.json.java.JSONObject", "panelInstanceID:serverName:ruleName:viewType:pattern", "java.lang.Exception", "java.util.stream.Stream"), 3177);
    ajc$tjp_305 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionCandidateMemberGridData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "panelInstanceID:gridMode:serverName:ruleName", "java.lang.Exception", "java.util.stream.Stream"), 3197);
    ajc$tjp_306 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionSets", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 3215);
    ajc$tjp_307 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionSetsByClient", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "server:client:vmOwner", "", "com.ibm.json.java.JSONArray"), 3221);
    ajc$tjp_308 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionSetsByRule", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "server:rule", "", "com.ibm.evo.json.JSONString"), 3227);
    ajc$tjp_309 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionSetsByHold", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "server:hold", "", "com.ibm.evo.json.JSONString"), 3233);
    ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapeDeviceStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:libraryName", "", "com.ibm.evo.json.JSONString"), 550);
    ajc$tjp_310 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionSetsEligibleForHold", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "server:hold", "", "com.ibm.evo.json.JSONString"), 3239);
    ajc$tjp_311 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionSetStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:id", "", "com.ibm.evo.json.JSONString"), 3245);
    ajc$tjp_312 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionSetProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:id", "", "com.ibm.evo.json.JSONString"), 3251);
    ajc$tjp_313 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionSetVolumes", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:setId", "", "com.ibm.evo.json.JSONString"), 3257);
    ajc$tjp_314 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionHold", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:holdName", "", "com.ibm.evo.json.JSONString"), 3263);
    ajc$tjp_315 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionSetPropertiesClientMembers", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:id", "", "com.ibm.evo.json.JSONString"), 3269);
    // getRetentionSetContents also returns a Stream and throws Exception. Its four String
    // parameters are server, nodename, fsid and retsetid, in that order.
    ajc$tjp_316 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionSetContents", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "server:nodename:fsid:retsetid", "java.lang.Exception", "java.util.stream.Stream"), 3275);
    ajc$tjp_317 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionSetsHeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 3287);
    ajc$tjp_318 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionHoldsHeaderData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 3293);
    ajc$tjp_319 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionHolds", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 3299);
    ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapePaths", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:libraryName", "", "com.ibm.evo.json.JSONString"), 556);
    ajc$tjp_320 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionHoldsBySet", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "server:id", "", "com.ibm.evo.json.JSONString"), 3305);
    ajc$tjp_321 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetentionHoldLog", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:holdName", "", "com.ibm.evo.json.JSONString"), 3311);
    ajc$tjp_322 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPolicyDomainType", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.evo.json.JSONString"), 3317);
    ajc$tjp_323 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVolumesInLibrary", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:library", "", "com.ibm.evo.json.JSONString"), 3327);
    ajc$tjp_324 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isOSSMclient", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "[Ljava.lang.String;", "clientIds", "", "com.ibm.json.java.JSONObject"), 3336);
    ajc$tjp_325 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOSSMClientSnapshots", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:objectName", "", "com.ibm.evo.json.JSONString"), 3344);
    ajc$tjp_326 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOssms", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONArray"), 3355);
    ajc$tjp_327 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOssmKeys", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "ossmId", "", "com.ibm.json.java.JSONArray"), 3361);
    ajc$tjp_328 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOssmProxies", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "ossmId", "", "com.ibm.json.java.JSONArray"), 3367);
    ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapeDeviceProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:libraryName:deviceClassName", "", "com.ibm.evo.json.JSONString"), 562);
    ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapeScratchAndPrivate", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:libraryName", "", "com.ibm.json.java.JSONObject"), 568);
    ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapeAccessorStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:libraryName", "", "com.ibm.json.java.JSONObject"), 574);
    ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapeScratchAndPrivateOver2Weeks", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:libraryName", "", "com.ibm.json.java.JSONObject"), 580);
    ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapeScratchEstimateFrom2WeekHistory", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:libraryName", "", "com.ibm.json.java.JSONObject"), 586);
    ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRelatedServersForLibrary", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:libraryName", "", "com.ibm.evo.json.JSONString"), 603);
    ajc$tjp_39 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStgpoolProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.evo.json.JSONString"), 609);
    // This is the two-argument executeCommand (serverName, command). The four-argument overload,
    // which adds confirm and logCmds, is under index 5. Both return TSMCommandResults.
    ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "executeCommand", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:command", "", "com.ibm.tsm.command.TSMCommandResults"), 342);
    ajc$tjp_40 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetcloudStgpoolProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.evo.json.JSONString"), 615);
    ajc$tjp_41 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDirectoryPoolProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.evo.json.JSONString"), 621);
    ajc$tjp_42 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCloudPoolProperties", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.evo.json.JSONString"), 627);
    ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProtectStgPoolsFromTarget", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.evo.json.JSONString"), 636);
    ajc$tjp_44 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAllClients", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 642);
    ajc$tjp_45 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientDetail", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.json.java.JSONArray"), 648);
    ajc$tjp_46 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientHealthStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.json.java.JSONObject"), 671);
    ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServersDashboardData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 688);
    ajc$tjp_48 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServersDashboardData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 695);
    ajc$tjp_49 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDashboardAlerts", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 720);
    // The four-argument executeCommand takes two primitive booleans after the two Strings. Its
    // signature differs from the two-argument form only by those extra parameters.
    ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "executeCommand", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:boolean:boolean", "serverName:command:confirm:logCmds", "", "com.ibm.tsm.command.TSMCommandResults"), 349);
    // A method that returns nothing is written with the return type "void".
    ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateDashboardAlert", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:com.ibm.json.java.JSONObject", "serverName:values", "", "void"), 727);
    ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateServersDashboardData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:com.ibm.json.java.JSONObject", "serverName:values", "", "void"), 761);
    ajc$tjp_52 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAlertDetails", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:int:java.lang.String", "serverName:alertID:msgName", "", "com.ibm.json.java.JSONObject"), 794);
    ajc$tjp_53 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMessageText", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "msgNum", "", "com.ibm.json.java.JSONObject"), 836);
    ajc$tjp_54 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateAlertDetails", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:int:com.ibm.json.java.JSONObject", "serverName:alertID:values", "", "com.ibm.tsm.command.TSMCommandResults"), 848);
    ajc$tjp_55 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "cancelTask", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:int:java.lang.String", "serverName:taskID:cancelType", "", "com.ibm.tsm.command.TSMCommandResults"), 900);
    ajc$tjp_56 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAllStgpools", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 906);
    ajc$tjp_57 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getConnections", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 912);
    ajc$tjp_58 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVolumes", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.evo.json.JSONString"), 918);
    ajc$tjp_59 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVolumes_RetentionPool", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.evo.json.JSONString"), 924);
    // executeCommands takes a String[] commands, which is different from the single-command
    // executeCommand overloads above.
    ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "executeCommands", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:[Ljava.lang.String;", "serverName:commands", "", "com.ibm.tsm.command.TSMCommandResults"), 356);
    ajc$tjp_60 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDirectories", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONArray"), 930);
    ajc$tjp_61 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUnconvertedData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONArray"), 936);
    ajc$tjp_62 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getQDrives", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONArray"), 945);
    ajc$tjp_63 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDrives", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 972);
    ajc$tjp_64 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBasicNodes", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 978);
    ajc$tjp_65 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDomainsData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 984);
    ajc$tjp_66 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDomainDetails", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.evo.json.JSONString"), 990);
    ajc$tjp_67 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFilespacesData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 996);
    ajc$tjp_68 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientVirtualMachines", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 1002);
    ajc$tjp_69 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNASVolumes", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 1008);
    // The second parameter is a BaseInputParmsBean, given with its full package name like every
    // other type.
    ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "execute", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:com.ibm.tsm.gui.beans.BaseInputParmsBean", "serverName:inputParms", "", "com.ibm.tsm.command.TSMCommandResults"), 366);
    ajc$tjp_70 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientActivity", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:int", "serverName:clientName:pastDay", "", "com.ibm.json.java.JSONObject"), 1014);
    ajc$tjp_71 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNasClientProcesses", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.json.java.JSONObject"), 1031);
    ajc$tjp_72 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMgmtclassDetails", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:domainName:policysetName", "", "com.ibm.evo.json.JSONString"), 1037);
    ajc$tjp_73 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientProvisionDomains", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONArray"), 1043);
    ajc$tjp_74 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientProvisionSchedules", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.json.java.JSONArray"), 1049);
    ajc$tjp_75 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientProvisionOptionSets", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.json.java.JSONArray"), 1055);
    ajc$tjp_76 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPrivilegedAdminIds", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1062);
    ajc$tjp_77 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemAdminIds", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1069);
    ajc$tjp_78 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientContact", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 1076);
    ajc$tjp_79 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientPlatform", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 1084);
    ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAlertsBarData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 373);
    ajc$tjp_80 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientProtectedStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 1091);
    ajc$tjp_81 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientUrl", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 1097);
    ajc$tjp_82 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientActivityOver2Weeks", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:target:nodeName", "", "com.ibm.json.java.JSONObject"), 1103);
    ajc$tjp_83 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNasClientActivityOver2Weeks", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:target:nodeName", "", "com.ibm.json.java.JSONObject"), 1120);
    ajc$tjp_84 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPolicySummary", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.evo.json.JSONString"), 1137);
    ajc$tjp_85 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPolicyServices", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.evo.json.JSONString"), 1146);
    ajc$tjp_86 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProxyGridData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "command", "", "com.ibm.evo.json.JSONString"), 1156);
    // getProxyGridData has two overloads: this one (serverName, command) and the one under index
    // 86 (command only). Both return JSONString.
    ajc$tjp_87 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProxyGridData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:command", "", "com.ibm.evo.json.JSONString"), 1233);
    ajc$tjp_88 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addColumnsToProxyGridData", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:com.ibm.json.java.JSONArray", "tableName:rows", "", "com.ibm.json.java.JSONArray"), 1239);
    // The modifiers string is read as hexadecimal Modifier bits. "1" means public. "81" also sets
    // 0x80, which for a method is the flag the JVM uses for varargs, matching the String[] last
    // parameter commands. If the method's modifiers change, this string has to change with them.
    ajc$tjp_89 = factory.makeSJP("method-execution", factory.makeMethodSig("81", "executeConfigCommands", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "com.ibm.tsm.gui.connections.PullConnection:[Ljava.lang.String;", "conn:commands", "", "com.ibm.tsm.command.TSMCommandResults"), 1273);
    ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAlertsTotalNumber", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 379);
    ajc$tjp_90 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "closeProcess", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:int", "serverName:processID", "", "com.ibm.tsm.command.TSMCommandResults"), 1280);
    ajc$tjp_91 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAllsrvServerStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1322);
    ajc$tjp_92 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerTaskStatus", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String:java.lang.String", "serverName:rowId", "", "com.ibm.evo.json.JSONString"), 1329);
    ajc$tjp_93 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerL3Counts", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONArray"), 1335);
    // "[Ljava.lang.Object;" is Object[], so getAlertAssignedTo takes an array of any element type
    // as alertIds.
    ajc$tjp_94 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAlertAssignedTo", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "[Ljava.lang.Object;", "alertIds", "", "com.ibm.json.java.JSONObject"), 1350);
    ajc$tjp_95 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServersProcessActivity", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1357);
    ajc$tjp_96 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServersSessionActivity", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1363);
    ajc$tjp_97 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCatalogCapacity", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1369);
    ajc$tjp_98 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHubGlobalMonitorSettings", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 1374);
    // getHubGlobalMonitorAtRiskSettings takes a String[] of selected clients, while
    // getHubGlobalMonitorSettings under index 98 takes no arguments. Both return JSONObject.
    ajc$tjp_99 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHubGlobalMonitorAtRiskSettings", "com.ibm.tsm.command.facade.mock.MockCommandFacade", "[Ljava.lang.String;", "selectedClients", "", "com.ibm.json.java.JSONObject"), 1379);
}


}
