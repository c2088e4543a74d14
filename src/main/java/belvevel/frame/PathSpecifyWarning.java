/*
 * Reports that a relative path is not allowed and moves focus back to the path field.
 */
package belvevel.frame;

import javax.swing.JOptionPane;

/** 
 * 相対パスが指定されたとき、警告を表示してパス入力欄へフォーカスを戻す
 */
final class PathSpecifyWarning implements Runnable {

	private ValidateInputListener owner = null;

	PathSpecifyWarning(ValidateInputListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		JOptionPane.showMessageDialog(
				null,
				"相対パスを指定することはできません。",
				"パスが不正",
				JOptionPane.ERROR_MESSAGE);
		this.owner.frame.pathField.requestFocusInWindow();
	}

}
