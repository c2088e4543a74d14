package belvevel.frame;

/**
 * Stateless task that builds and shows the main frame on the event queue.
 */
final class ShowFrameTask implements Runnable
{
    public final void run()
    {
        ExFrame.showFrame();
    }
}
