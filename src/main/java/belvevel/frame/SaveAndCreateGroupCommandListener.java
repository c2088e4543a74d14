/*
 * Runs the same save-and-create step as SaveAndCreateCommandListener and builds the same
 * completion text. On success it hands the text to ShowCommandCreatedTask instead of the exiting
 * runnable.
 */
package belvevel.frame;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 新規コマンド作成動作（コマンドを実行可能にしておく）の定義
 *
 */
final class SaveAndCreateGroupCommandListener implements ActionListener {

	final ExFrame frame;

	SaveAndCreateGroupCommandListener(ExFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		// A false result stops here, so no completion message is queued.
		if (!ExFrame.saveAndCreateCommands(this.frame)) {
			return;
		}
		StringBuffer buffer = new StringBuffer();
		buffer.append("登録情報を保存し、登録情報を元にコマンドを作成しました。")
			.append("\r\n");
		buffer.append("環境変数が設定されていれば、コマンドを実行することができます。");
		String message = buffer.toString();
		// Unlike the command-window listener, this one queues ShowCommandCreatedTask rather than
		// CommandCreatedExitRunnable.
		EventQueue.invokeLater(new ShowCommandCreatedTask(this, message));
	}

}
