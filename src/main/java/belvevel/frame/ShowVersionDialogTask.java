package belvevel.frame;

/**
 * Stateless task that shows the version dialog on the event queue.
 */
final class ShowVersionDialogTask implements Runnable
{
    public final void run()
    {
        ExFrame.showVersionDialog();
    }
}
