package org.colos.ejs.library;

import java.awt.Component;

/** Stand-in for the runtime library's View: what the simulation asks of a model's view. */
public interface View {
	/** The component of the element of that name, or null. */
	Component getComponent(String name);

	/** Shows the model's current values in every element. */
	void update();
}
