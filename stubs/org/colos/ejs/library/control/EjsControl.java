package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlWindow;

/**
 * Stand-in for the runtime library's EjsControl: a view's elements by name. The frame named as
 * the replace name is replaced by its root pane, which another window can embed.
 */
public class EjsControl {
	private final Map<String, ControlElement> elements = new HashMap<String, ControlElement>();
	private final String replaceName;

	/** The simulation and the owner frame of the replaced window are not used by this stand-in. */
	public EjsControl(Simulation simulation, String replaceName, Frame replaceOwnerFrame) {
		this.replaceName = replaceName;
	}

	/** Windows open on this screen, when it exists. */
	public static void setDefaultScreen(int screen) { ControlWindow.defaultScreen = screen; }

	public ControlElement addElement(Object object, String name) {
		if (name.equals(replaceName) && object instanceof JFrame) object = ((JFrame) object).getRootPane();
		ControlElement element = new ControlElement(object);
		elements.put(name, element);
		return element;
	}

	public ControlElement getConfigurableElement(String name) { return elements.get(name); }

	public Component getComponent(String name) {
		ControlElement element = elements.get(name);
		return element != null && element.getObject() instanceof Component ? (Component) element.getObject() : null;
	}
}
