/*
 * Declares a class for each column, so JTable uses a checkbox for column 0, an icon for column 1
 * and the String editor for the text columns, and decides which cells may be edited.
 */
package belvevel.table;

import javax.swing.ImageIcon;
import javax.swing.table.DefaultTableModel;

import belvevel.shortcut2.FileUtil;

final class CommandTableModel extends DefaultTableModel {

	// 上位クラスvoid super(Object[] columnNames, int rowCount)呼び出し先
	CommandTableModel(CommandTable table, String[] columnNames, int rowCount) {
		// The model always starts with no rows, whatever rowCount is passed; the table argument is
		// not kept.
		super(columnNames, 0);
	}
	
	/**
	 * カラム毎のデータタイプ。
	 */
	@Override
	public final Class<?> getColumnClass(int columnIndex) {
		
		switch (columnIndex) {
		case 0:
			return Boolean.class;
		case 1:
			return ImageIcon.class;
		case 2:
			return String.class;
		case 3:
			return String.class;
		case 4:
			return String.class;
		case 5:
			return String.class;
		default:
			return super.getColumnClass(columnIndex);
		}
	}
	
	/**
	 * 編集可否のアクセサ。
	 */
	@Override
	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		
		boolean editable = false;
		String absPath = null;
		
		// The enabled flag, name and memo are editable; the icon and path columns never are.
		if (columnIndex == 0 || columnIndex == 2 || columnIndex == 5) {
			editable = true;
			
		} else if (columnIndex == 3) {
			// Encoding is editable only when FileUtil.isPercentUrl accepts the path in column 4 of
			// the same row.
			absPath  = (String)getValueAt(rowIndex, 4);
			if (FileUtil.isPercentUrl(absPath)) {
				editable = true;
			}
		}

		return editable;
	}
}
