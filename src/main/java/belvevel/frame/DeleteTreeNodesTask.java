/*
 * Asks the user to confirm, then detaches each selected tree node from its parent and redraws the
 * group tree. A parent that loses its last child is removed as well. Nothing changes unless the
 * user answers yes.
 */
package belvevel.frame;

import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * 選択されたツリーノードを削除する。
 */
final class DeleteTreeNodesTask implements Runnable
{
    private TreePath[] paths;
    private DeleteTreeNodeListener owner;
    
    DeleteTreeNodesTask(DeleteTreeNodeListener owner, TreePath[] paths)
    {
        this.owner = owner;
        this.paths = paths;
    }

    public final void run()
    {
        final int result = JOptionPane.showConfirmDialog(null, "選択行を削除します。\r\nよろしいですか？", "選択行の削除", JOptionPane.YES_NO_OPTION);

        if (result == JOptionPane.YES_OPTION)
        {
            for (int i = 0; i < paths.length; i++)
            {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) paths[i].getLastPathComponent();
                DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
                
                // A node without a parent, such as the root, is skipped.
                if (parent != null)
                {
                    parent.remove(node);
                    
                    // 要素が無くなった場合は親ノードも削除
                    if (parent.getChildCount() == 0)
                    {
                        DefaultMutableTreeNode grandParent = (DefaultMutableTreeNode) parent.getParent();
                        
                        // An emptied parent is detached only when it has a parent of its own, so
                        // an emptied root stays in the tree.
                        if (grandParent != null)
                        {
                            grandParent.remove(parent);
                        }
                    }
                }
            }

            // updateUI redraws the tree after the direct node edits, and selecting row 0 before
            // clearing leaves no node selected.
            this.owner.frame.groupTable.updateUI();
            this.owner.frame.groupTable.setSelectionRow(0);
            this.owner.frame.groupTable.clearSelection();
        }
    }
}
