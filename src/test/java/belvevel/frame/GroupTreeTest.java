/*
 * Tests the group tree's buttons and its in-place rename: each test loads ROWS and group lines,
 * picks tree nodes by name paths and table rows, clicks the button found by its listener class and
 * compares the tree flattened by tree() with expected text. press answers YES to whatever dialog
 * shows, so the same call reads a refusal and confirms a deletion. The tree root keeps its name
 * and is never removed.
 */
package belvevel.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Test;

public class GroupTreeTest {

	/**
	 * Flattened by tree() this reads "朝[ya,メモ]web[ya]".
	 */
	static final String GROUPS = "朝,\r\n朝,ya\r\n朝,メモ\r\nweb,\r\nweb,ya\r\n";

	@After
	public void close() throws Exception {
		Gui.closeAll();
	}

	/** The tree as text: groups with their commands in brackets. */
	static String tree(ExFrame frame) {
		// Reads only groups and their direct children, with no separator between groups; an empty
		// tree gives "".
		StringBuilder text = new StringBuilder();
		TreeNode root = CommandTableTest.root(frame);
		for (int i = 0; i < root.getChildCount(); i++) {
			TreeNode group = root.getChildAt(i);
			text.append(group).append('[');
			for (int j = 0; j < group.getChildCount(); j++) {
				text.append(j == 0 ? "" : ",").append(group.getChildAt(j));
			}
			text.append(']');
		}
		return text.toString();
	}

