/*
 * Holds the roles, survey and configuration flags, and days until password expiry for a signed-in
 * user, on top of UserAuthInfo.
 */
package com.ibm.tsm.gui.authentication;

import com.ibm.evo.util.UserAuthInfo;

public class TsmUserAuthInfo extends UserAuthInfo implements ITsmUserAuthInfo {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null until setRoles is called, so callers reading getRoles().length need roles set
     * first.
     */
    private String[] roles = null;

    private boolean isSurveyUser = false;

    private boolean configurationUser = false;

    /**
     * Defaults to 0 until a caller sets it.
     */
    private int daysTillPassExp = 0;

    public TsmUserAuthInfo() {
        super();
    }

    /**
     * Only the survey flag is set here; the roles stay null.
     */
    public TsmUserAuthInfo(boolean isSurveyUser) {
        this.isSurveyUser = isSurveyUser;
    }

    @Override
    public void setRoles(String[] r) {
        roles = r;
    }

    @Override
    public void setConfigurationUser(boolean value) {
        configurationUser = value;
    }

    @Override
    public String[] getRoles() {
        return roles;
    }

    @Override
    public boolean isSurveyUser() {
        return isSurveyUser;
    }

    @Override
    public boolean isConfigurationUser() {
        return configurationUser;
    }

    @Override
    public int getDaysTillPassExp() {
        return daysTillPassExp;
    }

    @Override
    public void setDaysTillPassExp(int daysTillPassExp) {
        this.daysTillPassExp = daysTillPassExp;
    }


}
