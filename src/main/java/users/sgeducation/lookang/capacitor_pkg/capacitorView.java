/*
 * Builds the capacitor's window and help dialog and keeps them in step with the model's fields.
 * Each control is registered by name with addElement, so update(), format() and draw() can find it
 * again through getComponent or getConfigurableElement. A listener writes the control's value into
 * the model, runs the matching model method and then calls the simulation's update. update()
 * copies the fields back into the controls, and draw() rebuilds the picture from the model on each
 * repaint, mapping a world square from -1 to 1 onto the panel.
 */
package users.sgeducation.lookang.capacitor_pkg;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.RenderingHints;
import java.awt.event.ItemEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.opensourcephysics.display.OSPRuntime;

/**
 * The view of the capacitor model: the main window with the circuit, the controls and the table,
 * and the help window. A user's action puts its value into the model, runs the model's action
 * method and has the simulation show the model again; changes made by update() fire no action.
 */
public class capacitorView extends EjsControl implements View {
	private final capacitorSimulation _simulation;
	private final capacitor _model;
	private final JRadioButton close = new JRadioButton(), open = new JRadioButton();
	/**
	 * The sliders hold hundredths: dielectric 100 to 500 is K 1.00 to 5.00, and distance 10 to 60
	 * is d 0.10 to 0.60.
	 */
	private final JSlider dielectric = new JSlider(100, 500), distance = new JSlider(10, 60);
	private final JButton instructions = new JButton();
	private final JDialog helpBox;
	private final JPanel drawingPanel = new JPanel() {
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			draw((Graphics2D) g);
		}
	};
	/**
	 * Set only inside update(). The setValue and setSelected calls there fire change and item
	 * events, and the listeners return at once so those events run no model action and no further
	 * simulation update.
	 */
	private boolean updating;

	public capacitorView(capacitorSimulation simulation, String replaceName, Frame frame) {
		super(simulation, replaceName, frame);
		_simulation = simulation;
		_model = (capacitor) simulation.getModel();
		JFrame mainWindow = new JFrame();
		mainWindow.setDefaultCloseOperation(OSPRuntime.isLauncherMode() ? JFrame.DISPOSE_ON_CLOSE : JFrame.EXIT_ON_CLOSE);
		drawingPanel.setBackground(Color.WHITE);
		JPanel rightPanel = new JPanel(new BorderLayout()), buttonsPanel = new JPanel(new GridLayout(0, 1)), table = new JPanel(new GridLayout(0, 2));
		mainWindow.getContentPane().add(drawingPanel);
		mainWindow.getContentPane().add(rightPanel, BorderLayout.EAST);
		rightPanel.add(buttonsPanel);
		rightPanel.add(table, BorderLayout.SOUTH);
		addElement(drawingPanel, "drawingPanel");
		addElement(rightPanel, "RightPanel");
		addElement(buttonsPanel, "ButtonsPanel");
		addElement(table, "Table");
		ButtonGroup group = new ButtonGroup();
		// A click that changes the selection fires both buttons' item events first, so one
		// actionon and one actionoff run. The clicked button's action event then updates the
		// simulation once.
		for (JRadioButton button : new JRadioButton[] { add(buttonsPanel, close, "close"), add(buttonsPanel, open, "open") }) {
			group.add(button);
			button.addItemListener(e -> {
				if (updating) return;
				boolean on = e.getStateChange() == ItemEvent.SELECTED;
				if (button == close) { if (on) _model._method_for_close_actionon(); else _model._method_for_close_actionoff(); }
				else if (on) _model._method_for_open_actionon(); else _model._method_for_open_actionoff();
			});
			button.addActionListener(e -> _simulation.update());
		}
		add(buttonsPanel, dielectric, "dielectric").addChangeListener(e -> {
			if (updating) return;
			_model.K = dielectric.getValue() / 100.0;
			// Example: value 250 sets K to 2.5. The drag action runs while the knob moves, and the
			// plain action runs on release.
			if (dielectric.getValueIsAdjusting()) _model._method_for_dielectric_dragaction();
			else _model._method_for_dielectric_action();
			_simulation.update();
		});
		add(buttonsPanel, distance, "distance").addChangeListener(e -> {
			if (updating) return;
			// Example: value 60 sets d to 0.6; no model action runs here, only the simulation
			// update.
			_model.d = distance.getValue() / 100.0;
			_simulation.update();
		});
		add(buttonsPanel, new JButton(), "reset").addActionListener(e -> {
			_model._method_for_reset_action();
			_simulation.update();
		});
		add(buttonsPanel, instructions, "instructions").addActionListener(e -> {
			_model._method_for_instructions_action();
			_simulation.update();
		});
		for (String quantity : new String[] { "Capacitance C", "Voltage V", "Charge Q", "Field E", "Energy U" }) {
			// "Capacitance C" registers a name label "Capacitance" and a value label "Cvalue",
			// which is the name update() looks up.
			add(table, new JLabel(quantity), quantity.substring(0, quantity.length() - 2));
			add(table, new JLabel(), quantity.charAt(quantity.length() - 1) + "value");
		}
		// Registered without a component so that their properties, such as the message texts
		// draw() reads, are kept by name.
		for (String name : "batteryplus batteryminus wire1 wire2 wire3 switchline wire1b wire2b wire3b rightplate leftplate dielectric2 switch1 switch2 switch3 message1 message2 message3 message4 message5 plusvectors minusvectors".split(" ")) {
			addElement(null, name);
		}
		helpBox = new JDialog(frame != null ? frame : mainWindow);
		// Closing runs the model's onClosing method and an update instead. update() shows or hides
		// the dialog by helpFlag alone, so it would show again a dialog that had hidden itself
		// while the flag stayed true.
		helpBox.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		helpBox.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				_model._method_for_helpBox_onClosing();
				_simulation.update();
			}
		});
		helpBox.getContentPane().setLayout(new GridLayout(0, 1));
		String[] help = {
			"Close switch: the battery is connected and holds the voltage V at 1.",
			"Open switch: the battery is disconnected, so the charge Q on the plates stays as it is.",
			"Dielectric constant: sets K, the dielectric constant of the material between the plates.",
			"Distance between plates: moves the plates apart or together.",
			"The table shows C, V, Q, E and U in units of their starting values.",
			"The arrows between the plates show the electric field: the stronger the field, the closer the lines.",
			"Reset Simulation puts every value back to its start.",
			"Hide Help, or closing this window, hides this help."
		};
		for (int k = 0; k < help.length; k++) add(helpBox.getContentPane(), new JLabel(" " + help[k]), "line" + (k + 1));
		addElement(helpBox, "helpBox");
		addElement(mainWindow, "MainWindow");
		if (getComponent("MainWindow") == mainWindow) ControlWindow.show(mainWindow);
	}

	/**
	 * Returns the component with its own type, so a listener can be chained onto the call.
	 */
	private <T extends Component> T add(Container parent, T component, String name) {
		parent.add(component);
		addElement(component, name);
		return component;
	}

	/** Shows the model's values in every element. */
	public void update() {
		updating = true;
		(_model.batteryflag ? close : open).setSelected(true);
		dielectric.setValue((int) Math.round(_model.K * 100));
		distance.setValue((int) Math.round(_model.d * 100));
		updating = false;
		dielectric.setBorder(BorderFactory.createTitledBorder(format("dielectric", _model.K)));
		distance.setBorder(BorderFactory.createTitledBorder(format("distance", _model.d)));
		instructions.setText(_model.helpLabel);
		double[] values = { _model.C, _model.V, _model.Q, _model.E, _model.U };
		for (int k = 0; k < values.length; k++) {
			String name = "CVQEU".charAt(k) + "value";
			((JLabel) getComponent(name)).setText(format(name, values[k]));
		}
		// Touches the dialog only when it differs from helpFlag, because setVisible(true) on a
		// shown window would bring it to the front on every update.
		if (helpBox.isVisible() != _model.helpFlag) helpBox.setVisible(_model.helpFlag);
		drawingPanel.repaint();
	}

	/** The value by the element's "format", or plain while it has none. */
	private String format(String name, double value) {
		String pattern = getConfigurableElement(name).getProperty("format");
		// With the pattern "0.##", 2.0 prints "2" and 0.5 prints "0.5"; with no pattern,
		// String.valueOf prints "2.0".
		return pattern == null ? String.valueOf(value) : new DecimalFormat(pattern).format(value);
	}

	/** The drawing, in world coordinates from -1 to 1 on both axes. */
	private void draw(Graphics2D g) {
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		double left = _model._method_for_leftplate_x(), right = _model._method_for_rightplate_x();
		g.setColor((Color) _model.dielectricColor);
		// Screen y grows downward, so y(-0.5) - y(0.5) is the positive height: 200 pixels on a
		// 400-pixel panel.
		g.fillRect(x(left), y(0.5), x(right) - x(left), y(-0.5) - y(0.5));
		g.setColor(Color.BLACK);
		g.setStroke(new BasicStroke(2));
		segment(g, -0.03, 0.8, -0.31, 0);
		segment(g, -0.34, 0.8, 0, -0.3);
		// Starts at -0.34 and spans left + 0.34, so it ends exactly at the left plate; the wire
		// from 0.34 ends at the right plate the same way.
		segment(g, -0.34, 0.3, left + 0.34, 0);
		segment(g, 0.03, 0.8, 0.31, 0);
		segment(g, 0.34, 0.8, 0, -0.5);
		segment(g, 0.34, 0.3, right - 0.34, 0);
		segment(g, -0.34, 0.3, _model.switchlengthx, _model.switchlengthy);
		double[][] contacts = { { -0.34, 0.3 }, { -0.34, 0.5 }, { _model._method_for_switch3_x(), _model._method_for_switch3_y() } };
		for (double[] contact : contacts) g.fillOval(x(contact[0]) - 4, y(contact[1]) - 4, 8, 8);
		g.setStroke(new BasicStroke(4));
		segment(g, -0.03, 0.7, 0, 0.2);
		segment(g, 0.03, 0.75, 0, 0.1);
		g.setColor(Color.RED);
		segment(g, left, -0.5, 0, 1);
		g.setColor(Color.BLUE);
		segment(g, right, -0.5, 0, 1);
		g.setColor(Color.BLACK);
		g.setStroke(new BasicStroke(1));
		// Only lines whose flag is set are drawn, each as one arrow from the plus x and one from
		// the minus x.
		for (int k = 0; k < _model.number; k++) {
			if (!_model.fieldflag[k]) continue;
			arrow(g, _model._method_for_plusvectors_x(), _model.fieldy[k]);
			arrow(g, _model._method_for_minusvectors_x(), _model.field2y[k]);
		}
		// Message k sits at y -0.55 - 0.08k, from -0.63 for message1 down to -0.95 for message5.
		for (int k = 1; k <= 5; k++) g.drawString(getConfigurableElement("message" + k).getProperty("text"), x(-0.95), y(-0.55 - 0.08 * k));
	}

	private void arrow(Graphics2D g, double x0, double y0) {
		// The shaft is d world units long and points to +x. The head strokes go 6 pixels back from
		// the tip and 3 pixels above and below it.
		segment(g, x0, y0, _model.d, 0);
		int tipX = x(x0 + _model.d), tipY = y(y0);
		g.drawLine(tipX, tipY, tipX - 6, tipY - 3);
		g.drawLine(tipX, tipY, tipX - 6, tipY + 3);
	}

	/**
	 * Takes an offset, not an end point: segment(g, 0, 0, 1, 0) runs from the centre to the right
	 * edge.
	 */
	private void segment(Graphics2D g, double x0, double y0, double sizeX, double sizeY) {
		g.drawLine(x(x0), y(y0), x(x0 + sizeX), y(y0 + sizeY));
	}

	/**
	 * On a 400-pixel-wide panel, x(-1) is 0, x(0) is 200 and x(1) is 400.
	 */
	private int x(double worldX) { return (int) Math.round((worldX + 1) * drawingPanel.getWidth() / 2); }

	/**
	 * Flipped so that world y grows upward: y(1) is 0 and y(-1) is the panel height.
	 */
	private int y(double worldY) { return (int) Math.round((1 - worldY) * drawingPanel.getHeight() / 2); }
}
