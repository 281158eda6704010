package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in for the runtime library's Simulation: drives the model and its view, keeps the
 * description pages in one window and reads the program's arguments. Nothing here plays: the
 * playing settings are only kept.
 */
public class Simulation {
	private static String pathToLibrary;
	protected VideoUtil videoUtil;
	protected MoodleConnection moodle;
	private Model model;
	private View view;
	private URL codebase;
	private boolean underEjs, autoplay, ended;
	private int fps, stepsPerDisplay;
	private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
	private final List<JComponent> pages = new ArrayList<JComponent>();
	private JFrame descriptionWindow;

	/** Kept only when it names an existing folder. */
	public static void setPathToLibrary(String path) {
		if (new File(path).isDirectory()) pathToLibrary = path;
	}

	public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

	public void setCodebase(URL codebase) { this.codebase = codebase; }

	public void setModel(Model model) { this.model = model; }

	public Model getModel() { return model; }

	public void setView(View view) { this.view = view; }

	public void setFPS(int fps) { this.fps = fps; }

	public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

	public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

	public void reset() {
		model._resetModel();
		initialize();
	}

	public void initialize() {
		model._initializeModel();
		update();
	}

	/** Recomputes the model and shows it in the view; nothing once the simulation has ended. */
	public void update() {
		if (ended) return;
		model._updateModel();
		view.update();
	}

	public void setEnded() { ended = true; }

	/** Disposes the view's windows, then frees the model's memory. */
	public void onExit() {
		for (String name : getWindowsList()) {
			Component window = view.getComponent(name);
			if (window instanceof Window) ((Window) window).dispose();
		}
		model._freeMemory();
	}

	public List<String> getWindowsList() { return new ArrayList<String>(); }

	public LocaleItem getLocaleItem() { return localeItem; }

	public void setLocaleItem(LocaleItem item, boolean resetModel) {
		localeItem = item;
		setViewLocale();
		if (resetModel) reset();
	}

	protected void setViewLocale() { view.update(); }

	/** Loads the model's page of that name, for the current locale, into a pane of that size. */
	public void addDescriptionPage(String name, int width, int height, boolean visible) {
		HtmlPageInfo info = model._getHtmlPageInfo(name, localeItem);
		URL url = info == null ? null : ResourceLoader.getResource(info.getLink());
		if (url == null) {
			System.err.println("Description page not found: " + name);
			return;
		}
		JEditorPane pane = new JEditorPane();
		pane.setEditable(false);
		pane.setContentType("text/html");
		try (InputStream in = url.openStream()) { pane.read(in, url); }
		catch (IOException e) {
			System.err.println("Description page not read: " + url + ": " + e);
			return;
		}
		JScrollPane page = new JScrollPane(pane);
		page.setPreferredSize(new Dimension(width, height));
		page.setName(info.getTitle());
		if (visible) pages.add(page);
	}

	/** One description window, with a tab per visible page. */
	public void recreateDescriptionPanel() {
		JTabbedPane tabs = new JTabbedPane();
		for (JComponent page : pages) tabs.addTab(page.getName(), page);
		if (descriptionWindow == null) descriptionWindow = new JFrame("Description");
		descriptionWindow.setContentPane(tabs);
		descriptionWindow.pack();
	}

	/**
	 * "-_noDescription" keeps the description window closed, as do an applet, a run under EJS
	 * and the launcher mode.
	 */
	public void processArguments(String[] args) {
		boolean show = !underEjs && !model._isApplet() && !OSPRuntime.isLauncherMode();
		if (args != null) for (String arg : args) if (arg.equals("-_noDescription")) show = false;
		if (show && descriptionWindow != null) ControlWindow.show(descriptionWindow);
	}

	/** The model's applet, or null. */
	public LauncherApplet initMoodle() { return model._getApplet(); }
}
