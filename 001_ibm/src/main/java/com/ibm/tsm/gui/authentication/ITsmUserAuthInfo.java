/*
 * Adds roles, configuration-user and survey-user flags, and a days-until-password-expiry count to
 * IUserAuthInfo. ConfigurationLoginHandler reads the roles and sets the configuration flag.
 */
package com.ibm.tsm.gui.authentication;

import com.ibm.evo.util.IUserAuthInfo;

public interface ITsmUserAuthInfo extends IUserAuthInfo {

    public void setRoles(String[] role);
    
    public String[] getRoles();
    
    public void setConfigurationUser(boolean configurationUser);
    
    public boolean isSurveyUser();
    
    public boolean isConfigurationUser();
    
    public void setDaysTillPassExp(int daysTillPassExp);
    
    public int getDaysTillPassExp();
}
