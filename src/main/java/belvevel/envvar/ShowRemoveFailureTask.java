/*
 * Shows an error dialog saying that removal may have failed and asking the user to check the
 * variable. It then re-enables both buttons and focuses the panel. removeEnvVar queues it when its
 * wait is interrupted.
 */
package belvevel.envvar;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

final class ShowRemoveFailureTask implements Runnable {
	private JButton addButton;
	private JButton delButton;
	private JPanel panel;

	ShowRemoveFailureTask(JButton addBtn, JButton delBtn, JPanel pnl) {
		this.addButton = addBtn;
		this.delButton = delBtn;
		this.panel = pnl;
	}

	@Override
	public final void run() {
		String message = "環境変数の解除に失敗したかも。\r\n"
			+ "環境変数の設定を確認し、必要であれば解除してください。\r\n";
		JOptionPane.showMessageDialog(null, message, "環境変数の設定", JOptionPane.ERROR_MESSAGE);
		this.addButton.setEnabled(true);
		this.delButton.setEnabled(true);
		this.panel.requestFocusInWindow();
	}
}
