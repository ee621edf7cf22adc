package com.ibm.tsm.command.retention;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Static join point descriptors for the retention command methods, built once when the class loads.
public class RetentionCmdsProcessor extends BaseCmdsProcessor {
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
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
    private static JoinPoint.StaticPart ajc$tjp_60;
    private static JoinPoint.StaticPart ajc$tjp_61;
    private static JoinPoint.StaticPart ajc$tjp_62;
    private static JoinPoint.StaticPart ajc$tjp_63;
    private static JoinPoint.StaticPart ajc$tjp_64;
    private static JoinPoint.StaticPart ajc$tjp_65;
    private static JoinPoint.StaticPart ajc$tjp_66;

    /**
     * Fills every descriptor field declared above, one makeSJP call per field. Each field stays
     * null until this method has run, so it must run before any code that reads those fields.
     */
    private static void ajc$preClinit() {
        // The file name and class given here are shared by every descriptor built below. They
        // become the source location and the declaring type that each join point reports.
        Factory factory = new Factory("RetentionCmdsProcessor.java", RetentionCmdsProcessor.class);
        // Argument layout for makeMethodSig: modifiers as a hex string, method name, declaring
        // type, parameter types and names (each colon-separated, same order and count), declared
        // exceptions, return type. The trailing int is the recorded source location. The "9" is
        // java.lang.reflect.Modifier PUBLIC 0x1 plus STATIC 0x8.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionRules", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "", "", "", "com.ibm.evo.json.JSONString"), 70);
        // One parameter gives a single type and a single name with no colon. Empty type and name
        // strings, as in the entry above, describe a method with no parameters.
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionRulesByServer", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 76);
        // Two parameters: "java.lang.String:java.lang.String" pairs by position with
        // "serverName:ruleName". Reordering one list without the other misnames the arguments.
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionRule", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:ruleName", "", "com.ibm.evo.json.JSONString"), 84);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionPools", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String", "server", "", "com.ibm.json.java.JSONArray"), 95);
        // A primitive return type is written by its keyword, here "boolean", not as a wrapper
        // class.
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "supportsRetentionPools", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String", "serverName", "", "boolean"), 105);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionRuleFrequencies", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "", "", "", "com.ibm.evo.json.JSONString"), 120);
        // The sixth argument is empty when the method declares no checked exceptions.
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "deleteRetentionSet", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:setId", "", "com.ibm.tsm.command.TSMCommandResults"), 134);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSetsHeaderData", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "", "", "", "com.ibm.evo.json.JSONString"), 142);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSets", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "", "", "", "com.ibm.evo.json.JSONString"), 147);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSetsByClient", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.String", "server:client:vm_owner", "", "com.ibm.json.java.JSONArray"), 153);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getFileSpacesInRetentionSets", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.String", "server:client:vm_owner", "", "com.ibm.json.java.JSONArray"), 200);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSetsCountByClient", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.String", "server:client:vm_owner", "", "com.ibm.json.java.JSONObject"), 233);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getReplicationStatus", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.String", "server:client:vm_owner", "", "com.ibm.json.java.JSONObject"), 297);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSetsByRule", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:ruleName", "", "com.ibm.evo.json.JSONString"), 305);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSetsL3HeaderCounts", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:ruleName", "", "com.ibm.json.java.JSONObject"), 311);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSetsByHold", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:holdName", "", "com.ibm.evo.json.JSONString"), 317);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSetsEligibleForHold", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:holdName", "", "com.ibm.evo.json.JSONString"), 323);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionHoldsHeaderData", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "", "", "", "com.ibm.evo.json.JSONString"), 329);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSetStatus", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:id", "", "com.ibm.evo.json.JSONString"), 335);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSetProperties", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:id", "", "com.ibm.evo.json.JSONString"), 352);
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "prepareRetentionSetGridMoveMediaDialog", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:setId", "", "com.ibm.json.java.JSONObject"), 371);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSetVolumes", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:setId", "", "com.ibm.evo.json.JSONString"), 384);
        // Only this entry and the ones that name java.lang.Exception fill the exceptions slot.
        // Here it holds TsmCmdException, so the signature matches the method's throws clause.
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getVolumesInProcess", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:com.ibm.json.java.JSONArray", "serverName:volumesArray", "com.ibm.tsm.command.TsmCmdException", "com.ibm.json.java.JSONArray"), 394);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDRMStatusSettings", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:devclassName", "", "com.ibm.json.java.JSONObject"), 457);
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getMoveVolumesHeader", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:setId", "", "com.ibm.evo.json.JSONString"), 463);
        ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSetPropertiesClientMembers", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:setid", "", "com.ibm.evo.json.JSONString"), 473);
        ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTargetClient", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.String", "replserv:client:vm_owner", "", "com.ibm.evo.json.JSONString"), 483);
        ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionHold", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:holdName", "", "com.ibm.evo.json.JSONString"), 499);
        ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionHolds", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "", "", "", "com.ibm.evo.json.JSONString"), 505);
        ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionHoldLog", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:holdName", "", "com.ibm.evo.json.JSONString"), 511);
        ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionHoldsBySet", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:id", "", "com.ibm.evo.json.JSONString"), 517);
        // Modifiers "a" is PRIVATE 0x2 plus STATIC 0x8. This makes getCacheID the only non-public,
        // non-synthetic entry, and its descriptor must keep that value if the method's visibility
        // stays.
        ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "getCacheID", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "tag:panelInstanceID:server:ruleName", "", "java.lang.String"), 867);
        ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionRuleClients", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "server:ruleName", "java.lang.Exception", "com.ibm.json.java.JSONArray"), 875);
        // Five parameters: four Strings followed by a JSONObject, paired by position with
        // "panelInstanceID:server:ruleName:viewType:pattern". The return type is the raw
        // java.util.stream.Stream, with no type arguments.
        ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getMembersGridData", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:com.ibm.json.java.JSONObject", "panelInstanceID:server:ruleName:viewType:pattern", "java.lang.Exception", "java.util.stream.Stream"), 893);
        ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getCandidateMemberGridData", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "panelInstanceID:gridMode:server:ruleName", "java.lang.Exception", "java.util.stream.Stream"), 1106);
        // Declaring java.lang.Exception here matches a method that may throw any checked
        // exception. The return type is the project class ClientChooserData.
        ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "addClientsToRule", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "com.ibm.json.java.JSONObject", "parms", "java.lang.Exception", "com.ibm.tsm.command.ClientChooserData"), 1130);
        ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "deleteSpecificMember", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "com.ibm.json.java.JSONObject", "parms", "java.lang.Exception", "com.ibm.tsm.command.ClientChooserData"), 1228);
        // Boxed return types are named by their full class name, here java.lang.Boolean. A plain
        // "boolean" would describe a different signature.
        ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "deleteCache", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "com.ibm.json.java.JSONObject", "parms", "", "java.lang.Boolean"), 1297);
        ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "deleteRulePattern", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "com.ibm.json.java.JSONObject", "parms", "java.lang.Exception", "com.ibm.tsm.command.ClientChooserData"), 1317);
        ajc$tjp_39 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getVMOwnerNodes", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "com.ibm.json.java.JSONObject", "parms", "", "com.ibm.json.java.JSONObject"), 1409);
        ajc$tjp_40 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getFSOwnerClients", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "com.ibm.json.java.JSONObject", "parms", "", "com.ibm.json.java.JSONObject"), 1430);
        ajc$tjp_41 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "testRulePattern", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "com.ibm.json.java.JSONObject", "parms", "", "com.ibm.json.java.JSONObject"), 1452);
        // Array types use the JVM descriptor form: "[Ljava.lang.String;" is String[]. The leading
        // bracket and the trailing semicolon are both required.
        ajc$tjp_42 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getClientHasBuData", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "[Ljava.lang.String;", "clientIdsIn", "", "com.ibm.json.java.JSONArray"), 1520);
        ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRetentionSetContents", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "server:nodename:fsid:retsetid", "java.lang.Exception", "java.util.stream.Stream"), 1590);
        ajc$tjp_44 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "retSetRequiresCommandApproval", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:setId", "", "boolean"), 1609);
        ajc$tjp_45 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "retHoldRequiresCommandApproval", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String", "serverName:holdName", "", "boolean"), 1623);
        // An array of a project class follows the same form, "[Lcom.ibm.json.java.JSONObject;" for
        // JSONObject[]. A void return is written as "void".
        ajc$tjp_46 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "interruptJob", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "[Lcom.ibm.json.java.JSONObject;", "retsets", "", "void"), 1637);
        ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "resumeJob", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "[Lcom.ibm.json.java.JSONObject;", "retsets", "", "void"), 1657);
        ajc$tjp_48 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "terminateJob", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "[Lcom.ibm.json.java.JSONObject;", "retsets", "", "void"), 1677);
        // Modifiers "1008" is SYNTHETIC 0x1000 plus STATIC 0x8, with no access bit, so access$0 is
        // package-visible. Its return type is the project logger class OCLogger.
        ajc$tjp_49 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$0", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "", "", "", "com.ibm.tsm.logging.OCLogger"), 60);
        // Modifiers "100a" is SYNTHETIC 0x1000, PRIVATE 0x2 and STATIC 0x8, the set used by every
        // lambda$N entry from here on. The "arg0" names are kept exactly as given.
        ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$0", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.Object:com.ibm.tsm.gui.cache.callbacks.CacheEntryRemovedReason", "arg0:key:value:reason", "", "void"), 903);
        // The lambda entries returning boolean take a Pattern and a JSONObject row. Captured
        // values come first in the parameter list and the row comes last.
        ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$1", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.util.regex.Pattern:com.ibm.json.java.JSONObject", "arg0:row", "", "boolean"), 930);
        ajc$tjp_52 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$2", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.util.regex.Pattern:com.ibm.json.java.JSONObject", "arg0:arg1:row", "", "boolean"), 945);
        ajc$tjp_53 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$3", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.util.regex.Pattern:com.ibm.json.java.JSONObject", "arg0:arg1:row", "", "boolean"), 963);
        ajc$tjp_54 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$4", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.Object:com.ibm.tsm.gui.cache.callbacks.CacheEntryRemovedReason", "arg0:key:value:reason", "", "void"), 1118);
        ajc$tjp_55 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$5", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.Object:com.ibm.tsm.gui.cache.callbacks.CacheEntryRemovedReason", "arg0:key:value:reason", "", "void"), 1147);
        ajc$tjp_56 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$6", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.Object:com.ibm.tsm.gui.cache.callbacks.CacheEntryRemovedReason", "arg0:key:value:reason", "", "void"), 1155);
        ajc$tjp_57 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$7", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.Object:com.ibm.tsm.gui.cache.callbacks.CacheEntryRemovedReason", "arg0:key:value:reason", "", "void"), 1241);
        // This lambda returns a JSONObject rather than a boolean or void. Its parameters are a
        // ClientChooserData, a String, a key String "k" and a JSONObject "client".
        ajc$tjp_58 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$8", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "com.ibm.tsm.command.ClientChooserData:java.lang.String:java.lang.String:com.ibm.json.java.JSONObject", "arg0:arg1:k:client", "", "com.ibm.json.java.JSONObject"), 1253);
        ajc$tjp_59 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$9", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.Object:com.ibm.tsm.gui.cache.callbacks.CacheEntryRemovedReason", "arg0:key:value:reason", "", "void"), 1336);
        // Nested types are written with "$" between outer and inner names. For example,
        // ClientChooserData$NodePattern$NodePatternType is two levels deep, and Map$Entry is
        // java.util.Map.Entry.
        ajc$tjp_60 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$10", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "com.ibm.tsm.command.ClientChooserData$NodePattern$NodePatternType:java.util.regex.Pattern:java.util.Map:com.ibm.tsm.command.ClientChooserData:java.util.Map$Entry", "arg0:arg1:arg2:arg3:entry", "", "boolean"), 1364);
        // A single-parameter lambda that maps a client JSONObject to a String. It has no captured
        // values ahead of it.
        ajc$tjp_61 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$11", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "com.ibm.json.java.JSONObject", "client", "", "java.lang.String"), 1535);
        // The parameter type here is the concrete java.util.HashSet, not Set. The descriptor must
        // name exactly the type the lambda declares.
        ajc$tjp_62 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$12", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.util.HashSet:com.ibm.json.java.JSONArray:java.lang.String", "arg0:arg1:clientId", "", "void"), 1539);
        ajc$tjp_63 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$13", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:java.lang.String:java.lang.Object:com.ibm.tsm.gui.cache.callbacks.CacheEntryRemovedReason", "arg0:key:value:reason", "", "void"), 1600);
        // The last three lambdas each take a String and an AdminCommand$AdminCommandBuilder named
        // "c". They differ only by index and recorded source location, so each must stay paired
        // with its own field.
        ajc$tjp_64 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$14", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:com.ibm.tsm.command.model.builder.AdminCommand$AdminCommandBuilder", "arg0:c", "", "void"), 1645);
        ajc$tjp_65 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$15", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:com.ibm.tsm.command.model.builder.AdminCommand$AdminCommandBuilder", "arg0:c", "", "void"), 1665);
        ajc$tjp_66 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$16", "com.ibm.tsm.command.retention.RetentionCmdsProcessor", "java.lang.String:com.ibm.tsm.command.model.builder.AdminCommand$AdminCommandBuilder", "arg0:c", "", "void"), 1685);
    }
}
