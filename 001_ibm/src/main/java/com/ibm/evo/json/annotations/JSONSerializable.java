package com.ibm.evo.json.annotations;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Add this annotation to a bean field, bean getter/setter, or bean class to indicate that it should be
 * included/excluded from JSON serialisation for that object
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD, ElementType.TYPE })
public @interface JSONSerializable {

	/**
	 * Exclusion annotation to use
	 */
	Class<? extends Annotation> ignore() default JSONSerializableNoExclusions.class;
	
	// Alternative exclusion annotation; defaults to JSONSerializableNoExclusions because
	// annotation members cannot default to null.
	Class<? extends Annotation> overrideIgnore() default JSONSerializableNoExclusions.class;
	
	/**
	 * Override the default JSON property name to use when rendering the object in JSON
	 */
	String name() default "";

}
