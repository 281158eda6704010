/*
 * Abstract base of a generated model; _reset and _initialize forward to its simulation.
 */
package org.colos.ejs.library;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;

/**
 * Stand-in for the runtime library's Model: what a generated model inherits, and the model
 * methods the simulation calls.
 */
public abstract class Model {
	protected static TranslatorUtil __translatorUtil;
	protected String[] __theArguments;
	protected LauncherApplet __theApplet;
	protected boolean __shouldBreak;

	public boolean _isApplet() { return __theApplet != null; }

	public LauncherApplet _getApplet() { return __theApplet; }

	public Simulation getSimulation() { return _getSimulation(); }

	public void _reset() { _getSimulation().reset(); }

	public void _initialize() { _getSimulation().initialize(); }

	public abstract Simulation _getSimulation();

	public abstract View _getView();

	public abstract void _resetModel();

	public abstract void _initializeModel();

	public abstract void _updateModel();

	public abstract void _freeMemory();

	public abstract HtmlPageInfo _getHtmlPageInfo(String className, LocaleItem locale);
}
