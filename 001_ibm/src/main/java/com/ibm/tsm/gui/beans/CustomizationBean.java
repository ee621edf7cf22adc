/*
 * Carries organization, product, image and support contact values and stores each one as a
 * scratchpad entry through an ICommandFacade. execute writes the entries one at a time, all under
 * the same two CUSTOMIZATION keys with a distinct key per value. It stops at the first result that
 * is not OK and returns it; entries already written are not undone here. The last write is
 * SUPPORT_INFO_SAVED, a "true" or "false" string computed by isSupportInfoSaved.
 * customizationChanged is only held for callers and plays no part in execute.
 */
package com.ibm.tsm.gui.beans;

import com.ibm.evo.json.JSONAble;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.model.ScratchpadEntry;

public class CustomizationBean extends JSONAble {
    private static final long serialVersionUID = 1L;
    private String orgCompany;
    private String orgPrimaryContact;
    private String orgLocation;
    private String orgPhone;
    private String orgEmail;
    private String orgWebsite;
    private String productName;

    private String imgSource;
    private String imgName;
    
    private String supCompany;
    private String supPrimaryContact;
    private String supLocation;
    private String supPhone;
    private String supEmail;
    private String supWebsite;
    
    /**
     * Not read by execute; it is only stored and returned through its accessors.
     */
    private boolean customizationChanged;

    /**
     * The write order is: the seven organization and product values, then the optional image
     * values, then the six support values, then the saved flag. Only imgSource and imgName are
     * skipped when null; any other null field is passed to ScratchpadEntry unchanged. When every
     * save is OK, the result of the final SUPPORT_INFO_SAVED save is returned.
     */
    public TSMCommandResults execute(ICommandFacade commandFacade)
    {
        TSMCommandResults commandResults=null;
        
        ScratchpadEntry entry=new ScratchpadEntry("CUSTOMIZATION", "CUSTOMIZATION", "ORG_COMPANY", orgCompany);
        commandResults=commandFacade.saveScratchpadEntry(entry);
        if (!commandResults.isOK()) {
            return commandResults;
        }
        entry=new ScratchpadEntry("CUSTOMIZATION", "CUSTOMIZATION", "ORG_PRIMARY_CONTACT", orgPrimaryContact);
        commandResults=commandFacade.saveScratchpadEntry(entry);
        if (!commandResults.isOK()) {
            return commandResults;
        }
        entry=new ScratchpadEntry("CUSTOMIZATION", "CUSTOMIZATION", "ORG_LOCATION", orgLocation);
        commandResults=commandFacade.saveScratchpadEntry(entry);
        if (!commandResults.isOK()) {
            return commandResults;
        }
        entry=new ScratchpadEntry("CUSTOMIZATION", "CUSTOMIZATION", "ORG_PHONE", orgPhone);
        commandResults=commandFacade.saveScratchpadEntry(entry);
        if (!commandResults.isOK()) {
            return commandResults;
        }
        entry=new ScratchpadEntry("CUSTOMIZATION", "CUSTOMIZATION", "ORG_EMAIL", orgEmail);
        commandResults=commandFacade.saveScratchpadEntry(entry);
        if (!commandResults.isOK()) {
            return commandResults;
        }
        entry=new ScratchpadEntry("CUSTOMIZATION", "CUSTOMIZATION", "ORG_WEBSITE", orgWebsite);
        commandResults=commandFacade.saveScratchpadEntry(entry);
        if (!commandResults.isOK()) {
            return commandResults;
        }
        entry=new ScratchpadEntry("CUSTOMIZATION", "CUSTOMIZATION", "PRODUCT_NAME", productName);
        commandResults=commandFacade.saveScratchpadEntry(entry);
        if (!commandResults.isOK()) {
            return commandResults;
        }
        // Skipping null image fields means a bean without an image writes no IMG_SOURCE or
        // IMG_NAME entry at all.
        if (imgSource!=null) {
            entry=new ScratchpadEntry("CUSTOMIZATION", "CUSTOMIZATION", "IMG_SOURCE", imgSource);
            commandResults=commandFacade.saveScratchpadEntry(entry);
            if (!commandResults.isOK()) {
                return commandResults;
            }
        }
        if (imgName!=null) {
            entry=new ScratchpadEntry("CUSTOMIZATION", "CUSTOMIZATION", "IMG_NAME", imgName);
            commandResults=commandFacade.saveScratchpadEntry(entry);
            if (!commandResults.isOK()) {
                return commandResults;
            }
        }
        entry=new ScratchpadEntry("CUSTOMIZATION", "CUSTOMIZATION", "SUP_COMPANY", supCompany);
        commandResults=commandFacade.saveScratchpadEntry(entry);
        if (!commandResults.isOK()) {
            return commandResults;
        }
        entry=new ScratchpadEntry("CUSTOMIZATION", "CUSTOMIZATION", "SUP_PRIMARY_CONTACT", supPrimaryContact);
        commandResults=commandFacade.saveScratchpadEntry(entry);
        if (!commandResults.isOK()) {
            return commandResults;
        }
        entry=new ScratchpadEntry("CUSTOMIZATION", "CUSTOMIZATION", "SUP_LOCATION", supLocation);
        commandResults=commandFacade.saveScratchpadEntry(entry);
        if (!commandResults.isOK()) {
            return commandResults;
        }
        entry=new ScratchpadEntry("CUSTOMIZATION", "CUSTOMIZATION", "SUP_PHONE", supPhone);
        commandResults=commandFacade.saveScratchpadEntry(entry);
        if (!commandResults.isOK()) {
            return commandResults;
        }
        entry=new ScratchpadEntry("CUSTOMIZATION", "CUSTOMIZATION", "SUP_EMAIL", supEmail);
        commandResults=commandFacade.saveScratchpadEntry(entry);
        if (!commandResults.isOK()) {
            return commandResults;
        }
        entry=new ScratchpadEntry("CUSTOMIZATION", "CUSTOMIZATION", "SUP_WEBSITE", supWebsite);
        commandResults=commandFacade.saveScratchpadEntry(entry);
        if (!commandResults.isOK()) {
            return commandResults;
        }
        // isSupportInfoSaved calls isEmpty on the support fields, so supCompany must be non-null
        // here. Each later field in its check must also be non-null whenever all the fields before
        // it are empty.
        entry=new ScratchpadEntry("CUSTOMIZATION", "CUSTOMIZATION", "SUPPORT_INFO_SAVED", isSupportInfoSaved());
        commandResults=commandFacade.saveScratchpadEntry(entry);
        if (!commandResults.isOK()) {
            return commandResults;
        }
        // This is the result of the SUPPORT_INFO_SAVED save, whether it is OK or not.
        return commandResults;
    }
    
