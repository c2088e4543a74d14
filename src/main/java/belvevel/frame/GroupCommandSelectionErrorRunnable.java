/*
 * Shows an input error asking the user to pick from the table the commands for a group command,
 * then moves focus to the owning AddGroupCommandListener's field.
 */
package belvevel.frame;

import javax.swing.JOptionPane;

final class GroupCommandSelectionErrorRunnable implements Runnable {

	private AddGroupCommandListener owner;

	GroupCommandSelectionErrorRunnable(AddGroupCommandListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {

		// グループコマンドとして選択されたコマンドファイルが無い場合、メッセージを表示
		JOptionPane.showMessageDialog(
				null
				, "グループコマンドに含めるコマンドをテーブルから選択してください。"
				, "入力エラー"
				, JOptionPane.ERROR_MESSAGE
				);
		// フォーカスを移す
		this.owner.field.requestFocusInWindow();
	}
}
