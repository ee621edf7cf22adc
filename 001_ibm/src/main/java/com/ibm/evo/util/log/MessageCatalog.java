package com.ibm.evo.util.log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

public class MessageCatalog {

	private static Map<String, MessageCatalog> catalogMap	= new HashMap<String, MessageCatalog>();
	
	private String m_bundleName								= null;
	private Locale m_locale									= null;
	private ResourceBundle m_resourceBundle					= null;
	
	private MessageCatalog(String bundleName, Locale locale) {
		m_bundleName = bundleName;
		if (locale == null)
			m_locale = Locale.getDefault();
		else
			m_locale = locale;
		
		m_resourceBundle =  ResourceBundle.getBundle(m_bundleName, m_locale);
	}
	
	public static MessageCatalog getInstanceForBundle(String bundleName) {
		return getInstanceForBundle(bundleName, Locale.getDefault());
	}
	
	public static MessageCatalog getInstanceForBundle(String bundleName, Locale locale) {
		if (bundleName == null) {
			throw new IllegalArgumentException("The bundleName cannot be null");
		}
		if (locale == null){
			locale = Locale.getDefault();
		}
		String messageCatalogKey = getKey(bundleName,locale);
		MessageCatalog rVal = catalogMap.get(messageCatalogKey);
		if (rVal == null) {
			synchronized(catalogMap) {
				rVal = new MessageCatalog(bundleName, locale);
				catalogMap.put(messageCatalogKey, rVal);
			}			
		}
		return rVal;
	}
	
	private static String getKey(String bundleName2, Locale locale2) {
		// Example: bundle msgs with Locale.FRANCE under an English default locale gives
		// msgs::French (France); changing the default locale changes the key text.
		return new StringBuilder(String.valueOf(bundleName2)).append("::").append(locale2.getDisplayName(Locale.getDefault())).toString();
	}
	
	public String getMessage(String messageKey) {
		return getMessage(messageKey, null);
	}
	
	public String getMessage(String messageKey, Object[] args) {
		String rVal = null;
		if (m_resourceBundle != null){
			// getString throws MissingResourceException for an unknown key instead of returning
			// null.
			rVal = m_resourceBundle.getString(messageKey);
			// Without arguments the pattern is returned as stored, so placeholders such as {0}
			// stay literal.
			if (args != null)
				rVal = new FixMessageFormat(rVal, m_locale).format(args);
		}
		return rVal;
	}
	
}
