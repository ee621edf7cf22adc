package com.ibm.evo.json.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Fully qualified Java class name will appear in JSON output for objects associated with the annotation
 * to specify the java class
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DetailedProperty {

}
