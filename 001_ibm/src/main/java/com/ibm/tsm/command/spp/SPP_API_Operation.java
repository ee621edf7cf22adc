/*
 * Holds the aggregate operations an SPP query can ask for; each constant turns itself into the
 * one-element "op" array of the request body.
 */
package com.ibm.tsm.command.spp;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

/**
 * Operations of an SPP REST aggregate query ("action=aggregate"), sent as the "op" of the request
 * body.
 */
public class SPP_API_Operation
{
    /**
     * Aggregate operations. Each gives its results under "results", one object per group, with
     * the value under the operation's output name.
     */
    public enum COMBINATION_OPERATION
    {
        /** Counts the items; the result is under "count". */
        COUNT("count", "count");

        /**
         * operation names what the server computes, and outputName is the key the result is then
         * read from.
         */
        private final String operation;
        private final String outputName;

        private COMBINATION_OPERATION(String operation, String outputName)
        {
            this.operation = operation;
            this.outputName = outputName;
        }

        /**
         * @return the "op" of an aggregate request body
         */
        @SuppressWarnings("unchecked")
        public JSONArray toJsonArray()
        {
            // For COUNT this yields [{"operation":"count","outputname":"count"}]; the key is
            // spelled "outputname" in lower case, and each call makes a fresh array.
            JSONObject op = new JSONObject();
            op.put("operation", operation);
            op.put("outputname", outputName);
            JSONArray ops = new JSONArray(1);
            ops.add(op);
            return ops;
        }
    }
}
