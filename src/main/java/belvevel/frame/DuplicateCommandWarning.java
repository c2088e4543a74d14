/*
 * Reports a duplicate command name and moves focus back to the command name field so it can be
 * corrected.
 */
package belvevel.frame;

import javax.swing.JOptionPane;

/** 
 * コマンド名重複の警告後、コマンド名入力欄へフォーカスを戻す
 */
final class DuplicateCommandWarning implements Runnable {

	private ValidateInputListener owner = null;

	DuplicateCommandWarning(ValidateInputListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		JOptionPane.showMessageDialog(
				null,
				"そのコマンド名は既に登録されています。\r\n" +
				"異なるコマンド名を指定してください。",
				"コマンド名が不正",
				JOptionPane.ERROR_MESSAGE);
		// requestFocusInWindow runs after the modal dialog closes, so focus lands in the field
		// once the user is back in the frame.
		this.owner.frame.commandNameField.requestFocusInWindow();
	}

}
