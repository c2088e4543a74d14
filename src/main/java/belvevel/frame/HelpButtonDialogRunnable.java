/*
 * Shows the stored help panel in a modal option dialog with no parent frame and a single close
 * button.
 */
package belvevel.frame;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * ヘルプ表示スレッド.
 * 
 */
final class HelpButtonDialogRunnable implements Runnable {

	private JPanel panel;

	/**
	 * コンストラクタ.
	 * 
	 * @param listener
	 *            ヘルプ表示アクションリスナ
	 * @param panel
	 *            ヘルプ表示用パネル
	 */
	HelpButtonDialogRunnable(final ShowPanelListener listener,
			final JPanel panel) {

		this.panel = panel;
	}

	@Override
	public final void run() {

		// ボタン: 閉じる
		final Object[] options = { "　　閉じる　　" };

		// Blocks until the dialog closes; the chosen index is not used because the only button
		// just closes it.
		JOptionPane.showOptionDialog(
				null
				, this.panel
				, "ヘルプ"
				, JOptionPane.DEFAULT_OPTION
				, JOptionPane.PLAIN_MESSAGE
				, null
				, options
				, options[0]
				);
	}
}
