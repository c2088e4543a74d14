/*
 * Shows the frame's shared file chooser and copies the absolute path of an approved choice into
 * the path field.
 */
package belvevel.frame;

import java.io.File;

import javax.swing.JFileChooser;

/** 
 * ファイル選択ダイアログを表示し、選択結果の絶対パスを
 * パス入力欄へ設定する
 */
final class BrowseFileRunnable implements Runnable {

	private WaitForChooserListener owner = null;

	BrowseFileRunnable(WaitForChooserListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.frame.fileChooser.setDialogTitle("ファイルまたはフォルダを選択してください。");
		if (
				owner.frame.fileChooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
			/* 選択ファイルの絶対パスをパス入力欄に転記する */
			File file = owner.frame.fileChooser.getSelectedFile();
			owner.frame.pathField.setText(file.getAbsolutePath());
		}
		// Focus returns to the path field whether the dialog was approved or cancelled.
		owner.frame.pathField.requestFocus();
	}

}
