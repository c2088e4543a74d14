/*
 * Swaps the selected row with the one above it, reselects it and scrolls it into view. Only
 * rows[0] is used, and it must be at least 1, because a move to index -1 is outside the model.
 */
package belvevel.frame;

import java.awt.Rectangle;

import javax.swing.table.DefaultTableModel;

/** 
 * 選択された行を一つ上へ移動する
 */
final class MoveRowUpRunnable implements Runnable {

	private DefaultTableModel model = null;
	private int[] rows = null;
	private MoveSelectionUpListener owner = null;

	MoveRowUpRunnable(
			MoveSelectionUpListener owner,
			DefaultTableModel model,
			int[] rows) {
		this.owner = owner;
		this.model = model;
		this.rows = rows;
	}

	@Override
	public final void run() {
		Rectangle visible = null;
		// The selection is cleared first, so only the moved row is selected afterwards.
		owner.frame.commandTable.selectAll();
		owner.frame.commandTable.clearSelection();
		// Moving [r, r] to r-1 swaps it with the row above. For example, r = 3 becomes index 2,
		// and the former row 2 becomes index 3.
		model.moveRow(rows[0], rows[0], rows[0]-1);
		owner.frame.commandTable.getSelectionModel().setSelectionInterval(
				rows[0]-1, rows[0]-1);
		visible = owner.frame.commandTable.getCellRect(rows[0]-1, 0, true);
		owner.frame.commandTable.scrollRectToVisible(visible);
	}

}
