/*
 * Shows the completion message, then ends the JVM.
 */
package belvevel.frame;

import javax.swing.JOptionPane;

/** 
 * コマンド作成完了後、ダイアログを表示してシステムを終了させる
 * @see    SaveAndCreateCommandListener#actionPerformed(java.awt.event.ActionEvent)
 */
final class CommandCreatedExitRunnable implements Runnable {

	private String message = null;

	CommandCreatedExitRunnable(SaveAndCreateCommandListener owner, String message) {
		this.message = message;
	}

	@Override
	public final void run() {
		JOptionPane.showMessageDialog(
				null,
				this.message,
				"コマンドの作成完了",
				JOptionPane.INFORMATION_MESSAGE);
		// showMessageDialog is modal and blocks, so the exit happens only after the user closes
		// the dialog; exit status 0 is used.
		System.exit(0);
	}

}
