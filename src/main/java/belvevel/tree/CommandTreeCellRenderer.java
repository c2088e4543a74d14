/*
 * Styles each tree node by its position: the root in black with root icons, childless nodes as
 * commands in blue with an icon from the command table, and other nodes as groups in dark red with
 * group icons. One renderer instance draws every node, so each call sets font, colors and icons
 * again; otherwise settings from the previously drawn node would carry over before delegating.
 */
package belvevel.tree;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import belvevel.shortcut2.FileUtil;
import belvevel.table.CommandTable;

/**
 * ツリーセルレンダラ。
 * 
 */
public final class CommandTreeCellRenderer extends DefaultTreeCellRenderer {
	
	/**
	 * セルをレンダーする。
	 */
	@Override
	public final Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean isSelected, boolean expanded, boolean isLeaf,
			int row, boolean hasFocus) {

		DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)value;
		
		// The root is checked first, so it keeps root styling even when it has no groups.
		if (treeNode.isRoot()) {
			// グループコマンド名
			super.setFont(tree.getFont().deriveFont(Font.PLAIN));
			super.setLeafIcon(CommandTree.rootClosedIcon);
			super.setClosedIcon(CommandTree.rootClosedIcon);
			super.setOpenIcon(CommandTree.rootOpenIcon);
			super.setTextNonSelectionColor(Color.BLACK);
			super.setTextSelectionColor(Color.BLACK);
			
		} else if (treeNode.isLeaf()) {
			// コマンド名
			super.setFont(tree.getFont().deriveFont(Font.PLAIN));
			// isLeaf means no children, so a group left without commands is also drawn in command
			// style.
			super.setTextNonSelectionColor(new Color(0x2000EE));
			super.setTextSelectionColor(new Color(0x2000EE));
			
			// The icon comes from the table row with the same name; if none matches, the default
			// leaf icon is shown. Needs the command table built.
			super.setLeafIcon(getDefaultLeafIcon());
			// Each paint scans the table rows for the first one with this name and loads its icon
			// from that row's path in column 4.
			final DefaultTableModel commandModel = (DefaultTableModel)(CommandTable.instance).getModel();
			String commandName = null;
			for (int i = 0; i < commandModel.getRowCount(); i++) {
				commandName = (String)commandModel.getValueAt(i, 2);
				if (treeNode.toString().equals(commandName)) {
					String commandPath = (String)commandModel.getValueAt(i, 4);
					ImageIcon icon = FileUtil.loadIcon(commandPath);
					super.setLeafIcon(icon);
					break;
				}
			}
		} else {
			// サブコマンド名
			super.setClosedIcon(CommandTree.commandClosedIcon);
			super.setOpenIcon(CommandTree.commandOpenIcon);
			super.setFont(tree.getFont().deriveFont(Font.PLAIN));
			super.setTextNonSelectionColor(new Color(0xAA0000));
			super.setTextSelectionColor(new Color(0xAA0000));
		}
		
		super.updateUI();
		return super.getTreeCellRendererComponent(
				tree, value, isSelected, expanded, isLeaf, row, hasFocus);
	}
	

}
