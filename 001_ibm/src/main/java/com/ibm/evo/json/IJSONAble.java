/*
 * Marker type: JSONConverter writes implementers as JSON objects and accepts them in toObject.
 */
package com.ibm.evo.json;

public interface IJSONAble
{
    // Normally you would define toJSON() and toJSON(Class <? extends Annotation> annotationExclude) look at JSONAble
    // class to see what is expected behavior
}
