/*
 * Shows an error asking for the fields marked with an asterisk, then moves focus to the frame's
 * command name field.
 */
package belvevel.frame;

import javax.swing.JOptionPane;

// 必須項目未入力（エラー） スレッド・タスク
final class RequiredFieldErrorTask implements Runnable
{
    private ValidateInputListener owner;

    RequiredFieldErrorTask(ValidateInputListener owner)
    {
    	this.owner = owner;
    }

    public final void run()
    {
        final String message = "必須項目(*) を入力してください。";
        
        JOptionPane.showMessageDialog(null, message, "入力エラー", JOptionPane.ERROR_MESSAGE);
        this.owner.frame.commandNameField.requestFocusInWindow();
    }
}
