/*
 * Checks the create-commands buttons end to end: the frame is loaded with three commands, one
 * unchecked and one a %p address, plus a group holding two of them, a button is clicked, and the
 * test reads back conf/com.dat and conf/gcom.dat in Windows-31J and inspects the shortcuts, read
 * with mslinks, and the scripts written under shortcut_rdb. The button that keeps the frame open
 * runs in this JVM; the buttons that close it run in a child JVM through runChild and
 * ChildProgram, which must exit with status 0 within 60 seconds.
 */
package belvevel.frame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;

import mslinks.ShellLink;

public class CreateCommandsTest {

	/**
	 * Group 朝の作業 holding メモ帳 and ya$; ya$ is the unchecked row of rows(dir).
	 */
	static final String GROUPS = "朝の作業,\r\n朝の作業,メモ帳\r\n朝の作業,ya$\r\n";

	@After
	public void close() throws Exception {
		Gui.closeAll();
	}

	/**
	 * Paths are built from dir so the expected absolute path matches the folder the program ran
	 * in; ya$ is unchecked (false), which assertCreated shows gives it a for_group shortcut only.
	 */
	static String rows(File dir) {
		return "true,メモ帳,－," + new File(dir, "conf/setEnv.vbs").getAbsolutePath() + ",毎朝開く\r\n"
				+ "true,g,UTF-8,http://www.google.co.jp/search?q=%p,検索\r\n"
				+ "false,ya$,－,http://www.yahoo.co.jp,\r\n";
	}

