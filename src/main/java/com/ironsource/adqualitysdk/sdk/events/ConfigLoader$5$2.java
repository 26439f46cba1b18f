/*
 * Task that calls load on its enclosing callback's owner again with the captured source and key,
 * passing false as the third argument.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class ConfigLoader$5$2 extends BaseTask
{
    private ConfigLoader$5 outer;

    @Override
    public final void run() {
        final ConfigLoader$5 outer = this.outer;
        outer.owner.load(outer.capturedSource, outer.capturedKey, false);
    }

    public ConfigLoader$5$2(final ConfigLoader$5 outer) {
        super();
        this.outer = outer;
    }
}
