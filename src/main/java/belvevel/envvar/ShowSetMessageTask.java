/*
 * Shows SetEnvVarTask's message in a dialog with no parent, using the given JOptionPane message
 * type.
 */
package belvevel.envvar;

import javax.swing.JOptionPane;

final class ShowSetMessageTask implements Runnable {
	private String message;
	private int messageType;

	ShowSetMessageTask(String msg, int type){
		this.message = msg;
		this.messageType = type;
	}

	@Override
	public final void run() {
		JOptionPane.showMessageDialog(null, this.message, "環境変数の設定", this.messageType);
	}
}
