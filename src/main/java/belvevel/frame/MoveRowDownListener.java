/*
 * Moves the single selected command row down one position. The move itself is queued as a
 * MoveRowDownRunnable.
 */
package belvevel.frame;

import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.table.DefaultTableModel;

/**
 * コマンドテーブルの選択行を一つ下へ移動する
 */
final class MoveRowDownListener implements ActionListener {

	final ExFrame frame;

	MoveRowDownListener(ExFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		int[] selectedRows = null;
		if (
				(selectedRows = this.frame.commandTable.getSelectedRows()) == null || 
				selectedRows.length <= 0) {
			return;
		}
		// A selection of two or more rows is ignored.
		if (selectedRows.length >= 2) {
			/* 複数選択では実行できない */
			return;
		}
		Rectangle visible = null;
		// A row already at the bottom is not moved; the table is only scrolled. For example,
		// selecting row 4 of 5 rows only scrolls.
		if (selectedRows[0] == this.frame.commandTable.getRowCount()-1) {
			/* すでに一番下に位置する場合は移動せずスクロールのみ行う */
			visible = this.frame.commandTable.getCellRect(selectedRows[0]+1, 0, true);
			this.frame.commandTable.scrollRectToVisible(visible);
			return;
		}
		DefaultTableModel model = 
			(DefaultTableModel) this.frame.commandTable.getModel();
		// The view index from the selection is passed to the runnable, which uses it directly as a
		// model index.
		EventQueue.invokeLater(new MoveRowDownRunnable(this, model, selectedRows));
	}

}
