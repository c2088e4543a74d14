/*
 * Runnable that shows the version dialog by passing the owning listener's menu bar to
 * FrameMenuBar.showVersionInfo.
 */
package belvevel.frame;

/**
 * バージョン情報を表示する。
 */
final class ShowVersionInfoTask implements Runnable
{
    private ShowVersionInfoListener owner;
    
    ShowVersionInfoTask(ShowVersionInfoListener owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        FrameMenuBar.showVersionInfo(this.owner.owner);
    }
}
