/*
 * Holds the settings of a REGISTER NODE command and turns them into one command string through
 * getCommand. Each setting has a private field with an optional default, a getter, a setter that
 * also raises a matching isSet flag, and a getPart method that turns the setting into a text
 * fragment only while that flag is raised. getCommand joins the command name with every fragment
 * in a fixed order, so a value reaches the command only if its setter was called, even when it
 * equals the default. Every getter, getPart and command method builds an AspectJ join point from a
 * static descriptor assigned in the static initializer. It runs AJLogger before-advice ahead of
 * its body and afterThrowing advice on any throwable, which it then rethrows.
 */
package com.ibm.tsm.command.model;

import com.ibm.evo.json.annotations.ConciseProperty;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.tsm.logging.AJLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RegisterNodeParams extends BaseModel {
	private static final long serialVersionUID = 1L;

	/**
	 * Node name, with no default, so it is null until setNode_name runs. getCommand writes it as a
	 * bare value with no keyword, right after the command name.
	 */
	@ConciseProperty
	@JSONSerializable
	private String node_name;
	/**
	 * Only setNode_name raises this flag, and no method here lowers it, so once set the node name
	 * stays in every later getCommand result. Each isSet flag below keeps the same rule for its
	 * own field.
	 */
	private boolean isSetNode_name = false;

	/**
	 * Password, with no default. Like node_name it is written as a bare value, placed after the
	 * node name once set.
	 */
	@ConciseProperty
	@JSONSerializable
	private String password;
	private boolean isSetPassword = false;

	/**
	 * Defaults such as this YES are what the getter returns before any setter runs. The getPart
	 * methods never emit a default by itself; the matching isSet flag must be raised first.
	 */
	@ConciseProperty
	@JSONSerializable
	private String archdelete = "YES";
	private boolean isSetArchdelete = false;

	@ConciseProperty
	@JSONSerializable
	private String arreplruledefault = "DEFAULT";
	private boolean isSetArreplruledefault = false;

	@ConciseProperty
	@JSONSerializable
	private String autofsrename = "NO";
	private boolean isSetAutofsrename = false;

	@ConciseProperty
	@JSONSerializable
	private String backdelete = "NO";
	private boolean isSetBackdelete = false;

	@ConciseProperty
	@JSONSerializable
	private String backupinitiation = "ALL";
	private boolean isSetBackupinitiation = false;

	@ConciseProperty
	@JSONSerializable
	private String bkreplruledefault = "DEFAULT";
	private boolean isSetBkreplruledefault = false;

	/**
	 * Several String settings, such as cloptset here and later contact, domain, emailaddress,
	 * hladdress, replmode, targetlevel, url and userid, have no default, so their getters return
	 * null until set.
	 */
	@ConciseProperty
	@JSONSerializable
	private String cloptset;
	private boolean isSetCloptset = false;

	@ConciseProperty
	@JSONSerializable
	private String compression = "CLIENT";
	private boolean isSetCompression = false;

	@ConciseProperty
	@JSONSerializable
	private String contact;
	private boolean isSetContact = false;

	@ConciseProperty
	@JSONSerializable
	private String datareadpath = "ANY";
	private boolean isSetDatareadpath = false;

	@ConciseProperty
	@JSONSerializable
	private String datawritepath = "ANY";
	private boolean isSetDatawritepath = false;

	@ConciseProperty
	@JSONSerializable
	private String deduplication = "SERVERONLY";
	private boolean isSetDeduplication = false;

	@ConciseProperty
	@JSONSerializable
	private String domain;
	private boolean isSetDomain = false;

	@ConciseProperty
	@JSONSerializable
	private String emailaddress;
	private boolean isSetEmailaddress = false;

	@ConciseProperty
	@JSONSerializable
	private String forcepwreset = "NO";
	private boolean isSetForcepwreset = false;

	@ConciseProperty
	@JSONSerializable
	private String hladdress;
	private boolean isSetHladdress = false;

	@ConciseProperty
	@JSONSerializable
	private String keepmp = "NO";
	private boolean isSetKeepmp = false;

	/**
	 * The int settings start at 1501 here, 1 for maxnummp, -1 for passexp and 0 for txngroupmax.
	 * Their getPart methods turn the number into decimal text through string concatenation.
	 */
	@ConciseProperty
	@JSONSerializable
	private int lladdress = 1501;
	private boolean isSetLladdress = false;

	@ConciseProperty
	@JSONSerializable
	private int maxnummp = 1;
	private boolean isSetMaxnummp = false;

	@ConciseProperty
	@JSONSerializable
	private int passexp = -1;
	private boolean isSetPassexp = false;

	@ConciseProperty
	@JSONSerializable
	private String replmode;
	private boolean isSetReplmode = false;

	@ConciseProperty
	@JSONSerializable
	private String replstate = "DISABLED";
	private boolean isSetReplstate = false;

	@ConciseProperty
	@JSONSerializable
	private String roleoverride = "USEREPORTED";
	private boolean isSetRoleoverride = false;

	@ConciseProperty
	@JSONSerializable
	private String sessioninitiation = "CLIENTORSERVER";
	private boolean isSetSessioninitiation = false;

	@ConciseProperty
	@JSONSerializable
	private String spreplruledefault = "DEFAULT";
	private boolean isSetSpreplruledefault = false;

	@ConciseProperty
	@JSONSerializable
	private String targetlevel;
	private boolean isSetTargetlevel = false;

	@ConciseProperty
	@JSONSerializable
	private int txngroupmax = 0;
	private boolean isSetTxngroupmax = false;

	@ConciseProperty
	@JSONSerializable
	private String type = "CLIENT";
	private boolean isSetType = false;

	@ConciseProperty
	@JSONSerializable
	private String url;
	private boolean isSetUrl = false;

	@ConciseProperty
	@JSONSerializable
	private String userid;
	private boolean isSetUserid = false;

	@ConciseProperty
	@JSONSerializable
	private String validateprotocol = "NO";
	private boolean isSetValidateprotocol = false;

	@ConciseProperty
	@JSONSerializable
	private String authentication = "LOCAL";
	private boolean isSetAuthentication = false;

	@ConciseProperty
	@JSONSerializable
	private String sslrequired = "DEFAULT";
	private boolean isSetSslrequired = false;

	/**
	 * Holds one static descriptor per getter and getPart method, plus one each for getCommand,
	 * validate, getValidationResults and getCommandName. Setters have none and run no advice.
	 * ajc$preClinit assigns each descriptor once, and afterwards they are only read.
	 */
	private static JoinPoint.StaticPart tjpGetNode_name;
	private static JoinPoint.StaticPart tjpGetPartNode_name;
	private static JoinPoint.StaticPart tjpGetPassword;
	private static JoinPoint.StaticPart tjpGetPartPassword;
	private static JoinPoint.StaticPart tjpGetArchdelete;
	private static JoinPoint.StaticPart tjpGetPartArchdelete;
	private static JoinPoint.StaticPart tjpGetArreplruledefault;
	private static JoinPoint.StaticPart tjpGetPartArreplruledefault;
	private static JoinPoint.StaticPart tjpGetAutofsrename;
	private static JoinPoint.StaticPart tjpGetPartAutofsrename;
	private static JoinPoint.StaticPart tjpGetBackdelete;
	private static JoinPoint.StaticPart tjpGetPartBackdelete;
	private static JoinPoint.StaticPart tjpGetBackupinitiation;
	private static JoinPoint.StaticPart tjpGetPartBackupinitiation;
	private static JoinPoint.StaticPart tjpGetBkreplruledefault;
	private static JoinPoint.StaticPart tjpGetPartBkreplruledefault;
	private static JoinPoint.StaticPart tjpGetCloptset;
	private static JoinPoint.StaticPart tjpGetPartCloptset;
	private static JoinPoint.StaticPart tjpGetCompression;
	private static JoinPoint.StaticPart tjpGetPartCompression;
	private static JoinPoint.StaticPart tjpGetContact;
	private static JoinPoint.StaticPart tjpGetPartContact;
	private static JoinPoint.StaticPart tjpGetDatareadpath;
	private static JoinPoint.StaticPart tjpGetPartDatareadpath;
	private static JoinPoint.StaticPart tjpGetDatawritepath;
	private static JoinPoint.StaticPart tjpGetPartDatawritepath;
	private static JoinPoint.StaticPart tjpGetDeduplication;
	private static JoinPoint.StaticPart tjpGetPartDeduplication;
	private static JoinPoint.StaticPart tjpGetDomain;
	private static JoinPoint.StaticPart tjpGetPartDomain;
	private static JoinPoint.StaticPart tjpGetEmailaddress;
	private static JoinPoint.StaticPart tjpGetPartEmailaddress;
	private static JoinPoint.StaticPart tjpGetForcepwreset;
	private static JoinPoint.StaticPart tjpGetPartForcepwreset;
	private static JoinPoint.StaticPart tjpGetHladdress;
	private static JoinPoint.StaticPart tjpGetPartHladdress;
	private static JoinPoint.StaticPart tjpGetKeepmp;
	private static JoinPoint.StaticPart tjpGetPartKeepmp;
	private static JoinPoint.StaticPart tjpGetLladdress;
	private static JoinPoint.StaticPart tjpGetPartLladdress;
	private static JoinPoint.StaticPart tjpGetMaxnummp;
	private static JoinPoint.StaticPart tjpGetPartMaxnummp;
	private static JoinPoint.StaticPart tjpGetPassexp;
	private static JoinPoint.StaticPart tjpGetPartPassexp;
	private static JoinPoint.StaticPart tjpGetReplmode;
	private static JoinPoint.StaticPart tjpGetPartReplmode;
	private static JoinPoint.StaticPart tjpGetReplstate;
	private static JoinPoint.StaticPart tjpGetPartReplstate;
	private static JoinPoint.StaticPart tjpGetRoleoverride;
	private static JoinPoint.StaticPart tjpGetPartRoleoverride;
	private static JoinPoint.StaticPart tjpGetSessioninitiation;
	private static JoinPoint.StaticPart tjpGetPartSessioninitiation;
	private static JoinPoint.StaticPart tjpGetSpreplruledefault;
	private static JoinPoint.StaticPart tjpGetPartSpreplruledefault;
	private static JoinPoint.StaticPart tjpGetTargetlevel;
	private static JoinPoint.StaticPart tjpGetPartTargetlevel;
	private static JoinPoint.StaticPart tjpGetTxngroupmax;
	private static JoinPoint.StaticPart tjpGetPartTxngroupmax;
	private static JoinPoint.StaticPart tjpGetType;
	private static JoinPoint.StaticPart tjpGetPartType;
	private static JoinPoint.StaticPart tjpGetUrl;
	private static JoinPoint.StaticPart tjpGetPartUrl;
	private static JoinPoint.StaticPart tjpGetUserid;
	private static JoinPoint.StaticPart tjpGetPartUserid;
	private static JoinPoint.StaticPart tjpGetValidateprotocol;
	private static JoinPoint.StaticPart tjpGetPartValidateprotocol;
	private static JoinPoint.StaticPart tjpGetAuthentication;
	private static JoinPoint.StaticPart tjpGetPartAuthentication;
	private static JoinPoint.StaticPart tjpGetSslrequired;
	private static JoinPoint.StaticPart tjpGetPartSslrequired;
	private static JoinPoint.StaticPart tjpGetCommand;
	private static JoinPoint.StaticPart tjpValidate;
	private static JoinPoint.StaticPart tjpGetValidationResults;
	private static JoinPoint.StaticPart tjpGetCommandName;

	static {
		// Runs during class initialization, so every descriptor is assigned before any instance
		// method can pass one to Factory.makeJP or to the advice calls.
		ajc$preClinit();
	}

	// Builds the static join point descriptors passed to the logging aspect.
	private static void ajc$preClinit() {
		// The factory ties each descriptor to this class and source name. Each makeSJP call below
		// pairs the method-execution kind with a signature that names the method, its declaring
		// class and its return type, with empty parameter, parameter-name and exception lists.
		Factory factory = new Factory("RegisterNodeParams.java", RegisterNodeParams.class);
		// The assignments run in a different order from the field declarations. Only which field
		// receives which signature matters, because each method later reads its own field by name.
		tjpGetNode_name = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNode_name", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 13);
		tjpGetPartNode_name = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartNode_name", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 22);
		tjpGetBackdelete = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBackdelete", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 118);
		tjpGetPartBackdelete = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartBackdelete", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 127);
		tjpGetBackupinitiation = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBackupinitiation", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 139);
		tjpGetPartBackupinitiation = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartBackupinitiation", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 148);
		tjpGetBkreplruledefault = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBkreplruledefault", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 160);
		tjpGetPartBkreplruledefault = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartBkreplruledefault", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 169);
		tjpGetCloptset = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCloptset", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 181);
		tjpGetPartCloptset = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartCloptset", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 190);
		tjpGetCompression = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCompression", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 202);
		tjpGetPartCompression = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartCompression", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 211);
		tjpGetPassword = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPassword", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 34);
		tjpGetContact = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContact", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 223);
		tjpGetPartContact = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartContact", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 232);
		tjpGetDatareadpath = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDatareadpath", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 244);
		tjpGetPartDatareadpath = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartDatareadpath", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 253);
		tjpGetDatawritepath = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDatawritepath", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 265);
		tjpGetPartDatawritepath = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartDatawritepath", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 274);
		tjpGetDeduplication = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDeduplication", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 286);
		tjpGetPartDeduplication = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartDeduplication", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 295);
		tjpGetDomain = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDomain", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 307);
		tjpGetPartDomain = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartDomain", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 316);
		tjpGetPartPassword = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartPassword", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 43);
		tjpGetEmailaddress = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEmailaddress", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 328);
		tjpGetPartEmailaddress = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartEmailaddress", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 337);
		tjpGetForcepwreset = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getForcepwreset", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 349);
		tjpGetPartForcepwreset = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartForcepwreset", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 358);
		tjpGetHladdress = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHladdress", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 370);
		tjpGetPartHladdress = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartHladdress", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 379);
		tjpGetKeepmp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getKeepmp", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 391);
		tjpGetPartKeepmp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartKeepmp", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 400);
		// getLladdress, getMaxnummp, getPassexp and getTxngroupmax are the only getters described
		// with an int return type, matching the int fields they return; their getPart methods
		// still return String.
		tjpGetLladdress = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLladdress", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "int"), 412);
		tjpGetPartLladdress = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartLladdress", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 421);
		tjpGetArchdelete = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getArchdelete", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 55);
		tjpGetMaxnummp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMaxnummp", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "int"), 433);
		tjpGetPartMaxnummp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartMaxnummp", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 442);
		tjpGetPassexp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPassexp", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "int"), 454);
		tjpGetPartPassexp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartPassexp", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 463);
		tjpGetReplmode = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplmode", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 475);
		tjpGetPartReplmode = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartReplmode", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 484);
		tjpGetReplstate = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplstate", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 496);
		tjpGetPartReplstate = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartReplstate", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 505);
		tjpGetRoleoverride = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoleoverride", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 517);
		tjpGetPartRoleoverride = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartRoleoverride", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 526);
		tjpGetPartArchdelete = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartArchdelete", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 64);
		tjpGetSessioninitiation = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSessioninitiation", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 538);
		tjpGetPartSessioninitiation = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartSessioninitiation", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 547);
		tjpGetSpreplruledefault = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSpreplruledefault", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 559);
		tjpGetPartSpreplruledefault = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartSpreplruledefault", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 568);
		tjpGetTargetlevel = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTargetlevel", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 580);
		tjpGetPartTargetlevel = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartTargetlevel", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 589);
		tjpGetTxngroupmax = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTxngroupmax", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "int"), 601);
		tjpGetPartTxngroupmax = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartTxngroupmax", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 610);
		tjpGetType = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getType", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 622);
		tjpGetPartType = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartType", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 631);
		tjpGetArreplruledefault = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getArreplruledefault", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 76);
		tjpGetUrl = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUrl", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 643);
		tjpGetPartUrl = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartUrl", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 652);
		tjpGetUserid = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUserid", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 664);
		tjpGetPartUserid = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartUserid", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 673);
		tjpGetValidateprotocol = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getValidateprotocol", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 685);
		tjpGetPartValidateprotocol = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartValidateprotocol", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 694);
		tjpGetAuthentication = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAuthentication", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 706);
		tjpGetPartAuthentication = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartAuthentication", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 715);
		tjpGetSslrequired = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSslrequired", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 727);
		tjpGetPartSslrequired = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartSslrequired", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 736);
		tjpGetPartArreplruledefault = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartArreplruledefault", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 85);
		tjpGetCommand = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCommand", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 744);
		// validate is the only method described with a boolean return type.
		tjpValidate = factory.makeSJP("method-execution", factory.makeMethodSig("1", "validate", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "boolean"), 787);
		tjpGetValidationResults = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getValidationResults", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 793);
		tjpGetCommandName = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCommandName", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 799);
		tjpGetAutofsrename = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAutofsrename", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 97);
		tjpGetPartAutofsrename = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartAutofsrename", "com.ibm.tsm.command.model.RegisterNodeParams", "", "", "", "java.lang.String"), 106);
	}

	/**
	 * Reads the field between the before-advice call and a catch that passes any throwable to the
	 * afterThrowing advice and then rethrows it unchanged. Every String getter below uses this
	 * same wrapper. Catching Throwable needs no throws clause here, because the try body throws no
	 * checked exception.
	 */
	public String getNode_name() {
		// Passes the instance as both the this and the target object of the join point. The method
		// takes no arguments, so none are recorded.
		JoinPoint point = Factory.makeJP(tjpGetNode_name, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetNode_name, point);
			return this.node_name;
		} catch (Throwable th) {
			// The afterThrowing advice receives the throwable and this method's static descriptor,
			// not the join point built above. The rethrow that follows leaves the caller's
			// exception as it was.
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetNode_name);
			throw th;
		}
	}

	/**
	 * Setters run no advice and accept any value, null included. Raising the flag is what makes
	 * getPartNode_name emit the value, so assigning the field any other way would leave it out of
	 * the command.
	 */
	public void setNode_name(String node_name) {
		this.isSetNode_name = true;
		this.node_name = node_name;
	}

	/**
	 * Returns a leading blank plus the raw value, with no keyword and no quoting: after
	 * setNode_name("n1") it returns " n1". Before any set it returns the empty string, so
	 * getCommand appends nothing.
	 */
	public String getPartNode_name() {
		JoinPoint point = Factory.makeJP(tjpGetPartNode_name, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartNode_name, point);
			if (this.isSetNode_name) {
				return " " + this.node_name;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartNode_name);
			throw th;
		}
	}

	/**
	 * Returns null until setPassword runs, because the field has no default.
	 */
	public String getPassword() {
		JoinPoint point = Factory.makeJP(tjpGetPassword, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPassword, point);
			return this.password;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPassword);
			throw th;
		}
	}

	public void setPassword(String password) {
		this.isSetPassword = true;
		this.password = password;
	}

	/**
	 * Uses the same bare form as the node name, so setPassword("p1") gives " p1". getCommand
	 * appends this right after the node-name fragment.
	 */
	public String getPartPassword() {
		JoinPoint point = Factory.makeJP(tjpGetPartPassword, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartPassword, point);
			if (this.isSetPassword) {
				return " " + this.password;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartPassword);
			throw th;
		}
	}

	/**
	 * Returns YES on a fresh instance, while getPartArchdelete returns the empty string at that
	 * point. The getter and the fragment differ until the setter runs.
	 */
	public String getArchdelete() {
		JoinPoint point = Factory.makeJP(tjpGetArchdelete, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetArchdelete, point);
			return this.archdelete;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetArchdelete);
			throw th;
		}
	}

	/**
	 * Calling this with YES, the current default, still raises the flag, so the fragment appears
	 * afterwards even though the value did not change.
	 */
	public void setArchdelete(String archdelete) {
		this.isSetArchdelete = true;
		this.archdelete = archdelete;
	}

	/**
	 * Keyword fragments take the form of a blank, the keyword, an equal sign and the raw value,
	 * with no quoting or checking. setArchdelete("NO") makes this return " ARCHDELETE=NO".
	 */
	public String getPartArchdelete() {
		JoinPoint point = Factory.makeJP(tjpGetPartArchdelete, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartArchdelete, point);
			if (this.isSetArchdelete) {
				return " ARCHDELETE=" + this.archdelete;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartArchdelete);
			throw th;
		}
	}

	/**
	 * Returns DEFAULT until setArreplruledefault replaces it.
	 */
	public String getArreplruledefault() {
		JoinPoint point = Factory.makeJP(tjpGetArreplruledefault, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetArreplruledefault, point);
			return this.arreplruledefault;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetArreplruledefault);
			throw th;
		}
	}

	public void setArreplruledefault(String arreplruledefault) {
		this.isSetArreplruledefault = true;
		this.arreplruledefault = arreplruledefault;
	}

	/**
	 * setArreplruledefault("DEFAULT") gives " ARREPLRULEDEFAULT=DEFAULT". This shows that a value
	 * equal to the default is emitted once it is set explicitly.
	 */
	public String getPartArreplruledefault() {
		JoinPoint point = Factory.makeJP(tjpGetPartArreplruledefault, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartArreplruledefault, point);
			if (this.isSetArreplruledefault) {
				return " ARREPLRULEDEFAULT=" + this.arreplruledefault;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartArreplruledefault);
			throw th;
		}
	}

	/**
	 * Returns NO on a fresh instance.
	 */
	public String getAutofsrename() {
		JoinPoint point = Factory.makeJP(tjpGetAutofsrename, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetAutofsrename, point);
			return this.autofsrename;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetAutofsrename);
			throw th;
		}
	}

	/**
	 * Raising the flag here is what lets getPartAutofsrename emit the value, whatever that value
	 * is.
	 */
	public void setAutofsrename(String autofsrename) {
		this.isSetAutofsrename = true;
		this.autofsrename = autofsrename;
	}

	/**
	 * After setAutofsrename("YES") this returns " AUTOFSRENAME=YES"; without that call it returns
	 * the empty string, even though the field holds NO.
	 */
	public String getPartAutofsrename() {
		JoinPoint point = Factory.makeJP(tjpGetPartAutofsrename, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartAutofsrename, point);
			if (this.isSetAutofsrename) {
				return " AUTOFSRENAME=" + this.autofsrename;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartAutofsrename);
			throw th;
		}
	}

	/**
	 * Returns NO until setBackdelete runs.
	 */
	public String getBackdelete() {
		JoinPoint point = Factory.makeJP(tjpGetBackdelete, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetBackdelete, point);
			return this.backdelete;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetBackdelete);
			throw th;
		}
	}

	public void setBackdelete(String backdelete) {
		this.isSetBackdelete = true;
		this.backdelete = backdelete;
	}

	/**
	 * setBackdelete("NO") yields " BACKDELETE=NO". With no set call, the empty string leaves
	 * BACKDELETE out of the command entirely.
	 */
	public String getPartBackdelete() {
		JoinPoint point = Factory.makeJP(tjpGetPartBackdelete, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartBackdelete, point);
			if (this.isSetBackdelete) {
				return " BACKDELETE=" + this.backdelete;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartBackdelete);
			throw th;
		}
	}

	/**
	 * Returns ALL on a fresh instance.
	 */
	public String getBackupinitiation() {
		JoinPoint point = Factory.makeJP(tjpGetBackupinitiation, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetBackupinitiation, point);
			return this.backupinitiation;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetBackupinitiation);
			throw th;
		}
	}

	public void setBackupinitiation(String backupinitiation) {
		this.isSetBackupinitiation = true;
		this.backupinitiation = backupinitiation;
	}

	/**
	 * After setBackupinitiation("ALL") this returns " BACKUPINITIATION=ALL". The flag, not a
	 * comparison with the default, decides whether it appears.
	 */
	public String getPartBackupinitiation() {
		JoinPoint point = Factory.makeJP(tjpGetPartBackupinitiation, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartBackupinitiation, point);
			if (this.isSetBackupinitiation) {
				return " BACKUPINITIATION=" + this.backupinitiation;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartBackupinitiation);
			throw th;
		}
	}

	/**
	 * Returns DEFAULT until replaced.
	 */
	public String getBkreplruledefault() {
		JoinPoint point = Factory.makeJP(tjpGetBkreplruledefault, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetBkreplruledefault, point);
			return this.bkreplruledefault;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetBkreplruledefault);
			throw th;
		}
	}

	public void setBkreplruledefault(String bkreplruledefault) {
		this.isSetBkreplruledefault = true;
		this.bkreplruledefault = bkreplruledefault;
	}

	/**
	 * Emits " BKREPLRULEDEFAULT=" followed by the raw value once set, and the empty string
	 * otherwise.
	 */
	public String getPartBkreplruledefault() {
		JoinPoint point = Factory.makeJP(tjpGetPartBkreplruledefault, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartBkreplruledefault, point);
			if (this.isSetBkreplruledefault) {
				return " BKREPLRULEDEFAULT=" + this.bkreplruledefault;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartBkreplruledefault);
			throw th;
		}
	}

	/**
	 * Returns null until setCloptset runs.
	 */
	public String getCloptset() {
		JoinPoint point = Factory.makeJP(tjpGetCloptset, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetCloptset, point);
			return this.cloptset;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetCloptset);
			throw th;
		}
	}

	public void setCloptset(String cloptset) {
		this.isSetCloptset = true;
		this.cloptset = cloptset;
	}

	/**
	 * After setCloptset("s1") this returns " CLOPTSET=s1". A null passed to the setter still
	 * raises the flag, and string concatenation then writes the text null after the equal sign.
	 */
	public String getPartCloptset() {
		JoinPoint point = Factory.makeJP(tjpGetPartCloptset, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartCloptset, point);
			if (this.isSetCloptset) {
				return " CLOPTSET=" + this.cloptset;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartCloptset);
			throw th;
		}
	}

	/**
	 * Returns CLIENT on a fresh instance.
	 */
	public String getCompression() {
		JoinPoint point = Factory.makeJP(tjpGetCompression, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetCompression, point);
			return this.compression;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetCompression);
			throw th;
		}
	}

	public void setCompression(String compression) {
		this.isSetCompression = true;
		this.compression = compression;
	}

	/**
	 * setCompression("CLIENT") gives " COMPRESSION=CLIENT". Without the call, nothing about
	 * compression appears, even though the getter returns CLIENT.
	 */
	public String getPartCompression() {
		JoinPoint point = Factory.makeJP(tjpGetPartCompression, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartCompression, point);
			if (this.isSetCompression) {
				return " COMPRESSION=" + this.compression;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartCompression);
			throw th;
		}
	}

	/**
	 * Returns null until setContact runs.
	 */
	public String getContact() {
		JoinPoint point = Factory.makeJP(tjpGetContact, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetContact, point);
			return this.contact;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetContact);
			throw th;
		}
	}

	public void setContact(String contact) {
		this.isSetContact = true;
		this.contact = contact;
	}

	/**
	 * This is the only fragment that quotes its value. setContact("ops team") gives " CONTACT="
	 * followed by "ops team" in double quotes. a"b has an inner quote doubled and comes out as
	 * "a""b". A plain value such as ops stays bare. (?s) lets .* run across line breaks, so
	 * matches can cover a whole multi-line value. A null contact skips the regex, so matches is
	 * never called on null.
	 */
	public String getPartContact() {
		JoinPoint point = Factory.makeJP(tjpGetPartContact, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartContact, point);
			if (this.isSetContact) {
				// Quoted, as CmdParameter does, where it holds blanks, quotes or an equal sign.
				return " CONTACT=" + (this.contact != null && this.contact.matches("(?s).*[\\s'\"=].*")
						? "\"" + this.contact.replace("\"", "\"\"") + "\"" : this.contact);
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartContact);
			throw th;
		}
	}

	/**
	 * Returns ANY on a fresh instance.
	 */
	public String getDatareadpath() {
		JoinPoint point = Factory.makeJP(tjpGetDatareadpath, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetDatareadpath, point);
			return this.datareadpath;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetDatareadpath);
			throw th;
		}
	}

	public void setDatareadpath(String datareadpath) {
		this.isSetDatareadpath = true;
		this.datareadpath = datareadpath;
	}

	/**
	 * Returns " DATAREADPATH=" plus the raw value only while the flag is raised.
	 */
	public String getPartDatareadpath() {
		JoinPoint point = Factory.makeJP(tjpGetPartDatareadpath, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartDatareadpath, point);
			if (this.isSetDatareadpath) {
				return " DATAREADPATH=" + this.datareadpath;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartDatareadpath);
			throw th;
		}
	}

	/**
	 * Returns ANY on a fresh instance, the same default as datareadpath.
	 */
	public String getDatawritepath() {
		JoinPoint point = Factory.makeJP(tjpGetDatawritepath, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetDatawritepath, point);
			return this.datawritepath;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetDatawritepath);
			throw th;
		}
	}

	public void setDatawritepath(String datawritepath) {
		this.isSetDatawritepath = true;
		this.datawritepath = datawritepath;
	}

	/**
	 * setDatawritepath("ANY") gives " DATAWRITEPATH=ANY". It is appended right after the
	 * DATAREADPATH fragment in getCommand.
	 */
	public String getPartDatawritepath() {
		JoinPoint point = Factory.makeJP(tjpGetPartDatawritepath, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartDatawritepath, point);
			if (this.isSetDatawritepath) {
				return " DATAWRITEPATH=" + this.datawritepath;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartDatawritepath);
			throw th;
		}
	}

	/**
	 * Returns SERVERONLY until replaced.
	 */
	public String getDeduplication() {
		JoinPoint point = Factory.makeJP(tjpGetDeduplication, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetDeduplication, point);
			return this.deduplication;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetDeduplication);
			throw th;
		}
	}

	public void setDeduplication(String deduplication) {
		this.isSetDeduplication = true;
		this.deduplication = deduplication;
	}

	/**
	 * Emits " DEDUPLICATION=" plus the value once set, and the empty string otherwise.
	 */
	public String getPartDeduplication() {
		JoinPoint point = Factory.makeJP(tjpGetPartDeduplication, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartDeduplication, point);
			if (this.isSetDeduplication) {
				return " DEDUPLICATION=" + this.deduplication;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartDeduplication);
			throw th;
		}
	}

	/**
	 * Returns null until setDomain runs.
	 */
	public String getDomain() {
		JoinPoint point = Factory.makeJP(tjpGetDomain, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetDomain, point);
			return this.domain;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetDomain);
			throw th;
		}
	}

	public void setDomain(String domain) {
		this.isSetDomain = true;
		this.domain = domain;
	}

	/**
	 * setDomain("d1") gives " DOMAIN=d1". The value is written raw, so a blank inside it is not
	 * quoted as it would be for CONTACT.
	 */
	public String getPartDomain() {
		JoinPoint point = Factory.makeJP(tjpGetPartDomain, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartDomain, point);
			if (this.isSetDomain) {
				return " DOMAIN=" + this.domain;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartDomain);
			throw th;
		}
	}

	/**
	 * Returns null until setEmailaddress runs.
	 */
	public String getEmailaddress() {
		JoinPoint point = Factory.makeJP(tjpGetEmailaddress, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetEmailaddress, point);
			return this.emailaddress;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetEmailaddress);
			throw th;
		}
	}

	public void setEmailaddress(String emailaddress) {
		this.isSetEmailaddress = true;
		this.emailaddress = emailaddress;
	}

	/**
	 * Writes the value raw after " EMAILADDRESS=", with none of the quoting that getPartContact
	 * applies.
	 */
	public String getPartEmailaddress() {
		JoinPoint point = Factory.makeJP(tjpGetPartEmailaddress, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartEmailaddress, point);
			if (this.isSetEmailaddress) {
				return " EMAILADDRESS=" + this.emailaddress;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartEmailaddress);
			throw th;
		}
	}

	/**
	 * Returns NO on a fresh instance.
	 */
	public String getForcepwreset() {
		JoinPoint point = Factory.makeJP(tjpGetForcepwreset, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetForcepwreset, point);
			return this.forcepwreset;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetForcepwreset);
			throw th;
		}
	}

	public void setForcepwreset(String forcepwreset) {
		this.isSetForcepwreset = true;
		this.forcepwreset = forcepwreset;
	}

	/**
	 * After setForcepwreset("NO") this returns " FORCEPWRESET=NO"; before any set it returns the
	 * empty string.
	 */
	public String getPartForcepwreset() {
		JoinPoint point = Factory.makeJP(tjpGetPartForcepwreset, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartForcepwreset, point);
			if (this.isSetForcepwreset) {
				return " FORCEPWRESET=" + this.forcepwreset;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartForcepwreset);
			throw th;
		}
	}

	/**
	 * Returns null until setHladdress runs.
	 */
	public String getHladdress() {
		JoinPoint point = Factory.makeJP(tjpGetHladdress, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetHladdress, point);
			return this.hladdress;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetHladdress);
			throw th;
		}
	}

	public void setHladdress(String hladdress) {
		this.isSetHladdress = true;
		this.hladdress = hladdress;
	}

	/**
	 * Emits " HLADDRESS=" plus the raw value once set. It pairs in getCommand with the LLADDRESS
	 * fragment, which comes two fragments later.
	 */
	public String getPartHladdress() {
		JoinPoint point = Factory.makeJP(tjpGetPartHladdress, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartHladdress, point);
			if (this.isSetHladdress) {
				return " HLADDRESS=" + this.hladdress;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartHladdress);
			throw th;
		}
	}

	/**
	 * Returns NO on a fresh instance.
	 */
	public String getKeepmp() {
		JoinPoint point = Factory.makeJP(tjpGetKeepmp, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetKeepmp, point);
			return this.keepmp;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetKeepmp);
			throw th;
		}
	}

	public void setKeepmp(String keepmp) {
		this.isSetKeepmp = true;
		this.keepmp = keepmp;
	}

	/**
	 * setKeepmp("NO") yields " KEEPMP=NO"; without the call, the empty string.
	 */
	public String getPartKeepmp() {
		JoinPoint point = Factory.makeJP(tjpGetPartKeepmp, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartKeepmp, point);
			if (this.isSetKeepmp) {
				return " KEEPMP=" + this.keepmp;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartKeepmp);
			throw th;
		}
	}

	/**
	 * Unlike the String getters, the int getters copy the value into a local and pass it to the
	 * afterReturning advice before returning it, so on a fresh instance that advice receives 1501.
	 */
	public int getLladdress() {
		JoinPoint point = Factory.makeJP(tjpGetLladdress, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetLladdress, point);
			int i = this.lladdress;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$2$2b0f832c(i, tjpGetLladdress);
			return i;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetLladdress);
			throw th;
		}
	}

	/**
	 * Accepts any int, negatives and zero included; no range is enforced here.
	 */
	public void setLladdress(int lladdress) {
		this.isSetLladdress = true;
		this.lladdress = lladdress;
	}

	/**
	 * String concatenation writes the int in decimal: setLladdress(1500) gives " LLADDRESS=1500".
	 */
	public String getPartLladdress() {
		JoinPoint point = Factory.makeJP(tjpGetPartLladdress, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartLladdress, point);
			if (this.isSetLladdress) {
				return " LLADDRESS=" + this.lladdress;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartLladdress);
			throw th;
		}
	}

	/**
	 * Passes the value to the afterReturning advice as well, 1 on a fresh instance.
	 */
	public int getMaxnummp() {
		JoinPoint point = Factory.makeJP(tjpGetMaxnummp, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetMaxnummp, point);
			int i = this.maxnummp;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$2$2b0f832c(i, tjpGetMaxnummp);
			return i;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetMaxnummp);
			throw th;
		}
	}

	public void setMaxnummp(int maxnummp) {
		this.isSetMaxnummp = true;
		this.maxnummp = maxnummp;
	}

	/**
	 * setMaxnummp(4) gives " MAXNUMMP=4". setMaxnummp(1) still emits " MAXNUMMP=1", because the
	 * flag alone decides.
	 */
	public String getPartMaxnummp() {
		JoinPoint point = Factory.makeJP(tjpGetPartMaxnummp, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartMaxnummp, point);
			if (this.isSetMaxnummp) {
				return " MAXNUMMP=" + this.maxnummp;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartMaxnummp);
			throw th;
		}
	}

	/**
	 * Returns -1 on a fresh instance, after passing it to the afterReturning advice.
	 */
	public int getPassexp() {
		JoinPoint point = Factory.makeJP(tjpGetPassexp, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPassexp, point);
			int i = this.passexp;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$2$2b0f832c(i, tjpGetPassexp);
			return i;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPassexp);
			throw th;
		}
	}

	public void setPassexp(int passexp) {
		this.isSetPassexp = true;
		this.passexp = passexp;
	}

	/**
	 * The sign is kept in the text: setPassexp(-1) gives " PASSEXP=-1", and setPassexp(30) gives "
	 * PASSEXP=30".
	 */
	public String getPartPassexp() {
		JoinPoint point = Factory.makeJP(tjpGetPartPassexp, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartPassexp, point);
			if (this.isSetPassexp) {
				return " PASSEXP=" + this.passexp;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartPassexp);
			throw th;
		}
	}

	/**
	 * Returns null until setReplmode runs.
	 */
	public String getReplmode() {
		JoinPoint point = Factory.makeJP(tjpGetReplmode, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetReplmode, point);
			return this.replmode;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetReplmode);
			throw th;
		}
	}

	public void setReplmode(String replmode) {
		this.isSetReplmode = true;
		this.replmode = replmode;
	}

	/**
	 * Emits " REPLMODE=" plus the raw value once set, and the empty string otherwise.
	 */
	public String getPartReplmode() {
		JoinPoint point = Factory.makeJP(tjpGetPartReplmode, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartReplmode, point);
			if (this.isSetReplmode) {
				return " REPLMODE=" + this.replmode;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartReplmode);
			throw th;
		}
	}

	/**
	 * Returns DISABLED on a fresh instance.
	 */
	public String getReplstate() {
		JoinPoint point = Factory.makeJP(tjpGetReplstate, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetReplstate, point);
			return this.replstate;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetReplstate);
			throw th;
		}
	}

	public void setReplstate(String replstate) {
		this.isSetReplstate = true;
		this.replstate = replstate;
	}

	/**
	 * setReplstate("DISABLED") yields " REPLSTATE=DISABLED". It follows the REPLMODE fragment in
	 * getCommand.
	 */
	public String getPartReplstate() {
		JoinPoint point = Factory.makeJP(tjpGetPartReplstate, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartReplstate, point);
			if (this.isSetReplstate) {
				return " REPLSTATE=" + this.replstate;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartReplstate);
			throw th;
		}
	}

	/**
	 * Returns USEREPORTED until replaced.
	 */
	public String getRoleoverride() {
		JoinPoint point = Factory.makeJP(tjpGetRoleoverride, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetRoleoverride, point);
			return this.roleoverride;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetRoleoverride);
			throw th;
		}
	}

	public void setRoleoverride(String roleoverride) {
		this.isSetRoleoverride = true;
		this.roleoverride = roleoverride;
	}

	/**
	 * Emits " ROLEOVERRIDE=" plus the raw value only once setRoleoverride has run.
	 */
	public String getPartRoleoverride() {
		JoinPoint point = Factory.makeJP(tjpGetPartRoleoverride, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartRoleoverride, point);
			if (this.isSetRoleoverride) {
				return " ROLEOVERRIDE=" + this.roleoverride;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartRoleoverride);
			throw th;
		}
	}

	/**
	 * Returns CLIENTORSERVER on a fresh instance.
	 */
	public String getSessioninitiation() {
		JoinPoint point = Factory.makeJP(tjpGetSessioninitiation, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetSessioninitiation, point);
			return this.sessioninitiation;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetSessioninitiation);
			throw th;
		}
	}

	public void setSessioninitiation(String sessioninitiation) {
		this.isSetSessioninitiation = true;
		this.sessioninitiation = sessioninitiation;
	}

	/**
	 * setSessioninitiation("CLIENTORSERVER") gives " SESSIONINITIATION=CLIENTORSERVER"; unset, it
	 * gives the empty string.
	 */
	public String getPartSessioninitiation() {
		JoinPoint point = Factory.makeJP(tjpGetPartSessioninitiation, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartSessioninitiation, point);
			if (this.isSetSessioninitiation) {
				return " SESSIONINITIATION=" + this.sessioninitiation;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartSessioninitiation);
			throw th;
		}
	}

	/**
	 * Returns DEFAULT until replaced, like the other two rule-default fields.
	 */
	public String getSpreplruledefault() {
		JoinPoint point = Factory.makeJP(tjpGetSpreplruledefault, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetSpreplruledefault, point);
			return this.spreplruledefault;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetSpreplruledefault);
			throw th;
		}
	}

	public void setSpreplruledefault(String spreplruledefault) {
		this.isSetSpreplruledefault = true;
		this.spreplruledefault = spreplruledefault;
	}

	/**
	 * Emits " SPREPLRULEDEFAULT=" plus the value once set. It is the third of the rule-default
	 * fragments, after the ARREPLRULEDEFAULT and BKREPLRULEDEFAULT fragments.
	 */
	public String getPartSpreplruledefault() {
		JoinPoint point = Factory.makeJP(tjpGetPartSpreplruledefault, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartSpreplruledefault, point);
			if (this.isSetSpreplruledefault) {
				return " SPREPLRULEDEFAULT=" + this.spreplruledefault;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartSpreplruledefault);
			throw th;
		}
	}

	/**
	 * Returns null until setTargetlevel runs.
	 */
	public String getTargetlevel() {
		JoinPoint point = Factory.makeJP(tjpGetTargetlevel, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetTargetlevel, point);
			return this.targetlevel;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetTargetlevel);
			throw th;
		}
	}

	public void setTargetlevel(String targetlevel) {
		this.isSetTargetlevel = true;
		this.targetlevel = targetlevel;
	}

	/**
	 * setTargetlevel("t1") gives " TARGETLEVEL=t1". The value is passed through as typed, with no
	 * format check.
	 */
	public String getPartTargetlevel() {
		JoinPoint point = Factory.makeJP(tjpGetPartTargetlevel, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartTargetlevel, point);
			if (this.isSetTargetlevel) {
				return " TARGETLEVEL=" + this.targetlevel;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartTargetlevel);
			throw th;
		}
	}

	/**
	 * Returns 0 on a fresh instance, after handing that 0 to the afterReturning advice.
	 */
	public int getTxngroupmax() {
		JoinPoint point = Factory.makeJP(tjpGetTxngroupmax, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetTxngroupmax, point);
			int i = this.txngroupmax;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$2$2b0f832c(i, tjpGetTxngroupmax);
			return i;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetTxngroupmax);
			throw th;
		}
	}

	public void setTxngroupmax(int txngroupmax) {
		this.isSetTxngroupmax = true;
		this.txngroupmax = txngroupmax;
	}

	/**
	 * setTxngroupmax(0) still emits " TXNGROUPMAX=0", because the flag, not a non-zero value,
	 * decides; setTxngroupmax(256) gives " TXNGROUPMAX=256".
	 */
	public String getPartTxngroupmax() {
		JoinPoint point = Factory.makeJP(tjpGetPartTxngroupmax, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartTxngroupmax, point);
			if (this.isSetTxngroupmax) {
				return " TXNGROUPMAX=" + this.txngroupmax;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartTxngroupmax);
			throw th;
		}
	}

	/**
	 * Returns CLIENT on a fresh instance, the same default text as compression.
	 */
	public String getType() {
		JoinPoint point = Factory.makeJP(tjpGetType, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetType, point);
			return this.type;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetType);
			throw th;
		}
	}

	public void setType(String type) {
		this.isSetType = true;
		this.type = type;
	}

	/**
	 * Emits " TYPE=" plus the raw value only after setType.
	 */
	public String getPartType() {
		JoinPoint point = Factory.makeJP(tjpGetPartType, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartType, point);
			if (this.isSetType) {
				return " TYPE=" + this.type;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartType);
			throw th;
		}
	}

	/**
	 * Returns null until setUrl runs.
	 */
	public String getUrl() {
		JoinPoint point = Factory.makeJP(tjpGetUrl, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetUrl, point);
			return this.url;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetUrl);
			throw th;
		}
	}

	public void setUrl(String url) {
		this.isSetUrl = true;
		this.url = url;
	}

	/**
	 * Writes the value raw after " URL=", without the quoting getPartContact applies.
	 */
	public String getPartUrl() {
		JoinPoint point = Factory.makeJP(tjpGetPartUrl, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartUrl, point);
			if (this.isSetUrl) {
				return " URL=" + this.url;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartUrl);
			throw th;
		}
	}

	/**
	 * Returns null until setUserid runs.
	 */
	public String getUserid() {
		JoinPoint point = Factory.makeJP(tjpGetUserid, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetUserid, point);
			return this.userid;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetUserid);
			throw th;
		}
	}

	public void setUserid(String userid) {
		this.isSetUserid = true;
		this.userid = userid;
	}

	/**
	 * setUserid("u1") gives " USERID=u1"; unset, it gives the empty string.
	 */
	public String getPartUserid() {
		JoinPoint point = Factory.makeJP(tjpGetPartUserid, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartUserid, point);
			if (this.isSetUserid) {
				return " USERID=" + this.userid;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartUserid);
			throw th;
		}
	}

	/**
	 * Returns NO on a fresh instance.
	 */
	public String getValidateprotocol() {
		JoinPoint point = Factory.makeJP(tjpGetValidateprotocol, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetValidateprotocol, point);
			return this.validateprotocol;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetValidateprotocol);
			throw th;
		}
	}

	public void setValidateprotocol(String validateprotocol) {
		this.isSetValidateprotocol = true;
		this.validateprotocol = validateprotocol;
	}

	/**
	 * Emits " VALIDATEPROTOCOL=" plus the value once set.
	 */
	public String getPartValidateprotocol() {
		JoinPoint point = Factory.makeJP(tjpGetPartValidateprotocol, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartValidateprotocol, point);
			if (this.isSetValidateprotocol) {
				return " VALIDATEPROTOCOL=" + this.validateprotocol;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartValidateprotocol);
			throw th;
		}
	}

	/**
	 * Returns LOCAL until replaced.
	 */
	public String getAuthentication() {
		JoinPoint point = Factory.makeJP(tjpGetAuthentication, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetAuthentication, point);
			return this.authentication;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetAuthentication);
			throw th;
		}
	}

	public void setAuthentication(String authentication) {
		this.isSetAuthentication = true;
		this.authentication = authentication;
	}

	/**
	 * setAuthentication("LOCAL") gives " AUTHENTICATION=LOCAL", even though that matches the
	 * default.
	 */
	public String getPartAuthentication() {
		JoinPoint point = Factory.makeJP(tjpGetPartAuthentication, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartAuthentication, point);
			if (this.isSetAuthentication) {
				return " AUTHENTICATION=" + this.authentication;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartAuthentication);
			throw th;
		}
	}

	/**
	 * Returns DEFAULT on a fresh instance.
	 */
	public String getSslrequired() {
		JoinPoint point = Factory.makeJP(tjpGetSslrequired, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetSslrequired, point);
			return this.sslrequired;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetSslrequired);
			throw th;
		}
	}

	public void setSslrequired(String sslrequired) {
		this.isSetSslrequired = true;
		this.sslrequired = sslrequired;
	}

	/**
	 * The last fragment getCommand appends; it returns " SSLREQUIRED=" plus the value once set.
	 */
	public String getPartSslrequired() {
		JoinPoint point = Factory.makeJP(tjpGetPartSslrequired, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetPartSslrequired, point);
			if (this.isSetSslrequired) {
				return " SSLREQUIRED=" + this.sslrequired;
			}
			return "";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetPartSslrequired);
			throw th;
		}
	}

	/**
	 * Starts with getCommandName and one blank, then appends the two bare fragments and the
	 * keyword fragments in the fixed order below. Each fragment carries its own leading blank, and
	 * unset ones add nothing. With only setNode_name("n1") and setPassword("p1"), the result is
	 * REGISTER NODE, two blanks, then n1 p1. Adding setCompression("NO") appends "
	 * COMPRESSION=NO".
	 */
	@Override
	public String getCommand() {
		JoinPoint point = Factory.makeJP(tjpGetCommand, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetCommand, point);
			// Each getPart call below runs its own before-advice, nested inside this method's join
			// point, because the advice calls sit in each method body.
			StringBuilder sb = new StringBuilder();
			// getCommandName is a non-final instance method, so a subclass that overrides it
			// changes the prefix of the whole string.
			sb.append(getCommandName());
			sb.append(" ");
			// These two fragments carry no keyword, so their place in the output is the only thing
			// that tells the node name and password apart.
			sb.append(getPartNode_name());
			sb.append(getPartPassword());
			// The keyword fragments follow the field declaration order. Reordering these lines
			// changes only the order of the KEY=value pairs in the string.
			sb.append(getPartArchdelete());
			sb.append(getPartArreplruledefault());
			sb.append(getPartAutofsrename());
			sb.append(getPartBackdelete());
			sb.append(getPartBackupinitiation());
			sb.append(getPartBkreplruledefault());
			sb.append(getPartCloptset());
			sb.append(getPartCompression());
			sb.append(getPartContact());
			sb.append(getPartDatareadpath());
			sb.append(getPartDatawritepath());
			sb.append(getPartDeduplication());
			sb.append(getPartDomain());
			sb.append(getPartEmailaddress());
			sb.append(getPartForcepwreset());
			sb.append(getPartHladdress());
			sb.append(getPartKeepmp());
			sb.append(getPartLladdress());
			sb.append(getPartMaxnummp());
			sb.append(getPartPassexp());
			sb.append(getPartReplmode());
			sb.append(getPartReplstate());
			sb.append(getPartRoleoverride());
			sb.append(getPartSessioninitiation());
			sb.append(getPartSpreplruledefault());
			sb.append(getPartTargetlevel());
			sb.append(getPartTxngroupmax());
			sb.append(getPartType());
			sb.append(getPartUrl());
			sb.append(getPartUserid());
			sb.append(getPartValidateprotocol());
			sb.append(getPartAuthentication());
			// No trailing blank is added, so the string ends with the last fragment that was set,
			// or with the blank after the command name if none was.
			sb.append(getPartSslrequired());
			return sb.toString();
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetCommand);
			throw th;
		}
	}

	/**
	 * Returns true after the before-advice, whatever the fields hold; no setting is examined here.
	 */
	@Override
	public boolean validate() {
		JoinPoint point = Factory.makeJP(tjpValidate, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpValidate, point);
			return true;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpValidate);
			throw th;
		}
	}

	/**
	 * Returns null rather than a message, after the before-advice has run.
	 */
	@Override
	public String getValidationResults() {
		JoinPoint point = Factory.makeJP(tjpGetValidationResults, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetValidationResults, point);
			return null;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetValidationResults);
			throw th;
		}
	}

	/**
	 * Supplies the fixed prefix that getCommand writes first; it is the same for every instance.
	 */
	@Override
	public String getCommandName() {
		JoinPoint point = Factory.makeJP(tjpGetCommandName, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(tjpGetCommandName, point);
			return "REGISTER NODE";
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, tjpGetCommandName);
			throw th;
		}
	}
}