	static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), Gui.SJIS);
	}

	static ShellLink link(File dir, String path) throws Exception {
		return new ShellLink(new File(dir, path).getPath());
	}

	/** Checks the shortcuts and scripts that creating commands from rows(dir) and GROUPS writes. */
	static void assertCreated(File dir) throws Exception {
		File shortcuts = new File(dir, "shortcut_rdb");
		ShellLink memo = link(shortcuts, "メモ帳.lnk");
		assertEquals(new File(dir, "conf/setEnv.vbs").getAbsolutePath(), memo.resolveTarget());
		assertEquals("毎朝開く", memo.getName());

		ShellLink search = link(shortcuts, "g.lnk");
		// The search command's shortcut targets bin/g.wsf; both sides are compared as canonical
		// paths because the stored target may be spelled differently.
		assertEquals(new File(shortcuts, "bin/g.wsf").getCanonicalPath(), new File(search.resolveTarget()).getCanonicalPath());
		assertEquals("検索", search.getName());
		String script = read(new File(shortcuts, "bin/g.wsf"));
		assertTrue(script.contains("Replace(\"http://www.google.co.jp/search?q=%p\", \"%p\", escapeUTF8(param))"));

		// The unchecked ya$ gets no top-level shortcut but one in for_group; メモ帳 also has one
		// there, while the %p command g has none.
		assertFalse(new File(shortcuts, "ya$.lnk").exists());
		assertEquals("http://www.yahoo.co.jp", link(shortcuts, "for_group/ya$.lnk").resolveTarget());
		assertTrue(new File(shortcuts, "for_group/メモ帳.lnk").exists());
		assertFalse(new File(shortcuts, "for_group/g.lnk").exists());

		String group = read(new File(shortcuts, "bin/朝の作業.vbs"));
		// The group script runs the for_group shortcuts by relative path, in group order, each on
		// its own CRLF-ended line.
		assertTrue(group.contains("objWshShell.Run(\"..\\for_group\\メモ帳\")\r\nobjWshShell.Run(\"..\\for_group\\ya$\")\r\n"));
		assertEquals(new File(shortcuts, "bin/朝の作業.vbs").getCanonicalPath(),
				new File(link(shortcuts, "朝の作業.lnk").resolveTarget()).getCanonicalPath());
	}

	@Test
	public void createSavesBothListsWritesTheShortcutsAndStaysOpen() throws Exception {
		File dir = new File(".").getCanonicalFile();
		// Stale files in each output folder; the loop after the click shows creation removes them
		// while shortcut_rdb/.keep remains.
		String[] stale = { "shortcut_rdb/old.lnk", "shortcut_rdb/bin/old.wsf", "shortcut_rdb/bin/old.vbs",
				"shortcut_rdb/for_group/old.lnk" };
		for (String path : stale) {
			new File(path).createNewFile();
		}
		ExFrame frame = Gui.start(rows(dir), GROUPS);
		// Deleting both conf files after the frame read them shows the contents checked afterwards
		// are written by the create step.
		Files.delete(new File("conf/com.dat").toPath());
		Files.delete(new File("conf/gcom.dat").toPath());

		Gui.click(Gui.labelled(frame, "コマンドを作成する"));
		assertTrue(Gui.answer(0).startsWith("登録情報を保存し、登録情報を元にコマンドを作成しました。"));
		assertTrue(frame.isDisplayable());

		assertEquals(rows(dir), read(new File("conf/com.dat")));
		assertEquals(GROUPS, read(new File("conf/gcom.dat")));
		for (String path : stale) {
			assertFalse(path, new File(path).exists());
		}
		assertTrue(new File("shortcut_rdb/.keep").exists());
		assertCreated(dir);

		// Reopening the frame from the written files shows the groups, the memo and the unchecked
		// flag survive the round trip.
		Gui.closeAll();
		frame = Gui.open();
		assertEquals("朝の作業[メモ帳,ya$]", GroupTreeTest.tree(frame));
		assertEquals(3, frame.commandTable.getRowCount());
		assertEquals("毎朝開く", CommandTableTest.cell(frame, 0, 5));
		assertEquals("false", CommandTableTest.cell(frame, 2, 0));
	}

	/** Runs the program in a child JVM in a copy of the shipped app/ under target/, clicks label. */
	static File runChild(String label) throws Exception {
		// A temporary folder is made in the parent folder and filled with a copy of ../../app, so
		// the child works on its own files.
		File dir = Files.createTempDirectory(new File("..").toPath(), "child").toFile();
		FileUtils.copyDirectory(new File("../../app"), dir);
		// The flags are written as "TRUE," so a rewrite is visible: creating writes "true,", while
		// the closing buttons leave "TRUE," in place.
		Gui.writeConf(dir, rows(dir).replace("true,", "TRUE,"), GROUPS);
		// The child runs with this JVM's java, class path and Windows-31J file encoding; the label
		// is URL-encoded because ChildProgram decodes args[0].
		Process child = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Dfile.encoding=Windows-31J", "-cp", System.getProperty("java.class.path"),
				ChildProgram.class.getName(), URLEncoder.encode(label, "UTF-8")).directory(dir).inheritIO().start();
		// waitFor gives up after 60 seconds and the child is killed either way, so a hung program
		// fails the assertion rather than outliving the test.
		boolean ended = child.waitFor(60, TimeUnit.SECONDS);
		child.destroyForcibly();
		assertTrue("the program did not end", ended);
		assertEquals(0, child.exitValue());
		return dir;
	}

	@Test
	public void createAndCloseWritesTheSameFilesThenEnds() throws Exception {
		File dir = runChild("コマンドを作成して閉じる");
		assertEquals(rows(dir), read(new File(dir, "conf/com.dat")));
		assertCreated(dir);
	}

	@Test
	public void closeAndExitEndTheProgramWithoutWriting() throws Exception {
		for (String label : new String[] { "コマンドを作成せずに閉じる", "終了(X)" }) {
			File dir = runChild(label);
			assertEquals(rows(dir).replace("true,", "TRUE,"), read(new File(dir, "conf/com.dat")));
			assertArrayEquals(new String[0], new File(dir, "shortcut_rdb").list((d, name) -> name.endsWith(".lnk")));
		}
	}
}
