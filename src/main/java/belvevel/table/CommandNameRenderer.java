/*
 * Draws the command name column in blue without line wrapping by wrapping the cell text in HTML
 * before passing it to the default renderer.
 */
package belvevel.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * JTableのコマンド名列に使用するレンダラ。
 *
 */
public final class CommandNameRenderer extends DefaultTableCellRenderer {

	/**
	 * 実装。
	 */
	@Override
	public final Component getTableCellRendererComponent(
			JTable table, Object value,
			boolean isSelected, boolean hasFocus,
			int row, int column) {
		
		DefaultTableModel model = (DefaultTableModel)table.getModel();
		// Reads the model with the view row and column as they are; these match because the table
		// turns off column reordering and row sorting. A name "calc" is drawn from "<html><font
		// ...>calc</font></html>".
		String commandName = (String)model.getValueAt(row, column);
		
		StringBuffer commandNameHtml = new StringBuffer();
		commandNameHtml.append("<html><font color=#0000bb style=\"white-space: nowrap\">");
		commandNameHtml.append(commandName);
		commandNameHtml.append("</font></html>");
		
		String commandNameString = commandNameHtml.toString();
		
		super.updateUI();
		return super.getTableCellRendererComponent(
				table, commandNameString, isSelected,
				hasFocus, row, column);
	}
}
