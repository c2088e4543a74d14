/*
 * Runnable that CommandCellEditor queues to show an error dialog asking for a command name; the
 * editor argument is unused.
 */
package belvevel.table;

import javax.swing.JOptionPane;

final class EmptyCommandWarning implements Runnable {
	EmptyCommandWarning(CommandCellEditor editor) {
	}
	public final void run() {
		JOptionPane.showMessageDialog(null, "コマンド名を入力してください。",
				"コマンド名が不正",
				JOptionPane.ERROR_MESSAGE);
	}
}
