/*
 * Sliders and buttons are found by name or by walking the component tree and set as a user would,
 * and the results are read from the value labels' texts and from model fields. Every test builds a
 * fresh model after the shared static initialization, with "-_noDescription" so that no
 * description window opens, and exits it afterwards.
 */
package users.sgeducation.lookang.capacitor_pkg;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.*;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.text.Document;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.display.OSPRuntime;

/** The jobs of the capacitor simulation, driven through its view as a user drives them. Runs under xvfb-run. */
public class capacitorTest {
	private static final String[] ARGS = { "-_noDescription" };
	private capacitor model;

	@Before public void start() {
		capacitor._common_initialization(ARGS);
		model = new capacitor(ARGS);
	}

	@After public void exit() {
		// A freed model has fieldy null, as the applet test asserts, and is not exited again.
		if (model.fieldy != null) model._simulation.onExit();
	}

	private <T> T element(String name, Class<T> type) { return type.cast(model._view.getComponent(name)); }

	private String table(String name) { return element(name, JLabel.class).getText(); }

	/**
	 * Walks depth first, adding each child before its own children and in add order, so index k in
	 * the list follows the order in which the view added its components.
	 */
	private static <T> List<T> find(Container container, Class<T> type, List<T> found) {
		for (Component child : container.getComponents()) {
			if (type.isInstance(child)) found.add(type.cast(child));
			if (child instanceof Container) find((Container) child, type, found);
		}
		return found;
	}

	private static Frame shown(String title) {
		for (Frame frame : Frame.getFrames()) if (frame.isVisible() && frame.getTitle().equals(title)) return frame;
		return null;
	}

	@Test public void startOpensTheMainWindowAndTheDescription() throws Exception {
		capacitor.main(new String[0]);
		Frame main = shown("Parallel-plate capacitor"), description = shown("Description");
		List<JLabel> labels = find(main, JLabel.class, new ArrayList<JLabel>());
		// The table adds a name label and then a value label for each quantity, so odd indexes 1
		// to 9 are the five values, each "1" at the start.
		for (int k = 1; k < 10; k += 2) assertEquals("1", labels.get(k).getText());
		JTabbedPane tabs = find(description, JTabbedPane.class, new ArrayList<JTabbedPane>()).get(0);
		assertEquals("Capacitor", tabs.getTitleAt(0));
		assertEquals("Activities", tabs.getTitleAt(1));
		Document page = find(description, JEditorPane.class, new ArrayList<JEditorPane>()).get(1).getDocument();
		assertTrue(page.getText(0, page.getLength()).contains("Open the switch"));
		main.dispose();
		description.dispose();
	}

	@Test public void dielectricSliderSetsCapacitanceChargeEnergyAndColour() {
		// The value is not adjusting, so the listener runs the dielectric's plain action: K
		// becomes 2.0 and C, Q and U read 2.
		element("dielectric", JSlider.class).setValue(200);
		assertEquals("2", table("Cvalue"));
		assertEquals("2", table("Qvalue"));
		assertEquals("2", table("Uvalue"));
		assertEquals(136, ((Color) model.dielectricColor).getGreen());
	}

	@Test public void distanceSliderMovesThePlates() {
		// d becomes 0.6: C and E read 0.5 and the left plate sits at -0.3.
		element("distance", JSlider.class).setValue(60);
		assertEquals("0.5", table("Cvalue"));
		assertEquals("0.5", table("Evalue"));
		assertEquals(-0.3, model._method_for_leftplate_x(), 1e-9);
	}

	@Test public void openSwitchKeepsTheChargeAndCloseSwitchRestoresTheVoltage() {
		// doClick fires the item events before the action, so open's on-action runs and then one
		// update.
		element("open", JRadioButton.class).doClick();
		element("distance", JSlider.class).setValue(60);
		assertEquals("1", table("Qvalue"));
		// With the battery off, the charge stays 1 while V rises to 2.
		assertEquals("2", table("Vvalue"));
		assertEquals(-0.14, model.switchlengthx, 1e-9);
		element("close", JRadioButton.class).doClick();
		assertEquals("1", table("Vvalue"));
		assertEquals(0.0, model.switchlengthx, 1e-9);
	}

	@Test public void resetPutsEverythingBack() {
		element("open", JRadioButton.class).doClick();
		element("dielectric", JSlider.class).setValue(300);
		element("instructions", JButton.class).doClick();
		element("reset", JButton.class).doClick();
		assertTrue(element("close", JRadioButton.class).isSelected());
		assertEquals(100, element("dielectric", JSlider.class).getValue());
		assertEquals("1", table("Cvalue"));
		assertFalse(element("helpBox", JDialog.class).isVisible());
	}

