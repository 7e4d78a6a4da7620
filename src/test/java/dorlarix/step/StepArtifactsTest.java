/*
 * Exercises the step artifacts through a workspace: a barrier that holds synch calls until its
 * count of agents has arrived, a console whose printMsg writes to its window and raises a numMsg
 * property, and a scheme console whose buttons emit cmd signals. The console windows are private,
 * so they are read by reflection and disposed at the end of each test.
 */
package dorlarix.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JFrame;

import org.junit.Test;

import cartago.ArtifactId;
import cartago.ArtifactObserver;
import cartago.Workspace;

public class StepArtifactsTest {

	Workspace workspace = new Workspace();

	@Test
	public void barrierHoldsTheAgentsUntilAllHaveArrived() throws Exception {
		// The barrier waits for three agents, while only two threads call synch at first.
		Barrier barrier = workspace.makeArtifact("barrier", Barrier.class, 3);
		ArrayList<Thread> agents = new ArrayList<Thread>();
		for (String agent : new String[] { "alice", "bob" }) {
			Thread thread = new Thread(() -> workspace.doAction(agent, barrier, "synch"));
			agents.add(thread);
			thread.start();
		}
		for (Thread thread : agents) {
			// A join that returns after 300 ms with the thread still alive shows that the synch
			// call is blocked.
			thread.join(300);
			assertTrue(thread.isAlive());
		}
		// The third arrival, on the test thread, releases the other two, which must then end
		// within five seconds.
		workspace.doAction("carol", barrier, "synch");
		for (Thread thread : agents) {
			thread.join(5000);
			assertFalse(thread.isAlive());
		}
	}

	@Test
	public void consoleShowsEachMessageAndCountsThem() throws Exception {
		GUIConsole console = workspace.makeArtifact("console", GUIConsole.class);
		ArrayList<Object> numMsg = new ArrayList<Object>();
		workspace.focus(console, new ArtifactObserver() {
			public void signalled(ArtifactId source, String type, Object[] args) {
			}
			public void propertyChanged(ArtifactId source, String name, Object value) {
				numMsg.add(name + "=" + value);
			}
		});
		workspace.doAction("alice", console, "printMsg", "hello");
		workspace.doAction("bob", console, "printMsg", "bye");
		Display display = (Display) displayOf(console);
		// The property changes once per message, counting 1 and then 2.
		assertEquals(Arrays.asList("numMsg=1", "numMsg=2"), numMsg);
		assertEquals("2", display.numMsgField.getText());
		assertEquals("Message from alice: hello\nMessage from bob: bye\n", display.text.getText());
		display.dispose();
	}

	@Test
	public void eachSchemeButtonSignalsItsCommand() throws Exception {
		SchemeConsole console = workspace.makeArtifact("scheme", SchemeConsole.class, "Schemes");
		ArrayList<String> signals = new ArrayList<String>();
		workspace.focus(console, (source, type, args) -> signals.add(type + Arrays.toString(args)));
		SchemeDisplay display = (SchemeDisplay) displayOf(console);
		display.schemeName.setText("sch1");
		display.missionToCommit.setText("m1");
		display.missionToLeave.setText("m2");
		display.goalToAchieve.setText("g1");
		// Each click sends the scheme name together with the field of its own row.
		display.commitMission.doClick();
		display.leaveMission.doClick();
		display.goalAchieved.doClick();
		assertEquals(Arrays.asList("cmd[commitMission, sch1, m1]", "cmd[leaveMission, sch1, m2]", "cmd[goalAchieved, sch1, g1]"), signals);
		assertEquals("Schemes", display.getTitle());
		display.dispose();
	}

	/* the console's window, which it keeps to itself */
	protected JFrame displayOf(Object console) throws Exception {
		// Looks the field up on the console's own class, so the field must be declared there under
		// that name.
		Field field = console.getClass().getDeclaredField("display");
		field.setAccessible(true);
		return (JFrame) field.get(console);
	}
}
