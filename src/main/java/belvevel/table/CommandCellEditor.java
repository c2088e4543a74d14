/*
 * Text-field editor that the command table registers for String columns; of those, only the name
 * and memo columns are both editable and without an editor of their own. It trims the input. For
 * the name column (index 2) it refuses an empty name or a new name already used by a table row or
 * a tree group, shows a queued dialog and stays in edit mode. An accepted name is also applied to
 * matching tree nodes.
 */
package belvevel.table;

import java.awt.Component;
import java.awt.EventQueue;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

import belvevel.shortcut2.FileUtil;
import belvevel.tree.CommandTree;

public final class CommandCellEditor extends DefaultCellEditor {
	
	/** 呼び出し元のテーブル */
	private CommandTable table = null;
	
	/** 編集前の値 */
	private String originalCommand = null;
	
	/** 変更後のコマンド名 */
	private String command = null;
	
	/** このセルの列番号 */
	private int column = 0;

	
	public CommandCellEditor() {
		
		super(new JTextField());
	}
	
	
	@Override
	public final Component getTableCellEditorComponent(
			JTable table, Object value, boolean isSelected,
			int row, int column) {
		
		// Recorded here because stopCellEditing needs the table for the duplicate check, the
		// pre-edit value to allow an unchanged name, and the column to limit the checks to names.
		this.table = (CommandTable)table;
		this.originalCommand = (String)value;
		this.column = column;

		return super.getTableCellEditorComponent(table, value, isSelected, row, column);
	}
	
	
	/**
	 * 入力値を確定する。
	 * コマンド名列では、未入力や既存の名前の場合に編集中状態のままにする。
	 */
	@Override
	public final boolean stopCellEditing() {
		
		// Every column's raw text is trimmed; only column 2 goes through the checks below.
		this.command = FileUtil.trimSpaces((String)super.getCellEditorValue());
		
		// Each dialog is queued on the event thread, so this call returns false first and the cell
		// stays in edit mode behind the dialog.
		if (2 == column && command.equals("")) {
			// コマンド名が未入力の場合は警告し、編集中状態のままにする。
			EventQueue.invokeLater(new EmptyCommandWarning(this));
			return false;
			
		} else if (2 == column && !command.equals(originalCommand)
				&& (table.containsCommand(command)
				|| CommandTree.instance.containsGroup(command))) {
			// 同名コマンドがある場合は警告し、編集中状態のままにする。
			EventQueue.invokeLater(new DuplicateCommandWarning(this));
			return false;
		}
		
		// ツリー内のコマンド名称も変更する。
		if (2 == column) {
			// Renames every tree node whose text equals the old name, groups included; this goes
			// through CommandTree's static instance, so a tree must already be built.
			CommandTree.renameNodes(this.originalCommand, this.command);
		}
		
		return super.stopCellEditing();
	}
	
	
	/**
	 * trim済みのコマンド名を返す。
	 */
	@Override
	public final Object getCellEditorValue() {

		// The model stores this trimmed text; the field stays null until stopCellEditing has run.
		return this.command;
	}
}
