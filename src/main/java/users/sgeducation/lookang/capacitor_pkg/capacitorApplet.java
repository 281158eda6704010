/*
 * Applet entry point that registers resource paths and description pages, then builds the
 * capacitor model in the browser's frame or without one. It delegates reset, initialize and stop
 * to the model's simulation.
 */
package users.sgeducation.lookang.capacitor_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class capacitorApplet extends LauncherApplet {

	static {
		OSPRuntime.loadTranslatorTool = false;
		OSPRuntime.loadVideoTool      = false;
		OSPRuntime.loadDataTool       = false;
		OSPRuntime.loadExportTool     = false;
	}

	public void init() {
		super.init();
		ResourceLoader.addAppletSearchPath("/users/sgeducation/sampleuser/");
		ResourceLoader.addSearchPath(getCodeBase()+"users/sgeducation/sampleuser/");
		ResourceLoader.addSearchPath("users/sgeducation/sampleuser/");
		capacitor._addHtmlPageInfo("Capacitor","_default_", "Capacitor", "./capacitor_Intro_1.html");
		capacitor._addHtmlPageInfo("Activities","_default_", "Activities", "./capacitor_Intro_2.html");

		// With a parent frame the main window is named MainWindow; otherwise it gets no name.
		if (getParentFrame()!=null) {
			_model = new capacitor("MainWindow", getParentFrame(), getCodeBase(), this, null, true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		else {
			_model = new capacitor(null, null, getCodeBase(), this, null, true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}

		// Runs only after the model exists, because it works on the simulation.
		_simulation.initMoodle();

	}

	public void _reset() { _model._reset(); }
	public void _initialize() { _model._initialize(); }

	public void stop( ) {
		// Stopping the applet ends the simulation.
		_model.getSimulation().onExit();
	}

}
