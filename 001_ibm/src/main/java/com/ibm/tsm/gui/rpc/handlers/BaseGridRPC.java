/*
 * Exposes static RPC entry points for grids: filter operations forward straight to the shared
 * GridFilterStore singleton, and data requests are dispatched by method name through reflection
 * onto DataRetrieval. No state is held here, and every filter call fetches the store instance
 * again, so all callers read and write the same filters. Grid data lookups choose the target
 * method from the runtime classes of the arguments, invoke it statically and rethrow whatever the
 * target threw.
 */
package com.ibm.tsm.gui.rpc.handlers;

import com.ibm.evo.json.annotations.DetailedProperty;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.evo.rpc.RPCException;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.gui.grid.GridFilterStore;
import com.ibm.tsm.gui.grid.IGridFilterStore;
import com.ibm.tsm.gui.logic.BaseLogic;
import com.ibm.tsm.gui.logic.DataRetrieval;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Base class used to get information for any grid in the TSM GUI
 */
public class BaseGridRPC extends BaseRPC {

    /* Grid Filter RPC methods */

    /**
     * Get All Filters (post parameters)
     * 
     * @param param1
     *            First Argument (ignored)
     * @param param2
     *            Second Argument (ignored)
     * @return All of the filters map as a JSONArray or JSONObject
     */
    @SuppressWarnings("rawtypes")
    public static Object getAllFilters(Object param1, Object param2) {
        // Both arguments are discarded, so this returns the same map as the no-argument form.
        return getAllFilters();
    }

    /**
     * Gets the filters for all grids.
     * @return A JSONObject with the filter keys, and each filter key is a JSONObject
     */
    @SuppressWarnings("unchecked")
    public static Object getAllFilters() {
        return GridFilterStore.getInstance().getAllFilters();
    }

    /**
     * Gets the filters for a grid
     * @param gridId The id of the grid
     * @return A JSONObject with the filter keys, and each filter key is a JSONObject
     */
    @SuppressWarnings("unchecked")
    public static Object getFilters(String gridId) {
        return GridFilterStore.getInstance().getAllFilters(gridId);
    }

    /**
     * Gets a single filter
     * @param gridId The id of the grid
     * @param filterKey The key of the filter
     * @return The JSON object filter
     */
    @SuppressWarnings("unchecked")
    public static Object getFilter(String gridId, String filterKey) {
        return GridFilterStore.getInstance().getFilter(gridId, filterKey);
    }

    /**
     * Saves a filter for a given grid
     * @param gridId  The ID of the grid
     * @param filterKey The key for the filter stored
     * @param filterData The filter data as a JSON Object
     * @return The result returned by the filter store
     */
    @SuppressWarnings("unchecked")
    public static Object saveFilter(String gridId, String filterKey, JSONObject filterData) {
        return GridFilterStore.getInstance().saveFilter(gridId, filterKey, filterData);
    }

    /**
     * Deletes a filter from a grid
     * @param gridId The grid ID to operate on
     * @param filterKey The filter key
     * @return The result returned by the filter store
     */
    @SuppressWarnings("unchecked")
    public static Object deleteFilter(String gridId, String filterKey) {
        return GridFilterStore.getInstance().deleteGridFilter(gridId, filterKey);
    }

    /**
     * Deletes filters from grids
     * @param gridIds A list of grid IDs to operate on
     * @param filterKeys A matching list of filter keys to delete
     * @return null
     */
    @SuppressWarnings("unchecked")
    public static Object deleteFilters(String[] gridIds, String[] filterKeys) {
        IGridFilterStore filterStore = GridFilterStore.getInstance();
        // The loop runs over filterKeys, so gridIds must be at least as long; pairs are matched by
        // index, for example gridIds[1] with filterKeys[1], and the store's results are dropped.
        for (int i = 0; i < filterKeys.length; i++) {
            filterStore.deleteGridFilter(gridIds[i], filterKeys[i]);
        }
        return null;
    }

    /**
     * Deletes all saved grid filters
     * @return The result returned by the filter store
     */
    @SuppressWarnings("unchecked")
    public static Object deleteAllFilters() {
        return GridFilterStore.getInstance().deleteAllGridFilters();
    }

    /* Grid Data RPC methods */

    /**
     * Calls a matching pass through method name
     * @param methodName The name of the method to get
     * @param arguments The array of arguments to the method
     * @return Returns a JSON Object from the operation
     * @throws Exception Throws RPCException
     */
    @JSONSerializable(ignore = DetailedProperty.class)
    public static Object getGridData(String methodName, Object... arguments) throws Exception {
        Object obj = null;

        try {
            // A fresh DataRetrieval is created only to obtain its class; the method is later
            // invoked with a null receiver, so it must be static.
            BaseLogic target = new DataRetrieval();
            Class<? extends Object> clazz = target.getClass();
            Class<?>[] paramArray = null;

            // A null or empty argument array leaves paramArray null, which getDeclaredMethod
            // treats as a lookup for a method with no parameters.
            int length = arguments == null ? 0 : arguments.length;
            if (0 < length) {
                paramArray = new Class<?>[length];
                for (int i = 0; i < length; i++) {
                    // Parameter types come from each argument's runtime class, so the target must
                    // declare exactly those types: an Integer argument matches an Integer
                    // parameter but not an int or Number one, and a null element cannot be typed.
                    paramArray[i] = arguments[i].getClass();
                }
            }
            // getDeclaredMethod searches only methods declared on DataRetrieval itself, not
            // inherited ones; an unknown name or mismatched types throw NoSuchMethodException,
            // which passes out unchanged.
            Method m = clazz.getDeclaredMethod(methodName, paramArray);
            obj = m.invoke(null, arguments == null ? null : arguments);
        } catch (InvocationTargetException e) {
            // The reflective wrapper is stripped so that callers receive the exception the target
            // method itself raised.
            Throwable t = e.getCause();
            if (t instanceof RPCException) {
                throw (RPCException) t;
            } else {
                throw (Exception) t;
            }
        }

        return obj;
    }

    /**
     * Calls a matching pass through method name without arguments
     * @param methodName The name of the method to get
     * @return Returns a JSON Object from the operation
     * @throws Exception Throws RPCException
     */
    @JSONSerializable
    public static Object getGridDataExtended(String methodName) throws Exception {
        // The varargs call passes an empty array, not null, so this resolves a no-argument method
        // on DataRetrieval.
        return getGridData(methodName);
    }

}
