/*
 * Swaps the selected row with the one below it, keeps it selected at its new index and scrolls it
 * into view. Only rows[0] is used, and the caller makes sure it is not the last row.
 */
package belvevel.frame;

import java.awt.Rectangle;

import javax.swing.table.DefaultTableModel;

/** 
 * 選択された行を一つ下へ移動する
 * @see    MoveRowDownListener#actionPerformed(java.awt.event.ActionEvent)
 */
final class MoveRowDownRunnable implements Runnable {

	private DefaultTableModel model = null;
	private int[] rows = null;
	private MoveRowDownListener owner = null;

	MoveRowDownRunnable(
			MoveRowDownListener owner,
			DefaultTableModel model,
			int[] rows) {
		this.owner = owner;
		this.model = model;
		this.rows = rows;
	}

	@Override
	public final void run() {
		Rectangle visible = null;
		// Calling selectAll and then clearSelection empties the selection before the move, so no
		// stale selection carries over to shifted rows.
		owner.frame.commandTable.selectAll();
		owner.frame.commandTable.clearSelection();
		// Moving the range [r, r] to r+1 swaps it with the next row. For example, r = 2 ends up at
		// index 3, and the former row 3 moves to index 2.
		model.moveRow(rows[0], rows[0], rows[0]+1);
		owner.frame.commandTable.getSelectionModel().setSelectionInterval(
				rows[0]+1, rows[0]+1);
		// The rectangle of the moved row is scrolled into view, so the selected row stays visible
		// after the swap.
		visible = owner.frame.commandTable.getCellRect(rows[0]+1, 0, true);
		owner.frame.commandTable.scrollRectToVisible(visible);
	}

}
