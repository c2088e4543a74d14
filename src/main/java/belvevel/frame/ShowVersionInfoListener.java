/*
 * Handles the version info menu item by queuing a ShowVersionInfoTask on the AWT event queue; the
 * task gets this listener, whose owner field holds the menu bar.
 */
package belvevel.frame;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowVersionInfoListener implements ActionListener {
	
	final FrameMenuBar owner;

	ShowVersionInfoListener(FrameMenuBar owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent p_evt) {
		
		// スレッド起動(バージョン情報表示インスタンス)
		EventQueue.invokeLater(new ShowVersionInfoTask(this));
	}
}
