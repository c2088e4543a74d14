/*
 * Rejects group commands that include URL-parameter commands, then moves focus back to the group
 * name field.
 */
package belvevel.frame;

import javax.swing.JOptionPane;

/**
 * URLパラメータを渡して実行するコマンドが選択されていたときに、アラートを返す
 */
final class UrlParamWarning implements Runnable {

	private AddCommandListener owner = null;

	UrlParamWarning(AddCommandListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		JOptionPane.showMessageDialog(
				null,
				"URLパラメータを渡して実行するコマンドをグループコマンドに含めることはできません。",
				"入力エラー",
				JOptionPane.ERROR_MESSAGE);
		// Focus goes back to the name field after the modal dialog closes.
		this.owner.field.requestFocusInWindow();
	}

}
