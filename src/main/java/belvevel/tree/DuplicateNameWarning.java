/*
 * Runnable that CommandTreeCellEditor queues to show an error dialog saying the name is already
 * registered; the editor argument is unused.
 */
package belvevel.tree;

import javax.swing.JOptionPane;

final class DuplicateNameWarning implements Runnable {
	DuplicateNameWarning(CommandTreeCellEditor editor) {
	}
	public final void run() {
		JOptionPane.showMessageDialog(null, "そのコマンド名は既に登録されています。\r\n"
				+ "異なるコマンド名を指定してください。",
				"コマンド名が不正",
				JOptionPane.ERROR_MESSAGE);
	}
}
