/*
 * Blocks the calling thread on the frame's lock until CreateFileChooserTask has created the shared
 * file chooser, then queues a BrowseFileRunnable.
 */
package belvevel.frame;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ファイル選択ダイアログの生成を待ってから処理を行う
 */
final class WaitForChooserListener implements ActionListener
{
    final ExFrame frame;
    
    WaitForChooserListener(ExFrame frame)
    {
        this.frame = frame;
    }
    
    public final void actionPerformed(final ActionEvent event)
    {
        synchronized (this.frame.lock)
        {
            // The field is rechecked after every wake-up. An interrupt is only printed, so waiting
            // continues until the chooser exists.
            while (this.frame.fileChooser == null)
            {
                try
                {
                    this.frame.lock.wait();
                }
                catch (InterruptedException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        
        EventQueue.invokeLater(new BrowseFileRunnable(this));
    }
}
