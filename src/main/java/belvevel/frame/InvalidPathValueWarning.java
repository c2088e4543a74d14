/*
 * Reports an invalid path and moves focus back to the path field.
 */
package belvevel.frame;

import javax.swing.JOptionPane;

/** 
 * パスに不正な値が入力されていたとき、
 * 該当項目にフォーカスを戻す
 */
final class InvalidPathValueWarning implements Runnable {

	private ValidateInputListener owner = null;

	InvalidPathValueWarning(ValidateInputListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		JOptionPane.showMessageDialog(
				null,
				"パスに指定された値が不正です。",
				"パスが不正",
				JOptionPane.ERROR_MESSAGE);
		// Focus is requested after the modal dialog returns.
		this.owner.frame.pathField.requestFocusInWindow();
	}

}
