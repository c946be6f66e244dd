/*
 * Shows a new MainCanvas bound to this MIDlet each time the platform starts it; pause and destroy
 * do nothing.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class GameMIDlet extends MIDlet {
	public final void startApp() {
		Display.getDisplay(this).setCurrent(new MainCanvas(this));
	}

	public final void pauseApp() {
	}

	public final void destroyApp(boolean unconditional) {
	}
}
