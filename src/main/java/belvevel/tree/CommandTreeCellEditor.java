/*
 * Editor for renaming the group nodes directly under the tree root. Editing starts only from calls
 * made without an event, with exactly one group selected. The original name is recorded when the
 * editor component is requested. On commit the trimmed text is checked against empty input,
 * command table names and group names; on failure a dialog is shown and editing continues.
 */
package belvevel.tree;

import java.awt.Component;
import java.awt.EventQueue;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import belvevel.shortcut2.FileUtil;
import belvevel.table.CommandTable;

/**
 * ツリーのグループ名を編集するセルエディタ。
 *
 */
public final class CommandTreeCellEditor extends DefaultCellEditor {

	/** 編集を開始したツリー */
	private CommandTree tree = null;
	
	/** 編集前の名前 */
	private String originalName = null;
	
	/** 変更後の名前 */
	private String name = null;

	
	/**
	 * コンストラクタ。
	 */
	public CommandTreeCellEditor(JTree tree, JTextField textField) {

		super(textField);
		
		this.tree = (CommandTree)tree;
	}
	
	
	@Override
	public final Component getTreeCellEditorComponent(
			JTree tree, Object value, boolean isSelected, boolean expanded,
			boolean leaf, int row) {

		this.tree = (CommandTree)tree;
		// Recorded so that committing an unchanged name passes the duplicate check.
		this.originalName = ((DefaultMutableTreeNode)value).toString();
		
		return super.getTreeCellEditorComponent(tree, value, isSelected, expanded, leaf, row);
	}
	
	
	/**
	 * イベントを伴わない呼び出しで、ルート直下のノードが
	 * 1つだけ選択されている場合のみ編集可とする。
	 */
	@Override
	public final boolean isCellEditable(EventObject event) {
		TreePath[] treePaths = null;
		boolean editable = false;
		// Only a start made without an event passes, such as JTree.startEditingAtPath; mouse and
		// key events never start editing. A path count of 2 means root plus one group, which
		// excludes the root and commands.
		if (event == null
				&& (treePaths = tree.getSelectionPaths()).length == 1
				&& treePaths[0].getPathCount() == 2) {
			editable = true;
		}
		
		return editable;
	}

	
	/**
	 * Tree上のTextFieldの入力値を確定し、編集状態を終了する。
	 * 入力値チェックにより、状態をコントロールする。
	 * コマンド名は既存のものと異なる名前のみ受け付ける。
	 */
	@Override
	public final boolean stopCellEditing() {

		this.name = FileUtil.trimSpaces((String)super.getCellEditorValue());
		
		if (this.name.equals("")) {
			// コマンド名が未入力の場合は警告し、編集中状態のままにする。
			EventQueue.invokeLater(new EmptyNameWarning(this));
			return false;
			
		} else if (!this.name.equals(originalName)
				&& (CommandTable.instance.containsCommand(this.name)
				|| tree.containsGroup(this.name))) {
			// 既にコマンド名が使われている場合は警告し、編集中状態のままにする。
			EventQueue.invokeLater(new DuplicateNameWarning(this));
			// Duplicates are checked only when the name changed; each dialog is queued so false
			// returns first and editing continues behind it.
			return false;
		}
		
		// On success JTree stores getCellEditorValue, the trimmed name, in the node; command table
		// rows are not renamed here.
		return super.stopCellEditing();
	}
	
	
	/**
	 * trim済みのコマンド名を返す。
	 */
	@Override
	public final Object getCellEditorValue() {
		
		// The field stays null until stopCellEditing has run.
		return this.name;
	}

}
