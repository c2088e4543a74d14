/*
 * Creates Windows .lnk shortcuts with LnkFile from table rows and from a group tree. Each row is a
 * Vector read by position: 0 is the enabled flag, 2 the command name, 3 the character code, 4 the
 * target or URL template, and 5 the description. Rows whose code is a full-width hyphen link
 * straight to the template. Other enabled rows first get a .wsf search script generated from a
 * bundled template and are linked to that script. Each tree group gets a generated .vbs file that
 * runs its commands' links, plus a link to that script.
 */
package belvevel.shortcut;

import com.roxes.win32.LnkFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public final class ShortcutGenerator {

	/**
	 * Skips rows whose flag is false. scriptDir must end with a separator, because the file name
	 * is appended directly. For example, scriptDir "s\" and name "g" give "s\g.wsf".
	 */
	public final void createWsfShortcuts(String linkDir, String scriptDir, Vector wsfList) {
		for (int i = 0; i < wsfList.size(); i++) {
			Vector shortcut = (Vector) wsfList.get(i);
			Boolean enabled = (Boolean) shortcut.get(0);
			String commandName = (String) shortcut.get(2);
			String charCode = (String) shortcut.get(3);
			String template = (String) shortcut.get(4);
			String desc = (String) shortcut.get(5);

			if (enabled) {
				if ("\uff0d".equals(charCode)) {
					createShortcut(linkDir, commandName, template, desc);
				} else {
					String scriptPath = scriptDir + commandName + ".wsf";
					String encodeMethod = null;
					// The character code chooses the name of the escape function that is
					// substituted for %encodeMethod in the template.
					if ("UTF-8".equals(charCode)) {
						encodeMethod = "escapeUTF8";
					}
					else if ("SJIS".equals(charCode)) {
						encodeMethod = "escapeSJIS";
					}
					else if ("EUC-JP".equals(charCode)) {
						encodeMethod = "escapeEUCJP";
					}
					else if ("Unicode".equals(charCode)) {
						encodeMethod = "escapeUnicode";
					}

					final String templateRes = "/belvevel/template/exe/templateSearch.wsf";

					InputStream ins = null;
					try {
						// The template is reread from the classpath for every row that generates a
						// script.
						ins = this.getClass().getResource(templateRes).openStream();
						String script = IOUtils.toString(ins);
						// fill the template placeholders with the search URL and the escape function
						FileUtils.writeStringToFile(new File(scriptPath),
							script.replace("%url", template).replace("%encodeMethod", encodeMethod));
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						IOUtils.closeQuietly(ins);
					}
					// The link is created whether or not the write succeeded, and it targets the
					// script's absolute path.
					createShortcut(linkDir, commandName, new File(scriptPath).getAbsolutePath(), desc);
				}
			}
		}
	}

	/**
	 * Links only rows that have the full-width hyphen code, and it does not read the enabled flag
	 * at index 0, unlike createWsfShortcuts.
	 */
	public final void createShortcuts(String linkDir, Vector exeList) {
		for (int i = 0; i < exeList.size(); i++) {
			Vector shortcut = (Vector) exeList.get(i);
			String commandName = (String) shortcut.get(2);
			String charCode = (String) shortcut.get(3);
			String template = (String) shortcut.get(4);
			String desc = (String) shortcut.get(5);

			if ("\uff0d".equals(charCode)) {
				createShortcut(linkDir, commandName, template, desc);
			}
		}
	}

	/**
	 * Writes one .vbs per group under root, named after the group, which runs each of its
	 * commands' links in groupLinkDir in order, and links to it.
	 */
	public final void createVbsTreeShortcuts(String linkDir, String groupLinkDir, String vbsDir, DefaultMutableTreeNode root) {
		for (int i = 0; i < root.getChildCount(); i++) {
			// Each direct child of root is a group whose children are commands, read through
			// toString. For example, group "Web" with children "a" and "b" and groupLinkDir "L\"
			// yields Web.vbs, whose %replaceStr becomes two lines: objWshShell.Run("L\a") and
			// objWshShell.Run("L\b").
			StringBuffer runLines = new StringBuffer();
			DefaultMutableTreeNode groupNode = (DefaultMutableTreeNode) root.getChildAt(i);
			String groupName = root.getChildAt(i).toString();
			String scriptPath = vbsDir + groupName + ".vbs";

			for (int j = 0; j < groupNode.getChildCount(); j++) {
				String commandName = groupNode.getChildAt(j).toString();
				// groupLinkDir must end with a separator; each run call is one CRLF-terminated line.
				runLines.append("objWshShell.Run(\"" + groupLinkDir + commandName + "\")").append("\r\n");
			}

			final String templateRes = "/belvevel/template/exe/templateExe.vbs";

			InputStream ins = null;
			try {
				ins = this.getClass().getResource(templateRes).openStream();
				String script = IOUtils.toString(ins);
				FileUtils.writeStringToFile(new File(scriptPath),
					script.replace("%replaceStr", runLines.toString()));
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				IOUtils.closeQuietly(ins);
			}

			// The group's link is created even if writing the script failed; unlike
			// createShortcut, no description is set on it.
			String absolutePath = new File(scriptPath).getAbsolutePath();
			LnkFile lnk = new LnkFile(linkDir, groupName);
			lnk.setPath(absolutePath);
			lnk.save();
		}
	}

	/**
	 * Here template is the link's target path, and the description is set before the file is
	 * saved.
	 */
	private static void createShortcut(String linkDir, String shortcutName, String template, String desc) {
		LnkFile lnk = new LnkFile(linkDir, shortcutName);
		lnk.setPath(template);
		lnk.setDescription(desc);
		lnk.save();
	}

}
