/*
 * Serves three roles through one target field: an interceptor target that forwards to an
 * InterceptorChain, an instance creator that defers to the performance registrar's static b, and
 * guarded work that reschedules each destination in a SessionFlushTask's event store. Each method
 * casts target to the type it needs, so an instance works only in the role matching its
 * construction argument.
 */
package app.bridge;

import com.google.firebase.perf.FirebasePerfRegistrar;

import interceptors.Interceptor;
import interceptors.InterceptorTarget;
import interceptors.PendingTarget;
import pipeline.InterceptorChain;
import registry.DependencyContainer;
import registry.InstanceCreator;
import registry.QualifiedKey;
import sync.SyncGuard;
import transport.Destination;

/** Shared adapter; the type of {@code target} depends on which interface method is invoked. */
public final class SessionListenerTask implements SyncGuard.GuardedWork, InstanceCreator, InterceptorTarget {
    public final Object target;

    public SessionListenerTask(Object target) {
        this.target = target;
    }

    @Override
    public void register(Interceptor interceptor) {
        InterceptorChain subject = (InterceptorChain) this.target;
        // Locking the chain makes the pending check, the queue add and the forwarding one step
        // against other code that locks the same chain.
        synchronized (subject) {
            // While the delegate is still pending, also keep the interceptor in the queue.
            if (subject.delegate instanceof PendingTarget) {
                subject.pending.add(interceptor);
            }
            subject.delegate.register(interceptor);
        }
    }

    @Override
    public Object create(DependencyContainer component) {
        return FirebasePerfRegistrar.b((QualifiedKey) this.target, component);
    }

    @Override
    public Object execute() {
        SessionFlushTask flusher = (SessionFlushTask) target;
        // Each listed destination is scheduled with attempt 1; an empty list schedules nothing.
        for (Destination pendingSession : flusher.eventStore.listDestinations()) {
            flusher.scheduler.schedule(pendingSession, 1);
        }
        return null;
    }
}
