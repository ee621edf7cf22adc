package com.ibm.tsm.command.storage;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Command processor for storage operations. Each static JoinPoint.StaticPart field below describes
 * one method-execution join point of this class, so advice can read that method's signature and
 * source location from an object built once and shared by every execution.
 */
public class StorageCmdsProcessor extends BaseCmdsProcessor {
	/**
	 * These fields stay null until ajc$preClinit assigns them. Being static, each is shared by all
	 * instances. The numeric suffix is only an index: which method a field describes is fixed by
	 * its assignment in ajc$preClinit, not by where the field is declared.
	 */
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

	private static JoinPoint.StaticPart ajc$tjp_67;

	private static JoinPoint.StaticPart ajc$tjp_68;

	private static JoinPoint.StaticPart ajc$tjp_69;

	private static JoinPoint.StaticPart ajc$tjp_70;

	private static JoinPoint.StaticPart ajc$tjp_71;

	private static JoinPoint.StaticPart ajc$tjp_72;

	private static JoinPoint.StaticPart ajc$tjp_73;

	private static JoinPoint.StaticPart ajc$tjp_74;

	private static JoinPoint.StaticPart ajc$tjp_75;

	/**
	 * Builds one StaticPart per advised method. It must run before any advised method executes,
	 * because advice handed a still-null StaticPart fails on first use. The entries do not depend
	 * on each other, so their order only decides which index each is stored under.
	 */
	private static void ajc$preClinit() {
		// The file name and class given here become the source file and lexical class that every
		// StaticPart from this factory reports.
		Factory localFactory = new org.aspectj.runtime.reflect.Factory("StorageCmdsProcessor.java",
				StorageCmdsProcessor.class);
		// makeMethodSig takes, in order: the modifiers as a hex string of
		// java.lang.reflect.Modifier bits, then the method name and declaring type. Next come the
		// parameter types, parameter names and declared exception types, each as a colon-separated
		// list, and last the return type. The trailing int is the source location. Here "9" is 0x1
		// public plus 0x8 static, and the empty strings mean no parameters and no throws clause.
		ajc$tjp_0 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getStorageL2HeaderData",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "", "", "", "com.ibm.evo.json.JSONString"),
				118);
		// Only exceptions in the method's throws clause go in the exception slot. So this entry
		// lists TsmCmdException while getConnections leaves the slot empty, and the string has to
		// follow the throws clause if it changes.
		ajc$tjp_1 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getAllStgpools", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"", "", "com.ibm.tsm.command.TsmCmdException", "com.ibm.evo.json.JSONString"),
				126);
		ajc$tjp_2 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getConnections", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"", "", "", "com.ibm.evo.json.JSONString"),
				135);
		// Parameter types and names are parallel lists that must hold the same count in the same
		// order. A single parameter has no colon at all.
		ajc$tjp_3 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getConnectionsForServer",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName", "",
						"com.ibm.evo.json.JSONString"),
				172);
		// Two parameters give "java.lang.String:java.lang.String" with
		// "serverName:connectionName". Editing one list without the other would pair a name with
		// the wrong type.
		ajc$tjp_4 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getConnectionProperties",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:connectionName", "", "com.ibm.evo.json.JSONString"),
				181);
		// Parameter types are fully qualified, so com.ibm.json.java.JSONObject and the
		// com.ibm.evo.json.JSONString return type are distinct types, not one JSON class.
		ajc$tjp_5 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "createConnection", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:com.ibm.json.java.JSONObject", "serverName:params", "",
						"com.ibm.evo.json.JSONString"),
				190);
		ajc$tjp_6 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "deleteConnection", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:connectionName", "",
						"com.ibm.evo.json.JSONString"),
				213);
		ajc$tjp_7 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "updateConnection", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:com.ibm.json.java.JSONObject",
						"serverName:connectionName:params", "", "com.ibm.evo.json.JSONString"),
				230);
		// "1" is public alone, without the 0x8 static bit, so the entries marked this way describe
		// instance methods, unlike the "9" entries.
		ajc$tjp_8 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getStgpoolProperties", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.evo.json.JSONString"),
				260);
		ajc$tjp_9 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getRetcloudStgpoolProperties",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:poolName", "", "com.ibm.evo.json.JSONString"),
				290);
		ajc$tjp_10 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getDirectoryPoolProperties",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:poolName", "", "com.ibm.evo.json.JSONString"),
				303);
		ajc$tjp_11 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getCloudPoolProperties",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:poolName", "", "com.ibm.evo.json.JSONString"),
				371);
		ajc$tjp_12 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getProtectStgPoolsFromTarget",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:poolName", "", "com.ibm.evo.json.JSONString"),
				454);
		// Generic type arguments are not part of these strings, so the return type is recorded as
		// a plain java.util.ArrayList.
		ajc$tjp_13 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getLibVolList", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "", "java.util.ArrayList"),
				507);
		ajc$tjp_14 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "stageVolume", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:stageVolumeCmd", "",
						"com.ibm.tsm.command.TSMCommandResults"),
				533);
		ajc$tjp_15 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getVolumes", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName",
						"com.ibm.tsm.command.TsmCmdException", "com.ibm.evo.json.JSONString"),
				538);
		ajc$tjp_16 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getVolumes_RetentionPool",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:poolName", "", "com.ibm.evo.json.JSONString"),
				569);
		// "a" is hex 10, that is 0x2 private plus 0x8 static.
		ajc$tjp_17 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("a", "addApprovalToVolumes",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:com.ibm.json.java.JSONArray", "serverName:serverResults", "",
						"com.ibm.evo.json.JSONString"),
				597);
		ajc$tjp_18 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getDirectories", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName",
						"com.ibm.tsm.command.TsmCmdException", "com.ibm.json.java.JSONArray"),
				643);
		ajc$tjp_19 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getStoragePools", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"),
				704);
		ajc$tjp_20 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "hasReplicationStorageRules",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName", "",
						"boolean"),
				711);
		ajc$tjp_21 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getConvertDependencies",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONObject"),
				727);
		ajc$tjp_22 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "isCopyContainerPool", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "", "boolean"),
				753);
		ajc$tjp_23 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "hasTOCDestination", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "", "boolean"),
				759);
		ajc$tjp_24 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "hasEligibleTOCDestinationPools",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "", "boolean"),
				765);
		ajc$tjp_25 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getPoliciesWithChanges",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONArray"),
				771);
		ajc$tjp_26 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getPoliciesToUpdate", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONArray"),
				777);
		ajc$tjp_27 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getActivedPoliciesToUpdate",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONArray"),
				783);
		ajc$tjp_28 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getLastActivedPolicySet",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.json.java.JSONObject"),
				789);
		ajc$tjp_29 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getLastActivedPolicySetByActiveDest",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:java.lang.String",
						"serverName:domainName:poolName", "", "com.ibm.json.java.JSONObject"),
				795);
		// A void return is written by keyword, just as primitive parameter types are.
		ajc$tjp_30 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "convertStatusUpdate",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"com.ibm.evo.json.JSONString:com.ibm.evo.json.JSONString", "previous:current", "", "void"), 801);
		// runImmediatly is written exactly as the parameter is named. These are plain string
		// literals, so renaming the method or any parameter is not reflected here unless this
		// entry is edited as well.
		ajc$tjp_31 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "retryConvert", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:boolean", "serverName:poolName:runImmediatly", "",
						"com.ibm.tsm.command.TSMCommandResults"),
				843);
		ajc$tjp_32 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getConvertStatistics",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONObject"),
				882);
		ajc$tjp_33 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("a", "getConvertDetails", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONObject"),
				888);
		ajc$tjp_34 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "deleteDamagedData", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "",
						"com.ibm.tsm.command.TSMCommandResults"),
				894);
		ajc$tjp_35 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getUnconvertedData", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:poolName", "", "com.ibm.json.java.JSONArray"),
				900);
		ajc$tjp_36 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getDefaultCopyPool",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:storagePool", "com.ibm.tsm.command.TsmCmdException", "com.ibm.evo.json.JSONString"),
				906);
		ajc$tjp_37 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "backupStoragePool",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:java.lang.String:java.lang.String",
						"serverName:storagePool:targetPool:processCount", "",
						"com.ibm.tsm.command.TSMCommandResults"),
				912);
		ajc$tjp_38 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "migrateStoragePool",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String",
						"serverName:storagePoolName:duration:lowMigrate:isReclaim", "",
						"com.ibm.tsm.command.TSMCommandResults"),
				919);
		ajc$tjp_39 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "reclaimStoragePool",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:java.lang.String:java.lang.String",
						"serverName:storagePoolName:duration:lowMigrate", "",
						"com.ibm.tsm.command.TSMCommandResults"),
				942);
		ajc$tjp_40 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getStoragePoolStatus",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:storagePoolName", "", "com.ibm.evo.json.JSONString"),
				954);
		// A primitive parameter appears by keyword ("int"), not as java.lang.Integer. Each type
		// must match the declaration exactly.
		ajc$tjp_41 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getStgCapacityConfig",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:int:java.lang.String",
						"server:stgPoolName:poolType:stgType", "", "com.ibm.evo.json.JSONString"),
				980);
		ajc$tjp_42 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getStoragePoolCountType",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:storagePoolName", "", "com.ibm.json.java.JSONArray"),
				1101);
		ajc$tjp_43 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getContainersCount",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:storagePoolName", "", "com.ibm.evo.json.JSONString"),
				1132);
		ajc$tjp_44 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getVolumeCount", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:storagePoolName", "", "com.ibm.evo.json.JSONString"),
				1137);
		ajc$tjp_45 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getDirectoryCount", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:storagePoolName", "", "com.ibm.evo.json.JSONString"),
				1142);
		ajc$tjp_46 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getStgruleClientCount",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:ruleName", "", "com.ibm.evo.json.JSONString"),
				1147);
		ajc$tjp_47 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getStorageActivityOver2Weeks",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:stgpoolName", "", "com.ibm.json.java.JSONObject"),
				1159);
		ajc$tjp_48 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getCloudPoolActivityOver2Weeks",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String", "serverName:stgpoolName", "", "com.ibm.json.java.JSONObject"),
				1241);
		ajc$tjp_49 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "stgpoolUsedCapacityOver2Weeks",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:com.ibm.json.java.JSONArray:com.ibm.tsm.gui.beans.StoragePoolBean",
						"serverName:stgpoolName:data:storagePoolBean", "", "void"),
				1292);
		// "4" is the 0x4 protected bit on its own, so this method is neither public nor static.
		ajc$tjp_50 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("4", "stgpoolAddtionalInfoOver2Weeks",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:com.ibm.tsm.gui.beans.StoragePoolBean:com.ibm.json.java.JSONObject:com.ibm.json.java.JSONArray",
						"serverName:stgpoolName:storagePoolBean:result:data", "", "void"),
				1375);
		// "[Ljava.lang.String;" is the JVM binary name of String[]. Array types take that form
		// here, not "java.lang.String[]".
		ajc$tjp_51 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "main", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"[Ljava.lang.String;", "a", "", "void"),
				1406);
		ajc$tjp_52 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "stgpoolBackupsOver2Weeks",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:com.ibm.json.java.JSONArray", "serverName:stgpoolName:data", "",
						"void"),
				1413);
		ajc$tjp_53 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "stgpoolMigrationsOver2Weeks",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:com.ibm.json.java.JSONArray", "serverName:stgpoolName:data", "",
						"void"),
				1428);
		ajc$tjp_54 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "stgpoolReclamationsOver2Weeks",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:com.ibm.json.java.JSONArray", "serverName:stgpoolName:data", "",
						"void"),
				1443);
		ajc$tjp_55 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "stgpoolProtectionOver2Weeks",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:java.lang.String:com.ibm.json.java.JSONArray",
						"serverName:stgpoolName:protectPoolName:data", "", "void"),
				1458);
		// java.lang.Boolean is the boxed type and a different parameter type from the primitive
		// boolean used by retryConvert, so the two spellings cannot be swapped.
		ajc$tjp_56 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "stgpoolContainerCopyProtectionOver2Weeks",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:com.ibm.json.java.JSONArray:java.lang.Boolean",
						"serverName:stgpoolName:data:isCopyContainerL3", "", "void"),
				1474);

		ajc$tjp_57 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getSTGPoolDirectories",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName", "",
						"com.ibm.json.java.JSONArray"),
				1566);
		ajc$tjp_58 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getTapePoolsForOffload",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName", "",
						"com.ibm.evo.json.JSONString"),
				1571);
		ajc$tjp_59 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getStoragePoolInfo",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:storagePoolName", "", "com.ibm.evo.json.JSONString"),
				1576);
		ajc$tjp_60 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getStoragePoolBean",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:poolName", "", "com.ibm.tsm.gui.beans.StoragePoolBean"),
				1598);
		ajc$tjp_61 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getContainerCopyConfiguration",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName", "",
						"com.ibm.json.java.JSONObject"),
				1635);

		ajc$tjp_62 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "dbBackupsOver30days_Scheduled",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName", "",
						"com.ibm.json.java.JSONObject"),
				1665);
		
		ajc$tjp_63 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "dbBackupsOver30days_Manual",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName", "",
						"com.ibm.json.java.JSONObject"),
				1671);
		
		ajc$tjp_64 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getContainerCopyProcesses",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:deviceClass", "", "int"),
				1677);
		
		ajc$tjp_65 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "hasTapeDevices",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String",
						"serverName", "", "boolean"),
				1690);

		ajc$tjp_66 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "hasCopyContainer",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String",
						"serverName", "", "boolean"),
				1698);
		
		ajc$tjp_67 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "isContainerCopyReady",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:poolName", "", "com.ibm.json.java.JSONObject"),
				1706);
		
		ajc$tjp_68 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getContainerCopyPools",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:poolName", "", "com.ibm.json.java.JSONObject"),
				1715);
		
		ajc$tjp_69 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getContainerCopyPoolsList",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:poolName", "", "java.util.List"),
				1721);
		
		// "2" is 0x2 private without static. From here on several private helpers take pool
		// details already fetched, as a JSONString, instead of querying for them again.
		ajc$tjp_70 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("2", "getDirectoriesStatus", "com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:com.ibm.evo.json.JSONString", "serverName:poolName:poolDetails", "com.ibm.tsm.command.TsmCmdException", "com.ibm.evo.json.JSONString"),
				1755);
		
		ajc$tjp_71 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getOffsiteContainerCopyPoolsList",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName",
						"", "java.lang.String"),
				1797);
		
		ajc$tjp_72 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getLastDbbInfo",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName",
						"", "com.ibm.evo.json.JSONString"),
				1804);
		
		ajc$tjp_73 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getDbbVolumes",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:backupSeries", "", "com.ibm.evo.json.JSONString"),
				1809);
		
		ajc$tjp_74 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getStgpoolDevclassType",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"serverName:poolName", "", "com.ibm.evo.json.JSONString"),
				1814);
		
		ajc$tjp_75 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("2", "getProtectReplicationEnabledForContainerPool",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "com.ibm.evo.json.JSONString",
						"poolDetails", "com.ibm.tsm.command.TsmCmdException", "boolean"),
				1819);
		
		ajc$tjp_76 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("2", "getReplAndTapeEnabledForCopyContainerProperties",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:com.ibm.evo.json.JSONString:boolean:boolean",
						"serverName:poolDetails:tape:repl", "com.ibm.tsm.command.TsmCmdException", "com.ibm.evo.json.JSONString"),
				1828);
		
		ajc$tjp_77 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("2", "getOffsiteContainerCopyPool",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:com.ibm.evo.json.JSONString",
						"serverName:poolDetails", "com.ibm.tsm.command.TsmCmdException", "com.ibm.evo.json.JSONString"),
				1838);
		
		ajc$tjp_78 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("2", "getConversionPools",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String:com.ibm.evo.json.JSONString",
						"serverName:poolName:poolDetails", "com.ibm.tsm.command.TsmCmdException", "com.ibm.evo.json.JSONString"),
				1915);
		
		// The parameter names here are "server:stgPool", not the serverName:poolName used
		// elsewhere; the names must match this method's own declaration.
		ajc$tjp_79 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("2", "getDamagedContainers",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String", "server:stgPool",
						"", "java.util.TreeMap"),
				1978);
		
		ajc$tjp_80 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("2", "hasDamagedContainers",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String", "server:stgPool",
						"", "boolean"),
				2028);
		
		ajc$tjp_81 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("2", "getCompressionSetting",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String:com.ibm.evo.json.JSONString",
						"serverName:poolName:poolDetails", "com.ibm.tsm.command.TsmCmdException", "com.ibm.evo.json.JSONString"),
				2050);
		
		ajc$tjp_82 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("2", "getCopyContainerSource",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String:com.ibm.evo.json.JSONString",
						"serverName:poolName:poolDetails", "com.ibm.tsm.command.TsmCmdException", "com.ibm.evo.json.JSONString"),
				2075);
		
		ajc$tjp_83 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("2", "getCopyContainerProtectProcess",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String:com.ibm.evo.json.JSONString",
						"serverName:poolName:poolDetails", "com.ibm.tsm.command.TsmCmdException", "com.ibm.evo.json.JSONString"),
				2105);
		
		ajc$tjp_84 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getStoragePoolWizardPrerequisites",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName",
						"", "com.ibm.json.java.JSONObject"),
				2132);
		
		ajc$tjp_85 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("a", "isTargetUnavailable",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "targetServer",
						"", "boolean"),
				2197);
		
		ajc$tjp_86 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "validateCloudCredentials",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String", "serverName:validateCloudCmd",
						"", "com.ibm.tsm.command.TSMCommandResults"),
				2213);
		
		ajc$tjp_87 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getValidateCloudResult",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String", "serverName:validateCloudCmd",
						"", "com.ibm.json.java.JSONObject"),
				2218);
		
		ajc$tjp_88 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getServerReplicationGUID",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName",
						"", "java.lang.String"),
				2240);
		
		ajc$tjp_89 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getCloudPools",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName",
						"", "com.ibm.evo.json.JSONString"),
				2250);
		
		ajc$tjp_90 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getTieringTapeOnPremCloudPools",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName",
						"", "com.ibm.evo.json.JSONString"),
				2263);
		
		ajc$tjp_91 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getCloudAndTapePools",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName",
						"", "com.ibm.evo.json.JSONString"),
				2275);
		
		ajc$tjp_92 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getTapePools",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName",
						"", "com.ibm.evo.json.JSONString"),
				2287);
		
		ajc$tjp_93 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getDirectoryPools",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName",
						"", "com.ibm.evo.json.JSONString"),
				2292);
		
		ajc$tjp_94 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getDirectoryPoolsIncludingOnPremCloud",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String", "serverName",
						"", "com.ibm.evo.json.JSONString"),
				2304);
		
		// generateReclamationStats and getReclamationStats have identical parameter lists, so only
		// the name slot tells their entries apart.
		ajc$tjp_95 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "generateReclamationStats",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String:int",
						"serverName:poolName:percentUnused", "", "com.ibm.evo.json.JSONString"),
				2309);
		
		ajc$tjp_96 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getReclamationStats",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String:int",
						"serverName:poolName:percentUnused", "", "com.ibm.evo.json.JSONString"),
				2321);
		
		ajc$tjp_97 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getStgPoolRules",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String",
						"server:poolName", "", "com.ibm.evo.json.JSONString"),
				2327);
		
		ajc$tjp_98 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getStgPoolRule",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "java.lang.String:java.lang.String:java.lang.String",
						"server:poolName:ruleName", "", "com.ibm.evo.json.JSONString"),
				2335);
		
		ajc$tjp_99 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "deleteStgPoolRule",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:java.lang.String", "server:poolName:ruleName", "",
						"com.ibm.evo.json.JSONString"),
				2343);
		
		ajc$tjp_100 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "updateStgPoolRule",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:java.lang.String:com.ibm.json.java.JSONObject",
						"server:poolName:ruleName:params", "", "com.ibm.evo.json.JSONString"),
				2360);
		
		ajc$tjp_101 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "createStgPoolRule",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor",
						"java.lang.String:java.lang.String:com.ibm.json.java.JSONObject",
						"server:poolName:params", "", "com.ibm.evo.json.JSONString"),
				2383);
		
		// "100a" is 0x1000 synthetic plus 0x8 static plus 0x2 private. lambda$0 and lambda$1 are
		// the synthetic methods that hold lambda bodies, numbered by the order in which the
		// lambdas appear in the class, so adding or moving a lambda changes which body each entry
		// describes. Their source locations fall inside other methods because each lambda body is
		// written within its enclosing method.
		ajc$tjp_102 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("100a", "lambda$0",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "com.ibm.json.java.JSONObject",
						"v", "", "java.lang.String"),
				579);
		
		// The parameter name is recorded as the lambda declares it ("command" here, "v" above), so
		// renaming a lambda parameter also means editing this string.
		ajc$tjp_103 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("100a", "lambda$1",
						"com.ibm.tsm.command.storage.StorageCmdsProcessor", "com.ibm.json.java.JSONObject",
						"command", "", "java.lang.String"),
				605);
	}
}
