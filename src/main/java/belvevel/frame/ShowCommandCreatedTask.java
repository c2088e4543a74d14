/*
 * Shows the supplied message in an information dialog. Because that dialog is modal, focus returns
 * to the frame's command name field only after it closes.
 */
package belvevel.frame;

import javax.swing.JOptionPane;

// コマンドの作成完了メッセージを表示するスレッド・タスク
final class ShowCommandCreatedTask implements Runnable
{
    private String message;
    private SaveAndCreateGroupCommandListener owner;

    ShowCommandCreatedTask(SaveAndCreateGroupCommandListener owner, final String message)
    {
    	this.owner = owner;    
    	this.message = message;
    }
    
    public final void run()
    {
        JOptionPane.showMessageDialog(null, this.message, "コマンドの作成完了", JOptionPane.INFORMATION_MESSAGE);
        this.owner.frame.commandNameField.requestFocusInWindow();
    }
}