    public String getOrgCompany() {
        return orgCompany;
    }
    public void setOrgCompany(String orgCompany) {
        this.orgCompany = orgCompany;
    }
    public String getOrgPrimaryContact() {
        return orgPrimaryContact;
    }
    public void setOrgPrimaryContact(String orgPrimaryContact) {
        this.orgPrimaryContact = orgPrimaryContact;
    }
    public String getOrgLocation() {
        return orgLocation;
    }
    public void setOrgLocation(String orgLocation) {
        this.orgLocation = orgLocation;
    }
    public String getOrgPhone() {
        return orgPhone;
    }
    public void setOrgPhone(String orgPhone) {
        this.orgPhone = orgPhone;
    }
    public String getOrgEmail() {
        return orgEmail;
    }
    public void setOrgEmail(String orgEmail) {
        this.orgEmail = orgEmail;
    }
    public String getOrgWebsite() {
        return orgWebsite;
    }
    public void setOrgWebsite(String orgWebsite) {
        this.orgWebsite = orgWebsite;
    }
    public String getProductName() {
        return productName;
    }
    public void setProductName(String productName) {
        this.productName = productName;
    }
    public String getImgSource() {
        return imgSource;
    }
    public void setImgSource(String imgSource) {
        this.imgSource = imgSource;
    }
    public String getImgName() {
        return imgName;
    }
    public void setImgName(String imgName) {
        this.imgName = imgName;
    }
    public String getSupCompany() {
        return supCompany;
    }
    public void setSupCompany(String supCompany) {
        this.supCompany = supCompany;
    }
    public String getSupPrimaryContact() {
        return supPrimaryContact;
    }
    public void setSupPrimaryContact(String supPrimaryContact) {
        this.supPrimaryContact = supPrimaryContact;
    }
    public String getSupLocation() {
        return supLocation;
    }
    public void setSupLocation(String supLocation) {
        this.supLocation = supLocation;
    }
    public String getSupPhone() {
        return supPhone;
    }
    public void setSupPhone(String supPhone) {
        this.supPhone = supPhone;
    }
    public String getSupEmail() {
        return supEmail;
    }
    public void setSupEmail(String supEmail) {
        this.supEmail = supEmail;
    }
    public String getSupWebsite() {
        return supWebsite;
    }
    public void setSupWebsite(String supWebsite) {
        this.supWebsite = supWebsite;
    }
    public boolean isCustomizationChanged() {
        return customizationChanged;
    }
    public void setCustomizationChanged(boolean customizationChanged) {
        this.customizationChanged = customizationChanged;
    }
    /**
     * The result is "false" only when company, contact, location, phone and email are all empty;
     * supWebsite is not checked. The && chain stops at the first non-empty field. For example,
     * supCompany "x" returns "true" without reading the others. Empty values for all five return
     * "false", even if supWebsite is set.
     */
    public String isSupportInfoSaved() {
        //Check if any of the values are empty from the setup pane for support info
        if(supCompany.isEmpty() && supPrimaryContact.isEmpty()
                && supLocation.isEmpty() && supPhone.isEmpty() 
                && supEmail.isEmpty()
                ) {
            return "false";
        }
        return "true";
    }
}
