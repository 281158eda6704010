package org.colos.ejs.library.control;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Stand-in for the runtime library's ControlElement: one element of a view, keeping its
 * properties and applying its title, size and text.
 */
public class ControlElement {
	private final Object object;
	private final Map<String, String> properties = new HashMap<String, String>();

	public ControlElement(Object object) { this.object = object; }

	public Object getObject() { return object; }

	public String getProperty(String name) { return properties.get(name); }

	/** "size" is "width,height": a window's size, or a component's preferred size. */
	public ControlElement setProperty(String name, String value) {
		properties.put(name, value);
		if (name.equals("title")) {
			if (object instanceof Frame) ((Frame) object).setTitle(value);
			else if (object instanceof Dialog) ((Dialog) object).setTitle(value);
		} else if (name.equals("size")) {
			String[] size = value.split(",");
			Dimension dimension = new Dimension(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
			if (object instanceof Window) ((Window) object).setSize(dimension);
			else if (object instanceof JComponent) ((JComponent) object).setPreferredSize(dimension);
		} else if (name.equals("text")) {
			if (object instanceof AbstractButton) ((AbstractButton) object).setText(value);
			else if (object instanceof JLabel) ((JLabel) object).setText(value);
		}
		return this;
	}
}
