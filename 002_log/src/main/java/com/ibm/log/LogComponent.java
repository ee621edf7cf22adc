package com.ibm.log;

import java.io.Serializable;
import java.util.Locale;
import java.util.Properties;

/**
 * The LogComponent is the base log component within the logging model.
 * It provides access to the component configuration, name and description.
 * LogEventProducers and LogEventListeners are built on the LogComponent.
 */
public interface LogComponent extends Serializable {

  /**
   * Gets the LogComponent configuration.
   *
   * @return The config Properties object.
   */
  public Properties getConfig();

  /**
   * Sets the LogComponent configuration.
   *
   * @param props The config Properties object.
   */
  public void setConfig(Properties props);

  /**
   * Gets the name of the LogComponent.
   *
   * @return The name of the LogComponent.
   */
  public String getName();

  /**
   * Sets the name of the LogComponent.
   *
   * @param name The name of the LogComponent.
   */
  public void setName(String name);

  /**
   * Gets the description of the LogComponent for the default locale.
   *
   * @return The description of the LogComponent, localized under the default locale.
   */
  public String getDescription();

  /**
   * Gets the description of the LogComponent for the specified locale.
   *
   * @param locale The locale of the description to return.
   * @return The description of the LogComponent, localized under the specified locale, if available.
   *         Otherwise, returns the default description.
   */
  public String getDescription(Locale locale);

  /**
   * Sets the description of the LogComponent under the default locale.
   *
   * @param description The description to set for the default locale.
   */
  public void setDescription(String description);

  /**
   * Sets the description of the LogComponent under the specified locale.
   *
   * @param localeDescriptor String which identifies the locale for the supplied description.
   * @param description The description to set for the specified locale.
   */
  public void setDescription(String localeDescriptor, String description);

}
