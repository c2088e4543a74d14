/*
 * Handles the click that removes an environment variable setting. The constructor keeps the folder
 * name, both buttons and the message panel. Each click passes them, with a fixed script path, to
 * EnvVarSetup.removeEnvVar, which does the removal.
 */
package belvevel.frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import belvevel.envvar.EnvVarSetup;

/**
 * 環境変数ボタン押下時のアクションリスナ(環境変数削除用)
 * 
 *
 */
final class DeleteEnvActionListener implements ActionListener {
	/**
	 * Folder name of the configured path, passed unchanged on every click.
	 */
	private String dirName;
	private JButton regButton;
	private JButton delButton;
	private JPanel panel;


	/**
	 * コンストラクタ
	 * 
	 * @param exFrame
	 * @param dirName
	 *            設定パスのフォルダ名
	 * @param regButton
	 *            環境変数設定ボタン
	 * @param delButton
	 *            環境変数削除ボタン
	 * @param panel
	 *            メッセージ表示用パネル
	 */
	DeleteEnvActionListener(ExFrame exFrame, String dirName, JButton regButton, JButton delButton,
			JPanel panel) {
		this.dirName = dirName;
		this.regButton = regButton;
		this.delButton = delButton;
		this.panel = panel;
	}

	/**
	 * Runs on the thread that delivers the action event; the relative script path is handed to
	 * removeEnvVar as is.
	 */
	@Override
	public final void actionPerformed(ActionEvent p_evt) {

		// 環境変数を削除する.
		EnvVarSetup.removeEnvVar("./conf/delEnv.vbs", this.dirName, this.regButton, this.delButton,
				this.panel);
	}
}
