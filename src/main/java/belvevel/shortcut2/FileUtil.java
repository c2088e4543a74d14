package belvevel.shortcut2;

import java.io.File;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;

import org.apache.commons.io.filefilter.SuffixFileFilter;
import org.apache.commons.lang.StringUtils;

import belvevel.frame.ExFrame;

/**
 * ファイルユーティリティ
 */
public final class FileUtil {
	/**
	 * ファイルチューザー
	 */
	private static JFileChooser chooser = new JFileChooser();

	/**
	 * 文字列の前後のスペースをトリムする
	 * @param target 対象文字列
	 * @return スペースをトリムした文字列
	 */
	public static String trimSpaces(String target) {
		return target.replaceAll("^[\\s　]*", "")
			       .replaceAll("[\\s　]*$", "");
	}

	/**
	 * ファイルアイコンの読み込み
	 * @param target ファイル名
	 * @return アイコン
	 */
	public static ImageIcon loadIcon(String target) {
		ImageIcon icon = null;
		if (StringUtils.containsIgnoreCase(target, "http://")) {
			icon = ExFrame.webIcon;
		} else {
			icon = (ImageIcon)chooser.getIcon(new File(target));
		}
		return icon;
	}

	/**
	 * ファイルを削除する
	 * @param target フォルダ
	 * @param extension 拡張子
	 */
	public static void deleteFiles(String target, String[] extension) {
		File dir = new File(target);
		// SuffixFileFilter matches names case-sensitively by default, so "a.LNK" is not matched by
		// "lnk".
		String[] children = dir.list(new SuffixFileFilter(extension));

		File file = null;
		for (int i = 0; i < children.length; i++) {
			try {
				file = new File(target, children[i]);
				// The boolean that delete returns is ignored, and the catch is inside the loop, so
				// one failed file does not stop the rest.
				file.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * URLかチェックする。
	 * @param target ターゲット文字列
	 * @return URLの場合true;URLでない場合false
	 */
	public static boolean isUrl(String target) {
		boolean result = false;

		if (StringUtils.containsIgnoreCase(target, "http://")) {
			result = true;
		}

		return result;
	}

	/**
	 * %pを含むURLかチェックする。
	 * @param target ターゲット文字列
	 * @return %pを含むURLの場合true;それ以外はfalse
	 */
	public static boolean isPercentUrl(String target) {
		boolean result = false;

		if (StringUtils.containsIgnoreCase(target, "http://")
				&& StringUtils.contains(target, "%p")) {
			result = true;
		}

		return result;
	}

	/**
	 * ファイル作成
	 * @param filePath ファイルパス
	 */
	public static void createFile(String filePath) {
		File file = new File(filePath);
		// An existing file is left untouched; only a missing one is created, empty.
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
