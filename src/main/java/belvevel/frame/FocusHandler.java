/*
 * Focus listener that queues a ComboEnableUpdater on the event queue when focus is lost and a
 * ComboEnableRefresher when focus is gained, passing itself to each.
 */
package belvevel.frame;

import java.awt.EventQueue;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * フォーカスイベント発生時の処理
 */
final class FocusHandler implements FocusListener
{
	final ExFrame frame;
	
	FocusHandler(ExFrame frame)
	{
		this.frame = frame;
	}
	
	// フォーカスを失ったら実行
	public final void focusLost(final FocusEvent event)
	{
		EventQueue.invokeLater(new ComboEnableUpdater(this));
	}
	
	// フォーカスを得たら実行
	public final void focusGained(final FocusEvent event)
	{
		EventQueue.invokeLater(new ComboEnableRefresher(this));
	}
}
