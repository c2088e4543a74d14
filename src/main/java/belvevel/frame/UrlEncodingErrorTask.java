/*
 * Shows an error stating that a URL with parameters needs a URL encoding, then moves focus to the
 * frame's encoding selector.
 */
package belvevel.frame;

import javax.swing.JOptionPane;

// URLエンコード類推不可 スレッド・タスク
final class UrlEncodingErrorTask implements Runnable
{
	private ValidateInputListener owner;

	UrlEncodingErrorTask(ValidateInputListener owner)
	{
		this.owner = owner;
	}
	
	public final void run()
	{
		final String message = "URLにパラメータを渡す場合は、"
		                     + "URLエンコードを指定する必要があります。";

		JOptionPane.showMessageDialog(null, message, "入力エラー", JOptionPane.ERROR_MESSAGE);
		this.owner.frame.encodingBox.requestFocusInWindow();
	}
}
