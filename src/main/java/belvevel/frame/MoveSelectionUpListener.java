/*
 * Handles a move-up action only when exactly one command row is selected. Any row below the top
 * queues a MoveRowUpRunnable with the table model. For the top row, the table only scrolls to its
 * start.
 */
package belvevel.frame;

import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.table.DefaultTableModel;

final class MoveSelectionUpListener implements ActionListener
{
    final ExFrame frame;
    
    MoveSelectionUpListener(ExFrame frame)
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
        
        // 複数選択されている場合は何もしない
        if (rows.length >= 2)
        {
            return;
        }
        
        if (rows[0] == 0)
        {
            // 最上位行の場合は先頭にスクロール
            final Rectangle rect = this.frame.commandTable.getCellRect(rows[0] - 1, 0, true);
            this.frame.commandTable.scrollRectToVisible(rect);
        }
        else
        {
            // モデルを取得
            final DefaultTableModel model = (DefaultTableModel) this.frame.commandTable.getModel();
            EventQueue.invokeLater(new MoveRowUpRunnable(this, model, rows));
        }
    }
}