	@Test public void helpButtonShowsAndClosingHidesTheHelp() {
		JButton instructions = element("instructions", JButton.class);
		JDialog help = element("helpBox", JDialog.class);
		instructions.doClick();
		assertTrue(help.isVisible());
		assertEquals("Hide Help", instructions.getText());
		// The dialog does nothing on close by itself; the view's listener hides it through the
		// model.
		help.dispatchEvent(new WindowEvent(help, WindowEvent.WINDOW_CLOSING));
		assertFalse(help.isVisible());
		assertEquals("Show Help", instructions.getText());
	}

	@Test public void strongerFieldShowsMoreFieldLines() {
		// Indexed by e, so slot 0 stays unused. Halving d from 0.3 to 0.15 doubles the shown lines
		// from 1 to 2, checked on the model without the view.
		int[] shown = new int[3];
		for (int e = 1; e <= 2; e++) {
			model.d = 0.3 / e;
			model._updateModel();
			for (boolean flag : model.fieldflag) if (flag) shown[e]++;
		}
		assertEquals(1, shown[1]);
		assertEquals(2, shown[2]);
	}

	@Test public void optionsSetTheLookAndFeelAndTheLauncherMode() throws Exception {
		capacitor._common_initialization(new String[] { "-_lookAndFeel", "nimbus", "-_doNotDecorateWindows" });
		assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
		assertFalse(JFrame.isDefaultLookAndFeelDecorated());
		// The look and feel, the launcher property and the launcher mode are global, so they are
		// put back before other tests run.
		UIManager.setLookAndFeel(new MetalLookAndFeel());
		System.setProperty("org.osp.launcher", "true");
		// With the launcher property set while initializing and building, the model shows no
		// description and its main window is set to dispose on close.
		capacitor._common_initialization(null);
		capacitor launched = new capacitor(new String[0]);
		System.clearProperty("org.osp.launcher");
		OSPRuntime.setLauncherMode(false);
		assertNull(shown("Description"));
		assertEquals(JFrame.DISPOSE_ON_CLOSE, ((JFrame) launched._view.getComponent("MainWindow")).getDefaultCloseOperation());
		launched._simulation.onExit();
	}

	@Test public void pagesFallBackToTheDefaultLocaleAndPagesCanBeDisabled() {
		capacitor._addHtmlPageInfo("Test", "_default_", "Default", "./default.html");
		capacitor._addHtmlPageInfo("Test", "es", "Spanish", "./es.html");
		capacitor._addHtmlPageInfo("Test", "x", "Dropped", "./x.html");
		assertEquals("Spanish", capacitor._getHtmlPageClassInfo("Test", LocaleItem.getLocaleItem("es")).getTitle());
		// French has no page of its own, so the _default_ page is returned.
		assertEquals("Default", capacitor._getHtmlPageClassInfo("Test", LocaleItem.getLocaleItem("fr")).getTitle());
		assertNull(capacitor._getHtmlPageClassInfo("None", LocaleItem.getLocaleItem("es")));
		// With that page off, moving the plates to 0.6 leaves C at 1 instead of 0.5.
		model._setPageEnabled("Cons Page", false);
		element("distance", JSlider.class).setValue(60);
		assertEquals("1", table("Cvalue"));
	}

	@Test public void modelPaneWorksInsideAnotherFrame() {
		JFrame frame = new JFrame();
		JComponent pane = capacitor.getModelPane(ARGS, frame);
		frame.add(pane);
		// Index 1 is the distance slider and label 1 is the C value, by the order in which the
		// view adds them.
		find(pane, JSlider.class, new ArrayList<JSlider>()).get(1).setValue(60);
		assertEquals("0.5", find(pane, JLabel.class, new ArrayList<JLabel>()).get(1).getText());
		frame.dispose();
	}

	@Test public void appletRunsInItsHostAndStopFreesTheModel() throws Exception {
		// Found by reflection because a class in the default package cannot be imported from a
		// named package.
		Class.forName("AppletHost").getMethod("main", String[].class).invoke(null, (Object) new String[] { "locale=es" });
		Frame host = shown("Applet");
		capacitorApplet applet = find(host, capacitorApplet.class, new ArrayList<capacitorApplet>()).get(0);
		assertEquals(2, find(applet, JSlider.class, new ArrayList<JSlider>()).size());
		assertSame(LocaleItem.getLocaleItem("es"), applet._simulation.getLocaleItem());
		// Closed on the event thread and waited for, so stop and destroy have run before the
		// check.
		SwingUtilities.invokeAndWait(() -> host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING)));
		assertNull(((capacitor) applet._model).fieldy);
	}
}
