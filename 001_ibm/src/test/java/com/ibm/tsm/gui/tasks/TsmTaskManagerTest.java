/*
 * Sets everything up once for the class. That means a polling provider that discards events, the
 * event service subscribed to polling, a started task manager, a config hub connection to
 * StandInHub's default data, and a session carrying ADMIN, with commands in REAL mode. Each test
 * goes through run, which subscribes a consumer to the event service and adds and starts the task.
 * run then collects the task copies carried by the task's events until one reports Completed or
 * Cancelled, and returns them in arrival order. Assertions read the step states and statuses in
 * those copies and the commands DsmAdminAPI received. stop undoes the set-up, deleting the trust
 * store and the password property only if this class introduced them.
 */
package com.ibm.tsm.gui.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.evo.events.ClientConsumableEvent;
import com.ibm.evo.events.IPollingProvider;
import com.ibm.evo.events.PollResponse;
import com.ibm.evo.events.PollingManager;
import com.ibm.evo.msg.Bundles;
import com.ibm.evo.util.UserSession;
import com.ibm.tsm.command.StandInHub;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.gui.authentication.TsmUserAuthInfo;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.MgmtConnection;
import com.ibm.tsm.gui.connections.manage.ConfigOpsCenterInfo;
import com.ibm.tsm.gui.events.EventService;
import com.ibm.tsm.gui.events.TaskEvent;
import com.ibm.tsm.gui.rpc.handlers.CommandRPC;
import com.ibm.tsm.gui.tasks.BaseTsmTask.StepState;
import com.ibm.tsm.gui.tasks.servers.UpdateCmdsTask;
import com.tivoli.dsm.adminapi.api.DsmAdminAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs UpdateCmdsTask through TsmTaskManager as the RPC handlers do (addTask, then startTask; the
 * first test takes the task from CommandRPC.updateCmds) against the admin API stand-in with its default data (server SERVER1, administrator ADMIN /
 * admin-pw), and watches the task events that reach the event service.
 */
public class TsmTaskManagerTest {

	private static final String SERVER = "SERVER1";
	private static final String ADMIN = "ADMIN";
	private static final String PASSWORD = "admin-pw";

	/** The trust store that ConnectionManager writes in the working directory, and its password. */
	private static final File TRUSTSTORE = new File("gui-truststore.jks");
	private static final String TRUSTSTORE_PASSWORD_PROPERTY = "javax.net.ssl.trustStorePassword";
	/**
	 * Recorded before the connection is made, so stop deletes only a trust store this class caused
	 * to be written.
	 */
	private static boolean hadTruststore;
	/**
	 * null when the property was unset; only then does stop clear it again.
	 */
	private static String trustStorePassword;

	private static final TsmTaskManager manager = new TsmTaskManager();
	private static final EventService eventService = new EventService();

	@BeforeAll
	public static void start() {
		// as ApplicationBehavior: events go to the event service, the polling provider drops them
		PollingManager.setProvider(new IPollingProvider() {
			@Override
			public void startup() {
			}

			@Override
			public void shutdown() {
			}

			@Override
			public void addEvent(ClientConsumableEvent event) {
			}

			@Override
			public PollResponse poll(long clientId, boolean block, long cursor) {
				return null;
			}
		});
		// Subscribed before any task starts, so no event of the first task is missed.
		PollingManager.subscribe(eventService);
		manager.startup();

		// the stand-in as the configuration hub, and a signed-on user whose tasks use it
		hadTruststore = TRUSTSTORE.exists();
		trustStorePassword = System.getProperty(TRUSTSTORE_PASSWORD_PROPERTY);
		if (trustStorePassword == null) {
			System.setProperty(TRUSTSTORE_PASSWORD_PROPERTY, "test-truststore-pw");
		}
		// With no properties file, startup leaves the manager unconfigured; the hub connection is
		// then opened directly rather than through configureServer.
		new ConnectionManager().startup();
		MgmtConnection hub = ConnectionManager.createHubMgmtConnection("localhost", 1500, ADMIN, PASSWORD, false, false);
		ConnectionManager.createConfigHubConnection(new ConfigOpsCenterInfo(hub, PASSWORD));
		UserSession.setSession(null);
		TsmUserAuthInfo user = new TsmUserAuthInfo();
		user.setUsername(ADMIN);
		user.setPassword(PASSWORD);
		// The user is stored under the UserAuth attribute of a session that wraps the StandInHub
		// request.
		UserSession.wrap(StandInHub.request()).attr("UserAuth", user);
		CommandFacade.setMode(CommandFacade.Mode.REAL);
	}

	@AfterAll
	public static void stop() {
		manager.shutdown();
		PollingManager.unsubscribe(eventService);
		ConnectionManager.closeConfigHubConnection();
		UserSession.setSession(null);
		CommandFacade.setMode(null);
		if (!hadTruststore) {
			TRUSTSTORE.delete();
		}
		if (trustStorePassword == null) {
			System.clearProperty(TRUSTSTORE_PASSWORD_PROPERTY);
		}
	}

