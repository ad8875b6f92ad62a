/*
 * Walks a map of entry names to counts and reports each count to the runtime's metrics store as
 * dropped, all under the same invalid-payload reason, as work run through SyncGuard.
 */
package app.bridge;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import metrics.DropRecord;
import sync.SyncGuard;

/** Records every pending entry's count as dropped because of an invalid payload. */
public final class EventFlushTask implements SyncGuard.GuardedWork {
    public final EventRuntime runtime;
    public final HashMap pendingEvents;

    @Override
    public final Object execute() {
        EventRuntime pipeline = runtime;

        // The map is raw, so keys must be Strings and values Integers or the casts below throw
        // ClassCastException; an empty map records nothing.
        for (Map.Entry droppedEvent : (Set<Map.Entry>) pendingEvents.entrySet()) {
            int count = (Integer) droppedEvent.getValue();
            DropRecord.DropReason reason = DropRecord.DropReason.INVALID_PAYLOD;
            String eventName = (String) droppedEvent.getKey();
            // The int count widens to long; for example an entry of 3 under one name makes one
            // call recording 3 drops for that name.
            pipeline.metricsStore.recordDropped((long) count, eventName, reason);
        }
        return null;
    }

    public EventFlushTask(EventRuntime runtime, HashMap pendingEvents) {
        this.runtime = runtime;
        this.pendingEvents = pendingEvents;
    }
}
