/*
 * Deletes the selected command rows after a yes/no confirmation. For each deleted command, it also
 * removes every tree node with that name from its parent. A parent left without children is
 * removed from its own parent as well. The tree is repainted after each command that had matching
 * nodes.
 */
package belvevel.frame;

import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;

import belvevel.tree.CommandTree;

/** 
 * 選択したコマンドを一括で削除する
 * ツリーノードから該当のコマンド名を持つノードを取得し、親ノードから
 * 除去する。親ノードに子ノードがなくなったら、親ノードも同じく除去する。
 */
final class DeleteRowsRunnable implements Runnable {

	private String message = null;
	private int[] rows = null;
	private DeleteRowsListener owner = null;
	private DefaultTableModel model = null;

	DeleteRowsRunnable(DeleteRowsListener owner, String message, int[] rows, DefaultTableModel model) {
		this.owner = owner;
		this.message = message;
		this.rows = rows;
		this.model = model;
	}

	@Override
	public final void run() {
		if (
				JOptionPane.showConfirmDialog(
						null, this.message, "選択行の削除", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
			return;
		}
		// The loop walks the selected indexes from last to first. Rows still to be removed sit
		// above the one just removed, so their indexes stay valid. For example, with rows {1, 3},
		// row 3 goes first and row 1 keeps its position.
		for (int i = rows.length; i > 0; i--) {
			String command = (String) model.getValueAt(rows[i-1], 2);
			model.removeRow(owner.frame.commandTable.convertRowIndexToModel(rows[i-1]));
			List nodes = null;
			// A command may appear in several groups, so every matching node is removed, not just
			// the first.
			if ((nodes = CommandTree.findNodes(command)).size() != 0) {
				for (int k=0; k<nodes.size(); k++) {
					DefaultMutableTreeNode selected = (DefaultMutableTreeNode) nodes.get(k);
					DefaultMutableTreeNode parent = 
						(DefaultMutableTreeNode) selected.getParent();
					parent.remove(selected);
					// A group emptied by the removal is dropped from its own parent, so no empty
					// group node remains.
					if (parent.getChildCount() == 0) {
						DefaultMutableTreeNode grandParent = (DefaultMutableTreeNode) parent.getParent();
						grandParent.remove(parent);
					}
				}
				owner.frame.groupTable.updateUI();
			}
		}
		// selectAll followed by clearSelection leaves the table with no selected rows.
		owner.frame.commandTable.selectAll();
		owner.frame.commandTable.clearSelection();
	}

}
