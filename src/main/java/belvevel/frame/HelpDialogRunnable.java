/*
 * Shows the given panel in a modal dialog with a single close button.
 */
package belvevel.frame;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/** 
 * ヘルプのダイアログを表示する
 */
final class HelpDialogRunnable implements Runnable {

	private JPanel panel = null;

	HelpDialogRunnable(HelpActionListener owner, JPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void run() {
		// With one custom option, the dialog offers only that button; the chosen index is not
		// used.
		Object[] options = {"　　閉じる　　"};
		JOptionPane.showOptionDialog(
				null,
				this.panel,
				"ヘルプ",
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.PLAIN_MESSAGE ,
				null,
				options,
				options[0]);
	}

}
