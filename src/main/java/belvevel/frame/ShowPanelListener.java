/*
 * When the action fires, builds the usage guide panel on the calling thread and queues a
 * HelpButtonDialogRunnable that receives it.
 */
package belvevel.frame;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * パネルを生成して表示する
 */
final class ShowPanelListener implements ActionListener
{
    ShowPanelListener(ExFrame frame) {}
    
    public final void actionPerformed(ActionEvent event)
    {
        JPanel help = UsageGuide.buildPanel();
        EventQueue.invokeLater(new HelpButtonDialogRunnable(this, help));
    }
}
