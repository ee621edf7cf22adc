package com.ibm.tsm.scheduler.loaders;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.mock.MockCommandFacade;
import com.ibm.tsm.command.facade.mock.MockProperties;
import com.ibm.tsm.command.facade.mock.MockUtils;
import com.ibm.tsm.scheduler.cntl.OCSClassLoader;
import com.ibm.tsm.scheduler.exceptions.OCSchedulerException;
import com.ibm.tsm.scheduler.jobs.JobProperties;
import com.ibm.tsm.scheduler.schedules.ISchedule;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.Iterator;

/**
 * Facility to load schedules and their associated jobs from a JSON file.  This processor will parse the JSON file
 * extracting the set of schedules and associated job definitions, convert them to the appropriate object form, and
 * place them into lists. Once completed, the processor's client can add the schedules to
 * a scheduler. 
 *
 */
public class JSONFileProcessor extends ProcessorBase {
    /**
     * Resolved under the mock directory by plain concatenation, so that directory path must end
     * with a separator.
     */
    public static final String DEFAULT_JSON_FILE_NAME = "scheduler/jobs.json";

    private String pathToMockDir=null;

    /**
     * Constructor.  Call the base class, and then initialize the pathToMockDir 'switch' for this class
     */
    public JSONFileProcessor(OCSClassLoader ocsClassLoader) {
        super(ocsClassLoader);
        // The mock facade is created only to read the mock directory from its properties.
        MockCommandFacade facade = new MockCommandFacade();
        MockProperties props = facade.getProperties();
        pathToMockDir=props.getPathToMockDir();
    }

    /**
     * Method to process the JSON file that defines a set of Schedules and Jobs. 
     * @param fileName String containing the name of the JSON file.
     * @throws Exception
     */
    public void processFile(String fileName) throws Exception {
        // Checking existence first gives a clear OCSchedulerException that names the file, instead
        // of a read failure.
        boolean exists = fileExists(fileName);
        if(!exists){
            throw new OCSchedulerException("File named '" + fileName + "' does not exist");
        }
        process(fileName);
    }

    /**
     * Process the 'contents' of the JSONObject constructed from the "parsed" input JSON file.  - per the
     * Schedule/Job template definition.  The jobs and schedules found in this file are added to the instance variable
     * lists.  It is the responsibility of the topmost client of this processor to assign the jobs and schedules
     * to the file loader's scheduler object.
     * @param fileName The name of the JSON file to send to the processor.
     * @throws IOException
     * @throws ClassNotFoundException
     * @throws ParseException
     */
    private void process(String fileName) throws IOException, ClassNotFoundException, ParseException {
        final String method = "process";
        // The top-level object must contain a "schedules" array. If it is absent, the iterator
        // call below throws NullPointerException.
        JSONObject result = JSONObject.parse(readJSON(fileName));
        JSONArray schedules = (JSONArray)result.get("schedules");
        loadedJobs.clear();                           //If this instance is being used again, reset the Jobs list
        loadedSchedules.clear();                      //If this instance is being used again, reset the Schedules list
        logger.logInfo("Parsing JSON file: "+fileName);

        Iterator<?> it = schedules.iterator();
        while (it.hasNext()){
            JSONObject pair     =(JSONObject) it.next();
            JSONObject job      =(JSONObject) pair.get("job");
            JSONObject schedule =(JSONObject) pair.get("schedule");

            logger.text(this, method, "schedule: " + pair);

            // Unlike the hub loader, a ParseException here aborts the whole file. Pairs added
            // before the failure stay in the lists, but JSONFileLoader then skips scheduleJobs.
            JobProperties jobProps = buildJobJSON(job);             // build and verify the job object for this job definition.
            logger.text(this, method, "Parsed job definition: " + jobProps);
            ISchedule oSchedule = buildScheduleJSON(schedule);      //Build and verify the schedule object for this job definition.
            logger.text(this, method, "Parsed schedule definition: " + oSchedule);

            //Validate this job/schedule definition pair. If all is good, then add it
            //to the set currently loaded.
            validate(jobProps, oSchedule);
            loadedJobs.add(jobProps);
            loadedSchedules.add(oSchedule);
        }
    }

    /**
     * Read the supplied JSON file contents into a String as a convenience
     * @param  fileName name of the file to read
     * @return          String containing the JSON contents.
     * @throws IOException 
     */
    private String readJSON(String fileName) throws IOException{
        return MockUtils.getTsmJson(fileName, pathToMockDir);
    }

    /**
     * Convenience method to determine if a JSON file is available to this processor
     * @param  fileName The name of the file to check for existence.
     * @return True if the file exists and is readable, false otherwise.
     */
    private boolean fileExists(String fileName){
        boolean exists = false;
        // The mock directory and file name are joined with no separator added between them.
        File mockFile = new File(pathToMockDir+fileName);
        if(mockFile.exists() && mockFile.canRead()){
            exists = true;
        }else{
            logger.logWarn("Mock data "+pathToMockDir+fileName+" file does not exist or is not readable.");
        }
        return exists;
    }

}
