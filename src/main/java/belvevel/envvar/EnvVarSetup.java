/*
 * Runs the set or delete script on a new thread and blocks the calling thread for up to 15 seconds
 * while waiting. It then queues a task on the event thread that re-enables the buttons. If the
 * wait is interrupted, it also queues a failure dialog, which re-enables the buttons as well.
 */
package belvevel.envvar;

import java.awt.EventQueue;

import javax.swing.JButton;
import javax.swing.JPanel;

public final class EnvVarSetup {

	public static void setEnvVar(String scriptPath, String path, JButton addButton, JButton delButton, JPanel panel) {
		EventQueue.invokeLater(new DisableButtonsTask(addButton, delButton));

		Thread setEnvVar = new Thread(new SetEnvVarTask(scriptPath, path));
		setEnvVar.start();
		try {
			// join returns after 15000 ms even if the script is still running, so the buttons come
			// back early and the result dialog may appear later.
			setEnvVar.join(15000);
		} catch (InterruptedException e) {
			EventQueue.invokeLater(new ShowSetFailureTask(addButton, delButton, panel));
		}
		EventQueue.invokeLater(new EnableButtonsAfterTask(addButton, delButton, panel));
	}

	public static void removeEnvVar(String scriptPath, String path, JButton addButton, JButton delButton, JPanel panel) {
		// Unlike setEnvVar, this disables the buttons directly on the calling thread rather than
		// through the event queue.
		addButton.setEnabled(false);
		delButton.setEnabled(false);

		Thread deleteEnvVar = new Thread(new DeleteEnvVarTask(scriptPath, path));
		deleteEnvVar.start();
		try {
			deleteEnvVar.join(15000);
		} catch (InterruptedException e) {
			EventQueue.invokeLater(new ShowRemoveFailureTask(addButton, delButton, panel));
		}
		EventQueue.invokeLater(new EnableButtonsTask(addButton, delButton, panel));
	}

}
