/*
 * Runs GameMIDlet in a headless MicroEmulator, then swaps the emulator held by MIDletBridge for a
 * proxy that logs platformRequest and notifyDestroyed before passing every call on to the real
 * host. Each test then checks that log, and restore puts the real host back.
 */
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;
import org.microemu.app.Headless;

/** Starts GameMIDlet in the headless host and records the host's platformRequest and notifyDestroyed calls. */
public class GameMIDletTest {
	private static final String URL = "platformRequest http://portal.example/gamecms/go/jpgd";
	private final List<String> calls = new Vector<String>();
	private MicroEmulator host;
	private MIDlet midlet;

	@Before
	public void start() throws Exception {
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] { "--appclassloader", "system", "GameMIDlet" });
		host = MIDletBridge.getMicroEmulator();
		MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { MicroEmulator.class }, (proxy, method, args) -> {
					String name = method.getName();
					if (name.equals("platformRequest")) {
						calls.add(name + " " + args[0]);
					} else if (name.equals("notifyDestroyed")) {
						calls.add(name);
					}
					return method.invoke(host, args);
				}));
		midlet = MIDletBridge.getCurrentMIDlet();
		// startApp sets the canvas on its own, so wait here until press has a current canvas to
		// use.
		while (Display.getDisplay(midlet).getCurrent() == null) {
			Thread.sleep(10);
		}
	}

	@After
	public void restore() {
		MIDletBridge.setMicroEmulator(host);
	}

	private void press(int... keys) throws Exception {
		Canvas canvas = (Canvas) Display.getDisplay(midlet).getCurrent();
		for (int key : keys) {
			// RIGHT is a game action, not a key code, so it is mapped through getKeyCode, while
			// the digit constants are already key codes.
			MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(key == Canvas.RIGHT ? canvas.getKeyCode(key) : key);
		}
		// Gives the thread started by a confirmed yes time to make its calls before the test
		// checks the log.
		Thread.sleep(1500);
	}

	@Test
	public void yesOpensThePortalThenEndsTheMIDlet() throws Exception {
		press(Canvas.KEY_NUM1, Canvas.KEY_NUM5);
		assertEquals(Arrays.asList(URL, "notifyDestroyed"), calls);
	}

	@Test
	public void noGoesBackWithoutRequest() throws Exception {
		// RIGHT moves the selection to no, so 5 only closes the question.
		press(Canvas.KEY_NUM1, Canvas.RIGHT, Canvas.KEY_NUM5);
		assertEquals(Arrays.asList(), calls);
	}

	@Test
	public void exitLinkWithoutCloseLeavesTheMIDletRunning() {
		// run is called on this thread, so the log is complete without waiting.
		new ExitLinkThread(midlet, false).run();
		assertEquals(Arrays.asList(URL), calls);
	}
}
