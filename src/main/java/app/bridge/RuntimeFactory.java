/*
 * Builds a new EventRuntime on each get, pulling the context, clock, event store, scheduler,
 * executor, guard and metrics store from injected providers and creating fresh TimeSource and
 * MiscUtils helpers per call. The providers themselves are held, not their values, so each get
 * asks them again; whether that yields shared or new instances depends on the providers.
 */
package app.bridge;

import android.content.Context;

import backends.BackendLookup;
import app.ui.components.MiscUtils;
import factories.ProviderFactory;
import factories.ValueProvider;
import inject.ValueSource;
import persistence.EventStorage;
import persistence.MetricsStorage;
import scheduling.SchedulerFactory;
import sync.SyncGuard;
import timing.TimeSource;

import java.util.concurrent.Executor;

public final class RuntimeFactory implements ProviderFactory {
    public final ValueProvider module;
    public final ValueSource<BackendLookup> clockProvider;
    public final ValueSource<EventStorage> eventStoreProvider;
    public final SchedulerFactory jobSchedulerFactory;
    public final ValueSource<Executor> executorProvider;
    public final ValueSource<SyncGuard> guardProvider;
    public final ValueSource<MetricsStorage> configProvider;

    @Override
    public final Object get() {
        // Argument order must match the EventRuntime constructor; the module value is cast to
        // Context and the scheduler factory's result to JobScheduler, so any other type throws
        // ClassCastException here.
        return new EventRuntime(
                (Context) this.module.value,
                this.clockProvider.get(),
                this.eventStoreProvider.get(),
                (JobScheduler) this.jobSchedulerFactory.get(),
                this.executorProvider.get(),
                this.guardProvider.get(),
                new TimeSource(1),
                new MiscUtils(2),
                this.configProvider.get()
        );
    }

    /**
     * The parameters are raw ValueSource types, so the element types on the fields are not checked
     * when the factory is built; a mismatch only surfaces when get uses the value.
     */
    public RuntimeFactory(ValueProvider module, ValueSource clockProvider, ValueSource eventStoreProvider, SchedulerFactory jobSchedulerFactory, ValueSource executorProvider, ValueSource guardProvider, ValueSource configProvider) {
        this.module = module;
        this.clockProvider = clockProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.jobSchedulerFactory = jobSchedulerFactory;
        this.executorProvider = executorProvider;
        this.guardProvider = guardProvider;
        this.configProvider = configProvider;
    }
}
