/*
 * Paints an analogue clock face around (220,220), the centre of the 440-pixel window. It draws 60
 * tick marks near radius R, then the second, minute and hour hands from the current time, then a
 * white hub over their roots.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Calendar;

import javax.swing.JPanel;

class SCpanel extends JPanel {
    public void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        Graphics2D g2D = (Graphics2D) graphics;
        Calendar cal = Calendar.getInstance();
        g2D.translate(220, 220);
        double R = 200.0;
        double[] X1 = new double[31];
        double[] Y1 = new double[31];
        double[] X2 = new double[31];
        double[] Y2 = new double[31];
        double[] X3 = new double[31];
        double[] Y3 = new double[31];
        double[] X4 = new double[31];
        double[] Y4 = new double[31];
        g2D.setPaint(Color.white);
        g2D.setStroke(new BasicStroke(3));
        double a = 0.0;
        // Each pass draws the tick at angle a and the one opposite it. Steps of 6 degrees over 31
        // passes cover a full circle, and the last pass redraws the 0 and 180 degree pair.
        for (int i = 0; i < 31; i++) {
            // Every fifth tick (every 30 degrees) is red; the paint is reset to white after the
            // pair is drawn.
            if (i % 5 == 0) g2D.setPaint(Color.red);
            // Ticks at 0, 90 and 180 degrees (and their opposites) start 12 pixels inside R
            // instead of 5, so the four quarter marks are longer.
            if (i % 15 == 0) {
                X1[i] = (R - 12) * Math.cos(a * 3.1416 / 180.0);
                Y1[i] = (R - 12) * Math.sin(a * 3.1416 / 180.0);
            } else {
                X1[i] = (R - 5) * Math.cos(a * 3.1416 / 180.0);
                Y1[i] = (R - 5) * Math.sin(a * 3.1416 / 180.0);
            }
            X2[i] = (-1) * X1[i];
            Y2[i] = (-1) * Y1[i];
            X3[i] = (R + 5) * Math.cos(a * 3.1416 / 180.0);
            Y3[i] = (R + 5) * Math.sin(a * 3.1416 / 180.0);
            X4[i] = (-1) * X3[i];
            Y4[i] = (-1) * Y3[i];
            g2D.drawLine((int) X1[i], (int) Y1[i], (int) X3[i], (int) Y3[i]);
            g2D.drawLine((int) X2[i], (int) Y2[i], (int) X4[i], (int) Y4[i]);
            a = a + 6;
            if (i % 5 == 0) g2D.setPaint(Color.white);
        }
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        g2D.setPaint(Color.RED);
        g2D.setStroke(new BasicStroke(1));
        // Subtracting a quarter turn makes zero point up, since angle 0 points right. At second 15
        // the angle is 0, so the hand points to 3 o'clock.
        g2D.drawLine(0, 0, (int) ((R - 15) * Math.cos(((double) second / 60 - 0.25) * 3.1416 * 2.0)),
                (int) ((R - 15) * Math.sin(((double) second / 60 - 0.25) * 3.1416 * 2.0)));
        g2D.setPaint(Color.BLUE);
        g2D.setStroke(new BasicStroke(4));
        g2D.drawLine(0, 0, (int) ((R - 25) * Math.cos(((double) minute / 60 - 0.25) * 3.1416 * 2.0)),
                (int) ((R - 25) * Math.sin(((double) minute / 60 - 0.25) * 3.1416 * 2.0)));
        g2D.setPaint(Color.DARK_GRAY);
        g2D.setStroke(new BasicStroke(7));
        // Uses the 24-hour value over 12, so 15 gives 1.25 turns, the same direction as 3. The
        // hand moves only when the hour changes.
        g2D.drawLine(0, 0, (int) ((R - 70) * Math.cos(((double) hour / 12 - 0.25) * 3.1416 * 2.0)),
                (int) ((R - 70) * Math.sin(((double) hour / 12 - 0.25) * 3.1416 * 2.0)));
        g2D.setPaint(Color.white);
        g2D.setStroke(new BasicStroke(1));
        // A full 360-degree arc in a 14-pixel box fills a disc centred on the origin.
        g2D.fillArc(-7, -7, 14, 14, 0, 360);
    }
}
