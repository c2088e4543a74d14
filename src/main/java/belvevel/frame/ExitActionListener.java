/*
 * Handles the exit menu item by queuing an ExitRunnable on the AWT event queue, so exit runs after
 * the current event finishes.
 */
package belvevel.frame;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * プログラム終了メニューイベント処理
 * 
 *
 */
final class ExitActionListener implements ActionListener {

	/**
	 * コンストラクタ
	 * @param frameMenuBar
	 */
	ExitActionListener(FrameMenuBar frameMenuBar) {
	}

	@Override
	public final void actionPerformed(ActionEvent p_evt) {
		
		// 終了スレッドを起動する.
		EventQueue.invokeLater(new ExitRunnable(this));
	}
}
