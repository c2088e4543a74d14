/*
 * Shows an error dialog saying the command name is already registered, then returns keyboard focus
 * to the owning AddCommandListener's field for a new name.
 */
package belvevel.frame;

import javax.swing.JOptionPane;

final class DuplicateCommandNameErrorRunnable implements Runnable {
	
	private AddCommandListener owner;

	DuplicateCommandNameErrorRunnable(AddCommandListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {

		// 「登録済みのコマンド名を指定」を表示
		JOptionPane.showMessageDialog(
				null
				, "そのコマンド名は既に登録されています。\r\n異なるコマンド名を指定してください。"
				, "コマンド名が不正"
				, JOptionPane.ERROR_MESSAGE
				);
		// フォーカスを当て直す
		this.owner.field.requestFocusInWindow();
	}
}
