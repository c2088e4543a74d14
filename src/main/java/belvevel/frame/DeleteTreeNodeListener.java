/*
 * Queues a DeleteTreeNodesTask for the selected tree paths. It does nothing when nothing is
 * selected or when the root is the only selection.
 */
package belvevel.frame;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * 選択コマンドグループノードを削除する
 */
final class DeleteTreeNodeListener implements ActionListener {

	final ExFrame frame;

	DeleteTreeNodeListener(ExFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		TreePath[] selectedPaths = null;
		if (
				(selectedPaths = this.frame.groupTable.getSelectionPaths()) == null ||
				selectedPaths.length <= 0) {
			return;
		}
		/* ルートは削除しない */
		if (selectedPaths.length == 1 && 
				((DefaultMutableTreeNode) selectedPaths[0].getLastPathComponent()).isRoot()) {
			return;
		}
		EventQueue.invokeLater(new DeleteTreeNodesTask(this, selectedPaths));
	}

}
