/*
 * Drives the main frame's command table through Gui: each test writes the conf files with
 * Gui.start, changes fields or the selection on the event thread, clicks a button, answers the
 * dialog that follows and then checks table cells, the group tree and the form fields. The static
 * helpers rows, cell, root, register, select, drop and edit are package-visible, and GroupTreeTest
 * and CreateCommandsTest reuse cell, root and ROWS. The @After hook disposes every window, so no
 * frame or dialog from one test remains open for the next.
 */
package belvevel.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;
import javax.swing.tree.TreeNode;

import org.junit.After;
import org.junit.Test;

public class CommandTableTest {

	/**
	 * The placeholder the path field shows when it is empty. Registration refuses it as a missing
	 * path (see the third refusal below), and RegisterCommandTask writes the same text back after
	 * each registration.
	 */
	static final String PROMPT = "ここにドラッグ＆ドロップできます。";
	/**
	 * Three command rows in the conf format Gui.start writes: checked flag, name, encoding (－ for
	 * none), path and memo, each ended by CRLF. The third row puts %p in its address and has
	 * UTF-8, so it is the URL-parameter command that the group tests refuse to add to a group.
	 */
	static final String ROWS = "true,ya,－,http://www.yahoo.co.jp,\r\n"
			+ "true,メモ,－,/tmp/memo.txt,\r\n"
			+ "true,g,UTF-8,http://www.google.co.jp/search?q=%p,\r\n";

	@After
	public void close() throws Exception {
		Gui.closeAll();
	}

	static int rows(ExFrame frame) {
		return frame.commandTable.getRowCount();
	}

	/**
	 * Reads the model, not the view, so columns are model columns: 0 checked flag, 1 icon, 2 name,
	 * 3 encoding, 4 path, 5 memo. String.valueOf turns a Boolean into "true" or "false" and a null
	 * cell into "null".
	 */
	static String cell(ExFrame frame, int row, int column) {
		return String.valueOf(frame.commandTable.getModel().getValueAt(row, column));
	}

	/**
	 * The tree model's root: its children are the groups and their children are the commands each
	 * group runs.
	 */
	static TreeNode root(ExFrame frame) {
		return (TreeNode) frame.groupTable.getModel().getRoot();
	}

	/** Fills the form and clicks [登録]; returns the refusal, or null when no message showed. */
	static String register(ExFrame frame, String name, String encoding, String path) throws Exception {
		Gui.edt(() -> {
			frame.commandNameField.setText(name);
			frame.encodingBox.setEnabled(true);
			frame.encodingBox.setSelectedItem(encoding);
			frame.pathField.setText(path);
			frame.memoField.setText("めも");
			return null;
		});
		// Gui.quiet runs the queued tasks and then looks for a showing dialog, so an accepted
		// entry returns null at once instead of waiting out the 20 seconds Gui.answer would spend
		// looking for a message.
		Gui.click(frame.registerButton);
		return Gui.quiet() ? null : Gui.answer(0);
	}

	/**
	 * setRowSelectionInterval replaces the whole selection with rows first to last, both
	 * inclusive.
	 */
	static void select(ExFrame frame, int first, int last) throws Exception {
		Gui.edt(() -> {
			frame.commandTable.setRowSelectionInterval(first, last);
			return null;
		});
	}

