/*
 * Holds a skip flag and an interval for JSON, with the flag also kept as a YES/NO string that
 * getUseSkip returns.
 */
package com.ibm.tsm.gui.beans;

import com.ibm.evo.json.annotations.JSONSerializable;

public class SliderPodBean{
	@JSONSerializable
    private boolean useSkip;
	@JSONSerializable
	private int interval;
	private String useSkipValue;

	public String getUseSkip() {
        return this.useSkipValue;
    }

    public boolean useSkip() {
        return this.useSkip;
    }

    public void setUseSkip(boolean useSkip) {
        this.useSkip = useSkip;
        // Keeps the string form in step with the flag: true gives "YES", false gives "NO".
        useSkipValue = (useSkip) ? "YES" : "NO";
    }
    public void setUseSkipValue(String useSkip) {
        // Uppercases the text as given, so "yes" becomes "YES"; the boolean useSkip is not
        // touched, and a null argument throws NullPointerException.
        useSkipValue = useSkip.toUpperCase();
    }
    
    public int getInterval() {
        return this.interval;
    }
    
    public void setInterval(int interval) {
        this.interval = interval;
    }
    
	@Override
	public String toString() {
	    StringBuilder builder = new StringBuilder();
	    builder.append("SliderPodBean [useSkip=");
	    builder.append(useSkip);
	    builder.append(", interval=");
	    builder.append(interval);
	    builder.append("]");
	    return builder.toString();
	}
}
