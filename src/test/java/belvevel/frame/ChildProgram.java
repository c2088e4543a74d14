package belvevel.frame;

import java.net.URLDecoder;

/**
 * Test helper run in a child JVM: starts the program, clicks the button or menu item whose label
 * holds args[0] (URL-encoded, as the command line keeps ASCII only) and closes the message that
 * follows, so that the program can end on its own.
 */
public final class ChildProgram {

	public static void main(String[] args) throws Exception {
		ExFrame frame = Gui.open();
		Gui.click(Gui.labelled(frame.getRootPane(), URLDecoder.decode(args[0], "UTF-8")));
		Gui.answer(0);
	}
}
