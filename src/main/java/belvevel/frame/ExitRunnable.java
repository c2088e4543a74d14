/*
 * When run, ends the JVM with status 0; ExitActionListener queues it.
 */
package belvevel.frame;

final class ExitRunnable implements Runnable {
	
	ExitRunnable(final ExitActionListener exitActionListener) { 	
	}

	@Override
	public final void run() {
		System.exit(0);
	}
}
