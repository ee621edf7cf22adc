/*
 * Reflection helpers that collect a class hierarchy's fields by name and find getter or setter
 * methods by case-insensitive name matching. When no method matches, they retry with underscores
 * stripped from the property name.
 */
package com.ibm.evo.json.helpers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class BeanUtils {
	
	public static class BeanException extends Exception {
		private static final long serialVersionUID = 1L;
		public BeanException(String message, Throwable cause) {
			super(message, cause);
		}
		public BeanException(String message) {
			super(message);
		}
		public BeanException(Throwable cause) {
			super(cause);
		}
	}
	
	/**
	 * @todo cache by class
	 */
	public static Map<String,Field> getClassFields(Class<?> clazz) {
		// Subclass fields are stored first, so a superclass field with the same name overwrites
		// them; static and private fields are included.
		Map<String,Field> fieldMap = new HashMap<String,Field>();
		do {
			Field[] fields = clazz.getDeclaredFields();
			if (fields != null) {
				for (Field field : fields) {
					fieldMap.put(field.getName(), field);
				}
			}
			clazz = clazz.getSuperclass();
		} while (clazz != null);
		return fieldMap;
	}

	/**
	 * Any public non-void method named get<property>, ignoring case, matches, as does is<property>
	 * returning boolean or Boolean. Parameters are not checked, and the first match in getMethods
	 * order wins.
	 */
	public static Method getPropertyGetter(Class<?> clazz, String property) {
		property = property.toLowerCase();
		for (Method m : clazz.getMethods()) {
			String name = m.getName().toLowerCase();
			Class<?> returnType = m.getReturnType();
			if (returnType != Void.TYPE) {
				if (name.equals("get" + property)) {
					return m;
				}
				if (((returnType == Boolean.class) || (returnType == Boolean.TYPE)) && name.equals("is" + property)) {
					return m;
				}
			}
		}
		// For example, first_name retries as firstname, which matches getFirstName; recursion ends
		// because no underscores remain.
		if (property.indexOf("_") >= 0) { // sometimes POJO datasets use this convention
			return getPropertyGetter(clazz, property.replaceAll("_", ""));
		}
		return null;
	}

	public static Method getPropertySetter(Class<?> clazz, String property) {
		String lcProperty = "set" + property.toLowerCase();
		for (Method m : clazz.getMethods()) {
			String name = m.getName().toLowerCase();
			// Only void methods match, and parameter count and types are not checked.
			if ((m.getReturnType() == Void.TYPE) && name.equals(lcProperty)) {
				return m;
			}
		}
		if (property.indexOf("_") >= 0) { // sometimes POJO datasets use this convention
			return getPropertySetter(clazz, property.replaceAll("_", ""));
		}
		return null;
	}

}
