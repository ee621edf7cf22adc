/*
 * Immutable record of one administrator's name, email and contact, built directly or from a JSON
 * row keyed by the column names in NAME, EMAIL and CONTACT; COLUMNS joins those keys as
 * "ADMIN_NAME,EMAIL_ADDRESS,CONTACT".
 */
package com.ibm.tsm.gui.beans;

import com.ibm.json.java.JSONObject;

public class AdminBean {

    private String name;
    private String email;
    private String contact;

    public static String NAME = "ADMIN_NAME";
    public static String EMAIL = "EMAIL_ADDRESS";
    public static String CONTACT = "CONTACT";
    public static String COLUMNS = NAME + "," + EMAIL + "," + CONTACT;

    public AdminBean(String name, String email, String contact) {
        this.name = name;
        this.email = email;
        this.contact = contact;
    }

    /**
     * A key absent from the object leaves that field null.
     */
    public AdminBean(JSONObject o) {
        this((String) o.get(NAME), (String) o.get(EMAIL), (String) o.get(CONTACT));
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getContact() {
        return contact;
    }
}
