/*
 * Runnable that CommandTreeCellEditor queues to show an error dialog asking for a name; the editor
 * argument is unused.
 */
package belvevel.tree;

import javax.swing.JOptionPane;

final class EmptyNameWarning implements Runnable {
	EmptyNameWarning(CommandTreeCellEditor editor) {
	}
	public final void run() {
		JOptionPane.showMessageDialog(null, "コマンド名を入力してください。",
				"コマンド名が不正",
				JOptionPane.ERROR_MESSAGE);
	}
}
