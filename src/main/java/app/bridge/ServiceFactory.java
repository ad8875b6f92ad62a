/*
 * Builds a new SessionFlushTask on each get from an executor, event store, scheduler and guard
 * pulled from injected providers; SessionListenerTask later reads that task's event store and
 * scheduler to reschedule each stored destination.
 */
package app.bridge;

import factories.ProviderFactory;
import inject.ValueSource;
import persistence.EventStorage;
import scheduling.SchedulerFactory;
import sync.SyncGuard;

import java.util.concurrent.Executor;

public final class ServiceFactory implements ProviderFactory {
    public final ValueSource<Executor> executorProvider;
    public final ValueSource<EventStorage> eventStoreProvider;
    public final SchedulerFactory jobSchedulerFactory;
    public final ValueSource<SyncGuard> guardProvider;

    public ServiceFactory(ValueSource executorProvider, ValueSource eventStoreProvider, SchedulerFactory jobSchedulerFactory, ValueSource guardProvider) {
        this.executorProvider = executorProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.jobSchedulerFactory = jobSchedulerFactory;
        this.guardProvider = guardProvider;
    }

    @Override
    public final Object get() {
        // The scheduler factory's result is cast to JobScheduler, so another type throws
        // ClassCastException; argument order follows the SessionFlushTask constructor.
        return new SessionFlushTask(
                this.executorProvider.get(),
                this.eventStoreProvider.get(),
                (JobScheduler) this.jobSchedulerFactory.get(),
                this.guardProvider.get()
        );
    }
}
