/*
 * Acts as a drop target that writes a dropped location into the frame's pathField. A single
 * dropped file gives its path, and a dropped URL gives its string form. dragEnter accepts copy or
 * move only when a file list is offered. drop tries the file-list flavor first, then the URL
 * flavor, and reports failure otherwise or on any exception.
 */
package belvevel.drop;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.net.URL;
import java.util.List;

import belvevel.frame.ExFrame;

public final class DropFileHandler extends DropTarget {

	private ExFrame frame = null;

	/**
	 * Built once when the class loads; it stays null if the class named in the MIME type cannot be
	 * loaded.
	 */
	private static DataFlavor urlFlavor = null;
	static {
		try {
			urlFlavor = new DataFlavor("application/x-java-url; class=java.net.URL");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	public DropFileHandler(ExFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void dragEnter(DropTargetDragEvent e) {
		if (e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
			final int COPY_MOVE = DnDConstants.ACTION_MOVE | DnDConstants.ACTION_COPY;
			e.acceptDrag(COPY_MOVE);
		}
	}

	@Override
	public final void drop(DropTargetDropEvent e) {
		String dropPath = null;
		final int COPY_MOVE = DnDConstants.ACTION_MOVE | DnDConstants.ACTION_COPY;
		// The drop is accepted before its content is checked, so unsupported flavors still end
		// with dropComplete(false).
		e.acceptDrop(COPY_MOVE);
		try {
			if (e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
				@SuppressWarnings("unchecked")
				List<File> dropFile = (List<File>) e.getTransferable().getTransferData(
					DataFlavor.javaFileListFlavor);
				// Dropping zero files or several files leaves the field unchanged, but the drop
				// still completes as successful.
				if (dropFile.size() == 1) {
					File file = dropFile.get(0);
					dropPath = file.getPath();
					this.frame.pathField.setText(dropPath);
				}
				e.dropComplete(true);
			} else if (e.isDataFlavorSupported(urlFlavor)) {
				dropPath = ((URL) e.getTransferable().getTransferData(urlFlavor)).toString();
				this.frame.pathField.setText(dropPath);
				e.dropComplete(true);
			} else {
				e.dropComplete(false);
			}
		} catch(Exception d) {
			d.printStackTrace();
			e.dropComplete(false);
		}
	}

}
