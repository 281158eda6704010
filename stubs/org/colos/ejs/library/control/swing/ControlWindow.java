package org.colos.ejs.library.control.swing;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the runtime library's ControlWindow: windows asked to show wait while they are
 * kept hidden, and open on the default screen.
 */
public class ControlWindow {
	public static int defaultScreen;
	private static boolean keepHidden;
	private static final List<Window> waiting = new ArrayList<Window>();

	public static void setKeepHidden(boolean keep) {
		keepHidden = keep;
		if (keep) return;
		for (Window window : waiting) show(window);
		waiting.clear();
	}

	public static void show(Window window) {
		if (keepHidden) {
			waiting.add(window);
			return;
		}
		GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		if (defaultScreen >= 0 && defaultScreen < screens.length) {
			Rectangle bounds = screens[defaultScreen].getDefaultConfiguration().getBounds();
			window.setLocation(bounds.x + window.getX(), bounds.y + window.getY());
		}
		window.setVisible(true);
	}
}
