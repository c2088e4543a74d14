/*
 * Runnable that registers a command and its arguments as a group in the group tree, then clears
 * the listener's input field, leaves no command row selected and returns focus to the field.
 */
package belvevel.frame;

/**
 * コマンドをグループツリーに追加し、入力フィールドをクリアする
 */
final class CommandSubmitTask implements Runnable
{
    private String command;
    private String[] arguments;
    private AddCommandListener owner;
    
    CommandSubmitTask(AddCommandListener owner, final String command, final String[] arguments)
    {
        this.owner = owner;
        this.command = command;
        this.arguments = arguments;
    }
    
    public final void run()
    {
        this.owner.frame.groupTable.addGroup(this.command, this.arguments);
        this.owner.field.setText("");
        // Selecting every row and then clearing leaves the command table with no selected row.
        this.owner.frame.commandTable.selectAll();
        this.owner.frame.commandTable.clearSelection();
        this.owner.field.requestFocusInWindow();
    }
}
