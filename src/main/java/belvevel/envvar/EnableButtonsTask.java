/*
 * Performs the same steps as EnableButtonsAfterTask; removeEnvVar queues it after its wait for the
 * delete worker ends.
 */
package belvevel.envvar;

import javax.swing.JButton;
import javax.swing.JPanel;

final class EnableButtonsTask implements Runnable {
	private JButton addButton;
	private JButton delButton;
	private JPanel panel;

	EnableButtonsTask(JButton addBtn, JButton delBtn, JPanel pnl) {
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
