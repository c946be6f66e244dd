/*
 * Background thread that asks the platform to open a fixed web page and, when the close flag is
 * set, destroys the MIDlet one second later.
 */
import javax.microedition.midlet.MIDlet;

public final class ExitLinkThread extends Thread {
	private boolean closeAfterRequest;
	private MIDlet midlet;

	public ExitLinkThread(MIDlet midlet, boolean closeAfter) {
		this.closeAfterRequest = closeAfter;
		this.midlet = midlet;
		
	}

	public final void run() {
		try {
			
			this.midlet.platformRequest("http://portal.example/gamecms/go/jpgd");
			// Without the close flag, the thread ends here and the MIDlet keeps running.
			if (!this.closeAfterRequest) {
				return;
			}
			Thread.sleep(1000L);
			this.midlet.notifyDestroyed();
		} catch (Exception e) {
			
		}
	}
}
