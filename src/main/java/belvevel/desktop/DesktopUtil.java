/*
 * Returns early when Desktop is unsupported; otherwise fetches the Desktop instance without
 * keeping it.
 */
package belvevel.desktop;

import java.awt.Desktop;

public final class DesktopUtil {

	public static void checkDesktopSupport() {
		if (!Desktop.isDesktopSupported()) {
			return;
		}
		Desktop.getDesktop();
	}

}
