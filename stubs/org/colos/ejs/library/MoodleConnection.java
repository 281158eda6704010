package org.colos.ejs.library;

/**
 * Stand-in for the runtime library's link to a Moodle server, which cannot be had here: it is
 * made, and connects to nothing.
 */
public class MoodleConnection {
	public MoodleConnection(LauncherApplet applet, Simulation simulation) {
	}
}
