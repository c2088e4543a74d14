/*
 * Saves the registration data and creates the commands through ExFrame.saveAndCreateCommands. On
 * success it queues a completion dialog that then exits the application.
 */
package belvevel.frame;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 新規コマンド作成動作（コマンドを実行可能にしておく）の定義
 */
final class SaveAndCreateCommandListener implements ActionListener {

	private ExFrame frame = null;

	SaveAndCreateCommandListener(ExFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		// When the save fails, the method returns early, so no message appears and the application
		// stays open.
		if (!ExFrame.saveAndCreateCommands(this.frame)) {
			return;
		}
		StringBuffer buffer = new StringBuffer();
		buffer.append("登録情報を保存し、登録情報を元にコマンドを作成しました。")
			.append("\r\n");
		buffer.append("環境変数が設定されていれば、コマンドを実行することができます。");
		String message = buffer.toString();
		// CommandCreatedExitRunnable calls System.exit after its dialog, so this path always ends
		// the program.
		EventQueue.invokeLater(new CommandCreatedExitRunnable(this, message));
	}

}
