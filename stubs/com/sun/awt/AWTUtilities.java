// Stand-in for JDK 8's com.sun.awt.AWTUtilities, which later JDKs dropped:
// just the two members SCframe calls, handing on to java.awt.Window.
package com.sun.awt;

import java.awt.Shape;
import java.awt.Window;

public class AWTUtilities {
    public static void setWindowShape(Window window, Shape shape) {
        window.setShape(shape);
    }

    public static void setWindowOpacity(Window window, float opacity) {
        window.setOpacity(opacity);
    }
}
