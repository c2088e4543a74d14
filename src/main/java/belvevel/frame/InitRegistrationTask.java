/*
 * After the user confirms the given message, reloads the command table from the initial data file
 * in the conf directory. It then empties the group tree by removing every child of its root.
 * Answering no or closing the dialog changes nothing.
 */
package belvevel.frame;

import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * 登録情報を初期化する
 */
final class InitRegistrationTask implements Runnable
{
    private String message;
    private ResetRegistrationListener owner;
    
    InitRegistrationTask(ResetRegistrationListener owner, final String message)
    {
        this.owner = owner;
        this.message = message;
    }

    public final void run()
    {
        final int result = JOptionPane.showConfirmDialog(null, message, "登録情報の初期化", JOptionPane.YES_NO_OPTION);
        
        if (result == JOptionPane.YES_OPTION)
        {
            // データを読み込み
            this.owner.frame.commandTable.reload("./conf/initcom.dat");
            
            // ツリーを更新
            DefaultTreeModel model = (DefaultTreeModel) this.owner.frame.groupTable.getModel();
            DefaultMutableTreeNode root = (DefaultMutableTreeNode) model.getRoot();
            // Only the root's children are removed and the root itself stays, then updateUI
            // redraws the emptied tree.
            root.removeAllChildren();
            this.owner.frame.groupTable.updateUI();
        }
    }
}
