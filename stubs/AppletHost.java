/*
 * Hosts capacitorApplet in a frame; each name=value argument becomes a parameter.
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import users.sgeducation.lookang.capacitor_pkg.capacitor;
import users.sgeducation.lookang.capacitor_pkg.capacitorApplet;

/**
 * Stand-in for a browser's applet runtime, which these machines lack: runs capacitorApplet in a
 * frame. Usage: AppletHost name=value ... (the applet's parameters). The code base is the folder
 * of the classes.
 */
@SuppressWarnings("removal")
public class AppletHost {
	public static void main(String[] args) {
		Map<String, String> parameters = new HashMap<String, String>();
		for (String arg : args) {
			String[] pair = arg.split("=", 2);
			parameters.put(pair[0], pair.length > 1 ? pair[1] : "");
		}
		URL codeBase = AppletHost.class.getProtectionDomain().getCodeSource().getLocation();
		capacitorApplet applet = new capacitorApplet();
		applet.setStub(new AppletStub() {
			// Always true, whereas a browser's applet is active only from start until stop.
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return codeBase; }
			public URL getCodeBase() { return codeBase; }
			public String getParameter(String name) { return parameters.get(name); }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
		});
		JFrame frame = new JFrame("Applet");
		frame.add(applet);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				frame.dispose();
			}
		});
		applet.init();
		frame.setSize(capacitor._getEjsAppletDimension());
		frame.setVisible(true);
		applet.start();
	}
}
