/*
 * Holds the optional settings of an UPDATE NODE server command and builds them into one command
 * string. Each setting is a field paired with a boolean flag: the setter stores the value and
 * raises the flag, and the matching getPart method returns a space-prefixed fragment only while
 * that flag is raised. getCommand joins the command name and every fragment in one fixed order, so
 * only settings that were explicitly set appear in the output. Field initial values are seen only
 * through the plain getters. Setters may be called in any order and any number of times before
 * getCommand; the last value wins, and no flag is ever lowered.
 */
package com.ibm.tsm.command.model;

import com.ibm.evo.json.annotations.ConciseProperty;
import com.ibm.evo.json.annotations.JSONSerializable;

/**
 * 
 * Use the UPDATE NODE command to change the settings for one or more existing nodes. 
 *
 */
public class UpdateNodeParams extends BaseModel{

	private static final long serialVersionUID = 1L;

	
	/**
	 * Specifies the name of the node.
	 * Tags: [optional]
	 */
	@ConciseProperty
    @JSONSerializable
	private String node_name;
	/**
	 * Records whether setNode_name was ever called. This flag, not a null test on node_name,
	 * decides whether the name reaches the command, so an explicit null still counts as set.
	 */
	private boolean isSetNode_name = false;

	/**
	 * Plain getters ignore the flag and return the stored value or the field's initializer, so
	 * they cannot tell whether a value will appear in the command.
	 */
	public String getNode_name() {
		return node_name;
	}

	public void setNode_name(String node_name) {
		// The flag is raised together with the value and nothing in this class resets it, so once
		// a setter has run, that parameter stays in every later command.
		this.isSetNode_name = true;
		this.node_name = node_name;
	}
	
