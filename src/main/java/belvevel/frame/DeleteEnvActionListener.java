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
	private String scrName;
	private JButton vbsExecButton;
	private JButton delButton;
	private JPanel panel;


	/**
	 * コンストラクタ
	 * 
	 * @param exFrame
	 * @param scrName
	 *            VBSスクリプトファイル名
	 * @param vbsExecButton
	 *            環境変数実行ボタン
	 * @param delButton
	 *            環境変数削除ボタン
	 * @param panel
	 *            メッセージ表示用パネル
	 */
	DeleteEnvActionListener(ExFrame exFrame, String scrName, JButton vbsExecButton, JButton delButton,
			JPanel panel) {
		this.scrName = scrName;
		this.vbsExecButton = vbsExecButton;
		this.delButton = delButton;
		this.panel = panel;
	}

	/**
	 * Each click runs ./conf/delEnv.vbs, a path relative to the working directory, so the program
	 * must start from the folder holding conf; the buttons and panel go to removeEnvVar.
	 */
	@Override
	public final void actionPerformed(ActionEvent p_evt) {

		// 環境変数を削除する.
		EnvVarSetup.removeEnvVar("./conf/delEnv.vbs", this.scrName, this.vbsExecButton, this.delButton,
				this.panel);
	}
}