	@Test
	public void registerAddsACheckedRowAndClearsTheForm() throws Exception {
		// Empty conf contents, so the table starts with no rows and the two registrations become
		// rows 0 and 1.
		ExFrame frame = Gui.start("", "");
		String file = new File("conf/initcom.dat").getAbsolutePath();

		// The name is given as " 設定 " but the row holds "設定", so the name is trimmed; the empty
		// encoding is stored as －.
		assertEquals(null, register(frame, " 設定 ", "", file));
		assertEquals(null, register(frame, "g", "EUC-JP", "http://example.jp/?q=%p"));

		assertEquals(2, rows(frame));
		// Worked row 0: flag true, name 設定, encoding －, the absolute path of conf/initcom.dat, and
		// the memo めも that register always types.
		assertEquals("[true, 設定, －, " + file + ", めも]", "[" + cell(frame, 0, 0) + ", " + cell(frame, 0, 2)
				+ ", " + cell(frame, 0, 3) + ", " + cell(frame, 0, 4) + ", " + cell(frame, 0, 5) + "]");
		// A file path gets some ImageIcon in column 1, whereas the web address in row 1 gets the
		// very ExFrame.webIcon instance, checked with assertSame.
		assertTrue(frame.commandTable.getModel().getValueAt(0, 1) instanceof ImageIcon);
		assertEquals("EUC-JP", cell(frame, 1, 3));
		assertSame(ExFrame.webIcon, frame.commandTable.getModel().getValueAt(1, 1));
		// The row added last is selected, since RegisterCommandTask selects row getRowCount() - 1
		// after clearing the table and tree selections.
		assertEquals(1, frame.commandTable.getSelectedRow());
		assertEquals("", frame.commandNameField.getText());
		assertEquals(PROMPT, frame.pathField.getText());
		assertEquals("", frame.memoField.getText());
		// RegisterCommandTask resets the box to index 0, which this check shows is the empty item.
		assertEquals("", frame.encodingBox.getSelectedItem());
		assertFalse(frame.encodingBox.isEnabled());
	}

	@Test
	public void registerRefusesEachBadInputWithItsMessage() throws Exception {
		// The group conf declares group 朝 with the line "朝," and puts ya in it with "朝,ya", so
		// name checks meet both an existing command and an existing group.
		ExFrame frame = Gui.start(ROWS, "朝,\r\n朝,ya\r\n");
		String file = new File("conf/initcom.dat").getAbsolutePath();

		// Each refusal is read from the message that closes; an empty name, an empty path and the
		// placeholder text all get the same required-fields message.
		assertEquals("必須項目(*) を入力してください。", register(frame, "", "", file));
		assertEquals("必須項目(*) を入力してください。", register(frame, "x", "", ""));
		assertEquals("必須項目(*) を入力してください。", register(frame, "x", "", PROMPT));
		// An address holding %p is refused while the encoding is empty.
		assertTrue(register(frame, "x", "", "http://a.jp/?q=%p").contains("URLエンコードを指定する必要があります"));
		// Both an existing command name (ya) and an existing group name (朝) count as already
		// registered.
		assertTrue(register(frame, "ya", "", file).contains("既に登録されています"));
		assertTrue(register(frame, "朝", "", file).contains("既に登録されています"));
		// An absolute path that does not exist is refused as an invalid path, and the relative
		// conf/initcom.dat, although it exists, gets its own message.
		assertEquals("パスに指定された値が不正です。", register(frame, "x", "", "/no/such/file"));
		assertEquals("相対パスを指定することはできません。", register(frame, "x", "", "conf/initcom.dat"));
		// None of the refused entries was added, so the three ROWS rows remain.
		assertEquals(3, rows(frame));
	}

	@Test
	public void dropPutsTheFilePathOrTheAddressInThePathField() throws Exception {
		ExFrame frame = Gui.start("", "");
		// The drop target the frame installed on the path field; drop below feeds it directly
		// without a native drag.
		DropTarget target = frame.pathField.getDropTarget();
		File file = new File("conf/com.dat").getAbsoluteFile();

		// A list with one file puts that file's path in the field.
		drop(target, new FileList(Collections.singletonList(file)));
		assertEquals(file.getPath(), frame.pathField.getText());

		// A URL transfer puts the address text in the field.
		drop(target, new UrlTransfer(new URL("http://www.yahoo.co.jp/")));
		assertEquals("http://www.yahoo.co.jp/", frame.pathField.getText());

		// A list of two files leaves the field as it was, so only a single dropped file is taken.
		drop(target, new FileList(java.util.Arrays.asList(file, file)));
		assertEquals("http://www.yahoo.co.jp/", frame.pathField.getText());
	}

