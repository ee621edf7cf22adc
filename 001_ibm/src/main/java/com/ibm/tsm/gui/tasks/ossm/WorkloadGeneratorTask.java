package com.ibm.tsm.gui.tasks.ossm;

import com.ibm.evo.events.PollingManager;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.ossm.OSSMCmdsProcessor;
import com.ibm.tsm.command.ossm.OSSMException;
import com.ibm.tsm.command.ossm.OSSMFakeLoad;
import com.ibm.tsm.gui.events.TsmResourceEvent;
import com.ibm.tsm.gui.tasks.BaseTsmTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.time.Instant;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class WorkloadGeneratorTask extends BaseTsmTask
{
	private static final long serialVersionUID = 1L;

	private static final String prefixes = "abcdefghijklmnopqrstuvwxyz";

	private static final String VM_NAME = "SIMVM1";

	/**
	 * 2^30 still fits in an int; doubling it would overflow.
	 */
	private static final Integer BYTES_IN_GB = 1024 * 1024 * 1024;
	private static final Integer BYTES_IN_MB = 1024 * 1024;

	private static final Integer FAKELOAD_WORKERS = 10;

	// The initial data written to the file
	private Integer totalSizeGB;

	// The number of times we inject a new snapshot
	private Integer duration;

	// This is the size of each file that will be created by fakeload
	private Integer fileSize = BYTES_IN_GB;

	private OSSMFakeLoad fakeload = null;

	private Instant simulationStartTime = null;

	public WorkloadGeneratorTask(Integer totalSizeGB, Integer duration)
	{
		super();

		this.totalSizeGB = totalSizeGB;
		this.duration = duration;

		// One step for the volume, totalSizeGB steps per write, one per snapshot and one per clone
		maxSteps = 1 + (totalSizeGB * duration) + (duration) + (duration);

		// Write multiple files at the same time with parallel workers to go quicker, using the
		// largest worker count up to FAKELOAD_WORKERS that splits the total size evenly
		int workers = FAKELOAD_WORKERS;
		while (totalSizeGB % workers != 0)
		{
			workers--;
		}
		Integer worksize = totalSizeGB / workers;

		fakeload = new OSSMFakeLoad(this.fileSize.toString(), worksize.toString(), Integer.toString(workers), "",
				"a", Integer.toString(workers));
	}

	@Override
	public Object call() throws Exception
	{
		// Start time for the total duration log
		simulationStartTime = Instant.now();

		setProgress(0, maxSteps);

		checkCancelled();

		stepStart("tasks", "creatingOSSMVolume", VM_NAME);
		JSONObject volume = JSONObject.parse(OSSMCmdsProcessor.createTPVolume(VM_NAME).toString());
		stepCompleted();
		setProgress(++currentStep, maxSteps);

		String path = volume.get("path").toString();
		String volId = volume.get("id").toString();

		doWrite("write", path, Integer.toString(1));

		JSONObject snapshot = createSnapshot(volId);

		createSnapshotClone(snapshot);

		// Starts at 1 because the first write, snapshot and clone happen before the loop, giving
		// duration rounds in all with iterations labelled 1 to duration.
		for (int i = 1; i < duration; i++)
		{
			// The initial dump of data is done before the loop

			doWrite("write", path, Integer.toString(i + 1));

			snapshot = createSnapshot(volId);

			createSnapshotClone(snapshot);
		}

		return null;
	}

	/**
	 * @param snapshot
	 * @throws IOException
	 */
	private void createSnapshotClone(JSONObject snapshot) throws IOException
	{
		checkCancelled();

		String snapshotId = snapshot.get("id").toString();

		// Millisecond time plus snapshot id, so clones made from different snapshots get different
		// names.
		String cloneName = "clone" + new Date().getTime() + "-" + snapshotId;

		logger.logInfo("Creating snapshot clone for snapshot=" + snapshotId + " clone name=" + cloneName);

		stepStart("tasks", "creatingSnapshotClone");
		OSSMCmdsProcessor.createSnapshotClone(cloneName, snapshotId);
		stepCompleted();
		setProgress(++currentStep, maxSteps);

		// Send a 'create event' for the snapshot
		TsmResourceEvent evt = new TsmResourceEvent(TsmResourceEvent.EventType.CREATED, snapshot, "OSSM_SNAPSHOT");
		PollingManager.addEvent(evt);
	}

	/**
	 * @param volId
	 * @return the created snapshot
	 * @throws IOException
	 */
	private JSONObject createSnapshot(String volId) throws IOException
	{
		checkCancelled();

		Instant snapshotShotStartTime = Instant.now();

		logger.logInfo("Creating snapshot...");
		stepStart("tasks", "creatingSnapshot");
		JSONObject snapshot = JSONObject.parse(OSSMCmdsProcessor.createSnapshot(volId).toString());

		Instant endTime = Instant.now();
		Duration dur = Duration.between(snapshotShotStartTime, endTime);
		logger.logInfo("Snapshot creation duration=" + dur.toString());

		stepCompleted();
		setProgress(++currentStep, maxSteps);

		return snapshot;
	}

	/**
	 * 
	 * @param mode
	 * @param path
	 * @param iteration
	 * @throws IOException
	 */
	private void doWrite(String mode, String path, String iteration) throws IOException
	{
		stepStart("tasks", "runningBackup", iteration);
		fakeload.setWritePath(path);

		BufferedReader reader = null;
		ScheduledExecutorService exec = null;

		try
		{
			checkCancelled();

			// Any mode other than "write" runs change instead.
			InputStream is = mode.equals("write") ? fakeload.write() : fakeload.change();

			reader = new BufferedReader(new InputStreamReader(is));

			// Thread for the status signal sender
			ThreadFactory tf = (runnable) -> {
				return new Thread(runnable, "FakeloadStatusSigSender");
			};
			exec = Executors.newSingleThreadScheduledExecutor(tf);

			// Schedule sending a signal to fakeload to provide status at regular intervals
			exec.scheduleAtFixedRate(() -> {
				logger.logInfo("Sending USR1 signal to fakeload process.. ");
				fakeload.sendStatusSignal();
			}, 3, 10, TimeUnit.SECONDS);

			String line;
			// If the fakeload process completes (either success or failure) then let's
			// break from this loop
			while ((line = reader.readLine()) != null && fakeload.isAlive())
			{
				checkCancelled();
				logger.logInfo("Received message from fakeload process " + line);

				if (line.startsWith("Completed Files"))
				{
					String parts[] = line.split(":");

					if (parts.length > 1)
					{
						try
						{
							int completedFiles = Integer.parseInt(parts[1].trim());

							// Each completed file is 1 GB (fileSize), so it counts as one step on
							// top of currentStep; currentStep itself only moves once the whole
							// write has finished.
							setProgress(currentStep + completedFiles, maxSteps);
						}
						catch (NumberFormatException e)
						{
							logger.logInfo("Unable to parse status line " + line);
						}
					}
				}
				else if (line.trim().equals("**** write validation errors found *****"))
				{
					// indicates we want to give up straight away as no point
					// waiting for n hours!

					logger.logInfo("Fakeload returned write validation errors - Write failed");
					// Leaving here still runs the finally block, which stops fakeload.
					throw new OSSMException("Write failed");
				}

			}

			logger.logInfo("Fakeload line = null process finished");
		}
		finally
		{
			logger.logInfo("Fakeload shutting down");

			if (exec != null)
			{
				// The signal sender is stopped before fakeload so no status signal goes to a
				// stopped process.
				exec.shutdownNow();
			}
			fakeload.stop();

			if (reader != null)
			{
				reader.close();
			}
		}

		stepCompleted();
		// Progress moves by the full totalSizeGB whatever count fakeload last reported, which
		// keeps it in line with maxSteps.
		currentStep += totalSizeGB;
		setProgress(currentStep, maxSteps);
	}

	@Override
	public void onTaskFinished()
	{
		// Null when call() never started, so no duration is logged.
		if (simulationStartTime != null)
		{
			Instant endTime = Instant.now();
			Duration dur = Duration.between(simulationStartTime, endTime);

			logger.logInfo("Total workload simulation duration=" + dur.toString());
		}

		super.onTaskFinished();
	}

}
