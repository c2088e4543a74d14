/*
 * On each mouse press, queues a TableSelectionResetRunnable on the AWT event queue; the runnable
 * reads the frame and panel kept here to refocus and clear selections.
 */
package belvevel.frame;

import java.awt.EventQueue;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

final class TableSelectionMouseAdapter extends MouseAdapter {

	final JPanel panel;
	final ExFrame frame;
	
	TableSelectionMouseAdapter(ExFrame frame, final JPanel panel) {
		this.frame = frame;
		this.panel = panel;
	}

	@Override
	public final void mousePressed(MouseEvent p_evt) {

		EventQueue.invokeLater(new TableSelectionResetRunnable(this));
	}
}
