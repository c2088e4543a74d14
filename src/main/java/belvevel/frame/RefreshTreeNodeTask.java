/*
 * Adds the given argument commands under a group node in the group tree, then leaves no command
 * row selected by selecting every row and clearing the selection.
 */
package belvevel.frame;

import javax.swing.tree.DefaultMutableTreeNode;

// グループコマンドの追加後に実行されるスレッド・タスク
final class RefreshTreeNodeTask implements Runnable
{
    private DefaultMutableTreeNode node;
    private String[] arguments;
    private AddGroupCommandListener owner;
    
    RefreshTreeNodeTask(AddGroupCommandListener owner, final DefaultMutableTreeNode node, final String[] arguments)
    {
        this.owner = owner;
        this.node = node;
        this.arguments = arguments;
    }
    
    public final void run()
    {
        this.owner.frame.groupTable.addCommands(this.node, this.arguments);
        this.owner.frame.commandTable.selectAll();
        this.owner.frame.commandTable.clearSelection();
    }
}
