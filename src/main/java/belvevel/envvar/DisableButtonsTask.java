/*
 * Disables the add and delete buttons; setEnvVar queues it on the event thread before starting the
 * worker.
 */
package belvevel.envvar;

import javax.swing.JButton;

final class DisableButtonsTask implements Runnable {
	private JButton addButton;
	private JButton delButton;

	DisableButtonsTask(JButton addBtn, JButton delBtn) {
		this.addButton = addBtn;
		this.delButton = delBtn;
	}

	@Override
	public final void run() {
		this.addButton.setEnabled(false);
		this.delButton.setEnabled(false);
	}
}
