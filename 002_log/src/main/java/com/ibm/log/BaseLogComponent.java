/*
 * Holds the settings every log component shares: a Properties configuration, a name, and a default
 * description that per-locale descriptions override when looked up by locale.
 */
package com.ibm.log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * The configuration, name and descriptions that every LogComponent holds.
 */
public abstract class BaseLogComponent implements LogComponent {

  private static final long serialVersionUID = 1L;

  private Properties config;
  private String name;
  private String description;
  /**
   * Keyed by the Locale's toString form, such as "en_US". setDescription(String, String) fills it
   * and getDescription(Locale) reads it.
   */
  private final Map<String, String> descriptions = new HashMap<String, String>();

  public Properties getConfig() {
    return config;
  }

  public void setConfig(Properties props) {
    config = props;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public String getDescription(Locale locale) {
    // Only an exact key matches, so "en_US" never falls back to "en". A null locale throws
    // NullPointerException here.
    String localized = descriptions.get(locale.toString());
    return (localized != null) ? localized : description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setDescription(String localeDescriptor, String description) {
    descriptions.put(localeDescriptor, description);
  }
}
