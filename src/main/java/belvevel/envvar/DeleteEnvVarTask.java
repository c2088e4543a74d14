/*
 * Runs a removal script through CScript with the path as one quoted argument, reads all of its
 * standard output, and builds a dialog message from it. The first output line is the return code:
 * "0" is followed by the removed entries, "1" means no entry contains the string, and anything
 * else (including no output at all) is an error. The message goes to the event thread through
 * ShowRemoveMessageTask. An IOException produces no dialog. The process is destroyed and the
 * readers are closed in finally.
 */
package belvevel.envvar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import org.apache.commons.io.IOUtils;

final class DeleteEnvVarTask implements Runnable {
	private String scriptPath;
	private String path;

	DeleteEnvVarTask(String scriptPath, String path) {
		this.scriptPath = scriptPath;
		this.path = path;
	}

	@Override
	public final void run() {
		String cScript = "CScript";
		Process process = null;
		InputStreamReader in = null;
		BufferedReader reader = null;

		try {
			// //Nologo keeps the CScript banner out of the output, so the first line read is the
			// script's return code.
			String cmdLine = cScript + " //Nologo " + this.scriptPath + " \"" + this.path + "\"";
			process = Runtime.getRuntime().exec(cmdLine);

			in = new InputStreamReader(process.getInputStream());
			reader = new BufferedReader(in);
			List<String> lineList = new ArrayList<String>();
			String line = null;
			// Reads until the script closes its output, so this blocks for as long as the script
			// runs.
			while ((line = reader.readLine()) != null) {
				lineList.add(line);
			}
			int messageType = JOptionPane.INFORMATION_MESSAGE;
			StringBuffer sb = new StringBuffer();
			String returnCode = lineList.isEmpty() ? null : lineList.get(0);
			if ("0".equals(returnCode)) {
				sb.append("環境変数(変数名Path)から次のパスを削除しました。\r\n\r\n");
				for (int i = 1; i < lineList.size(); i++) {
					String str = lineList.get(i);
					// A limit of -1 keeps trailing empty tokens, so "C:\a;C:\b;" yields three
					// tokens and ends with a blank line.
					String[] token = str.split(";", -1);
					for (int j = 0; j < token.length; j++) {
						sb.append(token[j]).append("\r\n");
					}
				}
			} else if ("1".equals(returnCode)) {
				sb.append("環境変数(変数名Path)に次の文字列を含むパスは設定されていません。\r\n\r\n");
				sb.append("「").append(this.path).append("」").append("\r\n");
			} else {
				sb.append("処理中にエラーが発生しました。").append("\r\n\r\n");
				messageType = JOptionPane.ERROR_MESSAGE;
				// Starts at 1 to skip the return-code line.
				for (int i = 1; i < lineList.size(); i++) {
					sb.append(lineList.get(i)).append("\r\n");
				}
			}
			sb.append("\r\n");
			String message = sb.toString();
			EventQueue.invokeLater(new ShowRemoveMessageTask(message, messageType));
		}
		catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (null != process) {
				process.destroy();
			}
			IOUtils.closeQuietly(in);
			IOUtils.closeQuietly(reader);
		}
	}
}
