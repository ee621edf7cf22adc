/*
 * Looks up localized message text in the resource bundle named by the shared Tsm handle. The
 * key-only lookup delegates to Bundles.getString. The argument-taking overloads wrap the key and
 * its arguments in a TextResource and render it for a locale; the overload without a locale uses
 * UserSession.getEffectiveLocale(). getBundle loads a plain java.util.ResourceBundle instead.
 */
package com.ibm.tsm.msg;

import com.ibm.evo.msg.Bundles;
import com.ibm.evo.msg.TextResource;
import com.ibm.evo.util.UserSession;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * 
 * Hold the Tsm resource Bundle
 * 
 */

public class TsmBundle {
	
	/**
	 * hold resource keys (for strings) 
	 *
	 * use TsmBundle.Tsm to look up the Tsm messages 
	 * 
	 */
	public static Bundles.Bundle Tsm = new Bundles.Bundle(
			"com.ibm.tsm.msg.Tsm");

	/**
	 *  get string for resource bundle matching key and default locale
	 *
	 * Gets the effective locale and translates the specified key
	 * 
	 * @param key
	 *            string resource key
	 * @return resource bundle item
	 */
	public static String getString(String key) {
		return Bundles.getString(TsmBundle.Tsm, key);
	}
	
	/**
	 * Uses bundleName.toString() as the base name; ResourceBundle.getBundle throws
	 * MissingResourceException when no bundle matches it or a fallback locale.
	 */
	protected static ResourceBundle getBundle(Bundles.Bundle bundleName, Locale locale) {
		return ResourceBundle.getBundle(bundleName.toString(), locale);
	}


	/**
	 * get string for resource bundle matching key and specified locale
	 * 
	 * @param bundle
	 *            resource bundle
	 * @param locale
	 *            bundle locale
	 * @param key
	 *            string resource key
	 * 
	 * @param arguments parms to substitute into message
	 * 
	 * @return resource bundle item
	 */
	public static String getString(Bundles.Bundle bundle,
			Locale locale, String key, Object... arguments) {
		TextResource tr;
		
		// The arguments are held with the key, so they are only substituted when the text is
		// rendered for a locale below.
		tr = new TextResource(bundle, key, arguments);
		
		return tr.toString(locale);
	}
	
	/**
	 * get string for resource bundle matching key and the effective locale
	 * 
	 * @param bundle
	 *            resource bundle
	 * @param key
	 *            string resource key
	 * 
	 * @param arguments parms to substitute into message
	 * 
	 * @return resource bundle item
	 */
	public static String getString(Bundles.Bundle bundle, String key, Object... arguments) {
		return getString(bundle, UserSession.getEffectiveLocale(), key, arguments);
	}

}
