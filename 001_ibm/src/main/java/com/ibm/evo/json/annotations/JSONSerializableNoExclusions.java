package com.ibm.evo.json.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Dummy annotation to indicate drop everything, which is same as applying no annotation,
 * but present because annotations cannot default to null
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface JSONSerializableNoExclusions {

}
