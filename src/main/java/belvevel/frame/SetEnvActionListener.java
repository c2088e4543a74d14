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

	private String command = null;
	private JButton button = null;
	private JButton secondButton = null;
	private JPanel panel = null;

	SetEnvActionListener(final ExFrame frame,
												String command,
												JButton button,
												JButton secondButton,
												JPanel panel) {
		this.command = command;
		this.button = button;
		this.secondButton = secondButton;
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The script path starts with './', so it depends on the working directory the application
		// was started from.
		EnvVarSetup.setEnvVar(
				"./conf/setEnv.vbs",
				this.command,
				this.button,
				this.secondButton,
				this.panel);
	}
}
