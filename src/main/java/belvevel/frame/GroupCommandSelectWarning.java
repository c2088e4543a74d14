/*
 * Warns that no command rows are selected and moves focus back to the group name field.
 */
package belvevel.frame;

import javax.swing.JOptionPane;

/**
 * グループコマンドに含めるコマンドが選択されていないとき、
 * 警告を表示して入力欄へフォーカスを戻す
 * @see    AddCommandListener#actionPerformed(java.awt.event.ActionEvent)
 */
final class GroupCommandSelectWarning implements Runnable {

	private AddCommandListener owner = null;

	GroupCommandSelectWarning(AddCommandListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		JOptionPane.showMessageDialog(
				null,
				"グループコマンドに含めるコマンドをテーブルから選択してください。",
				"入力エラー",
				JOptionPane.ERROR_MESSAGE);
		// Focus goes to the listener's field because the problem is fixed by selecting rows and
		// pressing the button again.
		this.owner.field.requestFocusInWindow();
	}

}
