/*
 * Shows an input error asking for the required items marked with an asterisk, then returns focus
 * to the owning AddCommandListener's field.
 */
package belvevel.frame;

import javax.swing.JOptionPane;

final class RequiredItemErrorRunnable implements Runnable {
	
	private AddCommandListener owner;

	RequiredItemErrorRunnable(AddCommandListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {

		// 「必須項目 を入力してください」を表示
		JOptionPane.showMessageDialog(
				null
				, "必須項目(*) を入力してください。"
				, "入力エラー"
				, JOptionPane.ERROR_MESSAGE
				);
		// フォーカスを当て直す
		this.owner.field.requestFocusInWindow();
	}
}
