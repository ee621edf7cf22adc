/*
 * Finds the mock data directory when constructed, reads mockdata.properties from it on load, and
 * answers lookups of the file names configured for each command. The constructor sets the path
 * only if the directory from TsmDirectories exists and can be read, and it adds a trailing
 * separator when one is missing. load must be called before any lookup; until then props is null
 * and every getter returns null.
 */
package com.ibm.tsm.command.facade.mock;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.utils.TsmDirectories;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MockProperties {

  /**
   * Stays null until load succeeds, and is set back to null when reading the file fails.
   */
  private Properties props = null ;
  /**
   * Null when the directory is missing, empty or unreadable; otherwise it ends with
   * File.separator.
   */
  private String mockDataPath = null ;
 
  private static final String MOCK_PROPS_FILE = "mockdata.properties";
  private static final String MISSING = "ERROR: missing property - ";
  private static final String ERROR_FILE_SUFFIX = ".error.file";
  private static final String NORMAL_FILE_SUFFIX = ".normal.file";

  private static OCLogger logger =  OCLogger.getLogger(OCLogGroups.OC_FACADE);

  public MockProperties( ){
    
    String strPathToFile = TsmDirectories.getMockDataDir();
    // Failure here is only logged and leaves mockDataPath null, so the object still exists but a
    // later load does nothing.
    if (strPathToFile == null || strPathToFile.length() ==0){
      logger.logException(new Exception(),"The MockDirectory path was not specified") ;
      return;
    }

    //Make sure the MockDirectory exists, if not log and return
    File dir = new File(strPathToFile);
    if (!dir.isDirectory() || !dir.canRead()){
      logger.logException(new Exception(),"The MockDirectory path is not a valid directory: " + strPathToFile) ;
      return;
    }
    
    
    //ok if it does not end with a trailing separator, add one
    if (!strPathToFile.endsWith(File.separator)){
      // For example, "/data/mock" becomes "/data/mock/", so load can append the file name
      // directly.
      strPathToFile = strPathToFile + File.separator;
    }
    
    this.mockDataPath = strPathToFile ;
    
  }
  
  public String getPathToMockDir(){
    return mockDataPath;
  }

  public void load() {
    
    // Returns without throwing, leaving props null so every lookup returns null.
    if (mockDataPath == null){
      logger.logException(new Exception(),"The MockDirectory path is not a valid directory") ;
      return;
      
    }
    String file = mockDataPath + MOCK_PROPS_FILE;
    
    try{
      props = new Properties();
      InputStream stream = new FileInputStream(file);
      props.load(stream);
      
 
      //close the stream
      stream.close();
      
      initialize(); 
    }catch(IOException e){
      // Cleared so that lookups return null instead of using a partly filled Properties.
      props = null;
      IllegalArgumentException aex = new IllegalArgumentException("ERROR: Could not load properties file: " + file );
      logger.logException(aex,"The MockDirectory path was not specified") ;
      // Unlike a bad directory, a missing or unreadable properties file fails with an exception
      // that reaches the caller.
      throw aex ;
    }
    
  }
  
  
  
  public String getNormalFile(String command){
    // For example, command "query" reads the key "query.normal.file".
    return getProperty(command + NORMAL_FILE_SUFFIX );
  }
  
  
  public String getErrorFile(String command){
    return getProperty(command + ERROR_FILE_SUFFIX );
  }

  
  public String getRequiredProperty(String name){
    
    String property = getProperty(name);
    // Missing keys and an unloaded file both end here, since getProperty returns null in both
    // cases.
    if (property == null){
      IllegalArgumentException aex = new IllegalArgumentException(MISSING + name);
      logger.logException(aex,"Required Property") ;
      throw aex ;
    }
    
    return property ;
  } 
  
  
  public String getProperty(String property){
    
    String value = null; 
    // Before a successful load, every lookup returns null instead of failing.
    if(props != null){
      value = props.getProperty(property);
    }
      
    return value;
  }
  

  
  
  private void initialize(){

    
  }
  

  
  
}
