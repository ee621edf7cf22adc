/*
 * Abstract base for input beans: each subclass supplies its command strings, a validity check and
 * its result text, while toString renders the bean through the inherited toJSON.
 */
package com.ibm.tsm.gui.beans;

import com.ibm.evo.json.JSONAble;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

public abstract class BaseInputParmsBean extends JSONAble {

    private static final long serialVersionUID = 1L;
    protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_TASKS);

    public BaseInputParmsBean() {
    }

    @Override
    public String toString() {
        return toJSON();
    }

    @Override
    public boolean equals(Object obj) {
        // Every instance compares equal only to itself.
        return this == obj;
    }

    public abstract String[] getCommands();

    public abstract boolean validate();

    public abstract String getValidationResults();
}
