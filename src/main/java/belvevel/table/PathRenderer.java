/*
 * Renders the path column as HTML with each "%p" placeholder in green. When the row's encoding
 * cell holds the full-width hyphen, the raw cell value is drawn unchanged.
 */
package belvevel.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * 実行パス列向けTableCellRenderer。
 * このクラスでは%pを緑色で表示する。
 *
 */
public final class PathRenderer extends DefaultTableCellRenderer {

	/**
	 * 実装。
	 */
	@Override
	public final Component getTableCellRendererComponent(
			JTable table, Object value,
			boolean isSelected, boolean hasFocus,
			int row, int column) {
		
		DefaultTableModel model = (DefaultTableModel)table.getModel();
		
		String encoding = (String)model.getValueAt(row, 3);
		if ("\uff0d".equals(encoding)) {
			; // －は即抜ける。

		} else {
			String path = (String)model.getValueAt(row, column);
			// replaceAll takes a regex, but "%p" contains no special characters; "a?q=%p" becomes
			// "a?q=<font color=#008000>%p</font>", then wrapped in html tags.
			path = path.replaceAll("%p", "<font color=#008000>%p</font>");

			StringBuffer sb = new StringBuffer();
			sb.append("<html>");
			sb.append(path);
			sb.append("</html>");

			value = sb.toString();
			
			super.updateUI();
		}
		
		return super.getTableCellRendererComponent(
				table, value, isSelected, hasFocus, row, column);
	}
}
