/*
 * Shows an error saying that a command run with URL parameters cannot belong to a group command,
 * then returns focus to the owning listener's input field.
 */
package belvevel.frame;

import javax.swing.JOptionPane;

// グループコマンドの追加後に実行されるスレッド・タスク
final class ShowGroupCommandErrorTask implements Runnable
{
    private AddGroupCommandListener owner;

    ShowGroupCommandErrorTask(AddGroupCommandListener listener)
    {
        this.owner = listener;
    }
    
    public final void run()
    {
        final String message = "URLパラメータを渡して実行するコマンドを"
            					   + "グループコマンドに含めることはできません。";
        
        JOptionPane.showMessageDialog(null, message, "入力エラー", JOptionPane.ERROR_MESSAGE);
        this.owner.field.requestFocusInWindow();
    }
}
