/*
 * Declares scheduling of work for a transport destination with an attempt number, optionally
 * forced.
 */
package app.bridge;

import com.google.android.datatransport.runtime.TransportContext;

public interface JobScheduler {
    void schedule(TransportContext destination, int attempt);

    void scheduleForced(TransportContext destination, int attempt, boolean force);
}
