package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

/**
 * Stand-in for the runtime library's LauncherApplet: an applet that holds a model and shows its
 * main window's content.
 */
@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
	public Model _model;
	public Simulation _simulation;
	public View _view;

	/** The frame that holds this applet, or null. */
	public Frame getParentFrame() {
		Window window = SwingUtilities.getWindowAncestor(this);
		return window instanceof Frame ? (Frame) window : null;
	}

	/** The view's component of that name becomes the applet's content, unless it is a window. */
	public void captureWindow(Model model, String name) {
		Component component = model._getView().getComponent(name);
		if (component != null && !(component instanceof Window)) {
			getContentPane().add(component);
			validate();
		}
	}
}
