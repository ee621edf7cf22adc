/*
 * Abstract base for command models: toString returns the JSON from toJSON, and subclasses supply
 * the command text, name and validation.
 */
package com.ibm.tsm.command.model;

import com.ibm.evo.json.JSONAble;

public abstract class BaseModel extends JSONAble {

    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return this.toJSON();
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false for any argument, even this object itself.
        return false;
    }

    public abstract String getCommand();

    public abstract boolean validate();

    public abstract String getValidationResults();

    public abstract String getCommandName();

}
