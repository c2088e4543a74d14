/*
 * Shows an input error asking the user to select one group command in the tree, then moves focus
 * to the owning AddGroupCommandListener's field.
 */
package belvevel.frame;

import javax.swing.JOptionPane;

final class TreeGroupSelectionErrorRunnable implements Runnable {

	private AddGroupCommandListener owner;

	TreeGroupSelectionErrorRunnable(AddGroupCommandListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {

		// ツリー選択でエラーの場合、メッセージを表示
		JOptionPane.showMessageDialog(
				null
				, "ツリーからグループコマンドを１つ選択してください。"
				, "入力エラー"
				, JOptionPane.ERROR_MESSAGE
				);
		// フォーカスを移す
		this.owner.field.requestFocusInWindow();
	}

}
