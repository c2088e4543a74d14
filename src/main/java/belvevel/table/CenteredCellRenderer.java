/*
 * Renders table cells centered horizontally and aligned to the bottom, setting both alignments on
 * every call before delegating to the default renderer; the command table installs it on the
 * encoding column.
 */
package belvevel.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table中央表示する。
 *
 */
public final class CenteredCellRenderer extends DefaultTableCellRenderer {

	/**
	 * Table中央表示する実装。
	 */
	@Override
	public final Component getTableCellRendererComponent(
			JTable table, Object value,
			boolean isSelected, boolean hasFocus,
			int row, int column) {
		
		super.setHorizontalAlignment(SwingConstants.CENTER);
		super.setVerticalAlignment(SwingConstants.BOTTOM);
		
		return super.getTableCellRendererComponent(
				table, value, isSelected, hasFocus, row, column);
	}
}
