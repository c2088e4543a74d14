package belvevel.frame;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

/** Test helper: starts the program in a working folder and answers its dialogs. */
final class Gui {

	static final Charset SJIS = Charset.forName("Windows-31J");

	/** Writes the conf files of dir in the program's charset. */
	static void writeConf(File dir, String com, String gcom) throws Exception {
		Files.write(new File(dir, "conf/com.dat").toPath(), com.getBytes(SJIS));
		Files.write(new File(dir, "conf/gcom.dat").toPath(), gcom.getBytes(SJIS));
	}

	/** Opens the main window from the given conf files, as main does. */
	static ExFrame start(String com, String gcom) throws Exception {
		writeConf(new File("."), com, gcom);
		return open();
	}

	static ExFrame open() throws Exception {
		ExFrame.main(new String[0]);
		idle();
		return ExFrame.instance;
	}

	/** Lets the tasks queued so far run. */
	static void idle() throws Exception {
		for (int i = 0; i < 3; i++) {
			EventQueue.invokeAndWait(() -> { });
		}
	}

	static <T> T edt(Callable<T> call) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		EventQueue.invokeAndWait(() -> {
			try {
				result.set(call.call());
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		return result.get();
	}

	static void click(AbstractButton button) throws Exception {
		EventQueue.invokeAndWait(button::doClick);
	}

	/** The button in root that has a listener of the given type. */
	static AbstractButton button(Container root, Class<? extends ActionListener> type) {
		for (AbstractButton b : all(root, AbstractButton.class, new java.util.ArrayList<>())) {
			for (ActionListener l : b.getActionListeners()) {
				if (type.isInstance(l)) {
					return b;
				}
			}
		}
		throw new AssertionError("no button for " + type.getSimpleName());
	}

	/** The button or menu item whose label holds the text. */
	static AbstractButton labelled(Container root, String text) {
		for (AbstractButton b : all(root, AbstractButton.class, new java.util.ArrayList<>())) {
			if (!(b instanceof javax.swing.JMenu) && b.getText() != null && b.getText().contains(text)) {
				return b;
			}
		}
		throw new AssertionError("no button " + text);
	}

	static <T extends Component> java.util.List<T> all(Component c, Class<T> type, java.util.List<T> found) {
		if (type.isInstance(c)) {
			found.add(type.cast(c));
		}
		if (c instanceof javax.swing.JMenu) {
			all(((javax.swing.JMenu) c).getPopupMenu(), type, found);
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				all(child, type, found);
			}
		}
		return found;
	}

	/** Waits for a showing dialog that holds a component of the given type. */
	static <T extends Component> T showing(Class<T> type, int seconds) throws Exception {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					java.util.List<T> found = all(w, type, new java.util.ArrayList<>());
					if (!found.isEmpty()) {
						return found.get(0);
					}
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog");
	}

	/** Closes the next message dialog with the given answer and returns its text. */
	static String answer(Object value) throws Exception {
		return answer(value, 20);
	}

	static String answer(Object value, int seconds) throws Exception {
		JOptionPane pane = showing(JOptionPane.class, seconds);
		Object message = pane.getMessage();
		EventQueue.invokeAndWait(() -> pane.setValue(value));
		idle();
		return message instanceof Component
				? all((Component) message, JTextArea.class, new java.util.ArrayList<>()).get(0).getText()
				: String.valueOf(message);
	}

	/** True when no dialog is showing after the queued tasks ran. */
	static boolean quiet() throws Exception {
		idle();
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing()) {
				return false;
			}
		}
		return true;
	}

	static void closeAll() throws Exception {
		EventQueue.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}
}
