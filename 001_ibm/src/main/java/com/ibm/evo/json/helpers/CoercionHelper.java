package com.ibm.evo.json.helpers;

import com.ibm.evo.json.CoercionFailedException;
import com.ibm.evo.json.JSON;

import java.lang.reflect.Array;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;

public class CoercionHelper {

	/**
	 * Null converts to null for reference targets but fails for primitives.
	 */
	static public Object coerceObject(Object obj, Class<?> targetType) throws CoercionFailedException {
		if (obj == null) {
			if (targetType.isPrimitive()) {
				throw new CoercionFailedException(targetType.toString());
			}
			return null;
		}

		Class<?> objType = obj.getClass();
		boolean isArray = targetType.isArray();

		// could be an array, of the type and the target is, raw objects matching is also accepted
		// prevent array of array attempts before reaching here
		if (targetType == objType) {
			return obj;
		}

		// could be generic Object target type
		if (targetType.isInstance(obj) && (isArray == false)) {
			// Array targets are left to the element-wise branch below, so an Object[] target given
			// a String[] gets a new Object[].
			return targetType.cast(obj);
		}

		if (targetType.isAssignableFrom(objType) && (isArray == false)) {
			return targetType.cast(obj);
		}

		if (isArray) {
			if (objType.isArray() == false) {
				throw new CoercionFailedException(obj.toString());
			} else {
				Class<?> targetArrayType = targetType.getComponentType();
				Class<?> objArrayType = objType.getComponentType();
				// Same component type returns the original array, not a copy.
				if (targetArrayType == objArrayType) {
					return obj;
				}
				int length = Array.getLength(obj);
				try {
					Object typedArray = Array.newInstance(targetArrayType, length);
					for (int i = 0; i < length; i++) {
						// Each element is converted recursively. A null element bound for a
						// primitive array fails the whole conversion.
						Object val = coerceObject(Array.get(obj, i), targetArrayType);
						Array.set(typedArray, i, val);
					}
					return typedArray;
				} catch (IllegalArgumentException e) {
					throw new CoercionFailedException(obj.toString());
				}
			}
		}

		if (targetType == String.class) {
			// its having array case checked already (array of boo here might break the code)
			return objType == String.class ? obj : obj.toString();
		}

		// is it a character?
		if ((targetType == Character.class) || (targetType == Character.TYPE)) {
			// we will accept string of length 1 as a character (its reverse operation anyway)
			if ((objType == Character.class) || (objType == Character.TYPE)) {
				return obj;
			}
			if (objType == String.class) {
				String str = (String)obj;
				if (str.length() == 0) {
					return '\0'; // null character
				} else if (str.length() == 1) {
					return str.charAt(0);
				}
			}
			throw new CoercionFailedException(obj.toString());
		}

		// is it a boolean?
		if ((targetType == Boolean.class) || (targetType == Boolean.TYPE)) {
			Boolean bool;
			if (obj instanceof Boolean) {
				bool = (Boolean)obj;
			} else if (JSON.isBoolean(obj)) {
				// The value is parsed from its string form with Boolean.valueOf, which yields true
				// only for "true" in any case.
				bool = Boolean.valueOf(obj.toString());
			} else {
				throw new CoercionFailedException(obj.toString());
			}
			return bool.booleanValue();
		}

		// is it a number?
		if (targetType.isPrimitive() || Number.class.isAssignableFrom(targetType)) {
			Number number = null;
			// @todo: allow intelligent conversion of char/string to number
			if (objType == String.class) {
				try {
					// Strings are parsed as a number and then narrowed, e.g. "3.7" to int gives 3.
					try {
						number = Long.parseLong((String)obj);
					} catch (NumberFormatException notLong) {
						number = Double.parseDouble((String)obj);
					}
				} catch (NumberFormatException e) {
					throw new CoercionFailedException(obj.toString() + "Could not parse String value to Number");
				}
			} else if (Number.class.isAssignableFrom(objType)) {
				number = (Number)obj;
			} else {
				throw new CoercionFailedException(obj.toString());
			}
			if ((targetType == Long.class) || (targetType == Long.TYPE)) {
				// Narrowing follows Java primitive conversion, e.g. 300 to byte gives 44.
				return number.longValue();
			} else if ((targetType == Integer.class) || (targetType == Integer.TYPE)) {
				return number.intValue();
			} else if ((targetType == Short.class) || (targetType == Short.TYPE)) {
				return number.shortValue();
			} else if ((targetType == Byte.class) || (targetType == Byte.TYPE)) {
				return number.byteValue();
			} else if ((targetType == Double.class) || (targetType == Double.TYPE)) {
				return number.doubleValue();
			} else if ((targetType == Float.class) || (targetType == Float.TYPE)) {
				return number.floatValue();
			} else {
				throw new CoercionFailedException(obj.toString()); // we don't handle char/boo here
			}
		}

		if (targetType.isEnum()) {
			@SuppressWarnings({ "unchecked", "rawtypes" })
			Class enumType = targetType;
			try {
				// The text must equal a constant name exactly, case included.
				return Enum.valueOf(enumType, obj.toString());
			} catch (IllegalArgumentException e) {
				throw new CoercionFailedException(obj.toString());
			}
		}
		
		if (OffsetDateTime.class.isAssignableFrom(targetType)) {
			try {
				// Numbers are taken as epoch milliseconds, in the server's time zone.
				if (Number.class.isAssignableFrom(objType)) {
					return OffsetDateTime.ofInstant(Instant.ofEpochMilli(((Number)obj).longValue()), ZoneId.systemDefault());
				}
				// Text must be ISO date-time with an offset. Text without an offset fails.
				return OffsetDateTime.parse(obj.toString());
			} catch (DateTimeException ex) {
				throw new CoercionFailedException(ex);
			}
		}
		
		if (LocalDateTime.class.isAssignableFrom(targetType)) {
			try {
				// @todo: support Number
				return LocalDateTime.parse(obj.toString());
			} catch (DateTimeParseException ex) {
				throw new CoercionFailedException(ex);
			}
		}
		
		if (LocalDate.class.isAssignableFrom(targetType)) {
			try {
				// @todo: support Number
				return LocalDate.parse(obj.toString());
			} catch (DateTimeParseException ex) {
				throw new CoercionFailedException(ex);
			}
		}
		
		if (LocalTime.class.isAssignableFrom(targetType)) {
			try {
				// @todo: support Number
				return LocalTime.parse(obj.toString());
			} catch (DateTimeParseException ex) {
				throw new CoercionFailedException(ex);
			}
		}

		throw new CoercionFailedException(obj.toString()); // unknown conversion
	}

}
