/*
 * Same rule as ComboEnableRefresher: the box is enabled for percent URLs; otherwise it is reset to
 * entry 0 and disabled.
 */
package belvevel.frame;

import belvevel.shortcut2.FileUtil;

/** 
 * エンコーディング選択コンボの活性状態を更新する
 */
final class ComboEnableUpdater implements Runnable {

	private FocusHandler owner = null;

	ComboEnableUpdater(
			FocusHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (FileUtil.isPercentUrl(this.owner.frame.pathField.getText())) {
			this.owner.frame.encodingBox.setEnabled(true);
		} else {
			this.owner.frame.encodingBox.setSelectedIndex(0);
			this.owner.frame.encodingBox.setEnabled(false);
		}
	}

}