	@Test
	public void aTaskRunsItsStepsAndEndsCompleted() throws Exception {
		String[] cmds = { "UPDATE ADMIN OPERATOR CONTACT=tasks", "SET ACTLOGRETENTION 30" };
		// The task built by CommandRPC.updateCmds goes through the same add-and-start path as the
		// hand-built tasks below.
		List<BaseTsmTask> seen = run((BaseTsmTask) CommandRPC.updateCmds(SERVER, cmds), null);

		// The first event already shows the task Running.
		assertEquals(BaseTask.State.Running, seen.get(0).getState());
		for (String cmd : cmds) {
			assertTrue(DsmAdminAPI.receivedCommands().stream().anyMatch(c -> c.startsWith(cmd)), cmd);
			// Each command shows a Started step and a Completed step whose status quotes the
			// command, ending in a full stop.
			assertTrue(has(seen, StepState.Started, "Issuing command " + cmd + "."));
			assertTrue(has(seen, StepState.Completed, "Issuing command " + cmd + "."));
		}
		// After the last command, a Status step reports that every command succeeded.
		assertTrue(has(seen, StepState.Status, "All commands completed successfully."));
		assertFalse(seen.stream().anyMatch(t -> t.getState() == BaseTask.State.Failure));
		BaseTsmTask last = seen.get(seen.size() - 1);
		assertEquals(BaseTask.State.Completed, last.getState());
		// Progress on the final copy is 100.
		assertEquals(100, last.getProgress());
	}

	@Test
	public void aCancelledTaskStopsAtItsNextCheck() throws Exception {
		String[] cmds = { "UPDATE ADMIN OPERATOR CONTACT=first", "UPDATE ADMIN OPERATOR CONTACT=second" };
		UpdateCmdsTask task = new UpdateCmdsTask(SERVER, cmds);
		// cancelled, as by the browser, once the first command is done
		List<BaseTsmTask> seen = run(task, t -> {
			if (t.getStepState() == StepState.Completed) {
				TsmTaskManager.cancelTask(task.getId());
			}
		});

		assertTrue(DsmAdminAPI.receivedCommands().stream().anyMatch(c -> c.startsWith(cmds[0])));
		// The second command never reached the hub.
		assertFalse(DsmAdminAPI.receivedCommands().stream().anyMatch(c -> c.startsWith(cmds[1])));
		assertFalse(has(seen, StepState.Started, "Issuing command " + cmds[1] + "."));
		// The final copy is Cancelled, which is also what ended run's wait.
		assertEquals(BaseTask.State.Cancelled, seen.get(seen.size() - 1).getState());
	}

	@Test
	public void aRefusedCommandFailsItsStepAndTheTask() throws Exception {
		// The hub refuses a select on a table that does not exist.
		List<BaseTsmTask> seen = run(new UpdateCmdsTask(SERVER, new String[] { "SELECT * FROM NO_SUCH_TABLE" }), null);

		// get() throws if no Failed step arrived, which fails the test.
		BaseTsmTask failed = seen.stream().filter(t -> t.getStepState() == StepState.Failed).findFirst().get();
		assertEquals("The command failed.", failed.getStatus());
		assertEquals(BaseTask.State.Failure, failed.getState());
		// The server's messages about the refused command travel with the failed step.
		assertNotNull(failed.getSvrMsgs());
		assertFalse(failed.getSvrMsgs().isEmpty());
		BaseTsmTask last = seen.get(seen.size() - 1);
		// The task still ends Completed, with a status that reports some failures; run would
		// otherwise have timed out waiting.
		assertEquals(Bundles.getString(Bundles.Bundle.Evo, Locale.ENGLISH, "task.completed.somefailures"),
				last.getStatus());
	}

	/**
	 * Adds and starts the task and returns the copies of it that its events carried to the event
	 * service, up to the end of the task. onEvent sees each copy as it arrives.
	 */
	private static List<BaseTsmTask> run(BaseTsmTask task, Consumer<BaseTsmTask> onEvent) throws Exception {
		// Synchronized because copies are added from the event service's side while the test
		// thread reads the list after the latch.
		List<BaseTsmTask> seen = Collections.synchronizedList(new ArrayList<BaseTsmTask>());
		CountDownLatch ended = new CountDownLatch(1);
		// A one-element array lets the lambda hand the final message's JSON to the test thread.
		String[] lastJson = new String[1];
		EventService.IConsumer consumer = msg -> {
			// Events of other tasks, including any still running from earlier tests, are filtered
			// out by checking that the topic ends with this task's id.
			if (msg.getEvent() instanceof TaskEvent && msg.getEvent().getTopic().endsWith(task.getId())) {
				BaseTsmTask copy = ((TaskEvent) msg.getEvent()).getTask();
				seen.add(copy);
				if (onEvent != null) {
					onEvent.accept(copy);
				}
				// Failure is not an end state here: a task with a failed step still ends
				// Completed, as the third test shows.
				if (copy.getState() == BaseTask.State.Completed || copy.getState() == BaseTask.State.Cancelled) {
					// the message as the browser gets it
					lastJson[0] = msg.toJSON();
					ended.countDown();
				}
			}
		};
		eventService.subscribe(consumer);
		try {
			TsmTaskManager.addTask(task);
			TsmTaskManager.startTask(task.getId());
			// Waits up to 60 seconds for an end state.
			assertTrue(ended.await(60, TimeUnit.SECONDS), "the task did not end");
			// The JSON of the final message must carry the task's id.
			assertTrue(lastJson[0].contains(task.getId()));
		} finally {
			// Unsubscribed even on failure, so events of later runs do not land in this list.
			eventService.unsubscribe(consumer);
		}
		return seen;
	}

	private static boolean has(List<BaseTsmTask> seen, StepState step, String status) {
		// A copy matches only when both the step state and the exact status text agree.
		return seen.stream().anyMatch(t -> t.getStepState() == step && status.equals(t.getStatus()));
	}
}
