/*
 * Handles a delete action on the command table by collecting the selected row indices and queuing
 * a DeleteRowsRunnable with a confirmation message and the table's model.
 */
package belvevel.frame;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.table.DefaultTableModel;

final class DeleteRowsListener implements ActionListener
{
    final ExFrame frame;
    
    DeleteRowsListener(ExFrame frame)
    {
        this.frame = frame;
    }

    public final void actionPerformed(final ActionEvent event)
    {
        int rows[] = this.frame.commandTable.getSelectedRows();
        
        // 行が選択されていない場合は何もしない
        if (rows == null || rows.length <= 0)
        {
            return;
        }
        
        // メッセージを設定
        final String message = rows.length + "件のデータを削除します。\r\nよろしいですか？";
        
        // モデルを取得
        final DefaultTableModel model = (DefaultTableModel) this.frame.commandTable.getModel();
        // The deletion is deferred to the event queue, and this method does not modify the model
        // itself.
        EventQueue.invokeLater(new DeleteRowsRunnable(this, message, rows, model));
    }
}
