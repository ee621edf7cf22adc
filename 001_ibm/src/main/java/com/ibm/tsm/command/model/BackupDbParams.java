/*
 * Collects optional BACKUP DB parameters and renders them as command text. Each field has a flag
 * that its setter turns on, and the matching getPart* method emits " KEY=value" only when that
 * flag is set. Defaults that were never set stay out of the command even though the getters return
 * them. getCommand joins the command name, a space and the parts in a fixed order.
 */
package com.ibm.tsm.command.model;

import com.ibm.evo.json.annotations.ConciseProperty;
import com.ibm.evo.json.annotations.JSONSerializable;

public class BackupDbParams extends BaseModel {

	private static final long serialVersionUID = 1L;

	@ConciseProperty
	@JSONSerializable
	private String devclass;
	/**
	 * Records whether setDevclass was called; each other isSet* field does the same for its own
	 * field, and nothing clears them.
	 */
	private boolean isSetDevclass = false;

	@ConciseProperty
	@JSONSerializable
	private int numstreams = 1;
	private boolean isSetNumstreams = false;

	@ConciseProperty
	@JSONSerializable
	private String scratch = "YES";
	private boolean isSetScratch = false;

	@ConciseProperty
	@JSONSerializable
	private String type = "Incremental";
	private boolean isSetType = false;

	@ConciseProperty
	@JSONSerializable
	private String volumenames;
	private boolean isSetVolumenames = false;

	@ConciseProperty
	@JSONSerializable
	private String wait = "No";
	private boolean isSetWait = false;

	public String getDevclass() {
		return devclass;
	}

	public void setDevclass(String devclass) {
		// The flag is set even for null, which puts " DEVclass=null" in the command.
		this.isSetDevclass = true;
		this.devclass = devclass;
	}

	public String getPartDevclass() {
		if (isSetDevclass)
			return " DEVclass=" + devclass;
		return "";
	}

	public int getNumstreams() {
		return this.numstreams;
	}

	public void setNumstreams(int numstreams) {
		this.isSetNumstreams = true;
		this.numstreams = numstreams;
	}

	public String getPartNumstreams() {
		if (isSetNumstreams)
			return " NUMStreams=" + numstreams;
		return "";
	}

	public String getScratch() {
		return scratch;
	}

	public void setScratch(String scratch) {
		this.isSetScratch = true;
		this.scratch = scratch;
	}

	public String getPartScratch() {
		if (isSetScratch)
			return " Scratch=" + scratch;
		return "";
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.isSetType = true;
		this.type = type;
	}

	public String getPartType() {
		if (isSetType)
			return " Type=" + type;
		return "";
	}

	public String getVolumenames() {
		return volumenames;
	}

	public void setVolumenames(String volumenames) {
		this.isSetVolumenames = true;
		this.volumenames = volumenames;
	}

	public String getPartVolumenames() {
		if (isSetVolumenames)
			return " VOLumenames=" + volumenames;
		return "";
	}

	public String getWait() {
		return wait;
	}

	public void setWait(String wait) {
		this.isSetWait = true;
		this.wait = wait;
	}

	public String getPartWait() {
		if (isSetWait)
			return " Wait=" + wait;
		return "";
	}

	@Override
	public String getCommand() {
		StringBuilder sb = new StringBuilder();
		// Example: with only setDevclass("FILE") and setWait("Yes") called, this builds "BACKUP DB
		// DEVclass=FILE Wait=Yes", with two spaces after the name because each part starts with
		// its own space.
		sb.append(getCommandName()).append(" ").append(getPartDevclass()).append(getPartNumstreams()).append(getPartScratch()).append(getPartType()).append(getPartVolumenames()).append(getPartWait());
        return sb.toString();
	}

	@Override
	public boolean validate() {
		// Accepts any combination of values, and getValidationResults below returns null.
		return true;
	}

	@Override
	public String getValidationResults() {
		return null;
	}

	@Override
	public String getCommandName() {
		return "BACKUP DB";
	}

}
