/*
 * Builds a TransportRuntime from four injected providers.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorInjectFactory implements Provider {
    public final Provider<Executor> executorProvider;
    public final Provider<WorkScheduler> secondProvider;
    public final Provider<EventStore> thirdProvider;
    public final Provider<PayloadEncoder> fourthProvider;

    public ExecutorInjectFactory(Provider<Executor> executorProvider, Provider<WorkScheduler> secondProvider, Provider<EventStore> thirdProvider, Provider<PayloadEncoder> fourthProvider) {
        this.executorProvider = executorProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        // Each call resolves all four providers in argument order, executor first, and returns a
        // fresh TransportRuntime, so nothing is cached here.
        return new TransportRuntime(this.executorProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
    }
}
