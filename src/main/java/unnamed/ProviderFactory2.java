/*
 * Holds four injected providers and offers two build paths: get resolves them as InstanceProviders
 * into a context, event store, scheduler config and clock and builds a scheduler, while provide
 * resolves them as ComponentProviders into a ServiceComponent. Each provider must implement the
 * interface matching the path used, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class ProviderFactory2 implements InstanceProvider, ComponentProvider {
    public final Object contextProvider;
    public final Object dataProvider;
    public final Object sessionProvider;
    public final Object configProvider;

    @Override
    public final Object get() {
        Context context = (Context) ((InstanceProvider) contextProvider).get();
        EventStore dataChannel = (EventStore) ((InstanceProvider) dataProvider).get();
        SchedulerConfig storage = (SchedulerConfig) ((InstanceProvider) sessionProvider).get();
        Clock commitImpl = (Clock) ((InstanceProvider) configProvider).get();
        // API 21 and above uses JobInfoScheduler, which takes no clock; older versions use
        // AlarmManagerScheduler, which also receives the clock.
        if (Build.VERSION.SDK_INT >= 21) {
            return new JobInfoScheduler(context, dataChannel, storage);
        }
        return new AlarmManagerScheduler(context, dataChannel, commitImpl, storage);
    }

    @Override
    public final Object provide() {
        Object contextProvider = ((ComponentProvider) this.contextProvider).provide();
        Object dataProvider = ((ComponentProvider) this.dataProvider).provide();
        Object sessionProvider = ((ComponentProvider) this.sessionProvider).provide();
        Object configProvider = ((ComponentProvider) this.configProvider).provide();
        return new ServiceComponent((ServiceContext) contextProvider, (ServiceConfig) dataProvider, (ServiceRegistry) sessionProvider, (ServiceClock) configProvider);
    }

    public ProviderFactory2(Object contextProvider, Object dataProvider, Object sessionProvider, Object configProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
    }
}
