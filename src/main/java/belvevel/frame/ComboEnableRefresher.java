/*
 * Enables the encoding box only when the path text passes FileUtil.isPercentUrl; otherwise it
 * resets the box to its first entry and disables it.
 */
package belvevel.frame;

import belvevel.shortcut2.FileUtil;

/** 
 * パス入力欄の文字列により、エンコーディング選択ボックスの活性状態を
 * 更新する
 */
final class ComboEnableRefresher implements Runnable {

	private FocusHandler owner = null;

	ComboEnableRefresher(
			FocusHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (FileUtil.isPercentUrl(this.owner.frame.pathField.getText())) {
			this.owner.frame.encodingBox.setEnabled(true);
		} else {
			// The box is reset before it is disabled, so a disabled box never keeps a non-default
			// choice.
			this.owner.frame.encodingBox.setSelectedIndex(0);
			this.owner.frame.encodingBox.setEnabled(false);
		}
	}

}
