package com.ibm.tsm.command.storage;

import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.logging.AJLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class StorageCmdsProcessor extends BaseCmdsProcessor {

    /** Track directory information.
     * This abstraction holds various information about the directory.
     * It also allows for a nice string based output by defining the toString method.
     */
    private class DirectoryInfo {

        String directory;
        int damagedCount;
        StringBuilder sb;
        private static JoinPoint.StaticPart ajc$tjp_0;
        private static JoinPoint.StaticPart ajc$tjp_1;
        private static JoinPoint.StaticPart ajc$tjp_2;

        static {
            // The join point descriptions must exist before any method builds a JoinPoint from
            // them.
            ajc$preClinit();
        }

        /**
         * The constructor records the first damaged container, so damagedCount starts at 1 and the
         * list already holds it with its "</br>" separator.
         */
        DirectoryInfo(String dir, String container) {
            directory = dir;
            damagedCount = 1;
            sb = new StringBuilder(container + "</br>");
        }

        void addContainer(String container) {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, container);
            try {
                AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_0, point);
                // Counting happens before the check. Containers 2 to 5 are appended, and the sixth
                // brings the count to 6 and empties the list. A directory with 7 damaged
                // containers reports 7 and an empty list.
                damagedCount++;
                // Track only the first 5 containers found.
                if (damagedCount < 6) {
                    sb.append(container).append("</br>");
                } else if (sb.length() > 0) { // If we already found 5 containers, clear the list and from here on only add up counts.
                    // Once cleared, the length stays 0, so later calls skip this branch and the
                    // list remains empty.
                    sb.setLength(0); // Clear the list
                }
            } catch (Throwable e) {
                AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_0);
                // The exception is rethrown after the logging aspect records it, so callers still
                // see the original exception.
                throw e;
            }
        }

        public int getDamagedCount() {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            try {
                AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_1, point);
                int count = damagedCount;
                // The aspect logs the same value that is returned.
                AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$2$2b0f832c(count, ajc$tjp_1);
                return count;
            } catch (Throwable e) {
                AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_1);
                throw e;
            }
        }


        public String getContainerList() {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            try {
                AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_2, point);
                // Returns an empty string once more than five containers were added.
                return sb.toString();
            } catch (Throwable e) {
                AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_2);
                throw e;
            }
        }

        @Override
        public String toString() {
            // Unlike the other methods, this one makes no calls to the logging aspect.
            return "DirectoryInfo [directory=" + directory + ", damagedCount=" + damagedCount + ", list=" + sb + "]";
        }

        // Sets up the join point descriptions used by the logging aspect.
        private static void ajc$preClinit() {
            Factory factory = new Factory("StorageCmdsProcessor.java", DirectoryInfo.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("0", "addContainer",
                    "com.ibm.tsm.command.storage.StorageCmdsProcessor$DirectoryInfo", "java.lang.String", "container",
                    "", "void"), 2416);
            ajc$tjp_1 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDamagedCount",
                    "com.ibm.tsm.command.storage.StorageCmdsProcessor$DirectoryInfo", "", "", "", "int"), 2430);
            ajc$tjp_2 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getContainerList",
                    "com.ibm.tsm.command.storage.StorageCmdsProcessor$DirectoryInfo", "", "", "", "java.lang.String"),
                    2438);
        }
    }

}
