/*
 * Looks up the WorkSpec for one id in the processor's running work, then in its pending work,
 * while holding the processor's lock. If no spec is found, or the spec has no constraints, it
 * returns; otherwise, synchronized on the dispatcher, it stores the spec in an id-keyed map and a
 * spec set, then passes that whole set on within the same block.
 */
package app.foreground;

import androidx.work.impl.foreground.SystemForegroundDispatcher;

import model.WorkSpec;
import util.WorkIds;
import work.WorkProcessor;
import work.WorkRunner;

public final class ForegroundWorkRunnable implements Runnable {
    public final SystemForegroundDispatcher tracker;
    
    public final String workSpecId;

    public ForegroundWorkRunnable(SystemForegroundDispatcher tracker, String workSpecId) {
        this.tracker = tracker;
        this.workSpecId = workSpecId;
    }
    
    @Override
	public final void run() {
		final SystemForegroundDispatcher dispatcher = this.tracker;
		final String s = this.workSpecId;
		final WorkProcessor processor = dispatcher.b.f;
		WorkSpec spec = null;
		lookup:
		{
			synchronized (processor.lock) {
				WorkRunner runner = processor.runningWork.get(s);
				if (runner == null) {
					runner = processor.pendingWork.get(s);
				}
				if (runner != null) {
					spec = runner.spec;
					break lookup;
				}
			}
			spec = null;
		}
		if (spec == null || !spec.hasConstraints()) {
			return;
		}
		synchronized (this.tracker.d) {
			this.tracker.g.put(WorkIds.idOf(spec), spec);
			this.tracker.h.add(spec);
			final SystemForegroundDispatcher dispatcher2 = this.tracker;
			dispatcher2.i.d(dispatcher2.h);
		}
	}
}
