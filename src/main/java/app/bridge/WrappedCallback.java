/*
 * Like SessionListenerTask, one target field backs three unrelated interfaces: create defers to
 * the remote-config registrar's static a, the k6_2-returning method defers to u5_2.b, and execute
 * resets an EventRuntime's metrics. Each casts target, so only the method matching the
 * construction argument works.
 */
package app.bridge;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import com.ironsource.k6_2;
import com.ironsource.m6_2;
import com.ironsource.u5_2;

import registry.DependencyContainer;
import registry.InstanceCreator;
import registry.QualifiedKey;
import sync.SyncGuard;

/** Shared adapter; the type of {@code target} depends on which interface method is invoked. */
public final class WrappedCallback implements SyncGuard.GuardedWork, m6_2, InstanceCreator {
    public final Object target;

    @Override
    public Object create(DependencyContainer container) {
        return RemoteConfigRegistrar.a((QualifiedKey) this.target, container);
    }

    @Override
    public k6_2 a(boolean flag) {
        return u5_2.b((u5_2) this.target, flag);
    }

    @Override
    public Object execute() {
        ((EventRuntime) this.target).metricsStore.resetMetrics();
        return null;
    }

    public WrappedCallback(Object target) {
        this.target = target;
    }
}
