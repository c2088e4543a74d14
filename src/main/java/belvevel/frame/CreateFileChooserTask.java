/*
 * Creates the frame's shared file chooser, starting in the working directory and accepting files
 * and directories, then wakes one thread waiting on the frame's lock.
 */
package belvevel.frame;

import java.util.concurrent.RejectedExecutionException;

import javax.swing.JFileChooser;

// FileChooser生成 スレッド・タスク
final class CreateFileChooserTask implements Runnable
{
    private ExFrame frame;
    
    CreateFileChooserTask(ExFrame frame)
    {
        this.frame = frame;
    }
    
    public final void run()
    {
        // Assigning the field while holding the lock lets WaitForChooserListener see it, because
        // that listener waits on this lock until fileChooser is non-null.
        synchronized (this.frame.lock)
        {
            try
            {
                this.frame.fileChooser = new JFileChooser(".");
                this.frame.fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
                
                // fileChooserが生成されたことを通知
                this.frame.lock.notify();
            }
            catch (RejectedExecutionException ex)
            {
                // 何もしない
            }
        }
    }
}
