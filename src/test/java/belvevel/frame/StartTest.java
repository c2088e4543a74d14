/*
 * Tests the main window's startup, help and version behaviour through the Gui helper: each test
 * starts a frame from two text inputs, clicks components and checks tables, the group tree, text
 * fields and dialog text. Gui.closeAll runs after every test, so windows from one test do not
 * remain when the next starts.
 */
package belvevel.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.table.TableModel;
import javax.swing.tree.TreeNode;

import org.junit.After;
import org.junit.Test;

public class StartTest {

	@After
	public void close() throws Exception {
		Gui.closeAll();
	}

	@Test
	public void startShowsTheCommandsTheGroupsAndTheShortcutFolder() throws Exception {
		// The command rows expected below show the layout: the first field goes to column 0, the
		// second, third and fourth fields to columns 2 to 4, and everything after the fourth comma
		// to column 5. The line holding only a space stops the command list, so just two rows
		// load; the empty line stops the groups after two.
		ExFrame frame = Gui.start(
				"true,メモ帳,－,/tmp/メモ.txt,毎朝,開く\r\nfalse,g,UTF-8,http://www.google.co.jp/search?q=%p,\r\n"
						+ " \r\ntrue,after,－,/tmp,a blank line ends the list\r\n",
				"朝の作業,\r\n朝の作業,メモ帳\r\nweb,\r\nweb,g\r\n\r\nafter,\r\n");

		assertTrue(frame.isShowing());
		TableModel model = frame.commandTable.getModel();
		assertEquals(2, model.getRowCount());
		assertEquals(Boolean.TRUE, model.getValueAt(0, 0));
		assertEquals("メモ帳", model.getValueAt(0, 2));
		assertEquals("/tmp/メモ.txt", model.getValueAt(0, 4));
		assertEquals("毎朝,開く", model.getValueAt(0, 5));
		assertEquals(Boolean.FALSE, model.getValueAt(1, 0));
		assertEquals("UTF-8", model.getValueAt(1, 3));

		TreeNode root = (TreeNode) frame.groupTable.getModel().getRoot();
		assertEquals(2, root.getChildCount());
		assertEquals("朝の作業", root.getChildAt(0).toString());
		assertEquals("メモ帳", root.getChildAt(0).getChildAt(0).toString());
		assertEquals("g", root.getChildAt(1).getChildAt(0).toString());

		// The shortcut folder is shown as the canonical path of shortcut_rdb, resolved against the
		// working directory.
		String shortcuts = new File("shortcut_rdb").getCanonicalPath();
		assertTrue(Gui.all(frame, JTextField.class, new java.util.ArrayList<>()).stream()
				.anyMatch(f -> f.getText().equals(shortcuts)));
	}

	@Test
	public void helpButtonAndHelpMenuShowTheUsageGuide() throws Exception {
		ExFrame frame = Gui.start("", "");
		Gui.click(Gui.button(frame, ShowPanelListener.class));
		assertTrue(Gui.answer(0).contains("■ 基本的な使い方"));
		// The help button and the help menu must both produce the same usage text.
		Gui.click(Gui.labelled(frame.getJMenuBar(), "ヘルプ(H)"));
		assertTrue(Gui.answer(0).contains("■ 基本的な使い方"));
	}

	@Test
	public void versionMenuShowsVersionAndCopyrightWithTheIcon() throws Exception {
		ExFrame frame = Gui.start("", "");
		Gui.click(Gui.labelled(frame.getJMenuBar(), "バージョン情報(V)"));
		JOptionPane pane = Gui.showing(JOptionPane.class, 20);
		assertSame(ExFrame.appIcon, pane.getIcon());
		String text = Gui.answer(0);
		assertTrue(text.contains("0.1.1") && text.contains("Copyright"));
	}
}
