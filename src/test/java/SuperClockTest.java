/*
 * Exercises the clock window through JUnit and AWT. A daemon thread launches SuperClock.main once
 * for the class, and start polls the open frames until it finds the showing SCframe, kept in the
 * shared static frame that the first three tests read. Name ordering runs the geometry and drag
 * checks before the escape check. The escape check runs the clock as a child process driven by a
 * Robot, while the painting check renders a fresh SCpanel into an image and samples pixels where
 * each hand should lie.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// the escape test disposes the frame that the tests before it use
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SuperClockTest {
    static SCframe frame;
    static Dimension screen = java.awt.Toolkit.getDefaultToolkit().getScreenSize();

    @BeforeClass
    public static void start() throws InterruptedException {
        // SCframe's constructor repaints forever
        Thread main = new Thread(() -> SuperClock.main(new String[0]));
        // Daemon, so the endlessly running main thread does not keep the test JVM alive.
        main.setDaemon(true);
        main.start();
        // Polls up to 100 times at 100 ms, about ten seconds; if nothing shows, frame stays null
        // and the later tests fail.
        for (int i = 0; i < 100 && frame == null; i++) {
            Thread.sleep(100);
            for (Frame shown : Frame.getFrames())
                if (shown instanceof SCframe && shown.isShowing()) frame = (SCframe) shown;
        }
    }

    @Test
    public void aStartShowsRoundTranslucentCentredClock() {
        assertTrue(frame.isUndecorated());
        // A centred 440 by 440 window: on a 1920 by 1080 screen its corner is (740, 320).
        assertEquals(new Rectangle((screen.width - 440) / 2, (screen.height - 440) / 2, 440, 440), frame.getBounds());
        // (220, 3) lies near the top of a circle inside the bounds, while (10, 10) is a corner
        // outside it.
        assertTrue(frame.getShape().contains(220, 3) && !frame.getShape().contains(10, 10));
        assertEquals(0.75f, frame.getOpacity(), 0.001f);
        assertTrue(frame.panel.isShowing());
        assertEquals(Color.black, frame.panel.getBackground());
    }

    @Test
    public void bDragMovesWindow() throws Exception {
        Robot robot = new Robot();
        Point start = frame.getLocation();
        robot.mouseMove(start.x + 220, start.y + 300);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        try {
            robot.mouseMove(start.x + 250, start.y + 320);
            // The window should follow the pointer by the same offset, here 30 right and 20 down.
            assertMovesTo(start.x + 30, start.y + 20);
            robot.delay(500); // lets the window manager move the window too
            robot.mouseMove(start.x + 200, start.y + 340);
            assertMovesTo(start.x - 20, start.y + 40);
        } finally {
            // Released in finally so a failed assertion does not leave the button held.
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        }
    }

    static void assertMovesTo(int x, int y) throws InterruptedException {
        // Waits up to five seconds in 100 ms steps, since the move is applied asynchronously.
        for (int i = 0; i < 50 && !frame.getLocation().equals(new Point(x, y)); i++) Thread.sleep(100);
        assertEquals(new Point(x, y), frame.getLocation());
    }

    @Test
    public void cEscapeClosesClockAndOtherKeysDoNot() throws Exception {
        frame.dispose();
        // SCframe ends the process, so this clock runs in a process of its own
        Process clock = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "SuperClock").inheritIO().start();
        try {
            Robot robot = new Robot();
            // Waits up to ten seconds for the white centre pixel that the painting test expects.
            for (int i = 0; i < 100 && !Color.white.equals(robot.getPixelColor(screen.width / 2, screen.height / 2)); i++)
                Thread.sleep(100);
            robot.keyPress(KeyEvent.VK_A);
            robot.keyRelease(KeyEvent.VK_A);
            // The clock must still be running one second after A.
            assertFalse(clock.waitFor(1, TimeUnit.SECONDS));
            robot.keyPress(KeyEvent.VK_ESCAPE);
            robot.keyRelease(KeyEvent.VK_ESCAPE);
            assertTrue(clock.waitFor(10, TimeUnit.SECONDS));
            assertEquals(0, clock.exitValue());
        } finally {
            // Ends the child if an assertion failed before it exited.
            clock.destroy();
        }
    }

    @Test
    public void panelShowsCurrentTime() {
        BufferedImage image = new BufferedImage(440, 440, BufferedImage.TYPE_INT_RGB);
        SCpanel panel = new SCpanel();
        panel.setSize(440, 440);
        Calendar before, after;
        // Repaints until the second did not change during painting, so the expected angles match
        // the drawn ones.
        do {
            before = Calendar.getInstance();
            panel.paintComponent(image.createGraphics());
            after = Calendar.getInstance();
        } while (before.get(Calendar.SECOND) != after.get(Calendar.SECOND));
        assertTrue(near(image, after.get(Calendar.SECOND) / 60.0, 180, Color.red));
        assertTrue(near(image, after.get(Calendar.MINUTE) / 60.0, 150, Color.blue));
        assertTrue(near(image, after.get(Calendar.HOUR_OF_DAY) / 12.0, 100, Color.darkGray));
        assertEquals(Color.red.getRGB(), image.getRGB(220 + 197, 220));
        assertEquals(Color.white.getRGB(), image.getRGB(220, 220));
    }

    static boolean near(BufferedImage image, double turn, int radius, Color color) {
        // Subtracting a quarter turn puts zero at twelve o'clock because screen y grows downward:
        // at radius 100, turn 0 gives (220, 120) and turn 0.25 gives (320, 220).
        int x = 220 + (int) Math.round(radius * Math.cos((turn - 0.25) * 2 * Math.PI));
        int y = 220 + (int) Math.round(radius * Math.sin((turn - 0.25) * 2 * Math.PI));
        // Accepts the colour anywhere in a 5 by 5 square to absorb rounding.
        for (int dx = -2; dx <= 2; dx++)
            for (int dy = -2; dy <= 2; dy++)
                if (image.getRGB(x + dx, y + dy) == color.getRGB()) return true;
        return false;
    }
}
