/*
 * Adds the commands selected in the command table to the group node selected in the tree. The
 * change itself is queued as a RefreshTreeNodeTask. Before that, the tree selection, the table
 * selection and each row's column 3 marker are checked in that order. The first failure queues its
 * own error runnable and returns without changing anything.
 */
package belvevel.frame;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * 指定ノードにコマンドを追加するリスナ
 */
final class AddGroupCommandListener implements ActionListener {

	final ExFrame frame;
	final JTextField field;

	AddGroupCommandListener(ExFrame frame, JTextField field) {
		this.frame = frame;
		this.field = field;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		TreePath[] selectedPaths = null;
		DefaultMutableTreeNode selected = null;
		// Exactly one path must be selected, and its node must be neither the root nor a leaf. For
		// example, selecting two groups, or a single command leaf, both lead to
		// TreeGroupSelectionErrorRunnable.
		if (
			(selectedPaths = this.frame.groupTable.getSelectionPaths()) == null ||
			selectedPaths.length != 1 ||
			/* ルートノードには登録しない */
			((DefaultMutableTreeNode) selectedPaths[0].getLastPathComponent()).isRoot() ||
			/* 葉ノードには登録しない */
			((DefaultMutableTreeNode) selectedPaths[0].getLastPathComponent()).isLeaf()) {
			EventQueue.invokeLater(new TreeGroupSelectionErrorRunnable(this));
			return;
		}
		int[] selectedRows = null;
		if (
				(selectedRows = this.frame.commandTable.getSelectedRows()) == null ||
				selectedRows.length <= 0) {
			EventQueue.invokeLater(new GroupCommandSelectionErrorRunnable(this));
			return;
		}
		/* テーブルを調査する */
		DefaultTableModel model = 
			(DefaultTableModel) this.frame.commandTable.getModel();
		// One selected row without the dash marker in column 3 rejects the whole batch, so no
		// partial list is ever queued.
		for (int i=0; i<selectedRows.length; i++) {
			if (!"－".equals(model.getValueAt(selectedRows[i], 3))) {
				EventQueue.invokeLater(new ShowGroupCommandErrorTask(this));
				return;
			}
		}
		// The node is read again here because the earlier reads happened only inside the
		// validation condition.
		selected = (DefaultMutableTreeNode) selectedPaths[0].getLastPathComponent();
		/* テーブル選択行からコマンド名を取得する */
		String[] result = new String[selectedRows.length];
		for (int i=0; i<selectedRows.length; i++) {
			result[i] = (String) model.getValueAt(selectedRows[i], 2);
		}
		// The node and the names are captured now, so later changes to the selection do not affect
		// the queued task.
		EventQueue.invokeLater(new RefreshTreeNodeTask(this, selected, result));
	}

}
