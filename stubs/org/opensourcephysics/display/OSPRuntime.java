package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Stand-in for the runtime library's OSPRuntime: the tool flags, the look and feel and the
 * launcher mode.
 */
public class OSPRuntime {
	public static boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true, loadExportTool = true;
	private static boolean launcherMode;

	/**
	 * Sets the installed look and feel of that name (case ignored) or class name; decorate asks
	 * the look and feel to draw the frames and dialogs.
	 */
	public static void setLookAndFeel(boolean decorate, String name) {
		JFrame.setDefaultLookAndFeelDecorated(decorate);
		JDialog.setDefaultLookAndFeelDecorated(decorate);
		for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
			if (info.getName().equalsIgnoreCase(name)) name = info.getClassName();
		}
		try { UIManager.setLookAndFeel(name); }
		catch (Exception e) { System.err.println("Look and feel not found: " + name); }
	}

	public static void setLauncherMode(boolean mode) { launcherMode = mode; }

	public static boolean isLauncherMode() { return launcherMode; }
}
