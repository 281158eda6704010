/*
 * Drives the capacitor model. The constructor links the model, creates the view and lets an applet
 * capture the main window. It then resets, adds the two description pages and applies the locale.
 * setViewLocale fills the visible text and number formats of the view elements before the base
 * class does its own locale work. initMoodle opens a Moodle connection only when the applet
 * supplies a full set of parameters.
 */
package users.sgeducation.lookang.capacitor_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class capacitorSimulation extends Simulation {
	private capacitorView mMainView;

	/**
	 * The model is attached before the view is created, and the view is created before the reset,
	 * so the reset can update both.
	 */
	public capacitorSimulation(capacitor _model, String _viewFactoryClassName, Frame _frame, URL _codebase, boolean _autoPlayFirst) {
		videoUtil = new VideoUtil();
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch (Exception exc) { setUnderEjs(false); }

		setCodebase(_codebase);
		setModel(_model);

		// --- EJS-generated method (custom)
		_model._simulation = this;
		_model._view = mMainView = new capacitorView(this, _viewFactoryClassName, _frame);
		setView(_model._view);
		// An applet host takes over the main window instead of leaving it free-standing.
		if (_model._isApplet()) _model._getApplet().captureWindow(_model,"MainWindow");
		// --- End of EJS-generated method (custom)

		setFPS(25);
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());

		// Both branches reset with autoplay off; they differ only in whether autoplay is cleared
		// before or after the reset.
		if (_autoPlayFirst) { setAutoplay(false); reset(); } else {	reset(); setAutoplay(false); }

		// These page names must match the ones given to _addHtmlPageInfo, and the panel is rebuilt
		// after they are added.
		addDescriptionPage("Capacitor", 647, 300, true);
		addDescriptionPage("Activities", 647, 300, true);
		recreateDescriptionPanel();

		// A locale applet parameter takes priority; otherwise the current locale item is
		// reapplied.
		if (_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null) setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")), false);
		else setLocaleItem(getLocaleItem(), false);
	}

	/**
	 * Lists both windows, so helpBox is handled like the main window.
	 */
	public List<String> getWindowsList() {
		List<String>  __list = new ArrayList<String>();
		__list.add("MainWindow");
		__list.add("helpBox");
		return __list;
	}

  public String getMainWindow() { return "MainWindow"; }

	/**
	 * Only the calls that chain setProperty change anything. The lookups without it leave their
	 * elements unchanged, and the base class runs last.
	 */
	protected void setViewLocale() {
		mMainView.getConfigurableElement("MainWindow").setProperty("title", "Parallel-plate capacitor").setProperty("size", "938,547");
		mMainView.getConfigurableElement("RightPanel");
		mMainView.getConfigurableElement("ButtonsPanel").setProperty("size", "240,390");
		mMainView.getConfigurableElement("close").setProperty("text", "Close switch");
		mMainView.getConfigurableElement("open").setProperty("text", "Open switch");
		mMainView.getConfigurableElement("dielectric").setProperty("format", "Dielectric constant = 0.##");
		mMainView.getConfigurableElement("distance").setProperty("format", "Distance between plates = 0.##");
		mMainView.getConfigurableElement("reset").setProperty("text", "Reset Simulation");
		mMainView.getConfigurableElement("instructions");
		mMainView.getConfigurableElement("drawingPanel");
		mMainView.getConfigurableElement("batteryplus");
		mMainView.getConfigurableElement("batteryminus");
		mMainView.getConfigurableElement("wire1");
		mMainView.getConfigurableElement("wire2");
		mMainView.getConfigurableElement("wire3");
		mMainView.getConfigurableElement("switchline");
		mMainView.getConfigurableElement("wire1b");
		mMainView.getConfigurableElement("wire2b");
		mMainView.getConfigurableElement("wire3b");
		mMainView.getConfigurableElement("rightplate");
		mMainView.getConfigurableElement("leftplate");
		mMainView.getConfigurableElement("dielectric2");
		mMainView.getConfigurableElement("switch1");
		mMainView.getConfigurableElement("switch2");
		mMainView.getConfigurableElement("switch3");
		mMainView.getConfigurableElement("message1").setProperty("text", "The initial value of the capacitance is C. The battery voltage is V.");
		mMainView.getConfigurableElement("message2").setProperty("text", "The initial value of the stored charge is Q. The initial electric field is E.");
		mMainView.getConfigurableElement("message3").setProperty("text", "The initial value of the energy stored in the capacitor is U.");
		mMainView.getConfigurableElement("message4").setProperty("text", "The positive plate is red.");
		mMainView.getConfigurableElement("message5").setProperty("text", "The negative plate is blue.");
		mMainView.getConfigurableElement("plusvectors");
		mMainView.getConfigurableElement("minusvectors");
		mMainView.getConfigurableElement("Table").setProperty("size", "300,120");
		mMainView.getConfigurableElement("Capacitance");
		mMainView.getConfigurableElement("Cvalue").setProperty("format", "0.##");
		mMainView.getConfigurableElement("Voltage");
		mMainView.getConfigurableElement("Vvalue").setProperty("format", "0.##");
		mMainView.getConfigurableElement("Charge");
		mMainView.getConfigurableElement("Qvalue").setProperty("format", "0.##");
		mMainView.getConfigurableElement("Field");
		mMainView.getConfigurableElement("Evalue").setProperty("format", "0.##");
		mMainView.getConfigurableElement("Energy");
		mMainView.getConfigurableElement("Uvalue").setProperty("format", "0.##");
		mMainView.getConfigurableElement("helpBox").setProperty("title", "Help").setProperty("size", "728,244");
		mMainView.getConfigurableElement("line1");
		mMainView.getConfigurableElement("line2");
		mMainView.getConfigurableElement("line3");
		mMainView.getConfigurableElement("line4");
		mMainView.getConfigurableElement("line5");
		mMainView.getConfigurableElement("line6");
		mMainView.getConfigurableElement("line7");
		mMainView.getConfigurableElement("line8");
		super.setViewLocale();
	}

	public LauncherApplet initMoodle() {
		LauncherApplet __applet=super.initMoodle();
		// A connection is created only when all six Moodle parameters are present. Otherwise
		// moodle is left unchanged and the applet is still returned.
		if (__applet!=null && (__applet.getParameter("moodle_upload_file")!=null) && (__applet.getParameter("ejsapp_id")!=null) && (__applet.getParameter("user_id")!=null) && (__applet.getParameter("context_id")!=null) && (__applet.getParameter("language")!=null) && (__applet.getParameter("username")!=null)) {
			moodle = new MoodleConnection(__applet, this);
		}
		return __applet;
	}
}
