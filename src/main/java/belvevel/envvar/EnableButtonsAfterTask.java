/*
 * Re-enables both buttons and requests focus for the panel; setEnvVar queues it once its wait for
 * the worker ends, timed out or not.
 */
package belvevel.envvar;

import javax.swing.JButton;
import javax.swing.JPanel;

final class EnableButtonsAfterTask implements Runnable {
	private JButton addButton;
	private JButton delButton;
	private JPanel panel;


	EnableButtonsAfterTask(JButton addBtn, JButton delBtn, JPanel pnl) {
		this.addButton = addBtn;
		this.delButton = delBtn;
		this.panel = pnl;
	}

	@Override
	public final void run() {

		this.addButton.setEnabled(true);
		this.delButton.setEnabled(true);
		this.panel.requestFocusInWindow();
	}
}
