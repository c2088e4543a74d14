/*
 * Calls SetEnvActionListener and DeleteEnvActionListener directly, each built with the frame, a
 * path or search text, its own set and unset buttons and a panel, passing a null event and reading
 * each outcome from the message that Gui.answer closes. The first answer may wait up to 300
 * seconds and later ones 120, against Gui's usual 20.
 */
package belvevel.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.After;
import org.junit.Test;

/** Runs the Path scripts through stubs/CScript and Wine, as the Windows XP buttons do. */
public class EnvVarTest {

	@After
	public void close() throws Exception {
		Gui.closeAll();
	}

	@Test
	public void setAndUnsetThePathEntryReportEachOutcome() throws Exception {
		ExFrame frame = Gui.start("", "");
		File folder = new File("./shortcut_rdb/");
		String path = folder.getCanonicalPath();
		JButton setButton = new JButton("設定");
		JButton unsetButton = new JButton("解除");
		JPanel panel = new JPanel();
		SetEnvActionListener set = new SetEnvActionListener(frame, path, setButton, unsetButton, panel);
		DeleteEnvActionListener unset = new DeleteEnvActionListener(frame, folder.getName(), setButton, unsetButton, panel);

		set.actionPerformed(null);
		assertEquals("環境変数(変数名Path)に次のパスを設定しました。\r\n\r\n" + path + "\r\n\r\n", Gui.answer(0, 300));
		// Setting the same path again reports it is already present instead of adding it.
		set.actionPerformed(null);
		assertEquals("環境変数(変数名Path)に次のパスは既に設定されています。\r\n\r\n" + path + "\r\n\r\n", Gui.answer(0, 120));

		// The unset listener matches a text inside Path entries; text found in none of them gets a
		// message quoting it in 「」.
		new DeleteEnvActionListener(frame, "shortcut_rdb x", setButton, unsetButton, panel).actionPerformed(null);
		String none = Gui.answer(0, 120);
		assertTrue(none, none.startsWith("環境変数(変数名Path)に次の文字列を含むパスは設定されていません。")
				&& none.contains("「shortcut_rdb x」"));
		unset.actionPerformed(null);
		assertEquals("環境変数(変数名Path)から次のパスを削除しました。\r\n\r\n" + path + "\r\n\r\n", Gui.answer(0, 120));
		// Once the queued tasks have run, both buttons are enabled again.
		Gui.idle();
		assertTrue(setButton.isEnabled() && unsetButton.isEnabled());
	}
}
