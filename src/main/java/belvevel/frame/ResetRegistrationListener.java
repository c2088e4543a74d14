/*
 * Builds the confirmation text for resetting the registration data to its initial settings. The
 * question and any reset are left to an InitRegistrationTask queued on the event thread.
 */
package belvevel.frame;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * コマンドの新規登録情報を初期化するか確認する
 */
final class ResetRegistrationListener implements ActionListener {

	final ExFrame frame;

	ResetRegistrationListener(ExFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		StringBuffer buffer = new StringBuffer();
		buffer.append("登録情報を初期設定に戻します。")
			.append("\r\n");
		buffer.append("既に登録されているコマンドの情報は失われます。")
			.append("\r\n");
		buffer.append("実行しますか？")
			.append("\r\n")
			.append("\r\n");
		String message = buffer.toString();
		// The prompt and the reset both happen later in InitRegistrationTask; this listener
		// changes nothing itself.
		EventQueue.invokeLater(new InitRegistrationTask(this, message));
	}

}