	/**
	 * Calls DropTarget.drop on the event thread with an anonymous DropTargetDropEvent whose
	 * isDataFlavorSupported and getTransferable answer from the given data. acceptDrop and
	 * dropComplete are overridden as no-ops, so the drop context is not asked to accept or finish
	 * the drop and only the listener's reading of the data is exercised.
	 */
	static void drop(DropTarget target, Transferable data) throws Exception {
		Gui.edt(() -> {
			target.drop(new DropTargetDropEvent(target.getDropTargetContext(), new Point(),
					DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
				@Override
				public boolean isDataFlavorSupported(DataFlavor flavor) {
					return data.isDataFlavorSupported(flavor);
				}

				@Override
				public Transferable getTransferable() {
					return data;
				}

				@Override
				public void acceptDrop(int action) {
				}

				@Override
				public void dropComplete(boolean success) {
				}
			});
			return null;
		});
	}

	/**
	 * Offers only javaFileListFlavor and returns the list whatever flavor is asked; extending
	 * StringSelection with an empty string supplies the remaining Transferable methods.
	 */
	static final class FileList extends StringSelection {
		private final List<File> files;

		FileList(List<File> files) {
			super("");
			this.files = files;
		}

		@Override
		public boolean isDataFlavorSupported(DataFlavor flavor) {
			return DataFlavor.javaFileListFlavor.equals(flavor);
		}

		@Override
		public Object getTransferData(DataFlavor flavor) {
			return files;
		}
	}

	/**
	 * Claims any flavor whose MIME type, with parameters cut at the first ';', is
	 * application/x-java-url, e.g. "application/x-java-url; class=java.net.URL", and returns the
	 * URL object for it.
	 */
	static final class UrlTransfer extends StringSelection {
		private final URL url;

		UrlTransfer(URL url) {
			super("");
			this.url = url;
		}

		@Override
		public boolean isDataFlavorSupported(DataFlavor flavor) {
			return "application/x-java-url".equals(flavor.getMimeType().split(";")[0]);
		}

		@Override
		public Object getTransferData(DataFlavor flavor) {
			return url;
		}
	}

