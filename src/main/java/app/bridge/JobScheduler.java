package app.bridge;

import transport.Destination;

public interface JobScheduler {
    /**
     * The stored-destination flush in this package always passes attempt 1.
     */
    void schedule(Destination destination, int attempt);

    void scheduleForced(Destination destination, int attempt, boolean force);
}
