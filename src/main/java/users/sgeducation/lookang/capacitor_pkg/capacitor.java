/*
 * Holds the state and the equations for an interactive parallel-plate setup, with battery and
 * switch flags, a dielectric color and a column of field-line positions. Constructing the model
 * builds a capacitorSimulation, which creates the view, writes itself and the view back into this
 * object and runs a reset. A reset goes through _resetModel for defaults, then _initializeModel
 * builds the color. Each later update runs _constraints1, which derives the other quantities from
 * K, d and the battery flag. The _method_for_* callbacks change flags or return positions for the
 * view, and a static map keeps the description pages that _common_initialization registers.
 */
package users.sgeducation.lookang.capacitor_pkg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class capacitor extends Model {
	public capacitorSimulation _simulation = null;
	public capacitorView       _view = null;
	/**
	 * Self-reference so generated view code can reach the model as _model.
	 */
	public capacitor _model = this;
	// _simulation object can be used to get interact with the simulation (see Simulation)

	private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap;
	/**
	 * Groups page entries into a set per class name and creates the set the first time a name is
	 * seen. An entry is dropped when its locale string does not resolve to a LocaleItem, but the
	 * empty set for that name stays in the map.
	 */
	public static void _addHtmlPageInfo(String className, String locale, String text, String url) {
		Set<HtmlPageInfo> desc = __htmlPagesMap.get(className);
		if (desc == null) {
			desc = new HashSet<HtmlPageInfo>();
			__htmlPagesMap.put(className, desc);
		}
		LocaleItem item = LocaleItem.getLocaleItem(locale);
		if (item!=null) desc.add(new HtmlPageInfo(item, text, url));
  }
  /**
   * Returns the entry whose locale equals the request as soon as it is found. Failing that, it
   * returns a default-locale entry seen during the scan. It returns null when the class name is
   * unknown or when neither kind of entry exists. If several entries are default, the HashSet
   * order decides which one wins.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo(String className,LocaleItem locale) {
    Set<HtmlPageInfo> desc = __htmlPagesMap.get(className);
    if (desc==null) return null;
    HtmlPageInfo info = null;
    for (HtmlPageInfo test:desc) {
			if (test.getLocaleItem().isDefaultItem()) info = test;
      if (test.getLocaleItem().equals(locale)) return test;
    }
    return info;
	}
	public HtmlPageInfo _getHtmlPageInfo(String className,LocaleItem locale) {
		return _getHtmlPageClassInfo(className,locale);
  }
	public static String _getEjsModel() { return "/users/sgeducation/sampleuser/capacitor.xml"; }
	public static String _getModelDirectory() { return "users/sgeducation/sampleuser/"; }
	public static Dimension _getEjsAppletDimension() { return new Dimension(938, 570);	}
	public static Set<String> _getEjsResources() {
		return new HashSet<String>();
	}

	/**
	 * Applies runtime options from the command line and system properties, sets the library path
	 * and registers the two description pages. It returns true whenever it completes.
	 */
	public static boolean _common_initialization(String[] args) {

		// --- ModelRuntimeGlobalDisplayOptions
		String __lookAndFeel = null;
		boolean __decorate = true;
		if (args!=null) for (int __i=0;__i<args.length;__i++) {
			// The option takes its value from the next argument, so the loop index is advanced
			// past it.
			if (args[__i].equals("-_lookAndFeel")) __lookAndFeel = args[++__i];
			else if (args[__i].equals("-_decorateWindows")) __decorate = true;
			else if (args[__i].equals("-_doNotDecorateWindows")) __decorate = false;
		}
		// The decoration choice takes effect only together with a look-and-feel; on its own it is
		// ignored.
		if (__lookAndFeel!=null) OSPRuntime.setLookAndFeel(__decorate, __lookAndFeel);
		// ---------------------------------------

		ResourceLoader.addSearchPath("users/sgeducation/sampleuser/");

		// Records whether the osp_ejs branch set the library path, so the fallback below runs only
		// when that branch was skipped or threw.
		boolean __PathSet = false;
		try {
			if ("true".equals(System.getProperty("org.osp.launcher"))) OSPRuntime.setLauncherMode(true);
		} catch (Exception __e) { }
		try { if (System.getProperty("osp_ejs")!=null) { Simulation.setPathToLibrary("C:/Users/Example/Documents/MOE/HQ attachment/EJS_5.0_140707/EJS_5.0/bin/config/"); __PathSet = true;} } catch (Exception __e) { __PathSet = false;}
		// A missing or non-numeric screen property throws inside the try and is ignored, which
		// leaves the default screen in place.
		try { EjsControl.setDefaultScreen( Integer.parseInt( System.getProperty("screen")) ); } catch (Exception __e) { }
		if (!__PathSet) { Simulation.setPathToLibrary("C:/Users/Example/Documents/MOE/HQ attachment/EJS_5.0_140707/EJS_5.0/bin/config/"); }
		// These names must match the addDescriptionPage calls in capacitorSimulation for the pages
		// to find their HTML.
		_addHtmlPageInfo("Capacitor","_default_", "Capacitor", "./capacitor_Intro_1.html");
		_addHtmlPageInfo("Activities","_default_", "Activities", "./capacitor_Intro_2.html");
		return true;
	}

	public static void main (String[] args) {
		if (!_common_initialization(args)) { if (!OSPRuntime.isLauncherMode()) System.exit(-1); return; }
		new capacitor(args);
	}

	/**
	 * Embeds the model in an existing frame and returns just the component registered as
	 * MainWindow.
	 */
	public static JComponent getModelPane(String[] args, JFrame parent) {
		if (!_common_initialization(args)) return null;
		capacitor model = new capacitor("MainWindow", parent, null, null, args, true);
		return (JComponent) model._getView().getComponent("MainWindow");
	}

    public capacitor() {
        this(null, null, null, null, null, false);
    }

	public capacitor(String[] args) {
		this(null, null, null, null, args, true);
	}

	/**
	 * Windows stay hidden while the simulation and view are built, and they are released only
	 * after the arguments have been processed.
	 */
	public capacitor(String wName, Frame parent, URL host, LauncherApplet applet, String[] args, boolean autoPlayFirst) {
		ControlWindow.setKeepHidden(true);
		super.__theArguments = args;
		super.__theApplet    = applet;
		NumberFormat __nf = NumberFormat.getInstance();
		if (__nf instanceof DecimalFormat) {
			((DecimalFormat) __nf).getDecimalFormatSymbols().setDecimalSeparator('.');
		}  // End of locale and NumberFormat stuff

		// --- EJS-generated method (custom)
		_simulation = new capacitorSimulation(this, wName, parent, host, autoPlayFirst);
		_simulation.processArguments(args);
		// --- End of EJS-generated method (custom)

		ControlWindow.setKeepHidden(false);
	}

	public String   _getClassEjsModel() { return _getEjsModel();      }
	public Set<String> _getClassEjsResources() { return _getEjsResources(); }
	public String   _getClassModelDirectory() { return _getModelDirectory(); }
	public View     _getView()       { return _view;       }
	public Simulation _getSimulation() { return _simulation; }

	public int _getPreferredStepsPerDisplay() { return 1; }

    /**
     * Restores every variable to its declared default and reallocates the three arrays with length
     * number (16). Because of this, the arrays nulled by _freeMemory come back on the next reset.
     */
    public void _resetModel() {
		_isEnabled_initialization1 = true;
		_isEnabled_constraints1 = true;
		Q = 1.0;
		V = 1.0;
		C = 1.0;
		E = 1.0;
		U = 1.0;
		K = 1.0;
		d = 0.3;
		batteryflag = true;
		switchopenflag = true;
		helpLabel = "Show Help";
		helpFlag = false;
		redness = 100;
		greenness = 100;
		blueness = 100;
		colorValue = 0.0;
		switchlengthx = 0.0;
		switchlengthy = 0.2;
		switchlengthx2 = 0.0;
		switchlengthy2 = 0.2;
		switchlengthx3 = -0.14;
		switchlengthy3 = 0.14;
		number = 16;
		i = number;
		fieldflag = new boolean[number];
		for (int i = 0; i < number; i++) fieldflag[i] = true;
		fieldy = new double[number];
		for (int i = 0; i < number; i++) fieldy[i] = 0.0;
		field2y = new double[number];
		for (int i = 0; i < number; i++) field2y[i] = 0.0;
		ymaximum = 0.0;
		yspacing = 0.0;
	} // end of _resetModel method

	public void _initializeSolvers() {
	}

	/**
	 * The initialization page can set __shouldBreak to stop before the solvers are initialized.
	 */
	public void _initializeModel() {
		__shouldBreak = false;
		if (_isEnabled_initialization1) _initialization1();
		if (__shouldBreak) return;
		_initializeSolvers();
	}

	public void _automaticResetSolvers() {
	}

	public void _resetSolvers() {
		// empty
	}

	/**
	 * The model has no time evolution. All derived values come from _updateModel.
	 */
	public void _stepModel() {
		__shouldBreak = false;
	}

	public void _updateModel() {
		__shouldBreak = false;
		if (_isEnabled_constraints1) _constraints1();
		if (__shouldBreak) return;
	}

	/**
	 * Ends the simulation before dropping the arrays. After this, _constraints1 would fail on the
	 * null arrays until _resetModel allocates them again.
	 */
	public void _freeMemory() { // EJS generated method: free large memory objects for garbage collection
		getSimulation().setEnded(); // Stop before removing the object
		fieldflag = null;
		fieldy = null;
		field2y = null;
		System.gc();
	}

	// Model variables section 
	// The following are the simulation variables
	public double  Q = 1.0;
	public double  V = 1.0;
	public double  C = 1.0;
	public double  E = 1.0;
	public double  U = 1.0;
	public double  K = 1.0;
	public double  d = 0.3;
	public boolean  batteryflag = true;
	public boolean  switchopenflag = true;
	public String  helpLabel = "Show Help";
	public boolean  helpFlag = false;
	public int  redness = 100;
	public int  greenness = 100;
	public int  blueness = 100;
	/**
	 * Holds a java.awt.Color built from the three color ints. It is null until _initialization1
	 * runs.
	 */
	public Object  dielectricColor = null;
	public double  colorValue = 0.0;
	/**
	 * The switch drawing offsets are copied from one of two stored positions: the pair ending in 2
	 * or the pair ending in 3.
	 */
	public double  switchlengthx = 0.0;
	public double  switchlengthy = 0.2;
	public double  switchlengthx2 = 0.0;
	public double  switchlengthy2 = 0.2;
	public double  switchlengthx3 = -0.14;
	public double  switchlengthy3 = 0.14;
	/**
	 * Count of field lines, which sets the array lengths in _resetModel and the loop bound in
	 * _constraints1.
	 */
	public int  number = 16;
	/**
	 * Also serves as the loop counter in _constraints1, so it equals number after each update.
	 */
	public int  i = number;
	public boolean [] fieldflag;
	public double [] fieldy;
	public double [] field2y;
	public double  ymaximum = 0.0;
	public double  yspacing = 0.0;
	/**
	 * Toggled by _setPageEnabled to skip the initialization or constraint page.
	 */
	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_constraints1 = true;

	static {
		// Runs on class load, so the map already exists before any _addHtmlPageInfo call,
		// including the applet's.
		__translatorUtil = new TranslatorUtil();
		__htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();
	}

	/**
	 * Only the names "Init Page" and "Cons Page" are recognized. Any other name only prints a
	 * warning.
	 */
	public void _setPageEnabled(String pageName, boolean bEnabled) {
		boolean _accounted = false;
		if ("Init Page".equals(pageName)) { _isEnabled_initialization1 = bEnabled; _accounted = true; }
		if ("Cons Page".equals(pageName)) { _isEnabled_constraints1 = bEnabled; _accounted = true; }
		if (!_accounted) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
	}

	public void _initialization1() { //initializationpage1
		// Color accepts only 0–255 components; with the defaults this is (100,100,100).
		dielectricColor = new Color(redness, greenness, blueness);
	} //initializationpage1

	/**
	 * Example with K=1 and d=0.3: C=1, the battery gives V=1 and Q=1, then E=1 and U=1,
	 * ymaximum=7.5 and yspacing=7.5/16=0.46875.
	 */
	public void _constraints1() { //conspage1
		C=K*(0.3)/d;
		// With the battery on, V is pinned and Q follows C. With it off, Q is held and V is
		// recomputed, so doubling d from 0.3 to 0.6 gives C=0.5 and V=2.
		if (batteryflag){
			V=1.0;
			Q=C*V;
		} else {
			V=Q/C;
		}
		E=0.3*V/d;
		U=Q*V;
		ymaximum=7.5/E;
		yspacing=ymaximum/number;
		for (i=0;i<number;i++){
			// Lines are centred in their slots: the first sits at half a spacing, for example
			// 0.234375 with the default values. field2y mirrors each one below the axis.
			fieldy[i]=0.5*yspacing+i*yspacing;
			field2y[i]=-1*fieldy[i];
			fieldflag[i]=true;
			// Only lines within 0.5 of the axis stay visible. With the default values only the
			// first line qualifies, because the second is at 0.703125.
			if (fieldy[i]>0.5){
				fieldflag[i]=false;
			}
		}
	} //conspage1

	/**
	 * The close and open callbacks move the switch between the two stored positions. Only the open
	 * pair changes batteryflag, and that flag decides in _constraints1 whether V or Q is held.
	 */
	public void _method_for_close_actionon() {
		switchlengthx = switchlengthx2;
		switchlengthy = switchlengthy2;
	} // _method_for_close_actionon

	public void _method_for_close_actionoff() {
		switchopenflag = true;
		switchlengthx = switchlengthx3;
		switchlengthy = switchlengthy3;
	} // _method_for_close_actionoff

	public void _method_for_open_actionon() {
		batteryflag = false;
		switchlengthx = switchlengthx3;
		switchlengthy = switchlengthy3;
	} // _method_for_open_actionon

	public void _method_for_open_actionoff() {
		batteryflag = true;
		switchlengthx = switchlengthx2;
		switchlengthy = switchlengthy2;
	} // _method_for_open_actionoff

	public void _method_for_dielectric_dragaction() {
		// Maps K linearly onto greenness: K=1 gives 100 and K=5 gives 244. The value stays within
		// Color's 0–255 only for K between about −1.78 and 5.31.
		greenness = (int) (100.0+(K-1.0)*36.0);
		dielectricColor = new Color(redness, greenness, blueness);
	} // _method_for_dielectric_dragaction

	/**
	 * Same formula as the drag callback, so the color matches at both drag and release.
	 */
	public void _method_for_dielectric_action() {
		greenness = (int) (100.0+(K-1.0)*36.0);
		dielectricColor = new Color(redness, greenness, blueness);
	} // _method_for_dielectric_action

	/**
	 * Runs the inherited reset, which goes back through _resetModel and _initializeModel.
	 */
	public void _method_for_reset_action() {
		_reset();
	} // _method_for_reset_action

	/**
	 * Keeps the help flag and the button label in step.
	 */
	public void _method_for_instructions_action() {
		if (helpFlag){
			helpFlag = false;
			helpLabel = "Show Help";
		} else {
			helpFlag = true;
			helpLabel = "Hide Help";
		}
	} // _method_for_instructions_action

	/**
	 * The plates sit symmetrically about x=0, d apart; the default d=0.3 puts them at ±0.15.
	 */
	public double _method_for_rightplate_x() {
		return (d/2.0);
	} // _method_for_rightplate_x

	public double _method_for_leftplate_x() {
		return (-d/2.0);
	} // _method_for_leftplate_x

	public double _method_for_switch3_x() {
		return (-0.34+switchlengthx3);
	} // _method_for_switch3_x

	public double _method_for_switch3_y() {
		return (0.3+switchlengthy3);
	} // _method_for_switch3_y

	/**
	 * Both vector sets start at the left plate's x position.
	 */
	public double _method_for_plusvectors_x() {
		return (-d/2.0);
	} // _method_for_plusvectors_x

	public double _method_for_minusvectors_x() {
		return (-d/2.0);
	} // _method_for_minusvectors_x

	/**
	 * Closing the help window clears the flag, so the next button press shows it again.
	 */
	public void _method_for_helpBox_onClosing() {
		helpFlag = false;
		helpLabel = "Show Help";
	} // _method_for_helpBox_onClosing

}
