/*
 * Validates a request to register the selected command-table rows as a new group command under the
 * name typed in the field. If every check passes, it queues a CommandSubmitTask with that name and
 * the selected command names. The checks run in a fixed order: a non-empty trimmed name, a name
 * used by neither the command table nor the group tree, at least one selected row, and the dash
 * marker in column 3 of every selected row. The first check that fails queues its own warning
 * runnable and stops.
 */
package belvevel.frame;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.lang.StringUtils;

import belvevel.shortcut2.FileUtil;

/**
 * コマンドテーブルの選択コマンドをグループ名を指定して
 * グループコマンドとして登録する
 */
final class AddCommandListener implements ActionListener {

	final ExFrame frame;
	final JTextField field;

	AddCommandListener(ExFrame frame, JTextField field) {
		this.frame = frame;
		this.field = field;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		String groupName = null;
		// The trimmed text is assigned to groupName inside the test, so the duplicate check and
		// the submitted task both use the trimmed form.
		if (
				StringUtils.isEmpty(groupName = FileUtil.trimSpaces(field.getText()))) {
			EventQueue.invokeLater(new RequiredItemErrorRunnable(this));
			return;
		}
		if (this.frame.commandTable.containsCommand(groupName) ||
				this.frame.groupTable.containsGroup(groupName)) {
			EventQueue.invokeLater(new DuplicateCommandNameErrorRunnable(this));
			return;
		}
		int[] selectedRows = null;
		if (
				(selectedRows = this.frame.commandTable.getSelectedRows()) == null ||
				selectedRows.length <= 0) {
			EventQueue.invokeLater(new GroupCommandSelectWarning(this));
			return;
		}
		/* テーブルを調査する */
		DefaultTableModel model = 
			(DefaultTableModel) this.frame.commandTable.getModel();
		// Any selected row whose column 3 is not the dash marker rejects the whole selection with
		// UrlParamWarning, even if the other rows qualify.
		for (int i=0; i<selectedRows.length; i++) {
			if (!"－".equals(model.getValueAt(selectedRows[i], 3))) {
				EventQueue.invokeLater(new UrlParamWarning(this));
				return;
			}
		}
		String[] result = new String[selectedRows.length];
		// Column 2 is copied in selection order, so result[i] always comes from selectedRows[i].
		for (int i=0; i<selectedRows.length; i++) {
			result[i] = (String) model.getValueAt(selectedRows[i], 2);
		}
		EventQueue.invokeLater(new CommandSubmitTask(this, groupName, result));
	}
}
