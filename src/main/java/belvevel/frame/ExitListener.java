/*
 * Action listener that ends the JVM with exit status 0, regardless of the frame passed to its
 * constructor.
 */
package belvevel.frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * アプリの終了
 */
final class ExitListener implements ActionListener
{
    ExitListener(ExFrame frame) {}
    
    public final void actionPerformed(ActionEvent event)
    {
        System.exit(0);
    }
}
