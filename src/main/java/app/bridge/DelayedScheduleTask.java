/*
 * Computes a wake time as the runtime clock's current reading plus a fixed delay, then stores it
 * as the entry's next call time in the runtime's event store, as work run through SyncGuard.
 */
package app.bridge;

import sync.SyncGuard;
import transport.DestinationEntry;

/** Stores the current time plus the delay as the next call time for the entry. */
public final class DelayedScheduleTask implements SyncGuard.GuardedWork {
    public final EventRuntime runtime;
    public final DestinationEntry event;
    public final long delayMillis;

    @Override
    public final Object execute() {
        EventRuntime pipeline = runtime;
        // Example: a clock reading of 1000 with delayMillis 500 stores 1500; the sum is taken when
        // execute runs, not when the task is built.
        long nextWakeTime = pipeline.clock.now() + delayMillis;
        DestinationEntry evt = event;
        pipeline.eventStore.setNextCallTime(nextWakeTime, evt);
        return null;
    }

    public DelayedScheduleTask(EventRuntime runtime, DestinationEntry event, long delayMillis) {
        this.runtime = runtime;
        this.event = event;
        this.delayMillis = delayMillis;
    }
}
