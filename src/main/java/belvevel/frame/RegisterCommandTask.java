/*
 * Appends one command entry to the owner frame's command table when run, then resets the form:
 * name and memo cleared, encoding reset and disabled, path back to its drop hint, selections
 * cleared, the last row selected and focus on the name field. Because it changes Swing components,
 * it belongs on the event dispatch thread.
 */
package belvevel.frame;

final class RegisterCommandTask implements Runnable
{
    final private ValidateInputListener owner;
    /**
     * The four strings are passed to addCommand unchanged and in this order.
     */
    final private String entryName;
    final private String command;
    final private String path;
    final private String argument;

    RegisterCommandTask(final ValidateInputListener owner,
                       final String entryName, final String command, final String path, final String argument)
    {
        this.owner = owner;
        this.entryName = entryName;
        this.command = command;
        this.path = path;
        this.argument = argument;
    }
    
    @Override
    public void run()
    {
        // テーブルモデルに追加
        this.owner.frame.commandTable.addCommand(this.entryName, this.command, this.path, this.argument);

        // 入力欄をクリア
        this.owner.frame.commandNameField.setText("");
        this.owner.frame.encodingBox.setSelectedIndex(0);
        this.owner.frame.encodingBox.setEnabled(false);
        this.owner.frame.pathField.setText("ここにドラッグ＆ドロップできます。");
        this.owner.frame.memoField.setText("");
        // テーブル選択解除
        this.owner.frame.commandTable.selectAll();
        // Selecting all before clearing leaves the command table with no selection; the group
        // table is cleared the same way after selecting its first row.
        this.owner.frame.commandTable.clearSelection();
        this.owner.frame.groupTable.setSelectionRow(0);
        this.owner.frame.groupTable.clearSelection();
        // 最終行を選択
        this.owner.frame.commandTable.setRowSelectionInterval(this.owner.frame.commandTable.getRowCount() - 1, 
                                                   this.owner.frame.commandTable.getRowCount() - 1);

        // コマンドフィールドにフォーカス
        this.owner.frame.commandNameField.requestFocusInWindow();        
    }
}
