/*
 * Moves the single selected tree node one place earlier among its siblings, then scrolls it into
 * view. An empty selection, a multiple selection or the root is ignored. The node is edited in
 * place, and the tree is repainted with updateUI.
 */
package belvevel.frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * コマンドツリーの選択グループを一つ上へ移動する
 */
final class MoveTreeNodeUpListener implements ActionListener {

	private ExFrame frame = null;

	MoveTreeNodeUpListener(ExFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		DefaultMutableTreeNode selected = null;
		TreePath[] path = null;
		TreePath selectedPath = null;
		int row = -1;
		if (
				(path = this.frame.groupTable.getSelectionPaths()) == null ||
				path.length <= 0) {
			return;
		}
		if (path.length >= 2) {
			return;
		}
		if (path.length == 1 && 
				((DefaultMutableTreeNode) path[0].getLastPathComponent()).isRoot()) {
			return;
		}
		selected = (DefaultMutableTreeNode) path[0].getLastPathComponent();
		DefaultMutableTreeNode parent = 
			(DefaultMutableTreeNode) selected.getParent();
		// index is the position among siblings; 0 means there is nothing to swap with.
		int index = parent.getIndex(selected);
		/* 同じ階層の最上位の場合は移動せずスクロールのみ行う */
		if (index == 0) {
			selectedPath = new TreePath(selected.getPath());
			row = this.frame.groupTable.getRowForPath(selectedPath);
			// A first child of the root sits directly under the root's row, so the row one higher
			// is scrolled to keep the root visible too.
			if (parent.isRoot()) {
				/* 親がルートの場合は一行上を表示する */
				row = row - 1;
			}
			this.frame.groupTable.scrollRowToVisible(row);
			return;
		}
		// insert detaches the node and places it at index-1. For example, index 2 becomes 1, and
		// the former index-1 sibling moves to 2.
		parent.insert(selected, index-1);
		this.frame.groupTable.updateUI();
		/* 移動したノードを表示位置へスクロールする */
		selectedPath = new TreePath(selected.getPath());
		// The row is looked up again after the move, because the node's display row has changed.
		row = this.frame.groupTable.getRowForPath(selectedPath);
		this.frame.groupTable.scrollRowToVisible(row);
	}
}
