/*
 * Draws either the lines of texts or a yes/no exit question, and keyPressed switches between the
 * two. In the first state any key opens the question with yes selected. Left and right pick a
 * button, and fire or 5 acts on it: yes starts an ExitLinkThread with true, and no goes back to
 * the text. Every key ends with repaint, so paint always shows the current asking and selected
 * fields.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The about screen, and the exit question that any key opens over it.
 */
public final class MainCanvas extends Canvas implements GameTheme {
	private MIDlet midlet;
	private boolean asking;
	// 0 is yes, 1 is no
	private int selected;

	public MainCanvas(MIDlet midlet) {
		this.midlet = midlet;
	}

	protected final void paint(Graphics g) {
		int w = getWidth();
		int lineHeight = g.getFont().getHeight();
		g.setColor(paletteSchemes[0][0]);
		g.fillRect(0, 0, w, getHeight());
		g.setColor(0xFFFFFF);
		if (!asking) {
			for (int i = 0; i < texts.length; i++) {
				g.drawString(texts[i], 2, i * lineHeight, Graphics.TOP | Graphics.LEFT);
			}
			return;
		}
		int y = getHeight() / 2;
		g.drawString(labels[2], w / 2, y - 2 * lineHeight, Graphics.TOP | Graphics.HCENTER);
		for (int i = 0; i < 2; i++) {
			// With a width of 160, the buttons start at x 20 and 100 and are each 40 wide, and
			// each label is centered at x plus 20.
			int x = w / 8 + i * w / 2;
			g.setColor(i == selected ? highlightColors[0][i] : buttonColors[i]);
			g.fillRect(x, y, w / 4, lineHeight + 4);
			g.setColor(borderColors[0]);
			g.drawRect(x, y, w / 4, lineHeight + 4);
			g.setColor(0xFFFFFF);
			g.drawString(labels[3 + i], x + w / 8, y + 2, Graphics.TOP | Graphics.HCENTER);
		}
	}

	protected final void keyPressed(int keyCode) {
		int action = getGameAction(keyCode);
		if (!asking) {
			asking = true;
			selected = 0;
		} else if (action == LEFT || action == RIGHT) {
			selected = action == LEFT ? 0 : 1;
		} else if (action == FIRE || keyCode == KEY_NUM5) {
			if (selected == 0) {
				new ExitLinkThread(midlet, true).start();
			} else {
				asking = false;
			}
		}
		repaint();
	}
}
