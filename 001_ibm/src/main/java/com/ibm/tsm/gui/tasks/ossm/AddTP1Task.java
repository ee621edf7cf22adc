/*
 * Sets up a directory storage pool on a server and adds it to the OSSM monitor list. call defines
 * the pool only when the server reports no such pool, then defines each listed directory for it.
 * Finally it looks the pool up by name in OSSM's pool list and adds it by id. Every server command
 * goes through throwIfNotOK, so a failed command stops the later steps, and onTaskException marks
 * that step failed.
 */
package com.ibm.tsm.gui.tasks.ossm;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.ossm.OSSMCmdsProcessor;
import com.ibm.tsm.command.ossm.OSSMException;
import com.ibm.tsm.command.storage.StorageCmdsProcessor;
import com.ibm.tsm.gui.tasks.BaseTsmTask;

import java.util.List;
import java.util.Optional;

public class AddTP1Task extends BaseTsmTask {

    private static final long serialVersionUID = 3L;    
    private String ossmAddress;
    private Integer port;
    private String server;
    private String poolName;
    private JSONArray poolDirectories;

    public AddTP1Task(String ossmAddress, Integer port, JSONObject fields) {
        this.ossmAddress = ossmAddress;
        this.port = Optional.ofNullable(port).orElse(3337);
        this.server = Optional.ofNullable(fields.get("server")).orElse("").toString();
        this.poolName = Optional.ofNullable(fields.get("storagePoolName")).orElse("").toString();
        // directories must be a JSONArray or absent, and absent gives an empty array; with two
        // directories, maxSteps is 5.
        this.poolDirectories = (JSONArray)Optional.ofNullable(fields.get("directories")).orElse(new JSONArray(0));
        setName("common", "approveCommandTitle");
        maxSteps = 3 + poolDirectories.size();
    }

    @SuppressWarnings("unchecked")
	@Override
    public Object call() throws Exception {
        setProgress(0, maxSteps);
        checkCancelled();

        // Create new storage pool if it does not already exist
        JSONObject testpool = JSONUtils.getFirstObjectFromItemsArray(StorageCmdsProcessor.getStoragePoolInfo(server, poolName));
        // An empty first item means the pool does not exist yet; otherwise creation is skipped and
        // currentStep is not advanced for it.
        if (testpool.isEmpty()) {
	        stepStart("tasks", "createPool", poolName);
	        OSSMCmdsProcessor._executeCommands(server, String.format("define stgpool %s stgtype=DIrectory", poolName)).throwIfNotOK();
	        stepCompleted();
	        setProgress(++currentStep, maxSteps);
        }

        // create the storage pool directories
        for (Object objDirectory : poolDirectories) {
        	// A null directory entry becomes an empty string in the define command.
        	String directory = Optional.ofNullable(objDirectory).orElse("").toString();
            stepStart("tasks", "createPoolDir", directory);
            OSSMCmdsProcessor._executeCommands(server, String.format("define stgpooldirectory %s %s", poolName, directory)).throwIfNotOK();
            stepCompleted();
            setProgress(++currentStep, maxSteps);
        }

        // add the new storage pool to the monitor list
        stepStart("tasks", "addPoolToOSSM", poolName);
        // The pool list is turned back into text and reparsed so it can be streamed as
        // JSONObjects.
        List<JSONObject> ossmPoolInfoList = (List<JSONObject>)JSONArray.parse(OSSMCmdsProcessor.getStoragePools().toString()); 
        JSONObject ossmPool = ossmPoolInfoList.stream()
						        .filter(pool -> {
						        	String name = Optional.ofNullable(pool.get("pool_name")).orElse("").toString();
						        	return name.equals(poolName);
								})
						        .findFirst()
						        .orElseThrow(() -> new OSSMException("Unable to find pool " + poolName));
        // A matched pool entry without pool_id passes an empty id to addPool.
        String poolId = Optional.ofNullable(ossmPool.get("pool_id")).orElse("").toString();
        OSSMCmdsProcessor.addPool(poolId);
        stepCompleted();
        setProgress(++currentStep, maxSteps);
    
        
        return null;
    }

    @Override
    public void onTaskException() {
        stepFailed();
        super.onTaskException();
    }

    @Override
    public void onTaskStart() {
        statusStep("tasks", "initializingOSSM");
    }

    @Override
    public void onTaskFinished() {}

    @Override
    public void onTaskCancelled() {}
}
