/*
 * Captures a SystemForegroundService and a notification id so a cancel call for that id can run
 * later, on whichever thread runs this Runnable.
 */
package app.foreground;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationRunnable implements Runnable {
    public final SystemForegroundService service;
	public final int notificationId;

	public CancelNotificationRunnable(SystemForegroundService service, int notificationId) {
		this.service = service;
		this.notificationId = notificationId;
	}
	
    @Override
	public final void run() {
		this.service.f.cancel(this.notificationId);
	}
}
