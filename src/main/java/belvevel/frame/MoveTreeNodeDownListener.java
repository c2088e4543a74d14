/*
 * Moves the single selected tree node one place later among its siblings, then scrolls it into
 * view. The node is edited directly, and updateUI repaints the tree. An empty selection, a
 * multiple selection or the root is ignored.
 */
package belvevel.frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * コマンドツリーの選択グループを一つ下へ移動する
 */
final class MoveTreeNodeDownListener implements ActionListener {

	private ExFrame frame = null;

	MoveTreeNodeDownListener(ExFrame frame) {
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
		// A non-root node always has a parent, so the cast below gets a node.
		selected = (DefaultMutableTreeNode) path[0].getLastPathComponent();
		DefaultMutableTreeNode parent = 
			(DefaultMutableTreeNode) selected.getParent();
		/* 同じ階層の最下位の場合は移動せずスクロールのみ行う */
		if (selected == parent.getLastChild()) {
			// The last child among its siblings only has its row scrolled into view.
			selectedPath = new TreePath(selected.getPath());
			row = this.frame.groupTable.getRowForPath(selectedPath);
			this.frame.groupTable.scrollRowToVisible(row);
			return;
		}
		// insert first detaches the node from the parent and then places it at the given index.
		// For example, a node at index 1 of 4 is removed, leaving 3, and inserted at 2, which
		// swaps it with its next sibling.
		parent.insert(selected, parent.getIndex(selected)+1);
		// The node was changed directly rather than through the tree model, so updateUI is what
		// makes the tree redraw the new order.
		this.frame.groupTable.updateUI();
		/* 移動したノードを表示位置へスクロールする */
		selectedPath = new TreePath(selected.getPath());
		// The row is looked up after the move, because the node's display row has changed.
		row = this.frame.groupTable.getRowForPath(selectedPath);
		this.frame.groupTable.scrollRowToVisible(row);
	}

}
