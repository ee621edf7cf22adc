package com.ibm.tsm.gui.utils;

/**
 * Build identification constants. BUILD follows YYYYMMDD-HHMM alongside VRMF, and FEATURE_MODE
 * marks the release stage.
 */
public class TsmVersion {
   /**
    * Static class definitions used for the version string represented
    * as VRMF.
    */
   public static final String VRMF = "8.1.16.000";

   /**
    * A time stamp value is added to the VRMF to indicate when the current
    * drop was built. The format will be YYYYMMDD-HHMM.
    */
   public static final String BUILD = "20220901-0600";

   /**
    * VRMF feature mode is added to indicate the release stage of this build,
    * such as beta or GA.
    */
   public static final String FEATURE_MODE = "GA";
}
