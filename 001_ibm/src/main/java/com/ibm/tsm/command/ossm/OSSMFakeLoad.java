/*
 * Runs an external workload-simulation binary as a child process, building its command line from
 * this instance's string settings and either the write or the change template, and gives the
 * caller the child's standard output. write() or change() has to run before stop(), because stop()
 * measures the duration from the start time that start() records. While the child runs,
 * sendStatusSignal() can be called repeatedly to signal the most recently started pid, and
 * isAlive() tells whether the child is still running. stop() logs the duration and an estimated
 * throughput, then ends the child.
 */
package com.ibm.tsm.command.ossm;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.time.Instant;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class OSSMFakeLoad {

	protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_TASKS);
	public static final Integer BYTES_IN_GB = 1073741824;
	public static final Integer BYTES_IN_MB = 1048576;
	/**
	 * Both templates take the same seven arguments in the same order (binary directory, config
	 * directory, file count, volume count, volume prefix, file size, workers), so write() and
	 * change() format them the same way.
	 */
	private static final String commandTemplateWrite = "%s/spwsim write -source %s/compress_file -bufferSize 1048576 -dupRate 50 -fileCount=%s -volCount=%s -volPrefix=%s -fileSize=%s -workers=%s -noChecksum --silent";
	private static final String commandTemplateChange = "%s/spwsim change -changePercent 10 -changeLevel 2 -source %s/compress_file -bufferSize 1048576 -dupRate 50 -fileCount=%s -volCount=%s -volPrefix=%s -fileSize=%s -workers=%s -noChecksum --silent";
	private Process process;
	/**
	 * Static, so all instances share it and it holds the pid of the most recently started process.
	 * It stays 0 until a start sets it.
	 */
	private static long pid;
	private String bytes;
	private String numFiles;
	private String numDirs;
	private String writePath;
	private String dirPrefix;
	private String numWorkers;
	private String binaryPath;
	private Instant startTime;

	public static void main(String[] args) throws IOException {

		// The arguments are bytes per file, file count, directory count, write path, directory
		// prefix and worker count, in that order.
		OSSMFakeLoad fakeload = new OSSMFakeLoad("1073741824", "1", "10",
				"/control-agent-ossm/primary/volmaps/TECHPREVIEW1/SIMVM1", "d", "10");
		BufferedReader reader = null;
		ScheduledExecutorService ss = null;
		try {
			InputStream inputStream = fakeload.write();
			reader = new BufferedReader(new InputStreamReader(inputStream));
			ThreadFactory tf = (Runnable runnable) -> new Thread(runnable, "FakeloadStatusSigSender");
			ss = Executors.newSingleThreadScheduledExecutor(tf);
			// The first status signal goes out 3 seconds after scheduling and then one every 10
			// seconds, until the finally block shuts the executor down.
			ss.scheduleAtFixedRate(() -> fakeload.sendStatusSignal(), 3, 10, TimeUnit.SECONDS);
			String line;
			while ((line = reader.readLine()) != null) {
				// A line read after the child has exited ends the loop without being logged.
				if (fakeload.isAlive()) {
					logger.logInfo(line + "- a line");
					if (line.trim().equals("**** write validation errors found *****")) {
						logger.logInfo("Write failed");
					}
				} else {
					break;
				}
			}
		} finally {
			if (reader != null) {
				reader.close();
			}
			if (ss != null) {
				ss.shutdownNow();
			}
			fakeload.stop();
		}
	}

	public OSSMFakeLoad(String bytes, String numFiles, String numDirs, String writePath, String dirPrefix,
			String numWorkers) {
		this.bytes = bytes;
		this.numFiles = numFiles;
		this.numDirs = numDirs;
		this.writePath = writePath;
		this.dirPrefix = dirPrefix;
		this.numWorkers = numWorkers;
		// The binary path is read once here, not on each start.
		this.binaryPath = OSSMCmdsProcessor.getOSSMBinaryPath();
	}

	public InputStream write() throws IOException {

		// The template appends "/compress_file" to this directory to form the source argument.
		String fakeloadConfigPath = OSSMCmdsProcessor.getOSSMInstanceUserPath() + File.separator + ".ossm";
		String command = String.format(commandTemplateWrite, binaryPath, fakeloadConfigPath, numFiles, numDirs,
				writePath + File.separator + dirPrefix, bytes, numWorkers);
		return start(command);
	}

	public InputStream change() throws IOException {
		String fakeloadConfigPath = OSSMCmdsProcessor.getOSSMInstanceUserPath() + File.separator + ".ossm";
		String command = String.format(commandTemplateChange, binaryPath, fakeloadConfigPath, numFiles, numDirs,
				writePath + File.separator + dirPrefix, bytes, numWorkers);
		return start(command);
	}

	private InputStream start(String command) throws IOException {
		// Tokens are split on single spaces, so every formatted value, paths included, must
		// contain no spaces or the binary gets extra arguments.
		String[] tokenized = command.split(" ");
		logger.logInfo("Start workload simulation command-> " + command);
		startTime = Instant.now();
		try {
			process = new ProcessBuilder(tokenized).start();
		} catch (IOException e) {
			logger.logInfo("Failed to start Fakeload process");
			// Because the assignment above failed, stop() acts on any process that an earlier
			// start left in the field before the exception is rethrown.
			this.stop();
			throw e;
		}

		// The pid is static, so a start on any instance replaces the pid that every instance
		// signals.
		pid = process.pid();
		logger.logInfo("Workload simulation process started with pid=" + pid);
		return process.getInputStream();
	}

	public void stop() {
		Instant stop = Instant.now();
		Duration dur = Duration.between(startTime, stop);
		logger.logInfo("Workload simulation process stopped for pid=" + pid + " workload duration=" + dur.toString()
				+ " throughput=" + getThroughput(dur) + "mb/s");
		if (this.process != null) {
			this.process.destroy();
			// The check runs right after destroy(), so the forced kill applies whenever the child
			// hasn't exited by that instant.
			if (this.process.isAlive()) {
				this.process.destroyForcibly();
			}
		}
		this.process = null;
	}

	private Long getThroughput(Duration duration) {
		Long mbPerSecond = 0l;
		try {
			// Example: 1 file, 10 directories and 1073741824 bytes give 10737418240 bytes; over
			// 100 seconds that is 107374182 bytes per second, and dividing by 1048576 gives 102.
			// Runs under one second divide by zero, and non-numeric fields fail to parse; both are
			// caught and return 0.
			Long totalBytes = Long.parseLong(numFiles) * Long.parseLong(numDirs) * Long.parseLong(bytes);
			Long throughput = totalBytes / duration.getSeconds();
			mbPerSecond = throughput / BYTES_IN_MB;
		} catch (Exception e) {
			// Ignore
		}
		return mbPerSecond;
	}

	public boolean isAlive() {
		boolean isAlive = false;
		if (process != null) {
			isAlive = this.process.isAlive();
		}
		return isAlive;
	}

	/**
	 * This method send unix signal "USR1" to fakeload process for stats
	 */
	public String sendStatusSignal() {
		// The command is built and logged, and then returned, even when the pid is still 0 and
		// nothing is sent.
		String command = "kill -s USR1 " + pid;
		logger.logInfo("Sending workload generation status signal=" + command);
		if (pid > 0) {
			try {
				String[] tokenized = command.split(" ");
				// The kill process is neither waited for nor checked, so a signal that fails
				// inside it goes unreported.
				new ProcessBuilder(tokenized).start();
			} catch (Exception e) {
				logger.logInfo("Unable to send USR sig for stats");
			}
		}
		return command;
	}

	public String getBytes() {
		return bytes;
	}

	/**
	 * Setters only affect the command built by the next write() or change() and the throughput
	 * that stop() computes.
	 */
	public void setBytes(String bytes) {
		this.bytes = bytes;
	}

	public String getNumFiles() {
		return numFiles;
	}

	public void setNumFiles(String numFiles) {
		this.numFiles = numFiles;
	}

	public String getNumDirs() {
		return numDirs;
	}

	public void setNumDirs(String numDirs) {
		this.numDirs = numDirs;
	}

	public String getWritePath() {
		return writePath;
	}

	public void setWritePath(String writePath) {
		this.writePath = writePath;
	}

	public String getDirPrefix() {
		return dirPrefix;
	}

	public void setDirPrefix(String dirPrefix) {
		this.dirPrefix = dirPrefix;
	}

	public String getNumWorkers() {
		return numWorkers;
	}

	public void setNumWorkers(String numWorkers) {
		this.numWorkers = numWorkers;
	}

}