	/** Selects the nodes at the given paths of names below the root; none selects nothing. */
	static void selectNodes(ExFrame frame, String... paths) throws Exception {
		Gui.edt(() -> {
			frame.groupTable.clearSelection();
			for (String path : paths) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) CommandTableTest.root(frame);
				// An empty path gives no steps, so the root itself is selected; a name with no
				// matching child leaves node where it was, and that node is selected instead.
				for (String name : path.isEmpty() ? new String[0] : path.split("/")) {
					for (int i = 0; i < node.getChildCount(); i++) {
						if (node.getChildAt(i).toString().equals(name)) {
							node = (DefaultMutableTreeNode) node.getChildAt(i);
							break;
						}
					}
				}
				// addSelectionPath adds to the selection, so several paths give a multi-selection.
				frame.groupTable.addSelectionPath(new TreePath(node.getPath()));
			}
			return null;
		});
	}

	/**
	 * Called with no rows it only clears the selection.
	 */
	static void selectRows(ExFrame frame, int... rows) throws Exception {
		Gui.edt(() -> {
			frame.commandTable.clearSelection();
			for (int row : rows) {
				frame.commandTable.addRowSelectionInterval(row, row);
			}
			return null;
		});
	}

	/** Clicks the button with that listener; returns the message that showed, or null. */
	static String press(ExFrame frame, Class<? extends java.awt.event.ActionListener> listener) throws Exception {
		Gui.click(Gui.button(frame, listener));
		// Gui.answer sets the pane's value, which also closes a plain message, so YES serves for
		// both kinds of dialog.
		return Gui.quiet() ? null : Gui.answer(JOptionPane.YES_OPTION);
	}

	@Test
	public void registerGroupAddsTheSelectedCommandsUnderTheRoot() throws Exception {
		ExFrame frame = Gui.start(CommandTableTest.ROWS, "");
		// The group name field is reached through the listener of the button that carries
		// AddCommandListener.
		JTextField name = ((AddCommandListener) Gui.button(frame, AddCommandListener.class).getActionListeners()[0]).field;
		String selectRows = "グループコマンドに含めるコマンドをテーブルから選択してください。";

		// A full-width space counts as an empty name; ya is refused because a command has that
		// name.
		Gui.edt(() -> { name.setText("　"); return null; });
		selectRows(frame, 0);
		assertEquals("必須項目(*) を入力してください。", press(frame, AddCommandListener.class));
		Gui.edt(() -> { name.setText("ya"); return null; });
		assertTrue(press(frame, AddCommandListener.class).contains("既に登録されています"));
		Gui.edt(() -> { name.setText(" 朝 "); return null; });
		// The name " 朝 " with no rows selected asks for a selection, and rows 1 and 2, which
		// include the %p command g, are refused before any group is made.
		selectRows(frame);
		assertEquals(selectRows, press(frame, AddCommandListener.class));
		selectRows(frame, 1, 2);
		assertTrue(press(frame, AddCommandListener.class).startsWith("URLパラメータを渡して実行するコマンド"));
		assertEquals("", tree(frame));

		selectRows(frame, 0, 1);
		// Success shows no dialog and adds 朝 under the root with ya and メモ in table order.
		assertEquals(null, press(frame, AddCommandListener.class));
		assertEquals("朝[ya,メモ]", tree(frame));
		// Three nodes end up selected and tree row 1, the new group, is expanded; the name field
		// and the table selection are cleared.
		assertEquals(3, frame.groupTable.getSelectionCount());
		assertTrue(frame.groupTable.isExpanded(1));
		assertEquals("", name.getText());
		assertEquals(0, frame.commandTable.getSelectedRowCount());

		// The same group name again is refused and the tree is unchanged.
		Gui.edt(() -> { name.setText("朝"); return null; });
		selectRows(frame, 0);
		assertTrue(press(frame, AddCommandListener.class).contains("既に登録されています"));
		assertEquals("朝[ya,メモ]", tree(frame));
	}

	@Test
	public void addJoinsTheSelectedCommandsToTheOneSelectedGroup() throws Exception {
		ExFrame frame = Gui.start(CommandTableTest.ROWS, "朝,\r\n朝,ya\r\nweb,\r\nweb,ya\r\n");
		String oneGroup = "ツリーからグループコマンドを１つ選択してください。";

		selectRows(frame, 1);
		// No node, the root, a command node and two groups all give the one-group message.
		selectNodes(frame);
		assertEquals(oneGroup, press(frame, AddGroupCommandListener.class));
		selectNodes(frame, "");
		assertEquals(oneGroup, press(frame, AddGroupCommandListener.class));
		selectNodes(frame, "朝/ya");
		assertEquals(oneGroup, press(frame, AddGroupCommandListener.class));
		selectNodes(frame, "朝", "web");
		assertEquals(oneGroup, press(frame, AddGroupCommandListener.class));
		selectNodes(frame, "朝");
		selectRows(frame);
		// With 朝 selected, an empty row selection and then the %p row are refused, leaving both
		// groups as loaded.
		assertEquals("グループコマンドに含めるコマンドをテーブルから選択してください。", press(frame, AddGroupCommandListener.class));
		selectRows(frame, 2);
		assertTrue(press(frame, AddGroupCommandListener.class).startsWith("URLパラメータを渡して実行するコマンド"));
		assertEquals("朝[ya]web[ya]", tree(frame));

		selectRows(frame, 1);
		// メモ is appended at the end of 朝.
		assertEquals(null, press(frame, AddGroupCommandListener.class));
		assertEquals("朝[ya,メモ]web[ya]", tree(frame));
	}

	@Test
	public void deleteRemovesTheSelectedNodesAfterYesAndKeepsTheRoot() throws Exception {
		ExFrame frame = Gui.start(CommandTableTest.ROWS, GROUPS);

		// With only the root selected nothing is asked and nothing removed.
		selectNodes(frame, "");
		assertEquals(null, press(frame, DeleteTreeNodeListener.class));
		selectNodes(frame, "朝/ya", "web/ya");
		Gui.click(Gui.button(frame, DeleteTreeNodeListener.class));
		// NO leaves both nodes in place.
		assertEquals("選択行を削除します。\r\nよろしいですか？", Gui.answer(JOptionPane.NO_OPTION));
		assertEquals("朝[ya,メモ]web[ya]", tree(frame));

		selectNodes(frame, "朝/ya", "web/ya");
		// After YES web has lost its only member and is removed with it, leaving 朝[メモ].
		press(frame, DeleteTreeNodeListener.class);
		assertEquals("朝[メモ]", tree(frame));

		// Selecting the root with 朝 removes 朝 but keeps the root, still named グループコマンド.
		selectNodes(frame, "", "朝");
		press(frame, DeleteTreeNodeListener.class);
		assertEquals("", tree(frame));
		assertEquals("グループコマンド", CommandTableTest.root(frame).toString());
	}

	@Test
	public void moveShiftsTheSelectedNodeAmongItsSiblings() throws Exception {
		ExFrame frame = Gui.start(CommandTableTest.ROWS, GROUPS);

		selectNodes(frame, "web");
		// web moves above 朝; at the top a second up changes nothing.
		press(frame, MoveTreeNodeUpListener.class);
		assertEquals("web[ya]朝[ya,メモ]", tree(frame));
		press(frame, MoveTreeNodeUpListener.class);
		assertEquals("web[ya]朝[ya,メモ]", tree(frame));

		selectNodes(frame, "朝/ya");
		// ya moves below メモ inside 朝; at the bottom a second down changes nothing.
		press(frame, MoveTreeNodeDownListener.class);
		assertEquals("web[ya]朝[メモ,ya]", tree(frame));
		press(frame, MoveTreeNodeDownListener.class);
		assertEquals("web[ya]朝[メモ,ya]", tree(frame));

		// With two nodes selected the down button changes nothing, so only a single selected node
		// moves.
		selectNodes(frame, "web", "朝");
		press(frame, MoveTreeNodeDownListener.class);
		assertEquals("web[ya]朝[メモ,ya]", tree(frame));
	}

	/** Presses [F2] on the selected node; true when an edit opened. */
	static boolean startEditing(ExFrame frame) throws Exception {
		return Gui.edt(() -> {
			// Runs the tree's startEditing action from its action map; the result is whether the
			// tree is editing afterwards.
			frame.groupTable.getActionMap().get("startEditing").actionPerformed(
					new ActionEvent(frame.groupTable, ActionEvent.ACTION_PERFORMED, "startEditing"));
			return frame.groupTable.isEditing();
		});
	}

	/** Types the name into the open edit and presses [Enter]; true when it was taken. */
	static boolean rename(ExFrame frame, String name) throws Exception {
		return Gui.edt(() -> {
			((JTextField) ((DefaultCellEditor) frame.groupTable.getCellEditor()).getComponent()).setText(name);
			// stopEditing returns false when the name is refused and the edit stays open.
			return frame.groupTable.stopEditing();
		});
	}

	@Test
	public void renameTakesANewGroupNameAndRefusesEmptyOrUsedOnes() throws Exception {
		ExFrame frame = Gui.start(CommandTableTest.ROWS, GROUPS);

		selectNodes(frame, "");
		// Neither the root nor a command node opens an edit; only group nodes do.
		assertFalse(startEditing(frame));
		selectNodes(frame, "朝/ya");
		assertFalse(startEditing(frame));

		selectNodes(frame, "朝");
		assertTrue(startEditing(frame));
		// A blank name, another group's name (web) and a command's name (メモ) are each refused with
		// a message, and the edit stays open.
		assertFalse(rename(frame, " "));
		assertEquals("コマンド名を入力してください。", Gui.answer(0));
		assertFalse(rename(frame, "web"));
		assertTrue(Gui.answer(0).contains("既に登録されています"));
		assertFalse(rename(frame, "メモ"));
		assertTrue(Gui.answer(0).contains("既に登録されています"));
		assertTrue(frame.groupTable.isEditing());
		// " 夜 " is taken trimmed and the group keeps its members.
		assertTrue(rename(frame, " 夜 "));
		assertEquals("夜[ya,メモ]web[ya]", tree(frame));
	}
}
