/*
 * Runs from the event queue after a mouse press. It focuses the panel so key input reaches the
 * window and, when the command table or the group tree has a row, clears both selections.
 */
package belvevel.frame;

final class TableSelectionResetRunnable implements Runnable {

	private TableSelectionMouseAdapter adapter;
	
	TableSelectionResetRunnable(final TableSelectionMouseAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void run() {

		// キー処理をウィンドウで受け付けるようマウスクリック時にパネルにフォーカスを与える.
		this.adapter.panel.requestFocusInWindow();

		// When both are empty, only the focus request above takes effect.
		if ( this.adapter.frame.commandTable.getRowCount() != 0 
				|| this.adapter.frame.groupTable.getRowCount() != 0 ) {

			// コマンドテーブルの選択範囲をリセット.
			this.adapter.frame.commandTable
			.selectAll();
			this.adapter.frame.commandTable
			.clearSelection();
			
			// グループツリーの選択範囲をリセット.
			this.adapter.frame.groupTable
					.setSelectionRow(0);
			// Row 0 is selected first and then cleared, leaving no row selected.
			this.adapter.frame.groupTable
					.clearSelection();
			
			// キー処理をウィンドウで受け付けるようマウスクリック時にパネルにフォーカスを与える.
			this.adapter.panel.requestFocusInWindow();
		}
	}
}
