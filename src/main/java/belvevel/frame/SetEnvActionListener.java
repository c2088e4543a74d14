/*
 * Runs EnvVarSetup.setEnvVar with a fixed script path and the stored path, buttons and panel when
 * its button is pressed.
 */
package belvevel.frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import belvevel.envvar.EnvVarSetup;

/**
 * 環境変数設定ボタンの動作を定義するアダプタ
 */
final class SetEnvActionListener implements ActionListener {

	private String path = null;
	private JButton regButton = null;
	private JButton delButton = null;
	private JPanel panel = null;

	/**
	 * The frame argument is not kept; only the path, the two buttons and the panel are stored for
	 * the call.
	 */
	SetEnvActionListener(final ExFrame frame,
												String path,
												JButton regButton,
												JButton delButton,
												JPanel panel) {
		this.path = path;
		this.regButton = regButton;
		this.delButton = delButton;
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The script path is relative, so Java resolves it against the current working directory,
		// which depends on where the program was started.
		EnvVarSetup.setEnvVar(
				"./conf/setEnv.vbs",
				this.path,
				this.regButton,
				this.delButton,
				this.panel);
	}
}