	@Test
	public void browsePutsTheChosenAbsolutePathInTheField() throws Exception {
		ExFrame frame = Gui.start("", "");
		// The reference button opens a JFileChooser in a dialog; Gui.showing polls every 50 ms for
		// up to 20 seconds until it shows.
		Gui.click(frame.refButton);
		JFileChooser chooser = Gui.showing(JFileChooser.class, 20);
		File file = new File("conf/com.dat").getAbsoluteFile();
		// approveSelection closes the chooser as if OK were pressed, and idle then lets the tasks
		// queued by that close run before the field is read.
		Gui.edt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
			return null;
		});
		Gui.idle();
		assertEquals(file.getAbsolutePath(), frame.pathField.getText());
	}

	@Test
	public void encodingBoxFollowsThePathFieldAndTabSkipsItWhenDisabled() throws Exception {
		ExFrame frame = Gui.start(ROWS, "");
		// The frame's traversal policy, asked below which component follows the reference button.
		FocusOrderPolicy policy = (FocusOrderPolicy) frame.getFocusTraversalPolicy();

		// Calls the path field's focus listeners directly with a FOCUS_LOST event instead of
		// moving real focus; with a %p address the box becomes enabled and Tab from refButton
		// reaches it.
		Gui.edt(() -> {
			frame.pathField.setText("http://a.jp/?q=%p");
			for (FocusListener l : frame.pathField.getFocusListeners()) {
				l.focusLost(new FocusEvent(frame.pathField, FocusEvent.FOCUS_LOST));
			}
			return null;
		});
		Gui.idle();
		assertTrue(frame.encodingBox.isEnabled());
		assertSame(frame.encodingBox, policy.getComponentAfter(frame, frame.refButton));

		// SJIS is chosen first so the reset is visible: after focusGained with an address lacking
		// %p the box is disabled, back on the empty item, and the policy skips it to memoField.
		Gui.edt(() -> {
			frame.encodingBox.setSelectedItem("SJIS");
			frame.pathField.setText("http://a.jp/");
			for (FocusListener l : frame.pathField.getFocusListeners()) {
				l.focusGained(new FocusEvent(frame.pathField, FocusEvent.FOCUS_GAINED));
			}
			return null;
		});
		Gui.idle();
		assertFalse(frame.encodingBox.isEnabled());
		assertEquals("", frame.encodingBox.getSelectedItem());
		assertSame(frame.memoField, policy.getComponentAfter(frame, frame.refButton));

		// With two rows and the root node selected, a mouse press is sent at a point 2 pixels into
		// the WEST component of the content pane's first panel, vertically centred; convertPoint
		// maps it from that component's coordinates to the frame's. The checks show the press
		// clears both the table and tree selections.
		select(frame, 0, 1);
		Gui.edt(() -> {
			frame.groupTable.setSelectionRow(0);
			JPanel main = (JPanel) frame.getContentPane().getComponent(0);
			Component margin = ((BorderLayout) main.getLayout()).getLayoutComponent(BorderLayout.WEST);
			Point free = SwingUtilities.convertPoint(margin, 2, margin.getHeight() / 2, frame);
			frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_PRESSED, 0,
					MouseEvent.BUTTON1_DOWN_MASK, free.x, free.y, 1, false, MouseEvent.BUTTON1));
			return null;
		});
		Gui.idle();
		assertEquals(0, frame.commandTable.getSelectedRowCount());
		assertEquals(0, frame.groupTable.getSelectionCount());
	}

	/** Starts editing a cell unless an edit is open, types the value and presses [Enter]. */
	static boolean edit(ExFrame frame, int row, int column, String value) throws Exception {
		return Gui.edt(() -> {
			// An editor is opened only when none is open, so after a refused value the same editor
			// is reused for the next try, as the rename sequence below does.
			if (!frame.commandTable.isEditing()) {
				frame.commandTable.editCellAt(row, column);
			}
			((JTextField) frame.commandTable.getEditorComponent()).setText(value);
			// stopCellEditing returns false when the value is refused; the editor then stays open
			// and a message shows.
			return frame.commandTable.getCellEditor().stopCellEditing();
		});
	}

	@Test
	public void editRenamesInTheTreeTooAndRefusesEmptyOrUsedNames() throws Exception {
		ExFrame frame = Gui.start(ROWS, "朝,\r\n朝,ya\r\n");

		// The name is stored trimmed, and the ya node inside group 朝 (root child 0, its child 0)
		// is renamed along with the row.
		assertTrue(edit(frame, 0, 2, " yahoo "));
		assertEquals("yahoo", cell(frame, 0, 2));
		assertEquals("yahoo", root(frame).getChildAt(0).getChildAt(0).toString());

		// A value of one full-width space counts as empty, and the editor is still open
		// afterwards.
		assertFalse(edit(frame, 1, 2, "　"));
		assertEquals("コマンド名を入力してください。", Gui.answer(0));
		assertTrue(frame.commandTable.isEditing());
		// The names of another command (g) and of a group (朝) are both refused as already
		// registered.
		assertFalse(edit(frame, 1, 2, "g"));
		assertTrue(Gui.answer(0).contains("既に登録されています"));
		assertFalse(edit(frame, 1, 2, "朝"));
		assertTrue(Gui.answer(0).contains("既に登録されています"));
		// Renaming row 1 to the name it already has is accepted.
		assertTrue(edit(frame, 1, 2, "メモ"));
		// Memo cells take any text, a group name included, and changing them leaves the group node
		// 朝 unchanged.
		assertTrue(edit(frame, 2, 5, "朝"));
		assertTrue(edit(frame, 2, 5, "夜"));
		assertEquals("朝", root(frame).getChildAt(0).toString());

		TableModel model = frame.commandTable.getModel();
		// The encoding column is editable only in row 2, the %p row, and not in row 0; the path
		// column is not editable; the memo column is.
		assertFalse(model.isCellEditable(0, 3));
		assertTrue(model.isCellEditable(2, 3));
		assertFalse(model.isCellEditable(2, 4));
		assertTrue(model.isCellEditable(2, 5));
	}

	@Test
	public void deleteRemovesRowsAndTheirGroupsAfterYesOnly() throws Exception {
		// Group 朝 holds only ya and group 両方 holds ya and メモ, so deleting ya empties one group and
		// shrinks the other.
		ExFrame frame = Gui.start(ROWS, "朝,\r\n朝,ya\r\n両方,\r\n両方,ya\r\n両方,メモ\r\n");
		select(frame, 0, 0);

		Gui.click(frame.deleteButton);
		// The confirmation counts the selected rows; NO leaves the table and both groups
		// unchanged.
		assertEquals("1件のデータを削除します。\r\nよろしいですか？", Gui.answer(JOptionPane.NO_OPTION));
		assertEquals(3, rows(frame));
		assertEquals(2, root(frame).getChildCount());

		Gui.click(frame.deleteButton);
		// After YES the ya row is gone, 朝 is removed because it held only ya, and 両方 keeps just
		// メモ.
		Gui.answer(JOptionPane.YES_OPTION);
		assertEquals(2, rows(frame));
		assertEquals("メモ", cell(frame, 0, 2));
		assertEquals(1, root(frame).getChildCount());
		assertEquals("両方", root(frame).getChildAt(0).toString());
		assertEquals(1, root(frame).getChildAt(0).getChildCount());

		// Deleting the last two rows empties the table and removes 両方 as well, so no group is
		// left.
		select(frame, 0, 1);
		Gui.click(frame.deleteButton);
		Gui.answer(JOptionPane.YES_OPTION);
		assertEquals(0, rows(frame));
		assertEquals(0, root(frame).getChildCount());
	}

	@Test
	public void moveShiftsTheOneSelectedRowAndStopsAtTheEnds() throws Exception {
		ExFrame frame = Gui.start(ROWS, "");
		select(frame, 1, 1);

		// Gui.button finds the button by the class of an ActionListener attached to it.
		Gui.click(Gui.button(frame, MoveSelectionUpListener.class));
		Gui.idle();
		// メモ moves from row 1 to row 0 and the selection follows it; a second up at row 0 changes
		// nothing.
		assertEquals("メモ", cell(frame, 0, 2));
		assertEquals(0, frame.commandTable.getSelectedRow());
		Gui.click(Gui.button(frame, MoveSelectionUpListener.class));
		Gui.idle();
		assertEquals("メモ", cell(frame, 0, 2));

		// Order is now メモ, ya, g; ya moves from row 1 to the last row and a second down there
		// changes nothing.
		select(frame, 1, 1);
		Gui.click(Gui.button(frame, MoveRowDownListener.class));
		Gui.idle();
		assertEquals("ya", cell(frame, 2, 2));
		assertEquals(2, frame.commandTable.getSelectedRow());
		Gui.click(Gui.button(frame, MoveRowDownListener.class));
		Gui.idle();
		assertEquals("ya", cell(frame, 2, 2));

		// With two rows selected the down button leaves the order メモ, g, ya as it was, so only a
		// single selected row moves.
		select(frame, 0, 1);
		Gui.click(Gui.button(frame, MoveRowDownListener.class));
		Gui.idle();
		assertEquals("[メモ, g, ya]", "[" + cell(frame, 0, 2) + ", " + cell(frame, 1, 2) + ", " + cell(frame, 2, 2) + "]");
	}

	@Test
	public void resetReloadsTheDefaultCommandsAndDropsTheGroupsAfterYes() throws Exception {
		ExFrame frame = Gui.start(ROWS, "朝,\r\n朝,ya\r\n");

		Gui.click(Gui.button(frame, ResetRegistrationListener.class));
		// Answering NO keeps the three loaded rows.
		Gui.answer(JOptionPane.NO_OPTION);
		assertEquals(3, rows(frame));

		Gui.click(Gui.button(frame, ResetRegistrationListener.class));
		assertTrue(Gui.answer(JOptionPane.YES_OPTION).contains("初期設定に戻します"));
		// After YES the table holds the two rows checked below, different from ROWS, and every
		// group is removed.
		assertEquals(2, rows(frame));
		assertEquals("[ya, －, http://www.yahoo.co.jp]", "[" + cell(frame, 0, 2) + ", " + cell(frame, 0, 3) + ", " + cell(frame, 0, 4) + "]");
		assertEquals("[g, UTF-8, http://www.google.co.jp/search?q=%p]", "[" + cell(frame, 1, 2) + ", " + cell(frame, 1, 3) + ", " + cell(frame, 1, 4) + "]");
		assertEquals(0, root(frame).getChildCount());
	}
}
