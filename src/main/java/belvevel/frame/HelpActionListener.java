/*
 * Handles the help menu item. It builds a fresh help panel from UsageGuide on each click and
 * queues a HelpDialogRunnable holding that panel on the AWT event queue.
 */
package belvevel.frame;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * ヘルプ表示メニューイベント処理.
 * 
 */
final class HelpActionListener implements ActionListener {

	/**
	 * コンストラクタ
	 * 
	 */
	HelpActionListener(FrameMenuBar frameMenuBar) {
	}

	@Override
	public final void actionPerformed(ActionEvent p_evt) {

		// スレッド起動(ヘルプ表示インスタンス)
		final JPanel panel = UsageGuide.buildPanel();
		// ヘルプ表示スレッド起動
		EventQueue.invokeLater(new HelpDialogRunnable(this, panel));
	}
}