	/**
	 * Unlike every other parameter, the name is emitted bare, with no KEYWORD= prefix, so its
	 * place in the command depends on getCommand appending it directly after the command name.
	 */
	public String getPartNode_name(){
		if(isSetNode_name){
			// String concatenation turns a null name into the text null, so setNode_name(null)
			// yields the fragment " null" rather than nothing.
			return " " + node_name;
		}else{
			return "";
		}
	}
	
	
	/**
	 * New password for the node.
	 * Tags: [optional]
	 */
	@ConciseProperty
    @JSONSerializable
	private String password;
	/**
	 * Gates the password fragment the same way isSetNode_name gates the name.
	 */
	private boolean isSetPassword = false;

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.isSetPassword = true;
		this.password = password;
	}
	
	/**
	 * Also emitted bare, so its meaning rests on position: getCommand appends it second. If the
	 * name was never set but a password was, the password becomes the first bare token after the
	 * command name.
	 */
	public String getPartPassword(){
		if(isSetPassword){
			return " " + password;
		}else{
			return "";
		}
	}
	
	
	
	/**
	 * Value of the ARCHDELETE parameter.
	 * Tags: [optional]
	 * Default Value: YES
	 */
	@ConciseProperty
     @JSONSerializable
	private String archdelete = "YES";
	/**
	 * YES is what getArchdelete returns before any set, but it never reaches the command by
	 * itself. Calling setArchdelete("YES") does emit " ARCHDELETE=YES", because the flag, not the
	 * value, decides.
	 */
	private boolean isSetArchdelete = false;

	public String getArchdelete() {
		return archdelete;
	}

	public void setArchdelete(String archdelete) {
		this.isSetArchdelete = true;
		this.archdelete = archdelete;
	}
	
	//TODO: This should actually be a boolean
	public String getPartArchdelete(){
		// The value is appended as free text, so any string is written unchanged after
		// ARCHDELETE=, not only YES or NO.
		if(isSetArchdelete){
			return " ARCHDELETE=" + archdelete;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Value of the ARREPLRULEDEFAULT parameter.
	 * Tags: [optional]
	 * Default Value: DEFAULT
	 */
	@ConciseProperty
    @JSONSerializable
	private String arreplruledefault = "DEFAULT";
	/**
	 * As with the other defaulted parameters, getArreplruledefault returns DEFAULT until set,
	 * while the command carries no ARREPLRULEDEFAULT fragment until the setter runs.
	 */
	private boolean isSetArreplruledefault = false;


	public String getArreplruledefault() {
		return arreplruledefault;
	}

	public void setArreplruledefault(String arreplruledefault) {
		this.isSetArreplruledefault = true;
		this.arreplruledefault = arreplruledefault;
	}
	
	public String getPartArreplruledefault(){
		if(isSetArreplruledefault){
			return " ARREPLRULEDEFAULT=" + arreplruledefault;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Value of the AUTOFSRENAME parameter.
	 * Tags: [optional]
	 * Default Value: NO
	 */
	@ConciseProperty
    @JSONSerializable
	private String autofsrename = "NO";
	private boolean isSetAutofsrename = false;


	public String getAutofsrename() {
		return autofsrename;
	}

	public void setAutofsrename(String autofsrename) {
		this.isSetAutofsrename = true;
		this.autofsrename = autofsrename;
	}
	
	//TODO: This should actually be a boolean
	public String getPartAutofsrename(){
		// Same flag-gated pattern: setAutofsrename("YES") contributes " AUTOFSRENAME=YES", and an
		// untouched instance contributes the empty string.
		if(isSetAutofsrename){
			return " AUTOFSRENAME=" + autofsrename;
		}else{
			return "";
		}
	}
	
	
	
	/**
	 * Value of the BACKDELETE parameter.
	 * Tags: [optional]
	 * Default Value: NO
	 */
	@ConciseProperty
	@JSONSerializable
	private String backdelete = "NO";
	private boolean isSetBackdelete = false;


	public String getBackdelete() {
		return backdelete;
	}

	public void setBackdelete(String backdelete) {
		this.isSetBackdelete = true;
		this.backdelete = backdelete;
	}
	
	//TODO: This should actually be a boolean
	public String getPartBackdelete(){
		if(isSetBackdelete){
			return " BACKDELETE=" + backdelete;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Value of the BACKUPINITIATION parameter.
	 * Tags: [optional]
	 * Default Value: ALL
	 */
	@ConciseProperty
	@JSONSerializable
	private String backupinitiation = "ALL";
	/**
	 * ALL is reported by the getter only; the BACKUPINITIATION keyword appears in the command only
	 * after setBackupinitiation is called.
	 */
	private boolean isSetBackupinitiation = false;


	public String getBackupinitiation() {
		return backupinitiation;
	}

	public void setBackupinitiation(String backupinitiation) {
		this.isSetBackupinitiation = true;
		this.backupinitiation = backupinitiation;
	}
	
	public String getPartBackupinitiation(){
		if(isSetBackupinitiation){
			return " BACKUPINITIATION=" + backupinitiation;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Value of the BKREPLRULEDEFAULT parameter.
	 * Tags: [optional]
	 * Default Value: DEFAULT
	 */
	@ConciseProperty
	@JSONSerializable
	private String bkreplruledefault = "DEFAULT";
	private boolean isSetBkreplruledefault = false;


	public String getBkreplruledefault() {
		return bkreplruledefault;
	}

	public void setBkreplruledefault(String bkreplruledefault) {
		this.isSetBkreplruledefault = true;
		this.bkreplruledefault = bkreplruledefault;
	}
	
	public String getPartBkreplruledefault(){
		if(isSetBkreplruledefault){
			return " BKREPLRULEDEFAULT=" + bkreplruledefault;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Specifies the name of the client option set for the node.
	 * Tags: [optional]
	 */
	@ConciseProperty
	@JSONSerializable
	private String cloptset;
	/**
	 * No initializer, so getCloptset returns null until set. Because output is gated by the flag,
	 * an unset option set adds nothing rather than the text CLOPTSET=null.
	 */
	private boolean isSetCloptset = false;


	public String getCloptset() {
		return cloptset;
	}

	public void setCloptset(String cloptset) {
		this.isSetCloptset = true;
		this.cloptset = cloptset;
	}
	
	public String getPartCloptset(){
		if(isSetCloptset){
			return " CLOPTSET=" + cloptset;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Value of the COMPRESSION parameter.
	 * Tags: [optional]
	 * Default Value: CLIENT
	 */
	@ConciseProperty
	@JSONSerializable
	private String compression = "CLIENT";
	private boolean isSetCompression = false;


	public String getCompression() {
		return compression;
	}

	public void setCompression(String compression) {
		this.isSetCompression = true;
		this.compression = compression;
	}
	
	//TODO: This should be boolean
	public String getPartCompression(){
		// The value is passed through as is; getPartCompression does no mapping, so
		// setCompression("YES") gives " COMPRESSION=YES".
		if(isSetCompression){
			return " COMPRESSION=" + compression;
		}else{
			return "";
		}
	}

	
	/** 
	 * Specifies contact information for the node.
	 * Tags: [optional]
	 */
	@ConciseProperty
	@JSONSerializable
	private String contact;
	private boolean isSetContact = false;


	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.isSetContact = true;
		this.contact = contact;
	}
	
	public String getPartContact(){
		// The contact text is appended as is, with no quoting or escaping added here.
		if(isSetContact){
			return " CONTACT=" + contact;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Value of the DATAREADPATH parameter.
	 * Tags: [optional]
	 * Default Value: ANY
	 */
	@ConciseProperty
	@JSONSerializable
	private String datareadpath = "ANY";
	private boolean isSetDatareadpath = false;


	public String getDatareadpath() {
		return datareadpath;
	}

	public void setDatareadpath(String datareadpath) {
		this.isSetDatareadpath = true;
		this.datareadpath = datareadpath;
	}
	
	public String getPartDatareadpath(){
		if(isSetDatareadpath){
			return " DATAREADPATH=" + datareadpath;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Value of the DATAWRITEPATH parameter.
	 * Tags: [optional]
	 * Default Value: ANY
	 */
	@ConciseProperty
	@JSONSerializable
	private String datawritepath = "ANY";
	private boolean isSetDatawritepath = false;


	public String getDatawritepath() {
		return datawritepath;
	}

	public void setDatawritepath(String datawritepath) {
		this.isSetDatawritepath = true;
		this.datawritepath = datawritepath;
	}
	
	public String getPartDatawritepath(){
		if(isSetDatawritepath){
			return " DATAWRITEPATH=" + datawritepath;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Value of the DEDUPLICATION parameter.
	 * Tags: [optional]
	 * Default Value: SERVERONLY
	 */
	@ConciseProperty
	@JSONSerializable
	private String deduplication = "SERVERONLY";
	/**
	 * SERVERONLY is the getter's answer before any set and is never emitted unless set explicitly.
	 */
	private boolean isSetDeduplication = false;


	public String getDeduplication() {
		return deduplication;
	}

	public void setDeduplication(String deduplication) {
		this.isSetDeduplication = true;
		this.deduplication = deduplication;
	}
	
	public String getPartDeduplication(){
		if(isSetDeduplication){
			return " DEDUPLICATION=" + deduplication;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Specifies the policy domain of the node.
	 * Tags: [optional]
	 */
	@ConciseProperty
	@JSONSerializable
	private String domain;
	/**
	 * Starts as null like the other free-text fields; setDomain("D1") makes getPartDomain return "
	 * DOMAIN=D1".
	 */
	private boolean isSetDomain = false;


	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.isSetDomain = true;
		this.domain = domain;
	}
	
	public String getPartDomain(){
		if(isSetDomain){
			return " DOMAIN=" + domain;
		}else{
			return "";
		}
	}
	
	
	
	/**
	 * Specifies the electronic mail address for the client node.
	 * Tags: [optional]
	 */
	@ConciseProperty
	@JSONSerializable
	private String emailaddress;
	private boolean isSetEmailaddress = false;


	public String getEmailaddress() {
		return emailaddress;
	}

	public void setEmailaddress(String emailaddress) {
		this.isSetEmailaddress = true;
		this.emailaddress = emailaddress;
	}
	
	public String getPartEmailaddress(){
		if(isSetEmailaddress){
			return " EMAILADDRESS=" + emailaddress;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Value of the FORCEPWRESET parameter.
	 * Tags: [optional]
	 * Default Value: NO
	 */
	@ConciseProperty
	@JSONSerializable
	private String forcepwreset = "NO";
	private boolean isSetForcepwreset = false;


	public String getForcepwreset() {
		return forcepwreset;
	}

	public void setForcepwreset(String forcepwreset) {
		this.isSetForcepwreset = true;
		this.forcepwreset = forcepwreset;
	}
	
	public String getPartForcepwreset(){
		if(isSetForcepwreset){
			return " FORCEPWRESET=" + forcepwreset;
		}else{
			return "";
		}
	}

	
	/**
	 * Specifies the high-level address of the node.
	 * Tags: [optional]
	 */
	@ConciseProperty
	@JSONSerializable
	private String hladdress;
	/**
	 * Starts null; HLADDRESS appears only once setHladdress has run, even if the value set is
	 * null.
	 */
	private boolean isSetHladdress = false;


	public String getHladdress() {
		return hladdress;
	}

	public void setHladdress(String hladdress) {
		this.isSetHladdress = true;
		this.hladdress = hladdress;
	}
	
	public String getPartHladdress(){
		if(isSetHladdress){
			return " HLADDRESS=" + hladdress;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Value of the KEEPMP parameter.
	 * Tags: [optional]
	 * Default Value: NO
	 */
	@ConciseProperty
	@JSONSerializable
	private String keepmp = "NO";
	private boolean isSetKeepmp = false;


	public String getKeepmp() {
		return keepmp;
	}

	public void setKeepmp(String keepmp) {
		this.isSetKeepmp = true;
		this.keepmp = keepmp;
	}
	
	public String getPartKeepmp(){
		if(isSetKeepmp){
			return " KEEPMP=" + keepmp;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Specifies the low-level address (port) of the client node.
	 * Tags: [optional]
	 * Default Value: 1501
	 */
	@ConciseProperty
	@JSONSerializable
	private int lladdress = 1501;
	/**
	 * An int has no null state: unset, it reads 1501, and only the flag separates an explicit 1501
	 * from the initial one.
	 */
	private boolean isSetLladdress = false;


	public int getLladdress() {
		return lladdress;
	}

	public void setLladdress(int lladdress) {
		this.isSetLladdress = true;
		this.lladdress = lladdress;
	}
	
	public String getPartLladdress(){
		if(isSetLladdress){
			// Integer concatenation writes the number in decimal, so setLladdress(1500) gives "
			// LLADDRESS=1500". No range check is made here, so zero or negative values pass
			// through unchanged.
			return " LLADDRESS=" + lladdress;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Specifies the maximum number of mount points that a client node can use on the server.
	 * Tags: [optional]
	 * Default Value: 1
	 */
	@ConciseProperty
	@JSONSerializable
	private int maxnummp = 1;
	/**
	 * Reads 1 before any set; setMaxnummp(4) makes the fragment " MAXNUMMP=4".
	 */
	private boolean isSetMaxnummp = false;


	public int getMaxnummp() {
		return maxnummp;
	}

	public void setMaxnummp(int maxnummp) {
		this.isSetMaxnummp = true;
		this.maxnummp = maxnummp;
	}
	
	public String getPartMaxnummp(){
		if(isSetMaxnummp){
			return " MAXNUMMP=" + maxnummp;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Specifies the password expiration period.
	 * Tags: [optional]
	 */
	@ConciseProperty
	@JSONSerializable
	private int passexp;
	/**
	 * No initializer, so Java starts it at 0 and getPassexp returns 0 before any set.
	 * setPassexp(0) still emits " PASSEXP=0" because the flag is raised.
	 */
	private boolean isSetPassexp = false;


	public int getPassexp() {
		return passexp;
	}

	public void setPassexp(int passexp) {
		this.isSetPassexp = true;
		this.passexp = passexp;
	}
	
	public String getPartPassexp(){
		if(isSetPassexp){
			return " PASSEXP=" + passexp;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Value of the REPLSTATE parameter.
	 * Tags: [optional]
	 * Default Value: DISABLED
	 */
	@ConciseProperty
	@JSONSerializable
	private String replstate = "DISABLED";
	/**
	 * DISABLED is returned by getReplstate only; REPLSTATE enters the command after setReplstate.
	 */
	private boolean isSetReplstate = false;


	public String getReplstate() {
		return replstate;
	}

	public void setReplstate(String replstate) {
		this.isSetReplstate = true;
		this.replstate = replstate;
	}
	
	public String getPartReplstate(){
		if(isSetReplstate){
			return " REPLSTATE=" + replstate;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Value of the ROLEOVERRIDE parameter.
	 * Tags: [optional]
	 * Default Value: USEREPORTED
	 */
	@ConciseProperty
	@JSONSerializable
	private String roleoverride = "USEREPORTED";
	private boolean isSetRoleoverride = false;


	public String getRoleoverride() {
		return roleoverride;
	}

	public void setRoleoverride(String roleoverride) {
		this.isSetRoleoverride = true;
		this.roleoverride = roleoverride;
	}
	
	public String getPartRoleoverride(){
		if(isSetRoleoverride){
			return " ROLEOVERRIDE=" + roleoverride;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Value of the SESSIONINITIATION parameter.
	 * Tags: [optional]
	 * Default Value: CLIENTORSERVER
	 */
	@ConciseProperty
	@JSONSerializable
	private String sessioninitiation = "CLIENTORSERVER";
	private boolean isSetSessioninitiation = false;


	public String getSessioninitiation() {
		return sessioninitiation;
	}

	public void setSessioninitiation(String sessioninitiation) {
		this.isSetSessioninitiation = true;
		this.sessioninitiation = sessioninitiation;
	}
	
	public String getPartSessioninitiation(){
		if(isSetSessioninitiation){
			return " SESSIONINITIATION=" + sessioninitiation;
		}else{
			return "";
		}
	}

	
	/**
	 * Value of the SPREPLRULEDEFAULT parameter.
	 * Tags: [optional]
	 * Default Value: DEFAULT
	 */
	@ConciseProperty
	@JSONSerializable
	private String spreplruledefault = "DEFAULT";
	private boolean isSetSpreplruledefault = false;


	public String getSpreplruledefault() {
		return spreplruledefault;
	}

	public void setSpreplruledefault(String spreplruledefault) {
		this.isSetSpreplruledefault = true;
		this.spreplruledefault = spreplruledefault;
	}
	
	public String getPartSpreplruledefault(){
		if(isSetSpreplruledefault){
			return " SPREPLRULEDEFAULT=" + spreplruledefault;
		}else{
			return "";
		}
	}


	/**
	 * Value of the TARGETLEVEL parameter.
	 * Tags: [optional]
	 */
	@ConciseProperty
	@JSONSerializable
	private String targetlevel;
	/**
	 * Starts null; getPartTargetlevel emits " TARGETLEVEL=" plus the value once set.
	 */
	private boolean isSetTargetlevel = false;


	public String getTargetlevel() {
		return targetlevel;
	}

	public void setTargetlevel(String targetlevel) {
		this.isSetTargetlevel = true;
		this.targetlevel = targetlevel;
	}
	
	public String getPartTargetlevel(){
		if(isSetTargetlevel){
			return " TARGETLEVEL=" + targetlevel;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Value of the TXNGROUPMAX parameter.
	 * Tags: [optional]
	 * Default Value: 0
	 */
	@ConciseProperty
	@JSONSerializable
	private int txngroupmax = 0;
	/**
	 * The explicit 0 matches Java's default for int. As with passexp, setTxngroupmax(0) still
	 * produces " TXNGROUPMAX=0".
	 */
	private boolean isSetTxngroupmax = false;


	public int getTxngroupmax() {
		return txngroupmax;
	}

	public void setTxngroupmax(int txngroupmax) {
		this.isSetTxngroupmax = true;
		this.txngroupmax = txngroupmax;
	}
	
	public String getPartTxngroupmax(){
		if(isSetTxngroupmax){
			return " TXNGROUPMAX=" + txngroupmax;
		}else{
			return "";
		}
	}

	
	/**
	 * Specifies the URL address of the client node.
	 * Tags: [optional]
	 */
	@ConciseProperty
	@JSONSerializable
	private String url;
	/**
	 * Starts null; setUrl stores the text verbatim, and getPartUrl prefixes it with URL=.
	 */
	private boolean isSetUrl = false;


	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.isSetUrl = true;
		this.url = url;
	}

	public String getPartUrl(){
		if(isSetUrl){
			return " URL=" + url;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Value of the VALIDATEPROTOCOL parameter.
	 * Tags: [optional]
	 * Default Value: NO
	 */
	@ConciseProperty
	@JSONSerializable
	private String validateprotocol = "NO";
	private boolean isSetValidateprotocol = false;


	public String getValidateprotocol() {
		return validateprotocol;
	}

	public void setValidateprotocol(String validateprotocol) {
		this.isSetValidateprotocol = true;
		this.validateprotocol = validateprotocol;
	}
	
	public String getPartValidateprotocol(){
		if(isSetValidateprotocol){
			return " VALIDATEPROTOCOL=" + validateprotocol;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Specifies the method of authentication for the node.
	 * Tags: [optional]
	 * Default Value: LOCAL
	 */
	@ConciseProperty
	@JSONSerializable
	private String authentication = "LOCAL";
	/**
	 * getAuthentication reports LOCAL before any set, yet the command carries no AUTHENTICATION
	 * fragment until setAuthentication is called.
	 */
	private boolean isSetAuthentication = false;


	public String getAuthentication() {
		return authentication;
	}

	public void setAuthentication(String authentication) {
		this.isSetAuthentication = true;
		this.authentication = authentication;
	}
	
	public String getPartAuthentication(){
		if(isSetAuthentication){
			return " AUTHENTICATION=" + authentication;
		}else{
			return "";
		}
	}

	
	/**
	 * Value of the SSLREQUIRED parameter.
	 * Tags: [optional]
	 * Default Value: DEFAULT
	 */
	@ConciseProperty
	@JSONSerializable
	private String sslrequired = "DEFAULT";
	/**
	 * DEFAULT is seen through the getter only; SSLREQUIRED is emitted after setSslrequired.
	 */
	private boolean isSetSslrequired = false;


	public String getSslrequired() {
		return sslrequired;
	}

	public void setSslrequired(String sslrequired) {
		this.isSetSslrequired = true;
		this.sslrequired = sslrequired;
	}
	
	public String getPartSslrequired(){
		if(isSetSslrequired){
			return " SSLREQUIRED=" + sslrequired;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Value of the WHEREDOMAIN parameter.
	 * Tags: [optional]
	 */
	@ConciseProperty
	@JSONSerializable
	private String wheredomain;
	private boolean isSetWheredomain = false;


	public String getWheredomain() {
		return wheredomain;
	}

	public void setWheredomain(String wheredomain) {
		this.isSetWheredomain = true;
		this.wheredomain = wheredomain;
	}
	
	public String getPartWheredomain(){
		if(isSetWheredomain){
			// The keyword text is written with exactly this mixed case, so setWheredomain("X")
			// appends " WHEREDOmain=X".
			return " WHEREDOmain=" + wheredomain;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Value of the WHEREPLATFORM parameter.
	 */
	@ConciseProperty
	@JSONSerializable
	private String whereplatform;
	private boolean isSetWhereplatform = false;


	public String getWhereplatform() {
		return whereplatform;
	}

	public void setWhereplatform(String whereplatform) {
		this.isSetWhereplatform = true;
		this.whereplatform = whereplatform;
	}
	
	public String getPartWhereplatform(){
		if(isSetWhereplatform){
			// Likewise emitted with this exact casing: setWhereplatform("X") appends "
			// WHEREPLatform=X".
			return " WHEREPLatform=" + whereplatform;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Specifies the replication mode.
	 * Tags: [optional]
	 * Default Value: SYNCRECeive
	 */
	@ConciseProperty
	@JSONSerializable
	private String replmode = "SYNCRECeive";
	/**
	 * SYNCRECeive is only the getter's initial answer; getPartReplmode uses the flag, so the
	 * command omits the keyword until setReplmode runs.
	 */
	private boolean isSetReplmode = false;


	public String getReplmode() {
		return replmode;
	}

	public void setReplmode(String replmode) {
		this.isSetReplmode = true;
		this.replmode = replmode;
	}
	
	public String getPartReplmode(){
		if(isSetReplmode){
			// Written with this casing, so setReplmode("R") appends " REPLMode=R".
			return " REPLMode=" + replmode;
		}else{
			return "";
		}
	}
	
	
	/**
	 * Returns the full TSM command constructed from the parameters that were set.
	 */
	@Override
	public String getCommand() {
		// A single builder collects the command name followed by every getPart fragment. Unset
		// parameters contribute empty strings, so the result contains only what was explicitly
		// set.
		StringBuilder cmd = new StringBuilder();
		// The space appended after the command name is followed by each fragment's own leading
		// space. With only setNode_name("N1") and setDomain("D1") called, the result is "UPDATE
		// NODE  N1 DOMAIN=D1", with two spaces before N1. With nothing set, the result is "UPDATE
		// NODE " ending in one space.
		cmd.append(getCommandName()).append(" ").append(getPartNode_name()).append(getPartPassword());
		// The order of appends from here on fixes the order of KEYWORD=value pairs in the output,
		// whatever order the setters were called in. The two bare values, name and password, stay
		// first.
		cmd.append(getPartArchdelete()).append(getPartArreplruledefault()).append(getPartAutofsrename());
		cmd.append(getPartBackdelete()).append(getPartBackupinitiation()).append(getPartBkreplruledefault());
		cmd.append(getPartCloptset()).append(getPartCompression()).append(getPartContact()).append(getPartDatareadpath());
		cmd.append(getPartDatawritepath()).append(getPartDeduplication()).append(getPartDomain()).append(getPartEmailaddress());
		cmd.append(getPartForcepwreset()).append(getPartHladdress()).append(getPartKeepmp()).append(getPartLladdress());
		cmd.append(getPartMaxnummp()).append(getPartPassexp()).append(getPartReplstate()).append(getPartRoleoverride());
		cmd.append(getPartSessioninitiation()).append(getPartSpreplruledefault()).append(getPartTargetlevel());
		cmd.append(getPartTxngroupmax()).append(getPartUrl()).append(getPartValidateprotocol());
		cmd.append(getPartAuthentication()).append(getPartSslrequired()).append(getPartWheredomain());
		cmd.append(getPartWhereplatform()).append(getPartReplmode());
		return cmd.toString();
	}


	@Override
	public boolean validate() {
		// Returns true regardless of what the fields hold.
		return true;
	}


	@Override
	public String getValidationResults() {
		// Returns null in every case, so a caller asking for validation messages gets no text.
		return null;
	}


	@Override
	public String getCommandName() {
		// Supplies the prefix that getCommand writes first; all parameter fragments follow it.
		return "UPDATE NODE";
	}

}
