/*
 * Opens a borderless, circular, 75%-opaque window centred on the screen and fills it with the
 * clock panel. The window can be dragged from any point and Escape exits the program. The
 * constructor then loops forever, asking the panel to repaint so the hands follow the time.
 */
import com.sun.awt.AWTUtilities;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.Ellipse2D;

import javax.swing.JFrame;

class SCframe extends JFrame {
	SCpanel panel = new SCpanel();

	public SCframe()
	{
		// Holds the window-relative point where the mouse button went down. The drag handler moves
		// the window so that this point stays under the cursor.
		Point pressPoint = new Point(0, 0);
		int width = 440;
		int height = 440;
		setUndecorated(true);
		AWTUtilities.setWindowShape(this, new Ellipse2D.Double(0, 0, width, height));
		AWTUtilities.setWindowOpacity(this, 0.75f);
		Dimension sr = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the window on the screen, e.g. on a 1920-wide screen x = (1920 - 440) / 2 = 740.
		setBounds((sr.width - width) / 2, (sr.height - height) / 2, width, height);
		panel.setBackground(Color.black);
		add(panel);
		setVisible(true);

		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent event) {
				super.mousePressed(event);
				pressPoint.x = event.getX();
				pressPoint.y = event.getY();
			}
		});
		addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent event) {
				super.mouseDragged(event);
				Point location = getLocation();
				// Event coordinates are relative to the window, e.g. a press at (100,50) followed
				// by a drag to (110,55) moves the window by (10,5).
				setLocation(location.x + event.getX() - pressPoint.x, location.y + event.getY() - pressPoint.y);
			}
		});
		addKeyListener(new KeyAdapter() {
			// Escape closes the clock
			public void keyPressed(KeyEvent event) {
				super.keyPressed(event);
				if (KeyEvent.VK_ESCAPE == event.getKeyCode()) System.exit(0);
			}
		});
		// The constructor never returns from here. The listeners still run because events are
		// dispatched on the Swing event thread.
		for (; ; ) {
			panel.repaint();
		}
	}
}
